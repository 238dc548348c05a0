/*
 * Returns true only when the receiver is exactly the value 1, and false for every other value.
 */
package com.talrorel.core.impl.chat.payload

internal fun Long.isEqualToOne(): Boolean = this == 1L
