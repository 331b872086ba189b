/*
 * Exposes native functions that H5 pages call through the web container's JS bridge; @AutoService
 * registers the class as a BaseJsMethod, and @TargetJsGroup limits which page groups may call each
 * method. Each method reads fields from the JSONObject that JS passes in. Some methods answer
 * directly with callbackSuccess or callbackFailure. Most hand the work to the fragment that hosts
 * the calling WebView, found through JSToolsMethod, and reply when that fragment's callback fires.
 * If the fragment lookup returns null, the call does nothing and JS never gets a reply.
 */
package com.hihonor.gamecenter.bu_h5.manager

import android.content.Intent
import androidx.annotation.Keep
import com.google.auto.service.AutoService
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.core.ReqUrlHelper
import com.hihonor.gamecenter.bu_base.uitls.CalendarScheduleHelper
import com.hihonor.gamecenter.bu_h5.JsPaymentActivity
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.hm.h5.container.WebViewWrapper
import com.hihonor.hm.h5.container.annotation.TargetJsGroup
import com.hihonor.hm.h5.container.js.BaseJsMethod
import org.json.JSONObject

@Keep
@AutoService(BaseJsMethod::class)
class CommonJsMethod : BaseJsMethod() {
    private val TAG = "CommonJsMethod_webPage -> "

    /**
     *  获取手机的基本信息
     *  js所调用方法名：getBaseData
     *  @param params JSONObject
     */
    @TargetJsGroup("HONOR")
    fun getBaseData(params: JSONObject?){
        GCLog.i(TAG, "getBaseData start")
        //手机的基本信息
        val baseInfo = mutableMapOf<String, Any>()
        // A null terminal info becomes an empty string, so the reply map always holds the tInfo
        // key.
        baseInfo["tInfo"] = ReqUrlHelper.generateTerminalInfo() ?: ""
        callbackSuccess(baseInfo)
    }

    /**
     *  h5禁止掉浏览器默认功能
     *  js所调用方法名：interceptBack
     *  @param params JSONObject
     *  true：禁用触发返回事件；false：不拦截触发返回事件
     */
    @TargetJsGroup("HONOR", "HONOR_GUEST", "EXTERNAL")
    fun interceptBack(params: JSONObject?){
        // Both a null params and a missing key give false, so the page must send true explicitly
        // to block the back event.
        val isInterceptBack = params?.optBoolean("interceptBack") ?:false
        GCLog.i(TAG, "interceptBack start, isInterceptBack = $isInterceptBack")
        // If the context or WebView does not resolve to a base WebView fragment, the flag is left
        // unchanged.
        JSToolsMethod.getBaseWebViewFragment(this.context, (iWebView as? WebViewWrapper)?.webView, "interceptBack")
            ?.canInterceptBackEvent = isInterceptBack
    }

