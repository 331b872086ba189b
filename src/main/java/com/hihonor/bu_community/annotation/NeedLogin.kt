/*
 * Runtime function marker; NeedLoginAspect gates marked calls behind a login check.
 */
package com.hihonor.bu_community.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class NeedLogin
