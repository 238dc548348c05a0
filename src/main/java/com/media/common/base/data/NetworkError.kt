package com.media.common.base.data

/**
 * One error state of a BaseViewModel: visible false clears the error; showView picks the page's
 * error view over a toast of the throwable's message.
 */
class NetworkError(
    @JvmField val visible: Boolean,
    @JvmField val showView: Boolean,
    @JvmField val throwable: Throwable?
)
