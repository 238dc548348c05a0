/*
 * Reads one argument of ImageFragment chosen by kind: 0 gives the required PostType, 1 the
 * nullable filter string and any other value the banners list.
 */
package com.media.blued_app.ui.posts.image

import android.os.Build
import android.os.Parcelable
import com.media.blued_app.bean.PostType

class PostTypeArgProvider(
    private val fragment: ImageFragment, private val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val bundle = fragment.arguments
                // On older APIs a value that is not a PostType casts to null.
                val result = if (bundle == null) null else if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable("type", PostType::class.java)
                } else {
                    bundle.getParcelable<Parcelable>("type") as? PostType
                }
                // Throws when the bundle or the type is absent.
                return result!!
            }

            1 -> {
                return fragment.arguments?.getString("filter")
            }

            else -> {
                var result = fragment.arguments?.getParcelableArrayList<Parcelable>("banners")
                // Absent banners give a new empty list instead of null.
                if (result == null) {
                    result = ArrayList()
                }
                return result
            }
        }
    }
}
