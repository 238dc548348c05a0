package androidx.media3.exoplayer.analytics

import androidx.core.widget.NestedScrollView
import com.drake.brv.utils.bindingAdapter
import com.media.blued_app.databinding.ActivityNovelReadBinding
import com.media.blued_app.im.ImDeleteConversationCallback
import com.media.blued_app.ui.chat.PrivateMessageActivity
import com.media.common.base.util.ToastUtil
import net.media.app.R

/**
 * Callbacks of two screens, chosen by kind. 13 ends the private chat's "clear conversation"
 * (target: the activity, argument: the peer id that was cleared). 14 follows the novel reader's
 * scrolling (target: the reader's binding) on its progress bar.
 */
class m(private val kind: Int, private val target: Any?, private val argument: Any?) :
    ImDeleteConversationCallback, NestedScrollView.OnScrollChangeListener {

    override fun onComplete(success: Boolean) {
        val activity = target as PrivateMessageActivity
        activity.hideLoading()
        // On failure the shown messages stay; on success the list is emptied.
        if (!success) {
            ToastUtil.toast(R.string.private_message_clear_fail)
            return
        }
        activity.binding.recyclerView.bindingAdapter.models = emptyList()
        ToastUtil.toast(R.string.clear_success)
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val binding = target as ActivityNovelReadBinding
        // As in the comics reader, the bar's max is the scrollable distance, so the offset is the
        // progress itself.
        val child = v.getChildAt(0) ?: return
        binding.progress.max = (child.height - v.height).coerceAtLeast(0)
        binding.progress.progress = scrollY
    }
}
