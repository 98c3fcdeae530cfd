/*
 * Binds one selectable dog avatar in a list. The avatar is loaded as a circle, its background
 * switches between a yellow and a grey circle drawable according to isSelector, and a click
 * listener is attached to the root layout. Three dirty bits separate the inputs: 0x1 from
 * setDogInfo, 0x2 from setClickListener and 0x4 from invalidateAll. executeBindings copies and
 * clears them under the object's lock, redoes the avatar when 0x1 or 0x4 is set, and rebinds the
 * click when 0x2 or 0x4 is set.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obnotra.youchong.R;
import com.obnotra.youchong.module.dog.data.MineDogListInfo;

public class MineDogListItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView avatarView;
    /**
     * Null until set. Null info means no avatar string and an unselected, grey background.
     */
    @Nullable
    private MineDogListInfo dogInfo;
    /**
     * Stored here and applied to the root layout during executeBindings, not at the moment it is
     * set.
     */
    @Nullable
    private View.OnClickListener clickListener;

    public MineDogListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root layout and 1 is the avatar image.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (ImageView) bindings[1];
        this.avatarView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the only one in both masks (0x5 and 0x6), so invalidating refreshes the
            // avatar and the click binding together.
            mDirtyFlags = 0x4L;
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
        // Id 43 takes the dog info and id 54 the listener. Any other id returns false, and a value
        // of the wrong type throws ClassCastException.
        if (43 == variableId) {
            setDogInfo((MineDogListInfo) variable);
        } else if (54 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDogInfo(@Nullable MineDogListInfo DogInfo) {
        // Raises only bit 0x1, so the click binding is left as it is.
        this.dogInfo = DogInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Nullable
    public MineDogListInfo getDogInfo() {
        return this.dogInfo;
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // Raises only bit 0x2. Changing the listener does not reload the avatar.
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // isSelector and avatar are plain fields that are not watched. After toggling isSelector,
        // calling setDogInfo again is what redraws the background.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dataDirtyFlags;
        synchronized (this) {
            // Snapshot and reset under one lock, so bits raised by a concurrent setter survive for
            // the next pass.
            dataDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        String dogInfoAvatar = null;
        boolean dogInfoSelector = false;
        MineDogListInfo dogInfo = this.dogInfo;
        View.OnClickListener clickListener = this.clickListener;
        Drawable avatarBackground = null;

        // Mask 0x5 combines the info bit and the invalidate bit. The background drawable is looked
        // up through the avatar view only in this case.
        if ((dataDirtyFlags & 0x5L) != 0) {

            if (dogInfo != null) {
                // read dogInfo.avatar
                dogInfoAvatar = dogInfo.avatar;
                // read dogInfo.isSelector
                dogInfoSelector = dogInfo.isSelector;
            }
            if ((dataDirtyFlags & 0x5L) != 0) {
                if (dogInfoSelector) {
                    dataDirtyFlags |= 0x10L;
                } else {
                    dataDirtyFlags |= 0x8L;
                }
            }

            // selected dogs get the yellow circle background, others the grey one
            avatarBackground = dogInfoSelector
                    ? getDrawableFromResource(avatarView, R.drawable.bg_avatar_circle_yellow)
                    : getDrawableFromResource(avatarView, R.drawable.bg_avatar_circle_grey);
        }
        // Example: after setClickListener alone the flags are 0x2, so only this block runs and the
        // avatar is not reloaded. Null is passed on as given when no listener is set.
        if ((dataDirtyFlags & 0x6L) != 0) {
            com.obnotra.youchong.common.adapter.ViewBindings.bindOnClick(this.rootLayout, clickListener);
        }
        // Example: after setDogInfo alone the flags are 0x1, so only the background and the avatar
        // are rewritten.
        if ((dataDirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.avatarView, avatarBackground);
            com.obnotra.youchong.common.adapter.ImageBindingAdapter.loadCircleAvatar(this.avatarView, dogInfoAvatar);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
