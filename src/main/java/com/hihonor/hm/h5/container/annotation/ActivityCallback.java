/*
 * Marks a js method that receives Activity results for the listed request codes. Runtime retention
 * lets the marks be read by reflection.
 */
package com.hihonor.hm.h5.container.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 接收这些 requestCode 的 Activity 结果的 js 方法
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ActivityCallback {
    int[] requestCode() default {};
}
