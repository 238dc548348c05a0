/*
 * Lists search results from movie/search, using the layoutID argument as the row layout, or
 * item_media_video_8 when arguments are absent.
 */
package com.media.blued_app.ui.common

import net.bqmwdlcu.kkmhukqm.R

class UpListFragment : CommonListFragment() {

    override fun getRequestPath(): String {
        return "movie/search"
    }

    override fun getItemLayoutId(): Int {
        return arguments?.getInt("layoutID") ?: R.layout.item_media_video_8
    }

    companion object
}
