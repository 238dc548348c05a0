/*
 * Dispatches the novel reader's actions on caseIndex, while the activity holds all shared state:
 * pageNum picks the text colour, textSize the font size, chapters and chapterIndex the current
 * chapter, and isFullscreen the full-screen flag. Case 0 and the else branch attach click, seek
 * and scroll listeners to the binding, mostly by building new instances of this class with other
 * indices, so the cases call one another. Showing a chapter runs case 1 or 15, which renders the
 * HTML and then runs case 14 to show or hide the previous and next buttons. The colour buttons set
 * pageNum and then run case 16 to apply it. Case 14 reads chapterIndex, so it must run after the
 * index is updated.
 */
package com.media.blued_app.ui.mh.novel

import android.text.Html
import android.util.TypedValue
import android.view.View

import androidx.media3.exoplayer.analytics.m

import com.drarelia.analyticssdk.enums.ReadBehaviorEnum
import com.drake.brv.utils.linear
import com.google.android.material.search.ReadProgressTouchListener
import com.talrorel.core.impl.client.RuntimeEventAction
import com.media.blued_app.databinding.ActivityNovelReadBinding
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.blued_app.ui.mine.ShareActivity

import net.bluedapp.client.R

/**
 * Actions of the novel reader screen; [caseIndex] selects the action.
 */
