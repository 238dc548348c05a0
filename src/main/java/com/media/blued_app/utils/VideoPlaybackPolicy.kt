/*
 * Holds small playback-gating helpers: a coin-only check from two config values, a loose truth
 * parser, and the Chinese text shown when a trial ends, where the second variant also offers
 * membership.
 */
package com.media.blued_app.utils

object VideoPlaybackPolicy {

    enum class Mode {
        FULL,
        COIN_TRIAL,
        VIP_TRIAL,
    }

    enum class Replay {
        PAYWALL,
    }

    fun isCoinOnlyOrEnabled(allowPlayVal: String?, coinOpenVal: Int?): Boolean =
        allowPlayVal == "coin_only" || coinOpenVal == 1

    /**
     * 解析常见的"真值"形态：true / "y" / "1" / "true" / 1
     */
    fun isTruthy(value: Any?): Boolean {
        // when compares with equals, so Int 1 matches but Long 1L, "Y" and "TRUE" do not.
        return when (value) {
            true -> true
            "y", "1", "true" -> true
            1 -> true
            else -> false
        }
    }

    fun buildTrialMessage(desc: String?, coinOnly: Boolean): String {
        return if (coinOnly) {
            "试看结束\n${desc}金币购买视频"
        } else {
            "试看结束\n${desc}金币购买视频  开通会员免费看"
        }
    }
}
