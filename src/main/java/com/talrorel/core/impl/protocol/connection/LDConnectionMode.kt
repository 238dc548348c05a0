/*
 * Two transport choices that a connection config selects through its mode field.
 */
package com.talrorel.core.impl.protocol.connection

enum class LDConnectionMode { WS, NETTY }
