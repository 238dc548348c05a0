package com.drarelia.analyticssdk.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注 Activity 的页面 key 与名称，例如 {@code @PageRoute(key = "/home", name = "首页")}。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PageRoute {

    String key() default "";

    String name() default "";
}
