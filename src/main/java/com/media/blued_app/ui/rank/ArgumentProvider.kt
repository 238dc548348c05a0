package com.media.blued_app.ui.rank

import com.media.blued_app.entity.TopTabItem

/**
 * Reads the tab list (index 0) or the rank type (any other index) from the fragment's arguments.
 */
class ArgumentProvider(
    private val fragment: RankFragment, private val index: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        if (index == 0) {
            return fragment.arguments?.getParcelableArrayList<TopTabItem>("list")
        } else {
            // The !! makes a missing type argument throw on first access, while a missing list
            // yields null.
            return fragment.arguments?.getString("type")!!
        }
    }
}
