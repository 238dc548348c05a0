/*
 * Base class for bottom-sheet dialogs whose content view comes from the subclass's ViewBinding
 * type argument. binding is inflated by reflection on first use and returned from onCreateView.
 * onViewCreated then finds the sheet container, wraps it in a BottomSheetBehavior and calls
 * setupView, so subclasses can use bottomSheet and behavior there. Cancel and dismiss events are
 * passed on to the listeners set through the two setters.
 */
package com.media.blued_app.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.media.common.base.ext.findViewBindingClass
import net.bqmwdlcu.kkmhukqm.R

abstract class EngineBottomSheetDialog<VB : ViewBinding> : BottomSheetDialogFragment() {
    /**
     * 底部弹框容器的背景
     */
    var bottomSheet: FrameLayout? = null

    /**
     * 底部弹框的行为控制
     */
    var behavior: BottomSheetBehavior<FrameLayout>? = null

    /**
     * 对外的底部弹框取消回调
     */
    var cancelListener: DialogInterface.OnCancelListener? = null

    /**
     * 对外的底部弹框消失回调
     */
    var dismissListener: DialogInterface.OnDismissListener? = null

    /**
     * The binding is lazy and kept for the fragment's lifetime, so a second onCreateView returns
     * the same view tree. That is why onCreateView first detaches the root from its old parent.
     */
    val binding: VB by lazy { viewBindingFromGeneric() }

    /** VB is read from the subclass's type arguments and inflated through its static inflate(LayoutInflater). */
    @Suppress("UNCHECKED_CAST")
    private fun viewBindingFromGeneric(): VB =
        javaClass.findViewBindingClass().getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 对底部弹框设置默认样式、底部弹框具体样式
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // 视图添加到容器之前，先移除掉该视图可能已有的父容器（具体的父控件指定就是之前填充的容器），避免重复添加
        binding.root.parent?.let { (it as ViewGroup).removeView(binding.root) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 通过 findViewById 获取到底部弹框的容器、并且通过 BottomSheetBehavior 类来设置底部弹框的相关行为
        bottomSheet = dialog!!.findViewById(R.id.design_bottom_sheet)
        behavior = BottomSheetBehavior.from(bottomSheet!!)
        try {
            // 经过上面两步的初始化之后，就可以在子类当中执行底部弹框的现实工作了，这里将通用的视图处理抽离为 setupView 方法，提供子类实现
            setupView()
        } catch (e: Exception) {
            // An exception from setupView is logged and swallowed, so the sheet stays on screen
            // only partly set up instead of crashing.
            Log.e("EngineBottomSheetDialog", "setupView failed", e)
        }
    }

    /**
     * 该方法在 [onViewCreated] 方法执行结束前调用，用于在子类对该底部弹框具体的样式和逻辑实现
     */
    abstract fun setupView()

    /**
     * A cancel on a Dialog is followed by a dismiss, so after this, onDismiss still reaches
     * dismissListener.
     */
    override fun onCancel(dialog: DialogInterface) {
        cancelListener?.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // super runs first, so the fragment is removed before the outside listener hears of it.
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }

    /**
     * @param listener 取消监听
     */
    fun setOnCancelListener(listener: DialogInterface.OnCancelListener?) {
        cancelListener = listener
    }

    /**
     * @param listener 消失监听
     */
    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        dismissListener = listener
    }
}
