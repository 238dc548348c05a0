/*
 * Registers TopCate rows with the item_block layout and hands every bind to a LambdaDispatcher
 * built from this adapter and 15.
 */
package com.media.blued_app.adapter

import androidx.datastore.core.LambdaDispatcher
import com.drake.brv.BindingAdapter
import com.media.blued_app.bean.TopCate
import net.bqmwdlcu.kkmhukqm.R

class HomeItemAdapter(var layoutType: Int) : BindingAdapter() {
    init {
        addType<TopCate>(R.layout.item_block)
        onBind { LambdaDispatcher(this@HomeItemAdapter, 15).invoke(this) }
    }
}
