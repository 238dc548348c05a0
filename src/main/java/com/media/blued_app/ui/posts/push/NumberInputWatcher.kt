package com.media.blued_app.ui.posts.push

import android.text.Editable
import android.text.TextWatcher
import com.media.blued_app.databinding.ActivityAiclothingBinding

/**
 * In draw mode the price follows the number of drawings typed in: pricePerImage times the
 * number; text that is not a number counts as 0.
 */
class NumberInputWatcher(
    private val binding: ActivityAiclothingBinding,
    private val activity: AIClothingActivity
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (activity.isDrawMode()) {
            val number = s?.toString()?.toIntOrNull() ?: 0
            binding.btn.text = "${activity.pricePerImage * number}金币"
        }
    }
}
