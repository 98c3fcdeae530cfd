/*
 * Binds one list row: a ReplaceWalkDogListInfo supplies the avatar, title, address, time, amount
 * and a quantity line, and an OnClickListener is attached to the row root. The bits are 0x1 for
 * the item, 0x2 for the listener and 0x4 for a full refresh, and each setter ORs in its bit and
 * requests a rebind. executeBindings reads all the item fields at once and builds the quantity
 * text. It then writes the listener and the item views under separate masks, so a listener change
 * leaves the item views alone.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ReplaceWalkDogItemBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView avatarView;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView addressText;
    @NonNull
    private final android.widget.TextView quantityText;
    @NonNull
    private final ezy.ui.veiw.SubTextView subText;
    private long mDirtyFlags = -1L;

    @Nullable
    private com.obnotra.youchong.module.dog.data.ReplaceWalkDogListInfo item;
    @Nullable
    private android.view.View.OnClickListener clickListener;

    public ReplaceWalkDogItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 is the row root and 1 to 5 are the bound views in order, each with its tag
        // cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (android.widget.ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.addressText = (android.widget.TextView) bindings[3];
        this.addressText.setTag(null);
        this.quantityText = (android.widget.TextView) bindings[4];
        this.quantityText.setTag(null);
        this.subText = (ezy.ui.veiw.SubTextView) bindings[5];
        this.subText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit 0x4 is in both masks 0x5 and 0x6, so the first pass fills
                // the row and binds its listener.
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
        // Id 43 selects the item and id 54 the listener. Other ids return false, and a value of
        // the wrong type throws ClassCastException.
        if (43 == variableId) {
            setItem((com.obnotra.youchong.module.dog.data.ReplaceWalkDogListInfo) variable);
        }
        else if (54 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.obnotra.youchong.module.dog.data.ReplaceWalkDogListInfo item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Nullable
    public com.obnotra.youchong.module.dog.data.ReplaceWalkDogListInfo getItem() {
        return item;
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
            // Clearing under the lock keeps any bits set by a setter during the pass for the next
            // one.
            mDirtyFlags = 0;
        }
        com.obnotra.youchong.module.dog.data.ReplaceWalkDogListInfo item = this.item;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String itemTime = null;
        java.lang.String itemTitle = null;
        java.lang.String itemAvatar = null;
        java.lang.String itemReplaceNumber = null;
        java.lang.String androidStringFormatItemReplaceNumberY = null;
        java.lang.String itemAddress = null;
        java.lang.String itemAmount = null;
        java.lang.String androidStringFormatItemReplaceNumber = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // A null item leaves every field null. The views are then cleared, the avatar
                // adapter receives null, and the quantity line is still built.
                if(item != null) {
                    // read item.time
                    itemTime = item.getTime();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.avatar
                    itemAvatar = item.getAvatar();
                    // read item.replaceNumber
                    itemReplaceNumber = item.getReplaceNumber();
                    // read item.address
                    itemAddress = item.getAddress();
                    // read item.amount
                    itemAmount = item.getAmount();
                }


                // The quantity line is a fixed prefix, then the replace number, then a fixed
                // suffix. For example, a number of "3" gives prefix + "3" + suffix, and a null
                // number puts the text "null" between them.
                androidStringFormatItemReplaceNumberY = ("代遛数量：" + (itemReplaceNumber));
                androidStringFormatItemReplaceNumber = ((androidStringFormatItemReplaceNumberY) + ("只"));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: a new listener alone leaves flags 0x2, which passes 0x6 but not 0x5, so
            // only this call runs.
            com.obnotra.youchong.common.adapter.ViewBindings.bindOnClick(this.rootLayout, clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.obnotra.youchong.common.adapter.ImageBindingAdapter.loadCircleAvatar(this.avatarView, itemAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, itemAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.quantityText, androidStringFormatItemReplaceNumber);
            // subText receives two values: the time as its main text, and the amount through the
            // sub-text adapter.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subText, itemTime);
            com.obnotra.youchong.common.adapter.SubTextBindingAdapter.bindSubText(this.subText, itemAmount);
        }
    }
}
