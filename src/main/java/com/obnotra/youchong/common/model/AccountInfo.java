/*
 * Plain holder for a user account: identity, profile, session token, payment and IM fields, all
 * public and filled by whoever builds it.
 */
package com.obnotra.youchong.common.model;

public class AccountInfo {
    public String uid;
    public String displayId;        // 用户 Id (例如在 UI 上显示ID)
    public String avatar;
    public String nickname;
    public int gender;
    public String mobile;
    public String inviteCode;
    public String totalDistance;
    public String token;
    //未完成支付的订单url
    public String payExceptionUrl;
    //生日
    public String birthday;
    //地址
    public String address;
    //是否可以认证铲屎官
    public boolean canAuthDoger;
    //是否是铲屎官
    public boolean isAuthDoger;
    //支付宝账号
    public String alipay;
    //IM账号
    public String im_account;
    //IM token
    public String im_token;

    /**
     * Builds a one-line dump of the fields in declaration order, with string values in single
     * quotes and numbers and flags bare. canAuthDoger is the only field left out, and null strings
     * print as 'null'.
     */
    @Override
    public String toString() {
        return "AccountInfo{" +
                "uid='" + uid + '\'' +
                ", displayId='" + displayId + '\'' +
                ", avatar='" + avatar + '\'' +
                ", nickname='" + nickname + '\'' +
                ", gender=" + gender +
                ", mobile='" + mobile + '\'' +
                ", inviteCode='" + inviteCode + '\'' +
                ", totalDistance='" + totalDistance + '\'' +
                ", token='" + token + '\'' +
                ", payExceptionUrl='" + payExceptionUrl + '\'' +
                ", birthday='" + birthday + '\'' +
                ", address='" + address + '\'' +
                ", isAuthDoger=" + isAuthDoger +
                ", alipay='" + alipay + '\'' +
                ", im_account='" + im_account + '\'' +
                ", im_token='" + im_token + '\'' +
                '}';
    }
}
