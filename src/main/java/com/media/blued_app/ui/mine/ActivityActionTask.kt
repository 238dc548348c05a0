/*
 * Runs one of several small activity actions chosen by kind: it reads a Bill or Up intent extra,
 * finishes account retrieval with a toast, or clears the Vip loaded or Wallet initialized flag.
 */
package com.media.blued_app.ui.mine

import com.media.common.base.core.BaseActivity
import com.media.common.base.util.ToastUtil
import net.media.app.R

class ActivityActionTask(
    private val activity: BaseActivity<*>,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> (activity as BillActivity).intent.getIntExtra("type", 0)
        1 -> (activity as RetrieveActivity).run {
            ToastUtil.toast(getString(R.string.account_find_success))
            finish()
        }
        // The non-null assertion throws if the activity was started without an id extra.
        2 -> (activity as UpActivity).intent.getStringExtra("id")!!
        3 -> {
            (activity as VipActivity).loaded = false
            Unit
        }
        else -> {
            (activity as WalletActivity).initialized = false
            Unit
        }
    }
}
