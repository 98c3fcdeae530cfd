/*
 * Binds one cat-order list item. A CatOrderInfo fills the shop name, title with a time subtext,
 * status label and amount, and a click listener goes on the root layout. The status number drives
 * three choices for the status view: its background, its text colour and, through the item's
 * statusText, its label. Each setter ORs its own dirty bit (item or listener) and requests a
 * rebind. executeBindings snapshots and clears the bits, derives intermediate branch bits from the
 * status, and touches only the views whose inputs changed.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.adapter.ViewBindings;
import com.obnotra.youchong.common.adapter.SubTextBindingAdapter;
import com.obnotra.youchong.module.mine.data.CatOrderInfo;

import ezy.ui.veiw.SubTextView;

public class CatOrderItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView shopNameView;
    @NonNull
    private final SubTextView titleView;
    @NonNull
    private final TextView statusView;
    @NonNull
    private final TextView amountView;
    @Nullable
    private CatOrderInfo catOrderInfo;
    @Nullable
    private View.OnClickListener clickListener;
    // 0x1: item, 0x2: click listener, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public CatOrderItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five views come back in layout order, with the root at index 0. The title is a
        // SubTextView, so it can show both the name and the time.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shopNameView = (TextView) bindings[1];
        this.shopNameView.setTag(null);
        this.titleView = (SubTextView) bindings[2];
        this.titleView.setTag(null);
        this.statusView = (TextView) bindings[3];
        this.statusView.setTag(null);
        this.amountView = (TextView) bindings[4];
        this.amountView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting only the full-rebind bit makes both the 0x5 (item) and 0x6 (listener) checks pass on
     * the next pass.
     */
    public void invalidateAll() {
        synchronized (this) {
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
        if (43 == variableId) {
            setCatOrderInfo((CatOrderInfo) variable);
        } else if (54 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCatOrderInfo(@Nullable CatOrderInfo catOrderInfo) {
        this.catOrderInfo = catOrderInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding that the variable changed, and
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Nullable
    public CatOrderInfo getCatOrderInfo() {
        return catOrderInfo;
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        // The listener has its own bit, 0x2, so changing only the listener rebinds the click
        // handler and skips all the text and status work.
        synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final CatOrderInfo catOrderInfo = this.catOrderInfo;
        // The fields are read into locals once, so this pass works on one consistent pair even if
        // a setter runs meanwhile.
        final View.OnClickListener clickListener = this.clickListener;

        String catOrderInfoShopName = null;
        int catOrderInfoStatus = 0;
        String catOrderInfoTime = null;

        String catOrderInfoAmount = null;
        String catOrderInfoName = null;

        String catOrderInfoStatusText = null;
        boolean statusEqualsStatus1 = false;
        // true when the status is 2, later also when it is 1
        boolean statusActive = false;
        Drawable statusViewDrawableLeftRoundGreenOrGrey = null;
        Drawable statusViewBackground = null;
        int statusViewTextColor = 0;

        // With a null item the status stays 0 and every string stays null. That gives a grey
        // background, tertiary text colour and empty texts.
        if ((dirtyFlags & 0x5L) != 0) {


            if (catOrderInfo != null) {
                // read catOrderInfo.shopName
                catOrderInfoShopName = catOrderInfo.getShopName();
                // read catOrderInfo.status
                catOrderInfoStatus = catOrderInfo.getStatus();
                // read catOrderInfo.time
                catOrderInfoTime = catOrderInfo.getTime();
                // read catOrderInfo.amount
                catOrderInfoAmount = catOrderInfo.getAmount();
                // read catOrderInfo.name
                catOrderInfoName = catOrderInfo.getName();
            }


            // The label comes from the item's own statusText for the status just read. With a null
            // item the label stays null.
            if (catOrderInfo != null) {
                // read catOrderInfo.statusText(catOrderInfo.status)
                catOrderInfoStatusText = catOrderInfo.statusText(catOrderInfoStatus);
            }


            // read catOrderInfo.status == 1
            statusEqualsStatus1 = catOrderInfoStatus == 1;
            // Bit 0x8 or 0x20 marks the status-not-1 branch, and the next block reads these bits
            // to decide whether to compute the green-or-grey drawable.
            if ((dirtyFlags & 0x5L) != 0) {
                if (statusEqualsStatus1) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
        }

        // This block runs only when the status is not 1. For example, status 2 makes statusActive
        // true and loads the green drawable, while status 3 leaves it false and loads the grey
        // one. When the status is 1 neither bit is set, so this drawable stays null and is not
        // used.
        if ((dirtyFlags & 0x28L) != 0) {
            // read catOrderInfo.status == 2
            statusActive = catOrderInfoStatus == 2;
            if ((dirtyFlags & 0x20L) != 0) {
                if (statusActive) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x20L) != 0) {
                // read catOrderInfo.status == 2 ? @drawable/shape_left_round_green : @drawable/shape_left_round_grey
                statusViewDrawableLeftRoundGreenOrGrey = getDrawableFromResource(statusView, statusActive ? R.drawable.shape_left_round_green : R.drawable.shape_left_round_grey);
            }
        }

        // The final choice is orange for status 1, otherwise the drawable picked above. The text
        // colour is primary for status 1 or 2 and tertiary for anything else. For example, status
        // 0 gives grey with tertiary, status 1 gives orange with primary, and status 2 gives green
        // with primary.
        if ((dirtyFlags & 0x5L) != 0) {
            if (statusEqualsStatus1) {
                statusActive = true;
            }
            // read catOrderInfo.status == 1 ? @drawable/shape_left_round_orange : (green or grey)
            statusViewBackground = statusEqualsStatus1 ? getDrawableFromResource(statusView, R.drawable.shape_left_round_orange) : statusViewDrawableLeftRoundGreenOrGrey;
            if ((dirtyFlags & 0x5L) != 0) {
                if (statusActive) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // read status 1 or 2 ? R.color.textPrimary : R.color.textTertiary
            statusViewTextColor = statusActive ? getColorFromResource(statusView, R.color.textPrimary) : getColorFromResource(statusView, R.color.textTertiary);
        }
        // The mask 0x6 covers the listener bit or the full-rebind bit, so a change to the item
        // alone does not reattach the listener.
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindings.bindOnClick(this.rootLayout, clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.shopNameView, catOrderInfoShopName);
            // The title and its subtext share one view: the name is the main text and the time
            // goes into the SubTextView's subtext through the binding adapter.
            TextViewBindingAdapter.setText(this.titleView, catOrderInfoName);
            SubTextBindingAdapter.bindSubText(this.titleView, catOrderInfoTime);
            ViewBindingAdapter.setBackground(this.statusView, statusViewBackground);
            TextViewBindingAdapter.setText(this.statusView, catOrderInfoStatusText);
            this.statusView.setTextColor(statusViewTextColor);
            TextViewBindingAdapter.setText(this.amountView, catOrderInfoAmount);
        }
    }

}
