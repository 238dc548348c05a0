/*
 * Lets a ShareCardMessage be assembled with Kotlin property syntax. id, type, name, content,
 * avatar and shareUserId each read, write and clear the matching field of one wrapped builder. The
 * Dsl keeps no copy of the values, so reading a property right after assigning it returns the
 * builder's new value. Instances come only from _create, which shareCardMessage and copy use, and
 * those functions call _build once the caller's block returns.
 */
package com.altavio.solutions.model.netty.v2.protobuf.chat

public object ShareCardMessageKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ShareCardMessage.Builder
  ) {
    public companion object {
      /**
       * This factory is internal but published, so the public inline shareCardMessage and copy can
       * call it from the caller's code.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ShareCardMessage.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.altavio.solutions.model.netty.v2.protobuf.chat.Chat.ShareCardMessage = _builder.build()

    public var id: kotlin.Long
      @JvmName("getId")
      get() = _builder.getId()
      @JvmName("setId")
      set(value) {
        _builder.setId(value)
      }
    public fun clearId() {
      // Resets id on the builder, so the next read of id returns the field's default instead of
      // the last number assigned.
      _builder.clearId()
    }

    /**
     * <pre>
     *卡片类型
     * </pre>
     */
    public var type: kotlin.Int
      @JvmName("getType")
      get() = _builder.getType()
      @JvmName("setType")
      set(value) {
        // type is a plain Int, so this setter passes any number through to the builder without
        // checking it against a set of card kinds.
        _builder.setType(value)
      }
    /**
     * <pre>
     *卡片类型
     * </pre>
     */
    public fun clearType() {
      _builder.clearType()
    }

    /**
     * <pre>
     *标题
     * </pre>
     */
    public var name: kotlin.String
      @JvmName("getName")
      get() = _builder.getName()
      @JvmName("setName")
      set(value) {
        _builder.setName(value)
      }
    /**
     * <pre>
     *标题
     * </pre>
     */
    public fun clearName() {
      _builder.clearName()
    }

    /**
     * <pre>
     *内容
     * </pre>
     */
    public var content: kotlin.String
      @JvmName("getContent")
      get() = _builder.getContent()
      @JvmName("setContent")
      set(value) {
        _builder.setContent(value)
      }
    /**
     * <pre>
     *内容
     * </pre>
     */
    public fun clearContent() {
      _builder.clearContent()
    }

    /**
     * <pre>
     *头像
     * </pre>
     */
    public var avatar: kotlin.String
      @JvmName("getAvatar")
      get() = _builder.getAvatar()
      @JvmName("setAvatar")
      set(value) {
        _builder.setAvatar(value)
      }
    /**
     * <pre>
     *头像
     * </pre>
     */
    public fun clearAvatar() {
      _builder.clearAvatar()
    }

    /**
     * <pre>
     *转发人
     * </pre>
     */
    public var shareUserId: kotlin.Long
      @JvmName("getShareUserId")
      get() = _builder.getShareUserId()
      @JvmName("setShareUserId")
      set(value) {
        // shareUserId is a Long, while userId in ReadState is a String. A value from one cannot be
        // assigned to the other without conversion.
        _builder.setShareUserId(value)
      }
    /**
     * <pre>
     *转发人
     * </pre>
     */
    public fun clearShareUserId() {
      _builder.clearShareUserId()
    }
  }
}
