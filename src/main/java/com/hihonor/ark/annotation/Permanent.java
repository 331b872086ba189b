package com.hihonor.ark.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A Permanent object, which will never be discarded or reallocated.
 */
@Retention(RetentionPolicy.CLASS) @Target({ElementType.TYPE_USE})
public @interface Permanent {
}
