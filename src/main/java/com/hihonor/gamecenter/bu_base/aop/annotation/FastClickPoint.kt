/*
 * Marks functions whose calls FastClickAspect throttles; time is the minimum gap in milliseconds.
 */
package com.hihonor.gamecenter.bu_base.aop.annotation

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class FastClickPoint(val time: Long = 800)
