package com.smart.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.smart.adapter.info.SmartInfo
import com.smart.adapter.interf.OnLoadMoreListener
import com.smart.adapter.interf.SmartFragmentImpl
import com.smart.adapter.interf.SmartFragmentTypeExEntity

/**
 * A ViewPager2 adapter of items that each pick their page fragment by fragment type
 * (SmartFragmentTypeExEntity); it asks its OnLoadMoreListener for more items as the last page nears.
 */
class SmartViewPager2Adapter<T> private constructor(
    fragment: Fragment,
    private val info: SmartInfo
) : FragmentStateAdapter(fragment) {

    private val items = ArrayList<T>()

    lateinit var mViewPager2: ViewPager2
        private set

    private var loadMoreListener: OnLoadMoreListener? = null

    fun setOnLoadMoreListener(listener: OnLoadMoreListener) {
        loadMoreListener = listener
    }

    /** Appends list after the items already shown. */
    fun addData(list: List<T>) {
        if (list.isEmpty()) return
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun getData(): List<T> = items

    /** Asks for more items when position is within preloadDistance of the last item. */
    fun checkLoadMore(position: Int) {
        if (position >= items.size - info.preloadDistance) {
            loadMoreListener?.onLoadMore(this)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        (items[position] as SmartFragmentTypeExEntity).getFragmentType()

    @Suppress("UNCHECKED_CAST")
    override fun createFragment(position: Int): Fragment {
        val entity = items[position] as SmartFragmentTypeExEntity
        val type = entity.getFragmentType()
        val fragmentClass = info.fragments[type]
            ?: throw IllegalStateException("No fragment registered for type $type")
        val fragment = fragmentClass.getDeclaredConstructor().newInstance()
        (fragment as? SmartFragmentImpl<SmartFragmentTypeExEntity>)?.bindEntity(entity)
        return fragment
    }

    private fun attach(viewPager2: ViewPager2) {
        mViewPager2 = viewPager2
        if (info.vertical) viewPager2.orientation = ViewPager2.ORIENTATION_VERTICAL
        if (info.offscreenPageLimit > 0) viewPager2.offscreenPageLimit = info.offscreenPageLimit
        viewPager2.adapter = this
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                checkLoadMore(position)
            }
        })
    }

    class Builder<T>(private val fragment: Fragment) {

        val info = SmartInfo()

        fun addFragment(type: Int, fragmentClass: Class<out Fragment>): Builder<T> {
            info.fragments[type] = fragmentClass
            return this
        }

        /** Builds the adapter and sets it on viewPager2. */
        fun build(viewPager2: ViewPager2): SmartViewPager2Adapter<T> =
            SmartViewPager2Adapter<T>(fragment, info).also { it.attach(viewPager2) }
    }
}
