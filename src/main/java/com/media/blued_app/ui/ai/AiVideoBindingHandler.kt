/*
 * Acts as a callback whose target is the sort fragment in mode 0 or its binding in other modes.
 * Mode 0 shows the switch, routes its clicks to a mode-1 handler and forwards checked changes to
 * AiVideoSortSwitchListener. The mode-1 handler toggles the switch.
 */
package com.media.blued_app.ui.ai

import android.view.View

import com.media.blued_app.databinding.FragmentAiVideoSortBinding
import com.media.blued_app.ext.setDefaultDebounceClick

class AiVideoBindingHandler(private val target: Any, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val target = target
        when (mode) {
            0 -> {
                val binding = p1 as FragmentAiVideoSortBinding
                binding.ivSwitch.visibility = View.VISIBLE

                // The nested handler gets the binding rather than the fragment because its branch
                // casts target to the binding.
                binding.ivSwitch.setDefaultDebounceClick(AiVideoBindingHandler(binding, 1))
                binding.ivSwitch.setOnCheckedChangeListener(AiVideoSortSwitchListener(target as AiVideoSortFragment))
                return

            }
            else -> {
            p1 as View
            (target as FragmentAiVideoSortBinding).ivSwitch.toggle()
            return

            }
        }
    }
}
