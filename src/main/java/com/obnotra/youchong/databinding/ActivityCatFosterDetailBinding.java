/*
 * Binds one CatFosterOrderDetailInfo to the views of the activity_cat_foster_detail layout, using
 * the same flow as the fondle detail binding. inflate or bind checks the root tag, the constructor
 * maps views and schedules a first pass, setInfo marks bit 0x1 dirty, and executeBindings copies
 * values into the views. Besides plain text, it derives values from the info's status. A status
 * above 2 shows the status image, 1 or 2 shows mboundView9 and mboundView10, and 1 picks a
 * different confirm label. Several lines are built from the left_grey_right_black format string
 * with a fixed label and passed to TextViewAdapter.adapt_html.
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
import com.obnotra.youchong.common.module.mine.data.CatFosterOrderDetailInfo;

public class ActivityCatFosterDetailBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Toolbar and btn_cancel are found by id only; they take slots 12 and 13, after the twelve
     * bound views in slots 0 to 11.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.btn_cancel, 13);
    }
    // views
    @NonNull
    public final android.widget.TextView btnCancel;
    @NonNull
    public final android.widget.TextView btnConfirm;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    @NonNull
    public final ezy.ui.widget.CenteredTitleBar toolbar;
    // variables
    @Nullable
    private CatFosterOrderDetailInfo mInfo;

    public ActivityCatFosterDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fourteen slots: 0 to 11 are bound through tags, including btnConfirm at 11, plus the two
        // id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        // btnCancel is found by id, so its tag is not cleared the way the bound views' tags are.
        this.btnCancel = (android.widget.TextView) bindings[13];
        this.btnConfirm = (android.widget.TextView) bindings[11];
        this.btnConfirm.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.toolbar = (ezy.ui.widget.CenteredTitleBar) bindings[12];
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2, which passes every 0x3 test and binds
        // all views on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x2 alone already covers any pending 0x1.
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
        // Only id 29 is accepted; other ids return false, and a value that is not a
        // CatFosterOrderDetailInfo throws ClassCastException.
        if (29 == variableId) {
            setInfo((CatFosterOrderDetailInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed. The next pass then treats the status as 0, which hides mboundView3,
     * mboundView9 and mboundView10 and chooses the second confirm label.
     */
    public void setInfo(@Nullable CatFosterOrderDetailInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Same lock that executeBindings uses to read and clear these flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Nullable
    public CatFosterOrderDetailInfo getInfo() {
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
            // Copied and cleared under the lock, so flags set by a later setInfo start a fresh
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoName = null;
        java.lang.String infoCategoryAge = null;
        int infoStatus = 0;
        boolean infoStatusEq1 = false;
        boolean infoStatusEq2 = false;
        int infoStatusGreaterThan2Visibility = 0;
        int infoStatusEq1OrEq2Visibility = 0;
        java.lang.String vaccinateText = null;
        java.lang.String vaccinateCountText = null;
        java.lang.String timeText = null;
        java.lang.String userNameText = null;
        java.lang.String userPhoneText = null;
        java.lang.String confirmText = null;
        android.graphics.drawable.Drawable infoStatusDrawable = null;

        // Derived values are computed only when info changed or everything was invalidated. With
        // mInfo null the getters are skipped, and the locals keep false, 0 and null.
        if ((dirtyFlags & 0x3L) != 0) {
                boolean infoVaccinate1 = false;
                int infoVaccinateCount1 = 0;
                java.lang.String infoTime = null;
                java.lang.String infoCategory = null;
                java.lang.String infoUserName = null;
                java.lang.String infoAge = null;
                java.lang.String infoUserPhone = null;

                if (mInfo != null) {
                    // read info.name
                    infoName = mInfo.getName();
                    // read info.vaccinate
                    infoVaccinate1 = mInfo.getVaccinate();
                    // read info.time
                    infoTime = mInfo.getTime();
                    // read info.category
                    infoCategory = mInfo.getCategory();
                    // read info.vaccinateCount
                    infoVaccinateCount1 = mInfo.getVaccinateCount();
                    // read info.userName
                    infoUserName = mInfo.getUserName();
                    // read info.age
                    infoAge = mInfo.getAge();
                    // read info.status
                    infoStatus = mInfo.getStatus();
                    // read info.userPhone
                    infoUserPhone = mInfo.getUserPhone();
                }


                // Bits 0x4 to 0x800 record which branch each condition took; they are set only on
                // the local copy and are never written back to mDirtyFlags.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(infoVaccinate1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                boolean infoStatusGreaterThan2 = infoStatus > 2;
                infoStatusEq1 = infoStatus == 1;

                if((dirtyFlags & 0x3L) != 0) {
                    if(infoStatusGreaterThan2) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // Of these branch bits, only 0x10 is read later; it is set when the status is not
                // 1 and decides whether status == 2 must be evaluated.
                if((dirtyFlags & 0x3L) != 0) {
                    if(infoStatusEq1) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                // Each line fills the left_grey_right_black format string with a fixed label and a
                // value, using its own target view's resources. The vaccinate flag becomes one of
                // two fixed strings, and the count is boxed to serve as a format argument.
                vaccinateText = mboundView4.getResources().getString(R.string.left_grey_right_black, "是否打疫苗：", infoVaccinate1 ? "是" : "否");
                vaccinateCountText = mboundView5.getResources().getString(R.string.left_grey_right_black, "次数：", java.lang.Integer.valueOf(infoVaccinateCount1));
                timeText = mboundView6.getResources().getString(R.string.left_grey_right_black, "寄养日期：", infoTime);
                userNameText = mboundView7.getResources().getString(R.string.left_grey_right_black, "联系姓名：", infoUserName);
                userPhoneText = mboundView8.getResources().getString(R.string.left_grey_right_black, "联系电话：", infoUserPhone);
                // read info.getDrawable(info.status)
                infoStatusDrawable = mInfo != null ? mInfo.getDrawable(infoStatus) : null;
                // read info.category + info.age
                infoCategoryAge = java.lang.String.valueOf(infoCategory) + java.lang.String.valueOf(infoAge);

                // A status of 3 makes infoStatusGreaterThan2 true, so mboundView3 is VISIBLE. A
                // status of 0, 1 or 2 gives GONE, which removes the view from layout instead of
                // leaving a gap.
                infoStatusGreaterThan2Visibility = infoStatusGreaterThan2 ? android.view.View.VISIBLE : android.view.View.GONE;

                // Status 1 selects the first label; every other status, including 0 from a null
                // info, selects the second.
                confirmText = infoStatusEq1 ? "立即付款" : "确认完成";
        }
        // info.status == 2 is only evaluated when info.status != 1
        if ((dirtyFlags & 0x10L) != 0) {
                // When the status is 1 this stays false, which causes no error because the OR
                // below returns true on infoStatusEq1 alone.
                infoStatusEq2 = infoStatus == 2;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // A status of 2 gives infoStatusEq1 false, sets flag 0x10 and makes infoStatusEq2
                // true, so the result is true. A status of 3 leaves both false, so the result is
                // false.
                boolean infoStatusEq1OrEq2 = infoStatusEq1 ? true : infoStatusEq2;

                if((dirtyFlags & 0x3L) != 0) {
                    if(infoStatusEq1OrEq2) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                infoStatusEq1OrEq2Visibility = infoStatusEq1OrEq2 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // btnConfirm's text is the status-chosen label computed above.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnConfirm, confirmText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, infoName);
            // mboundView10 and mboundView9 share this visibility, so both show only for status 1
            // or 2.
            this.mboundView10.setVisibility(infoStatusEq1OrEq2Visibility);
            // String.valueOf turns a null part into "null": category "A" with age "3" gives "A3",
            // and a null category with age "3" gives "null3".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, infoCategoryAge);
            // mboundView3 takes both its visibility and its drawable from the status; for a null
            // info it is hidden and its drawable is null.
            this.mboundView3.setVisibility(infoStatusGreaterThan2Visibility);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, infoStatusDrawable);
            // The five label lines go through TextViewAdapter.adapt_html rather than setText.
            com.obnotra.youchong.common.adapter.TextViewAdapter.adapt_html(this.mboundView4, vaccinateText);
            com.obnotra.youchong.common.adapter.TextViewAdapter.adapt_html(this.mboundView5, vaccinateCountText);
            com.obnotra.youchong.common.adapter.TextViewAdapter.adapt_html(this.mboundView6, timeText);
            com.obnotra.youchong.common.adapter.TextViewAdapter.adapt_html(this.mboundView7, userNameText);
            com.obnotra.youchong.common.adapter.TextViewAdapter.adapt_html(this.mboundView8, userPhoneText);
            this.mboundView9.setVisibility(infoStatusEq1OrEq2Visibility);
        }
    }

    @NonNull
    public static ActivityCatFosterDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCatFosterDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil.inflate, which inflates the layout and returns its binding;
        // the view is attached to root only when attachToRoot is true.
        return (ActivityCatFosterDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_cat_foster_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCatFosterDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCatFosterDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches, so the result still passes through bind's
        // tag check.
        return bind(inflater.inflate(R.layout.activity_cat_foster_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCatFosterDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCatFosterDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view tagged for this layout is accepted. Any other view throws
        // RuntimeException before its children could be mapped to the wrong slots.
        if (!"layout/activity_cat_foster_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCatFosterDetailBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
