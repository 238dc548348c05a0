/*
 * Implements many list-adapter callbacks for the BRV library in one Function2 class, choosing the
 * behaviour by the kind fixed at construction. The argument types depend on the kind. Setup kinds
 * take a BindingAdapter and a RecyclerView and register row types and listeners. Click kinds take
 * a view holder and an Int. Layout kinds take a model and an Int and return a layout id. Kind 10
 * takes a holder and a payload list, and kind 1 compares two strings. Setup kinds 3 and 26
 * register new instances of kinds 4 and 24 as their click listeners.
 */
package androidx.datastore.core

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.talrorel.core.impl.storage.message.db.dao.RoomQueryDispatcher
import com.media.blued_app.AdRouter
import com.media.blued_app.bean.BannerWrapper
import com.media.blued_app.bean.ItemHead
import com.media.blued_app.bean.Items
import com.media.blued_app.bean.SearchType
import com.media.blued_app.databinding.ItemVipPaymentBinding
import com.media.blued_app.dialog.CheckedChangeHandler
import com.media.blued_app.dialog.ItemSelectClickLambda
import com.media.blued_app.entity.AdBean
import com.media.blued_app.entity.AvatarItem
import com.media.blued_app.entity.ExchangeLogBean
import com.media.blued_app.entity.ImConversationItem
import com.media.blued_app.entity.ImVipRight
import com.media.blued_app.entity.MediaItem
import com.media.blued_app.entity.MediaList
import com.media.blued_app.entity.PostFileItem
import com.media.blued_app.entity.PrivateMessageItem
import com.media.blued_app.entity.Right
import com.media.blued_app.entity.TagItem
import com.media.blued_app.entity.TradeItem
import com.media.blued_app.entity.message.MessageBean
import com.media.blued_app.ext.openShortVideo
import com.media.blued_app.im.ImBridge
import com.media.blued_app.ui.WebActivity
import com.media.blued_app.ui.cache.CacheAdapterLambda
import com.media.blued_app.ui.common.TagDetailsActivity
import com.media.blued_app.ui.mine.AdapterSetupHandler
import com.media.blued_app.ui.mine.ListActionHandler
import com.media.blued_app.ui.mine.MineClickHandler
import com.media.blued_app.ui.mine.TradeSelectionHandler
import com.media.blued_app.ui.play.VideoDetailActivity
import com.media.fftv.night.data.invite.ShareBean
import net.application.resources.R

/**
 * An instance keeps the kind it was built with, so each instance acts as exactly one callback.
 * Values 1 to 28 select a branch, and every other value, including 0 and negatives, runs the else
 * branch.
 */
class BindingHandler(private val kind: Int) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?): Any? = when (kind) {
        // Returns a comparator-style Int. For example, "x" against "12" gives 1, because only "12"
        // parses and "x" sorts after it. Digit strings that overflow Long make toLongOrNull return
        // null, so they are ordered as non-numeric strings.
        1 -> {
            val a = arg1 as String
            val b = arg2 as String
            val an = a.toLongOrNull()
            val bn = b.toLongOrNull()
            // Numeric strings compare by value, so "9" sorts before "10", and they sort before any
            // string that is not a whole number. Two non-numeric strings use plain string order. Equal
            // values such as "07" and "7" also fall back to string order, so distinct strings never
            // compare as equal.
            if ((an == null) != (bn == null)) { if (an == null) 1 else -1 }
            else if (an == null || bn == null || an.compareTo(bn) == 0) a.compareTo(b) else an.compareTo(bn)
        }

        // Opens the web screen only when wcLink has visible text; a null, empty or whitespace-only
        // link makes the click do nothing.
        2 -> {
            val holder = arg1 as BindingAdapter.BindingViewHolder
            arg2 as Int
            val item = holder.getModel<BannerWrapper>()
            val link = item.wcLink
            if (!link.isNullOrBlank()) {
                WebActivity.start(holder.context, link)
            }
            Unit
        }

        // Setup for Items rows. It registers the row layout, binds rows with
        // RoomQueryDispatcher(20) and handles clicks on R.id.root with kind 4, so tapping a row
        // runs that item's handler.
        3 -> {
            val adapter = arg1 as BindingAdapter
            arg2 as RecyclerView
            adapter.addType<Items>(R.layout.item_mine3)
            adapter.onBind(RoomQueryDispatcher(20))
            // The cast works because BindingViewHolder.(Int) -> Unit is the same function type as
            // a two-argument function that takes the holder first.
            adapter.onClick(R.id.root, BindingHandler(4) as (BindingAdapter.BindingViewHolder.(Int) -> Unit))
            Unit
        }

        // Runs the clicked item's handler when one is set; items without a handler ignore the
        // click.
        4 -> {
            val holder = arg1 as BindingAdapter.BindingViewHolder
            arg2 as Int
            val message = holder.getModel<Items>().handler
            if (message != null) {
                message.invoke()
            }
            Unit
        }

