package ezy.app.data

/**
 *
 * Example class extract access token
 *
 */
class Token {

    var accessToken: String? = null

    var refreshToken: String? = null

    /**
     * Zero until a value is assigned.
     */
    var expiresIn: Int = 0
}
