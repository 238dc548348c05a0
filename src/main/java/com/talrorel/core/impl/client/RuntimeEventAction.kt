package com.talrorel.core.impl.client

import android.view.View
import com.media.blued_app.databinding.ActivityComicsReadBinding
import com.media.blued_app.databinding.ActivityNovelReadBinding

/**
 * Callbacks that carry one captured flag, chosen by kind. Kind 5 answers a page load's "has more"
 * question with the flag. Kinds 6 (comics reader) and 7 (novel reader) get the reader's binding and
 * treat the flag as full-screen: true hides the top and bottom menus, false shows them.
 */
class RuntimeEventAction(private val kind: Int, private val flag: Boolean) : Function2<Any?, Any?, Boolean> {

    override fun invoke(p1: Any?, p2: Any?): Boolean = flag

    operator fun invoke(p1: Any?) {
        val visibility = if (flag) View.GONE else View.VISIBLE
        when (kind) {
            6 -> {
                val binding = p1 as ActivityComicsReadBinding
                binding.topMenu.visibility = visibility
                binding.bottomMenu.visibility = visibility
            }
            else -> {
                val binding = p1 as ActivityNovelReadBinding
                binding.topMenu.visibility = visibility
                binding.bottomMenu.visibility = visibility
            }
        }
    }
}
