/*
 * Exposes native app features to scripts in a hosted web page: each function tagged with
 * TargetJsGroup answers a script call by reading optional fields from its JSONObject argument and
 * replying through the inherited callbackSuccess, callbackFailure or callback, or by calling a
 * page function by name through callJs. Most calls hop onto the IO dispatcher of the host
 * activity's lifecycleScope, so work stops with that activity, and if no activity is found the
 * page gets no reply at all. toHonorLogin and getUserInfo share state through the web fragment's
 * webPageInfoRecord.callLogin: a login request writes 1, and fresh user info writes 2. share is
 * the most involved path: it converts the arguments to a string map and opens a share panel whose
 * events are routed back to page functions named in the arguments.
 */
package com.hihonor.gamecenter.bu_h5.manager

import android.app.Activity
import androidx.annotation.Keep
import androidx.lifecycle.lifecycleScope
import com.google.auto.service.AutoService
import com.google.common.reflect.TypeToken
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.quickgame.QuickGameHelper
import com.hihonor.gamecenter.bu_base.share.manager.SharePanelManager
import com.hihonor.gamecenter.com_utils.GsonUtil
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.hm.h5.container.WebViewWrapper
import com.hihonor.hm.h5.container.annotation.TargetJsGroup
import com.hihonor.hm.h5.container.js.BaseJsMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.NetworkLoggerHelper
import unnamed.LogRegistryHelper

/**
 * AutoService generates the service registration for BaseJsMethod so the class can be found at
 * runtime, and Keep stops code shrinking from removing or renaming the class and its reflectively
 * called functions.
 */
@Keep
@AutoService(value = arrayOf(BaseJsMethod::class))
class JSMethodImp : BaseJsMethod() {
    val TAG = "JSMethodImp_webPage -> "

    @TargetJsGroup("HONOR")
    fun isLogin(jsonObject: JSONObject?) {
        GCLog.i(TAG, "isLogin start")
        // opt returns Any and the safe cast only accepts a real JSON boolean, so
        // {"toLogin":"true"} or a missing key both give false.
        val isToHonorLogin = jsonObject?.opt("toLogin") as? Boolean ?: false
        val isUserLogin = GcAccountManager.isUserLogin()
        if (isToHonorLogin) {
            if (!isUserLogin) {
                // The login request is asynchronous, so false is reported straight away without
                // waiting for its outcome.
                toHonorLogin(null)
                callLoginResult(false)
                GCLog.i(TAG, "isLogin not login")
            } else {
                callLoginResult(true)
                GCLog.i(TAG, "isLogin has login")
            }
        } else {
            callLoginResult(isUserLogin)
            GCLog.i(TAG, "isLogin isLogin = $isUserLogin")
        }
    }

    /**
     * Replies with {"isLogin": true} or {"isLogin": false}.
     */
    private fun callLoginResult(isLogin: Boolean) {
        val jsonObject = JSONObject()
        jsonObject.put("isLogin", isLogin)
        callbackSuccess(jsonObject)
    }

    @TargetJsGroup("HONOR", "HONOR_GUEST")
    fun toHonorLogin(jsonObject: JSONObject?) {
        GCLog.i(TAG, "toHonorLogin start")
        // Mark the current page as having requested a login
        JSToolsMethod.getBaseWebViewFragment(context, (iWebView as? WebViewWrapper)?.getWebView())?.
            webPageInfoRecord?.callLogin = 1
        // Runs after callLogin is set to 1, so the page is already marked even if the request
        // fails; toHonorLogin itself never replies to the page.
        JSToolsMethod.getAppCompatActivity(context)?.lifecycleScope?.launch(Dispatchers.IO) {
            GcAccountManager.requestAccount()
            GCLog.i(TAG, "toHonorLogin request login")
        }
    }

