/*
 * Marks a field to receive a route parameter; CLASS retention keeps the mark in class files, but
 * runtime reflection cannot read it.
 */
package com.dalrarix.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 由路由参数注入的字段，name 为 extras 中的 key
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.CLASS)
public @interface Param {
    String name() default "";
}
