/*
 * Shows a bottom sheet whose upload and scan views pass the tapped view to an optional handler
 * before closing, while the cancel view only closes it.
 */
package com.media.blued_app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.media.blued_app.ui.mine.RetrieveActionHandler

import net.media.app.R

class RetrieveAccountDialog(val onActionListener: RetrieveActionHandler? = null) :
    BottomSheetDialogFragment(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateDialog, since the style is read when the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog_NoDim)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val inflate =
            LayoutInflater.from(context)
                .inflate(R.layout.dialog_retrieve_layout, null)
        // The inflated view becomes the dialog's content directly, so the click targets below are
        // looked up on it.
        dialog.setContentView(inflate)

        val btnCancel = inflate.findViewById<View>(R.id.btn_cancel)
        btnCancel.setOnClickListener(this)

        val txtUpload = inflate.findViewById<View>(R.id.txt_upload)
        txtUpload.setOnClickListener(this)

        val txtScan = inflate.findViewById<View>(R.id.txt_scan)
        txtScan.setOnClickListener(this)

        return dialog
    }

    /**
     * Cancel matches no branch and falls through to dismiss; with a null handler, upload and scan
     * also just dismiss.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.txt_upload -> {
                onActionListener?.invoke(v)
            }

            R.id.txt_scan -> {
                onActionListener?.invoke(v)
            }
        }
        dismiss()
    }
}
