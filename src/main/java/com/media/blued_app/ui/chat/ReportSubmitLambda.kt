/*
 * Drives the report submission form of ReportSubmitActivity. The setup branch fills the type name
 * and the character counter, adds the text watcher, builds a three-column image grid handled by
 * ReportImageLambda, and wires the submit button to kind 0. Kind 0 validates the input, sets
 * submitting, and launches submitReportBlock in the activity's lifecycleScope.
 */
package com.media.blued_app.ui.chat

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.media.blued_app.databinding.ActivityReportSubmitBinding
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.common.base.util.ToastUtil
import kotlinx.coroutines.launch
import net.media.app.R

internal class ReportSubmitLambda(private val activity: ReportSubmitActivity, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when(kind) {
            0 -> {
                activity.apply {
                    // 防止重复提交
                    if (submitting) return

                    val content =
                        (requireBinding() as ActivityReportSubmitBinding).etContent.text?.toString()
                            ?.trim() ?: ""
                    // Either trimmed text or at least one image is enough. Whitespace-only text
                    // with no images triggers the empty-content toast.
                    if (content.isEmpty() &&  selectedImages.isEmpty()) {
                        ToastUtil.show(getString(R.string.report_content_empty))
                        return
                    }

                    // The limit applies to the trimmed text, so 300 characters pass and 301 are
                    // rejected.
                    if (content.length > 300) {
                        ToastUtil.show(getString(R.string.report_content_too_long))
                        return
                    }

                    // The flag is set before the coroutine starts, so a second tap during
                    // submission returns at the check above. refreshSubmitButton runs only after
                    // the flag has changed.
                    submitting = true

                    refreshSubmitButton()

                    lifecycleScope.launch(
                        block = submitReportBlock(content)
                    )
                }
            }//  提交按钮

            else -> {
                val binding = p1 as ActivityReportSubmitBinding
                activity.apply {
                    // 设置举报类型
                    binding.tvTypeName.text = type

                    // 初始化字数统计
                    (requireBinding() as ActivityReportSubmitBinding).tvContentCount.text =
                        getString(R.string.report_content_count_format, 0)
                    // 设置输入监听
                    binding.etContent.addTextChangedListener(ReportSubmitTextWatcher(activity))

                    // 设置图片列表
                    binding.recyclerImages.grid(3)
                        .dividerSpace(SizeUtils.dp2px(8f), DividerOrientation.GRID)
                        .setup(ReportImageLambda(activity, 0))

                    // 更新图片UI
                    updateImageList()

                    // 更新提交按钮
                    refreshSubmitButton()

                    // 设置点击事件
                    binding.btnSubmit.setDefaultDebounceClick(
                        ReportSubmitLambda(
                            activity,
                            0
                        )
                    )

                    // Focus moves to the content field before the soft keyboard is shown for it.
                    binding.etContent.requestFocus()
                    KeyboardUtils.showSoftInput(binding.etContent)
                }
            }
        }
    }
}
