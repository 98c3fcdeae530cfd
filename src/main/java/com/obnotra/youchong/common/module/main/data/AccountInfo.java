/*
 * Plain data holder with public fields and no methods; callers read and assign the fields
 * directly, and each field keeps its Java default (null, 0 or false) until it is set.
 */
package com.obnotra.youchong.common.module.main.data;

public class AccountInfo {
    public String uid;
    public String token;
    public String mobile;
    public String avatar;
    public String nickname;
    public int gender;
    public String birthday;
    public boolean isAuthDoger;
    public String alipay;
    public String address;
    public String displayId;
    public String inviteCode;
    public String totalDistance;
    public String payExceptionUrl;

    public String im_account;
    public String im_token;
}
