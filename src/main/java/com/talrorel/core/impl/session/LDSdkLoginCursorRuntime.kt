/*
 * Holds the current login cursor snapshot in an atomic reference, so threads can read or replace
 * it without locking.
 */
package com.talrorel.core.impl.session

import com.talrorel.core.impl.storage.message.models.LDSdkLoginCursorSnapshot
import java.util.concurrent.atomic.AtomicReference

/**
 * 登录游标当前快照。
 */
object LDSdkLoginCursorRuntime {

    val cursor = AtomicReference(LDSdkLoginCursorSnapshot())
}
