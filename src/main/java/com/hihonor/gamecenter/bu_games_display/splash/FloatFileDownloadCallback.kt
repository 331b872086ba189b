/*
 * Handles the end of a floating-ball operation file download. On success it runs the caller's
 * callback, posts the downloaded file on XEventBus under "refresh_float_ball_load_success", writes
 * a success type into the shared extension JSON and then reports. On failure it logs the error and
 * reports its message, passing null in place of extension data. Progress is only logged.
 */
package com.hihonor.gamecenter.bu_games_display.splash

import com.google.gson.JsonObject
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.response.FloatOperationBean
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.filedownload.FileDownloadCallback
import unnamed.MessageLogger
import java.io.File

/**
 * 下载悬浮球文件回调
 * @param downloadCallback Function0<Unit> 下载回调
 * @param extJsonObject JsonObject 扩展信息
 * @param floatOperationBean FloatOperationBean 悬浮球bean
 */
class FloatFileDownloadCallback(
    private val downloadCallback: () -> Unit,
    private val extJsonObject: JsonObject,
    private val floatOperationBean: FloatOperationBean
): FileDownloadCallback{
    override fun onSuccess(file: File, operation: String?) {
        GCLog.i("SplashAdFloatBallHelper", "download floating operation file success")
        // The caller's callback runs before the event is posted and before the success report is
        // sent.
        downloadCallback.invoke()
        // 下载成功，发送悬浮球加载成功事件
        XEventBus.post("refresh_float_ball_load_success", file)
        //加载成功标识，为"2"时原样上报，否则记为"1"
        val loadTypeValue = if (operation == "2"){
            operation
        } else {
            "1"
        }
        // addProperty changes the caller's JsonObject in place and replaces any earlier
        // success_type. A null operation also gives "1", so it never reaches the report as null.
        extJsonObject.addProperty("success_type", loadTypeValue)
        // 下载悬浮球文件成功上报
        GCReportManager.reportResourceDownload(2, 2, floatOperationBean.id, null, extJsonObject.toString())
    }

    override fun onFailure(e: Throwable) {
        MessageLogger.logMessage("download floating operation file fail, msg:", e.message, "SplashAdFloatBallHelper")
        // 下载悬浮球文件失败上报
        GCReportManager.reportResourceDownload(2, 3, floatOperationBean.id, e.message, null)
    }

    override fun onProgress(progress: Int) {
        // Only multiples of 10 are logged: 0, 10 and 30 log, but 35 does not.
        if (progress % 10 == 0) {
            GCLog.i("SplashAdFloatBallHelper", "download floating operation file progress:$progress%")
        }
    }
}
