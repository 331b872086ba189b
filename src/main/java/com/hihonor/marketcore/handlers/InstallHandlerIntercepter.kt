package com.hihonor.marketcore.handlers

import com.hihonor.marketcore.core.DlInstEvent

/**
 * 安装拦截器
 */
interface InstallHandlerIntercepter {

    /**
     * 返回true则拦截安装或者重新安装
     */
    fun intercept(dlInstEvent: DlInstEvent): Boolean

    /**
     * 拦截的错误描述，用于上报
     */
    fun getReason(): String = ""
}