    /**
     * 调支付接口
     */
    @TargetJsGroup("HONOR")
    fun productOrder(params: JSONObject?) {
        GCLog.d(TAG, "productOrder start params:$params $this")
        if (params == null) {
            GCLog.e(TAG, "productOrder error: params is null")
            return
        }
        // jsCallback is read and written through the class, not this instance, so a later
        // productOrder call replaces it. Only the most recent caller receives the payment result.
        JsPaymentActivity.jsCallback = {
            callbackSuccess(it)
        }
        // With no activity, the callback is still stored but no payment screen opens, so JS gets
        // no reply.
        this.activity?.let { activity ->
            val intent = Intent(activity, JsPaymentActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // The whole params object is passed to the payment screen as one JSON string.
            intent.putExtra("key_pay_data", params.toString())
            try {
                activity.startActivity(intent)
            } catch (e: Throwable) {
                GCLog.e(TAG, "onFailure startActivity:${e.message}")
            }
        }
    }

    /**
     * 保存用户反馈的字体缩放信息
     * js所调用方法名：setTextZoom
     * @param params JSONObject
     * {"textZoom":100, // 缩放比例，默认100
     * }
     */
    @TargetJsGroup("HONOR", "HONOR_GUEST", "EXTERNAL")
    fun setTextZoom(params: JSONObject?){
        // The 100 default applies only when params is null; a non-null object without the key
        // gives optInt's 0. For example, {} gives 0.
        val textZoom = params?.optInt("textZoom") ?: 100
        GCLog.i(TAG, "setTextZoom start,textZoom = $textZoom")
        JSToolsMethod.getJSWebViewFragment(this.context, (iWebView as? WebViewWrapper)?.webView)?.forbidScaleFont(textZoom)
    }

    /**
     *  点击删除日历
     *  js所调用方法名：deleteACalendar
     *  @param params JSONObject
     */
    @TargetJsGroup("HONOR")
    fun deleteACalendar(params: JSONObject?){
        val activityId = params?.optString("activityId")
        val packageName = params?.optString("packageName")
        // versionCode is null only when params is null; a missing key gives 0.
        val versionCode = params?.optInt("versionCode")
        GCLog.i(TAG, "deleteACalendar start,activityId = $activityId")
        // A missing or empty activityId fails at once without calling the calendar helper.
        if (activityId.isNullOrEmpty()) {
            callbackFailure("")
            return
        }
        // The helper's boolean result selects the reply: true leads to success, and false leads to
        // failure with an empty message.
        CalendarScheduleHelper.deleteCalendarEvent(activityId, packageName, versionCode){ isPermission ->
            if (isPermission) {
                callbackSuccess()
            } else {
                callbackFailure("")
            }
        }
    }

    /**
     *  查看是否已预约该活动
     *  js所调用方法名：queryCalendar
     *  @param params JSONObject
     */
    @TargetJsGroup("HONOR")
    fun queryCalendar(params: JSONObject?){
        val activityId = params?.optString("activityId")
        GCLog.i(TAG, "queryCalendar start,activityId = $activityId")
        // Keeps a reference to this bridge instance so the asynchronous query result goes back
        // through its callbackSuccess.
        val callbackJs = this
        JSToolsMethod.getJSWebViewFragment(this.context, (iWebView as? WebViewWrapper)?.webView)?.queryCalendar(activityId){ resultJson->
            callbackJs.callbackSuccess(resultJson)
        }
    }

    /**
     *  写日历
     *  js所调用方法名：writingACalendar
     *  @param params JSONObject
     */
    @TargetJsGroup("HONOR")
    fun writingACalendar(params: JSONObject?){
        // delayDay is 0 when params is null or has no delayDay key.
        val delayDay = params?.optInt("delayDay") ?:0
        GCLog.i(TAG, "writingACalendar start,delayDay = $delayDay")
        val callbackJs = this
        // In Kotlin, a null params turns into the string "null" here and is still passed on.
        JSToolsMethod.getJSWebViewFragment(this.context, (iWebView as? WebViewWrapper)?.webView)?.writeCalendar(params.toString(), delayDay){ resultJson->
            callbackJs.callbackSuccess(resultJson)
        }
    }

    /**
     *  上报H5数据
     *  js所调用方法名：reportEvent
     *  @param params JSONObject
     */
    @TargetJsGroup("HONOR")
    fun reportEvent(params: JSONObject?){
        GCLog.i(TAG, "reportEvent start")
        // No callback is sent, so the page gets no answer for this call.
        JSToolsMethod.getJSWebViewFragment(this.context, (iWebView as? WebViewWrapper)?.webView)?.reportH5Data(params.toString())
    }

    /**
     * 同步event数据
     */
    @TargetJsGroup("HONOR")
    fun syncEventParams(params: JSONObject?) {
        GCLog.i(TAG, "syncEventParams start")
        val callbackJs = this
        // The first lambda passes the data back as success, and the second reports failure with an
        // empty message.
        JSToolsMethod.getJSWebViewFragment(this.context, (iWebView as? WebViewWrapper)?.webView)?.supplyDataToH5(
            params.toString(),
            {
                callbackJs.callbackSuccess(it)
                GCLog.i(TAG, "syncEventParams suc")
            },
            {
                callbackJs.callbackFailure("")
                GCLog.i(TAG, "syncEventParams fail")
            }
        )
    }

    /**
     * 设置WebView的背景颜色
     * js所调用方法名：setWebViewBackground
     * @param params JSONObject
     * {"KEY_BACKGROUND":"#FFFFFF"// 传入的背景色值，以#开头的RGB或者ARGB颜色值
     * }
     */
    @TargetJsGroup("HONOR", "HONOR_GUEST", "EXTERNAL")
    fun setWebViewBackground(params: JSONObject?){
        val colorValue  = params?.optString("KEY_BACKGROUND")
        val color = ColorUtils.getColorFormStringColor((colorValue))
        GCLog.i(TAG, "setWebViewBackground start,color = $color")
        // A parsed value of 0 is skipped, so the current background stays unchanged.
        if (color == 0) return
        JSToolsMethod.getJSWebViewFragment(this.context, (iWebView as? WebViewWrapper)?.webView)?.setWebViewBackground(color)
    }
}
