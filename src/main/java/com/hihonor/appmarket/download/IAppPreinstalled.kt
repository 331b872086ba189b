package com.hihonor.appmarket.download

import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.appmarket.network.data.BaseAppInfo

/**
 * In appRecover, button, appInfo and the map values may all be null, and implementations must
 * handle each case.
 */
interface IAppPreinstalled {
    /**
     * appRecover
     *
     * @param button Any?
     * @param appInfo BaseAppInfo?
     * @param extReportMap Map<String, String>
     * @return Boolean
     */
    fun appRecover(
        button: Any?,
        appInfo: BaseAppInfo?,
        extReportMap: Map<String, String?>,
    ): Boolean

    /**
     * Returns null when there is no event info.
     */
    fun getPreinstalledEventInfo(app: String?): DownloadEventInfo?
}
