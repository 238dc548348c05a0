/*
 * Submits the typed keyword search: when the trimmed input is not empty, it switches the screen to
 * results, passes the input to the search target and analytics, and saves it as a search record in
 * a coroutine.
 */
package com.media.blued_app.ui.search

import android.view.View
import com.media.blued_app.core.SearchInterface
import com.media.blued_app.databinding.FragmentKeyWordsBinding
import com.media.common.base.util.AnalyticsUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SearchSubmitHandler(val binding: FragmentKeyWordsBinding, val fragment: KeyWordsFragment) : Function1<View, Unit> {
    
    override fun invoke(view: View) {
        val trim = binding.ed.text.toString().trim()
        // Blank or whitespace-only input does nothing, so no empty record is saved or tracked.
        if (trim.length > 0) {
            fragment.historyHidden = true
            fragment.binding.run {
                result.visibility = View.VISIBLE
                hot.visibility = View.GONE
                ratioAd.visibility = View.GONE
                historyRecord.visibility = View.GONE
            }
            val fragmentSearchInterface = fragment.searchTarget as SearchInterface
            fragmentSearchInterface.onSearchTextChanged("keywords", trim)
            GlobalScope.launch {
                saveSearchRecord(trim)
            }
            AnalyticsUtil.trackKeywordSearch(trim)
        }
    }
}
