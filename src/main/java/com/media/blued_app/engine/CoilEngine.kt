/*
 * Adapts Coil to the picture picker's ImageEngine: each load builds an ImageRequest on the given
 * context and enqueues it on that context's Coil loader. Album covers and grid thumbnails reuse
 * the three-argument load, so they are never resized here and load at Coil's default size.
 */
package com.media.blued_app.engine

import android.content.Context
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import coil.size.Dimension
import coil.size.Size
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper

/**
 * 图片加载引擎
 */
class CoilEngine : ImageEngine {

    override fun loadImage(
        context: Context?,
        view: ImageView?,
        url: String?,
        width: Int,
        height: Int
    ) {
        // Nothing loads unless ActivityCompatHelper.assertValidRequest(context) returns true.
        if (ActivityCompatHelper.assertValidRequest(context)) {
            context?.let {
                val request = ImageRequest.Builder(it).apply {
                    // Size is pinned only when both dimensions are positive; for example, 200 by 0
                    // leaves Coil to size the image from the target view.
                    if (width > 0 && height > 0) {
                        size(Size(Dimension.Pixels(width), Dimension.Pixels(height)))
                    }

                    // With a null view neither data nor target is set, but the request is still
                    // built and enqueued.
                    view?.let {
                        data(url)
                        target(view)
                    }
                }.build()
                Coil.imageLoader(it)
                    .enqueue(request)
            }

        }
    }

    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView
    ) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            val request = ImageRequest.Builder(context).apply {
                data(url)
                target(imageView)
            }.build()

            Coil.imageLoader(context)
                .enqueue(request)
        }
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        loadImage(context, url, imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        loadImage(context, url, imageView)
    }

    // Coil's loader has no pause: requests keep running while the picker's list scrolls.
    override fun pauseRequests(context: Context) {}

    /**
     * Empty like pauseRequests, so there is nothing to resume.
     */
    override fun resumeRequests(context: Context) {}
}
