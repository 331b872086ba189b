/*
 * Declares the account and network state that a router-provided implementation must expose:
 * imitation switches, agreement and login flags, device model, country code and user id. It also
 * covers token refresh, exchange and lookup, and reporting that the account service is
 * unavailable. The refresh and exchange methods are suspend functions, so callers must run them in
 * a coroutine, while getAccountToken returns synchronously.
 */
package com.hihonor.gamecenter.base_net.provider

import com.dalrarix.router.interfaces.IService

/**
 *用户登录账号相关接口提供
 */
interface INetProvider : IService {

    override fun init()

    /**
     * 是否开启仿冒
     */
    fun isOpenImitateBySafe(): Boolean
    fun isOpenImitateByNoSafe(): Boolean

    /**
     * 是否用户已经同意
     */
    fun isUserAgreed(): Boolean
    /**
     * 是否用户已经点击同意AMS
     */
    fun getUserClickAgreeAms(): Boolean
    /**
     * 是否登录
     */
    fun isLogin():Boolean
    /**
     * 仿冒模式
     */
    fun getImitateDeviceModel(): String

    /**
     * 国家码
     */
    fun getCountryCode(): String

    /**
     * 获取用户id
     */
    fun getUserId(): String

    /**
     * 刷新AccessToken
     */
    suspend fun refreshAccessToken(): String

    /**
     * 刷新AccountAT
     */
    suspend fun refreshAccountAT(): String

    /**
     * 获取token
     */
    suspend fun getTokenByAuthCode(isTokenIntercept: Boolean = false): String

    /**
     * 获取Account AT
     */
    fun getAccountToken(): String

    /**
     * Account 服务不可用
     */
    fun accountServNoAvail()

    /**
     * 是否为基础模式
     */
    fun isBasicMode(): Boolean

}
