/*
 * Runs once the country code is known. It starts the download-install service only when no user is
 * logged in, then calls dealSwitchSit, resumes pending download-by-net jobs and calls
 * agreePrivacyToAMDownLib, in that order.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.GcDownInstallProxy

internal suspend fun runInitAfterCountryCode() {
    if (!GcAccountManager.isUserLogin()) {
        GCDownloadInstallServiceStartHelper.execute("XDownloadInstallHelper UniteCountryCodeFinishEvent")
    }
    GCDownloadInstallServiceStartHelper.dealSwitchSit()
    PushDownloadHelper.resumeDownloadByNetJobs()
    GcDownInstallProxy.agreePrivacyToAMDownLib()
}
