/*
 * Reads ComicsMoreActivity's launch extras by kind. Filter and title are required and throw when
 * missing, the type falls back to ComicsType.Topics, and showTab defaults to false.
 */
package com.media.blued_app.ui.mh.comics

import android.os.Build
import android.os.Parcelable
import com.media.blued_app.bean.ComicsType

// Reads the launch extras of ComicsMoreActivity, chosen by kind.
class ComicsMoreIntentReader(
    private val activity: ComicsMoreActivity,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> activity.intent.getStringExtra("filter")!!
        1 -> activity.intent.getStringExtra("title")!!
        2 -> {
            val intent = activity.intent
            // From API 33 the extra comes from a different call. Below that, the untyped
            // getParcelableExtra with an as? cast is used, so an extra of another type also ends
            // at Topics.
            val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
                androidx.activity.e.u(intent) as Parcelable?
            } else {
                intent.getParcelableExtra<Parcelable>("type") as? ComicsType
            }
            (parcelable as ComicsType?) ?: ComicsType.Topics
        }
        else -> activity.intent?.getBooleanExtra("showTab", false) ?: false
    }
}
