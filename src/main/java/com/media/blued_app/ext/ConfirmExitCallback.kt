/*
 * Handles back presses for the main activity: the first shows an exit hint and stores its time in
 * the shared reference, and a second press within two seconds finishes the activity.
 */
package com.media.blued_app.ext

import androidx.activity.OnBackPressedCallback

import com.talrorel.core.common.sdk.LDClient
import com.media.blued_app.ui.MainActivity
import com.media.common.base.util.ToastUtil

import kotlin.jvm.internal.Ref

import net.bqmwdlcu.kkmhukqm.R

class ConfirmExitCallback(
    private val lastBackTime: Ref.LongRef,
    private val activity: MainActivity
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        LDClient.isInitialized()
        LDClient.runtimeManager.isInitialized()
        val now = System.currentTimeMillis()
        val lastTime = lastBackTime.element

        // A value of -1 means there was no earlier press; presses at 1000 and 2900 ms differ by
        // 1900, so the second one exits.
        if (lastTime != -1L && now - lastTime <= 2000) {
            activity.finish()
        } else {
            ToastUtil.toast(R.string.exit_tips)
            lastBackTime.element = now
        }
    }
}
