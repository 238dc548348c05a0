package com.media.blued_app.ui.mh.comics

import android.content.Context
import android.content.Intent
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
import com.media.common.base.ext.lifecycle
import kotlin.math.abs

class ComicsDetailActivity : BaseActivity<ActivityComicsDetailBinding>() {

    /**
     * Empty string when the "id" extra is absent; this value is sent as the detail request id and
     * passed to every reader.
     */
    val contentId by lazy {
        intent.getStringExtra("id").orEmpty()
    }
    /**
     * Falls back to Comics when the "type" extra is missing or is not a SearchType, so novel
     * screens must be started with the type.
     */
    val searchType by lazy {
        intent.getSerializableExtra("type") as? SearchType ?: SearchType.Comics
    }

    private val tabTitles by lazy {
        // The second tab reads 目录 for novels and 章节 for every other type.
        arrayOf("详情", if (searchType == SearchType.Novel) "目录" else "章节")
    }

    private var loaded = false

    private val selectedChapters = LinkedHashSet<Any>()

    /**
     * Chapters with an empty id are ignored rather than opening a reader.
     */
    private val pagerFragments by lazy {
        val init = if (searchType == SearchType.Comics) "0" else "1"
        listOf(
                ComicsChapterFragment.newInstance(init, contentId) { chapter ->
                    chapter.chapterId.takeIf { it.isNotEmpty() }?.let { openReader(it) }
                },
                ComicsDetailInfoFragment.newInstance()
        )
    }

    companion object {
        /**
         * Puts both extras the lazy fields read; the type travels as a Serializable.
         */
        fun start(context: Context, id: String, type: SearchType) {
            val intent = Intent(context, ComicsDetailActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("type", type)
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
        ComicsDetailRetryFlow(comicsDetailFlow).lifecycle(this, { videoDetail ->
            val comics = videoDetail.comics
            binding.ivCover.loadImage(comics.cover)
            binding.tvTitle.text = comics.title
            binding.tvAuthor.text = comics.author
            // Play icon and count show only when episodes is above zero; 12 episodes reads "12集".
            binding.ivPlay.visibility = if (comics.episodes > 0) View.VISIBLE else View.GONE
            binding.tvEpisodes.visibility = if (comics.episodes > 0) View.VISIBLE else View.GONE
            binding.tvEpisodes.text = "${comics.episodes}集"
            // priceType 1 shows the free badge, 2 the VIP badge, any other value shows neither.
            binding.ivFree.visibility = if (comics.priceType == 1) View.VISIBLE else View.GONE
            binding.ivVip.visibility = if (comics.priceType == 2) View.VISIBLE else View.GONE
            // openReader reads this visibility to choose between the audio player and the text
            // reader, so that choice follows the last detail response and login state.
            binding.ivSound.visibility = if (videoDetail.comics.audio.isNotEmpty() && videoDetail.comics.audioPrice == 0 && commonRepository.isLogin)  View.VISIBLE else View.GONE
            // The collect button ignores taps until this tag is set, so collecting waits for a
            // loaded detail.
            binding.btnCollect.tag = comics
            // A null storeNum leaves the view as the layout defines it.
            comics.storeNum?.let {
                binding.storeNum.text = formatNumber(it)
                binding.storeNum.visibility = View.VISIBLE
            }
        })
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
        binding.pager.adapter = PagerAdapter(pagerFragments, this)
        binding.tabLayout.setupWithViewPager(binding.pager, tabTitles.asList())

        val layoutParams = binding.ivCover.layoutParams
        // Throws ClassCastException unless the cover sits directly in a ConstraintLayout.
        val marginLayoutParams = layoutParams as ConstraintLayout.LayoutParams
        marginLayoutParams.setMargins(0, ImmersionBar.getStatusBarHeight(this) + SizeUtils.dp2px(36f), 0, 0)

        binding.appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                //滑到2/3的时候显示
                binding.tvTitle.isVisible =
                    abs(verticalOffset) > 2 * appBarLayout.totalScrollRange / 3
            }
        })
        binding.btnCollect.setDefaultDebounceClick {
            if (it.tag == null) return@setDefaultDebounceClick
            commonRepository.requireLogin {
                val data = mapOf(
                        "type" to 7,
                        "id" to contentId,
                )
                commonRepository.collect(data).run {
                    onComplete {
                        // Flips the local selected state on success; the response body is not
                        // read.
                        binding.btnCollect.isSelected = !binding.btnCollect.isSelected
                    }
                    onError {
                        toast(it)
                    }
                } launchIn this@ComicsDetailActivity
            }
        }
        // Runs after the views and listeners are set up, so the response fills a ready layout.
        retry()
    }

    override fun isSwipeBackEnabled() = true

    override fun isImmersiveEnabled() = true

}
