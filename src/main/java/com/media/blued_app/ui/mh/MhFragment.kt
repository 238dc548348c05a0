/*
 * Hosts the FragmentPosts2Binding screen and adds a floating bottom ad on top of it. initViews
 * first passes the binding to a dispatcher, then calls initFx. initFx shows the floating control
 * at most once and only when system info carries a bottom ad. The ad view and its close button are
 * wired after show.
 */
package com.media.blued_app.ui.mh

import android.view.View
import androidx.fragment.app.Fragment
import androidx.datastore.core.LambdaDispatcher
import androidx.datastore.core.IndexedFunction0
import com.blankj.utilcode.util.SizeUtils
import com.flyco.tablayout.a_2
import com.media.blued_app.GlobalData
import com.media.blued_app.databinding.FragmentPosts2Binding
import com.media.blued_app.ui.home.BannerHolderProvider
import com.media.common.base.core.BaseFragment
import com.petterp.floatingx.assist.FxGravity
import com.petterp.floatingx.assist.helper.FxScopeHelper
import com.petterp.floatingx.listener.control.IFxScopeControl
import kotlin.math.abs
import net.bqmwdlcu.kkmhukqm.R

class MhFragment : BaseFragment<FragmentPosts2Binding>() {
    /**
     * Both lazy initializers are cast without a check, so a provider that returns the wrong type
     * fails only where the value is first used.
     */
    @Suppress("UNCHECKED_CAST")
    val titles by lazy(IndexedFunction0(this, 16) as () -> Array<String>)

    @Suppress("UNCHECKED_CAST")
    val fragments by lazy(com.talrorel.core.impl.transfer.TransferLazyProvider(23) as () -> ArrayList<Fragment>)

    // Floating bottom ad, built on first use
    val floatingControl: IFxScopeControl by lazy(LazyThreadSafetyMode.NONE) {
        val builder = FxScopeHelper.Builder()
        builder.setLayout(R.layout.banner_ad)
        builder.setEnableLog(true, "activityFx" + "-")
        // Both offsets are 6, converted by SizeUtils.dp2px; abs keeps them non-negative.
        builder.setTopBorderMargin(abs(SizeUtils.dp2px(6f).toFloat()))
        builder.setLeftBorderMargin(abs(SizeUtils.dp2px(6f).toFloat()))
        builder.setGravity(FxGravity.RIGHT_OR_BOTTOM)
        // toControl ties the floating view to this fragment.
        builder.build().toControl(this@MhFragment)
    }

    override fun initViews() {
        // This runs before initFx, so the binding is set up before the ad is added.
        LambdaDispatcher(this, 22).invoke(binding)

        initFx()
    }

    private fun initFx() {
        // Nothing is installed when isShow() reports true or when no bottom ad is configured.
        if (floatingControl.isShow()) return
        val bottomAd = GlobalData.getSystemInfo()?.bottomAd ?: return

        floatingControl.show()
        // The content is set after show, from BannerHolderProvider with index 1 and the configured
        // ad.
        floatingControl.updateViewContent(BannerHolderProvider(1, bottomAd))

        // If there is no view or no R.id.close inside it, the chain skips the listener without
        // error.
        floatingControl.getView()?.findViewById<View>(R.id.close)?.setOnClickListener(a_2(this, 7))
    }
}
