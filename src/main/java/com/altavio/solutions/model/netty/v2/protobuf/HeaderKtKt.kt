@file:JvmName("HeaderKtKt")

package com.altavio.solutions.model.netty.v2.protobuf

/**
 * Builds a new [IMProtocol.Header] with the [HeaderKt.Dsl] block.
 */
@kotlin.jvm.JvmName("_initializeheader")
inline fun header(block: com.altavio.solutions.model.netty.v2.protobuf.HeaderKt.Dsl.() -> kotlin.Unit): com.altavio.solutions.model.netty.v2.protobuf.IMProtocol.Header =
  com.altavio.solutions.model.netty.v2.protobuf.HeaderKt.Dsl._create(com.altavio.solutions.model.netty.v2.protobuf.IMProtocol.Header.newBuilder()).apply { block() }._build()

/**
 * Returns a copy of this [IMProtocol.Header] changed by the [HeaderKt.Dsl] block.
 */
public inline fun com.altavio.solutions.model.netty.v2.protobuf.IMProtocol.Header.copy(block: com.altavio.solutions.model.netty.v2.protobuf.HeaderKt.Dsl.() -> kotlin.Unit): com.altavio.solutions.model.netty.v2.protobuf.IMProtocol.Header =
  com.altavio.solutions.model.netty.v2.protobuf.HeaderKt.Dsl._create(this.toBuilder()).apply { block() }._build()
