/*
 * Runtime-kept parameter annotation whose key defaults to an empty string when none is given.
 */
package com.hihonor.gamecenter.base_report.aop.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class ReportParam(
    val key:String =""
)
