/*
 * Bundles several one-argument callbacks into one class. The integer a picks which action invoke
 * runs. Fields b, c and d hold values captured when the callback was built, and the invoke
 * argument is the object that arrives later. The actions relay a download snapshot, build the
 * square page's tabs and pager, store fresh user info and retry a coin unlock, or pass a chat
 * change to a listener. Each captured value is cast to the type its case expects, so a mismatched
 * pairing fails with ClassCastException when invoked.
 */
package androidx.datastore.core

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.talrorel.core.common.transfer.model.LDDownloadEvent
import com.talrorel.core.common.transfer.model.LDFileScope
import com.talrorel.core.impl.transfer.download.LDDownloadTransferService
import com.media.blued_app.adapter.FragmentPagerAdapter
import com.media.blued_app.bean.PostType
import com.media.blued_app.databinding.FragmentSquareTabBinding
import com.media.blued_app.entity.ImageBtGameBean
import com.media.blued_app.entity.TopTabItem
import com.media.blued_app.ui.posts.SquareTabFragment
import com.media.blued_app.ui.posts.image.ImageCommonFragment
import com.media.blued_app.ui.posts.post.FollowPostItemNewFragment
import com.media.blued_app.ui.posts.post.OthersPostItemNewFragment

/**
 * The meaning of b, c and d depends entirely on a, and the cases read them as different types.
 */
class h(@JvmField val b: Any?, @JvmField val a: Int, @JvmField val c: Any?, @JvmField val d: Any?) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        return when (a) {
            1 -> {
                // The download task's snapshot becomes the caller's event; a finished download
                // is recorded in the downloaded-file index first.
                LDDownloadTransferService.handleSnapshot(
                    b as String,
                    c as LDFileScope,
                    o as com.talrorel.core.impl.transfer.LDTransferTaskSnapshot,
                    d as (LDDownloadEvent) -> Unit
                )
                Unit
            }
            2 -> {
                val viewBinding = o as FragmentSquareTabBinding
                val squareTabFragment = b as SquareTabFragment
                // The first tab marked as selected is shown first; if none is marked, the starting
                // tab is 1 for Posts and 0 for every other post type.
                var selectedIndex = -1
                val list = c as List<TopTabItem>
                val size = list.size
                for (index in 0 until size) {
                    // The selectedIndex < 0 check keeps the first match: for select flags false,
                    // true, true the index stays 1.
                    if (list.get(index).select && selectedIndex < 0) {
                        selectedIndex = index
                    }
                }
                if (selectedIndex < 0) {
                    selectedIndex = if (squareTabFragment.postType == PostType.Posts) 1 else 0
                }
                val arrayList = ArrayList<Fragment>(list.size)
                for (threadStartPoint in list) {
                    val fragment: Fragment
                    // A "follow" tab gets an argument-free fragment, so d is cast to
                    // ImageBtGameBean only when some tab is not "follow".
                    if ("follow" == threadStartPoint.type) {
                        fragment = FollowPostItemNewFragment()
                    } else {
                        val postType = squareTabFragment.postType
                        val bean = d as ImageBtGameBean
                        // Posts and Bt share the post-list fragment, which also receives the tab's
                        // filter; every other post type gets the image fragment.
                        if (postType != PostType.Posts && postType != PostType.Bt) {
                            val type = squareTabFragment.postType
                            fragment = ImageCommonFragment()
                            fragment.arguments = bundleOf("bean" to bean, "parents" to threadStartPoint, "type" to type)
                        } else {
                            val filter = threadStartPoint.filter
                            val type = squareTabFragment.postType
                            fragment = OthersPostItemNewFragment()
                            fragment.arguments = bundleOf("bean" to bean, "select" to threadStartPoint, "filter" to filter, "type" to type)
                        }
                    }
                    arrayList.add(fragment)
                }
                // A limit equal to the tab count keeps every page's fragment alive instead of
                // recreating it as the user swipes.
                viewBinding.vp.setOffscreenPageLimit(list.size)
                // Titles are mapped from the same list in the same order, so tab i labels fragment
                // i.
                viewBinding.vp.setAdapter(FragmentPagerAdapter(squareTabFragment.childFragmentManager, arrayList, list.map { it.name }))
                viewBinding.homeTab.setViewPager(viewBinding.vp, list.map { it.name }.toTypedArray())
                // The chosen tab is applied last, after the tab strip is bound to the pager and
                // its titles.
                viewBinding.homeTab.currentTab = selectedIndex
                Unit
            }
            3 -> {
                val userInfo = o as com.media.blued_app.entity.UserInfo
                // The new user info is stored globally before the fragment receives its balance,
                // so other screens read the same value.
                com.media.blued_app.GlobalData.setUserInfo(userInfo)
                val balance = userInfo.balance
                val tiktokPlayerFragment = b as com.media.blued_app.ui.shortvideo.TiktokPlayerFragment
                tiktokPlayerFragment.coinBalance = balance
                // The unlock is retried with the just-fetched balance, and a null balance is
                // passed as empty rather than null.
                tiktokPlayerFragment.unlockWithCoins(c as com.media.blued_app.entity.VideoDetail, d as com.media.blued_app.entity.VideoLine, userInfo.balance.orEmpty())
                Unit
            }
            6 -> {
                val lDChatListener = o as com.talrorel.core.common.chat.listener.LDChatListener
                // The listener arrives as the argument while the message identifiers and status
                // are captured, so one instance can be applied to each registered listener.
                lDChatListener.onSendStatusChanged(b as kotlin.String, c as kotlin.String, d as com.talrorel.core.common.chat.model.LDSendStatus)
                Unit
            }
            else -> {
                val lDChatListener2 = o as com.talrorel.core.common.chat.listener.LDChatListener
                lDChatListener2.onMessageChanged(b as kotlin.String, c as kotlin.String, d as com.talrorel.core.common.chat.listener.LDMessageChangeReason)
                Unit
            }
        }
    }
}
