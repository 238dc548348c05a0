package com.media.blued_app.ui.search

import android.view.View
import com.media.blued_app.databinding.FragmentKeyWordsBinding

class ClearSearchClickListener(val binding: FragmentKeyWordsBinding) : View.OnClickListener {

    override fun onClick(view: View): Unit = binding.let { fragmentKeyWordsBinding ->
        fragmentKeyWordsBinding.ed.setText("")
        // Reverses the search layout: results hidden, with the hot list, ad and history shown
        // again.
        fragmentKeyWordsBinding.result.visibility = 8
        fragmentKeyWordsBinding.hot.visibility = 0
        fragmentKeyWordsBinding.ratioAd.visibility = 0
        fragmentKeyWordsBinding.historyRecord.visibility = 0
    }
}
