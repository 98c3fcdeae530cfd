/*
 * Fills a user profile screen from one AccountInfo: a circular avatar plus sub-text rows for
 * nickname, display id, mobile, Alipay account, gender, birthday, address and a badge.
 * setAccountInfo stores the object, sets bit 0x1 in a lock-guarded dirty mask and requests a
 * rebind. When 0x1 or the full-refresh bit 0x2 is set, executeBindings copies the fields out and
 * replaces null alipay, address and mobile with empty strings. It then maps the integer gender to
 * a label and writes every row at once. A null AccountInfo leaves every copied value at its
 * default.
 */
package com.obnotra.youchong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obnotra.youchong.R;
import com.obnotra.youchong.common.adapter.ImageBindingAdapter;
import com.obnotra.youchong.common.adapter.SubTextBindingAdapter;
import com.obnotra.youchong.common.model.AccountInfo;

import ezy.ui.veiw.SubTextView;
import ezy.ui.widget.CenteredTitleBar;

public class UserProfileBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 10 to 12 (title bar, avatar row, arrow) are resolved by view id; slots 0 to 9 are
     * located through binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView arrowView;
    @NonNull
    public final SubTextView dogerBadge;
    @NonNull
    public final RelativeLayout avatarRow;
    @NonNull
    public final SubTextView alipayView;
    @NonNull
    public final SubTextView mobileView;
    @NonNull
    public final SubTextView birthdayView;
    @NonNull
    public final SubTextView addressView;
    @NonNull
    public final SubTextView genderView;
    @NonNull
    public final SubTextView nicknameView;
    @NonNull
    public final SubTextView displayIdView;
    /**
     * Bits: 0x1 account info, 0x2 full refresh; every update tests the combined mask 0x3, so any
     * change rewrites every row.
     */
    private long dirtyFlags = -1L;
    private AccountInfo accountInfo;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView avatarView;
    @NonNull
    public final CenteredTitleBar titleBar;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.btn_avatar, 11);
        sViewsWithIds.put(R.id.arrow, 12);
    }

    public UserProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        arrowView = (ImageView) bindings[12];
        dogerBadge = (SubTextView) bindings[9];
        dogerBadge.setTag(null);
        avatarRow = (RelativeLayout) bindings[11];
        alipayView = (SubTextView) bindings[5];
        alipayView.setTag(null);
        mobileView = (SubTextView) bindings[4];
        mobileView.setTag(null);
        birthdayView = (SubTextView) bindings[7];
        birthdayView.setTag(null);
        addressView = (SubTextView) bindings[8];
        addressView.setTag(null);
        genderView = (SubTextView) bindings[6];
        genderView.setTag(null);
        nicknameView = (SubTextView) bindings[2];
        nicknameView.setTag(null);
        displayIdView = (SubTextView) bindings[3];
        displayIdView.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        avatarView = (ImageView) bindings[1];
        avatarView.setTag(null);
        titleBar = (CenteredTitleBar) bindings[10];
        setRootTag(root);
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Unknown ids return false; a value that is not an AccountInfo fails the cast.
        if (32 == variableId) {
            setAccountInfo((com.obnotra.youchong.common.model.AccountInfo) value);
        } else {
            return false;
        }
        return true;
    }

    @Nullable
    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(@Nullable AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
        synchronized (this) {
            // No listener is registered on the object, so later edits to its fields reach the
            // views only through another setAccountInfo call.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0), so there is no field
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock so a setter running during this pass marks the field
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Locals start at null, 0 or false. If accountInfo is null they keep those values, so
        // gender is 0, both badge flags are false, and string rows get null, except the three
        // null-checked ones, which get an empty string.
        AccountInfo accountInfo = this.accountInfo;
        int accountInfoGenderAccountInfoInt11 = 0;
        java.lang.String accountInfoAlipay = null;
        int accountInfoIsDogerViewVISIBLEViewGONE = 0;
        java.lang.String accountInfoDogerBadgeString = null;
        java.lang.String accountInfoAvatar = null;
        java.lang.String accountInfoAddress = null;
        java.lang.String accountInfoDisplayId = null;
        java.lang.String accountInfoBirthday = null;
        java.lang.String accountInfoNickname = null;
        java.lang.String accountInfoGenderJavaLangObjectNullMobile = null;
        java.lang.String accountInfoGenderAccountInfoInt1GenderString = null;
        boolean accountInfoGenderEqualsJavaLangObjectNull = false;
        boolean accountInfoAlipayEqualsJavaLangObjectNull = false;
        boolean accountInfoCanAuthDoger = false;
        boolean accountInfoIsDoger = false;
        boolean accountInfoGenderAccountInfoInt1 = false;
        boolean accountInfoAddressJavaLangObjectNull = false;
        java.lang.String accountInfoGenderString = null;
        boolean accountInfoGenderAccountInfoInt1AccountInfoGenderInt1String = false;
        if ((dirtyFlags & 0x3L) != 0) {
            if (accountInfo != null) {
        accountInfoGenderAccountInfoInt11=accountInfo.gender;
        accountInfoAlipay=accountInfo.alipay;
        accountInfoAvatar=accountInfo.avatar;
                accountInfoAddress = accountInfo.address;
                accountInfoDisplayId = accountInfo.displayId;
                accountInfoBirthday = accountInfo.birthday;
                accountInfoNickname = accountInfo.nickname;
                accountInfoGenderJavaLangObjectNullMobile = accountInfo.mobile;
                accountInfoIsDoger = accountInfo.isAuthDoger;
                accountInfoCanAuthDoger = accountInfo.canAuthDoger;
        }
            // Bits from 0x4 upward are set only in this local copy to record branch outcomes; 0x10
            // is the only one read later, to decide whether to test for gender 2.
            if((dirtyFlags&0x3L)!=0){
        if(accountInfoIsDoger){
        dirtyFlags|=0x200L;
        }else{
        dirtyFlags|=0x100L;
        }
        }
            if((dirtyFlags&0x3L)!=0){
        if(accountInfoCanAuthDoger){
        dirtyFlags|=0x2000L;
        }else{
        dirtyFlags|=0x1000L;
        }
        }
        // Gender 1 selects the first literal below; any other value takes the 0x10 branch, where 2
        // selects a second literal and anything else a third.
        if(accountInfoGenderAccountInfoInt11==1)
        {
            accountInfoGenderAccountInfoInt1AccountInfoGenderInt1String = true;
        }
        if((dirtyFlags&0x3L)!=0){
        // Null checks are recorded here and the empty-string replacement happens later under the
        // same 0x3 gate; birthday, nickname and display id are not checked and can reach the
        // adapter as null.
        if(accountInfoAlipay==null){
        accountInfoAlipayEqualsJavaLangObjectNull=true;
        }
        }
        if((dirtyFlags&0x3L)!=0){
        if(accountInfoAddress==null){
        accountInfoAddressJavaLangObjectNull=true;
        }
        }
        if((dirtyFlags&0x3L)!=0){
        if(accountInfoGenderJavaLangObjectNullMobile==null){
        accountInfoGenderEqualsJavaLangObjectNull=true;
        }
        }
        if(accountInfoIsDoger){
        accountInfoDogerBadgeString="";
        }else{
        accountInfoDogerBadgeString="";
        }
        // The badge's visibility follows canAuthDoger rather than isAuthDoger: VISIBLE when true,
        // GONE otherwise.
        if(accountInfoCanAuthDoger){
        accountInfoIsDogerViewVISIBLEViewGONE=View.VISIBLE;
        }else{
        accountInfoIsDogerViewVISIBLEViewGONE=View.GONE;
        }
        if((dirtyFlags&0x3L)!=0){
        if(accountInfoGenderAccountInfoInt1AccountInfoGenderInt1String){
        dirtyFlags|=0x20L;
        }else{
        dirtyFlags|=0x10L;
        }
        }
            if((dirtyFlags&0x3L)!=0){
        if(accountInfoAlipayEqualsJavaLangObjectNull){
        dirtyFlags|=0x8000L;
        }else{
        dirtyFlags|=0x4000L;
        }
        }
            if((dirtyFlags&0x3L)!=0){
        if(accountInfoAddressJavaLangObjectNull){
        dirtyFlags|=0x800L;
        }else{
        dirtyFlags|=0x400L;
        }
        }
            if((dirtyFlags&0x3L)!=0){
        if(accountInfoGenderEqualsJavaLangObjectNull){
        dirtyFlags|=0x8L;
        }else{
        dirtyFlags|=0x4L;
        }
        }
        }
            // Example: a null alipay becomes "", so the Alipay row is written with an empty
            // sub-text rather than null.
            if((dirtyFlags&0x3L)!=0){
        if(accountInfoAlipayEqualsJavaLangObjectNull){
        accountInfoAlipay="";
        }
        if(accountInfoAddressJavaLangObjectNull){
        accountInfoAddress="";
        }
        if(accountInfoGenderEqualsJavaLangObjectNull){
        accountInfoGenderJavaLangObjectNullMobile="";
        }
        }
            if((dirtyFlags&0x10L)!=0){
        // Example: gender 2 yields the second literal; gender 0 or 3 yields the third.
        accountInfoGenderAccountInfoInt1=accountInfoGenderAccountInfoInt11==2;
        if((dirtyFlags&0x10L)!=0){
        if(accountInfoGenderAccountInfoInt1){
        dirtyFlags|=0x80L;
        }else{
        dirtyFlags|=0x40L;
        }
        }
        accountInfoGenderAccountInfoInt1GenderString=accountInfoGenderAccountInfoInt1?"女":":";
        }
            if((dirtyFlags&0x3L)!=0){
        if(accountInfoGenderAccountInfoInt1AccountInfoGenderInt1String){
        accountInfoGenderString="男";
        }else{
        accountInfoGenderString=accountInfoGenderAccountInfoInt1GenderString;
        }
        }
        if((dirtyFlags&0x3L)!=0){
        // Every row is written together; the avatar URL goes to loadCircleAvatar unchanged, and is
        // null when accountInfo is null.
        this.dogerBadge.setVisibility(accountInfoIsDogerViewVISIBLEViewGONE);
            SubTextBindingAdapter.bindSubText(this.dogerBadge,accountInfoDogerBadgeString);
            SubTextBindingAdapter.bindSubText(this.alipayView,accountInfoAlipay);
            SubTextBindingAdapter.bindSubText(this.mobileView,accountInfoGenderJavaLangObjectNullMobile);
            SubTextBindingAdapter.bindSubText(this.birthdayView,accountInfoBirthday);
            SubTextBindingAdapter.bindSubText(this.addressView,accountInfoAddress);
            SubTextBindingAdapter.bindSubText(this.genderView,accountInfoGenderString);
            SubTextBindingAdapter.bindSubText(this.nicknameView,accountInfoNickname);
            SubTextBindingAdapter.bindSubText(this.displayIdView,accountInfoDisplayId);
            ImageBindingAdapter.loadCircleAvatar(this.avatarView,accountInfoAvatar);
            }
        }
        }
