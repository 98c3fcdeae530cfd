package ezy.router.core

import ezy.router.Request

/** module.* entry: the same as ezy.router.Router. */
object Router {
    fun build(route: String): Request = ezy.router.Router.build(route)
}
