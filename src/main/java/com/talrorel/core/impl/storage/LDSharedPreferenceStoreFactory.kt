/*
 * Keeps one string store per preferences file name for the whole process.
 */
package com.talrorel.core.impl.storage

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import java.util.concurrent.ConcurrentHashMap

object LDSharedPreferenceStoreFactory {
    private val instances = ConcurrentHashMap<String, ILDSharedPreferenceStore>()

    /**
     * 获取指定文件名的 SharedPreferences 存储实例。
     */
    fun getInstance(application: Application, name: String): ILDSharedPreferenceStore {
        val gson = Gson()
        val context = application.applicationContext
        // Under a race, the getOrPut block may run more than once, but the map keeps a single
        // instance for each name.
        return instances.getOrPut(name) {
            LDSharedPreferenceStore(
                context.getSharedPreferences(name, Context.MODE_PRIVATE),
                gson,
            )
        }
    }
}
