package com.media.blued_app

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Keys and shared objects the screens use. */
object Constants {

    /** Argument keys of list fragments: the post type, the filter, the banners and the tabs. */
    const val ARG1 = "type"
    const val ARG_NAME = "filter"
    const val ARG2 = "banners"
    const val ARG3 = "tabs"

    /** Intent extras of the card screens: the item's id, its title and the item itself. */
    object Extras {
        const val Id = "id"
        const val Title = "title"
        const val ListItem = "list_item"
    }

    /** Clips a view to rounded corners (set clipToOutline on the view). */
    val ROUND_PROVIDER: ViewOutlineProvider by lazy { RoundOutlineProvider() }

    /** Clips a view to the circle (oval) inside its bounds. */
    val CIRCLE_OUTLINE: ViewOutlineProvider by lazy { CircleOutlineProvider() }
}

/** A rounded rectangle of the view's size, with corners of 8 dp. */
class RoundOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val radius = 8 * view.resources.displayMetrics.density
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}

/** The oval inscribed in the view's bounds. */
class CircleOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setOval(0, 0, view.width, view.height)
    }
}
