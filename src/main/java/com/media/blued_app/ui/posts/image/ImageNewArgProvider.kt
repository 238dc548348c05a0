/*
 * Reads one argument of ImageNewFragment chosen by kind: 0 gives the required PostType under
 * "type", 1 the nullable "filter" string, 2 the "banners" list and any other value the "tabs"
 * list. Each call rereads the arguments bundle, so it must run after the arguments are set.
 */
package com.media.blued_app.ui.posts.image

import android.os.Build
import android.os.Parcelable
import com.media.blued_app.bean.PostType

class ImageNewArgProvider(
    private val fragment: ImageNewFragment, private val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val bundle = fragment.arguments
                // API 33 and up use the typed lookup; older versions cast the untyped result,
                // which gives null when the value is not a PostType.
                val result = if  (bundle == null) null else if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable("type", PostType::class.java)
                } else {
                    bundle.getParcelable<Parcelable>("type") as? PostType
                }
                // Throws when the bundle or the type entry is missing.
                return result!!
            }

            1 -> {
                return fragment.arguments?.getString("filter")
            }

            2 -> {
                var result = fragment.arguments?.getParcelableArrayList<Parcelable>("banners")
                // A missing list becomes a new empty list, so callers never see null.
                if (result == null) {
                    result = ArrayList()
                }
                return result
            }

            else -> {
                var result = fragment.arguments?.getParcelableArrayList<Parcelable>("tabs")
                if (result == null) {
                    result = ArrayList()
                }
                return result
            }
        }
    }
}
