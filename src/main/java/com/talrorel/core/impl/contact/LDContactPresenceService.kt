/*
 * Forwards a friend list to the online manager's status sync under the default scope.
 */
package com.talrorel.core.impl.contact

import com.talrorel.core.impl.online.LDOnlineManagerImpl
import com.talrorel.core.impl.online.LDOnlineScope

/**
 * 联系人在线状态服务
 */
object LDContactPresenceService {
    /**
     * Scope is always DEFAULT; returns syncOnlineStatus's result unchanged.
     */
    suspend fun syncFriendOnline(list: List<String>) =
        LDOnlineManagerImpl.syncOnlineStatus(LDOnlineScope.DEFAULT, list)
}
