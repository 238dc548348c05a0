/*
 * Shows a post's detail header and its comment list in one paged list. Three row types are
 * registered by model class. Only the post header gets custom binding here: tags, title badges,
 * body text with clickable web links, attached files or rich content, and a pay-to-unlock button.
 * Click handlers are attached to child view ids once, when the adapter is set up. Loading goes
 * through binding.pager: onPrepareLoad registers its refresh callback, and onLoadData and
 * onPostLoad ask the pager to refresh.
 */
package com.media.blued_app.ui.posts.post

import android.graphics.Color
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.util.Linkify

import androidx.core.os.bundleOf
import androidx.core.text.util.LinkifyCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.media.blued_app.bean.PostType
import com.media.blued_app.bean.SearchType
import com.media.blued_app.binding.setPostFiles
import com.media.blued_app.binding.setTags
import com.media.blued_app.databinding.ItemPostDetailBinding
import com.media.blued_app.entity.Comment
import com.media.blued_app.entity.PostItem
import com.media.blued_app.ext.setDebounceClick
import com.media.blued_app.ui.mh.comics.ComicsActionHandler
import com.media.blued_app.ui.mine.ListActionHandler
import com.media.blued_app.widget.CenteredImageSpan
import com.media.common.base.abs.AbstractListFragment
import com.media.common.base.databinding.RefreshListLayoutBinding

import net.media.app.R

class PostCommentFragment : AbstractListFragment() {

    var isLoaded = false
    var isRequesting = false

    /**
     * Each lazy argument is read once, on first access, and is null if arguments are missing or
     * the stored value is absent or of another type. userId is read from the "type" key and
     * postType from the "model" key, matching the keys newInstance writes.
     */
    val postId by lazy { arguments?.getString("id") }
    val userId by lazy { arguments?.getString("type") }
    val postType by lazy { arguments?.get("model") as? PostType }
    val postBean by lazy { arguments?.get("bean") as? PostItem }

    companion object {
        /**
         * bundleOf only accepts types a Bundle can hold, so PostItem and PostType must be
         * Parcelable, Serializable or another supported type, or this call throws
         * IllegalArgumentException.
         */
        fun newInstance(id: String, type: String?, bean: PostItem?, model: PostType): PostCommentFragment {
            return PostCommentFragment().apply {
                arguments = bundleOf("id" to id, "type" to type, "bean" to bean, "model" to model)
            }
        }
    }

    /**
     * The list mixes the PostItem header, String rows using the comment-title layout, and Comment
     * rows, each chosen by the model's class.
     */
    override fun setupAdapter(adapter: BindingAdapter, rv: RecyclerView) {
        adapter.addType<PostItem>(R.layout.item_post_detail)
        adapter.addType<String>(R.layout.item_comment_title)
        adapter.addType<Comment>(R.layout.item_comment)
    }

