/*
 * Reads HomeTagFragment arguments by kind: kind 0 returns the TopTabItem under bean or null, and
 * any other kind returns the SearchType under type, reading through the API 33 path or the older
 * getParcelable path.
 */
package com.media.blued_app.ui.common

import android.os.Build
import android.os.Parcelable
import com.media.blued_app.bean.SearchType
import com.media.blued_app.entity.TopTabItem

class HomeTagArgs(private val fragment: HomeTagFragment, private val kind: Int) : Function0<Any?> {
    override final fun invoke(): Any? = when (kind) {
        0 -> {
            val args = fragment.arguments
            if (args == null) {
                null
            } else if (Build.VERSION.SDK_INT >= 33) {
                androidx.activity.e.z(args) as TopTabItem?
            } else {
                args.getParcelable<Parcelable>("bean") as? TopTabItem
            }
        }
        else -> {
            val args = fragment.arguments
            val type = if (args == null) {
                null
            } else if (Build.VERSION.SDK_INT >= 33) {
                androidx.activity.e.v(args) as SearchType?
            } else {
                args.getParcelable<Parcelable>("type") as? SearchType
            }
            // Unlike the bean branch, a missing type throws here instead of giving null.
            type!!
        }
    }
}
