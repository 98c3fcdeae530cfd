/*
 * Wraps a disposition selection layout and gives typed, public access to its cancel and confirm
 * buttons and to a DogDispositionFlexBoxLayout, all located once by mapBindings. It has no
 * bindable variables, so the dirty bits only record that an initial pass is pending, and
 * executeBindings just clears them.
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
import com.obnotra.youchong.module.dog.view.DogDispositionFlexBoxLayout;

public class DogDispositionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Three resource ids fill slots 1 to 3. The root in slot 0 is matched through its tag, which
     * the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_cancel, 1);
        sViewsWithIds.put(R.id.btn_confirm, 2);
        sViewsWithIds.put(R.id.fld_disposition, 3);
    }

    private long dirtyFlags = -1L;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final DogDispositionFlexBoxLayout dispositionLayout;

    @NonNull
    private final LinearLayout rootLayout;

    public DogDispositionBinding(@NonNull DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 4 has to stay one above the highest slot used.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cancelButton = (TextView) bindings[1];
        this.confirmButton = (TextView) bindings[2];
        this.dispositionLayout = (DogDispositionFlexBoxLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x1 makes hasPendingBindings return true until the next executeBindings.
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
        // This binding has no variable ids, yet every call reports success and the value is
        // discarded.
        boolean variableSet = true;
        return variableSet;
    }

}
