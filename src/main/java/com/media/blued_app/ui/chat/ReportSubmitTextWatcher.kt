package com.media.blued_app.ui.chat

import android.text.Editable
import android.text.TextWatcher
import net.bqmwdlcu.kkmhukqm.R

/** Keeps the report screen's character count and submit button in step with the text. */
class ReportSubmitTextWatcher(private val activity: ReportSubmitActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        val length = s?.length ?: 0
        activity.binding.tvContentCount.text = activity.getString(R.string.report_content_count_format, length)

        activity.refreshSubmitButton()
    }
}
