/*
 * Serves as four search callbacks chosen by kind, all using the same searchType. Kind 0 opens a
 * media item or its ad, and kind 1 opens the tag page for a MediaList. Kind 2 sets up a nested tag
 * adapter. Any other kind handles a tag click. Kind 2 registers a new handler with kind 3 for its
 * tag clicks, so those clicks reach the final branch with the same searchType.
 */
package com.media.blued_app.adapter

import com.blankj.utilcode.util.GsonUtils
import com.drake.brv.BindingAdapter
import com.talrorel.core.impl.storage.message.db.dao.RoomQueryDispatcher
import com.media.blued_app.AdRouter
import com.media.blued_app.bean.SearchType
import com.media.blued_app.entity.MediaItem
import com.media.blued_app.entity.MediaList
import com.media.blued_app.entity.TagItem
import com.media.blued_app.ext.toJson2
import com.media.blued_app.ui.common.TagDetailsActivity
import com.media.blued_app.ui.mh.comics.ComicsDetailActivity
import com.media.blued_app.ui.posts.post.TagsDetailsActivity
import net.media.app.R

class SearchClickHandler(
    val searchType: SearchType,
    val kind: Int) : (Any, Any) -> Unit {
    override fun invoke(receiver: Any, argument: Any) {
        when(kind){
            0-> {
                val holder = receiver as BindingAdapter.BindingViewHolder
                val entity = holder.getModel<MediaItem>()
                // Ad entries go to AdRouter. Other entries open the detail screen only when their
                // id is non-null.
                if (entity.type == "ad") {
                    AdRouter.openMediaAd(holder.context, entity)
                } else {
                    entity.id?.let {
                        ComicsDetailActivity.start(holder.context, it, searchType)
                    }
                }
            }
            1->{
                val holder = receiver as BindingAdapter.BindingViewHolder
                val bean = holder.getModel<MediaList>()
                TagDetailsActivity.start(
                    holder.context,
                    bean.filter,
                    bean.name,
                    searchType,
                    bean.style
                )
            }

            2->{
                // For kind 2 the receiver is the adapter itself, not a row holder, and this branch
                // only registers its item type, bind callback and click callback.
                val adapter = receiver as BindingAdapter
                adapter.addType<TagItem>(R.layout.item_post_tag)

                adapter.onBind(RoomQueryDispatcher(21))
                adapter.onClick(R.id.txt_tag, SearchClickHandler(searchType,3))
            }

            else->{
                val holder = receiver as BindingAdapter.BindingViewHolder
                val item = holder.getModel<TagItem>()
                // This tag_id map is serialized with toJson2 only in the else path below. A null
                // tag id becomes an empty string.
                val value = HashMap<String?, String>()
                value["tag_id"] = item.id ?: ""
                // Posts, Image and Game open the keyword tag screen. The linkedMapOf keeps the
                // JSON key order as keywords, then id.
                if (searchType == SearchType.Posts || searchType == SearchType.Image || searchType == SearchType.Game) { // 关键字搜索
                    TagsDetailsActivity.start(holder.context, GsonUtils.toJson(
                        linkedMapOf("keywords" to (item.name ?: ""), "id" to (item.id ?: ""))
                    ))
                } else {
                    // All other search types open the tag detail screen with the serialized tag_id
                    // filter and a fixed style of "1".
                    TagDetailsActivity.start(
                        holder.context,
                        value.toJson2(),
                        item.name,
                        searchType,
                        "1"
                    )
                }
            }
        }


    }

}
