/*
 * Picks the exit-game notification: with a gift it shows the gift notice and counts one show
 * against the weekly or daily limit, otherwise it passes everything on to the community check.
 */
package com.hihonor.gamecenter.bu_base.notification

import android.graphics.Bitmap
import com.hihonor.gamecenter.bu_base.gameusetime.GameUseTimeHelper
import unnamed.logDebugFlag
import unnamed.LogRegistryHelper

suspend fun notifyGameGift(
    isHaveGift: Boolean,
    appName: String,
    pkgName: String,
    iconBitmap: Bitmap?,
    startTime: Long,
    frequencyType: String
) {
    logDebugFlag("game haveGift = ", isHaveGift, "LocalFunctionNotificationManager")
    if (isHaveGift) {
        LocalFunctionNotificationManager.showExitGameGiftNotification(appName, pkgName, iconBitmap)
        // Joins package and start time, so "com.example.game" started at 1700 gives
        // "com.example.game_1700".
        val gameUseId = "${pkgName}_$startTime"
        // Only "0" counts weekly; any other value, empty included, counts daily.
        if (frequencyType == "0") {
            LogRegistryHelper.logDebug("week : exit gift gameUseId = ", gameUseId, "LocalFunctionNotificationManager")
            GameUseTimeHelper.updateExitGameWeekShowTimes(gameUseId)
        } else {
            LogRegistryHelper.logDebug("day : exit gift gameUseId = ", gameUseId, "LocalFunctionNotificationManager")
            GameUseTimeHelper.updateExitGameDayShowTimes(gameUseId)
        }
    } else {
        LocalFunctionNotificationManager.gameHasCommunity(appName, pkgName, startTime, iconBitmap, frequencyType)
    }
}
