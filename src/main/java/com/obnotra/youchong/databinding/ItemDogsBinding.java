/*
 * Binds an ItemDogsInfo to a FrameLayout that holds a single ImageView, loading the string
 * returned by getRoleHead through ImageBindingAdapter.loadImage. setItemInfo stores the item,
 * raises dirty bit 0x1 and requests a rebind. invalidateAll, called at the end of the constructor,
 * raises bit 0x2. executeBindings copies and clears the flags under the object's lock and reloads
 * the image when either bit is set.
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

import com.obnotra.youchong.module.dog.data.ItemDogsInfo;

public class ItemDogsBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final ImageView avatarImage;
    /**
     * Null until set. A null item binds a null image source.
     */
    @Nullable
    private ItemDogsInfo itemInfo;

    public ItemDogsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: index 0 is the frame and index 1 is the image. Each tag is cleared after the
        // view is taken.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial all-ones value with 0x2, so the first pass still loads the
            // image.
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
        // Only id 43 is accepted; other ids return false. A value that is not an ItemDogsInfo
        // throws ClassCastException.
        if (43 == variableId) {
            setItemInfo((ItemDogsInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemInfo(@Nullable ItemDogsInfo ItemInfo) {
        // The item is stored before the dirty bit and the rebind request, so the scheduled pass
        // reads it.
        this.itemInfo = ItemInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Fields inside the item are not observed. Showing a new head image requires calling
        // setItemInfo again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dataDirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen under one lock, so a setter racing this pass leaves its
            // bit for the next pass.
            dataDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        java.lang.String itemInfoRoleHead = null;
        ItemDogsInfo itemInfo = this.itemInfo;

        if ((dataDirtyFlags & 0x3L) != 0) {

            if (itemInfo != null) {
                // read itemInfo.getRoleHead()
                itemInfoRoleHead = itemInfo.getRoleHead();
            }
        }
        // For example, flags of 0x1 after setItemInfo pass the 0x3 mask, and the image is reloaded
        // from getRoleHead; with a null item it receives null.
        if ((dataDirtyFlags & 0x3L) != 0) {
            com.obnotra.youchong.common.adapter.ImageBindingAdapter.loadImage(this.avatarImage, itemInfoRoleHead);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
