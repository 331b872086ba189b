/*
 * Runs after each method marked with DownloadReportPoint and sends a download report built from
 * that method's arguments. It lets the wrapped method finish first. The first annotation on the
 * target method's first parameter decides how the arguments are read: as an AppInfoBean, as a
 * package name with a version code and an optional event id, or as a DownloadInfoTransfer. Every
 * report goes through XDownloadReportHelper, and any exception is logged instead of rethrown.
 * invoke returns null on all paths.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.flyjingfish.android_aop_annotation.ProceedJoinPoint
import com.flyjingfish.android_aop_annotation.base.BasePointCut
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.bu_base.aop.annotation.AppInfoEntity
import com.hihonor.gamecenter.bu_base.aop.annotation.PkgNameParam
import com.hihonor.gamecenter.bu_base.aop.annotation.VerCodeParam
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer
import unnamed.LogRegistryHelper

class DownloadReportAspect : BasePointCut<DownloadReportPoint> {
    private val TAG = "DownloadReportAspect"
    /**
     * Reporting starts only after proceed returns, so the report sees any state the wrapped method
     * has already changed. If proceed throws, reporting is skipped and the catch below logs the
     * exception.
     */
    override fun invoke(joinPoint: ProceedJoinPoint, anno: DownloadReportPoint): Any? {
        try {
            joinPoint.proceed()
            val annotations = joinPoint.targetMethod.parameterAnnotations
            val args = joinPoint.args ?: return null
            if (annotations.isEmpty() || args.isEmpty()){
                return null
            }
            // Only the first parameter's first annotation is checked. If that parameter has no
            // annotations, or its annotation matches no branch, nothing is reported.
            annotations[0].takeIf { it.isNotEmpty() }?.let {
                val type = it[0]
                when (type) {
                    is AppInfoEntity -> {
                        val appInfoBean = args[0] as AppInfoBean? ?: return@let
                        // A Boolean second argument overrides the pause flag. For example, args
                        // (bean, false) report isPause as false even when the state could pause. A
                        // missing or non-Boolean second argument falls back to canPause().
                        val pauseOverride = args.getOrNull(1) as? Boolean
                        val isPause = pauseOverride ?: appInfoBean.downloadState.canPause()
                        XDownloadReportHelper.reportDownloadClick(
                            appInfoBean,
                            isPause,
                            appInfoBean.downloadState.isPaused(),
                            appInfoBean.clickBtnType == ReportClickType.RESERVE_TYPE.code
                        )
                    }
                    is PkgNameParam, is VerCodeParam -> {
                        val pkgName = args[0] as? String
                        val verCode = args[1] as? Int
                        // The event id is the third argument when there is one. If that argument
                        // is not a String, the cast gives null, and the builder below turns null
                        // into an empty string.
                        val data = if (args.size > 2) {
                            args[2] as? String
                        } else {
                            ""
                        }
                        if (pkgName == null ) return@let
                        XDownloadReportHelper.reportDownloadClick(
                            AppInfoBean().apply {
                                packageName = pkgName
                                versionCode = verCode
                                downloadEvenId = data ?: ""
                            }, true
                        )
                    }
                    is DownloadInfoEntity -> {
                        val downloadInfo = args[0] as DownloadInfoTransfer?
                        when {
                            // A zero downloadId or an isReport of false counts as not reportable,
                            // so these cases are only logged.
                            downloadInfo == null || downloadInfo.downloadId == 0L ||!downloadInfo.isReport ->{
                                GCLog.e(TAG, "downloadInfo dismiss state:${downloadInfo?.state} ,pkgName:${downloadInfo?.pkgName} ,isReport:${downloadInfo?.isReport} ,downloadId:${downloadInfo?.downloadId}")
                            }
                            else -> XDownloadReportHelper.reportDownloadPromptly(downloadInfo)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            LogRegistryHelper.logError("Exception: ", e.message, TAG)
        }
        return null
    }
}
