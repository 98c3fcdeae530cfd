/*
 * Binds the user-info screen to one AccountInfo. setInfo stores it and raises bit 0x1;
 * executeBindings then reads its fields, puts prompt text in place of missing ones, and passes
 * each value to its row through CustomAdapter.adapt_item and the avatar through
 * ImageAdapter.adapt_circleAvatar. All outputs share the single 0x3 mask, so a new AccountInfo or
 * invalidateAll rewrites every row at once. Fields changed on an AccountInfo already set are not
 * watched; setInfo has to be called again to show them.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.adapter.CustomAdapter;
import com.obnotra.youchong.common.adapter.ImageAdapter;
import com.obnotra.youchong.common.module.main.data.AccountInfo;

import ezy.ui.veiw.SubTextView;
import ezy.ui.widget.CenteredTitleBar;

public class ActivityUserInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 10 to 12 hold views found by id; slots 0 to 9 come from binding tags in the
        // layout.
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.btn_avatar, 11);
        sViewsWithIds.put(R.id.arrow, 12);
    }

    @NonNull
    public final ImageView arrow;
    @NonNull
    public final SubTextView btnAttest;
    @NonNull
    public final RelativeLayout btnAvatar;
    @NonNull
    public final SubTextView btnBindAlipay;
    @NonNull
    public final SubTextView btnBindMobile;
    @NonNull
    public final SubTextView btnBirthday;
    @NonNull
    public final SubTextView btnCity;
    @NonNull
    public final SubTextView btnGender;
    @NonNull
    public final SubTextView btnNickname;
    @NonNull
    public final SubTextView btnUid;
    @NonNull
    public final CenteredTitleBar toolbar;
    /**
     * The only variable; bit 0x1 marks it changed and 0x2 is the full-rebind bit.
     */
    @Nullable
    private AccountInfo mInfo;
    /**
     * All bits start set until the constructor's invalidateAll narrows the mask to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;

    public ActivityUserInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 slots in total for the tag-mapped and id-mapped views.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.arrow = (ImageView) bindings[12];
        this.btnAttest = (SubTextView) bindings[9];
        this.btnAttest.setTag(null);
        this.btnAvatar = (RelativeLayout) bindings[11];
        this.btnBindAlipay = (SubTextView) bindings[5];
        this.btnBindAlipay.setTag(null);
        this.btnBindMobile = (SubTextView) bindings[4];
        this.btnBindMobile.setTag(null);
        this.btnBirthday = (SubTextView) bindings[7];
        this.btnBirthday.setTag(null);
        this.btnCity = (SubTextView) bindings[8];
        this.btnCity.setTag(null);
        this.btnGender = (SubTextView) bindings[6];
        this.btnGender.setTag(null);
        this.btnNickname = (SubTextView) bindings[2];
        this.btnNickname.setTag(null);
        this.btnUid = (SubTextView) bindings[3];
        this.btnUid.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // arrow, btnAvatar and toolbar are only mapped by id and get no bound values.
        this.toolbar = (CenteredTitleBar) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Together with 0x1 this forms the 0x3 mask that every step of executeBindings checks.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 29 is the id for info. Another type throws ClassCastException; null is accepted and
        // shows the empty-account defaults.
        if (29 == variableId) {
            setInfo((AccountInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the account, raises bit 0x1 under the lock, notifies property id 29 and schedules a
     * rebind; the rows update only in executeBindings.
     */
    public void setInfo(@Nullable AccountInfo Info) {
        this.mInfo = Info;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Nullable
    public AccountInfo getInfo() {
        return mInfo;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock keeps a concurrent setInfo for the following pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountInfo info = mInfo;
        java.lang.String infoAvatar = null;
        boolean isAuthDoger = false;
        java.lang.String attestText = null;
        java.lang.String genderText = null;
        java.lang.String womanText = null;
        java.lang.String infoDisplayId = null;
        java.lang.String infoNickname = null;
        java.lang.String infoAddress = null;
        java.lang.String infoAlipay = null;
        java.lang.String infoBirthday = null;
        java.lang.String infoMobile = null;
        boolean infoGenderEQGenderMale = false;
        boolean infoAlipayNull = false;
        boolean infoAddressNull = false;
        boolean infoMobileNull = false;
        int infoGender = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null info leaves every value at its default: null strings, gender 0 and
            // isAuthDoger false. The screen then shows the prompts and "去认证".
            if (info != null) {
                infoGender = info.gender;
                infoAlipay = info.alipay;
                infoAvatar = info.avatar;
                infoAddress = info.address;
                infoDisplayId = info.displayId;
                infoBirthday = info.birthday;
                infoNickname = info.nickname;
                infoMobile = info.mobile;
                isAuthDoger = info.isAuthDoger;
            }
            // These higher bits only record which branch was taken; no view checks them.
            if (isAuthDoger) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
            // Gender 1 is the male case; any other value, including 0 from a null info, goes to
            // the second test under bit 0x10.
            infoGenderEQGenderMale = infoGender == 1;
            infoAlipayNull = infoAlipay == null;
            infoAddressNull = infoAddress == null;
            infoMobileNull = infoMobile == null;
            attestText = isAuthDoger ? "已认证" : "去认证";
            if (infoGenderEQGenderMale) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
            if (infoAlipayNull) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
            if (infoAddressNull) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
            if (infoMobileNull) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        // Only mobile, address and alipay get a prompt; birthday, nickname and display id reach
        // their rows as null when absent.
        if ((dirtyFlags & 0x3L) != 0) {
            // missing values are replaced by a prompt
            if (infoMobileNull) {
                infoMobile = "去绑定";
            }
            if (infoAddressNull) {
                infoAddress = "请选择";
            }
            if (infoAlipayNull) {
                infoAlipay = "去绑定";
            }
        }
        // Runs only when gender is not 1. Gender 2 gives "女"; every other value gives the fallback
        // string in the ternary, e.g. gender 0.
        if ((dirtyFlags & 0x10L) != 0) {
            boolean infoGenderEQGenderWoman = infoGender == 2;
            if (infoGenderEQGenderWoman) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
            womanText = infoGenderEQGenderWoman ? "女" : ":";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // So 1 gives "男", 2 gives "女", and anything else the fallback.
            genderText = infoGenderEQGenderMale ? "男" : womanText;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All eight rows and the avatar are written together, because each depends only on
            // info and the full bit.
            CustomAdapter.adapt_item(this.btnAttest, attestText);
            CustomAdapter.adapt_item(this.btnBindAlipay, infoAlipay);
            CustomAdapter.adapt_item(this.btnBindMobile, infoMobile);
            CustomAdapter.adapt_item(this.btnBirthday, infoBirthday);
            CustomAdapter.adapt_item(this.btnCity, infoAddress);
            CustomAdapter.adapt_item(this.btnGender, genderText);
            CustomAdapter.adapt_item(this.btnNickname, infoNickname);
            CustomAdapter.adapt_item(this.btnUid, infoDisplayId);
            // The avatar URL or path is passed as read, possibly null.
            ImageAdapter.adapt_circleAvatar(this.mboundView1, infoAvatar);
        }
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityUserInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_user_info, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root tag before building the binding.
        return bind(inflater.inflate(R.layout.activity_user_info, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityUserInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's binding tag raises a RuntimeException that shows the tag it
        // found.
        if (!"layout/activity_user_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserInfoBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes inside AccountInfo never trigger a
        // rebind.
        return false;
    }
}
