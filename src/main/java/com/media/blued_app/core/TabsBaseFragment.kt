/*
 * Base class for tab screens: subclasses supply the tab titles and the tab fragments, tabIndex is
 * a mutable index that starts at 0, and initViews passes the binding to a LambdaDispatcher built
 * with this fragment and 5.
 */
package com.media.blued_app.core

import androidx.fragment.app.Fragment
import com.media.blued_app.databinding.FragmentTabsBaseBinding
import com.media.common.base.core.BaseFragment

abstract class TabsBaseFragment : BaseFragment<FragmentTabsBaseBinding>() {

    var tabIndex : Int = 0

    override fun initViews() {
        androidx.datastore.core.LambdaDispatcher(this, 5).invoke(binding)
    }

    abstract fun getTabTitles():List<String>

    abstract fun getTabFragments():List<Fragment>


}
