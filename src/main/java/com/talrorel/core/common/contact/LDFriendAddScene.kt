/*
 * Maps numeric add-scene codes to named scenes, with Unknown as the fallback for null or unmatched
 * codes.
 */
package com.talrorel.core.common.contact

import java.io.Serializable

enum class LDFriendAddScene(val code: Int) : Serializable {
    Unknown(0),
    Search(1001),
    Card(1003);

    companion object {
        /**
         * Keys are widened to Long so from can look up a Long directly; from(1003) gives Card,
         * from(1002) gives Unknown.
         */
        private val sceneByCode = entries.associateBy { it.code.toLong() }

        fun from(value: Long?): LDFriendAddScene {
            if (value == null) return Unknown
            return sceneByCode[value] ?: Unknown
        }
    }
}
