package com.talrorel.core.impl.network.model.feedback

/**
 * One feedback record: every field is nullable except images, which defaults to an empty list, and
 * timestamps stay strings.
 */
data class LDFeedbackDetail(
    val id: Long? = null,
    val feedbackType: Int? = null,
    val status: Int? = null,
    val content: String? = null,
    val images: List<String> = emptyList(),
    val reply: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
)
