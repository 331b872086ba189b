package com.hihonor.gamecenter.bu_base.aop.annotation

/**
 * 检测下载状态
 */

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class CheckDownloadPoint
