/*
 * Receives Long values from an RxJava stream; onError and onComplete do nothing, and onNext only
 * copies each value into a local.
 */
package com.media.blued_app.utils

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class RxTimerIntervalObserver : Observer<Long> {

    override fun onSubscribe(disposable: Disposable) {
        throw NullPointerException()

    }

    override fun onError(throwable: Throwable) {}

    override fun onComplete() {}

    override fun onNext(aLong: Long) {
        val next = aLong.toLong()
    }
}
