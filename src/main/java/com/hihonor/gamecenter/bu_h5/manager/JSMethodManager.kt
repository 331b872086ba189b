/*
 * Pushes native-side events (screen fold and orientation, login status, network state) to the H5
 * page by calling named JS bridge handlers on an XWebView. Each public notify method returns early
 * when the web view is null, then hands off to callH5Method. callH5Method serializes the payload
 * with JsonUtil on an IO coroutine in the injected scope, then switches to the Main dispatcher to
 * invoke webView.callHandler. Calls therefore complete asynchronously, and only while that scope
 * has not been cancelled.
 */
package com.hihonor.gamecenter.bu_h5.manager

import android.content.res.Configuration
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_h5.jsbridge.CallBackFunction
import com.hihonor.gamecenter.bu_base.bean.ScreenStatusBean
import com.hihonor.gamecenter.bu_base.widget.XWebView
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.iap.framework.utils.JsonUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class JSMethodManager(
    private val scope: CoroutineScope,
) {
    val TAG = JSMethodManager::class.java.simpleName

    fun onCleared() {
        GCLog.d(TAG, "onCleared")
    }

    private fun notifyConfigurationChanged(
        data: ScreenStatusBean,
        webView: XWebView?,
    ) {
        if (webView == null) {
            return
        }
        // The page receives fold and orientation updates under the handler name
        // notifyFoldStateChanged, not under this method's name.
        callH5Method(
            webView,
            "notifyFoldStateChanged",
            data,
        )
    }

    // 通知js状态更新
    fun notifyLoginStatusUpdate(
        userInfo: JSONObject,
        webView: XWebView?,
    ) {
        if (webView == null) {
            return
        }
        callH5Method(webView, "notifyLoginStatusUpdate", userInfo)
    }

    // 网络变化
    fun notifyNetworkChanged(
        value: Boolean,
        webView: XWebView?,
    ) {
        if (webView == null) {
            return
        }
        // The boolean is sent under the handler name subscribeNetworkChanged, so the page must
        // register that name rather than notifyNetworkChanged.
        callH5Method(webView, "subscribeNetworkChanged", value)
    }

    fun onConfigurationChanged(
        newConfig: Configuration,
        webView: XWebView?,
    ) {
        if (webView == null) {
            return
        }
        val isFolded = HonorDeviceUtils.isFold()
        // Orientation comes from the passed configuration, while fold state and device type are
        // read from HonorDeviceUtils at call time; any orientation other than portrait, including
        // undefined, gives isPortrait false.
        val isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
        notifyConfigurationChanged(
            ScreenStatusBean(isFolded, isPortrait, HonorDeviceUtils.getDeviceType()),
            webView,
        )
    }

    /**
     * 调用H5 方法
     */
    private fun <T> callH5Method(
        webView: XWebView,
        methodName: String,
        reqParameter: T? = null,
        callBack: CallBackFunction? = null,
    ) {
        GCLog.d(TAG, "$methodName callH5Method  start")
        scope.launch(Dispatchers.IO) {
            // Serialization runs on the IO dispatcher so building the JSON does not block the UI
            // thread.
            val req = JsonUtil.toJson(reqParameter)
            // WebView calls must happen on the main thread, hence the switch back before
            // callHandler; the finish log marks the dispatch only, while any reply from the page
            // arrives through callBack when one is given.
            withContext(Dispatchers.Main) {
                webView.callHandler(methodName, req, callBack)
                GCLog.d(TAG, "$methodName callH5Method  finish")
            }
        }
    }
}
