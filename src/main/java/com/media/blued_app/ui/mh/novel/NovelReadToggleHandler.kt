/*
 * Holds the activity and binding for three reader click actions: case 0 opens the speed dialog,
 * and each of the other two flips a boolean on the activity and copies the new value into the
 * views.
 */
package com.media.blued_app.ui.mh.novel

import android.graphics.Color
import android.view.View

import com.media.blued_app.adapter.ListActionHandler
import com.media.blued_app.databinding.ActivityNovelReadBinding
import com.media.blued_app.dialog.ReadSpeedDialog

import net.bluedapp.client.R

/**
 * Click actions of the novel reader that need the screen binding; [caseIndex] selects the action.
 */
class NovelReadToggleHandler(
    val activity: NovelReadActivity,
    val binding: ActivityNovelReadBinding,
    val caseIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (caseIndex) {
            0 -> {
                // The dialog gets 11 minus the scroll speed, so the speed of 10 set at setup shows
                // as 1; ListActionHandler(7, binding, activity) is passed as its callback.
                ReadSpeedDialog(
                    activity,
                    11 - binding.scroll.getSpeed().toInt(),
                    ListActionHandler(7, binding, activity)
                ).show()
            }

            1 -> {
                // isPlaying drives the dark mask, the button's selected state and its label
                // together, so the three always agree.
                activity.isPlaying = !activity.isPlaying
                binding.darkMask.visibility = if (activity.isPlaying) View.VISIBLE else View.GONE
                binding.btnDayOrNight.isSelected = activity.isPlaying
                binding.btnDayOrNight.text = if (activity.isPlaying) "夜间" else "日间"
            }

            else -> {
                // isLoading switches between a black background with white text and a white
                // background with black text. The text colour set here replaces any colour applied
                // by NovelReadActionHandler case 16.
                activity.isLoading = !activity.isLoading
                binding.ivSwitch.isSelected = activity.isLoading
                binding.root.setBackgroundColor(if (activity.isLoading) Color.BLACK else Color.WHITE)
                binding.txt.setTextColor(
                    activity.getResources().getColor(
                        if (activity.isLoading) R.color.white else R.color.black,
                        activity.getTheme()
                    )
                )
            }
        }
    }
}
