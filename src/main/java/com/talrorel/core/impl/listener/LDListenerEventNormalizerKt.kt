/*
 * Trims strings and turns blank ones into null, so they can be dropped.
 */
package com.talrorel.core.impl.listener

internal fun String.normalize(): String? = trim().takeIf(String::isNotBlank)

internal fun Collection<String>.normalizeAll(): List<String> {
    val normalized = ArrayList<String>()
    for (value in this) {
        val trimmed = value.normalize()
        if (trimmed != null) {
            normalized.add(trimmed)
        }
    }
    // distinct keeps the first copy of each value, so [" a", "a", " "] becomes ["a"].
    return normalized.distinct()
}
