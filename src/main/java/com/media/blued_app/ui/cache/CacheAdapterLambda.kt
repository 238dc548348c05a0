/*
 * Runs one of many small callbacks, chosen by the fixed switchIndex given at construction. Most
 * branches bind a list row from a BindingViewHolder's model: offline downloads, VIP rights,
 * keywords, emoji, covers, report types, short-drama blocks, tags and payment methods. Other
 * branches pad a refresh list, show a toast, copy the system email or turn a TagItem into text.
 * The argument's type depends on the index, so a caller passing the wrong kind of object fails at
 * the cast. The result is Unit unless a branch returns a Boolean or a String.
 */
package com.media.blued_app.ui.cache

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import com.blankj.utilcode.util.SizeUtils
import com.elnevia.m3u8_download.VideoCache
import com.elnevia.m3u8_download.helper.Default
import com.drake.brv.BindingAdapter
import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.imageview.ShapeableImageView
import com.media.blued_app.GlobalData
import com.media.blued_app.databinding.ItemOfflineLayoutBinding
import com.media.blued_app.databinding.ItemShortDramaBlockBinding
import com.media.blued_app.databinding.ItemVipPaymentBinding
import com.media.blued_app.entity.ImVipRight
import com.media.blued_app.entity.MediaItem
import com.media.blued_app.entity.MediaList
import com.media.blued_app.entity.PaymentItem
import com.media.blued_app.entity.ReportTypeItem
import com.media.blued_app.entity.TagItem
import com.media.blued_app.ext.copyToClipboard
import com.media.blued_app.ext.loadImage
import com.media.blued_app.ui.drama.ShortDramaBlockAdapter
import com.media.blued_app.ui.drama.ShortDramaItemAdapter
import com.media.blued_app.ui.drama.dpToPx
import com.media.blued_app.ui.drama.populateTags
import com.media.common.base.databinding.RefreshListLayoutBinding
import com.media.common.base.util.ToastUtil
import java.io.File
import net.bqmwdlcu.kkmhukqm.R

/**
 * switchIndex is fixed for the object's lifetime; any value without its own branch falls to the
 * else branch and returns Unit.
 */
class CacheAdapterLambda(private val switchIndex: Int) : (Any?) -> Any? {
    /**
     * Always selects branch 9, the short-drama block binder, whichever adapter is passed.
     */
    constructor(adapter: ShortDramaBlockAdapter) : this(9)

