/*
 * Stand-in for NetEase NIM UIKit (com.netease.nim.uikit), which no registry serves: the chat
 * screens and the IM server are not available here, so login reports a connection failure,
 * opening a chat only says so, and users are known by their account name.
 */
package com.netease.nim.uikit.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.netease.nim.uikit.api.model.user.IUserInfoProvider;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider.UserInfo;

public final class NimUIKit {
    private static final IUserInfoProvider<UserInfo> sUserInfoProvider = account -> new UserInfo() {
        @Override
        public String getAccount() { return account; }

        @Override
        public String getName() { return account; }

        @Override
        public String getAvatar() { return null; }
    };

    private NimUIKit() { }

    /** Logs in to IM; answers later on the main thread with onFailed(RES_ECONNECTION). */
    public static void login(LoginInfo loginInfo, RequestCallback<LoginInfo> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailed(ResponseCode.RES_ECONNECTION));
    }

    /** Would open the one-to-one chat with account; shows that chat is unavailable. */
    public static void startP2PSession(Context context, String account) {
        if (context != null) Toast.makeText(context, "聊天暂不可用", Toast.LENGTH_SHORT).show();
    }

    /** Name and avatar of IM accounts: here the account itself as name, no avatar. */
    public static IUserInfoProvider<UserInfo> getUserInfoProvider() { return sUserInfoProvider; }
}
