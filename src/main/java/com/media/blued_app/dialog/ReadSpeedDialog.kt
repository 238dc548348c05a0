/*
 * Bottom sheet for choosing an auto page-turn interval with a seek bar, and for starting or
 * stopping it. The seek bar's progress is the interval: intervalSeconds mirrors it and the label
 * is rebuilt on each change. The start and stop buttons report that value through onSpeedChanged
 * with true or false. Neither button dismisses the sheet; only the outside view does.
 */
package com.media.blued_app.dialog

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.media.blued_app.databinding.DialogReadSpeedBinding
import com.media.blued_app.ext.setDefaultDebounceClick
import net.bqmwdlcu.kkmhukqm.R

class ReadSpeedDialog(
    context: Context,
    private val initialSpeed: Int,
    val onSpeedChanged: (Boolean, Int) -> Unit
) : BottomSheetDialog(context, R.style.BottomSheetDialog) {
    private lateinit var binding: DialogReadSpeedBinding
    /**
     * Set from the seek bar when the dialog is created, then changed by the seek bar listener.
     */
    var intervalSeconds: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogReadSpeedBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.outsideView.setDefaultDebounceClick {
            dismiss()
        }

        // SeekBar clamps the value to its range, so reading it back gives the value actually
        // shown. For example, initialSpeed 120 on a bar whose max is 60 yields 60.
        binding.speed.progress = initialSpeed
        intervalSeconds = binding.speed.progress
        // The label is set by hand because the listener is attached only afterwards and never sees
        // this initial progress.
        binding.tvSecond.text = Html.fromHtml("自动翻页间隔 <b><font color= '#264bff'>$intervalSeconds</font></b> 秒")

        binding.speed.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Fires for both user drags and programmatic changes, keeping the field and the
                // label in step.
                intervalSeconds = progress
                binding.tvSecond.text = Html.fromHtml("自动翻页间隔 <b><font color= '#264bff'>$progress</font></b> 秒")
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })

        // Starting leaves the dialog open, so the interval can be changed and reported again.
        binding.btnStart.setDefaultDebounceClick {
            onSpeedChanged(true, intervalSeconds)
        }
        binding.btnStop.setDefaultDebounceClick {
            onSpeedChanged(false, intervalSeconds)
        }

    }


    override fun onStart() {
        super.onStart()
        val bottomSheet = window?.findViewById<android.view.View>(R.id.design_bottom_sheet) ?: return
        bottomSheet.layoutParams.height = android.view.ViewGroup.LayoutParams.MATCH_PARENT
        BottomSheetBehavior.from(bottomSheet).apply {
            // A peek height equal to the screen height, together with STATE_EXPANDED, opens the
            // sheet fully.
            peekHeight = bottomSheet.context.resources.displayMetrics.heightPixels
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
