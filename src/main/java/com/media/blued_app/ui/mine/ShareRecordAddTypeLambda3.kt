/*
 * Returns the layout given at construction, ignoring receiver and index.
 */
package com.media.blued_app.ui.mine

class ShareRecordAddTypeLambda3(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(receiver: Any, index: Int): Int {
        return layout
    }
}
