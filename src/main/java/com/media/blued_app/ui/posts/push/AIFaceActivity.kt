package com.media.blued_app.ui.posts.push

import androidx.fragment.app.Fragment
import com.media.blued_app.databinding.ActivityAifaceBinding
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.common.base.adapter.PagerAdapter
import com.media.common.base.core.BaseActivity

/**
 * Hosts the two AI face pages: photos (AIFaceFragment) and video (AIVideoFragment).
 */
class AIFaceActivity : BaseActivity<ActivityAifaceBinding>() {

    override fun initView() {
        binding.titleLeftIcon.setDefaultDebounceClick(AiFinishHandler(this, 0))
        @Suppress("UNCHECKED_CAST")
        val pages = UploadDialogSupplier(1).invoke() as List<Fragment>
        binding.vp.adapter = PagerAdapter(pages, this)
        binding.homeTab.setupWithViewPager(binding.vp, listOf("图片", "视频"))
    }
}
