package com.talrorel.core.impl.storage

/**
 * 轻量 SharedPreferences 封装接口，给上层提供最小可用的字符串存取能力。
 */
interface ILDSharedPreferenceStore {
    /** 以指定 key 写入字符串值，值为 null 时不写入。 */
    fun putString(key: String, value: String?)

    /** 读取指定 key 的字符串值，不存在时返回空字符串。 */
    fun getString(key: String): String

    /** 删除指定 key，不存在时保持静默。 */
    fun remove(key: String)
}
