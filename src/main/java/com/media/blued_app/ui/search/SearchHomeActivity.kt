/*
 * Hosts the search home screen for the SearchType carried in the intent. start is the entry point
 * that stores that type, and view setup is handed to SearchHomeViewCallback in mode 0.
 * SearchHomeSupplier builds the two lazy lists on first access, in modes 1 and 2.
 */
package com.media.blued_app.ui.search

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.media.blued_app.bean.SearchType
import com.media.blued_app.databinding.ActivitySearchHomeBinding
import com.media.common.base.core.BaseActivity

class SearchHomeActivity : BaseActivity<ActivitySearchHomeBinding>() {
    /**
     * Throws on first access when the intent lacks "type", so the activity should be opened
     * through start.
     */
    val searchType by lazy {
        intent.getParcelableExtra<SearchType>("type")!!
    }

    /** The tab titles. */
    val contentFragment: Lazy<List<String>> = lazy { SearchHomeSupplier(this, 1)() as List<String> }

    /**
     * The keyword and filter pages; both get the same type under "type", and they throw when it is
     * absent.
     */
    val historyAdapter: Lazy<List<Fragment>> = lazy { SearchHomeSupplier(this, 2)() as List<Fragment> }

    override fun canApplyImmersion(): Boolean {
        return true
    }

    override fun initView() {
        SearchHomeViewCallback(this, 0)(binding)
    }

    companion object {
        const val DEFAULT_TAB = 0
        fun start(context: Context, type: SearchType) {
            val intent = Intent(context, SearchHomeActivity::class.java)
            // The cast picks the Parcelable overload of putExtra, which getParcelableExtra reads
            // back.
            intent.putExtra("type", type as Parcelable)
            context.startActivity(intent)
        }
    }
}
