/*
 * Turns a message timestamp in epoch milliseconds into a short Chinese relative label for chat
 * lists, switching to a calendar date once the message is three or more days old.
 */
package com.media.blued_app.im

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** IM 模块本地时间文案。 */
internal object ImChatTimeFormatter {
    fun formatRelative(time: Long, now: Long = System.currentTimeMillis()): String {
        if (time <= 0L) return ""
        // Future times clamp to zero, so clock skew shows 1分钟前; a 90 minute gap gives 5400000 /
        // 3600000 = 1, so 1小时前.
        val diff = (now - time).coerceAtLeast(0L)
        return when {
            diff < 60 * 60 * 1000L -> "${(diff / (60 * 1000L)).toInt().coerceAtLeast(1)}分钟前"
            diff < 24 * 60 * 60 * 1000L -> "${(diff / (60 * 60 * 1000L)).toInt().coerceAtLeast(1)}小时前"
            diff < 2 * 24 * 60 * 60 * 1000L -> "昨天"
            diff < 3 * 24 * 60 * 60 * 1000L -> "前天"
            else -> SimpleDateFormat("yyyy/M/d", Locale.getDefault()).format(Date(time))
        }
    }
}