    /**
     * Only PostItem rows are bound here; String and Comment rows rely on their layouts' own data
     * binding.
     */
    override fun onItemBind(holder: BindingAdapter.BindingViewHolder, item: Any?) {
        if (item is PostItem) {
            val binding = holder.getBinding<ItemPostDetailBinding>()

            // A position of "image" or "game" maps to the matching search type, and any other
            // value, including null, falls back to Posts.
            val type = when (item.position) {
                "image" -> SearchType.Image
                "game" -> SearchType.Game
                else -> SearchType.Posts
            }
            binding.rvTagPost.setTags(item.categories, type, 2)

            // btn1 is hidden whenever the post has no button, so a recycled view never keeps an
            // old label.
            binding.btn1.isVisible = item.button != null
            item.button?.let {
                binding.btn1.text = it.label
            }

            // Only "game" and "file" posts show the file line; when hideFiles is null or empty it
            // shows a locked-content notice instead of the file text.
            if (item.position == "game") {
                binding.file.isVisible = true
                binding.file.text = if (item.hideFiles.isNullOrEmpty()) "游戏已隐藏，请解锁后查看" else item.hideFiles
            } else if (item.position == "file") {
                binding.file.isVisible = true
                binding.file.text = if (item.hideFiles.isNullOrEmpty()) "种子已隐藏，请解锁后查看" else item.hideFiles
            } else {
                binding.file.isGone = true
            }

            binding.fl.isVisible = item.position == "normal"
            // Plain content shows only for "normal" posts without rich content; rich content is
            // laid out in layoutPostFile instead.
            binding.txtContent.isVisible = item.position == "normal" && item.richContent.isNullOrEmpty()

            binding.txtTitle.maxLines = Int.MAX_VALUE
            // An empty or null title gives "" even for hot or top posts. If both flags are set,
            // the title is a hot icon on a space, a space, a top icon on a space, a space, then
            // the text. Each icon is 28x14 dp. A null drawable adds no icon, and the isNotEmpty
            // checks stop a leading space.
            binding.txtTitle.text = if (item.title.isNullOrEmpty()) "" else if (item.isHot || item.isTop) {
                val title = SpannableStringBuilder("")
                if (item.isHot) {
                    val hotBg = requireContext().getDrawable(R.drawable.icon_dynamic_essence)
                    hotBg?.let {
                        it.setBounds(0, 0, SizeUtils.dp2px(28f), SizeUtils.dp2px(14f))
                        val hotBgSpan = CenteredImageSpan(it)
                        title.append(" ", hotBgSpan, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
                if (item.isTop) {
                    val topBg = requireContext().getDrawable(R.drawable.icon_dynamic_top)
                    topBg?.let {
                        it.setBounds(0, 0, SizeUtils.dp2px(28f), SizeUtils.dp2px(14f))
                        val topBgSpan = CenteredImageSpan(it)
                        if (title.isNotEmpty()) {
                            title.append(" ")
                        }
                        title.append(" ", topBgSpan, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
                if (title.isNotEmpty()) {
                    title.append(" ")
                }
                title.append(item.title)
            } else {
                item.title
            }
            binding.txtContent.apply {
                // Viewers who cannot view the post see at most 3 lines, cut off with an ellipsis;
                // viewers who can see every line.
                maxLines = if (item.canView) Int.MAX_VALUE else 3
                ellipsize =
                    if (item.canView) TextUtils.TruncateAt.MARQUEE else TextUtils.TruncateAt.END
                text = item.content ?: ""
                linksClickable = true // 启用链接点击
                movementMethod = LinkMovementMethod.getInstance() // 设置 MovementMethod

                // From Android P the TextView's own Linkify is used. On older versions a Spannable
                // is linkified in place, and other text is copied into a SpannableString that is
                // set back only when at least one URL was found.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    Linkify.addLinks(this, Linkify.WEB_URLS)
                } else {
                    // Compat link detection for older platform versions
                    val s = text
                    if (s is Spannable) {
                        if (LinkifyCompat.addLinks(s, Linkify.WEB_URLS)) {
                            if (movementMethod !is LinkMovementMethod &&
                                linksClickable
                            ) {
                                movementMethod = LinkMovementMethod.getInstance()
                            }
                        }
                    } else {
                        val spannable = SpannableString.valueOf(s)
                        if (LinkifyCompat.addLinks(spannable, Linkify.WEB_URLS)) {
                            if (movementMethod !is LinkMovementMethod &&
                                linksClickable
                            ) {
                                movementMethod = LinkMovementMethod.getInstance()
                            }
                            text = spannable
                        }
                    }
                }
                // A transparent highlight hides the tap highlight on links, and links take the
                // accent color.
                highlightColor = Color.TRANSPARENT
                setLinkTextColor(requireContext().getColor(R.color.colorAccent))
            }

            if (item.richContent.isNullOrEmpty()) {
                val context = requireContext()
                requireActivity()
                binding.layoutPostFile.setPostFiles(item, context)
            } else {
                // Rich content goes to a grid adapter set up with ListActionHandler(7) in place of
                // the plain file layout.
                binding.layoutPostFile.grid().setup(ListActionHandler(7)).models = item.richContent
            }

            binding.btn.apply {
                // The unlock button is only configured when the post cannot be viewed and payType
                // is "vip" or "money"; in every other case its visibility, text and click listener
                // are left as the layout or an earlier bind set them.
                if (!item.canView) {
                    when (item.payType) {
                        "vip" -> {
                            isVisible = true
                            setBackgroundResource(R.drawable.btn_blue_bg)
                            text = when (postType) {
                                PostType.Posts -> "开通VIP观看完整帖子"
                                PostType.Bt -> "开通VIP观看完整种子"
                                else -> "开通VIP解锁"
                            }
                            setDebounceClick(1000) { PostCommentCallbacks(0, this@PostCommentFragment).invoke(it) }
                        }

                        "money" -> {
                            isVisible = true
                            setBackgroundResource(R.drawable.btn_yellow_bg)
                            // The price is put into the label, so money = 10 reads as paying 10
                            // gold coins to unlock.
                            text = when (postType) {
                                PostType.Posts -> "支付${item.money}金币解锁观看完整帖子"
                                PostType.Bt -> "支付${item.money}金币解锁观看完整种子"
                                else -> "支付${item.money}金币解锁"
                            }
                            setDebounceClick(1000) { ComicsActionHandler(8, this@PostCommentFragment, item).invoke(it) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handlers are tied to child view ids, so they fire for those views in any row type. Each
     * PostCommentClickHandler gets its own integer and this fragment, while the file line gets
     * ListActionHandler(8).
     */
    override fun onAdapterSetup(adapter: BindingAdapter) {
        adapter.onClick(R.id.btn_focus, block = PostCommentClickHandler(0, this))
        adapter.onClick(R.id.file, block = ListActionHandler(8))
        adapter.onClick(R.id.btn1, block = PostCommentClickHandler(1, this))
        adapter.onClick(R.id.view_praise, block = PostCommentClickHandler(2, this))
        adapter.onClick(R.id.view_share, block = PostCommentClickHandler(3, this))
        adapter.onClick(R.id.iv_avatar, block = PostCommentClickHandler(4, this))
        adapter.onClick(R.id.btn_praise, block = PostCommentClickHandler(5, this))
    }

    override fun onLoadData() {
        onPostLoad()
    }

    /**
     * The pager's refresh callback is registered after the base class has prepared the list, so
     * later refresh() calls reach PostCommentCallbacks(3, this).
     */
    override fun onPrepareLoad() {
        super.onPrepareLoad()
        binding.pager.onRefresh(PostCommentCallbacks(3, this))
    }

    /**
     * Public so other code can force the post and its comments to load again through the pager.
     */
    public override fun onPostLoad() {
        binding.pager.refresh()
    }
}
