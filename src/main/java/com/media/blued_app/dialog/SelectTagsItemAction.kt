package com.media.blued_app.dialog

import com.drake.brv.BindingAdapter
import com.media.blued_app.databinding.ItemSelectTag2Binding
import com.media.blued_app.databinding.ItemSelectTagBinding
import com.media.blued_app.entity.TagItem
import com.media.blued_app.ext.loadImage

/**
 * Binds one tag row of the tag picker (kind 3): multi-select rows show the name alone, the other
 * rows the tag's image, description and name; a checked tag's row is drawn selected.
 */
class SelectTagsItemAction(
    private val kind: Int,
    private val fragment: SelectTagsDialogFragment,
    private val adapter: BindingAdapter,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val holder = p1 as BindingAdapter.BindingViewHolder
        val item = holder.getModel<TagItem>()
        if (fragment.multiSelect) {
            val binding = holder.getBinding<ItemSelectTag2Binding>()
            binding.root.text = item.name
            binding.root.isSelected = item.isChecked
        } else {
            val binding = holder.getBinding<ItemSelectTagBinding>()
            binding.iv.loadImage(item.img)
            binding.tvInfo.text = item.description
            binding.tvName.text = item.name
            binding.root.isSelected = item.isChecked
        }
    }
}
