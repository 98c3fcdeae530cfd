/*
 * Error handler for onErrorResumeNext: prints the stack trace, then completes with no items.
 */
package ezy.app.rx

import io.reactivex.Observable
import io.reactivex.functions.Function

object EmptyOnError : Function<Throwable, Observable<Nothing>> {
    override fun apply(t: Throwable): Observable<Nothing> {
        t.printStackTrace()
        return Observable.empty()
    }
}
