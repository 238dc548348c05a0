package com.media.blued_app.ui.shortvideo

import android.view.View
import androidx.fragment.app.Fragment
import androidx.datastore.core.IndexedFunction0
import com.media.blued_app.databinding.ActivityShortBinding
import com.media.blued_app.ui.mh.novel.NovelLazyFactory
import com.media.common.base.core.BaseActivity

class ShortActivity : BaseActivity<ActivityShortBinding>() {

    /** The tab titles of the search bars' tab strips. */
    @Suppress("UNCHECKED_CAST")
    val pagerLabelsLazy = lazy(IndexedFunction0(this, 27)) as Lazy<Array<String>?>

    /** The pages: follow, recommended short videos and short dramas. */
    @Suppress("UNCHECKED_CAST")
    val searchFragmentsLazy = lazy(NovelLazyFactory(14)) as Lazy<List<Fragment>>

    override fun initView() {
        // The title bar stays attached but hidden, because this screen draws its own search bars.
        titleBarBinding?.titleLayout?.visibility = View.GONE
        ShortActivityClickHandler(this, 0).invoke(binding)
    }

    companion object {
        /**
         * Matches position 0, the follow page.
         */
        @JvmField
        val FIRST_PAGE = 0
    }
}
