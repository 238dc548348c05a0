/*
 * Shows a user's home page for the id passed to start. initView styles the title bar, hands the
 * binding to UpActivityLambda, then calls retry. retry passes the id and "user/home" to a_2.t and
 * decodes the resulting flow as UserInfo. isCurrentUser compares the logged-in id with the page's
 * id.
 */
package com.media.blued_app.ui.mine

import android.content.Context
import android.content.Intent
import com.amazonaws.regions.a_2
import com.media.blued_app.GlobalData
import com.media.blued_app.databinding.ActivityUpBinding
import com.media.blued_app.entity.UserInfo
import com.media.common.base.core.BaseActivity
import com.media.common.base.ext.lifecycle
import net.bqmwdlcu.kkmhukqm.R

class UpActivity : BaseActivity<ActivityUpBinding>() {
    /**
     * Read on first access; a missing extra becomes an empty string, so this is never null.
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
         * Both ids are trimmed, and a blank id on either side gives false. The loaded profile's id
         * is preferred, with the intent id as the fallback. For example, a current id of " 42 "
         * and a loaded id of "42" give true.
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

    fun showsTitleBar(): Boolean {
        return true
    }

    override fun initView() {
        titleBarBinding?.titleLeftIcon?.setBackgroundResource(R.drawable.back_icon_bg)
        titleBarBinding?.tvTitle?.alpha = 0f
        // Sets up the header, the follow and message buttons and the relation state.
        UpActivityLambda(this, 0).invoke(binding)
        retry()
    }

    override fun retry() {
        val map: HashMap<String, Any> = HashMap()
        // The value comes from a non-null String, so the map always holds "id", possibly as an
        // empty string.
        val (key, value) = Pair<String, Any?>("id", this.userId)
        if (value != null) {
            map[key] = value
        }
        // The loaded profile is stored and shown by UpActivityLambda's profile branch.
        RetryUserInfoFlow(a_2.t(map, "user/home"))
            .lifecycle(this, UpActivityLambda(this, 2)::invoke)
    }

    /**
     * The getter always returns true and the setter discards its argument.
     */
    var hasBackButton: Boolean
        get() = true
        set(hasBackButton) {}
}
