/*
 * Sends a click from a video block fragment to another screen, with the index fixed at
 * construction choosing the target: 0 the main screen, 1 the short video screen, and any other
 * value the rank screen.
 */
package com.media.blued_app.ui.common

import android.content.Intent
import androidx.constraintlayout.motion.widget.DispatchRunnable
import com.media.blued_app.ui.MainActivity
import com.media.blued_app.ui.rank.RankActivity
import com.media.blued_app.ui.shortvideo.ShortActivity

class VideoBlockNavigator(private val fragment: VideoBlockFragment,
    private val index: Int) : Function0<Unit>
{
    override fun invoke() {
        when (index) {
            0 -> {
                val currentActivity = fragment.activity
                val mainActivity = currentActivity as? MainActivity
                // When MainActivity already hosts the fragment, the change is posted to its view
                // pager instead of starting a new activity, so it runs on a later pass of the main
                // thread's queue.
                if (mainActivity != null) {
                    val binding = mainActivity.binding
                    binding.vp.post(DispatchRunnable(10, binding, mainActivity))
                } else {
                    val context = fragment.requireActivity()
                    val intent = Intent(context, MainActivity::class.java)
                    // CLEAR_TOP together with SINGLE_TOP reuses an existing MainActivity in the
                    // task and drops the activities above it instead of stacking a second copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    intent.putExtra("extra_open_ai", true)
                    context.startActivity(intent)
                }
            }
            1 -> {
                val context = fragment.requireActivity()
                val intent = Intent(context, ShortActivity::class.java)
                context.startActivity(intent)
            }
            else -> {
                val context = fragment.requireActivity()
                val intent = Intent(context, RankActivity::class.java)
                context.startActivity(intent)
            }
        }
    }
}
