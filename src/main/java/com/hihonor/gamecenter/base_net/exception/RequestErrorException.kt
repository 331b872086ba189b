/*
 * Defines the exception raised when a request returns an error. It carries a numeric code and a
 * message, both of which can be changed after creation, and it passes the optional Throwable to
 * Exception as its cause. The companion object collects the codes that callers compare against
 * errCode. Several of these codes share a value, so such a comparison cannot tell them apart.
 */
package com.hihonor.gamecenter.base_net.exception

/**
 * 请求返回异常
 * @property errCode Int
 * @property errMsg String
 * @property data Throwable?
 * @constructor
 */
class RequestErrorException(var errCode: Int, var errMsg: String, val data: Throwable?) :
    Exception(data) {

    /**
     * These are plain Int constants, so they are inlined where they are used. 1002 is used by both
     * ERROR_NETWORK and THE_APPOINTMENT_DATE_IS_PAST_THE_APP, and 10003 by both ERROR_APP_REPORT
     * and ERROR_RISK_CONTROL_REJECT.
     */
    companion object {
        /**
         * 不需要请求网络的错误
         */
        const val NO_NEED_REQUEST_NETWORK = 0

        /**
         * 发生未知异常
         */
        const val ERROR_UNKNOWN: Int = 1000

        const val ERROR_SENSITIVE_REFUSE = 2001
        const val ERROR_PARSE = 1001
        const val ERROR_PARAMS_ILLEGAL = 199

        /**
         * 其他异常
         */
        const val OTHER_ERROR: Int = 100

        /**
         * 当前用户网络不可用
         */
        const val ERROR_NETWORK: Int = 1002

        // 表单提交异常
        const val ERROR_APP_REPORT = 10003
        const val ERROR_APP_COMMENT_VIOLATION = 1016
        const val ERROR_REPEAT_REPORT = 1011


        // 预约-提交时间已过
        const val THE_APPOINTMENT_DATE_IS_PAST_THE_APP = 1002

        // 预约-风控拒绝预约
        const val THE_APPOINTMENT_FOR_RISK_CONTROL_FAILED = 10001

        // 风控拒绝
        const val ERROR_RISK_CONTROL_REJECT = 10003

        // 请求超时
        const val ERROR_TIME_OUT = 500

        // 在黑名单内
        const val ERROR_USER_IN_BLACK_LIST = 3

        const val ERROR_NO_BIRTHDAY = 200003
        const val ERROR_UNDERAGE = 200002
        const val ERROR_BLACK_LIST = 1020

        /**
         * 429 matches the HTTP status code for too many requests.
         */
        const val ERROR_TOO_MANY_REQUESTS = 429

        // ---- 登录相关错误码------------------------------------------------

        /**
         * 当前账号的token 失效、过期或者其他客户端主动登出后，需要引导用户进入登录页面重新登录
         */
        const val ERROR_LOGIN_NEED_RELOAD: Int = 1004

        /**
         * 当前账号数据被删除
         */
        const val ERROR_NO_DATA = 1005

        /**
         * 服务器参数异常
         */
        const val ERROR_SERVICE_PARAMETER_ERROR = 1013

        /**
         * Unlike the other codes here, these values are negative, so they cannot collide with any
         * positive code.
         */
        const val ERROR_CONNECT_EXCEPTION = -101
        const val ERROR_SOCKET_TIMEOUT_EXCEPTION = -102


        /**
         * 服务器加解密异常
         */
        const val ERROR_SENSITIVE: Int = 800

        /**
         * 用户在客服中心黑名单中
         */
        const val ERROR_USER_IN_BLACK_LIST_JAVA = 2000

        // -- 问答相关 -----------------------------------------------------------

        /** 问答专用错误属于问值相关错误  */
        const val ERROR_ANSWERING_SCENE_S = 100001

        /** 问答专用错误属于回值相关错误  */
        const val ERROR_ANSWERING_SCENE_K = 100002
    }
}
