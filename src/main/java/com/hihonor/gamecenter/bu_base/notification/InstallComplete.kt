package com.hihonor.gamecenter.bu_base.notification

/**
 * Invoked upon completion of the installation process.
 *
 * @param isHaveGift indicates whether the application has gift packs.
 * @param appName the display name of the application shown in notifications.
 * @param pkgName the package name of the application.
 */
suspend fun installComplete(isHaveGift: Boolean, appName: String, pkgName: String) {
    // Exactly one notification is posted: the gift reminder takes the place of the plain
    // install-success notice.
    if (isHaveGift) {
        LocalFunctionNotificationManager.showReserveGiftNotification(
            appName,
            pkgName
        )
    } else {
        DownloadNotificationManager.notifyInstallSuccess(
            appName,
            pkgName
        )
    }
}
