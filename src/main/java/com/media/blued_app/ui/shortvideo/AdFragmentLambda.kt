/*
 * Branch 0 fills an ad binding with the fragment's media cover and name and attaches a branch-1
 * instance to its button; branch 1 then opens that same media item through AdRouter when the
 * button is tapped.
 */
package com.media.blued_app.ui.shortvideo

import android.view.View
import com.media.blued_app.AdRouter
import com.media.blued_app.databinding.FragmentAdBinding
import com.media.blued_app.ext.loadImage
import com.media.blued_app.ext.setDefaultDebounceClick

/**
 * Lambdas of [AdFragment]: binds the ad body and opens the ad on click.
 */
class AdFragmentLambda(
    private val fragment: AdFragment,
    private val branch: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (this.branch) {
            0 -> {
                val binding = p1 as FragmentAdBinding
                // mediaItem must be set before binding, since the !! throws if it is null; the
                // click branch reads it again when the tap happens.
                binding.iv.loadImage(fragment.mediaItem!!.cover)
                binding.tvName.text = fragment.mediaItem!!.name
                binding.btn.setDefaultDebounceClick(AdFragmentLambda(fragment, 1))
            }
            else -> {
                p1 as View
                AdRouter.openMediaAd(fragment.requireContext(), fragment.mediaItem!!)
            }
        }
    }
}
