/*
 * Builds Online.UserOnlineStatusMessage values through a Kotlin DSL. The top-level function makes
 * a new builder, wraps it in Dsl with _create, runs the caller's block on it and finishes with
 * _build. Dsl holds nothing but that builder, so every property getter, setter and clear call
 * reads or writes the builder directly. The repeated platforms field appears as a DslList over the
 * builder's list, and changes to it go through extension functions declared inside Dsl that
 * forward to the builder.
 */
package com.altavio.solutions.model.netty.v2.protobuf.online

/**
 * A JVM name starting with a hyphen is not a valid Java identifier, so this function can only be
 * called from Kotlin.
 */
@kotlin.jvm.JvmName("-initializeuserOnlineStatusMessage")
inline fun userOnlineStatusMessage(block: UserOnlineStatusMessageKt.Dsl.() -> Unit): Online.UserOnlineStatusMessage =
  UserOnlineStatusMessageKt.Dsl._create(Online.UserOnlineStatusMessage.newBuilder()).apply { block() }._build()

object UserOnlineStatusMessageKt {
  // ProtoDslMarker is a DSL marker, so nested DSL blocks cannot call this receiver's members
  // implicitly; the private constructor leaves _create as the only way to get an instance.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: Online.UserOnlineStatusMessage.Builder
  ) {
    companion object {
      /**
       * PublishedApi lets the public inline functions call this internal factory once they are
       * inlined into caller code; JvmSynthetic hides it from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Online.UserOnlineStatusMessage.Builder): Dsl = Dsl(builder)
    }

    /**
     * Each call builds a new immutable message from the builder's current state, so later edits do
     * not change a message that was already returned.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Online.UserOnlineStatusMessage = _builder.build()

    /**
     * <pre>
     * 用户ID
     * </pre>
     */
    var userId: kotlin.Long
      @JvmName("getUserId")
      get() = _builder.getUserId()
      @JvmName("setUserId")
      set(value) {
        _builder.setUserId(value)
      }
    /**
     * <pre>
     * 用户ID
     * </pre>
     */
    fun clearUserId() {
      // Clearing resets the field to its default, so a later read of userId returns that default
      // instead of the last value set.
      _builder.clearUserId()
    }

    /**
     * <pre>
     * 用户姓名
     * </pre>
     */
    var userName: kotlin.String
      @JvmName("getUserName")
      get() = _builder.getUserName()
      @JvmName("setUserName")
      set(value) {
        _builder.setUserName(value)
      }
    /**
     * <pre>
     * 用户姓名
     * </pre>
     */
    fun clearUserName() {
      _builder.clearUserName()
    }

    /**
     * <pre>
     * 是否在线
     * </pre>
     */
    var online: kotlin.Boolean
      @JvmName("getOnline")
      get() = _builder.getOnline()
      @JvmName("setOnline")
      set(value) {
        _builder.setOnline(value)
      }
    /**
     * <pre>
     * 是否在线
     * </pre>
     */
    fun clearOnline() {
      _builder.clearOnline()
    }

    /**
     * <pre>
     * 是否可见
     * </pre>
     */
    var visible: kotlin.Boolean
      @JvmName("getVisible")
      get() = _builder.getVisible()
      @JvmName("setVisible")
      set(value) {
        _builder.setVisible(value)
      }
    /**
     * <pre>
     * 是否可见
     * </pre>
     */
    fun clearVisible() {
      _builder.clearVisible()
    }

    /**
     * <pre>
     * 最后可见时间
     * </pre>
     */
    var lastSeenAt: kotlin.Long
      @JvmName("getLastSeenAt")
      get() = _builder.getLastSeenAt()
      @JvmName("setLastSeenAt")
      set(value) {
        _builder.setLastSeenAt(value)
      }
    /**
     * <pre>
     * 最后可见时间
     * </pre>
     */
    fun clearLastSeenAt() {
      _builder.clearLastSeenAt()
    }

    /**
     * <pre>
     * 最后活跃时间
     * </pre>
     */
    var lastActiveAt: kotlin.Long
      @JvmName("getLastActiveAt")
      get() = _builder.getLastActiveAt()
      @JvmName("setLastActiveAt")
      set(value) {
        _builder.setLastActiveAt(value)
      }
    /**
     * <pre>
     * 最后活跃时间
     * </pre>
     */
    fun clearLastActiveAt() {
      _builder.clearLastActiveAt()
    }

    /**
     * <pre>
     * 当前场景类型
     * </pre>
     */
    var sceneType: kotlin.String
      @JvmName("getSceneType")
      get() = _builder.getSceneType()
      @JvmName("setSceneType")
      set(value) {
        _builder.setSceneType(value)
      }
    /**
     * <pre>
     * 当前场景类型
     * </pre>
     */
    fun clearSceneType() {
      _builder.clearSceneType()
    }

    /**
     * <pre>
     * 当前场景ID
     * </pre>
     */
    var sceneId: kotlin.Long
      @JvmName("getSceneId")
      get() = _builder.getSceneId()
      @JvmName("setSceneId")
      set(value) {
        _builder.setSceneId(value)
      }
    /**
     * <pre>
     * 当前场景ID
     * </pre>
     */
    fun clearSceneId() {
      _builder.clearSceneId()
    }

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class PlatformsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * <pre>
     * 当前连接平台
     * </pre>
     */
     val platforms: com.google.protobuf.kotlin.DslList<kotlin.String, PlatformsProxy>
      /**
       * Each read wraps the builder's current list in a new DslList, which is read-only here;
       * changes go through the extension functions below.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getPlatformsList()
      )
    /**
     * <pre>
     * 当前连接平台
     * </pre>
     *
     * @param value 需要新增的平台。
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addPlatforms")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, PlatformsProxy>.add(value: kotlin.String) {
      /**
       * The list receiver only selects this overload; the value is appended to this Dsl's builder.
       */
      _builder.addPlatforms(value)
    }
    /**
     * <pre>
     * 当前连接平台
     * </pre>
     *
     * @param value 需要追加到列表中的平台。
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignPlatforms")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, PlatformsProxy>.plusAssign(value: kotlin.String) {
      // Delegates to add, so platforms += "a" followed by platforms += listOf("b", "c") leaves the
      // list as a, b, c.
      add(value)
    }
    /**
     * <pre>
     * 当前连接平台
     * </pre>
     *
     * @param values 需要批量新增的平台。
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllPlatforms")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, PlatformsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      // Appends the values in the iterable's order, after any existing entries.
      _builder.addAllPlatforms(values)
    }
    /**
     * <pre>
     * 当前连接平台
     * </pre>
     *
     * @param values 需要批量追加到列表中的平台。
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllPlatforms")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, PlatformsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * <pre>
     * 当前连接平台
     * </pre>
     *
     * @param index 需要更新的列表下标。
     * @param value 新的平台标识。
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setPlatforms")
    operator fun com.google.protobuf.kotlin.DslList<kotlin.String, PlatformsProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // Replaces the entry at index; that index must already exist, because this call does not
      // grow the list.
      _builder.setPlatforms(index, value)
    }
    /**
     * <pre>
     * 当前连接平台
     * </pre>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearPlatforms")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, PlatformsProxy>.clear() {
      // Removes every platform entry and leaves the list empty.
      _builder.clearPlatforms()
    }

  }
}
