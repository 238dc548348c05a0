/*
 * Bottom sheet that lets the user pick a payment channel and pass it on. The constructor keeps
 * only the two supported channel types, copies those items and flags one as selected. onCreate
 * binds the copies to a list; tapping a row moves the single selection, redraws every row and
 * retitles the pay button. The pay button hands whichever copy is flagged to selectionListener.
 * orderedPayments and selectedPayment are shared by the init block, the row handler and
 * updatePayButton, and binding exists only after onCreate.
 */
package com.media.blued_app.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.media.blued_app.databinding.DialogRechargeBinding
import com.media.blued_app.databinding.ItemPaymentBinding
import com.media.blued_app.entity.PaymentItem
import com.media.blued_app.ext.loadImage
import com.media.blued_app.ui.mine.MineActionCallback
import net.bqmwdlcu.kkmhukqm.R

class PaymentDialog(
    context: Context,
    private val payments: List<PaymentItem>,
    preferredType: String?,
    private val selectionListener: MineActionCallback
) : BottomSheetDialog(context, R.style.BottomSheetDialog) {

    private lateinit var binding: DialogRechargeBinding

    // Only Alipay and WeChat are offered, Alipay first; items are copied so selection state stays local
    private val orderedPayments = payments
        .filter { it.type == "alipay" || it.type == "wechat" }
        .sortedBy { if (it.type == "alipay") 0 else 1 }
        .map { PaymentItem(it.id, it.ico, it.name, it.type) }
        .toMutableList()
    /**
     * Holds the copy shown as selected, or null when the filtered list is empty; the init block
     * and the row click keep it equal to the flagged item.
     */
    var selectedPayment: PaymentItem?

    init {
        // The choice falls back in order: preferredType if some item has it, else "alipay", else
        // the first item. For example, preferredType "card" with [alipay, wechat] selects alipay,
        // and preferredType null with only wechat selects wechat.
        val selectedType = orderedPayments.firstOrNull { it.type == preferredType }?.type
            ?: orderedPayments.firstOrNull { it.type == "alipay" }?.type
            ?: orderedPayments.firstOrNull()?.type
        // Items are flagged by type, so if two share the chosen type both are flagged and
        // selectedPayment takes the first.
        orderedPayments.forEach { item ->
            item.isSelect = item.type == selectedType
        }
        selectedPayment = orderedPayments.firstOrNull { it.isSelect }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogRechargeBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        binding.txtContent.setText(R.string.payment_method_title)
        binding.txtTitle.setText(R.string.payment_method_subtitle)
        binding.outsideView.setOnClickListener { dismiss() }

        val adapter = binding.rvPayments.linear().setup {
            addType<PaymentItem>(R.layout.item_payment)
            onBind {
                val item = getModel<PaymentItem>()
                val binding = getBinding<ItemPaymentBinding>()
                binding.tvName.text = item.name
                binding.ivIcon.loadImage(item.ico)
                binding.ivSelect.visibility = if (item.isSelect) View.VISIBLE else View.GONE
                binding.root.setOnClickListener {
                    // Tapping the row that is already selected does nothing, which avoids a
                    // needless refresh.
                    if (item.isSelect) return@setOnClickListener
                    orderedPayments.forEach { it.isSelect = false }
                    // modelPosition can index orderedPayments directly because the adapter's
                    // models are set from that same list.
                    orderedPayments[modelPosition].isSelect = true
                    selectedPayment = orderedPayments[modelPosition]
                    binding.ivSelect.visibility = View.VISIBLE
                    // The click only changed flags, so every row is rebound to hide the old row's
                    // check mark.
                    notifyItemRangeChanged(0, itemCount)
                    updatePayButton()
                }
            }
        }
        adapter.models = orderedPayments
        selectedPayment?.let { selected ->
            val index = orderedPayments.indexOfFirst { it.type == selected.type }
            if (index >= 0) {
                adapter.setChecked(index, true)
            }
        }
        // Called here, after binding is set, so the button shows the initial channel name; calling
        // updatePayButton before onCreate would hit the uninitialized lateinit binding.
        updatePayButton()

        binding.btnPay.setOnClickListener {
            // This reads the flag rather than selectedPayment. With nothing flagged, as with an
            // empty list, the tap is ignored, and the dialog stays open either way.
            val payment = orderedPayments.firstOrNull { it.isSelect } ?: return@setOnClickListener
            selectionListener.invoke(payment)
        }
    }

    override fun onStart() {
        super.onStart()
        // If the design_bottom_sheet view isn't found, the sheet keeps its default sizing.
        val bottomSheet = window?.findViewById<android.view.View>(R.id.design_bottom_sheet) ?: return
        bottomSheet.layoutParams.height = android.view.ViewGroup.LayoutParams.MATCH_PARENT
        BottomSheetBehavior.from(bottomSheet).apply {
            // Setting the peek height to the screen height together with STATE_EXPANDED makes the
            // sheet open fully instead of stopping part way.
            peekHeight = bottomSheet.context.resources.displayMetrics.heightPixels
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    fun updatePayButton() {
        val methodName = selectedPayment?.name.orEmpty()
        // With no selection, an empty name goes into the format string.
        binding.btnPay.text = context.getString(R.string.payment_launch_button, methodName)
    }

    companion object {
        /** The first row of the list. */
        const val DEFAULT_INDEX = 0
    }
}
