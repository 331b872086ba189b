/*
 * Exposes native handlers to an H5 page in the "HONOR" JS group: a VIP participation status query,
 * three image-upload actions and an installed-app list. Every handler first finds the hosting web
 * fragment from the current WebView and takes its gcWebViewDataViewModel. The three image handlers
 * then check `params`, turn the `filePath` array into LocalMedia, keep only the image entries, and
 * let the fragment run onPrepareUpload. They pass the resulting compressPath values to the view
 * model. Each handler ends by sending the view model's onMessage result back through callback.
 * Failures before the view model call answer with code -2 (no view model) or -1 (bad or unusable
 * input).
 */
package com.hihonor.gamecenter.bu_h5.manager

import androidx.annotation.Keep
import com.google.auto.service.AutoService
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_h5.listener.OnViewModelListListener
import com.hihonor.gamecenter.com_utils.GsonUtil
import com.hihonor.gamecenter.com_utils.utils.FileUtil
import com.hihonor.hm.h5.container.WebViewWrapper
import com.hihonor.hm.h5.container.annotation.TargetJsGroup
import com.hihonor.hm.h5.container.js.BaseJsMethod
import com.hihonor.picture.lib.entity.LocalMedia
import com.hihonor.picture.lib.utils.MediaUtils
import org.json.JSONObject

@Keep
@AutoService(BaseJsMethod::class)
class VipImp: BaseJsMethod() {
    /**
     * Prefix used in every log line of this class.
     */
    private val TAG = "VipImp"+ "_webPage -> "

    /**
     * 查询会员参与状态
     */
    @TargetJsGroup("HONOR")
    fun participateStatus(params: JSONObject?) {
        GCLog.i(TAG, "participateStatus start")
        // If iWebView is not a WebViewWrapper, the safe cast passes a null view to the fragment
        // lookup.
        var viewModel = JSToolsMethod.getJSWebViewFragment(
            context,
            (iWebView as? WebViewWrapper)?.webView
        )?.gcWebViewDataViewModel
        // With no view model, the page gets code -2 and the fixed error map, and the method
        // returns without calling the view model.
        if (null == viewModel) {
            callback(
                -2,
                getMapError(),
                ""
            )
            GCLog.i(TAG, "participateStatus ,params is null")
            return
        }
        // The view model's result code and message are passed through unchanged, and its data is
        // wrapped by createMapSuccess.
        viewModel.getVipParticipateStatus(object : OnViewModelListListener {
            override fun onMessage(
                code: Int,
                errMsg: String?,
                data: Any?
            ) {
                callback(
                    code,
                    createMapSuccess(data, code),
                    errMsg
                )
            }
        })
    }

    /**
     * 识别
     */
    @TargetJsGroup("HONOR")
    fun recognition(params: JSONObject?) {
        GCLog.i(TAG, "recognition start")
        // The fragment is kept in its own variable because onPrepareUpload is called on it later.
        val jsWebViewFragment = JSToolsMethod.getJSWebViewFragment(context, (iWebView as? WebViewWrapper)?.webView)
        var viewModel = jsWebViewFragment?.gcWebViewDataViewModel
        if (null == viewModel) {
            callback(
                -2,
                getMapError(),
                ""
            )
            GCLog.i(TAG, "recognition ,params is null")
            return
        }
        // The view model is checked before params, so a call that is missing both gets -2, not -1.
        if (null == params) {
            callback(
                -1,
                getMapError(),
                ""
            )
            GCLog.i(TAG, "recognition end,params is null")
            return
        }
        // optJSONArray returns null when the key is missing or is not an array, which leaves
        // filePath empty.
        val jsArray = params.optJSONArray("filePath")
        val filePath = ArrayList<String>()
        jsArray?.let {
            for (i in 0 until jsArray.length()) {
                filePath.add(jsArray.getString(i))
            }
        }
        // Covers both a missing `filePath` key and an empty array; either case answers -1.
        if(filePath.isEmpty()){
            callback(-1,
                getMapError(),
                ""
            )
            GCLog.i(TAG, "recognition end,params is null")
            return
        }
        // Example: for two paths where only one has an image MIME type, pathList holds one
        // LocalMedia, and the other path is dropped without any error.
        val pathList = ArrayList<LocalMedia>()
        filePath.forEach {
            val media = LocalMedia()
            // The path is unescaped before use, but the file name is taken from the raw string.
            media.path = FileUtil.unescapePath(it)
            media.fileName = FileUtil.getFileName(it)
            // Despite its name, this value is the file path; isImageMime works out the MIME type
            // from it.
            val mimeType = media.path
            if (isImageMime(mimeType)) pathList.add(media)
        }
        // jsWebViewFragment cannot be null here because viewModel was read from it, so a null
        // result can only come from onPrepareUpload.
        val picFileList =
            jsWebViewFragment?.onPrepareUpload(pathList)
        val picFilePaths = ArrayList<String>()
        // Also reached when no path passed the image filter, so the view model is never called
        // with an empty list.
        if(picFileList.isNullOrEmpty()){
            callback(-1,
                getMapError(),
                ""
            )
            GCLog.i(TAG, "recognition end,params is null")
            return
        }
        // Only compressPath of each prepared item is sent to the view model, never the page's
        // original paths.
        picFileList.forEach { picFile ->
            picFilePaths.add(picFile.compressPath)
        }
        // The upload result goes back through the same callback relay as participateStatus.
        viewModel.recognition(picFilePaths,object : OnViewModelListListener {
            override fun onMessage(
                code: Int,
                errMsg: String?,
                data: Any?
            ) {
                callback(
                    code,
                    createMapSuccess(data, code),
                    errMsg
                )
            }
        } )
    }

