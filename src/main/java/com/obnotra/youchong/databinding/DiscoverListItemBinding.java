/*
 * Binds one discover-list entry. A DiscoverListInfo supplies an image URL, loaded into the image
 * view, and a router string, bound as a link on the root layout. A single variable bit (0x1) and a
 * full-rebind bit (0x2) control the one update block in executeBindings. The setter and
 * invalidateAll both request a rebind, and executeBindings clears the flags under the object's
 * lock before reading the item.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obnotra.youchong.common.adapter.ViewBindings;
import com.obnotra.youchong.common.adapter.ImageAdapter;
import com.obnotra.youchong.common.adapter.ImageBindingAdapter;
import com.obnotra.youchong.module.discover.data.DiscoverListInfo;

public class DiscoverListItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView imageView;
    @Nullable
    private DiscoverListInfo discoverListInfo;
    // 0x1: item, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public DiscoverListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two views come back in layout order: the root layout and the image.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigning 0x2 replaces all pending bits, and the 0x3 mask still rebinds everything.
     */
    public void invalidateAll() {
        synchronized (this) {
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
        if (43 == variableId) {
            setDiscoverListInfo((DiscoverListInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Setting the item marks bit 0x1, so the next pass rebinds both the link and the image.
     */
    public void setDiscoverListInfo(@Nullable DiscoverListInfo discoverListInfo) {
        this.discoverListInfo = discoverListInfo;
        synchronized (this) {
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
            mDirtyFlags = 0;
        }
        final DiscoverListInfo discoverListInfo = this.discoverListInfo;

        String discoverListInfoImage = null;
        String discoverListInfoRouter = null;

        // Both outputs depend only on the item, so one check covers reading and applying them.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null item the router and the image URL stay null, and those nulls are passed
            // on to the link and image adapters.
            if (discoverListInfo != null) {
                // read discoverListInfo.image
                discoverListInfoImage = discoverListInfo.getImage();
                // read discoverListInfo.router
                discoverListInfoRouter = discoverListInfo.getRouter();
            }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindings.bindLink(this.rootLayout, discoverListInfoRouter);
            ImageBindingAdapter.loadImage(this.imageView, discoverListInfoImage);
        }
    }
}
