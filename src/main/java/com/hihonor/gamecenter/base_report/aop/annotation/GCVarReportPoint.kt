/*
 * Runtime-kept function annotation carrying an event id, action id, argument JSON and key list,
 * each defaulting to empty or zero.
 */
package com.hihonor.gamecenter.base_report.aop.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class GCVarReportPoint(
    val eventId: String = "",
    val actionId: Int = 0,
    val argsJson: String = "",
    val key: Array<String> = []
)
