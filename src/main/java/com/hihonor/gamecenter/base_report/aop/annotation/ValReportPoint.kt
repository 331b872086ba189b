package com.hihonor.gamecenter.base_report.aop.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/***
 * 方法返回打点事件注解
 * */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ValReportPoint(val constantJson: String = "", val eventId: String = "")
