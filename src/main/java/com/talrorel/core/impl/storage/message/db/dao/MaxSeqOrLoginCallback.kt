package com.talrorel.core.impl.storage.message.db.dao

import android.app.Activity
import android.content.Context
import com.media.blued_app.entity.Token
import com.media.blued_app.im.ImInitializer
import com.media.blued_app.ui.mine.SignInModel

/**
 * The reply of user/findByAccount (kind 1): the account's token replaces the device's session
 * (user info and IM follow it) and the sign-in screen closes.
 */
class MaxSeqOrLoginCallback(
    private val context: Context,
    private val kind: Int,
    private val model: SignInModel,
    private val isLogin: Boolean,
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        ImInitializer.completeAccountSwitchAfterAuth(data as Token?, model) {
            (context as? Activity)?.finish()
        }
    }
}
