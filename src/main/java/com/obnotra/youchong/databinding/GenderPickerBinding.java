/*
 * Exposes a gender picker's cancel and confirm buttons and its single gender wheel as public
 * fields, after mapBindings resolves them in the constructor. Nothing is data-bound: invalidateAll
 * marks one pending pass, and executeBindings only resets the dirty bits.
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

public class GenderPickerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 1 to 3 hold the cancel button, the confirm button and the gender wheel. Slot 0 is the
     * root and is not listed.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_cancel, 1);
        sViewsWithIds.put(R.id.btn_confirm, 2);
        sViewsWithIds.put(R.id.wheel_gender, 3);
    }

    private long dirtyFlags = -1L;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final WheelView genderWheel;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    private final LinearLayout rootLayout;

    public GenderPickerBinding(@NonNull DataBindingComponent bindingComponent,
                               @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are four slots, one per view, counting the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cancelButton = (TextView) bindings[1];
        this.confirmButton = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.genderWheel = (WheelView) bindings[3];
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
            // Reading and clearing the bits under the lock keeps this consistent with
            // hasPendingBindings, which checks the same field under the same lock.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted and ignored, because this class stores no variables.
        boolean variableSet = true;
        return variableSet;
    }

}
