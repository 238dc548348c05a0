/*
 * Holds the three media base URLs, each blank by default.
 */
package com.talrorel.core.impl.media

data class LDMediaDomainConfig(
    val imageBaseUrl: String = "",
    val videoBaseUrl: String = "",
    val fileBaseUrl: String = ""
)
