/*
 * Non-cancelable dialog fragment that shows the stage of a payment: redirecting to a channel,
 * processing, success or failure. The current state lives in the fragment arguments. newInstance
 * and setState write it and getState reads it, so refreshContent can redraw from the arguments
 * alone whenever the view exists. Any dismissal outside the success state posts a fragment result
 * to the parent manager.
 */
package com.media.blued_app.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.media.blued_app.databinding.DialogPaymentStatusBinding
import com.media.blued_app.ext.loadImage
import net.bqmwdlcu.kkmhukqm.R

class PaymentStatusDialog : DialogFragment(R.layout.dialog_payment_status) {

    private var binding: DialogPaymentStatusBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle runs before super.onCreate because DialogFragment applies the style when it
        // builds its dialog.
        setStyle(STYLE_NO_TITLE, R.style.Notice_Dialog)
        super.onCreate(savedInstanceState)
        // The back press and outside taps can't close the dialog; the action button is the only
        // way out.
        isCancelable = false
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The width is 92 percent of the screen: a screen 1080 px wide gives (1080 *
            // 0.92).toInt() = 993.
            setLayout((resources.displayMetrics.widthPixels * 0.92f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = DialogPaymentStatusBinding.bind(view)
        // Draws whatever state is stored so far, including one set through setState before the
        // view existed.
        refreshContent()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Success dismissals post nothing; every other state, including redirecting, reports the
        // dismissal under RESULT_PAYMENT_STATUS_DISMISS.
        if (getState() != STATE_SUCCESS) {
            parentFragmentManager.setFragmentResult(
                RESULT_PAYMENT_STATUS_DISMISS,
                bundleOf(KEY_DISMISSED to true)
            )
        }
    }

    override fun onDestroyView() {
        // Cleared so that refreshContent does nothing between view destruction and recreation.
        binding = null
        super.onDestroyView()
    }

    fun setState(state: String) {
        // Writes into the existing arguments; with no arguments bundle the state isn't stored and
        // getState keeps returning redirecting.
        arguments?.putString(KEY_STATE, state)
        refreshContent()
    }

    private fun refreshContent() {
        val binding = binding ?: return
        val state = getState()
        val isSuccess = state == STATE_SUCCESS
        val isFailed = state == STATE_FAILED
        // The channel icon shows only for redirecting, processing or unknown states; success swaps
        // it for the check image and failure shows neither.
        binding.ivPaymentIcon.isVisible = !isSuccess && !isFailed
        binding.ivSuccess.isVisible = isSuccess
        if (!isSuccess && !isFailed) {
            binding.ivPaymentIcon.loadImage(arguments?.getString(KEY_CHANNEL_ICON))
        }

        val title = when (state) {
            STATE_SUCCESS -> getString(
                when (arguments?.getString(KEY_KIND).orEmpty()) {
                    "vip" -> R.string.payment_status_vip_success
                    else -> R.string.payment_status_coin_success
                }
            )

            STATE_FAILED -> getString(R.string.payment_status_failed)
            STATE_PROCESSING -> getString(R.string.payment_status_processing)
            else -> getString(R.string.payment_redirecting, arguments?.getString(KEY_CHANNEL_NAME).orEmpty())
        }
        binding.tvTitle.text = title

        val subtitleRes = when (state) {
            STATE_SUCCESS -> R.string.payment_status_success_subtitle
            STATE_FAILED -> R.string.payment_status_failed_subtitle
            STATE_PROCESSING -> R.string.payment_status_processing_subtitle
            else -> R.string.payment_redirecting_subtitle
        }
        binding.tvSubtitle.setText(subtitleRes)

        val actionTextRes = when (state) {
            STATE_SUCCESS -> R.string.payment_status_complete
            STATE_FAILED -> R.string.payment_status_close
            else -> R.string.payment_status_return
        }
        binding.btnAction.setText(actionTextRes)
        // Each refresh replaces the listener, and in every state the button just dismisses; only
        // onDismiss treats the states differently.
        binding.btnAction.setOnClickListener {
            dismiss()
        }
    }

    /**
     * A missing or null state counts as redirecting, so newInstance with state null opens in that
     * stage.
     */
    fun getState(): String = arguments?.getString(KEY_STATE) ?: STATE_REDIRECTING

    companion object {
        const val STATE_REDIRECTING = "redirecting"
        const val STATE_PROCESSING = "processing"
        const val STATE_SUCCESS = "success"
        const val STATE_FAILED = "failed"
        const val RESULT_PAYMENT_STATUS_DISMISS = "payment_status_dismiss"
        private const val KEY_STATE = "state"
        private const val KEY_DISMISSED = "dismissed"
        private const val KEY_KIND = "kind"
        private const val KEY_CHANNEL_NAME = "channel_name"
        private const val KEY_CHANNEL_ICON = "channel_icon"

        /**
         * All four values go into the arguments so they come back when the fragment is restored;
         * null values are stored as nulls and read back as absent.
         */
        fun newInstance(
            kind: String?,
            channelName: String?,
            channelIcon: String?,
            state: String?
        ) = PaymentStatusDialog().apply {
            arguments = bundleOf(
                KEY_KIND to kind,
                KEY_CHANNEL_NAME to channelName,
                KEY_CHANNEL_ICON to channelIcon,
                KEY_STATE to state
            )
        }
    }
}
