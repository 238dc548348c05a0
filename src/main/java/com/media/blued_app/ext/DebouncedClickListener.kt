/*
 * Drops clicks that come within intervalMillis of the last accepted click, storing that click's
 * time as a tag on the given view, so every listener built for the same view shares one throttle.
 */
package com.media.blued_app.ext

import android.view.View
import net.bqmwdlcu.kkmhukqm.R

internal class DebouncedClickListener(
    private val view: View,
    private val intervalMillis: Long,
    private val callback: (View) -> Unit,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // A missing tag, or one that is not a Long, reads as 0L.
        val last = view.getTag(R.id.click_tag) as? Long ?: 0L
        if (now - last >= intervalMillis) {
            view.setTag(R.id.click_tag, now)
            callback(v)
        }
    }
}
