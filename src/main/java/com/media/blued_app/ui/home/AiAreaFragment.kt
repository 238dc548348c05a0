package com.media.blued_app.ui.home

import com.media.blued_app.databinding.FragmentAiHomeBinding
import com.media.common.base.core.BaseFragment

class AiAreaFragment : BaseFragment<FragmentAiHomeBinding>() {



    var title: String? = null

    var systemUiApplied = false

    override fun onPrepareLoad() {
        AiAreaPageAction(this).invoke(binding)
    }

    override fun onResume() {
        super.onResume()
        // The flag limits the systemUiVisibility reset to one run per instance, however often onResume is
        // called.
        if (!systemUiApplied) {
            systemUiApplied = true
            @Suppress("DEPRECATION")
            try {
                requireActivity().window.decorView.systemUiVisibility = 0
            } catch (e: Throwable) {
                // failures are ignored
            }
        }
    }
    companion object

  
}
