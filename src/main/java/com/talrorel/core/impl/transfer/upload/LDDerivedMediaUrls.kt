/*
 * Optional thumbnail and cover URLs for derived media, both null by default.
 */
package com.talrorel.core.impl.transfer.upload

data class LDDerivedMediaUrls(
    val thumbUrl: String? = null,
    val coverUrl: String? = null,
)
