/*
 * Builds values for ComicsReadActivity's lazies by kind: the id and parent extras, a chapter list
 * adapter and the page adapter. Kind 2 reads comicIdLazy, so it throws when the id extra was
 * missing.
 */
package com.media.blued_app.ui.mh.comics

import com.media.blued_app.adapter.ChapterAdapter
import com.media.blued_app.entity.ComicsImage
import com.media.blued_app.ui.cache.CacheAdapterLambda
import net.media.client.R

// Lazy values of ComicsReadActivity, chosen by kind.
class ComicsReadIntentReader(
    private val activity: ComicsReadActivity,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> activity.intent.getStringExtra("id")
        1 -> activity.intent.getStringExtra("parent")
        2 -> {
            val value = activity.comicIdLazy.value!!
            ChapterAdapter(
                value,
                adapterParams = CacheAdapterLambda(14),
            ).apply {
                // Taps on a chapter row and taps on a page go to ComicsReadItemClickHandler kinds
                // 0 and 1, both bound to this activity.
                this.onFastClick(R.id.root, ComicsReadItemClickHandler(activity, 0))
            }
        }
        else -> ComicsImageAdapter().apply {
            // Every page is a ComicsImage shown with item_read_comics.
            this.addType<ComicsImage>(R.layout.item_read_comics)
            this.onBind(ComicsReadActionHandler(activity, 11))
            this.onFastClick(R.id.root, ComicsReadItemClickHandler(activity, 1))
        }
    }
}
