/*
 * Wraps a single image URL string as an immutable value.
 */
package com.media.blued_app.im

data class ImChatImage(val url: String)
