/*
 * Gives typed access to a date picker's cancel and confirm buttons and its year, month and day
 * wheels, which mapBindings looks up once in the constructor. No variables are bound, so a rebind
 * only resets the dirty bits. Filling the wheels and reacting to the buttons happen outside,
 * through the public fields.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.pl.wheelview.WheelView;

public class DatePickerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Pairs each resource id with its index in the bindings array. Indices 3 to 5 hold the year,
     * month and day wheels in that order.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_cancel, 1);
        sViewsWithIds.put(R.id.btn_confirm, 2);
        sViewsWithIds.put(R.id.wheel_year, 3);
        sViewsWithIds.put(R.id.wheel_month, 4);
        sViewsWithIds.put(R.id.wheel_day, 5);
    }

    /**
     * Starts with all bits set, then invalidateAll in the constructor narrows it to 0x1, so
     * hasPendingBindings is true until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final WheelView dayWheel;

    @NonNull
    public final WheelView monthWheel;

    @NonNull
    public final WheelView yearWheel;

    public DatePickerBinding(@NonNull DataBindingComponent bindingComponent,
                             @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 6 is one more than the highest slot used, which is 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cancelButton = (TextView) bindings[1];
        this.confirmButton = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dayWheel = (WheelView) bindings[5];
        this.monthWheel = (WheelView) bindings[4];
        this.yearWheel = (WheelView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, even though this binding stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

}
