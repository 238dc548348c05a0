/*
 * Two-argument function that ignores both arguments and returns its stored layout.
 */
package com.media.blued_app.ui.posts.post

import kotlin.jvm.internal.Lambda

class FollowPostAddTypeLayout1(private val layout: Int) : Lambda<Int>(2), (Any, Int) -> Int {

    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}
