/*
 * Routes each request to a RequestHandler chosen by its message type and returns that handler's
 * response. findHandler builds a new handler instance on every call. Several known message types,
 * such as client_start_download or client_put_sp, map to null just as unknown types do. intercept
 * never calls chain.proceed, so any interceptor placed after this one would not be reached.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.interceptor

import com.hihonor.gamecenter.gamesdk.common.framework.Interceptor2
import com.hihonor.gamecenter.gamesdk.common.framework.Response2
import com.hihonor.gamecenter.gamesdk.common.framework.data.ApiException
import com.hihonor.gamecenter.gamesdk.sdk.proxy.account.AccountLoginHandler
import com.hihonor.gamecenter.gamesdk.sdk.proxy.account.HonorAccountLoginHandler
import com.hihonor.gamecenter.gamesdk.sdk.proxy.handler.GameOverHandler
import com.hihonor.gamecenter.gamesdk.sdk.proxy.handler.IntentStartActivityHandler
import com.hihonor.gamecenter.gamesdk.sdk.proxy.handler.RequestHandler
import com.hihonor.gamecenter.gamesdk.sdk.proxy.handler.SdkVersionHandler
import com.hihonor.gamecenter.gamesdk.sdk.proxy.handler.ToastHandler
import com.hihonor.gamecenter.gamesdk.sdk.proxy.runonvisible.RunOnVisibleHandler
import com.hihonor.gamecenter.gamesdk.sdk.proxy.startactivity.StartActivityHandler

/**
 * 根据消息类型分发到具体的Handler处理
 */
class HandlerDispatchInterceptor : Interceptor2 {
    /**
     * Both failure cases use SERVICE_ERROR_SERVICE_DISABLED but differ in their message and in
     * whether the request is echoed back.
     */
    override fun intercept(chain: Interceptor2.Chain): Response2 {
        // When no handler matches, or handle yields null, the elvis builds a "Not handler" error
        // that still carries the request. A client_get_sp message, for example, gets this error
        // because its mapping is null.
        return chain.request?.let { request ->
            findHandler(request.message.messageType)?.handle(request)
                ?: Response2(
                    request,
                    ApiException.generateApiException(
                        ApiException.SERVICE_ERROR_SERVICE_DISABLED,
                        "Not handler"
                    )
                )
        } ?: Response2(
            null,
            ApiException.generateApiException(
                ApiException.SERVICE_ERROR_SERVICE_DISABLED,
                "Request is null"
            )
        )
    }

    /**
     * 根据消息类型，查找对应的Handler处理
     */
    private fun findHandler(messageType: String): RequestHandler? = when (messageType) {
        //启动下载
        "client_start_download" -> null
        //应用市场详情跳转
        "client_app_market_detail_jump" -> null
        //通过Intent启动Activity
        "client_intent_start_activity" -> IntentStartActivityHandler()
        //启动弹窗Activity
        "client_start_dialog_activity" -> StartActivityHandler()
        //游戏进程退出
        "client_kill_process" -> GameOverHandler()
        //保存退出弹窗数据
        "client_save_exit_dialog_data" -> null
        //保存SharedPreferences文件
        "client_put_sp" -> null
        //读取SharedPreferences文件
        "client_get_sp" -> null
        //显示一个Toast
        "client_show_toast" -> ToastHandler()
        //获取追踪信息
        "client_get_tracking_info" -> null
        //安装应用
        "client_install_package_normal" -> null
        //获取SDK版本号
        "client_get_version" -> SdkVersionHandler()
        //登录荣耀账号
        "client_login_honor_account" -> HonorAccountLoginHandler()
        //打开荣耀账号
        "client_open_honor_account" -> AccountLoginHandler()
        //页面可见时执行
        "client_run_on_visible" -> RunOnVisibleHandler()

        else -> null
    }
}
