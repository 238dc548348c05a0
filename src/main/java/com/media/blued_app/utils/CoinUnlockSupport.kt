/*
 * Holds helpers for coin-priced unlocks. They compare and format amounts as BigDecimal to avoid
 * float rounding, and show toasts that run a follow-up action later on the main thread.
 */
package com.media.blued_app.utils

import android.os.Handler
import android.os.Looper
import com.media.common.base.util.ToastUtil
import java.math.BigDecimal
import java.math.BigInteger

object CoinUnlockSupport {
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Unparseable input comes back unchanged, and null becomes an empty string; "12.500" gives
     * "12.5" and "1E+2" gives "100".
     */
    fun normalizeAmount(value: String?): String {
        // 值为 0 时统一输出 "0"
        return value?.trim()?.toBigDecimalOrNull()
            ?.let { if (it.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else it.stripTrailingZeros() }
            ?.toPlainString() ?: value.orEmpty()
    }

    fun hasEnoughCoins(currentCoins: String?, unlockPrice: Float): Boolean {
        val coin = currentCoins?.trim()?.toBigDecimalOrNull() ?: return false
        // Float.toString keeps the printed digits, so 9.9f compares as 9.9 rather than its binary
        // expansion; a NaN or infinite price returns false.
        val price = unlockPrice.toString().toBigDecimalOrNull() ?: return false
        return coin >= price
    }

    fun hasEnoughBalance(currentBalance: String?, purchaseAmount: String?): Boolean {
        val balance = currentBalance?.trim()?.toBigDecimalOrNull() ?: return false
        val amount = purchaseAmount?.trim()?.toBigDecimalOrNull() ?: return false
        return balance >= amount
    }

    /**
     * Unlike normalizeAmount, a NaN or infinite value throws here.
     */
    fun formatFloat(value: Float): String {
        // 值为 0 时统一输出 "0"
        return value.toString().toBigDecimal()
            .let { if (it.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else it.stripTrailingZeros() }
            .toPlainString()
    }

    /**
     * The returned Runnable lets a caller cancel the action through mainHandler.removeCallbacks
     * before the 3-second delay ends.
     */
    fun showMessageDelayed(message: String, action: () -> Unit): Runnable {
        ToastUtil.toast(message)
        return Runnable {
            action()
        }.also {
            mainHandler.postDelayed(it, 3000L)
        }
    }

    /**
     * This Runnable is not returned, so the action cannot be cancelled.
     */
    fun showInsufficientCoins(action: () -> Unit) {
        ToastUtil.toast("金币不足")
        mainHandler.postDelayed(
            Runnable {
                action()
            },
            1500L
        )
    }
}
