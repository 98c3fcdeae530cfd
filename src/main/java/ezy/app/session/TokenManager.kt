/*
 * Keeps the current token in memory, saves it through a TokenStore and reports changes to a
 * TokenCallback. Until setup is called, the null-safe calls skip storing and callbacks. Login
 * state depends only on whether the token carries an access token.
 */
package ezy.app.session

import ezy.app.data.Token

/**
 * Token管理器
 */

object TokenManager {

    var token: Token? = null
        private set
    private var store: TokenStore? = null
    private var callback: TokenCallback? = null

    fun isLoggedIn(): Boolean {
        return token?.accessToken != null
    }

    fun isLoggedOut(): Boolean {
        return token?.accessToken == null
    }


    fun setup(store: TokenStore, callback: TokenCallback) {
        this.store = store
        this.callback = callback
    }

    fun loadToken() {
        applyToken(store?.getToken())
    }

    fun applyToken(token: Token?) {
        storeToken(token)
        // A token without an access token reports a logout, any other state 1.
        if (isLoggedOut()) {
            callback?.onLoggedOut()
        } else {
            callback?.onStateChanged(1)
        }
    }

    /**
     * Always reports state 2, without checking the access token.
     */
    fun updateToken(tk: Token) {
        storeToken(tk)
        callback?.onStateChanged(2)
    }


    /**
     * Replaces the token with a default Token rather than null, so the store still saves it.
     */
    fun clearToken() {
        storeToken(Token())
        callback?.onCleared()
    }

    /**
     * A null token is not saved but still replaces the in-memory token, which makes isLoggedOut
     * true.
     */
    private fun storeToken(token: Token?) {
        if (token != null) {
            store?.saveToken(token)
        }
        this.token = token
    }


    interface TokenStore {
        fun getToken(): Token

        fun saveToken(token: Token)
    }


    interface TokenCallback {
        /**
         * 状态改变
         * @param state 状态
         */
        fun onStateChanged(state: Int)

        /**
         * 已经注销
         */
        fun onLoggedOut()

        /**
         * 已经清除
         */
        fun onCleared()
    }

}
