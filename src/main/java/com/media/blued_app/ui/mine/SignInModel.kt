/*
 * Validates the bound account and password fields and sends one login or registration request.
 * signIn() stops at the first failed check with a toast. It then builds a map of account, password
 * and a "login" or "register" type, and passes it to a_2.t with "user/findByAccount". The result
 * is wrapped in SignInPostFlow to decode a Token and runs under a loading dialog tied to this view
 * model, with a MaxSeqOrLoginCallback built from the context and isLogin.
 */
package com.media.blued_app.ui.mine

import android.content.Context
import androidx.databinding.ObservableField
import com.amazonaws.regions.a_2
import com.talrorel.core.impl.storage.message.db.dao.MaxSeqOrLoginCallback
import com.media.common.base.ext.lifecycleLoadingDialogViewModel
import com.media.common.base.util.ToastUtil
import com.media.common.base.viewmodel.BaseViewModel
import net.media.app.R

class SignInModel : BaseViewModel() {

    @JvmField
    val account = ObservableField<String>()
    @JvmField
    val password = ObservableField<String>()
    @JvmField
    val confirmPassword = ObservableField<String>()

    fun signIn(context: Context, isLogin: Boolean) {
        val accountName = account.get()
        val userPassword = password.get()
        val confirmPass = confirmPassword.get()
        if (accountName.isNullOrEmpty()) {
            ToastUtil.toast(R.string.account_hint)
            return
        }
        if (userPassword.isNullOrEmpty()) {
            ToastUtil.toast(R.string.password_hint)
            return
        }
        // Only registration checks the confirmation; a null confirmation fails here, since the
        // password is already known non-empty.
        if (!isLogin && userPassword != confirmPass) {
            ToastUtil.toast(R.string.password_confirm_error)
            return
        }
        val type = if (isLogin) {
            "login"
        } else {
            "register"
        }

        val pairs = arrayOf<Pair<String, Any?>>(
            "account_name" to accountName,
            "account_password" to userPassword,
            "type" to type
        )
        // Only non-null values go into the request body
        val map = HashMap<String, Any>()
        // Past the checks, the account and password are non-null and type always is, so all three
        // keys end up in the map.
        for ((key, value) in pairs) {
            if (value != null) {
                map[key] = value
            }
        }

        SignInPostFlow(
            a_2.t(map, "user/findByAccount")
        ).lifecycleLoadingDialogViewModel(
            this,
            MaxSeqOrLoginCallback(context, 1, this, isLogin)
        )
    }
}
