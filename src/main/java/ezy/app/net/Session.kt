package ezy.app.net

import ezy.app.data.Token
import ezy.app.session.TokenManager

/**
 * The app's login session. The token itself lives in TokenManager (so `Session.isLoggedIn()` and
 * `TokenManager.isLoggedIn()` always agree); Session adds the app's store and callbacks on top.
 */
object Session {

    /** Where the token is kept between runs. */
    interface TokenStore {
        fun read(): Token
        fun save(token: Token)
    }

    interface Callback {
        /** A token was taken on: 1 when resumed from a checked token, 2 on login. */
        fun onAuthorised(type: Int)

        /** A stored token was found at start and has to be checked again. */
        fun onExpired()

        /** The session ended (logout). */
        fun onUnauthorised()
    }

    private var callback: Callback? = null

    /** Set while reading the stored token, which is taken on without telling the app. */
    private var quiet = false

    val token: Token? get() = TokenManager.token

    fun isLoggedIn(): Boolean = TokenManager.isLoggedIn()

    fun init(store: TokenStore, callback: Callback) {
        this.callback = callback
        TokenManager.setup(object : TokenManager.TokenStore {
            override fun getToken() = store.read()
            override fun saveToken(token: Token) = store.save(token)
        }, object : TokenManager.TokenCallback {
            override fun onStateChanged(state: Int) {
                if (!quiet) callback.onAuthorised(state)
            }
            override fun onLoggedOut() = callback.onUnauthorised()
            override fun onCleared() = callback.onUnauthorised()
        })
    }

    /** Clears the stored token; the app hears onUnauthorised. */
    fun logout() = TokenManager.clearToken()

    /**
     * Takes the stored token into use so requests carry it, then asks the app to check it
     * (onExpired); nothing happens when nothing is stored.
     */
    fun resume() {
        quiet = true
        try {
            TokenManager.loadToken()
        } finally {
            quiet = false
        }
        if (isLoggedIn()) callback?.onExpired()
    }

    /** Takes on a checked token and stores it; the app hears onAuthorised(1). */
    fun resume(token: Token) = TokenManager.applyToken(token)
}
