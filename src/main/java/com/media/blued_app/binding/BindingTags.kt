@file:JvmName("BindingKt")
@file:JvmMultifileClass

package com.media.blued_app.binding

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.media.blued_app.adapter.SearchClickHandler
import com.media.blued_app.bean.SearchType
import com.media.blued_app.entity.PostItem
import com.media.blued_app.entity.TagItem

/**
 * Shows the first maxCount tags in a horizontal row; tapping one opens that tag's page for the
 * given type. The row's adapter is built on the first call and reused after.
 */
fun RecyclerView.bindTags(tags: List<TagItem>?, type: SearchType = SearchType.Video, maxCount: Int = Int.MAX_VALUE) {
    if (adapter == null) {
        linear(RecyclerView.HORIZONTAL).setup(SearchClickHandler(type, 2))
    }
    models = tags.orEmpty().take(maxCount)
}

/** The same, called with the row as its first argument. */
@JvmName("bindTagsOn")
fun bindTags(view: RecyclerView, tags: List<TagItem>?, type: SearchType = SearchType.Video, maxCount: Int = Int.MAX_VALUE) {
    view.bindTags(tags, type, maxCount)
}

/** As bindTags. */
fun RecyclerView.setTags(tags: List<TagItem>?, type: SearchType = SearchType.Video, maxCount: Int = Int.MAX_VALUE) {
    bindTags(tags, type, maxCount)
}

/**
 * Shows a post's files in a grid (one column for a single file, else three); tapping a video
 * plays it. The grid's adapter is built on the first call and reused after.
 */
fun RecyclerView.bindPostFiles(item: PostItem, context: Context) {
    val files = item.files.orEmpty()
    if (adapter == null) {
        grid(if (files.size == 1) 1 else 3).setup(PostFileBindingAction(context, 0))
    } else {
        (layoutManager as? GridLayoutManager)?.spanCount = if (files.size == 1) 1 else 3
    }
    models = files
}

/** As bindPostFiles. */
fun RecyclerView.setPostFiles(item: PostItem, context: Context) {
    bindPostFiles(item, context)
}
