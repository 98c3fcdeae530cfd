package ezy.app.rx

import android.arch.lifecycle.LifecycleOwner
import com.uber.autodispose.ObservableSubscribeProxy
import io.reactivex.Observable

/**
 * Delivers on the main thread, turns errors into completion, and disposes the subscription when
 * [owner] (an activity or fragment) is destroyed.
 */
fun <T : Any> Observable<T>.lifecycle(owner: LifecycleOwner): ObservableSubscribeProxy<T> = autoDispose(owner)

/** Same as [lifecycle] with an owner: disposed at ON_DESTROY. */
fun <T : Any> Observable<T>.autoDisposeDefault(owner: LifecycleOwner): ObservableSubscribeProxy<T> = autoDispose(owner)
