/*
 * Mutable record of one web page load: its URL, its load state, an error message and how far the
 * login calls have gone, with the integer and string codes for these kept in the companion.
 */
package com.hihonor.gamecenter.bu_base.mvvm.viewmodel

class WebPageInfoRecord {

    /**
     * Groups reuse the same numbers (TYPE_NOT_LOGIN and TYPE_NOT_CALL_LOGIN are both 0), so
     * compare a field only with constants from its own group. The preload group's -1 to 2 match
     * PreloadRecord.getPreloadType's codes.
     */
    companion object {
        /**
         * 加载的链接没有登录
         */
        const val TYPE_NOT_LOGIN = 0

        /**
         * 加载的链接已经登录
         */
        const val TYPE_HAS_LOGIN = 1

        /**
         * 默认状态
         */
        const val LOAD_STATE_DEFAULT = -1

        /**
         * 加载中
         */
        const val LOAD_STATE_LOADING = 0

        /**
         * 加载成功
         */
        const val LOAD_STATE_SUCCESS = 1

        /**
         * 加载失败
         */
        const val LOAD_STATE_FAIL = 2

        /**
         * 校验失败
         */
        const val ERROR_MSG_VALID_FAIL = "valid check fail"

        /**
         * 白名单加载失败
         */
        const val ERROR_MSG_LOAD_WHITE_LIST_FAIL = "load white list fail"

        /**
         * 没有调用登录
         */
        const val TYPE_NOT_CALL_LOGIN = 0

        /**
         * 已经调用过打开登录面板
         */
        const val TYPE_HAS_CALL_LOGIN_PANEL = 1

        /**
         * 已经调用过获取token
         */
        const val TYPE_HAS_CALL_GET_TOKEN = 2

        /**
         * 没使用页面预加载
         */
        const val TYPE_NO_USE_PAGE_PRELOAD = -1

        /**
         * 页面预加载中
         */
        const val TYPE_USE_PAGE_PRELOADING = 0

        /**
         * 页面预加载失败
         */
        const val TYPE_USE_PAGE_PRELOAD_FAIL = 1

        /**
         * 页面预加载成功
         */
        const val TYPE_USE_PAGE_PRELOAD_SUC = 2
    }

    var loadUrl: String? = null
    /**
     * Stays LOAD_STATE_DEFAULT (-1) until a load is started.
     */
    var loadState: Int = LOAD_STATE_DEFAULT
    var errorMsg: String? = null
    /**
     * Nullable, though it starts at TYPE_NOT_CALL_LOGIN.
     */
    var callLogin: Int? = TYPE_NOT_CALL_LOGIN
}
