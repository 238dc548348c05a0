/*
 * Routes the reader's callbacks through one function type: the integer kind picks the branch, and
 * p1 carries whatever that branch needs. That can be the activity's ActivityComicsReadBinding, a
 * ChapterItem or a list view holder. Kind 7 does the initial wiring and installs new handlers of
 * kinds 0, 1, 2, 8, 9 and 10 as click listeners. Kinds 0, 7 and 10 rerun kind 6 through
 * activity.bodyBinding to apply the reading direction. State shared with the activity includes
 * chapterIndex, chapterList, isVertical, lastPage and completed.
 */
package com.media.blued_app.ui.mh.comics

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.datastore.core.LambdaDispatcher
import androidx.recyclerview.widget.RecyclerView
import com.drarelia.analyticssdk.enums.ReadBehaviorEnum
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.google.android.material.search.ReadProgressTouchListener
import com.media.blued_app.databinding.ActivityComicsReadBinding
import com.media.blued_app.databinding.ItemReadComicsBinding
import com.media.blued_app.entity.ChapterItem
import com.media.blued_app.entity.ComicsImage
import com.media.blued_app.ext.loadImage
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.blued_app.ui.mine.ShareActivity

// One handler class for the reader's callbacks; `kind` selects the action.
internal class ComicsReadActionHandler(
    private val activity: ComicsReadActivity,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Switching to horizontal only flips the flag; kind 6 then reapplies toggle
                // selection, scroll direction and layout orientation from it.
                activity.isVertical = false
                activity.bodyBinding(ComicsReadActionHandler(activity, 6))
            }

            1 -> {
                // The index moves before the fetch, so the lookup reads the neighbouring chapter;
                // kind 3 hides this button at index 0.
                activity.chapterIndex--
                activity.fetchChapter(activity.chapterList[activity.chapterIndex].id!!)
            }

            2 -> {
                // Mirrors kind 1; kind 3 hides the next button at the last index.
                activity.chapterIndex++
                activity.fetchChapter(activity.chapterList[activity.chapterIndex].id!!)
            }

            3 -> {
                val binding = p1 as ActivityComicsReadBinding
                // With a single chapter, both buttons are hidden; with five chapters, index 0
                // hides only previous and index 4 hides only next.
                if (activity.chapterList.size == 1) {
                    binding.btnPrevious.isVisible = false
                    binding.btnNext.isVisible = false
                } else {
                    binding.btnPrevious.isVisible = activity.chapterIndex != 0
                    binding.btnNext.isVisible = activity.chapterIndex != activity.chapterList.size - 1
                }
            }

            4 -> {
                val item = p1 as ChapterItem
                activity.bodyBinding(ComicsReadChapterBinder(item, activity, 0))
                activity.apply {
                    // Resets the per-chapter progress before the view event is tracked, so the new
                    // chapter starts at page zero and not completed.
                    lastPage = 0
                    completed = false
                    trackReadBehavior(ReadBehaviorEnum.VIEW)
                }
            }

            5 -> {
                val item = p1 as ChapterItem
                // Differs from kind 4 only in the binder kind; binder kind 1 also refreshes the
                // previous and next buttons.
                activity.bodyBinding(ComicsReadChapterBinder(item, activity, 1))
                activity.apply {
                    lastPage = 0
                    completed = false
                    trackReadBehavior(ReadBehaviorEnum.VIEW)
                }
            }

            6 -> {
                val binding = p1 as ActivityComicsReadBinding
                // Both toggles are derived from the one flag, so exactly one of them is selected.
                binding.vertical.isSelected = activity.isVertical
                binding.horizontal.isSelected = !activity.isVertical
                binding.rv.setSpeed(10L)
                binding.rv.setScrollVertical(activity.isVertical)
                // Orientation follows the same flag as setScrollVertical, so the scroll axis and
                // the layout change together.
                binding.rv.linear(if (activity.isVertical) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL)
                binding.rv.adapter = activity.imgAdapterLazy.value
            }

            7 -> {
                val binding = p1 as ActivityComicsReadBinding
                // Applies the current direction first, then connects the title, direction toggles,
                // chapter list, scroll, progress and navigation controls.
                activity.bodyBinding(ComicsReadActionHandler(activity, 6))
                binding.vertical.isSelected = true
                binding.titleLeftIcon.setDefaultDebounceClick(ComicsReadActionHandler(activity, 8))
                binding.titleRight.setDefaultDebounceClick(ComicsReadActionHandler(activity, 9))
                binding.vertical.setDefaultDebounceClick(ComicsReadActionHandler(activity, 10))
                binding.horizontal.setDefaultDebounceClick(ComicsReadActionHandler(activity, 0))
                binding.rvChapter.linear()
                binding.rvChapter.adapter = activity.chapterAdapterLazy.value
                binding.btnList.setDefaultDebounceClick { LambdaDispatcher(binding, 24).invoke(it) }
                binding.btnAuth.setDefaultDebounceClick(ComicsActionHandler(1, activity, binding))
                // The scroll listener is given both the activity and this binding.
                binding.rv.addOnScrollListener(ComicsReadActivity.ScrollListener(activity, binding))
                binding.progress.setOnTouchListener(ReadProgressTouchListener(2))
                binding.btnPrevious.setDefaultDebounceClick(ComicsReadActionHandler(activity, 1))
                binding.btnNext.setDefaultDebounceClick(ComicsReadActionHandler(activity, 2))
            }

            8 -> activity.finish()
            9 -> ShareActivity.start(activity)

            10 -> {
                activity.isVertical = true
                activity.bodyBinding(ComicsReadActionHandler(activity, 6))
            }

            else -> {
                // The default branch binds one page of the image list; the holder supplies both
                // the item binding and its ComicsImage model.
                val holder = p1 as BindingAdapter.BindingViewHolder
                val binding = holder.getBinding<ItemReadComicsBinding>()
                if (!activity.isVertical) {
                    // horizontal paging: each page fills the viewport
                    binding.root.updateLayoutParams<ViewGroup.LayoutParams> {
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                }
                val model = holder.getModel<ComicsImage>()
                // Loads the model's f into the item's image view.
                binding.iv.loadImage(model.f)
            }
        }
    }

}
