/*
 * Binds an account screen. A vip flag toggles a badge, an AccountInfo fills the avatar, nickname
 * and a prefixed uid, and showOrder toggles one text view, while eight views get fixed route
 * strings through bindLink. The setters set bits 0x1 (vip), 0x2 (accountInfo) and 0x4 (showOrder)
 * and request a rebind, and invalidateAll sets 0x8. executeBindings snapshots the bits, computes
 * values under combined masks, and then writes each group of views only when one of its bits is
 * set. The title bar, refresh layout, pet list and one frame are found by id and exposed for
 * callers to drive directly.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obnotra.youchong.R;

public class MineBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids map to slots 13 to 16, after slots 1 to 12 used by the bound views. That is
        // why the array is built with a count of 17.
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.btn_message, 14);
        sViewsWithIds.put(R.id.refresh, 15);
        sViewsWithIds.put(R.id.list_pet, 16);
    }
    @NonNull
    public final android.widget.TextView replaceOrderText;
    @NonNull
    public final android.widget.FrameLayout headerContainer;
    @NonNull
    public final android.widget.TextView onlineServiceText;
    @NonNull
    public final android.widget.TextView walkRecordText;
    @NonNull
    public final android.widget.TextView settingText;
    @NonNull
    public final android.support.v7.widget.RecyclerView petList;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView vipBadge;
    @NonNull
    private final android.widget.LinearLayout userInfoLayout;
    @NonNull
    private final android.widget.ImageView avatarView;
    @NonNull
    private final android.widget.TextView nicknameText;
    @NonNull
    private final android.widget.TextView uidText;
    @NonNull
    private final android.widget.TextView balanceText;
    @NonNull
    private final android.widget.TextView coinText;
    @NonNull
    private final android.widget.TextView hatchingText;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final ezy.ui.widget.CenteredTitleBar titleBar;
    /**
     * Starts as all ones, so any check made before the constructor's invalidateAll sees pending
     * work.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private boolean vip;
    @Nullable
    private com.obnotra.youchong.common.model.AccountInfo accountInfo;
    @Nullable
    private boolean showOrder;

    public MineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.replaceOrderText = (android.widget.TextView) bindings[6];
        this.replaceOrderText.setTag(null);
        // Slot 14 holds the view registered under btn_message in the id table. Like the other
        // views found by id, its tag is not cleared.
        this.headerContainer = (android.widget.FrameLayout) bindings[14];
        this.onlineServiceText = (android.widget.TextView) bindings[11];
        this.onlineServiceText.setTag(null);
        this.walkRecordText = (android.widget.TextView) bindings[10];
        this.walkRecordText.setTag(null);
        this.settingText = (android.widget.TextView) bindings[12];
        this.settingText.setTag(null);
        this.petList = (android.support.v7.widget.RecyclerView) bindings[16];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.vipBadge = (android.widget.ImageView) bindings[1];
        this.vipBadge.setTag(null);
        this.userInfoLayout = (android.widget.LinearLayout) bindings[2];
        this.userInfoLayout.setTag(null);
        this.avatarView = (android.widget.ImageView) bindings[3];
        this.avatarView.setTag(null);
        this.nicknameText = (android.widget.TextView) bindings[4];
        this.nicknameText.setTag(null);
        this.uidText = (android.widget.TextView) bindings[5];
        this.uidText.setTag(null);
        this.balanceText = (android.widget.TextView) bindings[7];
        this.balanceText.setTag(null);
        this.coinText = (android.widget.TextView) bindings[8];
        this.coinText.setTag(null);
        this.hatchingText = (android.widget.TextView) bindings[9];
        this.hatchingText.setTag(null);
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[15];
        this.titleBar = (ezy.ui.widget.CenteredTitleBar) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the 0x8 bit rather than OR-ing it in, and every mask checked in executeBindings() includes 0x8,
     * so the next pass rewrites all views and the one-time link bindings.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (61 == variableId) {
            // The cast unboxes, so passing null for id 61 or id 74 throws NullPointerException. A
            // value of the wrong type throws ClassCastException.
            setVip((boolean) variable);
        }
        else if (32 == variableId) {
            setAccountInfo((com.obnotra.youchong.common.model.AccountInfo) variable);
        }
        else if (74 == variableId) {
            setShowOrder((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    public void setAccountInfo(@Nullable com.obnotra.youchong.common.model.AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public void setShowOrder(boolean showOrder) {
        this.showOrder = showOrder;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(74);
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
            // The work is taken and cleared under the lock, so setters that run while the views
            // are being written raise bits for the next pass.
            mDirtyFlags = 0;
        }
        boolean vip = this.vip;
        int stringNicknameVisible = 0;
        com.obnotra.youchong.common.model.AccountInfo accountInfo = this.accountInfo;
        java.lang.String accountInfoAvatar = null;
        java.lang.String accountInfoNickname = null;
        java.lang.String accountInfoUid = null;
        java.lang.String androidStringFormatUid = null;
        boolean showOrder = this.showOrder;
        int replaceOrderTextVisibility = 0;

        // 0xb is 0x8 | 0x2 | 0x1, so this block is entered on a full refresh or when vip or the
        // account changed.
        if ((dirtyFlags & 0xbL) != 0) {
                    // The badge visibility below is computed on every entry to this block, even
                    // for an account-only change. It only reaches the badge under mask 0x9.
                    if((dirtyFlags & 0x9L) != 0) {
                        if(vip) {
                                dirtyFlags |= 0x20L;
                        } else {
                                dirtyFlags |= 0x10L;
                        }
                    }

                        // read vip ? View.VISIBLE : View.GONE
                        stringNicknameVisible = ((vip) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            if((dirtyFlags & 0xaL) != 0) {
                // With a null account, the avatar, nickname and uid all stay null.
                if(accountInfo != null) {
                    // read accountInfo.avatar
                    accountInfoAvatar = accountInfo.avatar;
                    // read accountInfo.nickname
                    accountInfoNickname = accountInfo.nickname;
                    // read accountInfo.uid
                    accountInfoUid = accountInfo.uid;
                }


                // String concatenation turns a null uid into the text "null", so with no account
                // the view shows the fixed prefix followed by "null".
                androidStringFormatUid = ("\u60a0\u5ba0ID\uff1a" + (accountInfoUid));
            }
        }

            // 0xc is 0x8 | 0x4, so this runs on a full refresh or a showOrder change.
            if((dirtyFlags & 0xcL) != 0) {
                        if(showOrder) {
                                dirtyFlags |= 0x80L;
                        } else {
                                dirtyFlags |= 0x40L;
                        }


                        // read showOrder ? View.VISIBLE : View.GONE
                        replaceOrderTextVisibility = ((showOrder) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // Example: setVip(true) and setShowOrder(false) before one pass leave flags 0x5. Then
            // 0x5 & 0xc hides this view and 0x5 & 0x9 shows the badge. Because 0x5 & 0xa and 0x5 &
            // 0x8 are both 0, the account views and the links are left untouched.
            this.replaceOrderText.setVisibility(replaceOrderTextVisibility);
        }
        // Every route is passed as a literal, so nothing in this block depends on the three
        // variables.
        if ((dirtyFlags & 0x8L) != 0) {

            com.obnotra.youchong.common.adapter.ViewBindings.bindLink(this.replaceOrderText, "replace/walkdog/order");
            com.obnotra.youchong.common.adapter.ViewBindings.bindLink(this.onlineServiceText, "online/service");
            com.obnotra.youchong.common.adapter.ViewBindings.bindLink(this.walkRecordText, "personal/walk/record");
            com.obnotra.youchong.common.adapter.ViewBindings.bindLink(this.settingText, "mine/setting");
            com.obnotra.youchong.common.adapter.ViewBindings.bindLink(this.userInfoLayout, "user/info");
            com.obnotra.youchong.common.adapter.ViewBindings.bindLink(this.balanceText, "my/balance");
            com.obnotra.youchong.common.adapter.ViewBindings.bindLink(this.coinText, "my/pet/coin");
            com.obnotra.youchong.common.adapter.ViewBindings.bindLink(this.hatchingText, "pet/egg/hatching");
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.vipBadge.setVisibility(stringNicknameVisible);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // All three account views are written together on any account change, so a new
            // AccountInfo replaces all of them even if only one field differs.
            com.obnotra.youchong.common.adapter.ImageBindingAdapter.loadCircleAvatar(this.avatarView, accountInfoAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, accountInfoNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.uidText, androidStringFormatUid);
        }
    }
}
