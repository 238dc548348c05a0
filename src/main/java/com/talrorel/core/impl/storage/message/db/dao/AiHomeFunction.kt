/*
 * Runs one of three jobs chosen by mode, and first, second and index mean different things in
 * each. Mode 0 runs the SQL in first on a SQLite connection, binding the strings in second twice,
 * and returns column 0 of each row. Mode 1 puts a non-empty item list into a MediaList and
 * notifies a fragment's adapter at index. Any other mode, which the secondary constructor selects,
 * fills an AI home view binding from an AiHomeBean. An argument of the wrong type for the mode
 * throws ClassCastException.
 */
package com.talrorel.core.impl.storage.message.db.dao

import android.view.View
import androidx.camera.core.processing.d_2
import androidx.sqlite.SQLiteConnection
import com.drake.brv.utils.models
import com.media.blued_app.databinding.FragmentAiHomeBinding
import com.media.blued_app.entity.AiHomeBean
import com.media.blued_app.entity.MediaItem
import com.media.blued_app.entity.MediaList
import com.media.blued_app.ext.loadShapeImage
import com.media.blued_app.ui.common.CommonBlockFragment
import com.media.blued_app.ui.home.AiAreaFragment

class AiHomeFunction(
    private val first: Any?,
    private val second: Any?,
    private val index: Int,
    private val mode: Int
) : (Any?) -> Any? {

    /**
     * Sets up the binding mode: the bean becomes first, the fragment becomes second, and position
     * becomes index, which that mode passes as the banner's shape argument.
     */
    constructor(data: AiHomeBean, position: Int, fragment: AiAreaFragment) :
            this(data, fragment, position, 2)

    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                val connection = p1 as SQLiteConnection
                val rawQuery = first as String
                @Suppress("UNCHECKED_CAST")
                val args = second as List<String>

                val stmt = connection.prepare(rawQuery)
                try {
                    var bindIndex = 1
                    // Bind each argument
                    args.forEach { arg ->
                        stmt.bindText(bindIndex++, arg)
                    }
                    // Bind the same arguments again, starting after 'index'
                    val orderByStartIndex = index + 1
                    // For args [a, b] and index 2, the first pass fills placeholders 1 and 2 and
                    // this pass fills 3 and 4.
                    var orderIndex = orderByStartIndex
                    args.forEach { arg ->
                        stmt.bindText(orderIndex++, arg)
                    }

                    val result = mutableListOf<String>()
                    // Reads column 0 of every row as text, so a query with no rows returns an
                    // empty list.
                    while (stmt.step()) {
                        result.add(stmt.getText(0))
                    }
                    result
                } finally {
                    stmt.close()
                }
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val connection = p1 as List<Any?>
                // An empty list leaves the MediaList unchanged and sends no notification.
                if (connection.isNotEmpty()) {
                    val ml = first as MediaList
                    val adapter = second as CommonBlockFragment
                    ml.items = connection as List<MediaItem>
                    // ml is passed as the change payload. With no adapter the items are still
                    // replaced, but no notification is sent.
                    adapter.mediaAdapter?.notifyItemChanged(index, ml)
                }
                Unit
            }

            else -> {
                val binding = p1 as FragmentAiHomeBinding
                val data = first as AiHomeBean

                val bannerUrl = data.bgImg
                if (bannerUrl.isNullOrBlank()) {
                    binding.ivBanner.visibility = View.GONE
                } else {
                    binding.ivBanner.visibility = View.VISIBLE

                    // The shape argument is clamped to at least 1, so an index of 0 or -1 becomes
                    // 1 while 3 stays 3.
                    binding.ivBanner.loadShapeImage(
                        bannerUrl,
                        if (index < 1) 1 else index
                    )
                }

                // --- Update RecyclerViews ---
                binding.rvEntry.models = data.entry ?: emptyList()
                // Visibility handling
                binding.rvEntry.visibility =
                    if (data.entry.isNullOrEmpty()) View.GONE else View.VISIBLE

                // Limit list to 6 items
                val list = data.list?.take(6) ?: emptyList()
                binding.rvList.models = list
                // tvAiVideo follows the capped list and is hidden when data.list is null or empty.
                binding.tvAiVideo.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE

                // --- Handle Button Visibility ---
                binding.btnMore.visibility =
                    if (data.filter.isNullOrBlank()) View.GONE else View.VISIBLE

                // --- Handle Banner Ad ---
                val banner = data.ad.orEmpty()

                if (banner.isNotEmpty()) {
                    // The banner is filled by a task posted to bannerAd, so it runs later on the
                    // UI thread. On this path the view's visibility is left unchanged.
                    binding.bannerAd.post(
                        d_2(
                            second as AiAreaFragment,
                            11,
                            binding,
                            banner
                        )
                    )
                } else {
                    binding.bannerAd.visibility = View.GONE
                }
                Unit
            }
        }
    }
}
