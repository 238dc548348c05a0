/*
 * Collects optional filter and paging values, with date ranges as Int and time ranges as Long;
 * every field defaults to null, so callers set only those that apply.
 */
package com.talrorel.core.impl.network.model.feedback

data class LDFeedbackQuery(
    val beginDate: Int? = null,
    val endDate: Int? = null,
    val beginTime: Long? = null,
    val endTime: Long? = null,
    val query: String? = null,
    val id: Long? = null,
    val current: Int? = null,
    val size: Int? = null,
    val start: Int? = null,
    val feedbackType: Int? = null,
    val status: Int? = null,
    val contactName: String? = null,
    val contactPhone: String? = null,
)
