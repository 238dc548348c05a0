/*
 * Defines a closed set of five parcelable singleton variants, each holding a fixed lowercase
 * string in position and returning its own name from toString, so a variant can pass through
 * Parcel-based bundles and be matched by identity.
 */
package com.media.blued_app.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PostType(val position: String) : Parcelable {
    @Parcelize
    data object Posts : PostType("normal"){
        override fun toString(): String {
            return "Posts"
        }
    }

    @Parcelize
    data object Bt : PostType("file"){
        override fun toString(): String {
            return "Bt"
        }
    }

    @Parcelize
    data object Image : PostType("image"){
        override fun toString(): String {
            return "Image"
        }
    }

    @Parcelize
    data object Game : PostType("game"){
        override fun toString(): String {
            return "Game"
        }
    }

    @Parcelize
    data object None: PostType("none"){
        override fun toString(): String {
            return "None"
        }
    }
}
