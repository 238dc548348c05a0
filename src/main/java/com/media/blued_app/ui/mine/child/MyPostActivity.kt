/*
 * Lists the user's posts in three tabs: under review, published and rejected. Each tab is a
 * MyPostFragment keyed by the status string 0, 1 or 2. The title bar's right button opens
 * PushActivity. Each fragment requests post/my with its page and status, then decrypts and parses
 * the reply through AesResponseBodyConverter into PostItem rows. Only PostItem rows show a delete
 * button.
 */
package com.media.blued_app.ui.mine.child

import com.media.blued_app.ui.posts.push.PushActivity
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.drake.brv.BindingAdapter
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.media.blued_app.adapter.ListActionHandler
import com.media.blued_app.databinding.ActivityMyPostBinding
import com.media.blued_app.entity.PostItem
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.blued_app.net.RequestRepository
import com.media.blued_app.net.body.ParamBody
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.blued_app.ui.posts.post.PostFragment
import com.media.common.base.Configs
import com.media.common.base.adapter.PagerAdapter
import com.media.common.base.core.BaseActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import net.bqmwdlcu.kkmhukqm.R
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class MyPostActivity : BaseActivity<ActivityMyPostBinding>() {

    private val tabTitles: Array<String> by lazy {
        arrayOf(
            "审核中",
            "我的作品",
            "已拒绝"
        )
    }

    /**
     * The order must match tabTitles, because the strip pairs them by index; so the second tab,
     * 我的作品, loads status "1".
     */
    private val fragments by lazy {
        listOf(
            MyPostFragment.newInstance("0"),
            MyPostFragment.newInstance("1"),
            MyPostFragment.newInstance("2")
        )
    }

    override fun initView() {
        setTitleText("我的帖子")
        // When the base class provides no title bar, the upload button is not set up.
        titleBarBinding?.apply {
            titleRight.setBackgroundResource(R.drawable.btn_nav_post)
            titleRight.setText(R.string.mine_upload)
            titleRight.setDefaultDebounceClick {
                startActivity(Intent(this@MyPostActivity, PushActivity::class.java))
            }
        }

        binding.vp2.adapter = PagerAdapter(fragments, this)
        binding.homeTab.setViewPager(binding.vp2, tabTitles)
    }

    class MyPostFragment : PostFragment() {

        /**
         * Read lazily from the bundle set in newInstance; it is null when no status was passed.
         */
        private val status by lazy { arguments?.getString("status") }

        /**
         * Shared across calls: each createDataFlow overwrites page and status in this same map
         * before building the request body.
         */
        val params = HashMap<String, Any>()

        override fun onItemBind(vh: BindingAdapter.BindingViewHolder, item: Any?) {
            super.onItemBind(vh, item)
            // Rows are reused, so the visibility is set on every bind in both directions.
            vh.itemView.findViewById<View>(R.id.btn_delete).visibility =
                if (item is PostItem) View.VISIBLE else View.GONE
        }

        override fun onAdapterSetup(adapter: BindingAdapter) {
            super.onAdapterSetup(adapter)
            // post/delete, then the row goes.
            adapter.onClick(R.id.btn_delete, block = ListActionHandler(8, this, adapter))
        }

        @OptIn(ExperimentalStdlibApi::class)
        override fun createDataFlow(page: Int): Flow<List<PostItem>> {
            params["page"] = page
            // Falls back to the under-review status when no status was passed.
            params["status"] = status ?: "0"
            return RequestRepository.request(
                "post/my",
                ParamBody(params)
            ).map { body ->
                val gson = Configs.getGson()
                // javaType yields the full generic type, so Gson gets an adapter for a list of
                // PostItem rather than raw objects.
                val type = typeOf<MutableList<PostItem>>().javaType
                @Suppress("UNCHECKED_CAST")
                val adapter = gson.getAdapter(TypeToken.get(type)) as TypeAdapter<MutableList<PostItem>>
                AesResponseBodyConverter<MutableList<PostItem>>(adapter, type).convert(body) as MutableList<PostItem>
            }
        }

        companion object {
            fun newInstance(status: String?): MyPostFragment {
                val fragment = MyPostFragment()
                fragment.arguments = bundleOf("status" to status)
                return fragment
            }
        }
    }

}
