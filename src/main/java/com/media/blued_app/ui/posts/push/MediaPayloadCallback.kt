/*
 * Handles partial rebinds of media cells by reading the first payload element as a Boolean when
 * the cell holds a LocalMedia.
 */
package com.media.blued_app.ui.posts.push

import com.drake.brv.BindingAdapter
import com.luck.picture.lib.entity.LocalMedia

/**
 * 媒体列表局部刷新回调。
 * 对媒体项读取 payload 中的首个布尔标记。
 */
internal class MediaPayloadCallback(
    private val mode: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(viewHolder: Any?, payload: Any?) {
        val holder = viewHolder as BindingAdapter.BindingViewHolder
        // For LocalMedia cells the payload must be a non-empty List whose first element is a
        // Boolean. Otherwise the cast or first() throws.
        val list = payload as List<*>
        if (holder.getModelOrNull<Any>() is LocalMedia) {
            list.first() as Boolean
        }
    }
}
