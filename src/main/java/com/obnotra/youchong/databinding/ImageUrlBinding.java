/*
 * Shows one network image from a URL string and makes the image view a link whose target is built
 * from the same URL. setImageUrl stores the string, sets bit 0x1 and requests a rebind.
 * executeBindings() takes and clears the flags under the lock. When 0x1 or the full-rebind bit 0x2
 * is set, it passes the derived link to ViewBindings.bindLink and the raw URL to
 * ImageBindingAdapter.loadImage, both on the image view.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * show network image
 */

public class ImageUrlBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final ImageView imageView;
    // variables
    @Nullable
    private String imageUrl;

    public ImageUrlBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots from layout tags: slot 0 is the frame and slot 1 the image view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // marks every binding dirty and schedules a rebind
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // whether any binding is still dirty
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
        // Only variable id 43 is taken, and the Object is cast to String; other ids return false.
        if (43 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    // applies the dirty values to the views
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read of the field keeps the link and the image load on the same URL, even if
        // the setter runs during the pass.
        java.lang.String imageUrl = this.imageUrl;
        java.lang.String imageUrlCat1 = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // Example: the URL "a.jpg" gives the link "big/image?image_url=a.jpg". The URL is
            // joined as is, and a null URL gives "big/image?image_url=null".
            if ((dirtyFlags & 0x3L) != 0) {
                    // read "big/image?image_url=" + imageUrl
                    imageUrlCat1 = ("big/image?image_url=") + (imageUrl);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Both calls target imageView, not the frame, so the link and the picture live on the
            // same view. The link is bound first, then the image is loaded.
            com.obnotra.youchong.common.adapter.ViewBindings.bindLink(this.imageView, imageUrlCat1);
            com.obnotra.youchong.common.adapter.ImageBindingAdapter.loadImage(this.imageView, imageUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageUrl
        flag 1 (0x2L): null
    flag mapping end*/
}
