/*
 * Converts a history-notifications response into the domain model by rebuilding each notification
 * field by field and copying the count and batch values.
 */
package com.talrorel.core.impl.network.mapper

import com.talrorel.core.impl.network.model.notification.LDHistoryNotifications
import com.talrorel.core.impl.network.model.notification.LDNotificationMessage
import com.talrorel.core.impl.network.model.response.LDHistoryNotificationsResponseModel

internal object LDNotificationNetworkMapper {

    /**
     * A null notification list becomes an empty one; every other field is copied as is.
     */
    fun map(dto: LDHistoryNotificationsResponseModel): LDHistoryNotifications {
        // LDNotificationMessage is built with positional arguments, so this order must match its
        // constructor. If either class reorders its fields, values of the same type would be
        // swapped with no error.
        return LDHistoryNotifications(
            notifications = dto.notifications.orEmpty().map { n ->
                LDNotificationMessage(n.notificationType, n.seq, n.requestId, n.userId, n.userName, n.operatorId, n.operatorName, n.sceneCode, n.sharerId, n.sharerName, n.parentRequestId, n.status, n.createdAt, n.updatedAt)
            },
            totalCount = dto.totalCount,
            batchIndex = dto.batchIndex,
            batchTotal = dto.batchTotal
        )
    }
}
