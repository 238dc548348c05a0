package com.talrorel.core.impl.contact

import com.talrorel.core.common.contact.LDContactListener
import com.talrorel.core.impl.network.model.friend.LDFriendStatus
import com.talrorel.core.impl.storage.message.models.LDFriendRelationRow

internal class ContactListenerDispatch(
    private val payload: Any,
    private val eventType: Int
) : (Any) -> Any {
    override fun invoke(value: Any): Any {
        return when (eventType) {
            0 -> (value as LDContactListener).onFriendOnlineIdsChanged(payload as Set<String>)
            else -> {
                val row = (value as LDFriendRelationRow)
                !row.isDeleted && !row.isBlocked && LDFriendStatus.from(row.status) == LDFriendStatus.Normal
            }
        }
    }
}
