/*
 * Wraps a fixed layout value as a two-argument function that ignores both arguments.
 */
package com.media.blued_app.ui.chat

class InitViewAddType2(val layout: Int) : (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}
