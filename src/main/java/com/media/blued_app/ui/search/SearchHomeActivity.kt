package com.media.blued_app.ui.search

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.media.blued_app.bean.SearchType
import com.media.blued_app.databinding.ActivitySearchHomeBinding
import com.media.common.base.core.BaseActivity

class SearchHomeActivity : BaseActivity<ActivitySearchHomeBinding>() {
    val searchType by lazy {
        // Throws when started without a "type" extra. start() always puts one.
        intent.getParcelableExtra<SearchType>("type")!!
    }

    /**
     * Both fragments get the same type under "type", and they throw when it is absent.
     */
    val keyWordsFragment by lazy {
        KeyWordsFragment().apply { arguments = bundleOf("type" to searchType) }
    }

    val filterFragment by lazy {
        FilterFragment().apply { arguments = bundleOf("type" to searchType) }
    }

    override fun usesImmersiveStatusBar(): Boolean {
        return true
    }

    override fun useBackAction(): Boolean {
        return false
    }

    override fun initViews() {
        binding.setupViews()
    }

    private fun ActivitySearchHomeBinding.setupViews() {
        // the keyword page is shown first
        supportFragmentManager.beginTransaction()
            .replace(flContent.id, keyWordsFragment)
            .commit()
    }

    companion object {
        const val DEFAULT_TAB = 0
        /**
         * This puts the "type" extra that searchType depends on.
         */
        fun start(context: Context, type: SearchType) {
            val intent = Intent(context, SearchHomeActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
}
