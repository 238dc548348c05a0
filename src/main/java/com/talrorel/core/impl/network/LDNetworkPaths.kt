/*
 * Groups one empty nested object per module name, and none of them declares any path.
 */
package com.talrorel.core.impl.network

/**
 * 按业务模块分组的网络路径定义
 */
object LDNetworkPaths {
    object Chat
    object Friend
    object Notification
    object Online
    object Person
    object Settings
    object Share
    object Sync
    object System
    object Upload
    object User
}
