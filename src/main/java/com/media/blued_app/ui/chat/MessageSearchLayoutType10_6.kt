/*
 * Maps any model and position to the one fixed layout.
 */
package com.media.blued_app.ui.chat

class MessageSearchLayoutType10_6(private val layout: Int):(Any, Int) -> Int {
    override fun invoke(m: Any, index: Int): Int = layout
}
