/*
 * A function object whose kind field picks one of three steps in the profile screen's follow flow.
 * Kind 1 handles a tap on the follow button. It hands the user id and the "user/doFollow" path to
 * a flow and runs that flow under lifecycleLoadingDialog. A new kind 2 instance receives the
 * FollowResultBean and pushes its follow state to the button, the cached userInfo, EventBus
 * subscribers and ChapterBinder. Kind 0 separately confirms a subscription and relabels the
 * subscribe button with activity.extra coins per month.
 */
package com.media.blued_app.ui.mine

import com.media.common.base.ext.lifecycleLoadingDialog

class FollowActionLambda(
    val binding: com.media.blued_app.databinding.ActivityUpBinding,
    val activity: UpActivity,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Fixes kind to 1; UpActivityLambda builds the follow button's click handler this way.
     */
    constructor(activity: UpActivity, binding: com.media.blued_app.databinding.ActivityUpBinding) : this(binding, activity, 1)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val type = com.media.blued_app.ui.mine.UpActivity.NO_FLAG
                com.media.common.base.util.ToastUtil.toast("订阅成功")
                binding.btnSubscription.text = "已订阅 续订${activity.extra}金币/月"
            }
            1 -> {
                // The cast throws unless p1 is a View; the view itself is not used.
                val v = p1 as android.view.View
                val type = com.media.blued_app.ui.mine.UpActivity.NO_FLAG
                // Request parameters; null values are left out
                val params = HashMap<String, Any>()
                val id: Any? = activity.userId
                // When userId is null the map stays empty and no "id" key is sent.
                if (id != null) params["id"] = id
                val flow = com.amazonaws.regions.a_2.t(params, "user/doFollow")
                val lifecycleFlow = InitViewFollowFlow(flow)
                // The result handler shares this binding and activity, so the response lands in
                // the else branch below.
                lifecycleFlow.lifecycleLoadingDialog(activity, com.media.blued_app.ui.mine.FollowActionLambda(binding, activity, 2)::invoke)
            }
            else -> {
                val it = p1 as com.media.blued_app.entity.FollowResultBean
                val type = com.media.blued_app.ui.mine.UpActivity.NO_FLAG
                binding.btnFocus.isChecked = it.isFollow
                // userInfo is updated in place before posting, so EventBus subscribers receive the
                // new follow state; nothing is posted when userInfo is null.
                activity.userInfo?.isFollow = it.isFollow
                if (activity.userInfo != null) org.greenrobot.eventbus.EventBus.getDefault().post(activity.userInfo)
                com.media.blued_app.adapter.ChapterBinder(1, com.media.blued_app.ui.mine.UpActivity.isCurrentUser(activity), it.isFollow).invoke(activity.binding)
            }
        }
        return Unit
    }
}
