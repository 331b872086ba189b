/*
 * Marks a function parameter; retained so it is visible at runtime.
 */
package com.hihonor.gamecenter.bu_base.aop.annotation

@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class VerCodeParam
