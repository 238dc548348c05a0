package com.media.blued_app.ui.mh.comics

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.amazonaws.regions.a_2
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.media.blued_app.bean.SearchType
import com.media.blued_app.databinding.ActivityComicsDetailBinding
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.blued_app.ui.mh.novel.NovelPlayActivity
import com.media.blued_app.ui.mh.novel.NovelReadActivity
import com.media.common.base.adapter.PagerAdapter
import com.media.common.base.core.BaseActivity
import com.media.common.base.core.BaseFragment
import com.media.common.base.ext.lifecycle
import kotlin.math.abs

class ComicsDetailActivity : BaseActivity<ActivityComicsDetailBinding>() {

    /**
     * Empty string when the "id" extra is absent; this value is sent as the detail request id and
     * passed to every reader.
     */
    val contentId by lazy { ComicsDetailSupplier(this, 0)() as String }
    /**
     * Falls back to Comics when the "type" extra is missing, so novel screens must be started with
     * the type.
     */
    val searchType by lazy { ComicsDetailSupplier(this, 3)() as SearchType }

    @Suppress("UNCHECKED_CAST")
    private val tabTitles by lazy { ComicsDetailSupplier(this, 4)() as Array<String> }

    /** Set while a balance request for a coin chapter is running. */
    var loaded = false

    /** Chapters unlocked on this screen; marked viewable whenever the detail is bound again. */
    val selectedChapters = LinkedHashSet<String>()

    /** The detail page first, then the comments. */
    @Suppress("UNCHECKED_CAST")
    val fragments = lazy(ComicsDetailSupplier(this, 5)) as Lazy<List<BaseFragment<*>>>

    companion object {
        /**
         * Puts both extras the lazy fields read; the type travels as a Parcelable.
         */
        fun start(context: Context, id: String, type: SearchType) {
            val intent = Intent(context, ComicsDetailActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("type", type as Parcelable)
            context.startActivity(intent)
        }
    }

    /**
     * Comics uses the comics endpoint; every other SearchType, not only Novel, uses the novel one.
     */
    override fun retry() {
        val api = if (searchType == SearchType.Comics) "comics/detail" else "novel/detail"
        // only non-null values are sent as request parameters
        val params = HashMap<String, Any>()
        val (key, value) = Pair<String, Any?>("id", contentId)
        if (value != null) {
            params[key] = value
        }
        val comicsDetailFlow = a_2.t(params, api)
        ComicsDetailRetryFlow(comicsDetailFlow).lifecycle(this, { ComicsDetailErrorHandler(this, 3).invoke(it) })
    }

    /**
     * 章节跳转拦截
     */
    fun openReader(chapterId: String) {
        if (chapterId.isEmpty()) return
        // Novels open the audio player when the sound icon shows, otherwise the text reader; all
        // other types open the comics reader.
        if (searchType == SearchType.Novel) {
            if (binding.ivSound.isVisible) {
                NovelPlayActivity.start(this, chapterId, contentId)
            } else {
                NovelReadActivity.start(this, chapterId, contentId)
            }
        } else {
            ComicsReadActivity.start(this, chapterId, contentId)
        }
    }

    override fun initView() {
        binding.pager.adapter = PagerAdapter(fragments.value, this)
        binding.tabLayout.setupWithViewPager(binding.pager, tabTitles.asList())

        val layoutParams = binding.ivCover.layoutParams
        // Throws ClassCastException unless the cover sits directly in a ConstraintLayout.
        val marginLayoutParams = layoutParams as ConstraintLayout.LayoutParams
        marginLayoutParams.setMargins(0, ImmersionBar.getStatusBarHeight(this) + SizeUtils.dp2px(36f), 0, 0)

        binding.appBar.addOnOffsetChangedListener(ComicsAppBarOffsetListener(this, 0))
        binding.btnCollect.setDefaultDebounceClick(ComicsActionHandler(0, this, binding))
        // Runs after the views and listeners are set up, so the response fills a ready layout.
        retry()
    }

}
