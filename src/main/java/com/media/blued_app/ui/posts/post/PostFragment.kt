/*
 * Base list fragment for post rows. Each row gets a title with optional inline hot and top badges,
 * content shown or hidden, category tags and media files. Between onViewCreated and onDestroyView
 * it is registered on the default EventBus. Each UserInfo event posted there sets the follow flag
 * on every post whose author has the same id, then redraws the list. Subclasses can override
 * postType to hide the header area or the tags, and can hook onPostItemClick and
 * onBeforeFollowUpdate. The "extraUser" argument read in onCreate decides whether rows show the
 * author block.
 */
package com.media.blued_app.ui.posts.post

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.media.blued_app.bean.PostType
import com.media.blued_app.bean.SearchType
import com.media.blued_app.binding.bindPostFiles
import com.media.blued_app.binding.bindTags
import com.media.blued_app.entity.PostItem
import com.media.blued_app.entity.UserInfo
import com.media.blued_app.widget.CenteredImageSpan
import com.media.common.base.abs.RemoteListFragment

import net.media.app.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class PostFragment : RemoteListFragment<PostItem>() {

    open fun onPostItemClick(postItem: PostItem, position: Int) {

    }
    
    override fun setupAdapter(adapter: BindingAdapter, rv: RecyclerView) {
        adapter.addType<PostItem>(R.layout.item_post_detail)

    }

    final override fun getEmptyViewIndex(): Int {
        return R.drawable.shape_post_divider
    }

    /**
     * Rows are recycled, so every visibility here is set both ways on each bind rather than only
     * hidden when needed.
     */
    override fun onItemBind(vh: BindingAdapter.BindingViewHolder, item: Any?) {
        if (item !is PostItem) return
        // The fragment-wide flag overwrites the item's own value on every bind, and the item flag
        // then drives the author block below.
        item.needShowUser = showUserInfo
        val layout = vh.itemView.findViewById<View>(R.id.fl)!!
        layout.visibility = if (postType == PostType.Posts) View.VISIBLE else View.GONE
        val view = vh.itemView.findViewById<View>(R.id.layout_user_info)!!
        view.visibility = if (item.needShowUser) View.VISIBLE else View.GONE
        val rvBottomLabel = vh.itemView.findViewById<RecyclerView>(R.id.rv_tag_post)!!
        val txtTitle = vh.itemView.findViewById<TextView>(R.id.txt_title)!!
        val context = txtTitle.context
        val title = item.title

        val spannableString: CharSequence = if (title.isNullOrEmpty()) {
            ""
        } else {
            // Badges are only built for a non-empty title; an empty title shows nothing even for a
            // hot or top post.
            if (item.isHot || item.isTop) {
                // Each badge is one space carrying a CenteredImageSpan sized 28x14 dp. A post that
                // is both hot and top becomes badge, space, badge, space, title.
                val builder = SpannableStringBuilder("")

                if (item.isHot) {
                    val drawable = context.getDrawable(R.drawable.icon_dynamic_essence)
                    drawable?.apply {

                        setBounds(
                            0,
                            0,
                            SizeUtils.dp2px(28f),
                            SizeUtils.dp2px(14f)
                        )

                        val imageSpan = CenteredImageSpan(drawable)
                        builder.append(" ", imageSpan, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }

                if (item.isTop) {
                    val drawable = context.getDrawable(R.drawable.icon_dynamic_top)

                    drawable?.apply {

                        setBounds(
                            0,
                            0,
                            SizeUtils.dp2px(28f),
                            SizeUtils.dp2px(14f)
                        )

                        val imageSpan = CenteredImageSpan(drawable)
                        // The separating space is only added when a hot badge already sits in the
                        // builder.
                        if (builder.isNotEmpty()) builder.append(" ")
                        builder.append(" ", imageSpan, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }

                // The builder can still be empty if getDrawable returned null for every badge, and
                // then the title is appended with no leading space.
                if (builder.isNotEmpty()) builder.append(" ")

                builder.append(item.title)
                builder
            } else {
                item.title
            }
        }

        txtTitle.text = spannableString
        vh.itemView.findViewById<TextView>(R.id.txt_content)!!.visibility = if (item.content.isNullOrEmpty()) View.GONE else View.VISIBLE
        // For Bt posts bindTags is skipped entirely, so the tag list is neither filled nor shown.
        val hiddenTag = postType == PostType.Bt
        if (!hiddenTag) {
            bindTags(rvBottomLabel, item.categories, SearchType.Posts, 2)
        }
        rvBottomLabel.visibility = if (hiddenTag) View.GONE else View.VISIBLE

        val rvMedia = vh.itemView.findViewById<RecyclerView>(R.id.layout_post_file)!!
        rvMedia.bindPostFiles(item, vh.context)
    }

    /**
     * Runs on the main thread because it changes adapter models and notifies the adapter. Only
     * isFollow is copied, and posts with no user are skipped. If the adapter is not set yet,
     * nothing runs. onBeforeFollowUpdate is called even when the models list is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    fun followUser(user: UserInfo) {
        if (binding.list.adapter != null) {
            onBeforeFollowUpdate()
            binding.list.bindingAdapter.let {
                if (it.models != null) {
                    it.models!!.forEach { item ->
                        if (item is PostItem) {
                            if (item.user?.id == user.id) {
                                item.user?.let { itemUser ->
                                    itemUser.isFollow = user.isFollow
                                }
                            }
                        }
                    }
                    it.notifyDataSetChanged()
                }
            }
        }
    }

    open fun onBeforeFollowUpdate() {}

    override fun onAdapterSetup(adapter: BindingAdapter) {
        // Each clickable view gets its own PostFragmentClickHandler, built with this fragment and
        // a distinct index from 0 to 4.
        adapter.onClick(R.id.btn_focus, block = PostFragmentClickHandler(this, 0))

        adapter.onClick(R.id.view_praise, block = PostFragmentClickHandler(this, 1))

        adapter.onClick(R.id.view_share, block = PostFragmentClickHandler(this, 2))

        adapter.onClick(R.id.root, block = PostFragmentClickHandler(this, 3))

        // Opens the author's page; a post without a user id opens nothing.
        adapter.onClick(R.id.iv_avatar, block = PostFragmentClickHandler(this, 4))
    }

    open val postType: PostType = PostType.Posts

    /**
     * Defaults to true; onCreate replaces it from the arguments before any row is bound.
     */
    private var showUserInfo = true

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration here pairs with unregister in onDestroyView, so events only arrive while
        // the list view exists. Both methods are final so subclasses cannot break that pairing.
        EventBus.getDefault().register(this)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // With no arguments, or no "extraUser" key, the author block stays visible.
            showUserInfo = getBoolean("extraUser", true)
        }
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    companion object
}
