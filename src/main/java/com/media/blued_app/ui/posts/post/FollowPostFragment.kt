/*
 * Fragment that shows followed posts in a horizontal list and reloads them whenever a UserInfo
 * event arrives on the default EventBus. Each load wraps the flow from a_2.t for "post/follow" in
 * RetryFollowPostFlow and collects it through the lifecycle extension. Each decoded FollowPost is
 * then handed with the binding to FollowPostHeaderBinder. Registration happens in onViewCreated
 * and is undone in onDestroy.
 */
package com.media.blued_app.ui.posts.post

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.amazonaws.regions.a_2
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.linear
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.setup
import com.media.blued_app.databinding.FragmentFollowPostBinding
import com.media.blued_app.entity.UserInfo
import com.media.common.base.core.BaseFragment
import com.media.common.base.ext.lifecycle
import com.media.blued_app.entity.FollowPost
import java.util.HashMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Deprecated("")
class FollowPostFragment : BaseFragment<FragmentFollowPostBinding>() {

    var homePostItemFragment: HomePostItemFragment? = null

    override fun onDestroy() {
        super.onDestroy()
        // The view can be created again while the fragment lives on, so registration is kept until
        // the fragment itself is destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // EventBus throws if the same subscriber registers twice, and this check avoids that when
        // the view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    fun followUser(user: UserInfo) {
        // Events that arrive before initViews has set up the list are ignored, since initViews
        // loads once anyway. The UserInfo payload itself is never read.
        if (binding.rv.adapter != null) {
            retry()
        }
    }

    override fun initViews() {
        binding.rv.linear(RecyclerView.HORIZONTAL).dividerSpace(SizeUtils.dp2px(6f), DividerOrientation.HORIZONTAL).setup {
        }
        retry()
    }

    /**
     * Each call sends a fresh, empty parameter map and starts a new collection without cancelling
     * any earlier one.
     */
    fun retry() {
        val params = HashMap<String, Any>()
        val flow = a_2.t(params, "post/follow")
        val retryFlow = RetryFollowPostFlow(flow)
        retryFlow.lifecycle(this, { FollowPostHeaderBinder(it as FollowPost, this).invoke(binding) })
    }
}