    @TargetJsGroup("HONOR")
    fun getUserInfo(jsonObject: JSONObject?) {
        GCLog.i(TAG, "getUserInfo start")
        try {
            val isForce = jsonObject?.opt("isRefresh") as? Boolean ?: false
            val activity: Activity? = JSToolsMethod.getAppCompatActivity(context)
            // Only a BaseUIActivity host starts the lookup; with any other host, or none, the page
            // receives no reply.
            if (activity is BaseUIActivity<*, *>) {
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    runCatching {
                        val result = GcAccountManager.getUserInfoToH5(isForce)
                        val isCache = result?.opt("isCache") as? Boolean
                        // Comparing with false instead of using a negation keeps a null result or
                        // a missing isCache key from marking the page.
                        if (isCache == false) {
                            // Fresh (non-cached) user info: mark the page accordingly
                            JSToolsMethod.getBaseWebViewFragment(context,
                                (iWebView as? WebViewWrapper)?.webView)?.webPageInfoRecord?.callLogin = 2
                        }
                        // A null result is passed through unchanged.
                        callbackSuccess(result)
                        GCLog.i(TAG, "getUserInfo suc")
                    }.onFailure {
                        // When the throwable has no message, toString turns it into the text
                        // "null".
                        callbackFailure(it.message.toString())
                        LogRegistryHelper.logInfoString("getUserInfo fail, ", it.message, TAG)
                    }
                }
            }
        } catch (e: Throwable) {
            // Catches failures raised before the coroutine starts; failures inside it are handled
            // by runCatching above.
            callbackFailure(e.message.toString())
            LogRegistryHelper.logInfoString("getUserInfo fail, ", e.message, TAG)
        }
    }

    @TargetJsGroup("HONOR")
    fun getInstallSourcePkgName(jsonObject: JSONObject?) {
        GCLog.i(TAG, "getInstallSourcePkgName start")
        // A missing or non-string pkgName is passed on as an empty string rather than rejected.
        val pkg = jsonObject?.opt("pkgName") as? String ?: ""
        val sourcePkg = PackageHelper.getInstallSourcePkgName(context, pkg)
        callbackSuccess(sourcePkg)
    }

    @TargetJsGroup("HONOR")
    fun isChildrenMode(jsonObject: JSONObject?) {
        GCLog.i(TAG, "isChildrenMode start")
        var isOpen = MinorsModeSetting.getMinorsMode()
        val jsonResult = JSONObject()
        // Replies with {"isChildrenMode": <value>}.
        jsonResult.put("isChildrenMode", isOpen)
        callbackSuccess(jsonResult)
    }

    @TargetJsGroup("HONOR")
    fun queryTrialAppInfo(jsonObject: JSONObject?) {
        GCLog.i(TAG, "queryTrialAppInfo start")
        JSToolsMethod.getAppCompatActivity(context)?.lifecycleScope?.launch(Dispatchers.IO) {
            val quickGameTrialInfo = QuickGameHelper.instance.getQuickGameTrialInfo()
            GCLog.i(TAG, "queryTrialAppInfo() response:$quickGameTrialInfo")
            // The trial info is returned as it comes, without checking or reshaping it.
            callbackSuccess(quickGameTrialInfo)
        }
    }

    @TargetJsGroup("HONOR")
    fun queryLivelinkInfo(jsonObject: JSONObject?) {
        GCLog.i(TAG, "webPage ->  queryLivelinkInfo  params = $jsonObject")
        JSToolsMethod.getAppCompatActivity(context)?.lifecycleScope?.launch(Dispatchers.IO) {
            val packageName = jsonObject?.opt("packageName") as? String
            val actId = jsonObject?.opt("actId") as? String
            // Both values must be JSON strings; because this check runs inside the coroutine, a
            // missing activity means even a parameter error goes unanswered.
            if (packageName == null || actId == null) {
                callbackFailure("parameter error")
                return@launch
            }
            val activity: Activity? = JSToolsMethod.getAppCompatActivity(context)
            if (activity != null) {
                val jsWebViewFragment = JSToolsMethod.getJSWebViewFragment(context,
                    (iWebView as? WebViewWrapper)?.getWebView())
                // The reply comes from the view model's callback, and if the fragment or its view
                // model is missing, nothing is sent.
                jsWebViewFragment?.gcWebViewDataViewModel?.getLiveLinkBindInfo(packageName, actId) {
                    callbackSuccess(it)
                }
            }
        }
    }

    @TargetJsGroup("HONOR")
    fun bindLivelink(jsonObject: JSONObject?) {
        GCLog.i(TAG, " webPage ->  bindLivelink params = $jsonObject")
        JSToolsMethod.getAppCompatActivity(context)?.lifecycleScope?.launch(Dispatchers.IO) {
            runCatching {
                // Unlike queryLivelinkInfo, these are hard casts: a null argument, a missing key
                // or a non-string value throws, and runCatching turns that into callbackFailure.
                // After this line the compiler treats jsonObject as non-null, which is why the
                // next line uses a plain dot.
                val packageName = jsonObject?.opt("packageName") as String
                val actId = jsonObject.opt("actId") as String
                val activity: Activity? = JSToolsMethod.getAppCompatActivity(context)
                if (activity != null) {
                    val jsWebViewFragment = JSToolsMethod.getJSWebViewFragment(context,
                        (iWebView as? WebViewWrapper)?.getWebView())
                    jsWebViewFragment?.gcWebViewDataViewModel?.getLiveLinkBindSign(packageName, actId) {
                        callbackSuccess(it)
                    }
                }
            }.onFailure {
                callbackFailure(it.message.toString())
                GCLog.i(TAG, "bindLivelink fail, ${it.message}")
            }
        }
    }

    @TargetJsGroup("HONOR", "HONOR_GUEST")
    fun share(jsonObject: JSONObject?) {
        // These hold the names of page functions to call later; a missing name becomes an empty
        // string.
        val onSharePanelShow = jsonObject?.opt("onSharePanelShow") as? String ?: ""
        val onShareSucceed = jsonObject?.opt("onShareSucceed") as? String ?: ""
        val onCancel = jsonObject?.opt("onCancel") as? String ?: ""
        val prefix = "webPage ->  share"
        GCLog.i(TAG, "webPage ->  share start")
        // This null check comes after the reads above, which are still safe because they use ?.
        // calls.
        if (jsonObject == null) {
            callback(-1, "parameter error", "")
            GCLog.i(TAG, "webPage ->  share end,params is null")
            return
        }
        // Gson converts the whole argument object into a string map for SharePanelManager; a null
        // result is rejected with code -1.
        val map: Map<String, String>? = GsonUtil.fromJsonByType(
            jsonObject.toString(),
            object : TypeToken<HashMap<String, String>>() {}.type
        )
        if (map == null) {
            callback(-1, "parameter error", "")
            GCLog.i(TAG, "webPage ->  share end,map is null")
            return
        }
        val activity = JSToolsMethod.getAppCompatActivity(context)
        if (activity == null) {
            // Code -2 separates a missing host activity from bad arguments, which get -1, although
            // the message text is the same.
            callback(-2, "parameter error", "")
            GCLog.i(TAG, "webPage ->  share end,not activity")
            return
        }
        val lifecycle = activity.lifecycle
        val fragmentManager = activity.supportFragmentManager
        activity.lifecycleScope.launch(Dispatchers.IO) {
            // Routes each panel event to the page function the page named for it, or to the
            // generic callback for errors.
            val show = object : SharePanelManager.ShareResultCallback {
                override fun onCancel() {
                    callBackJs(onCancel, "")
                    NetworkLoggerHelper.logInfoConcat(prefix, " onCancel", TAG)
                }

                override fun onError(sceneId: Int?, code: Byte?, msg: String) {
                    // The byte error code is widened to Int, and -2 is used when it is null.
                    callback(code?.toInt() ?: -2, msg, "")
                    GCLog.i(TAG, "$prefix onError,code = $code , msg = $msg")
                }

                override fun onShareSucceed(sceneId: Int?) {
                    callBackJs(onShareSucceed, sceneId)
                    NetworkLoggerHelper.logInfoConcat(prefix, " onShareSucceed", TAG)
                }

                override fun panelDismiss() {
                    // Tells the page the panel is gone by calling the same onSharePanelShow
                    // function with false, after it was called with true when the panel opened.
                    callBackJs(onSharePanelShow, false)
                    NetworkLoggerHelper.logInfoConcat(prefix, " panelDismiss", TAG)
                }
            }
            // The returned flag says whether the panel opened: false leads to error -2, true to
            // onSharePanelShow(true).
            val isShow = SharePanelManager.callSharePanel(map, JSToolsMethod.getAppCompatActivity(activity), show)
            if (!isShow) {
                callback(-2, "parameter error", "")
                NetworkLoggerHelper.logInfoConcat(prefix, " end,not show", TAG)
            } else {
                callBackJs(onSharePanelShow, true)
                NetworkLoggerHelper.logInfoConcat(prefix, " show share panel suc", TAG)
            }
        }
    }

    /**
     * Calls the named page function with params; the other callJs arguments are always "", 0, null
     * and null.
     */
    fun callBackJs(methodName: String, params: Any?) {
        callJs(methodName, "", 0, params, null, null)
    }
}
