/* Stand-in for the app market annotation library's database version marker
 * (com.hihonor.appmarket.apt.lib_annotation.tools), which no registry serves: the annotation with
 * the two values the database classes set; nothing reads it at run time. */
package com.hihonor.appmarket.apt.lib_annotation.tools;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface DatabaseVersionControl {
    String modulePath();

    int version();
}
