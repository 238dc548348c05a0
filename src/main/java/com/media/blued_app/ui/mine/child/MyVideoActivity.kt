/*
 * Shows the user's videos by adding a VideoListFragment into the R.id.fl container. An upload
 * button in the title bar opens PushVideoActivity.
 */
package com.media.blued_app.ui.mine.child

import android.content.Intent
import androidx.fragment.app.commit
import com.media.blued_app.databinding.ActivityMyVideoBinding
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.common.base.core.BaseActivity
import net.bqmwdlcu.kkmhukqm.R

class MyVideoActivity : BaseActivity<ActivityMyVideoBinding>() {

    override fun initView() {
        setTitleText("我的视频")
        titleBarBinding?.apply {
            titleRight.setBackgroundResource(R.drawable.btn_nav_video)
            titleRight.setText(R.string.mine_upload)
            titleRight.setDefaultDebounceClick {
                startActivity(Intent(this@MyVideoActivity, PushVideoActivity::class.java))
            }
        }

        // commit schedules the transaction, so the list fragment attaches after initView returns,
        // not during the call.
        supportFragmentManager.commit {
            add(
                R.id.fl,
                VideoListFragment(),
            )
        }
    }

    companion object
}
