/*
 * Holds a marketing cookie string loaded from resources and a loose URL validity check.
 */
package com.hihonor.gamecenter.bu_h5

import com.hihonor.gamecenter.com_utils.utils.AppContext

/**
 * web Cookie 信息
 */
object WebCookieHelper {
    /**
     * 营销 Cookie 字段
     */

     var MARKETING_INTERCEPT: String = AppContext.appContext.getString(R.string.MARKETING_INTERCEPT)

    /**
     * 判断url合法性
     */
    fun isValid(url: String): Boolean {
        if (url.isEmpty()) {
            return false
        }
        return url.contains("http") || url.contains("HTTP") || url.contains("Http")
    }
}
