package com.hihonor.gamecenter.gamesdk.sdk.proxy.interfaces

/**
 * LoginOperationService forwards both silent and authorization login results through this
 * callback.
 */
interface LoginCallback {
    /**
     * 登录成功时的回调
     *
     * @param openid
     * @param author 授权码
     * @param loginType 登录类型
     */
    fun onLoginSuccess(openid: String, author: String, loginType:String)

    /**
     * 发生错误时的回调
     *
     * @param code    错误码
     * @param message 错误信息
     */
    fun onError(code: Int, message: String?)
}
