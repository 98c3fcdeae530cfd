/*
 * Process-wide bus: post pushes any object through a serialized PublishSubject, and eventsOf
 * filters by class.
 */
package ezy.app.rx

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object EventBus {
    private val publisher = PublishSubject.create<Any>().toSerialized()

    @JvmStatic fun post(event: Any) = publisher.onNext(event)

    fun <T: Any> eventsOf(eventType: Class<T>): Observable<T> {
        return publisher.ofType(eventType)
    }
}
