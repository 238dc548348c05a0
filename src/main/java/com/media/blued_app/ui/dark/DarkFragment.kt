/*
 * Tab screen whose tabs come from the dark navigation list in the system info, covered by a blur
 * layer for users without dark VIP. A single lazily built blur view is attached as the first child
 * of the overlay container when needed. It is detached when the fragment is hidden, and the check
 * runs again when the fragment is shown or its content is prepared.
 */
package com.media.blued_app.ui.dark

import android.view.ViewGroup
import androidx.core.view.isVisible
import callbacks.DarkClickHandler
import com.media.blued_app.GlobalData
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.blued_app.entity.TopTabItem
import com.media.blued_app.ui.home.HomeFragment
import com.media.common.base.core.MultiCaseSupplier
import net.center.blurview.ShapeBlurView

class DarkFragment : HomeFragment() {
    /**
     * The lazy value is cast to ShapeBlurView on each access, and that one instance is reused
     * across attach and detach.
     */
    private val blurViewLazy = lazy(MultiCaseSupplier(this, 2))

    private val blurView: ShapeBlurView
        get() = blurViewLazy.value as ShapeBlurView

    override val blockList: List<TopTabItem>
        get() = GlobalData.getSystemInfo()?.darkNav ?: emptyList()

    // Covers the content with a blur layer unless the user has dark VIP.
    fun updateBlackDarkView() {
        // Nothing changes while the fragment is detached or hidden; onHiddenChanged repeats the
        // check once it is shown again.
        if (!isAdded || isHidden) return
        
        val isDarVip = GlobalData.getUserInfo2()?.isDarVip() == true

        binding.blackDarkView.isVisible = !isDarVip
        // The parent check stops a second add, which would throw because a view can have only one
        // parent; index 0 draws it beneath the container's other children.
        if (!isDarVip && blurView.parent == null) {
            binding.blackDarkView.addView(blurView, 0)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // On hide the blur view is removed from whichever container holds it, so the next show can
        // add it again.
        if (!hidden) {
            updateBlackDarkView()
        } else if (blurView.parent != null) {
            (blurView.parent as ViewGroup).removeView(blurView)
        }
    }

    override fun onPrepareLoad() {
        super.onPrepareLoad()
        updateBlackDarkView()
        // Both buttons share DarkClickHandler and differ only by the case index passed to it.
        binding.btnSearch.setDefaultDebounceClick(DarkClickHandler(this, 0))
        binding.txtTips.text = GlobalData.getSystemInfo()?.darkTips
        binding.btnOpen.setDefaultDebounceClick(DarkClickHandler(this, 1))
    }
}
