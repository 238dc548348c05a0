/*
 * Handles taps on list rows, with kind choosing the action. Kind 0 jumps to the tapped chapter
 * unless its id equals the activity's parentIdLazy value. Any other kind toggles isLoading and
 * passes the new value to a RuntimeEventAction run through bodyBinding.
 */
package com.media.blued_app.ui.mh.comics

import com.drake.brv.BindingAdapter
import com.talrorel.core.impl.client.RuntimeEventAction
import com.media.blued_app.entity.ChapterItem

internal class ComicsReadItemClickHandler(
    private val activity: ComicsReadActivity,
    private val kind: Int,
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Int) {
        when (kind) {
            0 -> {
                val item = p1.getModel<ChapterItem>()
                if (item.id != activity.parentIdLazy.value) {
                    activity.bodyBinding { drawerLayout.closeDrawers() }
                    activity.apply {
                        // chapterIndex is set from the row position before kind 3 runs, because
                        // kind 3 derives button visibility from it; the fetch comes last.
                        chapterIndex = p1.absoluteAdapterPosition
                        bodyBinding(ComicsReadActionHandler(activity, 3))
                        fetchChapter(item.id!!)
                    }
                }
            }

            else -> {
                // Each tap flips the flag, so two taps restore it.
                activity.isLoading = !activity.isLoading
                activity.bodyBinding(RuntimeEventAction(6, activity.isLoading)::invoke)
            }
        }
    }

}
