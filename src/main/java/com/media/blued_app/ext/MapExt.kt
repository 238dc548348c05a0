@file:JvmName("MapExtKt")

package com.media.blued_app.ext

import com.media.common.base.Configs
import java.net.URLDecoder

/**
 * The request parameters a filter string stands for. The string is a JSON object
 * ({"sort":"new"}, as toJson2 writes it) or a query string (sort=new&page=1). A null or blank
 * string gives an empty map; a query pair without '=' maps its name to an empty string.
 */
fun String?.parseMap(): HashMap<String, Any?> {
    val text = this?.trim()
    if (text.isNullOrEmpty()) return HashMap()
    if (text.startsWith("{")) return Configs.getGson().fromJson(text, HashMap<String, Any?>().javaClass)
    val map = HashMap<String, Any?>()
    for (pair in text.split('&')) {
        if (pair.isBlank()) continue
        val name = pair.substringBefore('=')
        val value = pair.substringAfter('=', "")
        map[URLDecoder.decode(name, "UTF-8")] = URLDecoder.decode(value, "UTF-8")
    }
    return map
}

/** The same, called with the string as its argument. */
@JvmName("parseMapOf")
fun parseMap(text: String?): HashMap<String, Any?> = text.parseMap()

/** The map as a JSON object, the form parseMap reads back. */
fun Map<*, *>.toJson2(): String = Configs.getGson().toJson(this)

/** The same, called with the map as its argument. */
@JvmName("toJson2Of")
fun toJson2(map: Map<*, *>): String = map.toJson2()
