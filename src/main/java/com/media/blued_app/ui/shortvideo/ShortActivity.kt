package com.media.blued_app.ui.shortvideo

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SizeUtils
import com.gyf.immersionbar.ImmersionBar
import com.media.blued_app.databinding.ActivityShortBinding
import com.media.common.base.core.BaseActivity

class ShortActivity : BaseActivity<ActivityShortBinding>() {

    /**
     * Lazy, so the adapter is created only on first use in initView.
     */
    private val pagerLazy = lazy { ShortViewPagerAdapter(supportFragmentManager) }
    private val searchLazy = lazy { SearchShortActivity::class.java }

    override fun isTitleBarHidden(): Boolean {
        return false
    }

    override fun isImmersive(): Boolean {
        return true
    }

    override fun initView() {
        // The title bar stays attached but hidden, because this screen draws its own search bars.
        titleBarBinding?.titleLayout?.visibility = View.GONE
        binding.run {
            vp.adapter = pagerLazy.value
            tabLayout.setupWithViewPager(vp)
            vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                // Position 0 is the follow page. It shows searchBar and pads vp down by 48dp.
                // Other pages show searchBar2 with no padding and select bar.
                override fun onPageSelected(position: Int) {
                    if (position != 0){
                        ImmersionBar.with(this@ShortActivity).apply {
                            n(false)
                        }.g()
                        searchBar2.visibility = View.VISIBLE
                        searchBar.visibility = View.GONE
                        bar.isSelected = true
                        vp.setPadding(0,0,0,0)
                    }else{
                        ImmersionBar.with(this@ShortActivity).apply {
                            n(true)
                        }.g()
                        searchBar.visibility = View.VISIBLE
                        searchBar2.visibility = View.GONE
                        bar.isSelected = false
                        vp.setPadding(0,SizeUtils.dp2px(48f),0,0)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
            back.click { exitAnim() }
            back2.click { exitAnim() }
            all.click {
                Intent(this@ShortActivity, AllShortActivity::class.java).also { startActivity(it) }
                enterAnim()
            }
            searchBar.click {
                startActivity(Intent(this@ShortActivity, searchLazy.value))
                enterAnim()
            }
            searchBar2.click { startActivity(Intent(this@ShortActivity, searchLazy.value)) }
            myAttention.click {
                Intent(this@ShortActivity, MyAttentionShortActivity::class.java).also { startActivity(it) }
                enterAnim()
            }
        }
    }

    /**
     * getItem and getPageTitle treat every nonzero position as the hot page, so getCount must stay
     * in step with them.
     */
    private inner class ShortViewPagerAdapter(fm: FragmentManager):FragmentPagerAdapter(fm){
        override fun getCount(): Int {
            return 2
        }

        override fun getItem(position: Int): Fragment {
            // FragmentPagerAdapter calls this only when it holds no fragment for the position, so
            // it is not called on every page switch.
            return if (position == 0) FollowShortFragment() else HotShortFragment()
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return if (position == 0) "关注" else "热点"
        }
    }

    companion object {
        /**
         * Matches position 0, the follow page.
         */
        @JvmField
        val FIRST_PAGE = 0
    }
}
