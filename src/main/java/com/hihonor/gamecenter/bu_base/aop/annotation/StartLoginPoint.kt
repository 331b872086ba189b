package com.hihonor.gamecenter.bu_base.aop.annotation

/**
 * 检测是否登录
 */

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class StartLoginPoint
