package androidx.datastore.core

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.Utils
import com.talrorel.core.common.transfer.model.LDDownloadEvent
import com.talrorel.core.common.transfer.model.LDFileScope
import com.talrorel.core.impl.storage.LDSharedPreferenceStoreFactory
import com.talrorel.core.impl.transfer.download.LDDownloadTransferService
import com.talrorel.core.impl.transfer.download.LDDownloadedFileIndex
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
 * Runs one of several bodies chosen by a. The types of b, c and d depend on a, and a mismatch
 * fails with ClassCastException when invoke runs.
 */
class h(@JvmField val b: Any?, @JvmField val a: Int, @JvmField val c: Any?, @JvmField val d: Any?) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        return when (a) {
            1 -> {
                val droppedSnapshot = o as com.talrorel.core.impl.transfer.LDTransferTaskSnapshot
                val activeTasks = com.talrorel.core.impl.transfer.download.LDDownloadTransferService.activeTasks
                val state = droppedSnapshot.c
                val taskId = droppedSnapshot.a
                // Progress converts the fraction d to a whole percent clamped to 0..100, so 0.456
                // gives 45 and 1.2 gives 100. Any state outside the five listed is reported as
                // Failed with TRANSFER_FAILED.
                val objectRef = if (state == com.talrorel.core.impl.transfer.LDTransferTaskState.Download.Queued) com.talrorel.core.common.transfer.model.LDDownloadEvent.Queued(taskId) else if (state == com.talrorel.core.impl.transfer.LDTransferTaskState.Download.Downloading) com.talrorel.core.common.transfer.model.LDDownloadEvent.Progress(taskId, (droppedSnapshot.d * 100.0f).toInt().coerceIn(0, 100), droppedSnapshot.q, droppedSnapshot.p) else if (state == com.talrorel.core.impl.transfer.LDTransferTaskState.Download.Success) com.talrorel.core.common.transfer.model.LDDownloadEvent.Success(taskId, droppedSnapshot.g ?: "", droppedSnapshot.m) else if (state == com.talrorel.core.impl.transfer.LDTransferTaskState.Download.Failed) com.talrorel.core.common.transfer.model.LDDownloadEvent.Failed(taskId, droppedSnapshot.s) else if (state == com.talrorel.core.impl.transfer.LDTransferTaskState.Download.Cancelled) com.talrorel.core.common.transfer.model.LDDownloadEvent.Cancelled(taskId) else com.talrorel.core.common.transfer.model.LDDownloadEvent.Failed(taskId, com.talrorel.core.common.error.LDFailure.sdk(com.talrorel.core.common.error.LDSdkError.TRANSFER_FAILED, "invalid download state"))
                // The index entry is written before d is invoked, so the listener already finds
                // the stored path.
                if (objectRef is LDDownloadEvent.Success) {
                    // Remember where the finished download was stored: "<path>\t<mime type>"
                    val application = Utils.getApp()
                    val scope = LDDownloadTransferService.toManagedFileScope(c as LDFileScope)
                    val localPath = objectRef.localPath
                    val mimeType = objectRef.mimeType
                    val downloadKey = b as String
                    // A null mime type is stored as an empty string after the tab.
                    LDSharedPreferenceStoreFactory.create(application, "ld_downloaded_file_index")
                        .putString(LDDownloadedFileIndex.buildKey(downloadKey, scope), localPath + '\t' + (mimeType ?: ""))
                }
                (d as kotlin.jvm.functions.Function1<com.talrorel.core.common.transfer.model.LDDownloadEvent, kotlin.Unit>).invoke(objectRef)
                // Only terminal events release the task. Queued and Progress keep it in
                // activeTasks.
                if (objectRef is com.talrorel.core.common.transfer.model.LDDownloadEvent.Success || objectRef is com.talrorel.core.common.transfer.model.LDDownloadEvent.Failed || objectRef is com.talrorel.core.common.transfer.model.LDDownloadEvent.Cancelled) {
                    activeTasks.remove(taskId)
                }
                Unit
            }
            2 -> {
                val viewBinding = o as FragmentSquareTabBinding
                val squareTabFragment = b as SquareTabFragment
                // The starting tab is 1 for Posts and 0 for every other post type.
                var selectedIndex = if (squareTabFragment.getPostType() == PostType.Posts) 1 else 0
                val list = c as List<TopTabItem>
                val size = list.size
                for (index in 0 until size) {
                    if (list.get(index).select && selectedIndex < 0) {
                        selectedIndex = index
                    }
                }
                val arrayList = ArrayList<Fragment>(list.size)
                for (threadStartPoint in list) {
                    val fragment: Fragment
                    // The "follow" tab gets a fragment with no arguments. Every other tab receives
                    // bean, its tab item and the post type.
                    if ("follow" == threadStartPoint.type) {
                        fragment = FollowPostItemNewFragment()
                    } else {
                        val postType = squareTabFragment.getPostType()
                        val bean = d as ImageBtGameBean
                        if (postType != PostType.Posts && postType != PostType.Bt) {
                            val type = squareTabFragment.getPostType()
                            fragment = ImageCommonFragment()
                            fragment.arguments = bundleOf("bean" to bean, "parents" to threadStartPoint, "type" to type)
                        } else {
                            val filter = threadStartPoint.filter
                            val type = squareTabFragment.getPostType()
                            fragment = OthersPostItemNewFragment()
                            fragment.arguments = bundleOf("bean" to bean, "select" to threadStartPoint, "filter" to filter, "type" to type)
                        }
                    }
                    arrayList.add(fragment)
                }
                // The page limit equals the tab count, so every tab page is kept alive rather than
                // recreated on swipe.
                viewBinding.vp.setOffscreenPageLimit(list.size)
                viewBinding.vp.setAdapter(FragmentPagerAdapter(squareTabFragment.childFragmentManager, arrayList, list.map { it.name }))
                viewBinding.homeTab.setViewPager(viewBinding.vp, list.map { it.name }.toTypedArray())
                viewBinding.homeTab.currentTab = selectedIndex
                Unit
            }
            3 -> {
                val userInfo = o as com.media.blued_app.entity.UserInfo
                com.media.blued_app.GlobalData.setUserInfo(userInfo)
                val balance = userInfo.balance
                val tiktokPlayerFragment = b as com.media.blued_app.ui.shortvideo.TiktokPlayerFragment
                // The balance is stored on the fragment before the unlock call, which is also
                // given the same value.
                tiktokPlayerFragment.coinBalance = balance
                tiktokPlayerFragment.unlockWithCoins(c as com.media.blued_app.entity.VideoDetail, d as com.media.blued_app.entity.VideoLine, userInfo.balance)
                Unit
            }
            6 -> {
                val lDChatListener = o as com.talrorel.core.common.chat.listener.LDChatListener
                // Forwards a message send-state change to the given listener, passing b, c and d.
                lDChatListener.onMessageSendStateChanged(b as kotlin.String, c as kotlin.String, d as com.talrorel.core.common.chat.model.LDSendStatus)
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
