package com.media.blued_app.bean

import androidx.annotation.DrawableRes

/**
 * One entry of a menu grid (the mine page's rows, a block's top category buttons): its icon and
 * name (or an image url), the button's show type and filter where it comes from one, and what a tap runs.
 */
class Items(
    @DrawableRes image: Int,
    title: String,
    val show_type: String? = null,
    val filters: String? = null,
    /** An image url shown instead of the icon resource when not empty. */
    val url: String? = null,
    onClick: (() -> Unit)? = null,
) {
    @DrawableRes
    val icon: Int = image
    val name: String = title
    val handler: (() -> Unit)? = onClick
}
