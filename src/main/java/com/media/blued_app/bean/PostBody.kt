/*
 * Mutable Parcelable holder for post query settings: type, navigation tab, filter string and
 * order.
 */
package com.media.blued_app.bean

import android.os.Parcelable

import com.media.blued_app.entity.TopTabItem

import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable and starts null; as a plain class it gets no generated equals or copy.
 */
@Parcelize
class PostBody(
    var type: PostType? = null,
    var nav: TopTabItem? = null,
    var filter: String? = null,
    var order: TopTabItem? = null
) : Parcelable
