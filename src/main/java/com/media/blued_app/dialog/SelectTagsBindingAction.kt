/*
 * Builds and submits the tag selection dialog. Code 0 receives the view binding, uses a flex-wrap
 * layout for multi-select or a vertical list with 8dp spacing otherwise, fills the adapter built
 * by SelectTagsAdapterAction with the fragment's tagList, and registers this class with code 1 as
 * the debounced submit click. Code 1 reads the checked models back from that same adapter.
 */
package com.media.blued_app.dialog

import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.linear
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.models
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.media.blued_app.databinding.DialogSelectTagBinding
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.common.base.util.ToastUtil
import net.media.app.R

class SelectTagsBindingAction(val fragment: SelectTagsDialogFragment, val action: Int) : Function1<Any?, Unit> {
    override fun invoke(receiver: Any?) {
        when (action) {
            0 -> {
                val binding = receiver as DialogSelectTagBinding

                if (fragment.multiSelect) {
                    binding.list.layoutManager = FlexboxLayoutManager(fragment.context)
                    // The flex divider is added only when the list has no decoration, so running
                    // setup again on the same list does not stack dividers.
                    if (binding.list.itemDecorationCount == 0) {
                        binding.list.addItemDecoration(FlexboxItemDecoration(fragment.context).also {
                            it.setDrawable(fragment.requireActivity().getDrawable(R.drawable.tag_divider))
                        })
                    }
                } else {
                    binding.list.linear()
                    binding.list.dividerSpace(SizeUtils.dp2px(8f), DividerOrientation.VERTICAL)
                }
                // setup returns the list's adapter, and assigning models fills it with tagList.
                binding.list.setup(SelectTagsAdapterAction(fragment, 0)).models = fragment.tagList

                binding.btnSubmit.setDefaultDebounceClick(SelectTagsBindingAction(fragment, 1))
            }

            else -> {
                // Submit: hand over the checked tags, or ask for at least one
                receiver as View
                val list = (fragment.binding as DialogSelectTagBinding).list
                // With nothing checked a toast is shown and the dialog stays open; otherwise the
                // checked models go to the nullable onSelected and the dialog is dismissed.
                if (list.bindingAdapter.checkedPosition.size > 0) {
                    val checkedList = (fragment.binding as DialogSelectTagBinding).list
                    val checkedModels = checkedList.bindingAdapter.getCheckedModels<Any?>()
                    fragment.onSelected?.invoke(checkedModels)
                    fragment.dismiss()
                } else {
                    ToastUtil.showRes(R.string.post_select_min)
                }
            }
        }
    }
}
