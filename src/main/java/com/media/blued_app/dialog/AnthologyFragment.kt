/*
 * Shows a full-screen dialog fragment with the given video lines in a four-column grid, labelled
 * by position. Tapping a cell reports its position to the listener and closes the dialog. The
 * order toggle reverses the list in place and redraws the grid.
 */
package com.media.blued_app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.media.blued_app.databinding.DialogAnthologyBinding
import com.media.blued_app.entity.VideoLine
import com.media.blued_app.ext.setDefaultDebounceClick
import net.bqmwdlcu.kkmhukqm.R

class AnthologyFragment(val list: MutableList<VideoLine?>, val listener:(cls:Int)->Unit) : DialogFragment(R.layout.dialog_anthology) {

    lateinit var binding: DialogAnthologyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the style to apply.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogAnthologyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // Mirrors the fragment's isCancelable onto back-press and outside-touch cancelling.
        dialog?.setCancelable(isCancelable)
        dialog?.setCanceledOnTouchOutside(isCancelable)
        // The sheet's window spans the screen: the outside area above the episodes dismisses it.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.outsideView.setDefaultDebounceClick {
            dismiss()
        }
        binding.ivClose.setDefaultDebounceClick {
            dismiss()
        }
        binding.rv.grid(4).setup {
            addType<VideoLine>(R.layout.item_penson)
            onBind {
                // The label comes from the row position, not from the VideoLine, so position 0
                // always reads as episode 1.
                findView<AppCompatTextView>(R.id.btn_penson).text = "第${modelPosition + 1}集"
            }
            onClick(R.id.btn_penson) {
                // The listener receives the row's position in the list as currently ordered.
                listener.invoke(modelPosition)
                dismiss()
            }
        }.models = list
        // Both arguments are ignored. Every toggle reverses the caller's MutableList in place, so
        // two toggles bring back the original order.
        binding.btnOrder.setOnCheckedChangeListener { _, _ ->
            list.reverse()
            binding.rv.bindingAdapter.notifyDataSetChanged()
        }
    }
}
