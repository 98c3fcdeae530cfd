/*
 * Binds an order-detail screen to one CatFondleOrderDetailInfo, copying its shop, address, time,
 * number, user fields, amount and a status drawable into seven views. setOrderInfo sets bit 0x1
 * and requests a rebind. When the info bit or the full-rebind bit is set, executeBindings clears
 * the flags, reads every field once into locals, and then writes all the views together. The
 * commit button and title bar are only exposed for the caller.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.adapter.SubTextBindingAdapter;
import com.obnotra.youchong.module.mine.data.CatFondleOrderDetailInfo;

import ezy.ui.veiw.SubTextView;
import ezy.ui.widget.CenteredTitleBar;

public class FondleOrderDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the toolbar and commit button are found by id, in slots 8 and 9. Slots 1 to 7 are the
     * bound views and slot 0 is the root, ten in all.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.btn_commit, 9);
    }

    /**
     * Bit 0x1 marks orderInfo and 0x2 a full rebind. executeBindings tests both together with mask
     * 0x3.
     */
    private long dirtyFlags = -1L;
    public final TextView commitButton;
    @Nullable
    private CatFondleOrderDetailInfo orderInfo;
    public final TextView priceView;
    private final LinearLayout rootLayout;
    private final TextView numberView;
    private final SubTextView shopNameView;
    private final ImageView statusIcon;
    private final TextView timeView;
    private final SubTextView userNameView;
    private final SubTextView userPhoneView;
    public final CenteredTitleBar titleBar;

    public FondleOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);

        Object[] bindings = mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds);

        priceView = ((TextView) bindings[7]);
        priceView.setTag(null);

        commitButton = ((TextView) bindings[9]);

        rootLayout = ((LinearLayout) bindings[0]);
        rootLayout.setTag(null);

        shopNameView = ((SubTextView) bindings[1]);
        shopNameView.setTag(null);

        statusIcon = ((ImageView) bindings[2]);
        statusIcon.setTag(null);

        timeView = ((TextView) bindings[3]);
        timeView.setTag(null);

        numberView = ((TextView) bindings[4]);
        numberView.setTag(null);

        userNameView = ((SubTextView) bindings[5]);
        userNameView.setTag(null);

        userPhoneView = ((SubTextView) bindings[6]);
        userPhoneView.setTag(null);
        titleBar = ((CenteredTitleBar) bindings[8]);

        setRootTag(view);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // variable id from the generated BR class
        switch (variableId) {
            case 32:
                setOrderInfo((CatFondleOrderDetailInfo) value);
                return true;
        }
        return false;
    }

    /**
     * Replacing the info, even with null, re-renders every bound view on the next pass, since all
     * of them sit under the same mask.
     */
    public void setOrderInfo(@Nullable CatFondleOrderDetailInfo orderInfo) {
        this.orderInfo = orderInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        CatFondleOrderDetailInfo orderInfoCached = this.orderInfo;

        // These defaults reach the views when orderInfo is null: every text null, status 0 and no
        // drawable.
        String priceViewOrderInfoDrawableJavaLangStringAmount = null;
        String orderInfoDrawableJavaLangStringAmount = null;
        String orderInfoDrawableShopName = null;
        String orderInfoDrawableAddress = null;
        String orderInfoDrawableTime = null;
        String orderInfoDrawableNumber = null;
        String orderInfoDrawableUserName = null;
        String orderInfoDrawableUserPhone = null;
        int orderInfoDrawableStatus = 0;
        Drawable orderInfoDrawable = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // Fields are read only when an info object is present. Otherwise the defaults above
            // reach the views and clear them.
            if (orderInfoCached != null) {
                // read orderInfo.shopName
                orderInfoDrawableShopName = orderInfoCached.getShopName();
                // read orderInfo.address
                orderInfoDrawableAddress = orderInfoCached.getAddress();
                // read orderInfo.time
                orderInfoDrawableTime = orderInfoCached.getTime();
                // read orderInfo.number
                orderInfoDrawableNumber = orderInfoCached.getNumber();
                // read orderInfo.userName
                orderInfoDrawableUserName = orderInfoCached.getUserName();
                // read orderInfo.amount
                orderInfoDrawableJavaLangStringAmount = orderInfoCached.getAmount();
                // read orderInfo.status
                orderInfoDrawableStatus = orderInfoCached.getStatus();
                // read orderInfo.userPhone
                orderInfoDrawableUserPhone = orderInfoCached.getUserPhone();
            }

            // The amount string is prefixed with the yen sign by concatenation. An amount of 25.5
            // shows as ￥25.5, and a null amount or null info shows as ￥null.
            priceViewOrderInfoDrawableJavaLangStringAmount =
                    "￥" + orderInfoDrawableJavaLangStringAmount;
            // The status icon comes from the info's own getDrawable, called with the status read
            // above. The mapping from status to icon therefore lives in CatFondleOrderDetailInfo.
            if (orderInfoCached != null) {
                // read orderInfo.getDrawable(orderInfo.status)
                orderInfoDrawable = orderInfoCached.getDrawable(orderInfoDrawableStatus);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.priceView, priceViewOrderInfoDrawableJavaLangStringAmount);
            // shopNameView receives two values: its main text is the shop name, and its sub text,
            // set through SubTextBindingAdapter on the next line, is the address.
            TextViewBindingAdapter.setText(this.shopNameView, orderInfoDrawableShopName);
            SubTextBindingAdapter.bindSubText(this.shopNameView, orderInfoDrawableAddress);
            ImageViewBindingAdapter.setImageDrawable(this.statusIcon, orderInfoDrawable);
            TextViewBindingAdapter.setText(this.timeView, orderInfoDrawableTime);
            TextViewBindingAdapter.setText(this.numberView, orderInfoDrawableNumber);
            // The user name and phone are set only as sub text. Their main text is never written
            // here.
            SubTextBindingAdapter.bindSubText(this.userNameView, orderInfoDrawableUserName);
            SubTextBindingAdapter.bindSubText(this.userPhoneView, orderInfoDrawableUserPhone);
        }
    }
}
