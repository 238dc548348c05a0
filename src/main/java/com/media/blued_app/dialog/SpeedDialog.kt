/*
 * Bottom sheet for picking a reading speed from seven fixed labels, each matched by position to a
 * number in values. The first highlight comes from finding the passed speed in values. Taps in the
 * list only move selectedIndex and redraw rows. The confirm button reports the chosen value to the
 * NovelPlayCallback before closing.
 */
package com.media.blued_app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.media.blued_app.databinding.DialogReadAlarmBinding
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.blued_app.ui.mh.novel.NovelPlayCallback
import net.media.app.R

@SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
class SpeedDialog(context: Context, val speed: Float, val listener: NovelPlayCallback) :
    BottomSheetDialog(context, R.style.BottomSheetDialog) {

    private lateinit var binding: DialogReadAlarmBinding
    /**
     * The labels and values lists run in parallel: index i of one describes index i of the other,
     * so both must keep the same length and order.
     */
    val list by lazy { mutableListOf("极慢1.0", "慢速1.1", "正常1.2", "加速1.3", "快速1.4", "极快1.5", "急速1.6") }
    val values by lazy { mutableListOf(1f, 1.1f, 1.2f, 1.3f, 1.4f, 1.5f, 1.6f) }
    var selectedIndex=0

    companion object{
         const val DEFAULT_INDEX=0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogReadAlarmBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // indexOf compares floats exactly, so a speed not in values, such as 1.25f, gives -1 and
        // no row is highlighted until the user taps one.
        selectedIndex=values.indexOf(speed)
        with(binding){
            title.text="选择语速"
            outsideView.setDefaultDebounceClick {
                dismiss()
            }
            ivDismiss.setDefaultDebounceClick {
                dismiss()
            }
            btn.setDefaultDebounceClick {
                // Covers the -1 case: with nothing chosen, confirm closes without calling the
                // listener.
                if(selectedIndex>-1){
                    listener.invoke(values[selectedIndex])
                }
                dismiss()
            }
            rv.linear().setup {
                addType<String>(R.layout.item_speed)
                onBind {
                    when(val m = getModel<String>()){
                        else ->{
                            val tv = itemView.findViewById<TextView>(R.id.tv_channel_name)
                            tv.text = m
                            // The background is decided from selectedIndex at bind time, so any
                            // change of selection needs the affected rows rebound.
                            tv.background =
                                if (modelPosition == selectedIndex) context.getDrawable(
                                    R.drawable.shape_gradual_r1) else context.getDrawable(
                                    R.drawable.shape_gray2_r1)
                            tv.setOnClickListener {
                                // Both the old and new rows are rebound. For example, moving from
                                // row 2 to row 4 redraws row 2 grey and row 4 with the gradient,
                                // and an old index of -1 is skipped.
                                val previousIndex = selectedIndex
                                selectedIndex = modelPosition
                                // 刷新之前选中的项
                                if (previousIndex >= 0) {
                                    notifyItemChanged(previousIndex)
                                }
                                // 刷新当前选中的项
                                notifyItemChanged(selectedIndex)
                            }
                        }
                    }
                }
            }.models = list
        }
    }

    override fun onStart() {
        super.onStart()
        // The sheet view exists only after the window is set up, so sizing happens here; if it is
        // missing, the default sizing stays.
        val bottomSheet = window?.findViewById<View>(R.id.design_bottom_sheet) ?: return
        bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // A peek height equal to the screen height, together with the full-height layout, makes
        // the sheet open at full size.
        behavior.peekHeight = bottomSheet.context.resources.displayMetrics.heightPixels
        behavior.state = BottomSheetBehavior.STATE_EXPANDED // 直接展开，避免再拖动一次
    }
}
