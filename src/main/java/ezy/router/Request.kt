package ezy.router

import android.content.Context
import android.net.Uri
import android.os.Bundle

/**
 * One navigation to [uri]: made by Router.of(route), filled in by the calls below and run by
 * [go]. Interceptors receive it while it runs, with [context] set.
 */
class Request internal constructor(val uri: Uri) {

    /** The context passed to [go]. */
    lateinit var context: Context
        private set

    internal val extras = Bundle()
    internal var flags = 0
    internal var requestCode = -1
    internal var enterAnim = 0
    internal var exitAnim = 0

    /** Adds intent extras; they win over query parameters of the same name. */
    fun extras(block: Bundle.() -> Unit) = apply { extras.block() }

    /** Starts for a result when [go] is given an Activity. */
    fun requestCode(code: Int) = apply { requestCode = code }

    /** Adds intent flags. */
    fun flags(flags: Int) = apply { this.flags = this.flags or flags }

    /** Activity animations applied after the start when [go] is given an Activity. */
    fun transition(enter: Int, exit: Int) = apply { enterAnim = enter; exitAnim = exit }

    /** Runs the navigation; false when nothing handled the route. */
    fun go(context: Context): Boolean {
        this.context = context
        return Router.navigate(this)
    }
}
