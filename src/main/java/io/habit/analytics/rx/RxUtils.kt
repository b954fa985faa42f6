/*
 * Helpers for RxJava and coroutines: error-logging callbacks, one-time initialisation of a
 * nullable property, and adding optional disposables. errorHandler also maps each failure to a
 * HabitStatusCodes value and passes it to SDK.statusHandler, if that is set.
 */
package io.habit.analytics.rx

import io.habit.analytics.HabitStatusCodes
import io.habit.analytics.SDK
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.net.UnknownHostException
import kotlin.reflect.KMutableProperty0
import retrofit2.HttpException
import timber.log.Timber

fun rxerr(s: String, block: ((Throwable) -> Unit)? = null): (e: Throwable) -> Unit {
    return { e: Throwable ->
        if (e is UnknownHostException) {
            Timber.e("$s, ${e.message}")
        } else {
            Timber.e(e, s)
        }
        block?.invoke(e)
    }
}

fun <R> rxinit(prop: KMutableProperty0<R?>, block: () -> Observable<R>): Observable<R> {
    return when (val newValue = prop.get()) {
        // The property is set on each emitted item, so later calls return it without calling
        // block. If block errors or emits nothing, the property stays null.
        null -> block().doOnNext { prop.set(it) }
        else -> Observable.just(newValue)
    }
}

suspend fun <R> coinit(prop: KMutableProperty0<R?>, block: suspend () -> R): R {
    return when (val newValue = prop.get()) {
        null -> block().also { prop.set(it) }
        else -> newValue
    }
}

operator fun CompositeDisposable.plusAssign(subscribe: Disposable?) {
    subscribe?.let(::add)
}

fun errorHandler(msg: String? = null) : (Throwable) -> Unit = { throwable ->
    msg?.run { Timber.e(throwable, msg) } ?: Timber.e(throwable)
    when (throwable) {
        is HttpException -> {
            // For example, 401 gives UNAUTHORIZED, 302 gives REDIRECTION, and both 404 and 500
            // fall through to SERVER_ERROR.
            when (throwable.code()) {
                401 -> SDK.statusHandler?.invoke(HabitStatusCodes.UNAUTHORIZED)
                in 300..399 -> SDK.statusHandler?.invoke(HabitStatusCodes.REDIRECTION)
                else -> SDK.statusHandler?.invoke(HabitStatusCodes.SERVER_ERROR)
            }
        }
        else -> SDK.statusHandler?.invoke(HabitStatusCodes.CLIENT_ERROR)
    }
}
