/*
 * Binds a FrameLayout holding a dog picture and a select button, both ImageViews found by resource
 * id and exposed as public fields for callers to fill and wire up. No variables are bound;
 * invalidateAll sets bit 0x1 and executeBindings just clears it.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obnotra.youchong.R;

public class DogSelectBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static
    {
        // image_dog goes to slot 1 and btn_select_dog to slot 2; the constructor casts must read
        // the same slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_dog, 1);
        sViewsWithIds.put(R.id.btn_select_dog, 2);
    }
    @NonNull
    public final android.widget.ImageView selectButton;
    @NonNull
    public final android.widget.ImageView dogImage;
    @NonNull
    private final android.widget.FrameLayout root;

    public DogSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 3 covers the root at 0 plus slots 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.selectButton = (android.widget.ImageView) bindings[2];
        this.dogImage = (android.widget.ImageView) bindings[1];
        this.root = (android.widget.FrameLayout) bindings[0];
        // The root is the only view matched by binding tag, so it is the only one whose tag is
        // reset.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Flags are nonzero from invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The id and value are ignored and true is returned.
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
            // Clearing the flags is the whole pass, since nothing is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
