/*
 * Represents one AI video category. Both the initial setup and each post-load pass the lazily
 * built sortTabs and the binding to DispatchLambda.
 */
package com.media.blued_app.ui.ai

import androidx.datastore.core.DispatchLambda
import com.talrorel.core.impl.transfer.TransferLazyProvider
import com.media.blued_app.databinding.FragmentAiVideoSortBinding
import com.media.common.base.core.BaseFragment

class AiVideoSortFragment : BaseFragment<FragmentAiVideoSortBinding>() {

    val categoryValue: String by lazy {
        // A missing arguments bundle or a missing "value" key yields an empty string.
        arguments?.getString("value").orEmpty()
    }

    val sortTabs by lazy(TransferLazyProvider(15))

    override fun initViews() {
        // The switch is wired before the tab setup runs on the same binding.
        AiVideoBindingHandler(this, 0).invoke(binding)
        DispatchLambda(19, sortTabs, this).invoke(binding)
    }

    override fun onPostLoad() {
        DispatchLambda(19, sortTabs, this).invoke(binding)
    }

    companion object
}
