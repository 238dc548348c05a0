package com.talrorel.core.impl.network

import com.talrorel.core.impl.network.model.notification.LDContentNotificationPayload
import com.talrorel.core.impl.network.result.ILDApiCallResult

/**
 * 通知模块 HTTP API 抽象
 */
internal interface ILDNotificationHttpApi {
    /**
     * Both seq and notificationType are nullable, so callers may pass null for either.
     */
    suspend fun getNotifications(seq: Int?, notificationType: Int?): ILDApiCallResult<LDContentNotificationPayload>
}
