/*
 * Contract for managing app profiles. init takes a data store and a ProfileOkDownloader, and
 * profiles are started, queried or deleted by package name and version code.
 */
package com.hihonor.marketcore.profile

import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.marketcore.profile.download.ProfileOkDownloader

interface IProfileManager {

    fun supportAppProfile(): Boolean
    fun init(dataManager: IProfileDataManager, downloader: ProfileOkDownloader)
    fun startDownloadProfile(event: DownloadEventInfo, profile: ProfileInfo)

    /**
     * from follows a defaulted parameter, so a caller who keeps delFile at true must pass from by
     * name.
     */
    fun deleteProfile(pkg: String, versionCode: Int, delFile: Boolean = true, from: String)

    fun queryProfile(pkg: String, versionCode: Int): ProfileInfo?

}
