package ezy.app.data

/**
 *
 * Custom error response
 *
 */
data class Error(val code: Int, var message: String)
