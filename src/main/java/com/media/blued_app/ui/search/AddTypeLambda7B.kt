/*
 * Gives back the stored layout on every call, ignoring both arguments.
 */
package com.media.blued_app.ui.search

class AddTypeLambda7B(private val layout: Int) : (Any, Int) -> Int{
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}
