package com.hihonor.gamecenter.base_report.aop.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * ReportPageEntity 该注解标注在方法参数上
 */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class ReportPageEntity
