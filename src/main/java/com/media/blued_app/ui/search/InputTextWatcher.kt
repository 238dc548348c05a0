/*
 * Shows the delete icon only while the input holds text. A null or empty Editable makes the icon
 * INVISIBLE, so it keeps its space in the layout; the other two callbacks do nothing.
 */
package com.media.blued_app.ui.search

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.media.blued_app.databinding.FragmentKeyWordsBinding

class InputTextWatcher(private val binding: FragmentKeyWordsBinding):TextWatcher{

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun afterTextChanged(p0: Editable?) {
        val value = p0?.isNotEmpty() ?: false
        binding.ivDelete.visibility = if(value) View.VISIBLE else View.INVISIBLE
    }
}
