package com.hihonor.ark.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A Unowned reference, which will keep valid until related object released
 */
@Retention(RetentionPolicy.CLASS) @Target({ElementType.TYPE_USE})
public @interface Unowned {
}
