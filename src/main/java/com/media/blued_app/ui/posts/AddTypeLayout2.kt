/*
 * Returns the layout given at construction and ignores both arguments, so every call yields the
 * same layout.
 */
package com.media.blued_app.ui.posts

class AddTypeLayout2(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(p1: Any, p2: Int): Int {
           return layout
        }
}
