/*
 * Binds one CatFondleOrderDetailInfo to the views of the activity_cat_fondle_detail layout. The
 * static inflate and bind methods check the layout root and call the constructor. The constructor
 * maps the views and schedules a first bind. setInfo stores the object, marks it dirty and
 * requests a rebind, and the data binding runtime later calls executeBindings to copy the getters'
 * values into the views. A long of dirty flags, read and written under the instance lock, decides
 * whether a pass has work: bit 0x1 means info changed and bit 0x2 means everything was
 * invalidated.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.module.mine.data.CatFondleOrderDetailInfo;

public class ActivityCatFondleDetailBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id only, with no bound expression; each id gets a slot in the bindings array
     * after the eight bound views in slots 0 to 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.btn_commit, 9);
    }
    // views
    @NonNull
    public final android.widget.TextView btnCancel;
    @NonNull
    public final android.widget.TextView btnCommit;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final ezy.ui.veiw.SubTextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final ezy.ui.veiw.SubTextView mboundView5;
    @NonNull
    private final ezy.ui.veiw.SubTextView mboundView6;
    @NonNull
    public final ezy.ui.widget.CenteredTitleBar toolbar;
    // variables
    @Nullable
    private CatFondleOrderDetailInfo mInfo;

    public ActivityCatFondleDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: 0 to 7 for views that carry binding tags, plus 8 and 9 for the two id-only
        // views above.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnCancel = (android.widget.TextView) bindings[7];
        // Each bound view's tag is cleared once it is mapped; btnCommit and toolbar are found by
        // id and are left untouched.
        this.btnCancel.setTag(null);
        this.btnCommit = (android.widget.TextView) bindings[9];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ezy.ui.veiw.SubTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ezy.ui.veiw.SubTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ezy.ui.veiw.SubTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.toolbar = (ezy.ui.widget.CenteredTitleBar) bindings[8];
        // setRootTag lets the runtime find this binding again from the root view.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x2 alone already passes the 0x3 test in
                // executeBindings and so covers any pending 0x1.
                mDirtyFlags = 0x2L;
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
        // 29 is the only variable id this binding accepts; any other id returns false and changes
        // nothing, and a value of the wrong type fails the cast with ClassCastException.
        if (29 == variableId) {
            setInfo((CatFondleOrderDetailInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted; the next pass then clears every text and the image, and the amount shows
     * as the currency sign followed by "null".
     */
    public void setInfo(@Nullable CatFondleOrderDetailInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and clear the flags, which
            // may happen on another thread; listeners of id 29 are then notified and a pass is
            // scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Nullable
    public CatFondleOrderDetailInfo getInfo() {
        return mInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a setInfo that arrives
            // during the pass sets a new flag and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoShopName = null;
        java.lang.String infoAddress = null;
        java.lang.String infoTime = null;
        java.lang.String infoNumber = null;
        java.lang.String infoUserName = null;
        java.lang.String infoAmountText = null;
        android.graphics.drawable.Drawable infoStatusDrawable = null;
        java.lang.String infoUserPhone = null;

        // Either flag rebinds all views; with mInfo null every string stays null and infoStatus
        // stays 0.
        if ((dirtyFlags & 0x3L) != 0) {
                java.lang.String infoAmount = null;
                int infoStatus = 0;

                if (mInfo != null) {
                    // read info.shopName
                    infoShopName = mInfo.getShopName();
                    // read info.address
                    infoAddress = mInfo.getAddress();
                    // read info.time
                    infoTime = mInfo.getTime();
                    // read info.number
                    infoNumber = mInfo.getNumber();
                    // read info.userName
                    infoUserName = mInfo.getUserName();
                    // read info.amount
                    infoAmount = mInfo.getAmount();
                    // read info.status
                    infoStatus = mInfo.getStatus();
                    // read info.userPhone
                    infoUserPhone = mInfo.getUserPhone();
                }
                // amount prefixed with the currency sign
                infoAmountText = "\uffe5" + infoAmount;
                // getDrawable is called only on a non-null info, so a null info leaves the image
                // drawable null.
                if (mInfo != null) {
                    // read info.getDrawable(info.status)
                    infoStatusDrawable = mInfo.getDrawable(infoStatus);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The formatted amount goes to btnCancel. An amount of "30" yields the currency sign
            // followed by "30", and a null amount yields the sign followed by "null", because
            // string concatenation prints null that way.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnCancel, infoAmountText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, infoShopName);
            // mboundView1 receives the shop name as its text and the address through
            // CustomAdapter.adapt_item; the same adapter fills mboundView5 and mboundView6 with
            // the user name and phone.
            com.obnotra.youchong.common.adapter.CustomAdapter.adapt_item(this.mboundView1, infoAddress);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, infoStatusDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, infoTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, infoNumber);
            com.obnotra.youchong.common.adapter.CustomAdapter.adapt_item(this.mboundView5, infoUserName);
            com.obnotra.youchong.common.adapter.CustomAdapter.adapt_item(this.mboundView6, infoUserPhone);
        }
    }

    @NonNull
    public static ActivityCatFondleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCatFondleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil.inflate, which inflates the layout and returns its binding;
        // the view is attached to root only when attachToRoot is true.
        return (ActivityCatFondleDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_cat_fondle_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCatFondleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCatFondleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches, so the result still passes through bind's
        // tag check.
        return bind(inflater.inflate(R.layout.activity_cat_fondle_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCatFondleDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCatFondleDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout root carries this tag. Any other view throws RuntimeException before views
        // could be mapped to the wrong slots.
        if (!"layout/activity_cat_fondle_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCatFondleDetailBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
