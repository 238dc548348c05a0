/*
 * Serializable share card naming a target by type and id; the avatar URL defaults to empty.
 */
package com.talrorel.core.common.chat.payload

import java.io.Serializable

data class LDShareCardPayload(
    val type: LDShareCardType,
    val targetId: String,
    val title: String,
    val desc: String,
    val avatarUrl: String = ""
) : Serializable
