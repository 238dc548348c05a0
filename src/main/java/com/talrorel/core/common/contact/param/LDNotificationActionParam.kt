/*
 * Wraps one required requestId; as a data class, equality compares just that id.
 */
package com.talrorel.core.common.contact.param

data class LDNotificationActionParam(
    val requestId: String,
)