        // Passes the ad held by the clicked MediaList to AdRouter.openAd.
        5 -> {
            val holder = arg1 as BindingAdapter.BindingViewHolder
            arg2 as Int
            val ad = holder.getModel<MediaList>().ad
            AdRouter.openAd(holder.context, ad)
            Unit
        }

        // Checks run in order. An item typed "ad" opens its adLink even when isShortVideo() would
        // be true. Otherwise short videos open through the adapter, and any other item opens the
        // detail screen only when its id is non-null.
        6 -> {
            val holder = arg1 as BindingAdapter.BindingViewHolder
            arg2 as Int
            val item = holder.getModel<MediaItem>()
            if (item.type == "ad") {
                AdRouter.openUrl(holder.context, item.adLink)
            } else if (item.isShortVideo()) {
                holder.adapter.openShortVideo(item)
            } else {
                item.id?.let { VideoDetailActivity.start(holder.context, it, null) }
            }
            Unit
        }

        7 -> {
            val holder = arg1 as BindingAdapter.BindingViewHolder
            arg2 as Int
            holder.getModel<TagItem>()
            Unit
        }

        // Registers PostFileItem rows only, with no bind or click callback.
        8 -> {
            val adapter = arg1 as BindingAdapter
            arg2 as RecyclerView
            adapter.addType<PostFileItem>(R.layout.item_post_file)
            Unit
        }

        // singleMode lets only one avatar stay checked. The checked-change and click handlers both
        // receive this adapter so they can read and change its selection.
        9 -> {
            val adapter = arg1 as BindingAdapter
            arg2 as RecyclerView
            adapter.singleMode = true
            adapter.addType<AvatarItem>(R.layout.item_set_avatar)
            adapter.onChecked(CheckedChangeHandler(adapter, 0))
            adapter.onClick(R.id.root, ItemSelectClickLambda(adapter, 0))
            Unit
        }

        // An empty payload list leaves the row unchanged. A first payload that is not a Boolean
        // throws.
        10 -> {
            val holder = arg1 as BindingAdapter.BindingViewHolder
            val payloads = arg2 as List<Any?>
            if (payloads.isNotEmpty()) {
                val check = payloads.first() as Boolean
                // The binding is created by reflection on the first payload update and stored in
                // holder.viewBinding. Later updates for the same holder reuse it instead of binding the view
                // again.
                val binding = if (holder.viewBinding == null) {
                    // The first argument to invoke is null because bind(View) is a static method.
                    val invoke = ItemVipPaymentBinding::class.java.getMethod("bind", View::class.java)
                        .invoke(null, holder.itemView)
                        ?: throw NullPointerException("null cannot be cast to non-null type com.media.blued_app.databinding.ItemVipPaymentBinding")
                    val it = invoke as ItemVipPaymentBinding
                    holder.viewBinding = it
                    it
                } else {
                    holder.viewBinding as ItemVipPaymentBinding
                }
                binding.ivSelect.setSelected(check)
                binding.llGroup.setSelected(check)
            }
            Unit
        }

        11 -> {
            val adapter = arg1 as BindingAdapter
            arg2 as RecyclerView
            adapter.addType<TagItem>(R.layout.item_short_drama_tag)
            Unit
        }

        12 -> {
            val adapter = arg1 as BindingAdapter
            arg2 as RecyclerView
            adapter.addType<String>(R.layout.item_subscribe)
            Unit
        }

        // Passes the clicked AdBean to AdRouter.openAd.
        13 -> {
            val holder = arg1 as BindingAdapter.BindingViewHolder
            arg2 as Int
            val item = holder.getModel<AdBean>()
            AdRouter.openAd(holder.context, item)
            Unit
        }

        // Returns a layout id instead of Unit: the user layout when isMe is true, otherwise the
        // system layout.
        14 -> {
            val data = arg1 as MessageBean
            arg2 as Int
            if (data.isMe) R.layout.item_chat_log_user else R.layout.item_chat_log_system
        }

        15 -> {
            val holder = arg1 as BindingAdapter.BindingViewHolder
            arg2 as Int
            holder.getModel<MessageBean>().content
            Unit
        }

        // Registers ImVipRight rows and binds them with CacheAdapterLambda(3).
        16 -> {
            val adapter = arg1 as BindingAdapter
            arg2 as RecyclerView
            adapter.addType<ImVipRight>(R.layout.item_im_social_privilege)
            adapter.onBind(CacheAdapterLambda(3))
            Unit
        }

