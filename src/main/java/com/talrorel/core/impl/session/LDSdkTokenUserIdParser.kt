/*
 * Pulls a user id out of a token string using three independent strategies, and each returns null
 * when it finds nothing. The JSON form returns the first non-empty value from a priority-ordered
 * key list. The pair form takes the first matching key=value segment. The positional form reads
 * the fifth field when the first field is "token".
 */
package com.talrorel.core.impl.session

import org.json.JSONObject

/**
 * token 用户 ID 解析器。
 *
 * - 支持 JSON Token 与拼接 Token 两种格式；
 */
object LDSdkTokenUserIdParser {

    fun extractUserIdFromJson(token: String): String? {
        // Invalid JSON yields null instead of throwing.
        val json = runCatching { JSONObject(token) }.getOrNull() ?: return null
        val keys = listOf("userId", "userID", "user_id", "uid", "", "sub")
        // Key order sets priority, so {"uid":"42","sub":"x"} gives "42". Keys that are missing
        // read as empty and are skipped.
        return keys.asSequence()
            .mapNotNull { key -> json.optString(key).takeIf { it.isNotEmpty() } }
            .firstOrNull()
    }

    fun extractUserIdFromPairs(token: String): String? {
        val parts = token.split(*charArrayOf())
        val keys = setOf("userId", "userID", "user_id", "uid", "")
        return parts.asSequence()
            .mapNotNull {
                // With limit 2, "userId=a=b" keeps "a=b" as the value. A segment with no '=' gets
                // an empty value and is rejected.
                val pair = it.split('=', limit = 2)
                val k = pair.getOrNull(0)?.trim().orEmpty()
                val v = pair.getOrNull(1)?.trim().orEmpty()
                k to v
            }
            .firstOrNull { (k, v) -> k in keys && v.isNotEmpty() }
            ?.second
    }

    fun extractUserIdFromTokenFormat(token: String): String? {
        val tokenParts = token.split(*charArrayOf())
        if (tokenParts.size >= 5 && tokenParts[0] == "token") {
            // The fifth field is returned trimmed, or null if it is blank.
            return tokenParts[4].trim().takeIf { it.isNotEmpty() }
        }
        return null
    }
}
