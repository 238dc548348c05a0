/*
 * Shows a paged list of FansItem rows from a remote endpoint. The URL, filter and row layout come
 * from the arguments that newInstance stores. createDataFlow turns the filter into request
 * parameters, adds the page number, posts them to the URL and decrypts each response body into a
 * mutable list. Taps on the avatar and on the follow button go to FansListClickHandler with kinds
 * 0 and 1.
 */
package com.media.blued_app.ui.posts.post

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.amazonaws.regions.a_2
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.BindingAdapter
import com.media.blued_app.entity.FansItem
import com.media.blued_app.ext.parseMap
import com.media.blued_app.net.RequestRepository
import com.media.blued_app.net.body.ParamBody
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import com.media.common.base.abs.RemoteListFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import net.bqmwdlcu.kkmhukqm.R

class FansListFragment : RemoteListFragment<FansItem>() {

    companion object {
        fun newInstance(layoutId: Int, filter: String, url: String?): FansListFragment {
            val fragment = FansListFragment()

            val bundle = Bundle()
            bundle.putString("filter", filter)
            bundle.putString("url", url)
            bundle.putInt("layoutId", layoutId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun setupAdapter(adapter: BindingAdapter, rv: RecyclerView) {
        // getInt returns 0 for a missing key, so the !! fails only when there are no arguments.
        val layoutId = arguments?.getInt("layoutId")!!
        adapter.addType<FansItem>(layoutId)
    }

    /**
     * Both spacing values are dp converted to pixels for the current screen density.
     */
    override fun getDecorationCount(): Int {
        return SizeUtils.dp2px(8f)
    }

    override fun getHeaderCount(): Int {
        return SizeUtils.dp2px(12f)
    }

    override fun onAdapterSetup(adapter: BindingAdapter) {
        adapter.onClick(R.id.img_avatar, block = FansListClickHandler(this, 0))
        adapter.onClick(R.id.btn_focus, block = FansListClickHandler(this, 1))
    }


    override fun createDataFlow(page: Int): Flow<MutableList<FansItem>> {
        // The page is set after parsing, so it replaces any page entry that the filter string
        // holds.
        val paramMap = arguments?.getString("filter").parseMap()
        paramMap["page"] = page
        // The URL must be present, or this throws before any request is made.
        val url = arguments?.getString("url")!!
        val source = RequestRepository.request(url, ParamBody(paramMap))
        // Each encrypted response body is decoded into the item list
        return source.map {
            val gson = Configs.getGson()
            val adapter = a_2.h(FansItem::class.java, List::class.java, gson)
            val list = AesResponseBodyConverter<MutableList<FansItem>>(adapter, a_2.s(FansItem::class.java, List::class.java))
                .convert(it) as MutableList<FansItem>
            list
        }
    }
}
