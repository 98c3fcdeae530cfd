/*
 * Holds typed references to an area picker's cancel and confirm buttons and its province, city and
 * area wheels, which mapBindings finds once in the constructor. No variables are bound, so
 * executeBindings only clears the dirty bits. The wheels and buttons are filled and wired from
 * outside through the public fields.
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

public class AreaPickerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Each resource id is paired with its slot in the six-element array from mapBindings. Slot 0,
     * the root, is not listed, so it is found by its tag, and the constructor then clears that
     * tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_cancel, 1);
        sViewsWithIds.put(R.id.btn_confirm, 2);
        sViewsWithIds.put(R.id.wheel_provinces, 3);
        sViewsWithIds.put(R.id.wheel_cities, 4);
        sViewsWithIds.put(R.id.wheel_areas, 5);
    }

    private long dirtyFlags = -1L;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final WheelView areaWheel;

    @NonNull
    public final WheelView cityWheel;

    @NonNull
    public final WheelView provinceWheel;

    public AreaPickerBinding(@NonNull DataBindingComponent bindingComponent,
                             @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cancelButton = (TextView) bindings[1];
        this.confirmButton = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.areaWheel = (WheelView) bindings[5];
        this.cityWheel = (WheelView) bindings[4];
        this.provinceWheel = (WheelView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only bit used. Once executeBindings clears it, hasPendingBindings
            // reports false.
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
        // With no variables to store, every id is reported as accepted and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

}
