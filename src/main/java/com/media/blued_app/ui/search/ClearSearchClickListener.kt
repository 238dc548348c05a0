/*
 * Resets the keyword search screen when clicked: it empties the input field, hides the result area
 * and shows the hot list, ad and history sections again.
 */
package com.media.blued_app.ui.search

import android.view.View
import com.media.blued_app.databinding.FragmentKeyWordsBinding

class ClearSearchClickListener(val binding: FragmentKeyWordsBinding) : View.OnClickListener {

    override fun onClick(view: View): Unit = binding.let { fragmentKeyWordsBinding ->
        fragmentKeyWordsBinding.ed.setText("")
        fragmentKeyWordsBinding.result.visibility = View.GONE
        fragmentKeyWordsBinding.hot.visibility = View.VISIBLE
        fragmentKeyWordsBinding.ratioAd.visibility = View.VISIBLE
        fragmentKeyWordsBinding.historyRecord.visibility = View.VISIBLE
    }
}
