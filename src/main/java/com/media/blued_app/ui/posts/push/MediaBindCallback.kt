/*
 * Binds one media cell: for a LocalMedia model it sets the label from the cover flag, shows that
 * label only on the cell at absolute position 0, and loads the media's realPath into the cover
 * image. Models of any other type, such as the SelectFile placeholder, are left unchanged.
 */
package com.media.blued_app.ui.posts.push

import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.drake.brv.BindingAdapter
import com.luck.picture.lib.entity.LocalMedia
import com.media.blued_app.ext.loadImage
import net.media.app.R

/**
 * 媒体适配器中的数据绑定回调。
 * 负责把上传的图片或视频渲染到列表项中，并按当前模式显示不同占位文案。
 */
internal class MediaBindCallback(
    private val cover: Boolean
) : (Any?) -> Unit {
    override fun invoke(viewHolder: Any?) {
        val holder = viewHolder as BindingAdapter.BindingViewHolder
        val model = holder.getModelOrNull<Any>()
        if (model is LocalMedia) {
            // Both lookups use !!, so the item layout must contain img_cover and tv, or binding a
            // LocalMedia cell throws.
            val binding = holder.itemView.findViewById<ImageView>(R.id.img_cover)!!
            val tv: TextView = holder.itemView.findViewById<TextView>(R.id.tv)!!
            if (cover) {
                tv.text = "封面"
            } else {
                tv.text = "视频"
            }
            // Only the first cell shows the label. For example, with three images only position 0
            // shows "封面" or "视频", and the other cells hide it.
            tv.isVisible = holder.absoluteAdapterPosition == 0
            binding.loadImage(model.realPath)
        }
    }
}
