/*
 * Launches quick games by sending a VIEW intent with a deep link to the quick game app, and gates
 * launches on support checks from the QuickGame SDK. jumpToQuickGame resolves a child AppInfoBean
 * from an assembly item and checks its gameType. It launches only deep links the SDK recognises,
 * then records a download click. intentToQuickGame builds the URI with tracking data, starts the
 * activity from the application context, and catches every Throwable so a failed launch is only
 * logged.
 */
package com.hihonor.gamecenter.bu_base.quickgame

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_report.constant.ReportConstant
import com.hihonor.gamecenter.base_report.utils.ChannelInfoCheckUtils
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_ad.req.AdTrackManager
import com.hihonor.gamecenter.bu_base.assembly.AssemblyHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadReportHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gameengine.sdk.QuickGame

/**
 *<br> **ClassName:** QuickGameUtils
 */
object QuickGameUtils {

    private const val TAG = "QuickGameUtils"

    /**
     * Names of the query parameters appended to the deep link URI.
     */
    const val KEY_TRACKINGPARAMETER = "trackingParameter"
    const val KEY_EXTERNALJSON = "externalJson"
    fun intentToQuickGame(
        deepLink: String,
        itemPos: Int,
        appInfoBean: AppInfoBean? = null,
        trackingParameter: String? = null,
        externalJson: String? = null
    ) {
        try {
            // A null trackingParameter becomes an empty string, so the trackingParameter query key
            // is still appended. The placeholder is replaced by the 1-based position, so itemPos 0
            // becomes "1".
            val channelInfo = trackingParameter?.let {
                // 这里需要判断下trackingParameter是否含有占位,不在直接在具体业务使用的时候修改
                val trackingParameterM = if (it.contains(ReportConstant.PLACEHOLDER)) {// 判断是否包含占位符
                    val format = it.replace(ReportConstant.PLACEHOLDER, (itemPos + 1).toString())
                    format
                } else {
                    it
                }
                return@let ChannelInfoCheckUtils.updateChannelInfo(trackingParameterM)
            } ?: ""
            GCLog.i(TAG, "intentQuickGameCenter is  support::$deepLink")
            // Uri.Builder encodes the values. externalJson is appended only when non-null.
            val builder = Uri.parse(deepLink).buildUpon()
                .appendQueryParameter(KEY_TRACKINGPARAMETER, channelInfo)
            externalJson?.let {
                builder.appendQueryParameter(KEY_EXTERNALJSON, it)
            }
            GCLog.i(TAG, "intentQuickGameCenter is  trackingParameter::$channelInfo")
            GCLog.i(TAG, "intentQuickGameCenter is  externalJson::$externalJson")

            // The explicit package limits resolution to that app. FLAG_ACTIVITY_NEW_TASK is needed
            // because the start comes from the application context, not an Activity.
            val intent = Intent(Intent.ACTION_VIEW).apply {
                `package` = "com.hihonor.quickgame"
                data = builder.build()
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            AppContext.appContext.startActivity(intent)
            // Reached only if startActivity does not throw. A failed launch skips this success
            // report and goes to the catch block.
            AdTrackManager.reportDeepLinkJumpSuccess(appInfoBean, itemPos = itemPos)
        }catch (throwable: Throwable) {
           GCLog.i(TAG, throwable.message?:"Start quick game center failed")
        }
    }

    /**
     * Does nothing beyond logging when the SDK reports no support.
     */
    fun startQuickGameCenter(activity: Activity) {
        if (!isSupportQuickGameCenter()) {
            GCLog.i(TAG, "isSupportQuickGameCenter() is not support")

            return
        }
        QuickGame.startQuickGameCenter(activity)
    }
    fun isQuickGameDeepLink(deepLink: String)= QuickGame.isQuickGameDeepLink(AppContext.appContext, deepLink)

    fun isSupportQuickGameCenter(): Boolean = QuickGame.isSupportQuickGameCenter(AppContext.appContext)

    /**
     * Returns false only when the child is missing or not a quick game. It returns true even when
     * the deeplink is null or not recognised, in which case nothing is launched.
     */
    fun jumpToQuickGame(item: AssemblyInfoBean?, childPos: Int): Boolean {
        val childAppInfo = item?.let { AssemblyHelper.getChildAppInfo(it, childPos) }
        if (childAppInfo == null) {
            GCLog.e(TAG, "jumpToQuickGame: appInfoBean is null")
            return false
        }
        // gameType 1 marks a quick game
        if (childAppInfo.gameType != 1) {
            GCLog.i(TAG, "jumpToQuickGame: appInfoBean.gameType is not quick game")
            return false
        }
        val deeplink = childAppInfo.deeplink
        deeplink?.let {
            if (isQuickGameDeepLink(it)) {
                // The reported position comes from ReportArgsHelper.item_pos, not from childPos.
                intentToQuickGame(
                    it,
                    ReportArgsHelper.item_pos,
                    childAppInfo,
                    childAppInfo.channelInfo,
                    childAppInfo.extraChannelInfo
                )
            }
        }
        // Runs for every quick-game child that passed the checks above, whether or not a launch
        // happened.
        XDownloadReportHelper.reportDownloadClick(childAppInfo)
        return true
    }
}
