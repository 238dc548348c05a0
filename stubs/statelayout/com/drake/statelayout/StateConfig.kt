/* Stand-in for StateLayout's global settings (com.github.liangjingkanji:StateLayout, which no registry here serves):
 * the layouts a StateLayout shows while loading, when empty and on error, and the ids of the views in them that
 * retry (a click shows the loading state again). */
package com.drake.statelayout

import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

object StateConfig {
    @LayoutRes
    @JvmStatic
    var emptyLayout = View.NO_ID

    @LayoutRes
    @JvmStatic
    var errorLayout = View.NO_ID

    @LayoutRes
    @JvmStatic
    var loadingLayout = View.NO_ID

    internal var retryIds: IntArray? = null

    @JvmStatic
    fun setRetryIds(@IdRes vararg ids: Int) {
        retryIds = ids
    }
}
