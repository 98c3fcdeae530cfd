/*
 * Same as EmptyOnError: logs the throwable's stack trace and completes the stream empty.
 */
package ezy.app.rx

import io.reactivex.Observable
import io.reactivex.functions.Function

object EmptyOnErrorAlt : Function<Throwable, Observable<Nothing>> {
    override fun apply(it: Throwable): Observable<Nothing> {
        it.printStackTrace()
        return Observable.empty()
    }
}
