/*
 * The radio group choice is saved as a flag, "y" when btn_public is checked and "n" otherwise. It
 * is written to the pendingText of the target chosen by kind: 0 for the clothing activity, 1 for
 * the face fragment, and any other kind for the video fragment.
 */
package com.media.blued_app.ui.posts.push

import android.widget.RadioGroup
import net.media.client.R

class PublicCheckListener(private val target: Any, private val kind: Int) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        when (kind) {
        0 -> (target as AIClothingActivity).pendingText =
            if (checkedId == R.id.btn_public) "y" else "n"
        1 -> (target as AIFaceFragment).pendingText =
            if (checkedId == R.id.btn_public) "y" else "n"
        else -> (target as AIVideoFragment).pendingText =
            if (checkedId == R.id.btn_public) "y" else "n"
    }
    }
}
