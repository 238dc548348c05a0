/*
 * Sets the window's screen brightness from the seek bar's progress on every change, whether the
 * user made it or not.
 */
package com.media.blued_app.ui.mh.novel

import android.widget.SeekBar

class BrightnessSeekBarListener(private val activity: NovelReadActivity) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        val lp = activity.window.attributes
        // Progress 50 yields about 0.5, and progress 100 about 1.0.
        lp.screenBrightness = (progress / 100f * 255 * 0.003921569f)
        activity.window.attributes = lp
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }
}
