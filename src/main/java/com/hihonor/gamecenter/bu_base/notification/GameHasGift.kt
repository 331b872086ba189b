package com.hihonor.gamecenter.bu_base.notification

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Checks on the IO dispatcher whether the specified [pkgName] has gift packs,
 * then hands the result over to the main thread.
 *
 * @param pkgName The package name of the game to check.
 */
suspend fun gameHasGift(
    pkgName: String,
    appName: String,
    iconBitmap: Bitmap?,
    startTime: Long,
    frequencyType: String
) {
    // The gift lookup runs on IO, off the main thread; this suspends until the lookup returns.
    val isHaveGift = withContext(Dispatchers.IO) { GiftChecker.isHaveGift(pkgName) }
    // Notification handling switches to Main only after the check completes.
    withContext(Dispatchers.Main) {
        notifyGameGift(isHaveGift, appName, pkgName, iconBitmap, startTime, frequencyType)
    }
}
