/*
 * Wraps a Common.User.Builder in a Kotlin builder scope, so a user message can be filled in by
 * assigning properties instead of chaining setter calls. Each property reads and writes straight
 * through to the one wrapped builder, so the scope holds no state of its own. The private
 * constructor means an instance comes only from _create. _build is called after the block has run
 * and turns the builder into an immutable Common.User.
 */
package com.altavio.solutions.model.netty.v2.protobuf.common

import com.google.protobuf.kotlin.ProtoDslMarker

public object UserKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: Common.User.Builder
  ) {
    public companion object {
      /**
       * This is internal but published, so the public inline user and copy functions, whose bodies
       * are copied into callers, can still call it; JvmSynthetic hides it from Java.
       */
      @JvmSynthetic
      @PublishedApi
      internal fun _create(builder: Common.User.Builder): Dsl = Dsl(builder)
    }

    @JvmSynthetic
    @PublishedApi
    internal fun _build(): Common.User = _builder.build()

    /**
     * An unset string field reads as the protobuf default, the empty string, never null; the
     * Kotlin type is non-null, so null cannot be assigned here.
     */
    public var userCode: kotlin.String
      @JvmName("getUserCode")
      get() = _builder.getUserCode()
      @JvmName("setUserCode")
      set(value) {
        _builder.setUserCode(value)
      }
    /**
     * Clearing resets the field to its default, so userCode then reads as empty rather than
     * keeping the old value.
     */
    public fun clearUserCode() {
      _builder.clearUserCode()
    }

    public var phone: kotlin.String
      @JvmName("getPhone")
      get() = _builder.getPhone()
      @JvmName("setPhone")
      set(value) {
        _builder.setPhone(value)
      }
    public fun clearPhone() {
      _builder.clearPhone()
    }

    public var username: kotlin.String
      @JvmName("getUsername")
      get() = _builder.getUsername()
      @JvmName("setUsername")
      set(value) {
        _builder.setUsername(value)
      }
    public fun clearUsername() {
      _builder.clearUsername()
    }

    public var avatar: kotlin.String
      @JvmName("getAvatar")
      get() = _builder.getAvatar()
      @JvmName("setAvatar")
      set(value) {
        _builder.setAvatar(value)
      }
    public fun clearAvatar() {
      _builder.clearAvatar()
    }

    public var imToken: kotlin.String
      @JvmName("getImToken")
      get() = _builder.getImToken()
      @JvmName("setImToken")
      set(value) {
        _builder.setImToken(value)
      }
    public fun clearImToken() {
      _builder.clearImToken()
    }

    /**
     * Unset long fields here read as 0, so an explicit 0 cannot be told apart from a field that
     * was never set.
     */
    public var createdAt: kotlin.Long
      @JvmName("getCreatedAt")
      get() = _builder.getCreatedAt()
      @JvmName("setCreatedAt")
      set(value) {
        _builder.setCreatedAt(value)
      }
    public fun clearCreatedAt() {
      _builder.clearCreatedAt()
    }

    public var userId: kotlin.String
      @JvmName("getUserId")
      get() = _builder.getUserId()
      @JvmName("setUserId")
      set(value) {
        _builder.setUserId(value)
      }
    public fun clearUserId() {
      _builder.clearUserId()
    }

    public var signature: kotlin.String
      @JvmName("getSignature")
      get() = _builder.getSignature()
      @JvmName("setSignature")
      set(value) {
        _builder.setSignature(value)
      }
    public fun clearSignature() {
      _builder.clearSignature()
    }

    public var birthday: kotlin.Long
      @JvmName("getBirthday")
      get() = _builder.getBirthday()
      @JvmName("setBirthday")
      set(value) {
        _builder.setBirthday(value)
      }
    public fun clearBirthday() {
      _builder.clearBirthday()
    }

    public var enable: kotlin.Long
      @JvmName("getEnable")
      get() = _builder.getEnable()
      @JvmName("setEnable")
      set(value) {
        _builder.setEnable(value)
      }
    public fun clearEnable() {
      _builder.clearEnable()
    }
  }
}
