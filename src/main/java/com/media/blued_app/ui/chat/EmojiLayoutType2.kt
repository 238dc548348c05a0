/*
 * Layout chooser that returns one fixed layout id, whatever the item or position.
 */
package com.media.blued_app.ui.chat

class EmojiLayoutType2(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(item: Any, position: Int): Int = layout
}
