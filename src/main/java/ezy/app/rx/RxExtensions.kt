/*
 * Extensions that deliver Observable items on the Android main thread and turn errors into empty
 * completion via EmptyOnError.
 */
package ezy.app.rx

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleOwner
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

fun <T: Any> Observable<T>.observeOnMainSafely(): Observable<T> = this.observeOn(AndroidSchedulers.mainThread()).onErrorResumeNext(EmptyOnError)

/**
 * Unlike observeOnMainSafely, the result is bound to a lifecycle.
 */
fun <T : Any> Observable<T>.autoDispose(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event = Lifecycle.Event.ON_DESTROY): ObservableSubscribeProxy<T> {
    // The subscription is disposed when the owner reaches this event, ON_DESTROY by default.
    val lifecycle = AndroidLifecycleScopeProvider.from(lifecycleOwner, event)

    // The error handler comes after observeOn, so subscribers never receive onError.
    return this.observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(EmptyOnError)
            .`as`(AutoDispose.autoDisposable(lifecycle))
}
