/*
 * Shows AI video tabs. It takes its title from the intent and its tab list from the cached system
 * info's aiVideoNav. When that list is missing or empty it builds a single default tab carrying
 * tabValue, and then hands the list and the binding to DispatchLambda for setup.
 */
package com.media.blued_app.ui.ai

import androidx.datastore.core.DispatchLambda
import com.media.blued_app.GlobalData
import com.media.blued_app.databinding.ActivityAiVideoBinding
import com.media.blued_app.entity.TopTabItem
import com.media.common.base.core.BaseActivity

class AiVideoActivity : BaseActivity<ActivityAiVideoBinding>() {

    /**
     * Read once on first access; empty when the intent has no "fallback_filter" extra.
     */
    val tabValue: String by lazy { (AiExtraProvider(this, 1).invoke() as String?).orEmpty() }

    override fun initView() {
        // A missing "title" extra falls back to the default AI video title.
        val title = intent.getStringExtra("title") ?: "AI视频"
        setTitleText(title)

        // A null system info and a null nav list are both treated as an empty list.
        val aiVideoNav = GlobalData.getSystemInfo()?.aiVideoNav ?: emptyList()
        // Without configured tabs a single "all" tab is shown
        val defaultTab = if (aiVideoNav.isEmpty()) {
            listOf(
                TopTabItem(
                    null,
                    "ai",
                    "全部",
                    null,
                    null,
                    tabValue,
                    null,
                    "video_11",
                    "ai",
                    true,
                    true,
                    true
                )
            )
        } else {
            aiVideoNav
        }
        // Building the default tab is what triggers tabValue's lazy read, and that only happens
        // when no tabs are configured.
        DispatchLambda(18, defaultTab, this).invoke(binding)
    }

    companion object {
        const val defaultIndex = 0
    }
}
