/*
 * Handles the end of a tablet splash file download. On success it runs the caller's callback,
 * writes a success type into the shared extension JSON and reports with codes 1 and 2. On failure
 * it logs and reports codes 1 and 3 with the error message and the same extension JSON. Progress
 * is logged only at multiples of ten.
 */
package com.hihonor.gamecenter.bu_games_display.splash

import com.google.gson.JsonObject
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.response.SplashOperationBean
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.com_utils.filedownload.FileDownloadCallback
import unnamed.MessageLogger
import java.io.File

/**
 * 下载Splash平板文件回调
 * @param downloadCallback Function0<Unit> 下载回调
 * @param extJsonObject JsonObject 扩展信息
 * @param splashData SplashOperationBean 启动页运营bean
 */
class SplashPadDownloadCallback(
    private val downloadCallback: () -> Unit,
    private val extJsonObject: JsonObject,
    private val splashData: SplashOperationBean
): FileDownloadCallback {

    override fun onSuccess(file: File, operation: String?) {
        // The callback runs before logging and reporting, so an exception thrown by it skips both.
        downloadCallback.invoke()
        GCLog.i("SplashAdFloatBallHelper", "download splash pad file success")
        //加载成功标识，为"2"时原样上报，否则记为"1"
        val loadTypeValue = if (operation == "2"){
            operation
        } else {
            "1"
        }
        // This changes the caller-owned JsonObject in place and replaces any earlier success_type.
        // A null operation gives "1".
        extJsonObject.addProperty("success_type", loadTypeValue)
        // 下载Splash文件成功上报
        GCReportManager.reportResourceDownload(1, 2, splashData.id, null, extJsonObject.toString())
    }

    override fun onFailure(e: Throwable) {
        MessageLogger.logMessage("download splash pad file fail, msg:", e.message, "SplashAdFloatBallHelper")
        // 下载Splash文件失败上报
        GCReportManager.reportResourceDownload(1, 3, splashData.id, e.message, extJsonObject.toString())
    }


    override fun onProgress(progress: Int) {
        // For example, progress 70 is logged but 75 is not.
        if (progress % 10 == 0) {
            GCLog.i("SplashAdFloatBallHelper", "download splash pad file progress:$progress%")
        }
    }
}
