/*
 * Decides whether a time divider comes before a message. It does when there is no usable previous
 * time, when the day differs in the default time zone, or when at least five minutes have passed.
 */
package com.talrorel.core.common.chat.format

import java.util.Calendar
import java.util.Date

object LDChatTimeRules {
    const val MESSAGE_DIVIDER_THRESHOLD_MS = 5 * 60 * 1000L

    fun shouldShowMessageDivider(
        previousCreatedAt: Long?,
        currentCreatedAt: Long,
    ): Boolean {
        if (currentCreatedAt <= 0L) {
            return false
        }
        if (previousCreatedAt == null || previousCreatedAt <= 0L) {
            return true
        }

        val currentCalendar = Calendar.getInstance().apply { time = Date(currentCreatedAt) }
        val previousCalendar = Calendar.getInstance().apply { time = Date(previousCreatedAt) }

        // For example, 23:58 followed by 00:01 the next day gets a divider, while 10:00 followed
        // by 10:04 on the same day does not.
        return currentCalendar.get(Calendar.YEAR) != previousCalendar.get(Calendar.YEAR) ||
            currentCalendar.get(Calendar.DAY_OF_YEAR) != previousCalendar.get(Calendar.DAY_OF_YEAR) ||
            currentCreatedAt - previousCreatedAt >= MESSAGE_DIVIDER_THRESHOLD_MS
    }
}
