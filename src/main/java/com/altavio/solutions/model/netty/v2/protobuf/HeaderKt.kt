/*
 * Lets Kotlin code fill an IMProtocol.Header inside a builder block. Dsl holds one Header.Builder,
 * and each of its five properties reads or writes the matching builder field directly, with a
 * clear method that puts that field back to its default. _create wraps a builder, the block
 * assigns properties, and _build turns the builder's current state into a Header, so the order is
 * create, assign, build.
 */
package com.altavio.solutions.model.netty.v2.protobuf

object HeaderKt {
  /**
   * Dsl keeps no state of its own, so a Dsl made over an existing builder sees that builder's
   * fields and changes them in place.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.altavio.solutions.model.netty.v2.protobuf.IMProtocol.Header.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.altavio.solutions.model.netty.v2.protobuf.IMProtocol.Header.Builder): Dsl = Dsl(builder)
    }

    /**
     * Each call builds from whatever the builder holds at that moment.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.altavio.solutions.model.netty.v2.protobuf.IMProtocol.Header = _builder.build()
    var version: kotlin.Int
      @JvmName("getVersion")
      get() = _builder.getVersion()
      @JvmName("setVersion")
      set(value) {
        _builder.setVersion(value)
      }
    fun clearVersion() {
      _builder.clearVersion()
    }

    var messageId: kotlin.String
      @JvmName("getMessageId")
      get() = _builder.getMessageId()
      @JvmName("setMessageId")
      set(value) {
        _builder.setMessageId(value)
      }
    fun clearMessageId() {
      _builder.clearMessageId()
    }

    var timestamp: kotlin.Long
      @JvmName("getTimestamp")
      get() = _builder.getTimestamp()
      @JvmName("setTimestamp")
      set(value) {
        _builder.setTimestamp(value)
      }
    fun clearTimestamp() {
      _builder.clearTimestamp()
    }

    var success: kotlin.Boolean
      @JvmName("getSuccess")
      get() = _builder.getSuccess()
      @JvmName("setSuccess")
      set(value) {
        _builder.setSuccess(value)
      }
    fun clearSuccess() {
      _builder.clearSuccess()
    }

    var status: kotlin.Int
      @JvmName("getStatus")
      get() = _builder.getStatus()
      @JvmName("setStatus")
      set(value) {
        _builder.setStatus(value)
      }
    fun clearStatus() {
      _builder.clearStatus()
    }

  }
}
