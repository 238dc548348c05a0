/*
 * Holds a current/total pair and derives a percentage, floored to two decimals.
 */
package com.elnevia.m3u8_download

import java.math.BigDecimal

class Progress {

    var current: Long = 0
    var total: Long = 0
    val percent: Double
        get() {
            var p = 0.0
            if (total > 0) {
                val a = BigDecimal((current * 100.0).toString())
                val b = BigDecimal((total * 1).toDouble().toString())
                // With current 1 and total 3, this is 100.0 / 3.0 = 33.33; a total of zero or less
                // gives 0.0.
                p = a.divide(b, 2, BigDecimal.ROUND_FLOOR).toDouble()
            }
            return p
        }

}
