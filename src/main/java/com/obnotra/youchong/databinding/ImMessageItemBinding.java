package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.module.mine.data.ImMessageInfo;

import ezy.ui.veiw.SubTextView;

/**
 * The row shows avatar, unread dot, name with time as sub text, and HTML content. The click
 * listener goes on the root.
 */
public class ImMessageItemBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView avatarImage;
    @NonNull
    private final ImageView unreadDot;
    @NonNull
    private final SubTextView nameView;
    @NonNull
    private final TextView contentView;
    // variables
    @Nullable
    private ImMessageInfo imMessageInfo;
    @Nullable
    private View.OnClickListener clickListener;

    public ImMessageItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five bound slots, in order: root, avatar, dot, name, content. None has an id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.unreadDot = (ImageView) bindings[2];
        this.unreadDot.setTag(null);
        this.nameView = (SubTextView) bindings[3];
        this.nameView.setTag(null);
        this.contentView = (TextView) bindings[4];
        this.contentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // marks every binding dirty and schedules a rebind
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits in both masks used by executeBindings(), so a full rebind updates the click listener
                // and the message fields.
                mDirtyFlags = 0x4L;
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
        if (43 == variableId) {
            setImMessageInfo((ImMessageInfo) variable);
        }
        else if (54 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImMessageInfo(@Nullable ImMessageInfo imMessageInfo) {
        this.imMessageInfo = imMessageInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Nullable
    public ImMessageInfo getImMessageInfo() {
        return imMessageInfo;
    }

    /**
     * This uses flag 0x2, separate from the message's 0x1, so changing only the listener does not
     * reload the avatar or rewrite the text.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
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
        java.lang.String imMessageInfoName = null;
        int unreadDotIntVISIBLETo = 0;
        boolean imMessageInfoHasRead = false;
        java.lang.String imMessageInfoTime = null;
        java.lang.String imMessageInfoAvatar = null;
        java.lang.String imMessageInfoContent = null;
        // Both fields are read after the flags are cleared, so a bind uses the values current at
        // that moment.
        android.view.View.OnClickListener clickListener = this.clickListener;
        com.obnotra.youchong.module.mine.data.ImMessageInfo imMessageInfo = this.imMessageInfo;

        // Mask 0x5 is the message (0x1) plus full rebind (0x4). A listener-only change (0x2) skips
        // all the message reads.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null message leaves hasRead false, so the dot is GONE and every text and image
                // gets null.
                if (imMessageInfo != null) {
                    // read imMessageInfo.hasRead
                    imMessageInfoHasRead = imMessageInfo.getHasRead();
                    // read imMessageInfo.time
                    imMessageInfoTime = imMessageInfo.getTime();
                    // read imMessageInfo.avatar
                    imMessageInfoAvatar = imMessageInfo.getAvatar();
                    // read imMessageInfo.content
                    imMessageInfoContent = imMessageInfo.getContent();
                    // read imMessageInfo.name
                    imMessageInfoName = imMessageInfo.getName();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(imMessageInfoHasRead) {
                        // 0x8 and 0x10 only mark which branch was taken, in the local copy.
                        // Neither bit falls in the 0x6 or 0x5 masks below, so they do not change
                        // which views are updated.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read imMessageInfo.hasRead ? View.GONE : View.VISIBLE
            unreadDotIntVISIBLETo = ((imMessageInfoHasRead) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            com.obnotra.youchong.common.adapter.ViewBindings.bindOnClick(this.rootLayout, clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // All five message bindings run together, even if only one field of the info changed.
            com.obnotra.youchong.common.adapter.ImageBindingAdapter.loadCircleAvatar(this.avatarImage, imMessageInfoAvatar);
            this.unreadDot.setVisibility(unreadDotIntVISIBLETo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, imMessageInfoName);
            // The time goes in as sub text on the same view as the name, after the name is set.
            com.obnotra.youchong.common.adapter.SubTextBindingAdapter.bindSubText(this.nameView, imMessageInfoTime);
            com.obnotra.youchong.common.adapter.TextViewBindings.bindHtml(this.contentView, imMessageInfoContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imMessageInfo
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
