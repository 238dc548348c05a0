/*
 * A titled header row splitting the search list into sections.
 */
package com.media.blued_app.entity

data class MessageSearchSectionHeader(
    val title: String
) : MessageSearchListItem
