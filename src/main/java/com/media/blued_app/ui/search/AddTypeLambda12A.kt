/*
 * Returns the layout given at construction, ignoring both of its arguments.
 */
package com.media.blued_app.ui.search

class AddTypeLambda12A(private val layout: Int) : (Any, Int) -> Int{
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}
