/* Stand-in for StateLayout's StateLayout (the library is served by no registry here): a frame around a content view
 * that shows instead of it one of StateConfig's loading, empty and error layouts. A click on a retry view of a
 * state layout shows loading and calls onRetry. PageRefreshLayout wraps its content in one. */
package com.drake.statelayout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

class StateLayout(context: Context) : FrameLayout(context) {

    enum class Status { LOADING, EMPTY, ERROR, CONTENT }

    var status = Status.CONTENT
        private set
    var onRetry: (() -> Unit)? = null
    private var content: View? = null
    private val stateViews = HashMap<Int, View>()

    fun setContent(view: View) {
        content = view
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun showLoading() = show(Status.LOADING, StateConfig.loadingLayout)

    fun showEmpty() = show(Status.EMPTY, StateConfig.emptyLayout)

    fun showError() = show(Status.ERROR, StateConfig.errorLayout)

    fun showContent() = show(Status.CONTENT, View.NO_ID)

    private fun show(status: Status, layout: Int) {
        this.status = status
        // A state without a layout leaves the content on show.
        val shown = if (layout == View.NO_ID || layout == 0) content else stateViews.getOrPut(layout) {
            LayoutInflater.from(context).inflate(layout, this, false).also { view ->
                addView(view)
                StateConfig.retryIds?.forEach { id ->
                    view.findViewById<View>(id)?.setOnClickListener {
                        showLoading()
                        onRetry?.invoke()
                    }
                }
            }
        }
        for (i in 0 until childCount) getChildAt(i).visibility = if (getChildAt(i) === shown) View.VISIBLE else View.GONE
    }
}
