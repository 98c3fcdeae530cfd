/*
 * Loads a round image into an ImageView from a String variable. setText stores the string and sets
 * dirty bit 0x1, invalidateAll sets 0x2, and executeBindings hands the string to
 * ImageBindingAdapter.loadCircleAvatar whenever either bit is set.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obnotra.youchong.common.adapter.ImageBindingAdapter;

public class TextIconBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout root;
    @NonNull
    private final android.widget.ImageView icon;
    @Nullable
    private String text;

    public TextIconBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 2: the root at 0 and the ImageView at 1, both found by binding tag and both with
        // their tags cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.icon = (android.widget.ImageView) bindings[1];
        this.icon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls in mask 0x3, so a full refresh reloads the image from the current string.
            mDirtyFlags = 0x2L;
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
        // Id 43 is the only accepted variable; other ids return false, and a non-String value
        // fails the cast.
        if (43 == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized (this) {
            // The bit is set even when the string is unchanged, so the same value still leads to a
            // reload.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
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
            // Bits set by a setter after this swap stay for the next pass.
            mDirtyFlags = 0;
        }
        String text = this.text;
        // Mask 0x3 combines the setter bit and the refresh bit, so either one triggers a load.
        if ((dirtyFlags & 0x3L) != 0) {

            // The current string, possibly null, is passed on as is, and loadCircleAvatar decides
            // how it becomes an image.
            ImageBindingAdapter.loadCircleAvatar(this.icon, text);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
