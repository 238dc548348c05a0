/*
 * Configures the list adapters of bottom-sheet dialogs, choosing the setup by action code: 0 for
 * AlarmDialog, 1 for PaymentDialog, 2 for SpeedDialog, and any other code handles a row click in
 * SwitchLineDialog. Each case casts the shared dialog to its concrete type, so a code paired with
 * the wrong dialog throws ClassCastException.
 */
package com.media.blued_app.dialog

import androidx.datastore.core.BindingHandler
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talrorel.core.impl.storage.message.db.dao.RoomQueryDispatcher
import com.media.blued_app.entity.PaymentItem
import net.media.app.R

class BottomSheetSetupAction(val dialog: BottomSheetDialog, val action: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(receiver: Any?, value: Any?) {
        when (action) {
            0 -> {
                val adapter = receiver as BindingAdapter
                value as RecyclerView

                adapter.addType<String>(R.layout.item_alarm)

                val alarmDialog = dialog as AlarmDialog
                // Action 3 falls into AlarmDialogAction's item-binding branch, which highlights
                // the row at selectedPosition; taps on R.id.tv update that position through
                // DialogItemAction code 0.
                adapter.onBind(AlarmDialogAction(alarmDialog, 3))
                with(adapter) {
                    R.id.tv.onClick(DialogItemAction(0, alarmDialog, adapter))
                }
            }

            1 -> {
                val adapter = receiver as BindingAdapter
                value as RecyclerView

                // Single mode allows at most one checked payment item at a time; check changes are
                // reported to PaymentSelectHandler below.
                adapter.singleMode = true
                adapter.addType<PaymentItem>(R.layout.item_vip_payment)
                adapter.onBind(RoomQueryDispatcher(22))
                adapter.onPayload(BindingHandler(10))
                with(adapter) {
                    R.id.ll_group.onClick(ItemSelectClickLambda(adapter, 1))
                }
                adapter.onChecked(PaymentSelectHandler(adapter, dialog as PaymentDialog))
            }

            2 -> {
                val adapter = receiver as BindingAdapter
                value as RecyclerView

                adapter.addType<String>(R.layout.item_alarm)

                val speedDialog = dialog as SpeedDialog
                adapter.onBind(SpeedDialogBindLambda(speedDialog, 3))
                with(adapter) {
                    R.id.tv.onClick(DialogItemAction(2, speedDialog, adapter))
                }
            }

            else -> {
                val holder = receiver as BindingAdapter.BindingViewHolder
                value as Int

                val switchLineDialog = dialog as SwitchLineDialog
                // Dismisses first, then passes the clicked row's model to the nullable listener;
                // with no listener the click only dismisses.
                switchLineDialog.dismiss()
                switchLineDialog.listener?.invoke(holder.getModel<Any?>())
            }
        }
    }
}
