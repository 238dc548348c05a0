/*
 * Both arguments are unused; the result is always the constructor's layout resource.
 */
package com.media.blued_app.ui.chat

import androidx.annotation.LayoutRes

class ChatNestedAddTypeSecond(@LayoutRes private val layout: Int) : (Any, Int) -> Int {

    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }

}
