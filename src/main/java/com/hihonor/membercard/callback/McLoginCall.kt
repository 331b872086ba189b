package com.hihonor.membercard.callback

/**
 * 登录回调，由接入方实现
 */
interface McLoginCall {
    /**
     * 拉起登录
     */
    fun pullUpLogin()

    /**
     * 刷新令牌；默认不刷新
     */
    fun refreshToken(): Boolean = false
}
