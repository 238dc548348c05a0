/*
 * Reads launch arguments from PostDetailsActivity's intent. Mode 0 returns the "id" extra, or an
 * empty string when it is absent; other modes return the "type" extra as a PostType, falling back
 * to PostType.Posts.
 */
package com.media.blued_app.ui.posts.post

import android.os.Build
import com.media.blued_app.bean.PostType

class PostArgsProvider(
    private val activity: PostDetailsActivity,
    private val mode: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                val activity = activity
                val stringExtra = activity.intent.getStringExtra("id")
                stringExtra ?: ""
            }

            else -> {
                val activity = activity
                // API 33 and later take their own path; older versions use getParcelableExtra with
                // a safe cast, which yields null for a missing or wrongly typed extra.
                val value = if (Build.VERSION.SDK_INT >= 33) {
                    androidx.activity.e.y(activity.intent)
                } else {
                    activity.intent.getParcelableExtra(
                        "type"
                    ) as? PostType
                } as PostType?
                value ?: PostType.Posts
            }
        }
    }
}
