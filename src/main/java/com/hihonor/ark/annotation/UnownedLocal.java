package com.hihonor.ark.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *  A function that returned a UnownedLocal value, which value will keep valid
 *  in related stack.
 */
@Retention(RetentionPolicy.CLASS) @Target({ElementType.METHOD})
public @interface UnownedLocal {
}
