/*
 * Binds one breed row: a BreedBean supplies the name text, and an OnClickListener is attached to
 * the whole row. The dirty bits are 0x1 for the breed, 0x2 for the listener and 0x4 for a full
 * refresh. Each setter ORs in its bit and requests a rebind. executeBindings then tests each view
 * against only the bits it depends on.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class BreedItemBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView nameText;
    private long mDirtyFlags = -1L;

    @Nullable
    private com.obnotra.youchong.module.dog.data.BreedBean breed;
    @Nullable
    private android.view.View.OnClickListener clickListener;

    public BreedItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit 0x4 is in both masks used below, 0x5 and 0x6, so the first
                // pass sets both the name and the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 43 selects the breed and id 54 the listener. Other ids return false, and a value of
        // the wrong type throws ClassCastException.
        if (43 == variableId) {
            setBreed((com.obnotra.youchong.module.dog.data.BreedBean) variable);
        }
        else if (54 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBreed(@Nullable com.obnotra.youchong.module.dog.data.BreedBean breed) {
        this.breed = breed;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Nullable
    public com.obnotra.youchong.module.dog.data.BreedBean getBreed() {
        return breed;
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setter running during this pass marks its work for
            // the next one.
            mDirtyFlags = 0;
        }
        com.obnotra.youchong.module.dog.data.BreedBean breed = this.breed;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String breedName = null;

        // Example: after only setClickListener the flags are 0x2. Since 0x2 & 0x5 is 0, the name
        // text is left alone, while 0x2 & 0x6 is nonzero, so the listener is rebound.
        if ((dirtyFlags & 0x5L) != 0) {
                if(breed != null) {
                    // read breed.name
                    breedName = breed.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // A listener that was never set is passed on as null.
            com.obnotra.youchong.common.adapter.ViewBindings.bindOnClick(this.rootLayout, clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null breed the name is null, so the text is cleared.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, breedName);
        }
    }
}
