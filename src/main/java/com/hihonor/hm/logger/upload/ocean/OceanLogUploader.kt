/*
 * Uploads one log file to a remote service through a fixed chain of steps: check the shared
 * configuration, look up the server domain, obtain an upload token, send the file for each entry
 * in the token's upload list, then notify completion. Every failing step logs, records an error
 * statistic through OceanReportHelper and ends with false; only the final step records a success
 * statistic. Construction re-initialises the shared ConfigManager and NetworkManager instances, so
 * the most recently built uploader's valid config is the one all uploads use.
 */
package com.hihonor.hm.logger.upload.ocean

import android.content.Context
import com.hihonor.hm.logger.api.log.LogPrinter
import com.hihonor.hm.logger.upload.LogUploader
import com.hihonor.hm.logger.upload.ocean.helper.DomainHelper
import com.hihonor.hm.logger.upload.ocean.helper.NotifyUploadHelper
import com.hihonor.hm.logger.upload.ocean.helper.UploadHelper
import com.hihonor.hm.logger.upload.ocean.network.NetworkManager
import com.hihonor.hm.logger.upload.ocean.utils.SharedPreferencesUtil
import java.io.File

class OceanLogUploader(private val context: Context, private val mConfig: OceanConfig) :
        LogUploader {

    /**
     * Runs on every construction, including each Factory.newUploader call; an invalid config is
     * only logged and leaves earlier shared settings in place.
     */
    init {
        ConfigManager.getInstance().init(context,mConfig)
        NetworkManager.getInstance().init(context)
    }

    override suspend fun upload(file: File, isAuto: Boolean):Boolean? {
        //  文件不存在时，从待上传列表中移除
        if (!file.exists()) {
            LogPrinter.e(TAG, "file not exists, stop to upload!")
            OceanReportHelper.saveUploadErrorReportStats("file not exists, stop to upload!")
            SharedPreferencesUtil.removeWaitUploadFiles(context, file.absolutePath)
            return false
        }

        // checkInit itself logs the stored error message, so the statistic here gets an empty
        // reason.
        if (!ConfigManager.getInstance().checkInit()) {
            OceanReportHelper.saveUploadErrorReportStats("")
            return false
        }
        val domainResponseBean = DomainHelper.getUploadServerAddress()
        if (domainResponseBean == null) {
            LogPrinter.e(TAG, "getUploadServerAddress return null")
            OceanReportHelper.saveUploadErrorReportStats("getUploadServerAddress return null")
            return false
        }

        // A resCode of 0 is the only value treated as success, here and in the token and
        // completion responses.
        if (domainResponseBean.resCode != 0) {
            val failReason = "getUploadServerAddress failed:" + domainResponseBean.reason
            LogPrinter.e(TAG, failReason)
            OceanReportHelper.saveUploadErrorReportStats(failReason)
            return false
        }

        LogPrinter.d(TAG, "upload: serverDomain " + domainResponseBean.serverDomain)
        val tokenResponseBean = UploadHelper.getUploadToken(domainResponseBean, file)
        if (tokenResponseBean == null) {
            LogPrinter.e(TAG, "tokenResponseBean return null")
            OceanReportHelper.saveUploadErrorReportStats("tokenResponseBean return null")
            return false
        }

        if (tokenResponseBean.resCode != 0) {
            val failReason = "getUploadToken failed:" + tokenResponseBean.reason
            LogPrinter.e(TAG, failReason)
            OceanReportHelper.saveUploadErrorReportStats(failReason)
            return false
        }

        LogPrinter.d(TAG, "upload: tokenResponseBean " + tokenResponseBean.toString())
        val uploadInfos = tokenResponseBean.uploadInfoList
        // Sends the same file once per upload entry and stops at the first failed entry; an empty
        // list goes straight to the completion notice.
        for (uploadInfo in uploadInfos) {
            val resultBean = UploadHelper.uploadToFarService(uploadInfo, file)
            if (!resultBean.resBoolean) {
                val failReason = "uploadToFarService failed:" + resultBean.resType
                LogPrinter.e(TAG, failReason)
                OceanReportHelper.saveUploadErrorReportStats(failReason)
                return false
            }
        }

        val notifyRes = NotifyUploadHelper.notifyUploadCompletion(
                domainResponseBean, tokenResponseBean )
        if (notifyRes == null) {
            LogPrinter.e(TAG, "notify Upload Completion false")
            OceanReportHelper.saveUploadErrorReportStats("notify Upload Completion false")
            return false
        }

        if(notifyRes.resCode == 0){
            OceanReportHelper.saveUploadSuccessReportStats()
        } else {
            val failReason = "notifyUploadCompletion failed:" + notifyRes.reason
            LogPrinter.e(TAG, failReason)
            OceanReportHelper.saveUploadErrorReportStats(failReason)
            return false
        }
        return true
    }

    companion object {
        const val TAG = "OceanLogUploader"
    }

    /**
     * Hands out a fresh uploader on each newUploader call, and each one re-initialises the shared
     * managers with the stored config.
     */
    class OceanUploadFactory(
        private val mInnerContext: Context,
        private val mInnerConfig: OceanConfig
    ) : LogUploader.Factory {

        override fun newUploader(): LogUploader {
            return OceanLogUploader(mInnerContext, mInnerConfig)
        }
    }
}
