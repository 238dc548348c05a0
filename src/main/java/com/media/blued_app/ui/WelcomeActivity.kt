package com.media.blued_app.ui

import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.amazonaws.regions.a_2
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.media.blued_app.AdRouter
import com.media.blued_app.GlobalData
import com.media.blued_app.databinding.ActWelcomeBinding
import com.media.blued_app.dialog.UpgradeDialog
import com.media.blued_app.dialog.VerifyDialog
import com.media.blued_app.entity.SystemInfo
import com.media.blued_app.ext.loadBannerImage
import com.media.blued_app.ext.showDialogSafely
import com.media.blued_app.net.post
import com.media.common.base.core.BaseActivity
import com.media.common.base.ext.countDownCoroutines
import com.media.common.base.ext.lifecycle
import kotlinx.coroutines.Job
import net.media.app.R

/**
 * The launcher: reads system/info, then shows the verify (captcha) dialog, the upgrade dialog and
 * the start-up ad as the answer asks, and opens the main screen. When the server can't be reached
 * or the app may not be used, it lists the sites to open instead.
 */
class WelcomeActivity : BaseActivity<ActWelcomeBinding>() {

    private var adJob: Job? = null

    private var entered = false

    override fun initView() {
        binding.banner.visibility = View.GONE
        binding.imgAd.visibility = View.GONE
        binding.tvTime.visibility = View.GONE
        binding.imgLogo.setImageResource(R.drawable.ic_place_holder)
        binding.tvTime.setOnClickListener(WelcomeClickListener(this))
        loadSystemInfo()
    }

    override fun retry() {
        loadSystemInfo()
    }

    @Suppress("UNCHECKED_CAST")
    private fun loadSystemInfo() {
        a_2.t(HashMap(), "system/info").post<SystemInfo>().lifecycle(
            this,
            WelcomeInfoHandler(this, 0) as (Any?) -> Unit,
            errorCallback = {
                // No answer: the stored sites stay reachable.
                binding.txtTips.text = it.message
                showSites()
                true
            }
        )
    }

    fun handleSystemInfo(info: SystemInfo) {
        GlobalData.setSystemInfo(info)
        info.token?.let { GlobalData.setToken(it) }
        info.siteUrl?.takeIf { it.isNotBlank() }?.let { GlobalData.setDefaultSites(it) }
        if (!info.canUse) {
            binding.txtTips.text = info.errorMsg
            showSites()
            return
        }
        if (info.isVerify) {
            VerifyDialog(false, WelcomeInfoHandler(this, 1)).showDialogSafely(supportFragmentManager, "verify")
            return
        }
        val hasAd = showAd(info)
        if (info.needUpdate) {
            UpgradeDialog(
                info.description ?: "", info.forceUpdate,
                WelcomeDownloadHandler(info, this, 1),
                WelcomeDownloadHandler(info, this, 0)
            ).showDialogSafely(supportFragmentManager, "upgrade")
            return
        }
        if (!hasAd) enterMain()
    }

    /** Shows the first start-up ad with its countdown; false when there is none. */
    private fun showAd(info: SystemInfo): Boolean {
        val ad = info.ad?.firstOrNull() ?: return false
        binding.imgAd.visibility = View.VISIBLE
        binding.imgAd.loadBannerImage(ad.content)
        binding.imgAd.setOnClickListener { AdRouter.openAd(this, ad) }
        binding.tvTime.visibility = View.VISIBLE
        adJob?.cancel()
        adJob = info.time.countDownCoroutines(lifecycleScope, {
            // Also runs when the screen closes first; enterMain then does nothing. A forced upgrade offer stays.
            if (info.autoJump && !(info.needUpdate && info.forceUpdate) && !isFinishing) enterMain()
            else binding.tvTime.text = getString(R.string.time_remain1, 0)
        }) {
            binding.tvTime.text = getString(R.string.time_remain1, it)
        }
        return true
    }

    private fun showSites() {
        val sites = GlobalData.getDefaultSites().split(",").map { it.trim() }.filter { it.isNotEmpty() }
        val list = RecyclerView(this).apply { id = View.generateViewId() }
        binding.root.addView(list, ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
            topToBottom = R.id.txt_tips
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        })
        list.linear().setup(WelcomeSetupHandler(this, 0)).models = sites
    }

    fun enterMain() {
        if (entered || isFinishing) return
        entered = true
        adJob?.cancel()
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    companion object {
        /** Read by WelcomeClickListener before it enters the main screen. */
        const val requestCode = 1001
    }
}
