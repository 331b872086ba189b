/*
 * Looks up the download CDN host for the current country through GRS and keeps it in
 * defaultDomain. The lookup runs when the object is first initialised and again on each
 * refreshDomainFromGRS call. An empty result leaves null; otherwise only the host part of the
 * returned URI is kept.
 */
package com.hihonor.marketcore.handlers.download.down

import com.hihonor.appmarket.countryCommonUtil
import com.hihonor.appmarket.utils.GRSCountryUtils
import com.hihonor.marketcore.util.DlInstLog
import java.net.URI
import org.koin.core.component.KoinComponent

/**
 * 通过Grs查询下载CDN的域名，使用键值对ROOT
 */
object DownloadGRSManager : KoinComponent {

    private const val TAG = "DownloadGRSManager"
    private const val GRS_BIZ_NAME = "DownloadGRSManager"
    private const val GRS_KEY = "ROOT"
    private const val GRS_DOWNLOAD_CDN_NAME = "com.hihonor.app.appmarket.cdn"

    // 记录默认的domain
    var defaultDomain: String? = getDomainFromGRS()

    private fun getDomainFromGRS(): String? {
        val countryCode = countryCommonUtil.countryCode
        val grsResult = GRSCountryUtils.getDomainFromGRS(
            GRS_BIZ_NAME, GRS_DOWNLOAD_CDN_NAME, GRS_KEY, countryCode
        )
        return if (grsResult.isNullOrEmpty()) null else {
            val host = URI(grsResult).host
            DlInstLog.i(TAG, "getDomainFromGRS, countryCode = $countryCode,  domain = $host")
            host
        }
    }

    fun refreshDomainFromGRS() {
        defaultDomain = getDomainFromGRS()
    }

}
