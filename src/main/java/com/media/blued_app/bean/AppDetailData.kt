/*
 * Describes one selectable app entry with its name, drawable icon and class string.
 */
package com.media.blued_app.bean

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

@Keep
data class AppDetailData(val name: String, @DrawableRes val icon: Int, var selected: Boolean, var cls: String)