    /**
     * 手动添加成长
     */
    @TargetJsGroup("HONOR")
    fun manualAddGrow(params: JSONObject?) {
        GCLog.i(TAG, "manualAddGrow start")
        val jsWebViewFragment = JSToolsMethod.getJSWebViewFragment(context, (iWebView as? WebViewWrapper)?.webView)
        var viewModel = jsWebViewFragment?.gcWebViewDataViewModel
        if (null == viewModel) {
            callback(
                -2,
                getMapError(),
                ""
            )
            GCLog.i(TAG, "manualAddGrow ,params is null")
            return
        }
        if (null == params) {
            callback(
                -1,
                getMapError(),
                ""
            )
            GCLog.i(TAG, "manualAddGrow end,params is null")
            return
        }
        // optString yields an empty string when participateScene is absent, and the value is
        // forwarded without validation.
        val participateScene = params.optString("participateScene")
        val jsArray = params.optJSONArray("filePath")
        val filePath = ArrayList<String>()
        jsArray?.let {
            for (i in 0 until jsArray.length()) {
                filePath.add(jsArray.getString(i))
            }
        }
        if(filePath.isEmpty()){
            callback(-1,
                getMapError(),
                ""
            )
            GCLog.i(TAG, "manualAddGrow end,params is null")
            return
        }
        val pathList = ArrayList<LocalMedia>()
        filePath.forEach {
            val media = LocalMedia()
            media.path = FileUtil.unescapePath(it)
            media.fileName = FileUtil.getFileName(it)
            val mimeType = media.path
            if (isImageMime(mimeType)) pathList.add(media)
        }
        val picFileList =
            jsWebViewFragment?.onPrepareUpload(pathList)
        val picFilePaths = ArrayList<String>()
        if(picFileList.isNullOrEmpty()){
            callback(-1,
                getMapError(),
                ""
            )
            GCLog.i(TAG, "manualAddGrow end,params is null")
            return
        }
        picFileList.forEach { picFile ->
            picFilePaths.add(picFile.compressPath)
        }
        // Same relay as recognition, with the scene string added between the paths and the
        // listener.
        viewModel.manualAddGrowImage(picFilePaths,participateScene,object : OnViewModelListListener {
            override fun onMessage(
                code: Int,
                errMsg: String?,
                data: Any?
            ) {
                callback(
                    code,
                    createMapSuccess(data, code),
                    errMsg
                )
            }
        } )
    }

