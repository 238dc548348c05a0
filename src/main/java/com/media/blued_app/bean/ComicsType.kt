/*
 * Closed set of Parcelable comic categories, where each category is a singleton object carrying
 * its display title.
 */
package com.media.blued_app.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Being sealed, a when-expression over ComicsType can be exhaustive without an else branch.
 */
@Parcelize
sealed class ComicsType(val title: String) : Parcelable {

    @Parcelize
    data object Topics : ComicsType("精选专题")

    @Parcelize
    data object Daily : ComicsType("每日更新")

    @Parcelize
    data object End : ComicsType("完结佳作")

    @Parcelize
    data object Free : ComicsType("免费阅读")
}
