package ezy.router

/** Looks at a navigation before it starts an activity. */
interface Interceptor {
    /** Returns true to stop the navigation (the interceptor has dealt with it). */
    fun intercept(request: Request): Boolean
}
