package com.talrorel.core.common.sdk

/**
 * SDK 初始化前可调用的方法标记注解。
 */
@MustBeDocumented
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER)
@Retention(AnnotationRetention.BINARY)
annotation class LDPreInitializationCallable
