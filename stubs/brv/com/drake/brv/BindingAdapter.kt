/*
 * Stand-in for BRV's BindingAdapter (com.github.liangjingkanji:BRV, which no registry here serves), written from the
 * app's calls: a RecyclerView adapter whose item layout is picked by the model's type (addType), bound through data
 * binding (the model set under BRV.modelId) or view binding, with item clicks by view id, checked state and headers.
 * Only the members the app calls.
 */
package com.drake.brv

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import com.drake.brv.item.ItemHover
import com.drake.brv.layoutmanager.HoverStaggeredGridLayoutManager
import com.drake.brv.utils.BRV

@Suppress("UNCHECKED_CAST")
open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    var rv: RecyclerView? = null
    private val typePool = LinkedHashMap<Class<*>, Any.(Int) -> Int>()
    private val interfacePool = LinkedHashMap<Class<*>, Any.(Int) -> Int>()
    private var onCreate: (BindingViewHolder.(viewType: Int) -> Any?)? = null
    private var onBind: (BindingViewHolder.() -> Any?)? = null
    private var onPayload: (BindingViewHolder.(payloads: List<Any>) -> Any?)? = null
    private var onChecked: ((position: Int, checked: Boolean, allChecked: Boolean) -> Any?)? = null
    private var onToggle: ((position: Int, toggleMode: Boolean, end: Boolean) -> Any?)? = null
    private val clickListeners = LinkedHashMap<Int, Pair<BindingViewHolder.(viewId: Int) -> Any?, Boolean>>()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        rv = recyclerView
    }

    /** The layout of models of type [M] (a class, or an interface that models implement). */
    inline fun <reified M> addType(@LayoutRes layout: Int) = addType(M::class.java, layout)

    /** The layout of models of type [M], chosen per model and position. */
    inline fun <reified M> addType(noinline block: M.(position: Int) -> Int) =
        addType(M::class.java) { position -> (this as M).block(position) }

    fun addType(type: Class<*>, @LayoutRes layout: Int) = addType(type) { layout }

    fun addType(type: Class<*>, block: Any.(position: Int) -> Int) {
        if (type.isInterface) interfacePool[type] = block else typePool[type] = block
    }

    override fun getItemViewType(position: Int): Int {
        val model = getModel<Any?>(position) ?: throw NullPointerException("Model at position $position is null")
        val block = typePool[model.javaClass]
            ?: interfacePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: typePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw IllegalStateException("No layout for ${model.javaClass.name}: call addType first")
        return model.block(position)
    }


    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Any?) {
        onCreate = block
    }

    fun onBind(block: BindingViewHolder.() -> Any?) {
        onBind = block
    }

    fun onPayload(block: BindingViewHolder.(payloads: List<Any>) -> Any?) {
        onPayload = block
    }

    /** Clicks on the views with these ids reach [block]; a second click within 500 ms is dropped. */
    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Any?) {
        for (i in id) clickListeners[i] = block to false
    }

    /** Like [onClick], without dropping quick repeats. */
    fun onFastClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Any?) {
        for (i in id) clickListeners[i] = block to true
    }

    /** One view id, with the handler passed as a value (as the app's dispatcher classes do). */
    fun onClick(@IdRes id: Int, block: BindingViewHolder.(viewId: Int) -> Any?) {
        clickListeners[id] = block to false
    }

    fun onFastClick(@IdRes id: Int, block: BindingViewHolder.(viewId: Int) -> Any?) {
        clickListeners[id] = block to true
    }

    /** `R.id.x.onClick { }` inside the adapter's setup. */
    @JvmName("onClickOf")
    fun @receiver:IdRes Int.onClick(block: BindingViewHolder.(viewId: Int) -> Any?) = onClick(this, block)

    @JvmName("onFastClickOf")
    fun @receiver:IdRes Int.onFastClick(block: BindingViewHolder.(viewId: Int) -> Any?) = onFastClick(this, block)

    fun onChecked(block: (position: Int, checked: Boolean, allChecked: Boolean) -> Any?) {
        onChecked = block
    }

    fun onToggle(block: (position: Int, toggleMode: Boolean, end: Boolean) -> Any?) {
        onToggle = block
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = BindingViewHolder(itemView)
        holder.viewBinding = try {
            DataBindingUtil.bind<ViewDataBinding>(itemView)
        } catch (e: RuntimeException) {
            null // not a data-binding layout: getBinding() falls back to view binding
        }
        for ((id, listener) in clickListeners) {
            val view = (if (itemView.id == id) itemView else itemView.findViewById<View>(id)) ?: continue
            var last = 0L
            view.setOnClickListener {
                val now = System.currentTimeMillis()
                if (listener.second || now - last > 500) {
                    last = now
                    listener.first.invoke(holder, id)
                }
            }
        }
        onCreate?.invoke(holder, viewType)
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(getModel(position))
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int, payloads: MutableList<Any>) {
        val block = onPayload
        if (payloads.isNotEmpty() && block != null) {
            holder._data = getModel(position)
            block.invoke(holder, payloads)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun getItemCount() = headerCount + modelCount

    /** In a HoverStaggeredGridLayoutManager a hovering item takes the whole row. */
    override fun onViewAttachedToWindow(holder: BindingViewHolder) {
        val manager = rv?.layoutManager as? HoverStaggeredGridLayoutManager ?: return
        val params = holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams ?: return
        params.isFullSpan = manager.isHoverEnabled && (holder._data as? ItemHover)?.itemHover == true
    }

    private var _data: ArrayList<Any?>? = null

    /** The models (without headers); a list that is not an ArrayList is copied into one. */
    var models: List<Any?>?
        get() = _data
        set(value) {
            _data = when (value) {
                null -> null
                is ArrayList<*> -> value as ArrayList<Any?>
                else -> ArrayList(value)
            }
            checkedPosition.clear()
            notifyDataSetChanged()
        }

    /** The models as a list to change in place (created when there are none). */
    val mutable: ArrayList<Any?>
        get() = _data ?: ArrayList<Any?>().also { _data = it }

    val modelCount: Int get() = _data?.size ?: 0

    fun addModels(models: List<Any?>?, animation: Boolean = true, @androidx.annotation.IntRange(from = -1) index: Int = -1) {
        if (models.isNullOrEmpty()) return
        val data = mutable
        val start = if (index < 0 || index > data.size) data.size else index
        data.addAll(start, models)
        if (animation) notifyItemRangeInserted(headerCount + start, models.size) else notifyDataSetChanged()
    }

    /** The model at this adapter position (headers first, then models). */
    fun <M> getModel(position: Int): M =
        if (position < headerCount) headers[position] as M else _data!![position - headerCount] as M

    fun <M> getModelOrNull(position: Int): M? =
        if (position < 0 || position >= itemCount) null else getModel<Any?>(position) as? M

    var headers: List<Any?> = ArrayList()
        set(value) {
            field = if (value is ArrayList<*>) value else ArrayList(value)
            notifyDataSetChanged()
        }

    val headerCount: Int get() = headers.size

    fun addHeader(model: Any?, index: Int = -1, animation: Boolean = false) {
        val list = headers as ArrayList<Any?>
        val at = if (index < 0 || index > list.size) list.size else index
        list.add(at, model)
        if (animation) notifyItemInserted(at) else notifyDataSetChanged()
    }

    fun removeHeaderAt(index: Int = 0, animation: Boolean = false) {
        if (index !in headers.indices) return
        (headers as ArrayList<Any?>).removeAt(index)
        if (animation) notifyItemRemoved(index) else notifyDataSetChanged()
    }

    fun clearHeader(animation: Boolean = false) {
        val count = headerCount
        if (count == 0) return
        (headers as ArrayList<Any?>).clear()
        if (animation) notifyItemRangeRemoved(0, count) else notifyDataSetChanged()
    }

    /** Adapter positions of the checked items, in the order they were checked. */
    val checkedPosition = ArrayList<Int>()

    /** At most one checked item: checking one unchecks the others. */
    var singleMode = false

    var toggleMode = false
        private set

    val checkedCount: Int get() = checkedPosition.size

    fun isCheckedAll() = itemCount > 0 && checkedCount == itemCount

    fun setChecked(position: Int, checked: Boolean) {
        if (checkedPosition.contains(position) == checked) return
        if (checked && singleMode) ArrayList(checkedPosition).forEach { setChecked(it, false) }
        if (checked) checkedPosition.add(position) else checkedPosition.remove(position)
        onChecked?.invoke(position, checked, isCheckedAll())
    }

    fun checkedAll(checked: Boolean = true) {
        for (position in 0 until itemCount) setChecked(position, checked)
    }

    fun <M> getCheckedModels(): List<M> = checkedPosition.map { getModel<M>(it) }

    /** Switches the toggle mode and tells every item through [onToggle]. */
    fun toggle() {
        toggleMode = !toggleMode
        for (position in 0 until itemCount) onToggle?.invoke(position, toggleMode, position == itemCount - 1)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val context: Context = itemView.context
        val adapter: BindingAdapter = this@BindingAdapter
        var viewBinding: ViewBinding? = null
        var _data: Any? = null

        /** Position among the models, not counting headers. */
        val modelPosition: Int get() = layoutPosition - headerCount

        internal fun bind(model: Any?) {
            _data = model
            (viewBinding as? ViewDataBinding)?.let {
                try {
                    it.setVariable(BRV.modelId, model)
                    it.executePendingBindings()
                } catch (e: RuntimeException) {
                    Log.e("BRV", "Binding ${model?.javaClass?.name} under BRV.modelId failed", e)
                }
            }
            onBind?.invoke(this)
        }

        fun <M> getModel(): M = _data as M

        fun <M> getModelOrNull(): M? = _data as? M

        /** The item's binding: its data binding, else the view binding of class [B] bound to the item view. */
        inline fun <reified B : ViewBinding> getBinding(): B {
            (viewBinding as? B)?.let { return it }
            return (B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B).also { viewBinding = it }
        }

        fun <V : View> findView(@IdRes id: Int): V = itemView.findViewById<V>(id)!!

        fun <V : View> findViewOrNull(@IdRes id: Int): V? = itemView.findViewById<V>(id)
    }
}
