/*
 * Declares a Coil image request listener that holds a target view, a placeholder view and pixel
 * dimensions.
 */
package com.media.blued_app.ext

import android.widget.ImageView

import coil.request.ImageRequest

class DialogAdImageListener(
    val targetView: ImageView,
    val placeholderView: ImageView,
    val width: Int,
    val height: Int
) : ImageRequest.Listener
