/* Stand-in for the customer-service support SDK (com.hihonor.android.support), which no registry
 * serves: the request that carries the host's settings to the SDK. */
package com.hihonor.android.support

import com.hihonor.android.support.callback.DeviceCallback
import com.hihonor.android.support.callback.UserCallback

data class SupportReq(
    var appCode: String? = null,
    var appKey: String? = null,
    var countryCode: String? = null,
    var languageCode: String? = null,
    var defaultLanguageCode: String? = null,
    var supportServerUrl: String? = null,
    var logPath: String? = null,
    var notSupportCountries: List<String>? = null,
    var offeringCode: String? = null,
    var osCondition: String? = null,
    var appVersionNo: String? = null,
    var extenalModel: String? = null,
    var useScene: String? = null,
    var isUat: Boolean = false,
    var isInitWebView: Boolean = true,
    var userCallback: UserCallback? = null,
    var deviceCallback: DeviceCallback? = null
) {
    class Builder() {
        private var req = SupportReq()

        constructor(from: SupportReq) : this() {
            req = from.copy()
        }

        fun setAppCode(appCode: String?) = apply { req.appCode = appCode }
        fun setAppKey(appKey: String?) = apply { req.appKey = appKey }
        fun setCountryCode(countryCode: String?) = apply { req.countryCode = countryCode }
        fun setLanguageCode(languageCode: String?) = apply { req.languageCode = languageCode }
        fun setDefaultLanguageCode(code: String?) = apply { req.defaultLanguageCode = code }
        fun setSupportServerUrl(url: String?) = apply { req.supportServerUrl = url }
        fun enableUat(uat: Boolean) = apply { req.isUat = uat }
        fun enableInitWebView(init: Boolean) = apply { req.isInitWebView = init }
        fun setUserCallback(callback: UserCallback?) = apply { req.userCallback = callback }
        fun setDeviceCallback(callback: DeviceCallback?) = apply { req.deviceCallback = callback }
        fun build(): SupportReq = req.copy()
    }
}
