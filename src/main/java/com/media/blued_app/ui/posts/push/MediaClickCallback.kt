/*
 * Handles a delete tap on a media cell. It removes the tapped item and makes sure a SelectFile
 * placeholder ends the list. When refreshFirst is set and the first item was removed, it asks item
 * 0 to redraw with a true payload.
 */
package com.media.blued_app.ui.posts.push

import com.drake.brv.BindingAdapter
import com.media.blued_app.bean.SelectFile
import com.media.blued_app.ext.removeItem

/**
 * 发布页媒体项的删除点击逻辑。
 * 负责移除当前项、维护末尾占位项以及刷新封面位置。
 */
internal class MediaClickCallback(
    private val adapter: PushActivity.MediaAdapter,
    private val refreshFirst: Boolean
) : (Any?, Any?) -> Unit {
    override fun invoke(viewHolder: Any?, viewId: Any?) {
        val holder = viewHolder as BindingAdapter.BindingViewHolder
        // The position is read before the removal, so the check at the end still refers to the
        // slot that was removed.
        val position: Int = holder.layoutPosition
        adapter.removeItem(holder.layoutPosition)
        // For example, removing the only media item leaves 0 items, so a placeholder is added. If
        // the list's last item is still media, a placeholder is appended.
        if (adapter.itemCount == 0) {
            adapter.addModels(listOf(SelectFile()))
        } else if (adapter.getModel<Any>(adapter.itemCount - 1) !is SelectFile) {
            adapter.addModels(listOf(SelectFile()))
        }
        if (position == 0 && refreshFirst) adapter.notifyItemChanged(0, true)
    }
}
