/*
 * Runs one click behaviour of the mine fragment, picked by an integer action code when invoked.
 * Most codes start an activity from the fragment's context. Others open a deep link or URL, show a
 * dialog, fetch system info or stop the refresh layout, and any code outside 0 to 14 opens the
 * collect screen. Code 1 posts to "system/info" tied to the fragment's lifecycle and hands the
 * result to MineFragmentHandler with code 7. Most branches call requireContext, so the fragment
 * must be attached when the action runs.
 */
package com.media.blued_app.ui.mine

import android.content.Intent
import com.amazonaws.regions.a_2
import com.drake.brv.PageRefreshLayout
import com.media.blued_app.AdRouter
import com.media.blued_app.GlobalData
import com.media.blued_app.dialog.CertificateDialog
import com.media.blued_app.entity.SystemInfo
import com.media.blued_app.ext.showDialogSafely
import com.media.blued_app.net.post
import com.media.blued_app.ui.MainActivity
import com.media.blued_app.ui.chat.MessageListActivity
import com.media.blued_app.ui.mine.child.CertificationActivity
import com.media.blued_app.ui.mine.child.CollectActivity
import com.media.blued_app.ui.mine.child.FansActivity
import com.media.blued_app.ui.mine.child.HistoryActivity
import com.media.blued_app.ui.mine.child.MyPostActivity
import com.media.blued_app.ui.mine.child.MyVideoActivity
import com.media.common.base.ext.lifecycle

class MineClickAction(
    private val fragment: MineFragment,
    private val action: Int
) : Function0<Unit> {
    override fun invoke() {
        when (action) {
            0 -> fragment.launchActivity(HistoryActivity::class)
            1 -> a_2.t(HashMap<String, Any?>(), "system/info").post<SystemInfo>()
                .lifecycle(fragment, MineFragmentHandler(fragment, 7))
            2 -> {
                val context = fragment.requireContext()
                context.startActivity(Intent(context, ExchangeActivity::class.java))
            }
            3 -> AdRouter.openDeepLink(fragment.requireContext(), "service://contact")
            4 -> {
                val context = fragment.requireContext()
                context.startActivity(Intent(context, FansActivity::class.java))
            }
            5 -> {
                // Inside MainActivity the work is posted to the pager's message queue, so it runs
                // after this click returns. Under any other host, MainActivity is started instead.
                val activity = fragment.activity as? MainActivity
                if (activity != null) {
                    activity.binding.run { vp.post(androidx.constraintlayout.motion.widget.DispatchRunnable(10, this, activity)) }
                } else {
                    val context = fragment.requireContext()
                    val intent = Intent(context, MainActivity::class.java)
                    // CLEAR_TOP together with SINGLE_TOP brings back an existing MainActivity on
                    // top instead of stacking a new copy, and the intent carries the extra_open_ai
                    // flag to it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    intent.putExtra("extra_open_ai", true)
                    context.startActivity(intent)
                }
            }
            6 -> {
                val context = fragment.requireContext()
                context.startActivity(Intent(context, CertificationActivity::class.java))
            }
            7 -> fragment.launchActivity(BindParentActivity::class)
            8 -> fragment.launchActivity(AppStoreActivity::class)
            // groupLink is null when no system info is cached, and that null goes to openUrl
            // unchanged.
            9 -> AdRouter.openUrl(fragment.requireContext(), GlobalData.getSystemInfo()?.groupLink)
            10 -> CertificateDialog().showDialogSafely(fragment.childFragmentManager, "CertificateDialog")
            // Ends the pull-to-refresh state of the fragment's refresh layout.
            11 -> fragment.binding.refreshLayout.finish()
            12 -> {
                val context = fragment.requireContext()
                context.startActivity(Intent(context, MessageListActivity::class.java))
            }
            13 -> fragment.launchActivity(MyPostActivity::class)
            14 -> fragment.launchActivity(MyVideoActivity::class)
            else -> fragment.launchActivity(CollectActivity::class)
        }
    }
}
