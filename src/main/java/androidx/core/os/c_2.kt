package androidx.core.os

import com.amazonaws.regions.a_2
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.media.blued_app.bean.SearchType
import com.media.blued_app.entity.ChapterItem
import com.media.blued_app.entity.PostItem
import com.media.blued_app.ui.chat.ChatActivity
import com.media.blued_app.ui.mh.comics.ChapterActivity
import com.media.blued_app.ui.mh.comics.ChapterEventHandler
import com.media.blued_app.ui.mh.comics.ChapterUnlockCallback
import com.media.blued_app.ui.mh.comics.ChapterUnlockHandler
import com.media.blued_app.ui.mh.comics.ChapterUnlockHandler2
import com.media.blued_app.ui.mh.comics.ComicsDetailActivity
import com.media.blued_app.ui.mh.comics.ComicsDetailCallback
import com.media.blued_app.ui.mh.comics.ComicsDetailErrorHandler
import com.media.blued_app.ui.mh.comics.ComicsDetailFragment
import com.media.blued_app.ui.mh.comics.ComicsDetailPurchaseChapterFlow
import com.media.blued_app.ui.mh.comics.PurchaseChapterFlow
import com.media.blued_app.ui.posts.post.CoinUnlockHandler
import com.media.blued_app.ui.posts.post.PostCommentFragment
import com.media.common.base.ext.lifecycleLoadingDialog

/**
 * Kind 3 is the chat screen's callback after a text was sent: the message joins the list.
 * The others are confirm actions of the coin-unlock dialogs, by kind: 4 a chapter in ChapterActivity, 6 a chapter
 * in ComicsDetailActivity, 7 a chapter in ComicsDetailFragment, 8 a post in PostCommentFragment.
 * Each buys [item] with coins ("comics/doBuy", "novel/doBuy" or "post/doBuy", id = the chapter's or
 * post's id) and hands the result to the screen's success handler; a refused purchase goes to the
 * screen's error handler, which offers the wallet.
 */
class c_2(private val kind: Int, private val owner: Any?, private val item: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> {
                val activity = owner as ChatActivity
                val content = item as String
                // The sent text joins the end of the list and the input is cleared for the next one.
                activity.binding.editInput.setText("")
                val list = activity.binding.list
                list.addModels(listOf(activity.createMessage(content, false)))
                list.scrollToPosition(list.bindingAdapter.itemCount - 1)
            }

            4 -> {
                val activity = owner as ChapterActivity
                val chapter = item as ChapterItem
                PurchaseChapterFlow(buy(if (activity.isComics.value!!) "comics" else "novel", chapter.id))
                    .lifecycleLoadingDialog(
                        activity, { ChapterUnlockHandler(chapter, activity, 0).invoke(it) },
                        errorCallback = { ChapterEventHandler(activity, 0).invoke(it) as Boolean }
                    )
            }

            6 -> {
                val activity = owner as ComicsDetailActivity
                val chapter = item as ChapterItem
                ComicsDetailPurchaseChapterFlow(buy(if (activity.searchType == SearchType.Comics) "comics" else "novel", chapter.id))
                    .lifecycleLoadingDialog(
                        activity, { ChapterUnlockCallback(chapter, activity).invoke(it) },
                        errorCallback = { ComicsDetailErrorHandler(activity, 1).invoke(it) as Boolean }
                    )
            }

            7 -> {
                val fragment = owner as ComicsDetailFragment
                val chapter = item as ChapterItem
                PurchaseChapterFlow(buy(if (fragment.isLocked()) "comics" else "novel", chapter.id))
                    .lifecycleLoadingDialog(
                        fragment, { ChapterUnlockHandler2(fragment, chapter).invoke(it!!) },
                        errorCallback = { ComicsDetailCallback(fragment, 0).invoke(it) as Boolean }
                    )
            }

            8 -> {
                val fragment = owner as PostCommentFragment
                val post = item as PostItem
                PurchaseChapterFlow(buy("post", post.id))
                    .lifecycleLoadingDialog(fragment, { CoinUnlockHandler(fragment, post, 1).invoke(it) })
            }

            else -> throw IllegalArgumentException("no kind $kind")
        }
    }

    /** The coin purchase of one chapter or post; a null id sends no id. */
    private fun buy(area: String, id: String?) =
        a_2.t(HashMap<String, Any>().apply { id?.let { put("id", it) } }, "$area/doBuy")
}
