/*
 * Holds four non-null account profile strings given at construction and reassignable later;
 * toString wraps each value in single quotes.
 */
package com.hihonor.hm.login.bean

/**
 * 荣耀账号用户信息类
 */
class UserInfo(
    /**
     * 用户头像地址
     */
    var headPictureUrl: String,

    /**
     * 帐号设置的语言编码
     */
    var languageCode: String,

    /**
     * 帐号昵称
     */
    var nickName: String,

    /**
     * 帐号登录名
     */
    var userName: String
) {

    override fun toString(): String {
        return "UserInfo(headPictureUrl='$headPictureUrl', languageCode='$languageCode', nickName='$nickName', userName='$userName')"
    }

}
