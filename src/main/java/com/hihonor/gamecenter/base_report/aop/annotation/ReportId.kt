/*
 * Marker annotation for function parameters, kept at runtime so reflection can read it.
 */
package com.hihonor.gamecenter.base_report.aop.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class ReportId
