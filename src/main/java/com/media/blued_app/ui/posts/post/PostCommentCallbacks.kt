/*
 * Holds four callbacks for PostCommentFragment, chosen by kind, returning Any because the branches
 * differ. Kind 0 opens the VIP screen. Kind 1 handles a failed coin-balance lookup. Kind 2 handles
 * an unlock error. The last kind loads one page of comments for a PageRefreshLayout. Kinds 1 and 2
 * return a Boolean; the others return Unit.
 */
package com.media.blued_app.ui.posts.post

import com.drake.brv.PageRefreshLayout
import com.media.blued_app.ui.mine.UiActionLambda
import com.media.blued_app.ui.mine.VipActivity
import com.media.blued_app.ui.mine.WalletActivity
import com.media.blued_app.entity.Comment
import com.media.blued_app.utils.CoinUnlockSupport
import com.media.common.base.ext.lifecycle
import com.media.common.base.net.ApiException
import com.media.common.base.net.post
import com.media.common.base.util.ToastUtil

class PostCommentCallbacks(
    private val kind: Int,
    private val fragment: PostCommentFragment,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                VipActivity.start(fragment.requireActivity())
                Unit
            }
            1 -> {
                // Clears the in-flight flag so a new request can start, shows a toast and reports
                // true.
                fragment.isRequesting = false
                ToastUtil.toast("金币余额获取失败")
                true
            }
            2 -> {
                // Only an ApiException shows the insufficient-coins prompt and returns true; any
                // other throwable returns false. Both paths reset isLoaded.
                val exception = p1 as Throwable
                fragment.isLoaded = false
                if (exception is ApiException) {
                    // After the prompt the wallet opens, so the user can top up.
                    CoinUnlockSupport.showInsufficientCoins { WalletActivity.start(fragment.requireActivity()) }
                    true
                } else {
                    false
                }
            }
            else ->
            {
                val pageRefreshLayout = p1 as PageRefreshLayout
                val index = pageRefreshLayout.index
                // Parameters come from the fragment and the current page index, with userId sent
                // as "type". Null values are dropped, so postId 5, userId null and page 1 give
                // {id=5, page=1}.
                val pairs = arrayOf<Pair<String, Any?>>(
                    Pair("id", fragment.postId),
                    Pair("type", fragment.userId),
                    Pair("page", index)
                )
                // only non-null values are sent as request parameters
                val map = HashMap<String, Any>()
                for (pair in pairs) {
                    val (key, value) = pair
                    if (value != null) {
                        map[key] = value
                    }
                }
                // The request is tied to the fragment's lifecycle; UiActionLambda puts the loaded
                // page into the list.
                post<List<Comment>>("comment/logs", map).lifecycle(
                    fragment,
                    { UiActionLambda(index, fragment).invoke(it) },
                    null
                )
                // Returns at once; the page is filled when the request completes.
                Unit
            }
        }
    }
}
