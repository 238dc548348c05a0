/*
 * Drives the paged download list of CacheListFragment in one of two roles, chosen by type. The
 * refresh role builds a request from the layout's current page index and the movie/download path,
 * then hands its result to a new type-1 callback. The result role drops items whose task param
 * findM3u8Playlist reports true for, then appends the rest to the pager.
 */
package com.media.blued_app.ui.cache

import com.elnevia.m3u8_download.VideoCache
import com.elnevia.m3u8_download.core.findM3u8Playlist
import com.media.common.base.ext.lifecycle
import com.elnevia.m3u8_download.createTask
import com.drake.brv.PageRefreshLayout
import com.media.blued_app.entity.MediaItem

/** Refresh handler (type 0) and result handler (other types) of [CacheListFragment]. */
class CacheCallback(val fragment: CacheListFragment, val type: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val layout = value as PageRefreshLayout
                val index = layout.index
                val params = HashMap<String, Any>()
                // A null page value would be left out of params, so the request then carries no
                // page key.
                val pair: Pair<String, Any?> = "page" to index
                val (key, paramValue) = pair
                if (paramValue != null) {
                    params[key] = paramValue
                }
                val flow = RequestFlow(com.amazonaws.regions.a_2.t(params, "movie/download"))
                // finishRefresh runs from onComplete, separately from the type-1 callback that
                // receives the data.
                flow.lifecycle(fragment, CacheCallback(fragment, 1), null, onComplete = {
                    fragment.binding.pager.finishRefresh()
                })
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val items = value as List<MediaItem>
                val list = ArrayList<MediaItem>()
                for (item in items) {
                    // Each item is wrapped in a VideoCache and turned into a task only to get the
                    // param checked here.
                    if (!findM3u8Playlist(VideoCache(item.id, item.url, item.cover, item.name).createTask().param)) {
                        list.add(item)
                    }
                }
                // More pages are reported only while this page kept at least one item, so a page
                // whose items were all filtered out ends paging.
                fragment.binding.pager.addData(list) { list.isNotEmpty() }
            }
        }
    }
}
