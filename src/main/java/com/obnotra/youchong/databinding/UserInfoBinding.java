/*
 * Binds another user's profile header (avatar, nickname, gender icon, and age with address) above
 * a list. setUserInfo stores the object, sets bit 0x1 under the object lock and requests a rebind.
 * executeBindings clears the bits and, when mask 0x3 is hit, reads every field once and rewrites
 * all four header views together.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.adapter.ImageBindingAdapter;
import com.obnotra.youchong.module.dog.data.UserOtherInfo;

import ezy.ui.widget.CenteredTitleBar;

public class UserInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The toolbar goes to slot 5 and the list to slot 6; slots 0 to 4 are the root and the
        // four bound header views.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.list, 6);
    }

    @NonNull
    public final RecyclerView list;
    @NonNull
    public final CenteredTitleBar titleBar;
    // views
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final ImageView avatarImage;
    @NonNull
    private final TextView nicknameText;
    @NonNull
    private final ImageView genderIcon;
    @NonNull
    private final TextView addressText;
    // variables
    @Nullable
    private UserOtherInfo userInfo;
    /**
     * Starts with all bits set; invalidateAll narrows it to the full-rebind bit 0x2.
     */
    private long dirtyFlags = -1L;

    public UserInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: indices 0 to 4 come from tagged views, and indices 5 and 6 come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.list = (RecyclerView) bindings[6];
        // Slot 0 is the root LinearLayout; its tag is cleared like the other bound views.
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.nicknameText = (TextView) bindings[2];
        this.nicknameText.setTag(null);
        this.genderIcon = (ImageView) bindings[3];
        this.genderIcon.setTag(null);
        this.addressText = (TextView) bindings[4];
        this.addressText.setTag(null);
        this.titleBar = (CenteredTitleBar) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; executeBindings() tests it together with the userInfo bit 0x1 as mask
            // 0x3.
            dirtyFlags = 0x2l;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 32 is the only variable this binding accepts; any other id returns false.
        if (32 == variableId) {
            setUserInfo((UserOtherInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUserInfo(@Nullable UserOtherInfo userInfo) {
        this.userInfo = userInfo;
        synchronized (this) {
            // 0x1 is the userInfo bit; together with 0x2 it forms the 0x3 mask that
            // executeBindings tests.
            dirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(32);
        // The rebind runs later, so several setUserInfo calls before it collapse into one pass
        // that uses the last value.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot-and-clear under the lock, so a setter call during binding leads to a fresh
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserOtherInfo userInfo = this.userInfo;
        java.lang.String userInfoAvatar = null;
        java.lang.String userInfoNickname;
        java.lang.String javaLangStringUserInfoAgeUserInfoAddress;
        Drawable genderIconDrawable;
        // 0x3 covers both a userInfo change and a full rebind; otherwise the header views are not
        // touched.
        if ((dirtyFlags & 0x3l) != 0) {
            int userInfoGender;
            java.lang.String userInfoAddress;
            java.lang.String javaLangStringUserInfoAge;
            if (userInfo != null) {
                // read userInfo.gender
                userInfoGender = userInfo.getGender();
                // read userInfo.avatar
                userInfoAvatar = userInfo.getAvatar();
                // read userInfo.address
                userInfoAddress = userInfo.getAddress();
                // read userInfo.nickname
                userInfoNickname = userInfo.getNickname();
                // read userInfo.age
                javaLangStringUserInfoAge = userInfo.getAge();
            } else {
                // With no userInfo, gender falls to 0, which picks the woman icon below, and the
                // age-address text becomes "null  null".
                javaLangStringUserInfoAge = null;
                userInfoAvatar = null;
                userInfoAddress = null;
                userInfoNickname = null;
                userInfoGender = 0;
            }

            // read userInfo.gender == 1
            boolean userInfoGender1 = (userInfoGender) == (1);
            // Age and address are joined with two spaces. Example: age "2" and address "X" give "2
            // X".
            java.lang.String javaLangStringUserInfoAgeCopy1 = javaLangStringUserInfoAge + "  ";
            // Gender 1 sets 0x8, and any other gender sets 0x4.
            if ((dirtyFlags & 0x3l) != 0) {
                if (userInfoGender1) {
                    dirtyFlags |= 0x8l;
                } else {
                    dirtyFlags |= 0x4l;
                }
            }

            javaLangStringUserInfoAgeUserInfoAddress = javaLangStringUserInfoAgeCopy1 + userInfoAddress;

            // Only gender 1 chooses person_man; every other value, including the 0 used for a
            // missing userInfo, chooses person_woman.
            genderIconDrawable = userInfoGender1
                    ? getDrawableFromResource(this.genderIcon, R.drawable.person_man)
                    : getDrawableFromResource(this.genderIcon, R.drawable.person_woman);
        } else {
            genderIconDrawable = null;
            javaLangStringUserInfoAgeUserInfoAddress = null;
            userInfoNickname = null;
        }

        // All four header views are rewritten together under the same mask that guarded the reads
        // above.
        if ((dirtyFlags & 0x3l) != 0) {
            // The avatar goes through ImageBindingAdapter.loadCircleAvatar; when userInfo is null
            // the value is null.
            ImageBindingAdapter.loadCircleAvatar(this.avatarImage, userInfoAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, userInfoNickname);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.genderIcon, genderIconDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, javaLangStringUserInfoAgeUserInfoAddress);
        }
    }
}
