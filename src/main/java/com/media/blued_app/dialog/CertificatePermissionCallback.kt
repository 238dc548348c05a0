package com.media.blued_app.dialog

import com.blankj.utilcode.util.PermissionUtils

/**
 * Storage permission answer below Android Q: once granted the certificate is saved; a refusal
 * saves nothing.
 */
class CertificatePermissionCallback(private val dialog: CertificateDialog) : PermissionUtils.SimpleCallback {
    override fun onGranted() {
        dialog.saveCertificate()
    }

    override fun onDenied() {
    }
}
