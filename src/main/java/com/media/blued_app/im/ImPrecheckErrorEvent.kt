/*
 * Carries a send-precheck error code with an optional message, IM user id and message type. It
 * also holds an unlock price, which is read from the global system info each time the event is
 * built without one; the companion object turns error codes into trimmed tip strings from that
 * same config.
 */
package com.media.blued_app.im

import com.media.blued_app.GlobalData

/** 发送预检业务错误事件 */
data class ImPrecheckErrorEvent(
    val errorCode: Int,
    val errorMessage: String? = null,
    val imUserId: String = "",
    val msgType: String = "text",
    val unlockPrice: Double = resolveUnlockPrice()
) {
    companion object {
        const val DEFAULT_UNLOCK_PRICE = 15.0

        /**
         * Only codes 2101, 2102 and 2104 map to tips, and any other code gives an empty string.
         */
        fun resolveDialogDesc(code: Int): String {
            val im = GlobalData.systemInfo?.im
            return when (code) {
                2101 -> im?.greetLimitTip?.trim().orEmpty()
                2102 -> im?.greetHardLimitTip?.trim().orEmpty()
                2104 -> im?.continuousUsedTip?.trim().orEmpty()
                else -> ""
            }
        }

        fun resolveUnlockPrice(): Double {
            val price = GlobalData.systemInfo?.im?.unlockPrice
            // A missing, zero or negative price falls back to 15.0, so both null and -1.0 give
            // 15.0.
            return if (price != null && price > 0.0) price else DEFAULT_UNLOCK_PRICE
        }

        fun resolveHardLimitTip(): String {
            return resolveDialogDesc(2102)
        }
    }
}
