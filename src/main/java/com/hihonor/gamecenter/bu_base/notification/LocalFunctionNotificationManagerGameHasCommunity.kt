/*
 * Shows a community notification after a game exits, if that game has a forum. It looks up the
 * package's apk id, asks the community service for forum details, and takes the first forum of the
 * first category. Only when every lookup yields a value does it post the notification and then
 * count the show under a key of package name and start time. Each failed step logs and returns
 * without notifying or counting.
 */
package com.hihonor.gamecenter.bu_base.notification

import android.graphics.Bitmap

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.request.SendPostReq
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.gameusetime.GameUseTimeHelper

private const val TAG = "LocalFunctionNotificationManager"

internal suspend fun gameHasCommunity(
    pkgName: String,
    appName: String,
    iconBitmap: Bitmap?,
    startTime: Long,
    frequencyType: String
) {
    // Missing apk info or a missing id becomes 0, which the check below rejects.
    val refId = LocalFunctionNotificationManager.getApkInfo(pkgName)?.apkId ?: 0
    GCLog.d(TAG, "gameHasCommunity refId = $refId")

    if (refId <= 0) {
        GCLog.d(TAG, "gameHasCommunity can not get refId")
        return
    }

    val req = SendPostReq()
    req.relatedItemId = refId
    req.loginUserId = GcAccountManager.getCommunityUserInfo()?.userId
    val resp = NetRequestFactory.create(ICommunity::class.java).getForumDetail(req)
    val categoryList = resp?.categoryList
    if (categoryList.isNullOrEmpty()) {
        GCLog.d(TAG, "gameHasCommunity forumList is empty!")
        return
    }
    val forumList = categoryList[0].forumList
    if (forumList.isNullOrEmpty()) {
        GCLog.d(TAG, "gameHasCommunity forumList is empty!")
        return
    }

    // Both lists are already known to be non-empty here, so the safe calls still guard against a
    // missing first forum or forumId.
    var partId = categoryList.getOrNull(0)?.forumList?.getOrNull(0)?.forumId
    GCLog.d(TAG, "gameHasCommunity partid = $partId")
    if (partId.isNullOrEmpty()) {
        return
    }

    LocalFunctionNotificationManager.showExitGameCommunityNotification(
        partId!!, appName, pkgName, refId.toString(), iconBitmap
    )
    // For example, package "a.b" with startTime 1000 gives the key "a.b_1000".
    val key = pkgName + "_" + startTime
    // "0" means the weekly frequency, anything else the daily one
    if (frequencyType == "0") {
        GCLog.d(TAG, "week : exit community gameUseId = $key")
        GameUseTimeHelper.updateExitGameWeekShowTimes(key)
    } else {
        GCLog.d(TAG, "day : exit community gameUseId = $key")
        GameUseTimeHelper.updateExitGameDayShowTimes(key)
    }
}
