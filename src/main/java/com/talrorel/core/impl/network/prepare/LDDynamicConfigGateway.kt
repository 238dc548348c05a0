/*
 * Describes one gateway entry read by Gson. The https, tcp and ws fields also accept the alternate
 * JSON keys listed, and keys left out keep the Kotlin defaults, such as priority Int.MAX_VALUE.
 */
package com.talrorel.core.impl.network.prepare

import com.google.gson.annotations.SerializedName

data class LDDynamicConfigGateway(
    val id: String = "",
    val region: String = "",
    @SerializedName(value = "https", alternate = ["baseUrl", "apiUrl", "api"])
    val https: String = "",
    @SerializedName(value = "tcp", alternate = ["tcpAddress"])
    val tcp: String = "",
    @SerializedName(value = "ws", alternate = ["wsUrl", "webSocketUrl", "websocketUrl"])
    val ws: String = "",
    val priority: Int = Int.MAX_VALUE,
    val weight: Int = 0
)
