/*
 * Layout chooser that returns the same fixed layout id for every item and position.
 */
package com.media.blued_app.ui.chat

class EmojiLayoutType1(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(item: Any, position: Int): Int = layout
}