class NovelReadActionHandler(
    val activity: NovelReadActivity,
    val caseIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (caseIndex) {
            0 -> {
                // p0 must be the screen binding; any other type makes the cast throw
                // ClassCastException.
                val binding = p0 as ActivityNovelReadBinding
                binding.brightness.setOnSeekBarChangeListener(
                    BrightnessSeekBarListener(activity)
                )
                setDefaultDebounceClick(
                    binding.btnAuth,
                    NovelReadToggleHandler(activity, binding, 0)
                )
                setDefaultDebounceClick(
                    binding.btnDayOrNight,
                    NovelReadToggleHandler(activity, binding, 1)
                )
                setDefaultDebounceClick(
                    binding.btnSettings,
                    NovelClickHandler(binding, 0)
                )
                setDefaultDebounceClick(
                    binding.ivDismiss,
                    NovelClickHandler(binding, 1)
                )
                setDefaultDebounceClick(
                    binding.txtAdd,
                    NovelReadActionHandler(activity, 4)
                )
                setDefaultDebounceClick(
                    binding.txtReduce,
                    NovelReadActionHandler(activity, 5)
                )
                setDefaultDebounceClick(
                    binding.ivSwitch,
                    NovelReadToggleHandler(activity, binding, 2)
                )
                // The five colour buttons map to cases 6, 7, 8, 2 and 3, which set pageNum to 1
                // through 5 in button order.
                setDefaultDebounceClick(
                    binding.color1,
                    NovelReadActionHandler(activity, 6)
                )
                setDefaultDebounceClick(
                    binding.color2,
                    NovelReadActionHandler(activity, 7)
                )
                setDefaultDebounceClick(
                    binding.color3,
                    NovelReadActionHandler(activity, 8)
                )
                setDefaultDebounceClick(
                    binding.color4,
                    NovelReadActionHandler(activity, 2)
                )
                setDefaultDebounceClick(
                    binding.color5,
                    NovelReadActionHandler(activity, 3)
                )
            }

            1 -> {
                val s = p0 as String
                // Html.fromHtml parses p0 as HTML, so markup in the chapter text is rendered
                // rather than shown as tags.
                activity.binding.txt.text = Html.fromHtml(s)
                activity.binding.tvTip.visibility = View.GONE
                // Runs after the text is set, so the previous and next buttons match the chapter
                // just shown.
                NovelReadActionHandler(activity, 14).invoke(activity.binding)
                activity.trackReadEvent(ReadBehaviorEnum.VIEW)
            }

            2 -> {
                activity.pageNum = 4
                NovelReadActionHandler(activity, 16).invoke(activity.binding)
            }

            3 -> {
                activity.pageNum = 5
                NovelReadActionHandler(activity, 16).invoke(activity.binding)
            }

            4 -> {
                // No upper bound is applied; each click adds one sp.
                activity.textSize = activity.textSize + 1
                val binding = activity.binding
                binding.txtSize.text = activity.textSize.toString()
                binding.txt.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    activity.textSize.toFloat()
                )
            }

            5 -> {
                // Keeps the size at 1 or more: from 2, one click gives 1, and a further click
                // returns with no change.
                if (activity.textSize <= 1) return
                activity.textSize = activity.textSize - 1
                val binding = activity.binding
                binding.txtSize.text = activity.textSize.toString()
                // Both the label and the text view are updated, so the number shown always equals
                // the size in use.
                binding.txt.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    activity.textSize.toFloat()
                )
            }

            6 -> {
                activity.pageNum = 1
                NovelReadActionHandler(activity, 16).invoke(activity.binding)
            }

            7 -> {
                activity.pageNum = 2
                NovelReadActionHandler(activity, 16).invoke(activity.binding)
            }

            8 -> {
                activity.pageNum = 3
                NovelReadActionHandler(activity, 16).invoke(activity.binding)
            }

            9 -> {
                activity.finish()
            }

            10 -> {
                ShareActivity.start(activity)
            }

            11 -> {
                // The new flag value, not the old one, is passed on with the binding.
                activity.isFullscreen = !activity.isFullscreen
                RuntimeEventAction(7, activity.isFullscreen).invoke(activity.binding)
            }

            12 -> {
                // The index is decremented before tracking and fetching, so fetchChapter gets the
                // id of the chapter being moved to. Each chapter needs a non-null id, or the !!
                // throws.
                activity.chapterIndex = activity.chapterIndex - 1
                activity.trackReadEvent(ReadBehaviorEnum.PAGE_PREV)
                activity.fetchChapter(activity.chapters[activity.chapterIndex].id!!)
            }

            13 -> {
                // Case 14 hides this button at the last index, and chapterIndex stays inside the
                // list.
                if (activity.chapterIndex >= activity.chapters.size - 1) return
                // Example: with three chapters at index 1, the index becomes 2 and chapter 2 is
                // fetched; another click then returns at the guard.
                activity.chapterIndex = activity.chapterIndex + 1
                activity.trackReadEvent(ReadBehaviorEnum.PAGE_NEXT)
                activity.fetchChapter(activity.chapters[activity.chapterIndex].id!!)
            }

            14 -> {
                // Previous/next buttons are hidden at the ends of the chapter list
                val binding = p0 as ActivityNovelReadBinding
                if (activity.chapters.size == 1) {
                    binding.btnPrevious.visibility = View.GONE
                    binding.btnNext.visibility = View.GONE
                } else {
                    // With three chapters, index 0 hides Previous and shows Next, index 2 shows
                    // Previous and hides Next, and index 1 shows both.
                    binding.btnPrevious.visibility =
                        if (activity.chapterIndex == 0) View.GONE else View.VISIBLE
                    binding.btnNext.visibility =
                        if (activity.chapterIndex == activity.chapters.size - 1) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                }
            }

            15 -> {
                // Same steps as case 1, except that the tip is hidden before the text is set.
                val s = p0 as String
                activity.binding.tvTip.visibility = View.GONE
                activity.binding.txt.text = Html.fromHtml(s)
                NovelReadActionHandler(activity, 14).invoke(activity.binding)
                activity.trackReadEvent(ReadBehaviorEnum.VIEW)
            }

            16 -> {
                val binding = p0 as ActivityNovelReadBinding
                // Values 1 to 4 each pick their own colour resource; 5 and any other value fall to
                // color5.
                when (activity.pageNum) {
                    1 -> {
                        binding.txt.setTextColor(
                            activity.getResources().getColor(R.color.white, activity.getTheme())
                        )
                    }

                    2 -> {
                        binding.txt.setTextColor(
                            activity.getResources().getColor(R.color.color2, activity.getTheme())
                        )
                    }

                    3 -> {
                        binding.txt.setTextColor(
                            activity.getResources().getColor(R.color.color3, activity.getTheme())
                        )
                    }

                    4 -> {
                        binding.txt.setTextColor(
                            activity.getResources().getColor(R.color.color4, activity.getTheme())
                        )
                    }

                    else -> {
                        binding.txt.setTextColor(
                            activity.getResources().getColor(R.color.color5, activity.getTheme())
                        )
                    }
                }
            }

            else -> {
                val binding = p0 as ActivityNovelReadBinding
                // The starting speed is 10; NovelReadToggleHandler case 0 turns it into 11 - 10 =
                // 1 when it opens the speed dialog.
                binding.scroll.setSpeed(10L)
                setDefaultDebounceClick(
                    binding.titleLeftIcon,
                    NovelReadActionHandler(activity, 9)
                )
                setDefaultDebounceClick(
                    binding.titleRight,
                    NovelReadActionHandler(activity, 10)
                )
                binding.rvChapter.linear()
                // The chapter list gets a linear layout and the adapter held by
                // activity.titleHolder.
                binding.rvChapter.adapter = activity.titleHolder.value
                setDefaultDebounceClick(
                    binding.btnList,
                    NovelClickHandler(binding, 2)
                )
                // Tapping the text toggles full screen through case 11.
                setDefaultDebounceClick(
                    binding.txt,
                    NovelReadActionHandler(activity, 11)
                )
                binding.scroll.setOnScrollChangeListener(
                    m(14, binding, activity)
                )
                binding.progress.setOnTouchListener(ReadProgressTouchListener(3))
                // Previous and Next run cases 12 and 13, and case 14 keeps their visibility in
                // step with chapterIndex.
                setDefaultDebounceClick(
                    binding.btnPrevious,
                    NovelReadActionHandler(activity, 12)
                )
                setDefaultDebounceClick(
                    binding.btnNext,
                    NovelReadActionHandler(activity, 13)
                )
            }
        }
    }
}
