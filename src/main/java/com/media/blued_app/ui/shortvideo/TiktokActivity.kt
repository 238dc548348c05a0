/*
 * Hosts a full-screen TiktokFragment under a status-bar-aware header. In drama mode it shows the
 * speed button and an initial cover image taken from the intent extra "cover". The popup and speed
 * fields are reachable from outside the class. onDestroy dismisses the popup and resets the shared
 * player speed to normal.
 */
package com.media.blued_app.ui.shortvideo

import android.view.View
import androidx.core.os.bundleOf
import com.gyf.immersionbar.ImmersionBar
import com.media.blued_app.GlobalData
import com.media.blued_app.databinding.ActivityTiktokBinding
import com.media.blued_app.dialog.ShortDramaSpeedPopup
import com.media.blued_app.ext.loadImage
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.common.base.core.BaseActivity
import com.shuyu.gsyvideoplayer.GSYVideoManager
import net.bqmwdlcu.kkmhukqm.R

class TiktokActivity : BaseActivity<ActivityTiktokBinding>() {

    /**
     * Exposed as a plain Java field; it is kept so that onDestroy can dismiss the popup.
     */
    @JvmField
    var speedPopup: ShortDramaSpeedPopup? = null
    /**
     * Playback rate, starting at normal speed 1x.
     */
    var speed: Float = 1F

    companion object {
        val defaultIndex: Int = 0
    }

    override fun initView() {
        // Offsets the header by the status bar height so it sits below the status bar.
        ImmersionBar.setTitleBar(this, ImmersionBar.getStatusBarHeight(this), binding.header)
        binding.titleLeftIcon.setDefaultDebounceClick { finish() }
        binding.btnSpeed.visibility =
            if (GlobalData.defaultTiktokBody.isDramaMode) {
                View.VISIBLE
            } else {
                View.GONE
            }
        @Suppress("UNCHECKED_CAST")
        binding.btnSpeed.setDefaultDebounceClick(TiktokActivityClickHandler(this, 1) as (View) -> Unit)
        if (GlobalData.defaultTiktokBody.isDramaMode) {
            binding.layoutInitCover.visibility = View.VISIBLE
            binding.ivInitCover.loadImage(intent.getStringExtra("cover"))
        }
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        val fragment = TiktokFragment()
        // Tells the fragment, through the "withData" argument, to start with data.
        fragment.arguments = bundleOf("withData" to true)
        transaction.add(
            R.id.fl, fragment, null,
        )
        transaction.commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        speedPopup?.dismiss()
        speedPopup = null
        try {
            // The GSYVideoManager instance is shared, so speed is reset to 1 to keep later
            // playback from inheriting a drama speed; any exception is ignored so destruction
            // still completes.
            GSYVideoManager.instance().setSpeed(1F, true)
        } catch (_: Exception) {

        }

    }

}
