/*
 * Ad page in a SmartFragmentImpl pager: bindEntity stores the MediaItem, and onPrepareLoad passes
 * the view binding to AdFragmentLambda with kind 0.
 */
package com.media.blued_app.ui.shortvideo

import com.media.blued_app.databinding.FragmentAdBinding
import com.media.blued_app.entity.MediaItem
import com.media.common.base.core.BaseFragment
import com.smart.adapter.interf.SmartFragmentImpl

class AdFragment : BaseFragment<FragmentAdBinding>(), SmartFragmentImpl<MediaItem> {

    /**
     * This stays null until bindEntity is called with an entity.
     */
    var mediaItem: MediaItem? = null

    override fun bindEntity(entity: MediaItem) {
        mediaItem = entity
    }

    override fun onPrepareLoad() {
        AdFragmentLambda(this, 0).invoke(binding)
    }
}
