package com.media.blued_app.ui.shortvideo

import com.media.blued_app.databinding.FragmentTiktokBinding
import com.media.blued_app.entity.MediaItem
import com.media.blued_app.ui.mine.VipActivity
import com.smart.adapter.SmartViewPager2Adapter

/**
 * Mode 0 reads "withData" and yields false when g is null. Mode 1 posts deferred action 0, and
 * mode 2 builds the pager adapter. Mode 3 and other modes open VIP only when isAdded is true.
 */
class TiktokFragmentSetupHandler(
    private val fragment: TiktokFragment,
    private val captureMode: Int
) : () -> Any? {
    override fun invoke() = when (captureMode) {
        0 -> {
            fragment.arguments?.getBoolean("withData") ?: false
        }

        // Posting defers the action until after the work already queued on the pager's handler.
        1 -> {
            (fragment.binding as FragmentTiktokBinding)
                .viewPager2
                .post(TiktokDeferredAction(fragment, 0))
            Unit
        }

        2 -> {
            val builder = SmartViewPager2Adapter.Builder<MediaItem>(fragment)
            val info = builder.info
            info.vertical = true
            info.preloadDistance = 5
            info.offscreenPageLimit = 3
            // View type 0 maps to AdFragment and type 1 to TiktokPlayerFragment.
            builder.addFragment(0, AdFragment::class.java)
            builder.addFragment(1, TiktokPlayerFragment::class.java)
            val viewPager2 = (fragment.binding as FragmentTiktokBinding).viewPager2
            builder.build(viewPager2)
        }

        3 -> {
            if (fragment.isAdded) {
                VipActivity.start(fragment.requireActivity())
            }
            Unit
        }

        else -> {
            if (fragment.isAdded) {
                VipActivity.start(fragment.requireActivity())
            }
            Unit
        }
    }
}
