/*
 * Opens a screen that takes its title from an intent extra. It hosts a FansListFragment that loads
 * item_fans rows from user/doSearchUp, with the filter extra as the request parameters.
 */
package com.media.blued_app.ui.posts.post

import android.content.Context
import android.content.Intent
import androidx.fragment.app.commit
import com.media.blued_app.databinding.ActivityFansMoreBinding
import com.media.common.base.core.BaseActivity
import net.bqmwdlcu.kkmhukqm.R

class FansMoreActivity : BaseActivity<ActivityFansMoreBinding>() {

    companion object {
        fun start(context: Context, title: String?, filter: String?) {
            val intent = Intent(context, FansMoreActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("filter", filter)
            context.startActivity(intent)
        }
    }

    /**
     * A missing filter extra becomes an empty string, read once on first access.
     */
    private val filter by lazy { intent.getStringExtra("filter").orEmpty() }

    override fun initView() {
        setTitleText(intent.getStringExtra("title"))
        // The fragment is added on every initView call, with no check for an existing one.
        supportFragmentManager.commit {
            add(
                R.id.fl,
                FansListFragment.newInstance(R.layout.item_fans, filter, "user/doSearchUp"),
                null
            )
        }
    }
}
