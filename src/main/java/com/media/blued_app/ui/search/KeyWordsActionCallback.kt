/*
 * Drives the keyword search page through one Function1 whose kind picks the action. Kind 2 sets
 * the page up: it adds the input watcher and the delete button, attaches the search target
 * fragment, lays out the history list and the two-column result grid, and wires the search and
 * clear buttons. Kind 0 clears the search history, kind 1 shows a SearchItem's results and ads,
 * and any other kind fills the history list. Kinds 1 and 3 write models into lists that only get
 * their adapters from the setup calls in kind 2.
 */
package com.media.blued_app.ui.search

import android.view.View
import androidx.fragment.app.Fragment
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.drake.brv.utils.models
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.media.blued_app.binding.bindBannerAds
import com.media.blued_app.databinding.FragmentKeyWordsBinding
import com.media.blued_app.entity.SearchItem
import com.media.blued_app.ext.setDefaultDebounceClick
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.media.app.R

class KeyWordsActionCallback(
    val fragment: KeyWordsFragment,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // Clear button of the search history
            0 -> {
                val it = arg as View
                // The clear runs on Dispatchers.IO inside the fragment's lifecycleScope, so it is
                // cancelled if the fragment's lifecycle is destroyed.
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    clearSearchHistory()
                }
                Unit
            }

            // Shows a search result and its ads
            1 -> {
                val item = arg as SearchItem
                fragment.binding.list.models = item.items
                // The ad container is hidden when ads is null or empty and is shown otherwise.
                fragment.binding.ratioAd.setVisibility(
                    if (item.ads.isNullOrEmpty()) View.GONE else View.VISIBLE
                )
                bindBannerAds(fragment.binding.banner, item.ads, 12)
                Unit
            }

            // Sets up the keyword page
            2 -> {
                val binding = arg as FragmentKeyWordsBinding
                binding.ed.addTextChangedListener(InputTextWatcher(binding))
                binding.ivDelete.setOnClickListener(ClearSearchClickListener(binding))
                // Checking isAdded stops a second replace into R.id.fl when setup runs again while
                // the target fragment is already attached.
                if (!(fragment.searchTarget as Fragment).isAdded) {
                    val transaction = fragment.childFragmentManager.beginTransaction()
                    transaction.replace(
                        R.id.fl,
                        fragment.searchTarget as Fragment,
                        null,
                    )
                    transaction.commit()
                }
                // Flexbox wraps history entries into rows, and the divider_space drawable spaces
                // them apart.
                binding.searchRecordList.setLayoutManager(FlexboxLayoutManager(fragment.requireActivity()))
                binding.searchRecordList.addItemDecoration(
                    FlexboxItemDecoration(fragment.requireActivity()).also {
                        it.setDrawable(fragment.requireActivity().getDrawable(R.drawable.divider_space))
                    }
                )
                // Handler kind 2 binds the history list and kind 3 binds the result grid, with the
                // same fragment and binding.
                binding.searchRecordList.setup(
                    KeyWordsAdapterHandler(
                        fragment,
                        binding,
                        2
                    )
                )
                // The observer can only be registered here, after setup has created the
                // bindingAdapter.
                binding.searchRecordList.bindingAdapter
                    .registerAdapterDataObserver(HistoryVisibilityObserver(binding, fragment))

                binding.list.grid(2)
                binding.list.setup(KeyWordsAdapterHandler(fragment, binding, 3))
                binding.btnSearch.setDefaultDebounceClick(SearchSubmitHandler(binding, fragment))
                // The clear button creates a new callback with kind 0 and passes it the clicked
                // view.
                binding.txtClear.setDefaultDebounceClick { KeyWordsActionCallback(fragment, 0)(it) }

                Unit
            }

            // Shows the search history
            else -> {
                val list = arg as List<*>
                fragment.binding.searchRecordList.models = list
                Unit
            }
        }
    }
}
