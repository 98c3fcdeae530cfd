/*
 * Binds a CatRentOrderDetailInfo to the views of the activity_cat_rent_detail layout. A static
 * inflate or bind call checks the root tag and runs the constructor, which pulls fourteen views
 * out of the hierarchy and marks everything dirty. setInfo stores the object, sets a dirty bit and
 * requests a rebind. executeBindings later reads and clears the bits under the lock, reads each
 * getter once and pushes text and images into the views. The toolbar and btnCommit are located by
 * id and exposed, but they receive no data.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.adapter.CustomAdapter;
import com.obnotra.youchong.common.adapter.ImageAdapter;
import com.obnotra.youchong.common.module.mine.data.CatRentOrderDetailInfo;

import ezy.ui.veiw.SubTextView;
import ezy.ui.widget.CenteredTitleBar;

public class ActivityCatRentDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no bound
     * expression. The static block fills it with toolbar at 12 and btn_commit at 13.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnCommit;
    @NonNull
    public final ImageView imageCat;
    @Nullable
    private CatRentOrderDetailInfo mInfo;
    /**
     * Bit 1 means mInfo changed and bit 2 means invalidateAll ran. executeBindings acts when
     * either bit under the mask 3 is set, and zero means nothing is pending.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final SubTextView mboundView1;
    @NonNull
    private final SubTextView mboundView10;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final SubTextView mboundView9;
    @NonNull
    public final CenteredTitleBar toolbar;
    @NonNull
    public final TextView txtCatAge;
    @NonNull
    public final TextView txtCatName;
    @NonNull
    public final TextView txtPrice;

    public ActivityCatRentDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Fourteen slots, 0 to 13. Tagged views land at their tag index, and the two id-only views
        // land at the indices given by sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnCancel = (TextView) bindings[11];
        // Clears the tag mapBindings used to find this view. btnCommit and toolbar are not cleared
        // because they were located by id.
        this.btnCancel.setTag(null);
        this.btnCommit = (TextView) bindings[13];
        this.imageCat = (ImageView) bindings[3];
        this.imageCat.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SubTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (SubTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (SubTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.toolbar = (CenteredTitleBar) bindings[12];
        this.txtCatAge = (TextView) bindings[5];
        this.txtCatAge.setTag(null);
        this.txtCatName = (TextView) bindings[4];
        this.txtCatName.setTag(null);
        this.txtPrice = (TextView) bindings[6];
        this.txtPrice.setTag(null);
        this.setRootTag(root);
        // Sets the flags to 2, overwriting the -1 written above, so the first pass binds even
        // before setInfo is called.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 29 is the only accepted id. Any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        if (29 == variableId) {
            this.setInfo((CatRentOrderDetailInfo) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setInfo(@Nullable CatRentOrderDetailInfo Info) {
        this.mInfo = Info;
        synchronized (this) {
            // The OR keeps a pending invalidation bit. After construction the flags are 2, and
            // setInfo makes them 3.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Nullable
    public CatRentOrderDetailInfo getInfo() {
        return this.mInfo;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing under the lock means a setInfo that arrives while views are
            // being updated sets a fresh bit and schedules another pass instead of being lost.
            this.mDirtyFlags = 0L;
        }

        CatRentOrderDetailInfo info = this.mInfo;
        String infoImage = null;
        String infoAmountText = null;
        String infoShopName = null;
        String infoName = null;
        String infoAddress = null;
        String infoPrice = null;
        String infoUnit = null;
        String infoEndTime = null;
        String infoCategory = null;
        String infoUserName = null;
        String infoStartTime = null;
        String infoAge = null;
        String infoAmount = null;
        int infoStatus = 0;
        String infoStatusText = null;
        String infoUserPhone = null;
        String infoPriceUnit = null;
        String infoCategoryAge = null;
        // Worked example: flags 3 & 3 = 3 and flags 2 & 3 = 2. Both are non-zero, so either a new
        // info or a full invalidation rebinds every view.
        long dirtyFlagsAndCount = dirtyFlags & 3L;
        if (dirtyFlagsAndCount != 0L) {
            if (info != null) {
                infoImage = info.getImage();
                infoShopName = info.getShopName();
                infoName = info.getName();
                infoAddress = info.getAddress();
                infoPrice = info.getPrice();
                infoUnit = info.getUnit();
                infoEndTime = info.getEndTime();
                infoCategory = info.getCategory();
                infoUserName = info.getUserName();
                infoStartTime = info.getStartTime();
                infoAge = info.getAge();
                infoAmount = info.getAmount();
                infoStatus = info.getStatus();
                infoUserPhone = info.getUserPhone();
            }

            // With a null info both parts stay null, and Java string concatenation gives the text
            // nullnull. With price 30 and unit /day it gives 30/day.
            infoPriceUnit = infoPrice + infoUnit;
            infoCategoryAge = infoCategory + infoAge;
            // Prefixes the amount with the currency sign. A null amount gives the sign followed by
            // the text null.
            infoAmountText = "￥" + infoAmount;
            // The status code read above is passed back to info's own getStatus overload to get
            // the display text. A null info leaves this text null.
            infoStatusText = info != null ? info.getStatus(infoStatus) : null;
        }

        if (dirtyFlagsAndCount != 0L) {
            // The amount text goes to btnCancel. mboundView1 receives both the shop name as text
            // and the address through CustomAdapter.adapt_item.
            TextViewBindingAdapter.setText(this.btnCancel, infoAmountText);
            ImageAdapter.adapt_circleAvatar(this.imageCat, infoImage);
            TextViewBindingAdapter.setText(this.mboundView1, infoShopName);
            CustomAdapter.adapt_item(this.mboundView1, infoAddress);
            CustomAdapter.adapt_item(this.mboundView10, infoUserPhone);
            TextViewBindingAdapter.setText(this.mboundView2, infoStatusText);
            TextViewBindingAdapter.setText(this.mboundView7, infoStartTime);
            TextViewBindingAdapter.setText(this.mboundView8, infoEndTime);
            CustomAdapter.adapt_item(this.mboundView9, infoUserName);
            TextViewBindingAdapter.setText(this.txtCatAge, infoCategoryAge);
            TextViewBindingAdapter.setText(this.txtCatName, infoName);
            TextViewBindingAdapter.setText(this.txtPrice, infoPriceUnit);
        }

    }

    @NonNull
    public static ActivityCatRentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCatRentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCatRentDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_cat_rent_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCatRentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCatRentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then calls bind, so the root tag check applies on this path
        // too.
        return bind(inflater.inflate(R.layout.activity_cat_rent_detail, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCatRentDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCatRentDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root carries this exact tag. Any other view, including the root of a
        // different layout, is rejected with a RuntimeException that shows the tag it found.
        if (!"layout/activity_cat_rent_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityCatRentDetailBinding(bindingComponent, view);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable fields to super, so there is never a field change to
        // react to.
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.btn_commit, 13);
    }
}
