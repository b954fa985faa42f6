/*
 * Logs each stage of a Completable subscription at debug level with an optional label, and sends
 * errors through rxerr so that missing-host failures log only their message.
 */
package io.habit.analytics.rx

import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable
import timber.log.Timber

class LogCompletableObserver @JvmOverloads constructor(
        private val label: String = ""
): CompletableObserver {
    override fun onSubscribe(d: Disposable) {
        Timber.d("onSubscribe $label")
    }

    override fun onComplete() {
        Timber.d("onComplete $label")
    }

    override fun onError(e: Throwable) {
        rxerr("onError $label").invoke(e)
    }
}
