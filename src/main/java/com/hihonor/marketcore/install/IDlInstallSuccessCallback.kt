/*
 * Install-success callback with two hooks: one gets a PackageInfo and tag, one gets strings.
 */
package com.hihonor.marketcore.install

import android.content.pm.PackageInfo

interface IDlInstallSuccessCallback {
    fun onInstallToSaveData(packageInfo: PackageInfo, tag: String)

    fun onInstallToReportMessageCenter(packageName: String, appName: String, appVersion: String)
}
