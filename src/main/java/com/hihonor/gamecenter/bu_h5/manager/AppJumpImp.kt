/*
 * Exposes to H5 pages in the HONOR and HONOR_GUEST groups a JS method that opens an app's detail
 * screen. It reads the package name and tracking fields from the page's JSON, puts them on a
 * router card for the detail activity and navigates. It then reports success or failure back to
 * the page through the callbacks it inherits from BaseJsMethod.
 */
package com.hihonor.gamecenter.bu_h5.manager

import androidx.annotation.Keep
import com.google.auto.service.AutoService
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.hm.h5.container.WebViewWrapper
import com.hihonor.hm.h5.container.annotation.TargetJsGroup
import com.hihonor.hm.h5.container.js.BaseJsMethod
import org.json.JSONObject
import unnamed.LogRegistryHelper

@Keep
@AutoService(BaseJsMethod::class)
class AppJumpImp : BaseJsMethod() {
    private val TAG = "AppJumpImp_webPage -> "

    @TargetJsGroup("HONOR", "HONOR_GUEST")
    fun openAppDetail(params: JSONObject?) {
        GCLog.i(TAG, "webPage ->  openAppDetail start：$params")
        try {
            // A null params leaves every value null. A missing key gives org.json's optString
            // default of an empty string, which is passed on as is.
            val packName = params?.optString("packageName")
            val externName = params?.optString("trackingParameter")
            val externFloat = params?.optString("externalJson")
            val sourceInfo = params?.optString("trackingParameter_pre")

            val card = GoRouterHelper.build("/bu_gamedetailpage/NewAppDetailActivity")
            card.putString("package_name", packName)
            card.putBoolean("generalize", true)
            card.putString("key_channel_info", externName)
            card.putString("key_ext_channel_info", externFloat)
            card.putString("key_origin_channel_info", sourceInfo)
            // The last page code is the H5 code only when the hosting fragment has a non-empty
            // activityCode. A missing fragment, a null activityCode or an empty one all give an
            // empty string.
            card.putString("lastPageCode",
                JSToolsMethod.getJSWebViewFragment(context, (iWebView as? WebViewWrapper)?.webView)?.activityCode?.run {
                    if (isNotEmpty()) ReportPageCode.H5.code else ""
                } ?: "")
            with(GoRouterHelper) { card.safeGo() }
            callbackSuccess()
        } catch (e: Exception) {
            // Any exception while building the card or routing is logged and reported to the page
            // as a failure with an empty message, so the page is always answered.
            LogRegistryHelper.logError("webPage ->  openAppDetail fail -> ", e.message, TAG)
            callbackFailure("")
        }
    }
}
