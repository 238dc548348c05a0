/*
 * Keeps the submit button in step with the code field. The text is read from the activity's
 * binding rather than from s.
 */
package com.media.blued_app.ui.mine

import android.text.Editable
import android.text.TextWatcher

class BindParentTextWatcher(private val activity: BindParentActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        // Input of only spaces trims to empty, so the button stays disabled.
        val invatecode:String = activity.binding.etBind.text.toString().trim()
        activity.binding.submit.isEnabled = invatecode.isNotEmpty()
    }
}
