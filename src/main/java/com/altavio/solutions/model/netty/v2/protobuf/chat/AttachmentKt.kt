/*
 * Maps each Chat.Attachment field onto a Dsl property whose getter, setter and clear call the
 * wrapped builder directly; nothing is cached, so reading a property inside the block sees the
 * latest write, and _build turns the builder's current state into an immutable message.
 */
package com.altavio.solutions.model.netty.v2.protobuf.chat

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object AttachmentKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: Chat.Attachment.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Chat.Attachment.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds from the current builder state; the inline attachment and copy functions call it
     * after the block returns.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Chat.Attachment = _builder.build()

    public var url: kotlin.String
      @JvmName("getUrl")
      get() = _builder.getUrl()
      @JvmName("setUrl")
      set(value) {
        _builder.setUrl(value)
      }
    public fun clearUrl() {
      _builder.clearUrl()
    }

    /**
     * length and size are separate 64-bit fields, so assigning one leaves the other at its
     * previous value, or at zero if it was never set.
     */
    public var length: kotlin.Long
      @JvmName("getLength")
      get() = _builder.getLength()
      @JvmName("setLength")
      set(value) {
        _builder.setLength(value)
      }
    public fun clearLength() {
      _builder.clearLength()
    }

    /**
     * <pre>
     *文件大小
     * </pre>
     */
    public var size: kotlin.Long
      @JvmName("getSize")
      get() = _builder.getSize()
      @JvmName("setSize")
      set(value) {
        _builder.setSize(value)
      }
    /**
     * <pre>
     *文件大小
     * </pre>
     */
    public fun clearSize() {
      _builder.clearSize()
    }

    /**
     * <pre>
     *图片宽度
     * </pre>
     */
    public var width: kotlin.Int
      /**
       * Width and height are 32-bit Ints while size is a Long, so large byte counts fit but
       * dimensions beyond Int.MAX_VALUE cannot be stored.
       */
      @JvmName("getWidth")
      get() = _builder.getWidth()
      @JvmName("setWidth")
      set(value) {
        _builder.setWidth(value)
      }
    /**
     * <pre>
     *图片宽度
     * </pre>
     */
    public fun clearWidth() {
      // Clearing restores zero, which is the same value the getter returns before any set.
      _builder.clearWidth()
    }

    /**
     * <pre>
     *图片高度
     * </pre>
     */
    public var height: kotlin.Int
      @JvmName("getHeight")
      get() = _builder.getHeight()
      @JvmName("setHeight")
      set(value) {
        _builder.setHeight(value)
      }
    /**
     * <pre>
     *图片高度
     * </pre>
     */
    public fun clearHeight() {
      _builder.clearHeight()
    }

    /**
     * <pre>
     *缩略图地址
     * </pre>
     */
    public var thumbUrl: kotlin.String
      @JvmName("getThumbUrl")
      get() = _builder.getThumbUrl()
      @JvmName("setThumbUrl")
      set(value) {
        _builder.setThumbUrl(value)
      }
    /**
     * <pre>
     *缩略图地址
     * </pre>
     */
    public fun clearThumbUrl() {
      _builder.clearThumbUrl()
    }

    /**
     * type is a free-form string, so the builder accepts any value, including the empty string it
     * holds after clearType.
     */
    public var type: kotlin.String
      @JvmName("getType")
      get() = _builder.getType()
      @JvmName("setType")
      set(value) {
        _builder.setType(value)
      }
    public fun clearType() {
      _builder.clearType()
    }
  }
}
