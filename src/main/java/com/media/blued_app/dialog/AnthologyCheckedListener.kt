/*
 * Reverses the order of the anthology fragment's list rows whenever the attached button changes
 * state, whether it became checked or unchecked.
 */
package com.media.blued_app.dialog

import android.widget.CompoundButton
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.media.blued_app.entity.VideoLine

class AnthologyCheckedListener(val fragment: AnthologyFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Reverse the order of the listed lines
        val listDTO = fragment.binding.rv.bindingAdapter.models as List<VideoLine>
        // Copies from the last index down to zero, so [A, B, C] becomes [C, B, A]; a second toggle
        // restores the first order.
        val rev = mutableListOf<VideoLine>()
        for (i in listDTO.indices.reversed()) {
            rev.add(listDTO[i])
        }
        fragment.binding.rv.models = rev
    }
}
