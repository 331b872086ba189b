/*
 * Builds the shared parameters for exposure and click reports of app entries. getExposureBtnType
 * maps an app and an optional assembly to a numeric button code. The builders copy app fields, and
 * for exposure that code, into a HashMap or a Gson JsonObject, and let AdHaReportManage add ad
 * parameters.
 */
package com.hihonor.gamecenter.bu_base.report

import com.google.gson.JsonObject
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AppType
import com.hihonor.gamecenter.base_net.data.AssemblyButtonType
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportConstant
import com.hihonor.gamecenter.bu_ad.req.AdHaReportManage
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.budownloadinstall.isPaused
import com.hihonor.gamecenter.bu_base.reserve.ReserveHelper

object ReportHelperUtils {


    /**
     * True only for a non-null assembly whose itemViewType is 50 or 11; such entries get button
     * code 0.
     */
    private fun filterNoButtonItemViewType(assemblyInfoBean: AssemblyInfoBean?): Boolean {
        return assemblyInfoBean != null &&
                (assemblyInfoBean.itemViewType == 50 || assemblyInfoBean.itemViewType == 11)
    }


    /**
     * Precedence: the assembly's JOIN gives 8 and EXAMINE gives 9, the filtered view types give 0,
     * and everything else falls back to the app-based code. Without an assembly, the app-based
     * code is used directly.
     */
    fun getExposureBtnType(appInfoBean: AppInfoBean?, assemblyInfoBean: AssemblyInfoBean? = null): Int {
        if (assemblyInfoBean == null) {
            return getExposureBtnTypeInner(appInfoBean)
        }
        return when (assemblyInfoBean.buttonType) {
            AssemblyButtonType.JOIN.type -> 8
            AssemblyButtonType.EXAMINE.type -> 9
            else -> {
                if (filterNoButtonItemViewType(assemblyInfoBean)) {
                    return 0
                }
                getExposureBtnTypeInner(appInfoBean)
            }
        }
    }

    private fun getExposureBtnTypeInner(appInfoBean: AppInfoBean?): Int {
        // This check runs before the null check; the safe call lets a null app fall through to 0.
        if (appInfoBean?.buttonShowType == 3) {
            return 15
        }
        // The first matching branch wins. An installed app with a reserve button skips 3 and gets
        // 7 or 6, and a paused download with proType 8 gets 4, not 9.
        return when {
            appInfoBean == null -> 0
            appInfoBean.downloadState == DownloadStatus.INSTALLED.status && !ReserveHelper.isReserveButtonType(
                appInfoBean
            ) -> 3

            appInfoBean.isLinkGP() -> {
                if (appInfoBean.downloadState == DownloadStatus.UPDATE.status) 2 else 1
            }

            ReserveHelper.isReserveButtonType(appInfoBean) -> {
                if (appInfoBean.isReserved()) 7 else 6
            }

            appInfoBean.downloadState.isPaused() -> 4
            appInfoBean.downloadState == DownloadStatus.UPDATE.status -> 2
            appInfoBean.proType == 8 -> 9
            appInfoBean.proType == 9 -> 10
            appInfoBean.gameType == 1 -> 16
            AppType.isPreDownloadApp(appInfoBean) -> 11
            else -> 1
        }

    }

    /**
     * A null appInfo adds nothing. is_auto_book is set only for the auto-reserve click type, and a
     * null gameType is written as "0".
     */
    fun HashMap<String, String>.putClickDownloadCommonParams(appInfo: AppInfoBean?) {
        if (appInfo != null) {
            put("proType", appInfo.proType.toString())
            if (appInfo.clickBtnType == ReportClickType.AUTO_RESERVE_TYPE.code) {
                put("is_auto_book", "1")
            }
            AdHaReportManage.addAdCommonParams(this, appInfo)
            put("trace_id", appInfo.reqId)
            put(ReportConstant.KEY_GAME_TYPE, (appInfo.gameType ?: 0).toString())
        }
    }

    /**
     * Returns a new map on each call, holding the click fields plus the button code and the
     * external tracking value when present. trace_id is put last, so it replaces any earlier entry
     * under that key.
     */
    fun getExposureClickCommonParams(appInfo: AppInfoBean?, assemblyInfoBean: AssemblyInfoBean?): HashMap<String, String> {
        return hashMapOf<String, String>().apply {
            if (appInfo != null) {
                put("proType", appInfo.proType.toString())
                put("button", getExposureBtnType(appInfo, assemblyInfoBean).toString())
                appInfo.extraChannelInfo?.let {
                    put(ReportConstant.EXTERNAL_TRACKING_PARAMETER, it)
                }
                put(ReportConstant.KEY_GAME_TYPE, (appInfo.gameType ?: 0).toString())
                AdHaReportManage.addAdCommonParams(this, appInfo)
                put("trace_id", appInfo.reqId)
            }
        }
    }

    /**
     * The member and the extension compile to the same JVM signature, so this one needs its own
     * JVM name for the two to coexist.
     */
    @JvmName("putExposureListCommonParamsOf")
    fun putExposureListCommonParams(jsonObject: JsonObject, appInfo: AppInfoBean?, assemblyInfoBean: AssemblyInfoBean?) =
        jsonObject.putExposureListCommonParams(appInfo, assemblyInfoBean)

    fun JsonObject.putExposureListCommonParams(appInfo: AppInfoBean?, assemblyInfoBean: AssemblyInfoBean?) {
        if (appInfo != null) {
            this.addProperty("proType", appInfo.proType.toString())
            this.addProperty("button", getExposureBtnType(appInfo, assemblyInfoBean).toString())
            appInfo.extraChannelInfo?.let {
                this.addProperty(ReportConstant.EXTERNAL_TRACKING_PARAMETER, it)
            }
            // Unlike the map builders, game type is added here only when it equals 1, and as a
            // number rather than a string.
            if (appInfo.gameType == 1) {
                this.addProperty(ReportConstant.KEY_GAME_TYPE, appInfo.gameType)
            }
            AdHaReportManage.addAdCommonParams(this, appInfo)
            this.addProperty("trace_id", appInfo.reqId)
        }
    }

}
