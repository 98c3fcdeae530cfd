package ezy.app.rx

import android.arch.lifecycle.LifecycleOwner
import com.uber.autodispose.ObservableSubscribeProxy
import io.reactivex.Observable

/**
 * Delivers on the main thread, turns errors into completion, and disposes the subscription when
 * [owner] (an activity or fragment) is destroyed.
 */
fun <T : Any> Observable<T>.lifecycle(owner: LifecycleOwner): ObservableSubscribeProxy<T> = autoDispose(owner)

/**
 * For callers without a lifecycle (dialogs): delivers on the main thread and turns errors into
 * completion; the subscription ends with the stream.
 */
fun <T : Any> Observable<T>.lifecycle(): Observable<T> = observeOnMainSafely()

/** Same as [lifecycle] with an owner: disposed at ON_DESTROY. */
fun <T : Any> Observable<T>.autoDisposeDefault(owner: LifecycleOwner): ObservableSubscribeProxy<T> = autoDispose(owner)
