/*
 * Runs one of three click actions on the novel reading screen, picked by the mode given at
 * construction, so one class can serve as several view click listeners.
 */
package com.media.blued_app.ui.mh.novel

import android.animation.ObjectAnimator
import android.view.View

import com.media.blued_app.databinding.ActivityNovelReadBinding

class NovelClickHandler(
    val binding: ActivityNovelReadBinding,
    val mode: Int
) : Function1<View, Unit>{


    override fun invoke(view: View) {
        when(mode){
            // The panel height is read at click time; before the panel is laid out it is 0, and
            // the animation then moves nothing.
            0 -> {
                // Slide the settings panel up by its own height
                ObjectAnimator.ofFloat(
                    binding.clSettings,
                    "translationY",
                    0f,
                    -binding.clSettings.height.toFloat()
                ).apply {
                    duration = 500
                    target = binding.clSettings
                }.start()
            }
            // This slide starts from the fixed hidden offset rather than from where the panel is
            // now, so a panel that is elsewhere jumps there first.
            1 -> {
                // Slide the settings panel back to its resting position
                ObjectAnimator.ofFloat(
                    binding.clSettings,
                    "translationY",
                    -binding.clSettings.height.toFloat(),
                    0f
                ).apply {
                    duration = 500
                    target = binding.clSettings
                }.start()
            }
            else -> binding.drawerLayout.open()
        }

    }
}
