/*
 * Text header row for a list adapter; itemHover defaults to true.
 */
package com.media.blued_app.bean

import com.drake.brv.item.ItemHover

data class ItemHead(
    val content: String,
    override var itemHover: Boolean = true,
) : ItemHover
