/*
 * Shows login or registration in one activity: start() passes an "isSign" flag, and initView()
 * picks the mode, adds the matching fragment to R.id.container and sets a matching title.
 */
package com.media.blued_app.ui.mine

import android.content.Context
import android.content.Intent
import com.media.blued_app.databinding.ActSignBinding
import com.media.common.base.core.BaseActivity
import net.media.app.R

class SignInActivity : BaseActivity<ActSignBinding>() {

    companion object {
        const val defaultFlag = 0

        fun start(context: Context, isSign: Boolean) {
            context.startActivity(Intent(context, SignInActivity::class.java).apply {
                putExtra("isSign", isSign)
            })
        }
    }

    override fun initView() {
        // A deep link decides by its path; otherwise the "isSign" extra decides
        val data = intent.data
        // A deep link whose path contains "login" opens login; any other link, even one with no
        // path, opens registration and ignores the extra.
        val isSignLogin = if (data != null) {
            data.path?.contains("login") == true
        } else {
            intent.getBooleanExtra("isSign", false)
        }

        supportFragmentManager
            .beginTransaction()
            .add(
                R.id.container,
                if (isSignLogin) LoginFragment() else RegisterFragment()
            )
            .commit()

        setTitle(if (isSignLogin) R.string.setting_sign_in else R.string.setting_sign_up)
    }

}
