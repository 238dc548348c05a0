/*
 * Hosts a post landing screen whose behaviour depends on the "type" argument. For PostType.Posts
 * it sets up a three-column grid for TopTabItem tags and calls onPostLoad. onPostLoad requests
 * "post/home" through a_2.t and decodes the body into a PostsHomeBean, which is handed to
 * SwitchLambda within the fragment lifecycle. For other types, it reads banners and sub-navigation
 * from the ImageBtGameBean argument, and setupTabs turns each tab item into a HomePostItemFragment
 * inside a ViewPager.
 */
package com.media.blued_app.ui.posts.post

import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import com.amazonaws.regions.a_2
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.media.blued_app.R
import com.media.blued_app.bean.PostType
import com.media.blued_app.binding.bindBanners
import com.media.blued_app.databinding.FragmentPostCommonBackBinding
import com.media.blued_app.entity.ImageBtGameBean
import com.media.blued_app.entity.PostsHomeBean
import com.media.blued_app.entity.TopTabItem
import com.media.blued_app.ext.toJson2
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.blued_app.ui.mine.child.SwitchLambda
import com.media.common.base.Configs
import com.media.common.base.adapter.PagerAdapter
import com.media.common.base.core.BaseFragment
import com.media.common.base.ext.lifecycle
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.transform
import okhttp3.ResponseBody

class PostBtFragment : BaseFragment<FragmentPostCommonBackBinding>() {

    companion object {
    }

     /**
      * These lazy delegates read the arguments bundle once; a missing key or a value of another
      * class yields null through the safe cast.
      */
     val gameBean: ImageBtGameBean? by lazy { arguments?.getParcelable<Parcelable>("bean") as? ImageBtGameBean }
    private val extraTab: TopTabItem? by lazy { arguments?.getParcelable<Parcelable>("select") as? TopTabItem }
    private val postType : PostType? by lazy { arguments?.getParcelable<Parcelable>("type") as? PostType }
    private val filterValue :String? by lazy { arguments?.getString("filter") }



    override fun onPrepareLoad() {
        // Only the Posts branch calls onPostLoad here; the other branch builds its views solely
        // from the parcelled gameBean.
        if (postType == PostType.Posts) {

            binding.rv.grid(3).dividerSpace(SizeUtils.dp2px(8f), DividerOrientation.GRID).setup {

                addType<TopTabItem>(R.layout.item_post_bt_tag)

            }
            onPostLoad()
        } else {
            val binding:FragmentPostCommonBackBinding = binding

            // apply runs even when gameBean or banners is null, so the check inside decides;
            // without banners, the banner view keeps its layout visibility.
            gameBean?.banners.apply {
                if (this != null) {
                    binding.banner.visibility = View.VISIBLE
                    binding.banner.bindBanners(this)
                }
            }

            gameBean?.subNav.apply {
                if (this != null) {
                    setupTabs(this)
                }
            }
        }

    }

    /**
     * Picks the first item with select set as the initial tab, e.g. flags false, true, true give
     * index 1; if none is selected, index stays -1 and setCurrentTab receives -1.
     */
    fun setupTabs(data: List<TopTabItem>) {
        val size = data.size
        var index = -1
        for (i in 0 until size) {
            val item = data[i]
            if (item.select && index < 0) {
                index = i
            }
        }
        val fragments = ArrayList<Fragment>()

        for (item in data) {
            // For Posts, each tab passes its own filter string. Otherwise a JSON filter is built
            // from position "file", then the optional extraTab pair, then the tab's own pair, so
            // the tab's value overwrites extraTab's when both use the same key; null keys or
            // values become empty strings.
            val fragment: HomePostItemFragment = if (postType ==PostType.Posts) {
                HomePostItemFragment.newInstance(item.filter, postType!!)

            } else {
                val values = hashMapOf<String, String>()
                values["position"] = "file"
                extraTab?.let {
                    values[it.key.orEmpty()] = it.value.orEmpty()
                }
                values[item.key.orEmpty()] = item.value.orEmpty()
                HomePostItemFragment.newInstance(toJson2(values), PostType.Bt)

            }
            fragments.add(fragment)
        }
        // Setting the limit to the tab count keeps every tab's fragment alive instead of
        // recreating it when swiped away.
        binding.vp.offscreenPageLimit = data.size

        binding.vp.adapter = PagerAdapter(fragments, this)
        // Titles come from the same list in the same order as the fragments, so title i labels
        // page i.
        binding.tab.setupWithViewPager(binding.vp, data.map {
            it.name
        })
        binding.tab.setCurrentTab(index)
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onPostLoad() {
        // A local copy of the lazy property lets the null check below smart-cast it to String.
        val filterValue :String? =filterValue
        // only non-null values are sent as request parameters
        val params = HashMap<String, Any>()
        if (filterValue != null) {
            params["filter"] = filterValue
        }
        // Each emitted body is decoded into one PostsHomeBean, and a null conversion throws
        // through the !!. The results go to SwitchLambda(this, 6) through lifecycle, tied to this
        // fragment.
        a_2.t(
                params,
                "post/home"
            ).transform<ResponseBody, PostsHomeBean> { value ->
                val aesResponseBodyConverter = AesResponseBodyConverter<PostsHomeBean>(
                    a_2.g(PostsHomeBean::class.java, Configs.getGson()),
                    typeOf<PostsHomeBean>().javaType
                )
                emit(aesResponseBodyConverter.convert(value)!! as PostsHomeBean)
            }.lifecycle(this, SwitchLambda(this, 6))

    }



}
