/*
 * Detail screen for one tag, opened through start with a "filterTag" string. initView takes the
 * title from that string's "keywords" field, read as JSON, attaches an app bar offset listener,
 * then loads data. retry sends the string as "id" to "post/category" and shows the decoded
 * PostCategory under a loading view.
 */
package com.media.blued_app.ui.posts.post

import android.content.Context
import android.content.Intent
import com.amazonaws.regions.a_2
import com.media.blued_app.databinding.ActivityTagsDetailsBinding
import com.media.blued_app.ui.mh.comics.ComicsAppBarOffsetListener
import com.media.blued_app.ui.mine.child.SwitchLambda
import com.media.common.base.core.BaseActivity
import com.media.common.base.ext.lifecycleLoadingView
import org.json.JSONObject

class TagsDetailsActivity : BaseActivity<ActivityTagsDetailsBinding>() {

    /**
     * Read once, on first use; null when the extra is absent.
     */
    private val paramsJson: String? by lazy { intent.getStringExtra("filterTag") }

    companion object {
        fun start(context: Context, filterTag: String?) {
            val intent = Intent(context, TagsDetailsActivity::class.java)
            intent.putExtra("filterTag", filterTag)
            context.startActivity(intent)
        }
    }

    val tagList = ArrayList<Any?>()
    override fun canApplyImmersion() = true
    fun showsBackArrow() = true
    fun initData() {
        retry()
    }

    override fun retry() {
        // A missing extra is sent as an empty id because of orEmpty.
        TagsDetailsRetryFlow(a_2.t(mapOf("id" to paramsJson.orEmpty()), "post/category"))
            .lifecycleLoadingView(this@TagsDetailsActivity, SwitchLambda(this, 8))
    }

    override fun initView() {
        // JSONObject throws JSONException for text that is not valid JSON. optString gives an
        // empty string when the key is absent.
        if (paramsJson!=null &&paramsJson?.contains("keywords") == true) {
            binding.txtTitle.text = JSONObject(paramsJson!!).optString("keywords")
        }
        binding.appBar.addOnOffsetChangedListener(
            ComicsAppBarOffsetListener(
                this@TagsDetailsActivity, 1
            )
        )
        // Called after the views are set up so the request result has somewhere to land.
        initData()
    }
}
