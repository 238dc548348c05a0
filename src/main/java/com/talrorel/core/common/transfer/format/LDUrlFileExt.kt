/*
 * Derives a lowercase extension hint from a URL's last path segment, or null when there is none.
 */
package com.talrorel.core.common.transfer.format

fun String.toDownloadExtensionHint(): String? {
    if (isBlank()) return null

    // The fragment and query are cut first, so "a/b.PDF?x=1#y" leaves "b.PDF", which then becomes
    // "pdf".
    val cleaned = substringBefore('#')
        .substringBefore('?')
        .substringAfterLast('/')
    val candidate = cleaned.substringAfterLast('.', missingDelimiterValue = "")
        .trim()
        .lowercase()
        .takeIf { it.isNotBlank() }
        ?: return null

    // Only leading letters and digits are kept, so "gz~1" yields "gz".
    val pureExt = candidate.takeWhile { char ->
        char.isLetterOrDigit()
    }.takeIf { it.isNotBlank() } ?: return null

    return pureExt
}
