/*
 * Produces Chat.Attachment messages: attachment fills an empty builder from the block, and copy
 * starts from this message's values, so any field the block leaves alone keeps its value.
 */
@file:JvmName("AttachmentKtKt")

package com.altavio.solutions.model.netty.v2.protobuf.chat

@JvmName("_initializeattachment")
public inline fun attachment(block: AttachmentKt.Dsl.() -> Unit): Chat.Attachment {
  val dsl = AttachmentKt.Dsl._create(Chat.Attachment.newBuilder())
  dsl.block()
  return dsl._build()
}

public inline fun Chat.Attachment.copy(block: AttachmentKt.Dsl.() -> Unit): Chat.Attachment =
  AttachmentKt.Dsl._create(this.toBuilder()).apply { block() }._build()
