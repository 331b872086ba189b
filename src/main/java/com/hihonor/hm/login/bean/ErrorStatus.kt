/*
 * Pairs a numeric error code with a message; the companion holds the fixed codes and messages, and
 * nothing here links a code to its text.
 */
package com.hihonor.hm.login.bean

/**
 * 错误码信息类
 *
 * @param errorCode 错误码
 * @param errorMsg 错误码信息
 */
class ErrorStatus(val errorCode: Int, val errorMsg: String) {

    /**
     * Code and message constants are independent, so pass one of each to the constructor, e.g.
     * ErrorStatus(ERROR_ACCOUNT_NON_LOGIN, ERROR_MSG_NON_LOGIN) for code 31.
     */
    companion object {
        /**
         * 实名认证失败
         */
        const val ERROR_VERIFY_FAILED = 2

        /**
         * 用户取消实名认证
         */
        const val ERROR_VERIFY_CANCEL = 0

        /**
         * 荣耀帐号未登录
         */
        const val ERROR_ACCOUNT_NON_LOGIN = 31

        /**
         * 荣耀帐号未安装
         */
        const val ERROR_APK_IS_NOT_EXIT = 34

        /**
         * 荣耀帐号版本过低
         */
        const val ERROR_APK_IS_LOW_VERSION = 35

        /**
         * 用户取消实名认证
         */
        const val ERROR_MSG_VERIFY_CANCEL = "用户取消实名认证"

        /**
         * 实名认证失败
         */
        const val ERROR_MSG_VERIFY_FAILED = "实名认证失败"

        /**
         * 荣耀帐号未登录
         */
        const val ERROR_MSG_NON_LOGIN = "荣耀帐号未登录"

        /**
         * 荣耀帐号未安装
         */
        const val ERROR_MSG_NOT_EXIT = "荣耀帐号apk未安装"

        /**
         * 荣耀帐号版本过低
         */
        const val ERROR_MSG_LOW_VERSION = "荣耀帐号apk版本过低"

        /**
         * 用户取消操作
         */
        const val ERROR_MSG_OPER_CANCEL = "用户取消操作"

        /**
         * 用户取消操作
         */
        const val ERROR_OPER_CANCEL = 3002
    }

    override fun toString(): String {
        // Produces text such as {errorCode:31,errormsg:荣耀帐号未登录} with no spaces or quotes, so
        // commas or braces inside the message are not escaped.
        return "{errorCode:".plus(errorCode).plus(",errormsg:").plus(errorMsg).plus("}")
    }
}
