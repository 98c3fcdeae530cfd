package ezy.router.request

import ezy.router.Request
import ezy.router.Router

/** module.* entry: `RouteRequest.of(url).navigate(ctx)` is `Router.of(url).go(ctx)`. */
object RouteRequest {
    fun of(url: String): Request = Router.of(url)
}
