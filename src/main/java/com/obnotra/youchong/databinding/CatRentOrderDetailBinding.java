/*
 * Shows one rent order on its detail screen. setInfo() stores a CatRentOrderDetailInfo, sets bit
 * 0x1 and schedules a rebind, and executeBindings() later reads every field of it and writes the
 * results into eleven views. The dirty-flag word, guarded by the object lock, is the only state
 * the setters and the pass share. invalidateAll() sets bit 0x2 instead, and either bit forces a
 * full rewrite of those views.
 */
package com.obnotra.youchong.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obnotra.youchong.R;
import com.obnotra.youchong.module.mine.data.CatRentOrderDetailInfo;

public class CatRentOrderDetailBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Toolbar and commit button get slots 12 and 13 by id. Slots 0 to 11 are the tagged views
        // the constructor clears, so mapBindings() needs an array of 14.
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.btn_commit, 13);
    }
    // views
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView commitButton;
    @NonNull
    public final android.widget.ImageView catImage;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final ezy.ui.veiw.SubTextView shopNameText;
    @NonNull
    private final ezy.ui.veiw.SubTextView phoneText;
    @NonNull
    private final android.widget.TextView statusText;
    @NonNull
    private final android.widget.TextView startTimeText;
    @NonNull
    private final android.widget.TextView endTimeText;
    @NonNull
    private final ezy.ui.veiw.SubTextView userNameText;
    @NonNull
    public final ezy.ui.widget.CenteredTitleBar toolbar;
    @NonNull
    public final android.widget.TextView categoryAgeText;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView unitText;
    // variables
    @Nullable
    private CatRentOrderDetailInfo info;

    public CatRentOrderDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each cast below needs its slot to hold that view type; a mismatch throws
        // ClassCastException and the binding is never built.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.priceText = (android.widget.TextView) bindings[11];
        // Views that receive values drop their binding tag once found. toolbar and commitButton
        // are found by id and are left untouched.
        this.priceText.setTag(null);
        this.commitButton = (android.widget.TextView) bindings[13];
        this.catImage = (android.widget.ImageView) bindings[3];
        this.catImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shopNameText = (ezy.ui.veiw.SubTextView) bindings[1];
        this.shopNameText.setTag(null);
        this.phoneText = (ezy.ui.veiw.SubTextView) bindings[10];
        this.phoneText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[2];
        this.statusText.setTag(null);
        this.startTimeText = (android.widget.TextView) bindings[7];
        this.startTimeText.setTag(null);
        this.endTimeText = (android.widget.TextView) bindings[8];
        this.endTimeText.setTag(null);
        this.userNameText = (ezy.ui.veiw.SubTextView) bindings[9];
        this.userNameText.setTag(null);
        this.toolbar = (ezy.ui.widget.CenteredTitleBar) bindings[12];
        this.categoryAgeText = (android.widget.TextView) bindings[5];
        this.categoryAgeText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[4];
        this.nameText.setTag(null);
        this.unitText = (android.widget.TextView) bindings[6];
        this.unitText.setTag(null);
        // Registration and the first scheduled pass come last, after every final view field is
        // assigned, so the first executeBindings() never meets an unset field.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the full-refresh bit, so the next pass rewrites every view even
                // when info has not changed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that executeBindings() uses to clear the word. Any nonzero
            // bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 32 is accepted, the same id setInfo() announces. Any other id returns false and
        // changes nothing, and a value of another type throws ClassCastException at the cast.
        if (32 == variableId) {
            setInfo((com.obnotra.youchong.module.mine.data.CatRentOrderDetailInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable com.obnotra.youchong.module.mine.data.CatRentOrderDetailInfo info) {
        this.info = info;
        synchronized(this) {
            // ORed in so that a pending 0x2 from invalidateAll() survives.
            mDirtyFlags |= 0x1L;
        }
        // Observers of id 32 are told first. requestRebind() then schedules a pass instead of
        // running one, so several setter calls before the next frame cost a single pass.
        notifyPropertyChanged(32);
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
            // Copying and zeroing under the lock means a setInfo() that runs during this pass sets
            // its bit afresh and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // info is read once into a local so every getter below works on the same object, even if
        // setInfo() replaces the field meanwhile.
        com.obnotra.youchong.module.mine.data.CatRentOrderDetailInfo info = this.info;

        String infoPrice = null;
        String infoUnit = null;
        String stringInfoPriceUnit = null;
        java.lang.String infoEndTime = null;
        java.lang.String infoAddress = null;
        java.lang.String infoUserPhone = null;
        java.lang.String infoShopName = null;
        java.lang.String infoImage = null;
        java.lang.String stringInfoStatusGetStatusInfoStatus = null;
        java.lang.String infoAge = null;
        int infoStatus = 0;
        java.lang.String stringInfoStatusGetStatusInfo = null;
        java.lang.String infoAmount = null;
        java.lang.String infoCategory = null;
        java.lang.String stringInfoPriceUnitInfoStartTime = null;
        java.lang.String infoName = null;
        java.lang.String infoUserName = null;
        java.lang.String infoStartTime = null;

        // Either the info bit 0x1 or the full-refresh bit 0x2 triggers the reads; with neither
        // set, nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {
            // With info null every string stays null, but the concatenations below still run:
            // unitText and categoryAgeText show "nullnull" and priceText shows "￥null". With price
            // "12" and unit "/month", unitText shows "12/month".
            if (info != null) {
                // read info.price
                infoPrice = info.getPrice();
                // read info.unit
                infoUnit = info.getUnit();
                // read info.endTime
                infoEndTime = info.getEndTime();
                // read info.category
                infoCategory = info.getCategory();
                // read info.userName
                infoUserName = info.getUserName();
                // read info.startTime
                infoStartTime = info.getStartTime();
                // read info.age
                infoAge = info.getAge();
                // read info.amount
                infoAmount = info.getAmount();
                // read info.status
                infoStatus = info.getStatus();
                // read info.userPhone
                infoUserPhone = info.getUserPhone();
                // read info.shopName
                infoShopName = info.getShopName();
                // read info.image
                infoImage = info.getImage();
                // read info.name
                infoName = info.getName();
                // read info.address
                infoAddress = info.getAddress();
            }


            // read ("" + info.price) + info.unit
            stringInfoPriceUnit = ("" + infoPrice) + infoUnit;
            // read ("" + info.category) + info.age
            stringInfoStatusGetStatusInfoStatus = ("" + infoCategory) + infoAge;
            // read ("￥") + info.amount
            stringInfoPriceUnitInfoStartTime = ("￥") + infoAmount;
            // getStatus(int) is called only on a present info; when info is null, statusText is
            // given null.
            if(info != null) {
                // read info.getStatus(info.status)
                stringInfoStatusGetStatusInfo = info.getStatus(infoStatus);
            }
        }
        // Uses the same mask as the read block, so views are written only in a pass whose locals
        // were just filled.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, stringInfoPriceUnitInfoStartTime);
            // loadCircleAvatar and bindSubText are the app's own adapters. shopNameText receives
            // two values: its main text from shopName and a sub text from address.
            com.obnotra.youchong.common.adapter.ImageBindingAdapter.loadCircleAvatar(this.catImage, infoImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shopNameText, infoShopName);
            com.obnotra.youchong.common.adapter.SubTextBindingAdapter.bindSubText(this.shopNameText, infoAddress);
            com.obnotra.youchong.common.adapter.SubTextBindingAdapter.bindSubText(this.phoneText, infoUserPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, stringInfoStatusGetStatusInfo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.startTimeText, infoStartTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.endTimeText, infoEndTime);
            com.obnotra.youchong.common.adapter.SubTextBindingAdapter.bindSubText(this.userNameText, infoUserName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.categoryAgeText, stringInfoStatusGetStatusInfoStatus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, infoName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.unitText, stringInfoPriceUnit);
        }
    }
// dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
