/*
 * Supplies a boolean taken from the hosting activity's intent, with the activity class and the
 * extra chosen by type.
 */
package com.media.blued_app.ui.posts.push

import com.media.common.base.core.BaseVmActivity

// 根据 type 读取对应 Activity 的 Intent 参数
class IntentExtraSupplier(
    private val activity: BaseVmActivity<*, *>,
    private val type: Int
) : () -> Any {

    /**
     * Type 0 returns the isDraw flag, defaulting to false. Any other type returns whether the type
     * extra equals video. A mismatched activity throws ClassCastException.
     */
    override fun invoke(): Any = when (type) {
        0 -> (activity as AIClothingActivity).intent.getBooleanExtra("isDraw", false)
        else -> (activity as PushActivity).intent.getStringExtra("type") == "video"
    }
}
