package com.talrorel.core.impl.contact

import com.talrorel.core.common.contact.LDContactListener

internal class UserProfileDispatch(
    private val userId: String,
    private val eventType: Int
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        return when (eventType) {
            0 -> LDUserProfileManagerImpl.UserProfileSyncRequest(userId, value as String)
            else -> (value as LDContactListener).onCurrentUserProfileChanged(userId)
        }
    }
}
