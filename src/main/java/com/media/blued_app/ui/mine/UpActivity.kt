package com.media.blued_app.ui.mine

import android.content.Context
import android.content.Intent
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.amazonaws.regions.a_2
import com.media.blued_app.GlobalData
import com.media.blued_app.databinding.ActivityUpBinding
import com.media.blued_app.entity.UserInfo
import com.media.common.base.core.BaseActivity
import com.media.common.base.ext.lifecycle
import net.bqmwdlcu.kkmhukqm.R

class UpActivity : BaseActivity<ActivityUpBinding>() {
    /**
     * An empty id is used when the extra is missing, so later trims and comparisons never see
     * null.
     */
    val userId: String by lazy { intent.getStringExtra("id") ?: "" }
    var extra: String = ""
    var userInfo: UserInfo? = null

    companion object {
        const val NO_FLAG = 0

        fun start(context: Context, id: String) {
            val intent = Intent(context, UpActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }

        /**
         * Returns false when either id is blank, so two empty ids never match. The loaded profile
         * id wins, and the intent id is used only when that id is missing or empty.
         */
        fun isCurrentUser(activity: UpActivity): Boolean {
            val userInfo = activity.userInfo
            val currentUserId2 = GlobalData.getUserInfo2()?.id;
            //先对数据null处理
            val finalCurrentsId = currentUserId2?.trim() ?: "";
            if (finalCurrentsId.isEmpty()) {
                return false
            }
            val userId =
                userInfo?.id?.trim().takeUnless { it.isNullOrEmpty() } ?: activity.userId.trim()
            if (userId.isEmpty()) {
                return false
            }
            return finalCurrentsId == userId
        }
    }

    override fun showsTitleBar(): Boolean {
        return true
    }

    override fun initView() {
        titleBarBinding?.titleLeftIcon?.setBackgroundResource(R.drawable.back_icon_bg)
        titleBarBinding?.tvTitle?.alpha = 0f
        // 内容在用户信息加载完成后再显示
        val setUpViews: ActivityUpBinding.() -> Unit = {
            llContent.isVisible = false
        }
        // Content stays hidden until the profile callback makes it visible.
        binding.setUpViews()
        retry()
    }

    override fun retry() {
        val map: HashMap<String?, Any> = HashMap()
        val (key, value) = Pair<String, Any?>("id", this.userId)
        if (value != null) {
            map[key] = value
        }
        lifecycle(
            RetryUserInfoFlow(
                a_2.t(
                    map,
                    "user/home"
                )
            ), this
        ) { it ->
            userInfo = it
            titleBarBinding?.tvTitle?.text = it.nickname ?: ""
            binding.awAnim.isVisible = false
            // This first pass only sets defaults. The checks further down run afterwards and
            // overwrite the text and variant.
            if (isCurrentUser(this@UpActivity)) {
                binding.tvFollow.text = "Edit now"
                binding.tvFollow.isEnabled = false
            } else {
                binding.tvFollow.variant = "primary"
                if (it.focus == 1) {
                    binding.tvFollow.text = "Unfriend"
                    binding.tvFollow.variant = "tertiary_outline"
                } else if (it.focus == 2 || it.side == 2) {
                    binding.tvFollow.text = "Following back"
                } else {
                    binding.tvFollow.text = "Add Friend"
                }
            }
            binding.llContent.isVisible = true
            binding.bottomLayout.showMoreIcon.isVisible = true
            binding.bottomLayout.tvFriendText.isVisible = true
            // This is reset on every load, and only the mutual branch below shows it again.
            binding.bottomLayout.tvFriendEnd.isVisible = false
            // For the current user this replaces the earlier text, but the relationship chain
            // below still runs and can replace it again.
            if (isCurrentUser(this@UpActivity)) {
                binding.tvFollow.text = getString(R.string.user_home_status_star)
                binding.edit.isInvisible = false
                binding.tvFollow.variant = "tertiary_outline"
            } else {
                binding.edit.isInvisible = true
            }
            // Set on every load, and the new listener replaces the previous one.
            binding.edit.setOnClickListener {
                EditUpActivity.start(
                    this@UpActivity
                )
            }
            // Order matters. Focus 1 with side 1 is checked first, and a 2 in either field beats a
            // lone focus 1, so focus 1 with side 2 shows the back text. Focus 0 with side 1
            // matches no branch and keeps the text set above.
            if (it.focus == 1 && it.side == 1) {
                binding.tvFollow.text = getString(R.string.user_home_status_friend)
                binding.bottomLayout.tvDeleteF.isVisible = true
                binding.bottomLayout.tvFriendEnd.isVisible = true
                binding.bottomLayout.showMoreIcon.setImageResource(R.drawable.followed)
                binding.tvFollow.variant = "tertiary_outline"
                binding.tvFollow.isDisabled = true
                binding.tvFollow.isEnabled = false
            } else if (it.side == 2 || it.focus == 2) {
                // side 粉丝 focus 已关注
                binding.tvFollow.text = getString(R.string.user_home_status_back)
                binding.bottomLayout.showMoreIcon.setImageResource(R.drawable.ic_follow)
            } else if (it.focus == 1 && it.side != 1) {
                binding.tvFollow.text = getString(R.string.user_home_status_following)
                // 已关注
                binding.bottomLayout.showMoreIcon.setImageResource(R.drawable.followed_disable)
                binding.tvFollow.variant = "tertiary_outline"
            } else if (it.focus != 1 && it.side != 1) {
                binding.tvFollow.text = getString(R.string.user_home_status_add)
                // 关注
                binding.bottomLayout.showMoreIcon.setImageResource(R.drawable.ic_follow)
            }
        }
    }

    /**
     * Assignments are ignored, so this always reports a back button.
     */
    override var hasBackButton: Boolean
        get() = true
        set(hasBackButton) {}
}
