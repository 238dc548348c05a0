/*
 * Shows the support link and email from GlobalData.systemInfo and wires three debounced buttons
 * that open the link, compose a mail to the address, and copy the address.
 */
package com.media.blued_app.ui.mine.child

import android.content.Intent
import android.net.Uri
import com.media.blued_app.GlobalData
import com.media.blued_app.databinding.ActivityCertificationBinding
import com.media.blued_app.ext.copyToClipboard
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.common.base.core.BaseActivity

class CertificationActivity : BaseActivity<ActivityCertificationBinding>() {

    override fun initView() {
        setTitleText("申请认证")

        // With no system info loaded, the screen keeps only its title, and none of the buttons
        // gets a click handler.
        val systemInfo = GlobalData.systemInfo ?: return

        binding.tvLink.text = systemInfo.serviceLink
        binding.tvEmail.text = systemInfo.email

        binding.btnChat.setDefaultDebounceClick {
            // A null link becomes an empty string, so the view intent is still built.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(systemInfo.serviceLink.orEmpty())))
        }
        binding.btnAdd.setDefaultDebounceClick {
            startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + systemInfo.email.orEmpty())))
        }
        binding.btnCopy.setDefaultDebounceClick {
            systemInfo.email?.copyToClipboard()
        }
    }

    companion object
}
