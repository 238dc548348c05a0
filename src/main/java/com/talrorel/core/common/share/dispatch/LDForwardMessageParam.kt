/*
 * Forward request pairing sources with targets; senderId and note are optional.
 */
package com.talrorel.core.common.share.dispatch

data class LDForwardMessageParam(
    val senderId: String = "",
    val sources: List<LDForwardMessageSource>,
    val targets: List<LDDispatchTarget>,
    val note: String = "",
)
