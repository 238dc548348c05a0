/*
 * Turns a lazily provided list of TopTabItem into tabs. Each item yields one page: a
 * ComicsBlockFragment for style "comics_1" and a ComicsTabFragment otherwise, both holding the
 * item under "bean". Each item also yields a title from its name. Both getters read the same
 * value, so pages and titles match by index.
 */
package com.media.blued_app.ui.mh.comics

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.talrorel.core.impl.transfer.TransferLazyProvider
import com.media.blued_app.core.TabsBaseFragment
import com.media.blued_app.entity.TopTabItem

class ComicsFragment : TabsBaseFragment() {

    private val tabItems = lazy(TransferLazyProvider(25))

    @Suppress("UNCHECKED_CAST")
    override fun getTabFragments(): List<Fragment> {
        val fragments = arrayListOf<Fragment>()
        (tabItems.value as List<TopTabItem>?)!!.forEach {
            // A null style counts as empty, so that item takes the ComicsTabFragment branch.
            if (it.style.orEmpty() == "comics_1") {
                fragments.add(
                    ComicsBlockFragment().apply {
                            arguments = bundleOf("bean" to it)
                        },
                )
            } else {
                val tabFragment = ComicsTabFragment()
                tabFragment.arguments = bundleOf(("bean" to it))
                fragments.add(tabFragment)
            }
        }
        return fragments
    }

    @Suppress("UNCHECKED_CAST")
    override fun getTabTitles(): List<String> {
        return (tabItems.value as List<TopTabItem>?)!!.map { it.name.orEmpty() }
    }
}
