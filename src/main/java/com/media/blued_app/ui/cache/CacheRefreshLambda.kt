/*
 * Performs one of four actions on a captured target, chosen by switchIndex. These are rescanning
 * the offline cache folder into an OfflineFragment's list, reporting whether a list has items,
 * restarting local playback, or entering fullscreen. The target's expected type depends on the
 * index and is only checked by the cast.
 */
package com.media.blued_app.ui.cache

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnevia.m3u8_download.VideoCache
import com.elnevia.m3u8_download.helper.Default
import com.elnevia.m3u8_download.utils.log
import com.drake.brv.utils.models
import com.media.blued_app.databinding.ActivityLocalPlayerBinding
import com.media.common.base.databinding.RefreshListLayoutBinding
import java.io.File
import kotlinx.coroutines.runBlocking

class CacheRefreshLambda(private val target: Any, private val switchIndex: Int) : (Any?) -> Any? {
    override fun invoke(_any: Any?): Any? {
        when (switchIndex) {
            0 -> {
                val fragment = target as OfflineFragment
                runBlocking {
                }
                // Every sub-directory holding an .m3u8 playlist is one cached video
                val caches = ArrayList<VideoCache>()
                // A missing or unreadable cache folder gives no entries through orEmpty, so the
                // list is shown empty.
                for (dir in File(Default.primaryText).listFiles().orEmpty()) {
                    if (dir.isDirectory) {
                        for (file in dir.listFiles()) {
                            if (file.name.endsWith(".m3u8", false)) {
                                val cache = VideoCache(dir.name, "", "", "")
                                // Each cache is built from the folder name alone before load()
                                // runs, and break keeps one entry per folder even if it holds
                                // several playlists.
                                cache.load()
                                caches.add(cache)
                                break
                            }
                        }
                    }
                }
                log(caches.size)
                val list: RecyclerView = (fragment.binding as RefreshListLayoutBinding).list
                list.models = caches
            }
            1 -> {
                // Returns true only when the captured list has at least one element.
                return !(target as ArrayList<*>).isEmpty()
            }
            2 -> {
                // Branch 2 hides the tapped view and the replay layer, then starts playback again.
                val view = _any as View
                view.visibility = View.GONE
                val binding = target as ActivityLocalPlayerBinding
                binding.flReplay.visibility = View.GONE
                binding.fullPlayer.startPlayLogic()
            }
            else -> {
                // Every other index calls resolveByClick on the orientation helper, then opens the
                // player in window fullscreen.
                val activity = target as LocalPlayerActivity
                activity.orientationUtils.resolveByClick()
                (activity.binding as ActivityLocalPlayerBinding).fullPlayer.startWindowFullscreen(activity, true, true)
            }
        }
        return Unit
    }
}
