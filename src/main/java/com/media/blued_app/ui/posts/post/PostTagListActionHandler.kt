package com.media.blued_app.ui.posts.post

import com.amazonaws.regions.a_2
import com.drake.brv.PageRefreshLayout
import com.media.blued_app.databinding.ActPagesBinding
import com.media.blued_app.ext.lifecycleRefresh
import com.media.blued_app.ui.play.SwitchFunction

/**
 * Mode 0 binds a loaded list into the pager. Any other mode starts a page load for the refresh
 * layout it receives.
 */
class PostTagListActionHandler(
    private val activity: PostTagListActivity,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (mode) {
            0 -> {
                // A result that is not a List throws a ClassCastException here.
                val source = obj as List<*>
                (activity.binding as ActPagesBinding).pager.addData(
                    data = source,
                    hasMore = { SwitchFunction(4).invoke(this) as Boolean }
                )
            }

            else -> {
                val pageRefreshLayout = obj as PageRefreshLayout
                // The same "filter" parameter as the first load (retry). Without a "filter" extra,
                // the request is sent without it, because null values are dropped.
                val pairs = arrayOf<Pair<String, Any?>>(
                    "filter" to activity.intent?.getStringExtra("filter")
                )
                // Only non-null values are sent as request parameters
                val map = HashMap<String, Any>()
                for ((key, value) in pairs) {
                    if (value != null) {
                        map[key] = value
                    }
                }
                val flow = a_2.t(map, "post/categories")
                // The request is tied to both this activity and the given refresh layout.
                PostTagListRetryFlow(flow).lifecycleRefresh(
                    activity,
                    pageRefreshLayout
                )
            }
        }
    }
}