    /**
     * The argument is a view holder, a binding or a TagItem depending on switchIndex, and the
     * result is Unit, a Boolean or a String.
     */
    override fun invoke(_any: Any?): Any? {
        when (switchIndex) {
            0 -> {
            }
            1 -> {
                // Branch 1 binds a finished offline download with fixed status and button text,
                // the cached name, and a cover read from disk.
                val holder = _any as BindingAdapter.BindingViewHolder
                val binding = holder.getBinding<ItemOfflineLayoutBinding>()
                val cache = holder.getModel<VideoCache>()
                binding.txtStatus.text = "\u4e0b\u8f7d\u5b8c\u6210"
                binding.btnStatus.text = "\u64ad\u653e"
                binding.txtTitle.text = cache.name
                val imgCover: ShapeableImageView = binding.imgCover
                // The cover is read from the cached video's own folder, e.g. task "abc"
                // resolves to primaryText/abc/cover.png.
                val file = File(Default.primaryText + File.separator + cache.task + File.separator + "cover.png")
                // enqueue returns at once; Coil decodes the file in the background and sets the
                // image on imgCover when it is ready.
                val loader: ImageLoader = Coil.imageLoader(imgCover.context)
                val request = ImageRequest.Builder(imgCover.context)
                    .data(file)
                    .target(imgCover)
                    .build()
                loader.enqueue(request)
            }
            2 -> {
                return false
            }
            3 -> {
                val holder = _any as BindingAdapter.BindingViewHolder
                val right = holder.getModel<ImVipRight>()
                // Only rows after the first get a gap, so position 0 gets 0 and position 3 gets
                // 12dp converted to pixels.
                val topMargin = if (holder.bindingAdapterPosition != 0) SizeUtils.dp2px(12f) else 0
                (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = topMargin
                holder.itemView.setBackgroundResource(right.backgroundRes)
                holder.itemView.findViewById<AppCompatImageView>(R.id.iv_icon).setImageResource(right.iconRes)
                // Prefer a non-blank rights description, fall back to the name
                holder.itemView.findViewById<TextView>(R.id.tv_desc).text =
                    right.rightsDesc?.takeIf { it.isNotBlank() } ?: right.name ?: ""
            }
            4 -> {
                val holder = _any as BindingAdapter.BindingViewHolder
                // Binds a CharSequence model straight into the keyword text.
                holder.itemView.findViewById<TextView>(R.id.tv_keyword).text = holder.getModel<CharSequence>()
            }
            5 -> {
                val holder = _any as BindingAdapter.BindingViewHolder
                // Binds a CharSequence model straight into the emoji text.
                holder.itemView.findViewById<TextView>(R.id.tv_emoji).text = holder.getModel<CharSequence>()
            }
            6 -> {
                val holder = _any as BindingAdapter.BindingViewHolder
                val model = holder.getModel<Any?>()
                // Only String models trigger an image load; models of any other type leave
                // iv_cover as it is.
                if (model is String) {
                    holder.itemView.findViewById<ImageView>(R.id.iv_cover).loadImage(model)
                }
            }
            7 -> {
                val holder = _any as BindingAdapter.BindingViewHolder
                val item = holder.getModel<ReportTypeItem>()
                holder.itemView.findViewById<TextView>(R.id.tv_name).text = item.resolvedName()
            }
            8 -> {
                // Branch 8 receives the list's layout binding, not a holder, and gives it 12dp
                // horizontal padding with none top or bottom.
                val binding = _any as RefreshListLayoutBinding
                val list: View = binding.list
                val dp12 = 12f
                list.setPadding(SizeUtils.dp2px(dp12), 0, SizeUtils.dp2px(dp12), 0)
            }
            9 -> {
                val holder = _any as BindingAdapter.BindingViewHolder
                val list = holder.getModel<MediaList>()
                // Position 0 decides the layout mode for this block's inner list.
                val isFirst = holder.bindingAdapterPosition == 0
                val binding = holder.getBinding<ItemShortDramaBlockBinding>()
                binding.header.tvTitle.text = list.name
                binding.header.tvSub.text = list.subName
                val rv: RecyclerView = binding.rv
                // The first block scrolls horizontally, the others use a two-column grid
                if (rv.tag != isFirst) {
                    // The tag remembers which mode this RecyclerView was last set up for. A fresh
                    // view has a null tag, so its first bind always sets it up, and a recycled
                    // view moved between position 0 and a later position is rebuilt.
                    rv.tag = isFirst
                    // All old decorations are removed first, otherwise each rebuild would stack
                    // another divider and widen the spacing.
                    while (rv.itemDecorationCount > 0) {
                        rv.removeItemDecorationAt(0)
                    }
                    if (isFirst) {
                        rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.HORIZONTAL, false)
                        val decoration = DefaultDecoration(rv.context)
                        decoration.orientation = DividerOrientation.VERTICAL
                        decoration.setDivider(dpToPx(rv.context, 8.145f))
                        rv.addItemDecoration(decoration)
                    } else {
                        // Grid mode adds a 10dp horizontal divider and an 8dp vertical divider;
                        // the first-block mode adds only an 8.145dp vertical divider.
                        rv.grid(2)
                        val decoration = DefaultDecoration(rv.context)
                        decoration.orientation = DividerOrientation.HORIZONTAL
                        decoration.setDivider(SizeUtils.dp2px(10f))
                        rv.addItemDecoration(decoration)
                        val decoration1 = DefaultDecoration(rv.context)
                        decoration1.orientation = DividerOrientation.VERTICAL
                        decoration1.setDivider(SizeUtils.dp2px(8f))
                        rv.addItemDecoration(decoration1)
                    }
                    // A new adapter is attached only when the mode changes, with isFirst passed
                    // on.
                    rv.adapter = ShortDramaItemAdapter(isFirst)
                }
                // The items are replaced on every bind, even when the layout was kept.
                binding.rv.models = list.items
            }
            10 -> {
                val holder = _any as BindingAdapter.BindingViewHolder
                // Branch 10 fills the flex box with the tag data of a MediaItem model.
                populateTags(
                    holder.itemView.findViewById<FlexboxLayout>(R.id.flex_tags),
                    holder.getModel<MediaItem>().tag
                )
            }
            11 -> {
                // Branches 11 and 13 show the same fixed toast and return true.
                ToastUtil.toast("\u91d1\u5e01\u4f59\u989d\u83b7\u53d6\u5931\u8d25")
                return true
            }
            12 -> {
            }
            13 -> {
                ToastUtil.toast("\u91d1\u5e01\u4f59\u989d\u83b7\u53d6\u5931\u8d25")
                return true
            }
            14 -> {
            }
            15 -> {
            }
            16 -> {
            }
            17 -> {
            }
            18 -> {
            }
            19 -> {
                // Branch 19 returns true without touching the argument.
                return true
            }
            20 -> {
                // Nothing is copied when systemInfo or its email is null.
                val email = GlobalData.systemInfo?.email
                if (email != null) {
                    email.copyToClipboard()
                }
            }
            21 -> {
            }
            22 -> {
                // Branches 22 and 26 show the pay_error string and return true.
                ToastUtil.toast(R.string.pay_error)
                return true
            }
            23 -> {
            }
            24 -> {
                // Branch 24 binds a payment method's name and loads its icon from item.ico.
                val holder = _any as BindingAdapter.BindingViewHolder
                val item = holder.getModel<PaymentItem>()
                val binding = holder.getBinding<ItemVipPaymentBinding>()
                binding.tvName.text = item.name
                val ivIcon: ImageView = binding.ivIcon
                ivIcon.loadImage(item.ico)
            }
            25 -> {
            }
            26 -> {
                ToastUtil.toast(R.string.pay_error)
                return true
            }
            27 -> {
                val item = _any as TagItem
                // Branch 27 returns the tag name with a leading hash, so a name "abc" gives
                // "#abc".
                return "#" + item.name
            }
            28 -> {
                val item = _any as TagItem
                // Branch 28 returns the tag id, or an empty string when the id is null.
                return item.id ?: ""
            }
            else -> {
            }
        }
        // Empty branches and branches that only change views end here with Unit.
        return Unit
    }
}
