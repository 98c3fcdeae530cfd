package ezy.router.ext

import ezy.router.Request
import ezy.router.Router

/** `"route".router()` is `Router.of("route")`. */
fun String.router(): Request = Router.of(this)
