package com.hihonor.gamecenter.gamesdk.sdk.proxy.interfaces

/**
 * Arguments arrive as openId, then authorizationCode. LoginOperationService depends on this order.
 */
interface AccountChangeListener {
    /**
     * 接受到授权码时的回调
     *
     * @param authorizationCode 授权码
     * @param openId
     */
    fun onAuthCodeReceived(openId: String, authorizationCode: String)

    /**
     * 发生错误时的回调
     *
     * @param code    错误码
     * @param message 错误信息
     */
    fun onError(code: Int, message: String?)
}
