package com.hihonor.gamecenter.com_utils.provider

import com.dalrarix.router.interfaces.IService

interface IProcessProvider : IService {
    /**
     * 是否允许拦截 NPS 请求
     *
     * @return true 表示允许拦截，false 表示不拦截
     */
    fun checkAllowInterceptNpsRequest(): Boolean
    
    companion object {
        /**
         * Route path the implementation is registered under; ProcessProviderHolder looks the
         * service up by this string.
         */
        const val COM_UTILS_PROVIDER_IMPL = "/comUtils/IProcessProvider"
    }
    
    /**
     * 服务初始化方法
     */
    override fun init()
}
