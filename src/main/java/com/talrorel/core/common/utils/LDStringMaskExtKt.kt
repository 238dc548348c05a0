package com.talrorel.core.common.utils

/**
 * 手机号脱敏
 * @receiver 完整手机号
 * @return 脱敏后的手机号（138****8000）
 */
fun String.maskPhone(): String {
    // Seven or more characters keep the first three and everything from index 7, so "13812348000"
    // becomes "138****8000". Shorter input is returned unmasked.
    return if (length >= 7) {
        "${substring(0, 3)}****${substring(7, length)}"
    } else {
        this
    }
}
