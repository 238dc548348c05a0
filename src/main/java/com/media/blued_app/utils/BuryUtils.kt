/*
 * Reports a user action to the system/doLogs endpoint in the background without waiting for the
 * result. After a token check, each call launches on a shared IO scope. The scope uses a
 * SupervisorJob, so one failed report does not cancel the others. The response is decoded with
 * AesResponseBodyConverter and then discarded, and catch swallows any error.
 */
package com.media.blued_app.utils

import com.amazonaws.regions.a_2
import com.media.blued_app.GlobalData
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

object BuryUtils {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * @param act 上报的行为
     */
    fun doLogs(act: String) {
        if (GlobalData.getToken2()?.isValid != false) return
        scope.launch {
            hashMapOf<String, Any>().let {
                it["act"] = act
                a_2.t(it, "system/doLogs").map<ResponseBody, Any> { response ->
                    a_2.g(Any::class.java, Configs.gson).run {
                        AesResponseBodyConverter<Any>(this, Any::class.java)
                            .convert(response) as Any
                    }
                }.catch { }.collect { }
            }
        }
    }
}
