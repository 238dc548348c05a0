@file:JvmName("BindingKt")
@file:JvmMultifileClass

package com.media.blued_app.binding

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import net.bqmwdlcu.kkmhukqm.R

/**
 * Binding adapters of the layouts. A null or failing url shows the placeholder; circleCrop crops the
 * image to a circle.
 */
@BindingAdapter(value = ["imageUrl", "circleCrop"], requireAll = false)
fun loadImage(imageView: ImageView, url: String?, circleCrop: Boolean) {
    loadImage(imageView, url, circleCrop, R.drawable.ic_place_holder)
}

/** As loadImage, with the avatar placeholder. */
@BindingAdapter(value = ["avatarUrl", "circleCrop"], requireAll = false)
fun loadAvatar(imageView: ImageView, url: String?, circleCrop: Boolean) {
    loadImage(imageView, url, circleCrop, R.drawable.img_avatar_photo)
}

private fun loadImage(imageView: ImageView, url: String?, circleCrop: Boolean, placeholderResId: Int) {
    val request = ImageRequest.Builder(imageView.context)
        .data(url)
        .target(imageView)
        .error(placeholderResId)
        .fallback(placeholderResId)
        .apply {
            if (circleCrop) {
                transformations(CircleCropTransformation())
            }
        }
        .build()
    Coil.imageLoader(imageView.context).enqueue(request)
}

/** The entities hand drawable ids; 0 clears the image. */
@BindingAdapter("imageRes")
fun setImageRes(imageView: ImageView, resId: Int) {
    imageView.setImageResource(resId)
}

@BindingAdapter("selected")
fun setSelected(view: View, selected: Boolean) {
    view.isSelected = selected
}

/** A liked item shows its love button selected. */
@BindingAdapter("hasLove")
fun setHasLove(view: View, hasLove: Boolean) {
    view.isSelected = hasLove
}
