/*
 * Supplies a FlowFragment argument chosen by kind: kind 0 gives the vertical flag, defaulting to
 * false, and any other kind gives the SearchType stored under type.
 */
package com.media.blued_app.ui.common

import android.os.Build
import android.os.Parcelable
import com.media.blued_app.bean.SearchType

class EventIdInSetFilter(private val fragment: FlowFragment, private val kind: Int) : Function0<Any> {
    override final fun invoke(): Any = when (kind) {
        0 -> fragment.arguments?.getBoolean("vertical") ?: false
        else -> {
            val args = fragment.arguments
            val type = if (args == null) {
                null
            } else if (Build.VERSION.SDK_INT >= 33) {
                androidx.activity.e.v(args) as SearchType?
            } else {
                args.getParcelable<Parcelable>("type") as? SearchType
            }
            // Throws if the arguments are missing or hold no SearchType.
            type!!
        }
    }
}
