/*
 * Runs the message list screen's callbacks, choosing the behaviour by `type`. Type 3 wires the
 * screen's binding: the banner close button, the search entry, the list adapter and
 * pull-to-refresh. Pull-to-refresh calls back into type 0, which reloads the list. Type 1 binds
 * each conversation row, and type 2 closes the screen. Type 4 saves the received user info and
 * then runs the remaining banner branch on the activity's binding. That branch picks the VIP
 * banner state from the activity's isImVipUser and isRefreshing.
 */
package com.media.blued_app.ui.chat

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.datastore.core.DispatchLambda
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.media.blued_app.databinding.ActivityMessageListBinding
import com.media.blued_app.entity.ImConversationItem
import com.media.blued_app.entity.UserInfo
import com.media.blued_app.ext.loadImage
import com.media.blued_app.ext.setDebounceClick
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.blued_app.util.UserStateSync
import net.media.app.R

class MessageListHandler(
    private val activity: MessageListActivity,
    private val type: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                value as PageRefreshLayout
                // The refresh layout itself is not used; only the activity's reload runs.
                activity.refreshConversationList(true)
            }
            1 -> {
                value as BindingAdapter.BindingViewHolder
                val item = value.getModel<ImConversationItem>()
                value.itemView.findViewById<ImageView>(R.id.iv_avatar).loadImage(item.avatarUrl, true)
                val tvName = value.itemView.findViewById<TextView>(R.id.tv_name)
                val tvBlockedTag = value.itemView.findViewById<TextView>(R.id.tv_blocked_tag)
                tvName.text = item.title
                // Both branches set the colour and the tag visibility. Recycled row views keep the
                // previous item's state, so dropping either branch would leave blocked styling on
                // unblocked rows.
                if (item.blocked) {
                    tvName.setTextColor(activity.getColor(R.color.message_conversation_blocked_name))
                    tvBlockedTag.visibility = View.VISIBLE
                } else {
                    tvName.setTextColor(activity.getColor(R.color.black))
                    tvBlockedTag.visibility = View.GONE
                }
                value.itemView.findViewById<TextView>(R.id.tv_preview).text = item.lastMessagePreview
                value.itemView.findViewById<TextView>(R.id.tv_time).text = item.timeLabel
                val tvUnread = value.itemView.findViewById<TextView>(R.id.tv_unread)
                // Counts above 99 are capped: 150 shows "99+", 99 shows "99", and 0 or a negative
                // count hides the badge.
                if (item.unreadCount > 0) {
                    tvUnread.visibility = View.VISIBLE
                    tvUnread.text = if (item.unreadCount > 99) "99+" else item.unreadCount.toString()
                } else {
                    tvUnread.visibility = View.GONE
                }
            }
            2 -> {
                value as View
                activity.finish()
            }
            3 -> {
                value as ActivityMessageListBinding
                value.btnCloseBanner.setDefaultDebounceClick(DispatchLambda(23, activity, value))

                // One launcher serves both the search layout and the text field, so either tap
                // opens search the same way.
                val searchClickListener = MessageSearchLauncher(activity, 0)
                value.layoutSearch.setDefaultDebounceClick(SearchClickHandler(searchClickListener, 0))
                // The search field only acts as an entry button: no focus, cursor or keyboard input.
                value.etSearch.apply {
                    isFocusable = false
                    isFocusableInTouchMode = false
                    isClickable = true
                    isCursorVisible = false
                    keyListener = null
                    // The field uses a 1000 ms debounce, while the surrounding layout uses the
                    // default debounce.
                    setDebounceClick(1000L, SearchClickHandler(searchClickListener, 1))
                }
                value.recyclerView.linear()
                // The adapter setup (type 1 of MessageListAdapterSetup) also registers the row
                // click handler.
                value.recyclerView.setup(MessageListAdapterSetup(activity, 1))
                value.refreshLayout.onRefresh(MessageListHandler(activity, 0))
            }
            4 -> {
                value as UserInfo
                UserStateSync.saveUserInfo(value)
                // After saving, the banner branch is re-run on the activity's own binding, so the
                // banner is redrawn after the user info changes.
                MessageListHandler(activity, 5).invoke(activity.binding)
            }
            else -> {
                value as ActivityMessageListBinding
                // There are three cases. A non-VIP user while refreshing gets a hidden banner. A
                // VIP user gets the VIP banner, with no close button and no click. A non-VIP user
                // not refreshing gets the non-VIP banner, with a close button and a click handler.
                val showExpireVipGifDuringRefresh = !activity.isImVipUser() && activity.isRefreshing

                if (showExpireVipGifDuringRefresh) {
                    value.layoutVipBanner.visibility = View.GONE
                } else {
                    value.layoutVipBanner.visibility = View.VISIBLE
                    if (activity.isImVipUser()) {
                        value.ivVipBannerBg.setImageResource(R.drawable.ic_im_vip_true)
                        value.btnCloseBanner.visibility = View.GONE
                        value.layoutVipBanner.setOnClickListener(null)
                        // Clickable is cleared explicitly, because passing null to
                        // setOnClickListener does not reset the clickable flag set by the earlier
                        // listener.
                        value.layoutVipBanner.isClickable = false
                    } else {
                        value.ivVipBannerBg.setImageResource(R.drawable.ic_im_vip_false)
                        value.btnCloseBanner.visibility = View.VISIBLE
                        value.btnCloseBanner.setImageResource(R.drawable.ic_im_vip_false_close)
                        value.layoutVipBanner.setOnClickListener(ChatClickListener(activity, 1))
                        value.layoutVipBanner.isClickable = true
                    }
                }
            }
        }
    }
}
