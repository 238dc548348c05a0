package com.media.blued_app.ui.mine

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.Token
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/** A test's own account: the body SignInModel.signIn posts, through the flow it posts it with (the screens are driven in SignInScreenTest). */
object SignInFlowTest {
    fun signIn(account: String, password: String, type: String): Token = runBlocking {
        val map = hashMapOf<String, Any>("account_name" to account, "account_password" to password, "type" to type)
        SignInPostFlow(a_2.t(map, "user/findByAccount")).first()
    }
}
