/*
 * Wraps a layout whose only bound view is a BadgeButton, exposed as a public field for callers to
 * configure; no variables are held, so the rebind cycle only sets and clears dirty bit 0x1.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class BadgeButtonBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ezy.ui.view.BadgeButton badgeButton;

    public BadgeButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The trailing 0 registers no observable fields, which is why onFieldChange can return
        // false without checking anything.
        super(bindingComponent, root, 0);
        // Array size 1 covers index 0, the button itself, found through its binding tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.badgeButton = (ezy.ui.view.BadgeButton) bindings[0];
        // Clears the tag that mapBindings used to locate the view, so the tag is free for other
        // use.
        this.badgeButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report work until executeBindings zeroes
            // the flags.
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
        // With no variables, the id and value are ignored and true is returned.
        boolean variableSet = true;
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
