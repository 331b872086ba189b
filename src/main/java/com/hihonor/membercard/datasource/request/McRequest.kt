package com.hihonor.membercard.datasource.request

/**
 * 会员接口的请求体
 */
object McRequest {

    /**
     * 商城登录
     */
    data class MallLogin(
        val accessToken: String,
        val lang: String,
        val country: String,
        val uid: String
    )

    /**
     * 登录状态查询，type：2商城，21服务
     */
    data class LoginStatus(
        val euid: String,
        val type: String,
        val lang: String,
        val country: String
    )
}
