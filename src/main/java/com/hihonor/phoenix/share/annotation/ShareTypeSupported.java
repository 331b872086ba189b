/*
 * Read at run time from a class, naming which ShareType values that class accepts; several may be
 * listed.
 */
package com.hihonor.phoenix.share.annotation;

import com.hihonor.phoenix.share.model.ShareType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 分享场景支持的分享实体类型
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ShareTypeSupported {
    ShareType[] value();
}
