/*
 * Turns a numeric kind into one action on a video detail screen, so each click listener or
 * observer is an instance built with its kind. Kind 4 takes the screen binding and attaches
 * debounced clicks that create kinds 9, 10, 11, 0, 1 and 2. Kind 5 stores the received VideoDetail
 * on the fragment and hands layout to VideoDetailBinder, while kinds 6 to 8 copy a Boolean into
 * the love, follow and collect views. The favorite, love and follow kinds read an id from the view
 * model's current detail and, in the block given to lifecycleLoadingDialogViewModel, ask the view
 * model to flip the stored flag.
 */
package com.media.blued_app.ui.play

import com.amazonaws.regions.a_2
import com.media.blued_app.databinding.FragmentVideoDetailBinding
import com.media.blued_app.dialog.AnthologyFragment
import com.media.blued_app.entity.VideoDetail
import com.media.blued_app.entity.VideoLine
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.blued_app.ext.showDialogSafely
import com.media.blued_app.ui.mine.ShareActivity
import com.media.blued_app.ui.mine.UpActivity
import com.media.common.base.ext.lifecycleLoadingDialogViewModel

class VideoDetailActions(
    private val fragment: VideoDetailFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    /**
     * rawData is cast per kind, so the caller must pass a VideoLine for kind 3, a
     * FragmentVideoDetailBinding for kind 4, a VideoDetail for kind 5 and a Boolean for kinds 6 to
     * 8; the other kinds ignore it.
     */
    override fun invoke(rawData: Any?) {
        val fragment = this.fragment
        when (kind) {
            0 -> {
                val vm = fragment.viewModel
                // Nothing is sent when there is no loaded detail or id. The new value is the
                // opposite of hasFavorite, and a null detail counts as not favorited, so in that
                // case it becomes true.
                vm.videoDetail.value?.id?.let { id ->
                    a_2.t(
                        hashMapOf("id" to id),
                        "movie/doFavorite"
                    ).lifecycleLoadingDialogViewModel(vm) {
                        vm.collectChange(vm.videoDetail.value?.hasFavorite != true)
                    }
                }
            }

            1 -> {
                val vm = fragment.viewModel
                vm.videoDetail.value?.id?.let { id ->
                    a_2.t(
                        hashMapOf("id" to id),
                        "movie/doLove",
                    ).lifecycleLoadingDialogViewModel(vm) {
                        vm.loveChange(vm.videoDetail.value?.hasLove != true)
                    }
                }
            }

            2 -> {
                fragment.viewModel.videoDetail.value?.linkList?.let {
                    // The copy lets the picker's index callback look up the chosen VideoLine and
                    // run kind 3 with it.
                    val episodes = it.toMutableList<VideoLine?>()
                    AnthologyFragment(episodes, { index -> VideoDetailActions(fragment, 3).invoke(episodes[index]) })
                        .showDialogSafely(fragment.childFragmentManager, "AnthologyFragment")
                }
            }

            3 -> {
                val item = rawData as VideoLine
                val id = item.id
                if (id != null) {
                    // The current activity is finished before a new VideoDetailActivity is opened
                    // for the same video id and the chosen line id; a line without an id does
                    // nothing.
                    fragment.activity?.finish()
                    VideoDetailActivity.start(fragment.requireContext(), fragment.video?.id!!, id)
                }
            }

            4 -> {
                val binding = rawData as FragmentVideoDetailBinding
                binding.ivAvatar.setDefaultDebounceClick(VideoDetailActions(fragment, 9))
                binding.btnFocus.setDefaultDebounceClick(VideoDetailActions(fragment, 10))
                binding.tvShare.setDefaultDebounceClick(VideoDetailActions(fragment, 11))
                // 收藏
                binding.tvCollect.setDefaultDebounceClick(VideoDetailActions(fragment, 0))
                // 点赞
                binding.tvLove.setDefaultDebounceClick(VideoDetailActions(fragment, 1))
                // 选集
                binding.imgMore.setDefaultDebounceClick(VideoDetailActions(fragment, 2))
            }

            5 -> {
                val data = rawData as VideoDetail
                fragment.video = data
                VideoDetailBinder(
                    1,
                    data,
                    fragment
                ).invoke(fragment.binding)
            }

            6 -> {
                val loveData = rawData as Boolean
                val binding = fragment.binding
                binding.tvLove.isSelected = loveData
            }

            7 -> {
                val focusData = rawData as Boolean
                val binding = fragment.binding
                binding.btnFocus.isChecked = focusData
            }

            8 -> {
                val collectData = rawData as Boolean
                val binding = fragment.binding
                binding.tvCollect.isSelected = collectData
                binding.tvCollect.text = if (collectData) "已收藏" else "收藏"
            }

            9 -> {
                // fragment.video is only set by kind 5, so before the first detail arrives the
                // avatar tap does nothing.
                val data = fragment.video
                data?.author?.userId2?.let { UpActivity.start(fragment.requireContext(), it) }
            }

            10 -> {
                fragment.viewModel.videoDetail.value?.author?.userId2?.let { uid ->
                    a_2.t(
                        hashMapOf("id" to uid),
                        "user/doFollow"
                    ).lifecycleLoadingDialogViewModel(fragment.viewModel) {
                        fragment.viewModel.followChange(fragment.viewModel.videoDetail.value?.author?.isFollow != true)
                    }
                }
            }

            else -> {
                // Kind 11, which is the share button, and any other unmatched kind open
                // ShareActivity.
                ShareActivity.start(fragment.requireContext())
            }
        }
    }
}
