/*
 * Shows the app store page by placing an AppFragment in the R.id.fl container, then sends a
 * tracking request with the current user's id and name. The response runs through
 * AppStoreInlinedFlow and is collected tied to this activity's lifecycle with an empty handler, so
 * its result is ignored.
 */
package com.media.blued_app.ui.mine

import com.amazonaws.regions.a_2
import com.media.blued_app.GlobalData
import com.media.blued_app.databinding.ActivityAppStoreBinding
import com.media.blued_app.ui.posts.AppFragment
import com.media.common.base.core.BaseActivity
import com.media.common.base.ext.lifecycle
import net.media.app.R

class AppStoreActivity : BaseActivity<ActivityAppStoreBinding>() {

    override fun initView() {
        setTitle(getString(R.string.mine_appstore))
        // The fragment is not added to the back stack, so pressing back closes the activity
        // instead of removing the fragment.
        val supportFragmentManagerBeginTransaction = supportFragmentManager.beginTransaction()
        supportFragmentManagerBeginTransaction.add(R.id.fl, AppFragment())
        supportFragmentManagerBeginTransaction.commit()
        //埋点
        val pairs = arrayOf<Pair<String, Any?>>(
            "object_type" to "app",
            "object_id" to GlobalData.getUserInfo2()?.userId,
            "object_name" to GlobalData.getUserInfo2()?.username
        )
        // Null values are left out of the request parameters
        val maps = HashMap<String, Any>()
        // With no user info, both the id and the name are null, so only object_type=app is sent.
        for ((key, value) in pairs) {
            if (value != null) {
                maps[key] = value
            }
        }
        AppStoreInlinedFlow(a_2.t(maps, "system/track")).lifecycle(this, {

        })
    }

    companion object
}
