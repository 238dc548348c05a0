/*
 * Lists the four HTTP verbs a transport request may use; request models default to POST.
 */
package com.talrorel.core.impl.network.model.transport

enum class LDHttpMethod {
    GET,
    POST,
    PUT,
    DELETE
}
