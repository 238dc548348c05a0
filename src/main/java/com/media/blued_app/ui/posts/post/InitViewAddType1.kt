/*
 * Returns the fixed layout given at construction, ignoring both arguments.
 */
package com.media.blued_app.ui.posts.post

class InitViewAddType1(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}
