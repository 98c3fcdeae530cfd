package ezy.app.rx

import io.reactivex.Observable

/**
 * Event bus of the app's screens. It shares EventBus's subject, so an event posted through
 * either one reaches the subscribers of both.
 */
object RxBus {

    fun post(event: Any) = EventBus.post(event)

    /** Events of [type] (and its subclasses) posted from now on. */
    fun <T : Any> of(type: Class<T>): Observable<T> = EventBus.eventsOf(type)

    inline fun <reified T : Any> of(): Observable<T> = of(T::class.java)
}