    /**
     * 自动添加成长
     */
    @TargetJsGroup("HONOR")
    fun autoAddGrow(params: JSONObject?) {
        GCLog.i(TAG, "autoAddGrow start")
        // Same lookup, validation and preparation sequence as recognition; only the final view
        // model call differs.
        val jsWebViewFragment = JSToolsMethod.getJSWebViewFragment(context, (iWebView as? WebViewWrapper)?.webView)
        var viewModel = jsWebViewFragment?.gcWebViewDataViewModel
        if (null == viewModel) {
            callback(
                -2,
                getMapError(),
                ""
            )
            GCLog.i(TAG, "autoAddGrow ,params is null")
            return
        }
        if (null == params) {
            callback(
                -1,
                getMapError(),
                ""
            )
            GCLog.i(TAG, "autoAddGrow end,params is null")
            return
        }
        val jsArray = params.optJSONArray("filePath")
        val filePath = ArrayList<String>()
        jsArray?.let {
            for (i in 0 until jsArray.length()) {
                filePath.add(jsArray.getString(i))
            }
        }
        if(filePath.isEmpty()){
            callback(-1,
                getMapError(),
                ""
            )
            GCLog.i(TAG, "autoAddGrow end,params is null")
            return
        }
        val pathList = ArrayList<LocalMedia>()
        filePath.forEach {
            val media = LocalMedia()
            media.path = FileUtil.unescapePath(it)
            media.fileName = FileUtil.getFileName(it)
            val mimeType = media.path
            if (isImageMime(mimeType)) pathList.add(media)
        }
        val picFileList =
            jsWebViewFragment?.onPrepareUpload(pathList)
        val picFilePaths = ArrayList<String>()
        if(picFileList.isNullOrEmpty()){
            callback(-1,
                getMapError(),
                ""
            )
            GCLog.i(TAG, "autoAddGrow end,params is null")
            return
        }
        picFileList.forEach { picFile ->
            picFilePaths.add(picFile.compressPath)
        }
        // Sends the compressed paths to autoAddGrowImage and relays its result unchanged.
        viewModel.autoAddGrowImage(picFilePaths, object : OnViewModelListListener {
            override fun onMessage(
                code: Int,
                errMsg: String?,
                data: Any?
            ) {
                callback(
                    code,
                    createMapSuccess(data, code),
                    errMsg
                )
            }
        } )
    }

    /**
     * 获取应用列表
     */
    @TargetJsGroup("HONOR")
    fun getInstalledPackages(params: JSONObject?) {
        GCLog.i(TAG, "getInstalledPackages start")
        var viewModel = JSToolsMethod.getJSWebViewFragment(context, (iWebView as? WebViewWrapper)?.webView)?.gcWebViewDataViewModel
        if (null == viewModel) {
            // Unlike the other handlers, the error data here is the plain string "parameter
            // error", not the error map.
            callback(
                -2,
                "parameter error",
                ""
            )
            GCLog.i(TAG, "getInstalledPackages fail")
            return
        }
        viewModel.getAppInfoListData(object : OnViewModelListListener {
            override fun onMessage(
                code: Int,
                errMsg: String?,
                data: Any?
            ) {
                // The view model's data is handed over as is, without the JSON-string wrapping
                // that createMapSuccess applies elsewhere.
                callback(
                    code,
                    data,
                    errMsg
                )
                GCLog.i(TAG, "getInstalledPackages finish code = $code   msg = $errMsg")
            }
        })
    }

    /**
     * Builds the success payload by serializing data to a JSON string with GsonUtil, and the
     * LinkedHashMap keeps "data" before "code". Example: code 0 gives {"data": <json>, "code": 0};
     * a null code becomes -2.
     */
    private fun createMapSuccess(
        data: Any? = null,
        code: Int? = null
    ): Map<String, Any> {
        return LinkedHashMap<String, Any>().apply {
            put("data", GsonUtil.toJson(data))
            put("code", code ?: -2)
        }
    }

    /**
     * Decides whether a path is kept, based on MediaUtils' MIME type for it. The !! means a null
     * MIME type throws instead of returning false.
     */
    private fun isImageMime(filePath: String): Boolean {
        val mimeType = MediaUtils.getMimeTypeFromMediaUrl(filePath)
        return mimeType!!.startsWith("image/")
    }

    /**
     * The embedded code is always -2, even when callback is called with -1 as its code argument.
     */
    private fun getMapError(): Map<String, Any> {
        return mapOf("data" to "parameter error", "code" to -2)
    }

}
