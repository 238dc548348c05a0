/*
 * Callbacks for the Tiktok fragment, chosen by captureMode. Mode 0 stores the fetched UserInfo
 * globally and copies its balance into the fragment. Mode 1 handles a failed purchase: it clears
 * isBuying and returns true only for an ApiException, in which case it also opens the wallet if
 * the fragment is attached. Other modes append loaded MediaItems to the adapter.
 */
package com.media.blued_app.ui.shortvideo

import androidx.fragment.app.FragmentActivity
import com.media.blued_app.GlobalData
import com.media.blued_app.entity.MediaItem
import com.media.blued_app.entity.UserInfo
import com.media.blued_app.ui.mine.WalletActivity
import com.media.common.base.net.ApiException

class TiktokFragmentCallback(
    private val fragment: TiktokFragment,
    private val captureMode: Int
) : (Any?) -> Any? {
    override fun invoke(param1: Any?) = when (captureMode) {
        0 -> {
            GlobalData.setUserInfo(param1 as UserInfo)
            fragment.userBalance = param1.balance
            Unit
        }

        1 -> {
            val throwable = param1 as Throwable
            fragment.isBuying = false
            if (throwable is ApiException) {
                if (fragment.isAdded) {
                    fragment.activity?.let { fragmentActivity: FragmentActivity ->
                        WalletActivity.start(fragmentActivity)
                    }
                }
                true
            } else {
                false
            }
        }

        else -> {
            val list = param1 as MutableList<MediaItem>
            fragment.adapter.addData(list)
            Unit
        }
    }
}
