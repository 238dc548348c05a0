/*
 * Acts as a two-argument callback whose case is chosen by type. Type 0 sets up a BindingAdapter
 * for VideoLine rows and registers a type-1 instance of this class as the row click handler. Type
 * 1 and every other type handle a tap by finishing the host activity and starting
 * VideoDetailActivity again for the tapped item.
 */
package com.media.blued_app.ui.play

import com.drake.brv.BindingAdapter
import com.media.blued_app.entity.MediaItem
import com.media.blued_app.entity.VideoLine
import net.media.app.R

class VideoDetailClickCallback(private val fragment: VideoDetailFragment, private val type: Int) :
    Function2<Any, Any, Unit> {
    override fun invoke(p1: Any, p2: Any) {
        when (type) {
            0 -> {
                val binding = p1 as BindingAdapter
                binding.addType<VideoLine>(R.layout.item_anthology_horizontal)
                binding.onClick(R.id.root) { VideoDetailClickCallback(fragment, 1).invoke(this, it) }
            }

            1 -> {
                val bindingviewholder = p1 as BindingAdapter.BindingViewHolder
                val item = bindingviewholder.getModel<VideoLine>()
                val start_id = item.id
                // A line whose id is null is ignored, so the current screen stays open and nothing
                // new is started.
                start_id?.let {
                    fragment.activity?.finish()
                    VideoDetailActivity.start(fragment.requireContext(), fragment.video?.id!!, start_id)
                }
            }

            else -> {
                val bindingviewholder = p1 as BindingAdapter.BindingViewHolder
                val item = bindingviewholder.getModel<MediaItem>()
                fragment.activity?.finish()
                VideoDetailActivity.start(fragment.requireContext(), item.id, null)
            }
        }
    }
}
