/*
 * Opens a comics "more" screen set up by intent extras that start writes and the lazy properties
 * read back. initView branches on the type: Topics and Free add a fixed fragment to R.id.fl.
 * Daily, and other types with showTab set, fetch data, decrypt it with AesResponseBodyConverter
 * and hand the result to ComicsMoreFragmentSwitcher. Remaining types add a ComicsListFragment
 * directly. The extras are parsed only when initView first uses them.
 */
package com.media.blued_app.ui.mh.comics

import android.content.Context
import android.content.Intent
import androidx.fragment.app.commit
import com.amazonaws.regions.a_2
import com.media.blued_app.bean.ComicsType
import com.media.blued_app.databinding.ActivityFansMoreBinding
import com.media.blued_app.entity.BlockList
import com.media.blued_app.entity.TopTabItem
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.blued_app.ui.common.ComicsListFragment
import com.media.blued_app.ui.mh.TopicsFragment
import com.media.common.base.Configs
import com.media.common.base.core.BaseActivity
import com.media.common.base.ext.lifecycle
import kotlinx.coroutines.flow.map
import net.media.app.R
import org.json.JSONObject
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class ComicsMoreActivity : BaseActivity<ActivityFansMoreBinding>() {

    companion object {

        /**
         * The extra keys here must match those read by the lazy properties below; renaming one
         * side leaves that value at its default.
         */
        fun start(
            context: Context,
            title: String,
            filter: String,
            type: ComicsType,
            showTab: Boolean,
        ) {
            val intent = Intent(context, ComicsMoreActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("filter", filter)
            intent.putExtra("title", title)
            intent.putExtra("showTab", showTab)
            context.startActivity(intent)
        }
    }

    /**
     * A missing filter or title becomes an empty string, and a missing showTab becomes false.
     */
    private val filter by lazy { intent.getStringExtra("filter").orEmpty() }
    private val titleText by lazy { intent.getStringExtra("title").orEmpty() }
    /**
     * Falls back to Topics when the type extra is missing.
     */
    private val type by lazy { ComicsMoreIntentReader(this, 2)() as ComicsType }
    private val showTab by lazy { intent.getBooleanExtra("showTab", false) }

    @OptIn(ExperimentalStdlibApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun initView() {
        setTitleText(titleText)
        if (type == ComicsType.Topics) {
            supportFragmentManager.commit { add(R.id.fl, TopicsFragment()) }
        } else if (type == ComicsType.Free) {
            supportFragmentManager.commit {
                add(R.id.fl, ComicsListFragment.newInstance(filter, true))
            }
        } else if (type == ComicsType.Daily) {
            // Null parameter values are left out of the request
            val params = HashMap<String, Any>()
            // With a single non-null pair, the request always carries is_category=1.
            for ((key, value) in arrayOf<Pair<String, Any?>>("is_category" to "1")) {
                if (value != null) params[key] = value
            }
            a_2.t(params, "comics/dayInfo")
                    .map { body ->
                        // Decrypt and parse the response body
                        val adapter = a_2.h(TopTabItem::class.java, List::class.java, Configs.gson)
                        // The response is decrypted into a list of TopTabItem, which
                        // ComicsMoreFragmentSwitcher with argument 1 receives.
                        AesResponseBodyConverter<MutableList<TopTabItem>>(adapter, a_2.s(TopTabItem::class.java, List::class.java))
                            .convert(body) as MutableList<TopTabItem>
                    }
                .lifecycle(this, { ComicsMoreFragmentSwitcher(this, 1)(it) })
        } else {
            if (showTab) {
                // Here filter must be JSON object text, or JSONObject throws JSONException. For
                // example, {"code":"abc"} sends code=abc, and a missing code sends an empty string
                // because optString never returns null.
                val code = JSONObject(filter).optString("code")
                val params = HashMap<String, Any>()
                for ((key, value) in arrayOf<Pair<String, Any?>>("code" to code)) {
                    if (value != null) params[key] = value
                }
                a_2.t(params, "comics/blockHome")
                        .map { body ->
                            val adapter = a_2.g(BlockList::class.java, Configs.gson)
                            // The block data is parsed as a BlockList and goes to
                            // ComicsMoreFragmentSwitcher with argument 0.
                            AesResponseBodyConverter<BlockList>(adapter, typeOf<BlockList>().javaType)
                                .convert(body) as BlockList
                        }
                    .lifecycle(this, { ComicsMoreFragmentSwitcher(this, 0)(it) })
            } else {
                // Without tabs, other types reuse the same list fragment as Free, built from
                // filter.
                supportFragmentManager.commit {
                    add(R.id.fl, ComicsListFragment.newInstance(filter, true))
                }
            }
        }
    }
}
