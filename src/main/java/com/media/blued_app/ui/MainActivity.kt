package com.media.blued_app.ui

import android.content.Intent
import android.os.Parcelable
import android.util.Pair
import androidx.camera.core.processing.d_2
import androidx.constraintlayout.motion.widget.DispatchRunnable
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.media.blued_app.GlobalData
import com.media.blued_app.bean.PostType
import com.media.blued_app.bean.SearchType
import com.media.blued_app.databinding.ActMainBinding
import com.media.blued_app.ext.ConfirmExitCallback
import com.media.blued_app.notice.AdTips
import com.media.blued_app.notice.AppTips
import com.media.blued_app.notice.NoticeTips
import com.media.blued_app.ui.search.SearchHomeActivity
import com.media.blued_app.utils.PageMapUtil
import com.media.common.base.adapter.PagerAdapter
import com.media.common.base.core.BaseActivity
import com.media.straw.berry.notice.Showing
import com.talrorel.core.impl.transfer.TransferLazyProvider
import kotlin.jvm.internal.Ref
import net.media.app.R

/**
 * The main screen: six tabs (media, short, ai, comics/novels, posts, mine) in a pager that only
 * the bottom radio group moves.
 */
class MainActivity : BaseActivity<ActMainBinding>() {

    @Suppress("UNCHECKED_CAST")
    val tabFragments: ArrayList<Fragment> by lazy { TransferLazyProvider(14).invoke() as ArrayList<Fragment> }

    val lazyHelper: PagerAdapter by lazy { LazyValueProvider(this, 0).invoke() as PagerAdapter }

    override fun initView() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, MainInsetsAndResultListener(this))
        MainLifecycleAction(this, 1).invoke(binding)
        // -1 means no earlier back press.
        onBackPressedDispatcher.addCallback(this, ConfirmExitCallback(Ref.LongRef().apply { element = -1L }, this))
        // The start-up pop-ups, each handing off to the next as it closes: the layers' ads, the notice, the app centre.
        val info = GlobalData.systemInfo
        val tips: List<Showing> = info?.layer.orEmpty().filter { it.type != "apps" }.flatMap { it.items.orEmpty() }
            .map { AdTips(it, supportFragmentManager, lifecycle) } +
            NoticeTips(info?.notice, supportFragmentManager, lifecycle) + AppTips(supportFragmentManager, lifecycle)
        tips.zipWithNext { tip, next -> tip.nextShowing = next }
        lifecycle.addObserver(tips.first())
        openExtraTab(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        openExtraTab(intent)
    }

    private fun openExtraTab(intent: Intent?) {
        intent ?: return
        when {
            intent.getBooleanExtra("extra_open_ai", false) -> binding.vp.post(DispatchRunnable(10, binding, this))
            intent.getBooleanExtra("extra_open_posts_community", false) -> binding.vp.post(d_2(binding, 8, this, PostType.Posts))
            intent.getBooleanExtra("extra_open_home", false) -> binding.radioGroup.check(R.id.radio_media)
        }
    }

    /** The (page code, page name) of the tab at index, as page views report them. */
    fun getTabInfo(index: Int): Pair<String, String> {
        val (code, name) = PageMapUtil.getPageInfo(tabFragments[index].javaClass.simpleName)
        return Pair(code, name)
    }

    companion object {
        /** Opens the search screen of type with keyword. */
        fun easySearch(keyword: String?, type: SearchType) {
            val activity = ActivityUtils.getTopActivity() ?: return
            activity.startActivity(Intent(activity, SearchHomeActivity::class.java).apply {
                putExtra("type", type as Parcelable)
                putExtra("keyword", keyword)
            })
        }

        /** Opens the video search screen on its filter page. */
        fun go2Filter(keyword: String, layoutId: Int) {
            val activity = ActivityUtils.getTopActivity() ?: return
            activity.startActivity(Intent(activity, SearchHomeActivity::class.java).apply {
                putExtra("type", SearchType.Video as Parcelable)
                putExtra("keyword", keyword)
                putExtra("layoutId", layoutId)
            })
        }
    }
}
