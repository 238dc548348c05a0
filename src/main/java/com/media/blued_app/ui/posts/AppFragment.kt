/*
 * Sets up two lists, a four-column grid and a linear list, each bound through ListActionHandler.
 * It then requests "system/appHome" and passes the decoded AppHome results to SwitchLambda, tied
 * to this fragment's lifecycle.
 */
package com.media.blued_app.ui.posts

import com.amazonaws.regions.a_2
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.media.blued_app.databinding.FragmentAppBinding
import com.media.blued_app.ui.mine.ListActionHandler
import com.media.blued_app.ui.mine.child.SwitchLambda
import com.media.common.base.core.BaseFragment
import com.media.common.base.ext.lifecycle

class AppFragment : BaseFragment<FragmentAppBinding>() {

    override fun onPrepareLoad() {
        // The request is started before the adapters below are attached.
        onPostLoad()
        binding.apply {
            rv.grid(4)
            rv.setup(ListActionHandler(2))
            rv2.linear()
            rv2.setup(ListActionHandler(3))
        }
    }

    override fun onPostLoad() {
        // The request sends an empty parameter map along with the path.
        val flow = a_2.t(HashMap<String, Any>(), "system/appHome")
        AppHomeFlow(flow).lifecycle(this, SwitchLambda(this, 1))
    }
}
