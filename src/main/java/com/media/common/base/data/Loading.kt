package com.media.common.base.data

/**
 * One loading state of a BaseViewModel: shown or hidden, as the page's loading view or as a
 * dialog, with its message.
 */
class Loading {
    @JvmField
    var isShow: Boolean = false

    @JvmField
    var isDialog: Boolean = false

    @JvmField
    var message: String? = null
}
