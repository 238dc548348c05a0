/*
 * Loads the block content for one comics tab. On prepare load, retry reads the code of the lazily
 * resolved TopTabItem, requests comics/blockHome with it, decrypts the reply into a BlockList and
 * passes it to LambdaDispatcher. Calling retry again repeats the whole request.
 */
package com.media.blued_app.ui.mh.comics

import androidx.datastore.core.LambdaDispatcher
import androidx.fragment.app.Fragment
import com.amazonaws.regions.a_2
import com.media.blued_app.databinding.FragmentComicsTabBinding
import com.media.blued_app.entity.BlockList
import com.media.blued_app.entity.TopTabItem
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import com.media.common.base.core.BaseFragment
import com.media.common.base.ext.lifecycle
import kotlinx.coroutines.flow.map
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class ComicsTabFragment : BaseFragment<FragmentComicsTabBinding>() {

    companion object
    /**
     * Null when there are no arguments or no bean.
     */
    private val tabItem = lazy {
        androidx.datastore.core.IndexedFunction0(this, 17).invoke() as TopTabItem?
    }
    var fragments: ArrayList<Fragment>? = null

    override fun onPrepareLoad() {
        // Each prepare load issues a fresh request and does not reuse earlier data.
        retry()
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun retry() {
        val code = tabItem.value?.code
        // Null parameter values are left out of the request
        val params = HashMap<String, Any>()
        // A missing bean or code leaves params empty, so the request goes out without a code.
        for ((key, value) in arrayOf("code" to code)) {
            if (value != null) params[key] = value
        }
        a_2.t(params, "comics/blockHome")
            .map { body ->
                // Decrypt and parse the response body
                val adapter = a_2.g(BlockList::class.java, Configs.gson)
                // The type token tells the converter to parse the decrypted body as a BlockList.
                AesResponseBodyConverter<BlockList>(adapter, typeOf<BlockList>().javaType)
                    .convert(body) as BlockList
            }
            .lifecycle(this, { LambdaDispatcher(this, 25)(it) })
    }
}
