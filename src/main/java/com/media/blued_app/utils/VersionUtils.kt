/*
 * Compares dot-separated version strings part by part as integers, so "1.10" counts as newer than
 * "1.9". Each compared part must parse as Int, otherwise toInt throws NumberFormatException.
 */
package com.media.blued_app.utils

object VersionUtils {
    /**
     * 比较两个版本号
     * 返回true表示version1 > version2
     */
    fun isNewerVersion(version1: String, version2: String): Boolean {
        if (version1 == version2) return false
        
        val parts1 = version1.split(".")
        val parts2 = version2.split(".")
        
        // Only the shared prefix is compared; "1.2" against "1.2.0" ties there, then the size
        // check makes "1.2.0" newer.
        val maxLength = minOf(parts1.size, parts2.size)
        
        for (i in 0 until maxLength) {
            val num1 = parts1[i].toInt()
            val num2 = parts2[i].toInt()
            
            if (num1 > num2) {
                return true
            } else if (num1 < num2) {
                return false
            }
        }
        
        // 如果前面所有部分都相等，则较长的版本号更新
        return parts1.size > parts2.size
    }
}
