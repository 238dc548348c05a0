/*
 * One function object serves the follow-short screen, and its branch picks the job. Branch 0
 * renders a FollowShort result. Branch 1 sets up the binding's refresh layout and both lists, and
 * registers branch 2 as the pull-to-refresh callback. Any other branch asks the fragment to
 * reload.
 */
package com.media.blued_app.ui.shortvideo

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.PageRefreshLayout
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.media.blued_app.databinding.FragmentFollowShortBinding
import com.media.blued_app.entity.FollowShort
import com.media.blued_app.ui.common.VideoListFragment
import net.media.app.R

/**
 * Lambdas of [FollowShortFragment]: shows the followed list or the hot uploaders, sets up the lists and refreshes.
 */
class FollowShortFragmentLambda(
    private val fragment: FollowShortFragment,
    private val branch: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (this.branch) {
            0 -> {
                val it = p1 as FollowShort
                // followCount chooses the mode: above zero shows the followed row and the video
                // container, while zero or below shows only the hot uploader list. For example,
                // followCount 3 shows rv and fl and hides rvUser.
                fragment.binding.rv.visibility = if (it.followCount > 0) View.VISIBLE else View.GONE
                fragment.binding.rvUser.visibility = if (it.followCount <= 0) View.VISIBLE else View.GONE
                fragment.binding.fl.visibility = if (it.followCount > 0) View.VISIBLE else View.GONE
                if (it.followCount > 0) {
                    fragment.binding.rv.models = it.followItems
                    // commitNow runs the replace synchronously, so the VideoListFragment for
                    // it.filter is attached before this returns, and each new result swaps out the
                    // previous child instead of adding another.
                    val transaction = fragment.childFragmentManager.beginTransaction()
                    transaction.replace(R.id.fl, VideoListFragment.newInstance(it.filter, layoutId = R.layout.item_media_short))
                    transaction.commitNow()
                } else {
                    fragment.binding.rvUser.models = it.hotUpItems
                }
            }
            1 -> {
                p1 as FragmentFollowShortBinding
                p1.refreshLayout.onRefresh(FollowShortFragmentLambda(fragment, 2))
                p1.rv.linear(RecyclerView.HORIZONTAL)
                p1.rv.dividerSpace(SizeUtils.dp2px(8f), DividerOrientation.HORIZONTAL)
                // Handler codes 2 and 3 give the horizontal followed row and the vertical hot
                // uploader list their own item behaviour.
                p1.rv.setup(FollowShortClickHandler(fragment, 2))
                p1.rvUser.linear()
                p1.rvUser.setup(FollowShortClickHandler(fragment, 3))
            }
            else -> {
                // The cast only asserts the callback source; the reload itself is done by the
                // fragment.
                p1 as PageRefreshLayout
                fragment.refreshData()
            }
        }
    }
}
