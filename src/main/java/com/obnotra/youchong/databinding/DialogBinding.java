/*
 * Binds a dialog layout: a title, a message and two RoundButtons for cancel and confirm inside a
 * LinearLayout root. All four children are found by resource id and exposed as public fields, so
 * callers set their text and listeners directly. No variables are bound; invalidateAll sets bit
 * 0x1 and executeBindings only clears it.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obnotra.youchong.R;

public class DialogBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static
    {
        // Each value is the child's slot in the bindings array, so R.id.cancel lands at index 3
        // and R.id.sure at index 4, matching the casts in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.message, 2);
        sViewsWithIds.put(R.id.cancel, 3);
        sViewsWithIds.put(R.id.sure, 4);
    }
    @NonNull
    public final ezy.ui.view.RoundButton cancelButton;
    @NonNull
    private final android.widget.LinearLayout root;
    @NonNull
    public final android.widget.TextView messageView;
    @NonNull
    public final ezy.ui.view.RoundButton sureButton;
    @NonNull
    public final android.widget.TextView titleView;

    public DialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 5 must exceed the highest slot in the id map, which is 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cancelButton = (ezy.ui.view.RoundButton) bindings[3];
        this.root = (android.widget.LinearLayout) bindings[0];
        // Only the root is found by binding tag, so it alone has its tag cleared; the id-matched
        // children keep their tags.
        this.root.setTag(null);
        this.messageView = (android.widget.TextView) bindings[2];
        this.sureButton = (ezy.ui.view.RoundButton) bindings[4];
        this.titleView = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag used; it keeps hasPendingBindings true until the next
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variables exist, so every id is reported as set and the value is dropped.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing is the whole binding pass, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
