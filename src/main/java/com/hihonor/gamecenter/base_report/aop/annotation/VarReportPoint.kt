/*
 * Runtime-retained function annotation carrying key names, an action id, an event id and a JSON
 * argument string.
 */
package com.hihonor.gamecenter.base_report.aop.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class VarReportPoint(

    val key: Array<String> = [],

    val actionId: Int = 0,

    val eventId: String = "",

    val argsJson: String = ""
)
