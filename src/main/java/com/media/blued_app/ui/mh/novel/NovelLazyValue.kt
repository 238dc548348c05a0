/*
 * Supplies lazily computed values for the novel reading activity, picked by mode: 0 and 1 read
 * string extras from the launching intent, and any other mode builds a chapter adapter for the
 * current novel id.
 */
package com.media.blued_app.ui.mh.novel

import com.drake.brv.BindingAdapter
import com.media.blued_app.adapter.ChapterAdapter
import com.media.blued_app.adapter.ClickActionHandler
import com.media.blued_app.ui.cache.CacheAdapterLambda
import net.app.main.R

class NovelLazyValue(
    val activity: NovelReadActivity,
    val mode: Int
) : Function0<Any?>{

    override fun invoke(): Any? {
        when(mode){
            0 -> return activity.intent.getStringExtra("id")
            1 -> return activity.intent.getStringExtra("parent")
            else -> {
                // The !! below throws when novelId holds no string.
                val value = activity.novelId.value as String?
                val adapter: BindingAdapter = ChapterAdapter(value!!, null, false, CacheAdapterLambda(17))
                // Fast clicks on a row's root view are passed to the activity.
                adapter.onFastClick(R.id.root, block = ClickActionHandler(activity, 5))
                return adapter
            }
        }
    }
}
