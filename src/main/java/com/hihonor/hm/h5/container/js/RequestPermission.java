/*
 * Lists the Android permissions a js method needs before it is called. Runtime retention allows
 * reflective lookup.
 */
package com.hihonor.hm.h5.container.js;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * js 方法调用前需申请的权限
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RequestPermission {
    String[] value();
}
