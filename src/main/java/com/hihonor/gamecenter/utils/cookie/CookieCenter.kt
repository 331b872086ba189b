/*
 * Builds the device-info cookie and registers it with the cookie store for the host read from app
 * resources. DeviceInfo.buildDeviceInfo gathers the values, toCookieData turns them into Base64
 * JSON, and CookieUtils.setCookie stores the result under the deviceInfo key.
 */
package com.hihonor.gamecenter.utils.cookie

import android.content.Context
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.CookieUtils

object CookieCenter {
    private const val COOKIE_KEY_DEVICE_INFO = "deviceInfo"

    /**
     * Read once, when the object is first used, so AppContext.appContext must already be set by
     * then.
     */
    private val COOKIE_DOMAIN = AppContext.appContext.getString(R.string.honor_cloud_host)

    /**
     * 初始化deviceInfo Cookie
     */
    fun setDeviceInfoCookie(context: Context) {
        GCLog.i("CookieCenter", "setDeviceInfoCookie start")
        val cookieData = DeviceInfo.buildDeviceInfo(context).toCookieData()
        CookieUtils.setCookie(
            COOKIE_DOMAIN,
            "$COOKIE_KEY_DEVICE_INFO=$cookieData;Domain=$COOKIE_DOMAIN;Path = /;"
        )
    }
}
