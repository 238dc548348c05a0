/* Stand-in for BRV's PageRefreshLayout (BRV is served by no registry here): a SmartRefreshLayout that pages. Its
 * content is wrapped in a StateLayout (loading / empty / error layouts of StateConfig); onRefresh and onLoadMore
 * load a page, addData puts the page into the list's BindingAdapter and moves index on, finish / show* end the
 * refresh or load-more. A list scrolled to within preloadIndex items of its end loads the next page early. */
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.drake.brv.utils.bindingAdapter
import com.drake.statelayout.StateLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

open class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs), OnRefreshLoadMoreListener {

    companion object {
        /** The index of the first page. */
        @JvmStatic
        var startIndex = 1

        /** Load the next page once the list shows an item this close to its end. */
        @JvmStatic
        var preloadIndex = 3

        /** Whether pull-to-refresh stays on while the empty layout shows. */
        @JvmStatic
        var refreshEnableWhenEmpty = true

        /** Whether pull-to-refresh stays on while the error layout shows. */
        @JvmStatic
        var refreshEnableWhenError = true
    }

    /** The page to load next: startIndex on a refresh, one more after each page added. */
    var index = startIndex
    var rv: RecyclerView? = null
        private set
    var stateLayout: StateLayout? = null
        private set
    private var refreshBlock: (PageRefreshLayout.() -> Any?)? = null
    private var loadMoreBlock: (PageRefreshLayout.() -> Any?)? = null
    private var enableRefreshBeforeState: Boolean? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        setOnRefreshLoadMoreListener(this)
        val content = mRefreshContent?.view ?: return
        rv = content as? RecyclerView ?: findRecyclerView(content)
        rv?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = preload(recyclerView)
        })
        (content.parent as? ViewGroup)?.removeView(content)
        val state = StateLayout(context)
        state.setContent(content)
        state.onRetry = { notifyRefresh() }
        stateLayout = state
        setRefreshContent(state)
    }

    private fun findRecyclerView(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRecyclerView(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun preload(list: RecyclerView) {
        val count = list.adapter?.itemCount ?: return
        val last = when (val manager = list.layoutManager) {
            is LinearLayoutManager -> manager.findLastVisibleItemPosition()
            is StaggeredGridLayoutManager -> manager.findLastVisibleItemPositions(null).maxOrNull() ?: return
            else -> return
        }
        if (count > 0 && last >= count - 1 - preloadIndex && state == RefreshState.None && mEnableLoadMore &&
            !mFooterNoMoreData && stateLayout?.status != StateLayout.Status.LOADING
        ) {
            notifyStateChanged(RefreshState.Loading)
            onLoadMore(this)
        }
    }

    fun onRefresh(block: PageRefreshLayout.() -> Any?): PageRefreshLayout {
        refreshBlock = block
        return this
    }

    fun onLoadMore(block: PageRefreshLayout.() -> Any?): PageRefreshLayout {
        loadMoreBlock = block
        return this
    }

    override fun onRefresh(refreshLayout: RefreshLayout) = notifyRefresh()

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        (loadMoreBlock ?: refreshBlock)?.invoke(this)
    }

    private fun notifyRefresh() {
        index = startIndex
        refreshBlock?.invoke(this)
    }

    /** Loads the first page again: behind the loading layout when a state layout is not showing the content. */
    fun refresh() {
        if (stateLayout?.status?.let { it != StateLayout.Status.CONTENT } == true) showLoading() else notifyRefresh()
    }

    /**
     * Puts a loaded page into [adapter] (the content's BindingAdapter by default): a refresh replaces the models and
     * shows the empty layout when [isEmpty], a load-more adds them. [hasMore] says whether another page follows.
     */
    fun addData(
        data: List<Any?>?,
        adapter: BindingAdapter? = null,
        isEmpty: () -> Boolean = { data.isNullOrEmpty() },
        hasMore: BindingAdapter.(List<Any?>?) -> Boolean = { true },
    ) {
        val target = adapter ?: rv?.bindingAdapter
            ?: throw UnsupportedOperationException("Use parameter [adapter] on [addData] function or PageRefreshLayout direct wrap RecyclerView")
        val refreshing = state == RefreshState.Refreshing || index == startIndex
        if (refreshing) {
            target.models = data
            if (isEmpty()) {
                showEmpty()
                return
            }
        } else {
            target.addModels(data)
        }
        val more = target.hasMore(data)
        index += 1
        if (refreshing) showContent(more) else finish(true, more)
    }

    /** Ends the refresh or load-more under way; without [hasMore] the footer tells that no more data follows. */
    fun finish(success: Boolean = true, hasMore: Boolean = true) {
        when (state) {
            RefreshState.Loading -> finishLoadMore(0, success, !hasMore)
            else -> {
                finishRefresh(0, success, !hasMore)
                if (state != RefreshState.Refreshing && success) setNoMoreData(!hasMore)
            }
        }
    }

    fun showLoading(tag: Any? = null, refresh: Boolean = true) {
        stateLayout?.showLoading()
        if (refresh) notifyRefresh()
    }

    fun showContent(hasMore: Boolean = true, tag: Any? = null) {
        finish(true, hasMore)
        enableRefreshBeforeState?.let { setEnableRefresh(it) }
        enableRefreshBeforeState = null
        stateLayout?.showContent()
    }

    fun showEmpty(tag: Any? = null) {
        finish(true, false)
        showState(refreshEnableWhenEmpty)
        stateLayout?.showEmpty()
    }

    /** Shows the error layout when the list holds no models or [force]; else only ends the refresh as failed. */
    fun showError(tag: Any? = null, force: Boolean = false) {
        finish(false)
        val empty = (rv?.adapter as? BindingAdapter)?.modelCount?.let { it == 0 } ?: true
        if (force || empty) {
            showState(refreshEnableWhenError)
            stateLayout?.showError()
        }
    }

    private fun showState(refreshEnabled: Boolean) {
        if (enableRefreshBeforeState == null) enableRefreshBeforeState = mEnableRefresh
        if (!refreshEnabled) setEnableRefresh(false)
    }
}
