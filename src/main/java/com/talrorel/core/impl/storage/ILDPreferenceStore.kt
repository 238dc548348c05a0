package com.talrorel.core.impl.storage

/**
 * 对外统一的本地键值存储接口，屏蔽底层 DataStore / Preferences 的具体实现细节。
 */
interface ILDPreferenceStore {
    /** 写入一个键值对到本地存储。 */
    suspend fun saveObject(key: String, value: Any?)
    /** 读取一个键的当前值，不存在时返回默认值，并按提供的 Java 类型回传。 */
    suspend fun getObject(key: String, defaultValue: Any?, classOfT: Class<*>): Any?
    /** 清除本地会话记录。 */
    suspend fun clearLocalSession()
}
