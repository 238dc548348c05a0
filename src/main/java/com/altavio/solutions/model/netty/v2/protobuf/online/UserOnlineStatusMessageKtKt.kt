package com.altavio.solutions.model.netty.v2.protobuf.online

/**
 * DSL 用途：构造 UserOnlineStatusMessage 实例。
 * @param block DSL 配置块。
 * @return 构造出的 UserOnlineStatusMessage 实例。
 */
@kotlin.jvm.JvmSynthetic
inline fun Online.UserOnlineStatusMessage.copy(block: com.altavio.solutions.model.netty.v2.protobuf.online.UserOnlineStatusMessageKt.Dsl.() -> kotlin.Unit): Online.UserOnlineStatusMessage =
  com.altavio.solutions.model.netty.v2.protobuf.online.UserOnlineStatusMessageKt.Dsl._create(this.toBuilder()).apply { block() }._build()
