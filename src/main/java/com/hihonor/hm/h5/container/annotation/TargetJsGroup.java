/*
 * Names the permission groups a js method, or a whole class, is opened to. Runtime retention
 * allows reflective lookup.
 */
package com.hihonor.hm.h5.container.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * js 方法（或类）开放给的权限分组
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface TargetJsGroup {
    String[] value();
}
