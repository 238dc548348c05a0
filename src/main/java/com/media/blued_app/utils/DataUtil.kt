/*
 * Shortens digit-only count strings for display and returns other text unchanged.
 */
package com.media.blued_app.utils

import android.text.TextUtils
import java.text.DecimalFormat

object DataUtil {
    val decimalFormat = DecimalFormat("###0.##")

    /**
     * 将数字字符串格式化为带 k / w 单位的简写，非数字原样返回
     */
    fun formatCount(countStr: String?): String {
        return when {
            countStr.isNullOrEmpty() || !TextUtils.isDigitsOnly(countStr) -> {
                countStr ?: ""
            }
            else -> {
                // A digit string larger than Int.MAX_VALUE makes toInt throw.
                val count = countStr.toInt()
                when {
                    count < 1000 -> count.toString()
                    // 1234 gives "1.23k" and 12345 gives "1.23w", with at most two decimals and
                    // trailing zeros dropped.
                    count in 1000..9999 -> decimalFormat.format(count / 1000F) + "k"
                    else -> decimalFormat.format(count / 10_000F) + "w"
                }
            }
        }
    }
}
