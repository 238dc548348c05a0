/*
 * Item-type mapper returning the fixed layout regardless of item and position.
 */
package com.media.blued_app.ui.play

class AddTypeLayoutTwo(private val layout: Int) : (Any, Int) -> Int {

    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }

}
