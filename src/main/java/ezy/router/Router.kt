package ezy.router

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/**
 * Opens the app's screens by route. A route such as "user/login" becomes the Uri
 * "<scheme>://user/login" (scheme from [init]; a Uri with an [addScheme] scheme is moved to it).
 * Each activity declares its routes with a VIEW/DEFAULT intent-filter on that scheme in the
 * manifest, and may list named interceptors in its meta-data "interceptors" (comma-separated).
 * Global interceptors see every navigation first, before the route is resolved.
 */
object Router {

    private var scheme = ""
    private val schemes = HashSet<String>()
    private val interceptors = ArrayList<Interceptor>()
    private val named = HashMap<String, Interceptor>()

    fun init(scheme: String) {
        this.scheme = scheme
        schemes += scheme
    }

    fun addScheme(scheme: String) {
        schemes += scheme
    }

    fun addInterceptor(interceptor: Interceptor) {
        interceptors += interceptor
    }

    fun addNamedInterceptor(name: String, interceptor: Interceptor) {
        named[name] = interceptor
    }

    /** A navigation to [route]: a route path, a Uri on one of the schemes, or any other url. */
    fun of(route: String) = Request(toUri(route))

    private fun toUri(route: String): Uri {
        val uri = Uri.parse(route)
        return when (uri.scheme) {
            null -> Uri.parse(scheme + "://" + route.trimStart('/'))
            in schemes -> uri.buildUpon().scheme(scheme).build()
            else -> uri
        }
    }

    internal fun navigate(request: Request): Boolean {
        if (interceptors.any { it.intercept(request) }) return true
        val context = request.context
        val uri = request.uri
        val intent = Intent(Intent.ACTION_VIEW, uri).setPackage(context.packageName)
        val info = context.packageManager.resolveActivity(intent, PackageManager.GET_META_DATA)?.activityInfo
                ?: return false
        val names = info.metaData?.getString("interceptors")?.split(',').orEmpty()
        if (names.any { named[it.trim()]?.intercept(request) == true }) return true

        intent.setClassName(info.packageName, info.name)
        if (uri.isHierarchical) uri.queryParameterNames.forEach { intent.putExtra(it, uri.getQueryParameter(it)) }
        intent.putExtras(request.extras).addFlags(request.flags)
        if (context is Activity) {
            if (request.requestCode >= 0) context.startActivityForResult(intent, request.requestCode)
            else context.startActivity(intent)
            if (request.enterAnim != 0 || request.exitAnim != 0) {
                context.overridePendingTransition(request.enterAnim, request.exitAnim)
            }
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        return true
    }
}
