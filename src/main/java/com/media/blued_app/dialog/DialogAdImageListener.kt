package com.media.blued_app.dialog

import android.widget.ImageView
import coil.request.ImageRequest
import coil.request.SuccessResult

/**
 * Sizes the dialog's ad image to the loaded picture: as wide as [maxWidth] (the view's own width
 * when that is not positive), as tall as the picture's aspect ratio gives, and no taller than
 * [maxHeight], where the width shrinks to keep the ratio.
 */
class DialogAdImageListener(
    private val target: ImageView,
    private val view: ImageView,
    private val maxWidth: Int,
    private val maxHeight: Int,
) : ImageRequest.Listener {
    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        val drawable = result.drawable
        val imageWidth = drawable.intrinsicWidth
        val imageHeight = drawable.intrinsicHeight
        // A picture without a size (a colour, say) keeps the layout as it is.
        if (imageWidth <= 0 || imageHeight <= 0) return
        var width = if (maxWidth > 0) maxWidth else target.width
        if (width <= 0) return
        var height = (width.toLong() * imageHeight / imageWidth).toInt()
        if (maxHeight in 1 until height) {
            height = maxHeight
            width = (height.toLong() * imageWidth / imageHeight).toInt()
        }
        val params = view.layoutParams ?: return
        params.width = width
        params.height = height
        view.layoutParams = params
    }
}
