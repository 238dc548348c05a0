package com.media.blued_app.ui.mh

import android.view.View
import androidx.datastore.core.b_2
import androidx.datastore.core.e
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
    val titles by lazy(e(this, 16))

    val fragments by lazy(com.talrorel.core.impl.transfer.e(23))

    // Floating bottom ad, built on first use
    private val floatingControl: IFxScopeControl by lazy(LazyThreadSafetyMode.NONE) {
        // Built without locking, so it must first be used from a single thread.
        val builder = FxScopeHelper.Builder()
        builder.a = R.layout.banner_ad
        builder.g = true
        builder.f = "activityFx" + "-"
        // Both offsets are 6, converted by SizeUtils.a; abs keeps them non-negative.
        builder.e.a = abs(SizeUtils.a(6f).toFloat())
        builder.e.b = abs(SizeUtils.a(6f).toFloat())
        builder.b = FxGravity.RIGHT_OR_BOTTOM
        builder.a().c(this@MhFragment)
    }

    override fun initViews() {
        b_2(this, 22).invoke(binding)

        initFx()
    }

    private fun initFx() {
        // Nothing is installed when c() reports true or when no bottom ad is configured.
        if (floatingControl.c()) return
        val bottomAd = GlobalData.systemInfo?.bottomAd ?: return

        floatingControl.a()
        floatingControl.e(BannerHolderProvider(1, bottomAd))

        floatingControl.getView()?.findViewById<View>(R.id.close)?.setOnClickListener(a_2(this, 7))
    }
}
