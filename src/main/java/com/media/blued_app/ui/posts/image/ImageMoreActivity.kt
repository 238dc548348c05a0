/*
 * Hosts an ImageMoreFragment in R.id.fl, titled from the "title" extra and given the intent's
 * "filter" (empty when absent) and "type" extras as its arguments.
 */
package com.media.blued_app.ui.posts.image

import androidx.core.os.bundleOf
import com.media.blued_app.bean.PostType
import com.media.blued_app.databinding.ActivityImageMoreBinding
import com.media.common.base.core.BaseActivity
import net.bqmwdlcu.kkmhukqm.R

class ImageMoreActivity : BaseActivity<ActivityImageMoreBinding>() {

    /**
     * The cast throws if the "type" extra is missing or is not a PostType, at first use in
     * initView.
     */
    private val postType by lazy { intent.extras?.get("type") as PostType }

    override fun initView() {
        setTitleText(intent.getStringExtra("title"))
        val transaction = supportFragmentManager.beginTransaction()
        val filter = intent.getStringExtra("filter") ?: ""
        val type = postType
        transaction.add(
            R.id.fl,
            ImageMoreFragment().apply {
                arguments = bundleOf(
                    "filter" to filter,
                    "type" to type
                )
            }, null
        )
        transaction.commit()
    }

    companion object {
        const val defInt = 0
    }

}
