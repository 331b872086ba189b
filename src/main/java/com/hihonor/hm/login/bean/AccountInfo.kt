/*
 * Carries the details of a signed-in account as a plain mutable holder: each string field starts
 * as null and is filled in by whoever builds the object, while isRealName starts false, loginType
 * 0 and siteId 1. No field is checked against or derived from another, so any mix of set and unset
 * values can exist.
 */
package com.hihonor.hm.login.bean

/**
 * 荣耀账号信息对象
 */
class AccountInfo {
    /**
     * 登录授权码
     */
    var authorizationCode: String? = null

    /**
     * 设备ID
     */
    var deviceId: String? = null

    /**
     * 设备类型
     */
    var deviceType: String? = null

    /**
     * 帐号id
     */
    var userId: String? = null

    /**
     * 帐号名称
     */
    var loginUserName: String? = null

    /**
     * 帐号名称
     */
    var accountName: String? = null

    /**
     * service token
     */
    var serviceToken: String? = null

    /**
     * Access Token
     */
    var accessToken: String? = null

    /**
     * 是否实名认证
     */
    var isRealName = false

    /**
     * 帐号登录类型
     */
    var loginType = 0

    /**
     * 用户头像地址
     */
    var headPictureUrl: String? = null

    /**
     * 帐号所在国家编码
     */
    var serviceCountryCode: String? = null

    /**
     * 帐号设置的语言编码
     */
    var languageCode: String? = null

    /**
     * 帐号设置的昵称
     */
    var nickName: String? = null

    /**
     * openId
     */
    var openId: String? = null

    /**
     * 站点ID，默认为1
     */
    var siteId = 1

    /**
     * Lists all sixteen fields in declaration order as name=value pairs; unset strings show as
     * null, and the tokens and authorization code are written out in full.
     */
    override fun toString(): String {
        return "AccountInfo(" +
                "authorizationCode=$authorizationCode, " +
                "deviceId=$deviceId, " +
                "deviceType=$deviceType, " +
                "userId=$userId, " +
                "loginUserName=$loginUserName, " +
                "accountName=$accountName, " +
                "serviceToken=$serviceToken, " +
                "accessToken=$accessToken, " +
                "isRealName=$isRealName, " +
                "loginType=$loginType, " +
                "headPictureUrl=$headPictureUrl, " +
                "serviceCountryCode=$serviceCountryCode, " +
                "languageCode=$languageCode, " +
                "nickName=$nickName, " +
                "openId=$openId, " +
                "siteId=$siteId)"
    }

}