        // Marks the conversation read only when unreadCount is above zero. targetId is used when
        // it has visible text; otherwise conversationId is used.
        17 -> {
            val holder = arg1 as BindingAdapter.BindingViewHolder
            arg2 as Int
            val item = holder.getModel<ImConversationItem>()
            if (item.unreadCount > 0) {
                val readId = item.targetId.takeIf { it.isNotBlank() } ?: item.conversationId
                ImBridge.markConversationRead(readId)
            }
            Unit
        }

        // Returns the outgoing layout when isSelf is true and the incoming layout otherwise.
        18 -> {
            val item = arg1 as PrivateMessageItem
            arg2 as Int
            if (item.isSelf) R.layout.item_private_message_outgoing else R.layout.item_private_message_incoming
        }

        // Runs on every bind. The "h," prefix makes ConstraintLayout derive the height from the
        // width, so a width of 172 px gives a height of 271.5 px.
        19 -> {
            val holder = arg1 as BindingAdapter.BindingViewHolder
            arg2 as Int
            (holder.itemView.findViewById<View>(R.id.ratio_holder).layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "h,172:271.5"
            Unit
        }

        // Opens tag details for the clicked list as SearchType.Short and passes the item's own
        // style.
        20 -> {
            val holder = arg1 as BindingAdapter.BindingViewHolder
            arg2 as Int
            val item = holder.getModel<MediaList>()
            TagDetailsActivity.start(holder.context, item.filter, item.name, SearchType.Short, item.style)
            Unit
        }

        // Uses the same routing order as kind 6: ad first, then short video, then the detail
        // screen when id is non-null.
        21 -> {
            val holder = arg1 as BindingAdapter.BindingViewHolder
            arg2 as Int
            val item = holder.getModel<MediaItem>()
            if (item.type == "ad") {
                AdRouter.openUrl(holder.context, item.adLink)
            } else if (item.isShortVideo()) {
                holder.adapter.openShortVideo(item)
            } else {
                item.id?.let { VideoDetailActivity.start(holder.context, it, null) }
            }
            Unit
        }

        // Opens tag details as SearchType.Comics and always passes "" for the style, whatever the
        // item holds.
        22 -> {
            val holder = arg1 as BindingAdapter.BindingViewHolder
            arg2 as Int
            val item = holder.getModel<MediaList>()
            TagDetailsActivity.start(holder.context, item.filter, item.name, SearchType.Comics, "")
            Unit
        }

        23 -> {
            val adapter = arg1 as BindingAdapter
            arg2 as RecyclerView
            adapter.addType<ExchangeLogBean>(R.layout.item_exchange)
            Unit
        }

        // Registered as the row click by kind 26; runs the item's handler when one is set.
        24 -> {
            val holder = arg1 as BindingAdapter.BindingViewHolder
            arg2 as Int
            val message = holder.getModel<Items>().handler
            if (message != null) {
                message.invoke()
            }
            Unit
        }

        // Runs the item's handler when one is set, with the same behaviour as kinds 4 and 24.
        25 -> {
            val holder = arg1 as BindingAdapter.BindingViewHolder
            arg2 as Int
            val message = holder.getModel<Items>().handler
            if (message != null) {
                message.invoke()
            }
            Unit
        }

        // Setup for Items rows in the item_mine2 layout. Rows are bound by MineClickHandler with
        // this adapter, and clicks on R.id.root run kind 24.
        26 -> {
            val adapter = arg1 as BindingAdapter
            arg2 as RecyclerView
            adapter.addType<Items>(R.layout.item_mine2)
            adapter.onBind(MineClickHandler(adapter, 3))
            adapter.onClick(R.id.root, BindingHandler(24) as (BindingAdapter.BindingViewHolder.(Int) -> Unit))
            Unit
        }

        // Registers two model classes, so one list can mix ItemHead headers with ShareBean rows;
        // the adapter chooses each row's layout from its model's class.
        27 -> {
            val adapter = arg1 as BindingAdapter
            arg2 as RecyclerView
            adapter.addType<ItemHead>(R.layout.item_share_head)
            adapter.addType<ShareBean>(R.layout.item_share)
            Unit
        }

        // Registers Right rows only, with no listeners.
        28 -> {
            val adapter = arg1 as BindingAdapter
            arg2 as RecyclerView
            adapter.addType<Right>(R.layout.item_vip_qy)
            Unit
        }

        else -> {
            // Wallet setup for every kind not listed above. It turns on single selection and
            // registers a root click, a payload handler and a checked-change handler. The click
            // and checked-change handlers receive this adapter.
            val adapter = arg1 as BindingAdapter
            arg2 as RecyclerView
            adapter.singleMode = true
            adapter.addType<TradeItem>(R.layout.item_wallet)
            adapter.onClick(R.id.root, AdapterSetupHandler(adapter, 3))
            adapter.onPayload(ListActionHandler(0))
            adapter.onChecked(TradeSelectionHandler(adapter, 0))
            Unit
        }
    }
}
