/*
 * Stand-in for NetEase NIM UIKit (com.netease.nim.uikit), which no registry serves.
 */
package com.netease.nim.uikit.api.model.user;

import com.netease.nimlib.sdk.uinfo.UserInfoProvider.UserInfo;

/** Gives the name and avatar shown for an IM account. */
public interface IUserInfoProvider<T extends UserInfo> {
    T getUserInfo(String account);
}
