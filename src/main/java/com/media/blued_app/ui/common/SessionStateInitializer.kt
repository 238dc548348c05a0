/*
 * Supplies a HistoryFragment argument by kind: kind 0 returns the url string and any other kind
 * the SearchType under type.
 */
package com.media.blued_app.ui.common

import android.os.Build
import android.os.Parcelable
import com.media.blued_app.bean.SearchType

class SessionStateInitializer(private val fragment: HistoryFragment, private val kind: Int) : Function0<Any> {
    override final fun invoke(): Any = when (kind) {
        // Throws when arguments are null or lack url, as the SearchType branch does when type is
        // missing.
        0 -> fragment.arguments?.getString("url")!!
        else -> {
            val args = fragment.arguments
            val type = if (args == null) {
                null
            } else if (Build.VERSION.SDK_INT >= 33) {
                androidx.activity.e.v(args) as SearchType?
            } else {
                args.getParcelable<Parcelable>("type") as? SearchType
            }
            type!!
        }
    }
}
