/*
 * Bottom sheet listing a video's playback lines, opened from VideoDetailActivity. Each row is a
 * string, and the one equal to currentLine is drawn in the accent colour while the rest use the
 * secondary text colour. Tapping a row reports its name through VideoDetailCallback.onSwitchLine
 * and closes the sheet. The outside area and the cancel text close it without any callback.
 */
package com.media.blued_app.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.DefaultDecoration
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.media.blued_app.ui.play.VideoDetailActivity
import com.media.blued_app.ui.play.VideoDetailCallback
import net.media.app.R

class SwitchLineDialog(activity: VideoDetailActivity, val lines: List<*>, val currentLine: String, val listener: VideoDetailCallback) : BottomSheetDialog(activity, R.style.BottomSheetDialog),View.OnClickListener{

    companion object{
        const val NO_SELECTION=0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_switch_line)
        findViewById<View>(R.id.outside_view)?.setOnClickListener(this)
        // Because of ?., a layout without rv simply shows no list.
        findViewById<RecyclerView>(R.id.rv)?.apply {
            // Both colours are resolved once and reused for every bound row.
            val selected = this@SwitchLineDialog.context.getColor(R.color.colorAccent)
            val normal = this@SwitchLineDialog.context.getColor(R.color.sub_text_color)
            linear()
            val decoration = DefaultDecoration(context)
            decoration.setDrawable(R.drawable.shape_post_divider)
            decoration.endVisible = true
            addItemDecoration(decoration)
            setup {
                // With singleMode on, BRV keeps at most one row checked, so setChecked on a new
                // row unchecks the previous one.
                singleMode = true
                addType<String>(R.layout.item_line)
                onBind {
                    val m = getModel<String>()
                    val tv = itemView.findViewById<TextView>(R.id.tv_line_name)
                    tv.text = m
                    // The row text is compared with currentLine, which does not change inside this
                    // dialog, so the bound colour follows the line passed in rather than the row
                    // tapped.
                    tv.setTextColor(if (m==currentLine) selected else normal)
                }
                // The tap marks the tapped row, hands its line name to the player page, then
                // closes the dialog.
                onClick(R.id.tv_line_name){
                    setChecked(modelPosition,true)
                    // 回调给播放页处理
                    listener.onSwitchLine(getModel<String>())
                    // 更新UI
                    itemView.findViewById<TextView>(R.id.tv_line_name).setTextColor(if (modelPosition == layoutPosition) selected else normal)
                    // 可选：关闭弹窗
                    dismiss()
                }
            }.models = lines
        }
        findViewById<TextView>(R.id.txt_cancel)?.setOnClickListener(this)
    }

    /**
     * One handler serves the outside area and the cancel text, and any other id is ignored.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.outside_view->{
                dismiss()
            }
            R.id.txt_cancel->{
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Sizing happens in onStart, when the sheet view exists. Full-height layout plus a
        // screen-high peek height opens the sheet expanded.
        val bottomSheet = window?.findViewById<View>(R.id.design_bottom_sheet) ?: return
        bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.peekHeight = bottomSheet.context.resources.displayMetrics.heightPixels
        behavior.state = BottomSheetBehavior.STATE_EXPANDED // 直接展开，避免再拖动一次
    }
}
