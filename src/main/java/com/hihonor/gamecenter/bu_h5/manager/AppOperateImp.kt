/*
 * Bridges H5 page requests for downloads, instant play, installed-app lists and app info queries
 * to the hosting web fragment and its view model. Download and instant play share one private path
 * that differs only in the button show type passed to the fragment's startDownloadApp: 0 for
 * download, 3 for instant play. getInstalledAppList registers the page's callback id with the view
 * model's install/delete observer set before it returns the installed list. queryAppList parses
 * the request and asks GetAppInfoRepository for app info. A listener answers through the view
 * model, then refreshes download states in the fragment and starts auto download.
 */
package com.hihonor.gamecenter.bu_h5.manager

import androidx.annotation.Keep
import com.google.auto.service.AutoService
import com.google.gson.reflect.TypeToken
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.H5AppInfoBean
import com.hihonor.gamecenter.base_net.response.AppInfoListResp
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.bu_base.manager.InstalledAppListManager
import com.hihonor.gamecenter.bu_h5.bean.WebAppInfo
import com.hihonor.gamecenter.bu_h5.bean.WebAppsBean
import com.hihonor.gamecenter.com_utils.GsonUtil
import com.hihonor.hm.h5.container.WebViewWrapper
import com.hihonor.hm.h5.container.annotation.TargetJsGroup
import com.hihonor.hm.h5.container.js.BaseJsMethod
import org.json.JSONObject

@Keep
@AutoService(BaseJsMethod::class)
class AppOperateImp : BaseJsMethod() {
    internal val TAG = "AppOperateImp_webPage -> "
    @TargetJsGroup("HONOR")
    fun downloadButtonOnClick(params: JSONObject?) {
        downloadButtonOnClick(params, 0)
    }

    /**
     * This method sends no callback of its own. If the fragment cannot be found, the safe call
     * drops the request without any reply.
     */
    private fun downloadButtonOnClick(params: JSONObject?, buttonShowType: Int = 0) {
        GCLog.i(TAG, "downloadButtonOnClick start, params = $params")
        val packageName = params?.optString("packageName")
        // When the key is absent, proType is passed as null rather than optInt's default of 0, so
        // a missing value stays distinct from an explicit 0.
        val proType = params?.run { if (has("proType")) optInt("proType") else null}

        val externName = params?.optString("trackingParameter")
        val externFloat = params?.optString("externalJson")
        val showToast = params?.optString("showToast")
        val sourceInfo = params?.optString("trackingParameter_pre")
        JSToolsMethod.getJSWebViewFragment(context, (iWebView as? WebViewWrapper)?.webView)?.startDownloadApp(packageName, proType, externName, externFloat, showToast, sourceInfo, buttonShowType)
    }

    @TargetJsGroup("HONOR")
    fun clickInstantPlay(params: JSONObject?) {
        GCLog.i(TAG, "clickInstantOpen start, params = $params")
        downloadButtonOnClick(params, 3)
    }

    @TargetJsGroup("HONOR")
    fun getInstalledAppList(params: JSONObject?) {
        GCLog.i(TAG, "getInstalledAppList start, params = $params")
        val callbackId = params?.optString("callbackId")
        // The callback id is registered only when a callback id, a web view and a context all
        // exist. The installed list is returned in every case.
        if (null != callbackId && (iWebView as? WebViewWrapper)?.webView != null && context != null) {
            JSToolsMethod.getJSWebViewFragment(
                context,
                (iWebView as? WebViewWrapper)?.webView
            )?.gcWebViewDataViewModel?.appInstallOrDeleteObserve?.add(callbackId)
        }
        callbackSuccess(InstalledAppListManager.getInstalledAppList())
    }

    @TargetJsGroup("HONOR")
    fun queryAppList(params: JSONObject?) {
        GCLog.i(TAG, "queryAppList start, params = $params")
        // Without a hosting AppCompatActivity the request fails with code -2 before any parsing.
        if (JSToolsMethod.getAppCompatActivity(context) == null) {
            callback(-2, "parameter error", "")
            GCLog.i(TAG, "queryAppList end, activity is null")
            return
        }
        // When non-empty, h5AppList takes precedence over packageList below.
        val h5AppList: ArrayList<H5AppInfoBean>? = GsonUtil.fromJsonByType(params?.optString("h5AppList"), object :
            TypeToken<ArrayList<H5AppInfoBean>>() {
        }.type)
        val jsWebViewFragment = JSToolsMethod.getJSWebViewFragment(
            context,
            (iWebView as? WebViewWrapper)?.webView
        )
        val viewModel = jsWebViewFragment?.gcWebViewDataViewModel
        // A missing fragment or view model also fails with -2, since the listener below needs
        // both.
        if (viewModel == null) {
            callback(-2, "parameter error", "")
            GCLog.i(TAG, "queryAppList end, viewModel is null")
            return
        }
        // On success the listener replies with the WebAppsBean first and only then refreshes
        // state, so the page gets an answer even for an empty list.
        val listener = object : GetAppInfoRepository.GetAppInfoListListener {
            override fun onSuccess(appInfoListResp: AppInfoListResp, key: String?, callbackId: String?) {
                viewModel.queryAppInfoListSuc(appInfoListResp, callbackId) { appInfoList ->
                    GCLog.i(TAG, "queryAppList onCallBack hasData")
                    val webAppInfos = ArrayList<WebAppInfo>()
                    appInfoList.forEach {
                        webAppInfos.add(WebAppInfo.build(it, it.h5ButtonState))
                    }
                    callbackSuccess(WebAppsBean(webAppInfos))
                    // An empty list is still reported to the page but skips the download-state
                    // refresh and the auto download.
                    if (appInfoList.isEmpty()) {
                        return@queryAppInfoListSuc
                    }
                    // 获取到本地安装应用信息后去更新WebView中的应用状态信息
                    jsWebViewFragment.refreshAllDownloadState(appInfoList)
                    // Runs after the refresh, so auto download sees the states that were just
                    // updated.
                    jsWebViewFragment.startAutoDownload()
                }
            }

            override fun onError(appInfoListResp: AppInfoListResp, key: String?) {
                viewModel.queryAppInfoListFail(appInfoListResp) {
                    // Failures reply with code -1, routed through the view model's failure
                    // handling.
                    callback(-1, "parameter error", "")
                }
            }
        }
        val callbackId = params?.optString("callbackId")
        if (!h5AppList.isNullOrEmpty()) {
            // Package names are deduplicated through a HashSet, so their order is not kept. For
            // example, pNames a, b, a give the two names a and b. A null pName adds an empty name.
            val packageNames = HashSet<String>().apply {
                h5AppList.forEach {
                    add(it.pName ?: "")
                }
            }.toList()
            h5AppList.forEach {
                it.orderType = 4
            }
            GetAppInfoRepository.getAppListInfo(packageNames, h5AppList, listener, callbackId = callbackId)
        } else {
            // Fallback to a plain package list. If it is also null or empty, the request fails
            // with -1 and no query is made.
            val packageNameList: ArrayList<String>? = GsonUtil.fromJsonByType(params?.optString("packageList"), object :
                TypeToken<ArrayList<String>>() {
            }.type)
            if (packageNameList.isNullOrEmpty()) {
                callback(-1, "parameter error", "")
                GCLog.i(TAG, "queryAppList end, packageList is null")
                return
            }
            // listener.run only yields an empty H5AppInfoBean list, so this path sends package
            // names without per-app beans.
            GetAppInfoRepository.getAppListInfo(packageNameList, listener.run {  emptyList<H5AppInfoBean>() }, listener, callbackId = callbackId)
        }
    }
}
