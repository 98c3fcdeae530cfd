package ezy.router

/** module.* entry: `Navigator.navigate(url).exec(ctx)` is `Router.of(url).go(ctx)`. */
object Navigator {
    fun navigate(url: String) = Router.of(url)
}
