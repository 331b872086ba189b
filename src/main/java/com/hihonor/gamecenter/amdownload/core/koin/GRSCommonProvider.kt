/*
 * Resolves service URLs for the network layer through the GRS client. Each method builds a fresh
 * GrsBaseInfo from the application context, sets the app name and serving country, creates a
 * GrsClient and queries it synchronously. No client or result is kept between calls. synGetGrsUrl
 * prefers the account country from countryCommonUtil over the issue country and returns both the
 * chosen country and the URL. initGrsMap fills a map the caller supplies with every URL for each
 * business key.
 */
package com.hihonor.gamecenter.amdownload.core.koin

import android.content.Context
import android.text.TextUtils
import com.hihonor.appmarket.base.BaseApplication
import com.hihonor.appmarket.countryCommonUtil
import com.hihonor.appmarket.network.xhttp.api.IGRSCommonProvider
import com.hihonor.appmarket.utils.GrsToolUtil
import com.hihonor.framework.network.grs.GrsApp
import com.hihonor.framework.network.grs.GrsBaseInfo
import com.hihonor.framework.network.grs.GrsClient
import org.koin.java.KoinJavaComponent
import unnamed.LogRegistryHelper
import java.util.concurrent.ConcurrentHashMap

class GRSCommonProvider:IGRSCommonProvider {
    override fun getIssueCountryCode(): String {
        // The Context here comes from Koin rather than BaseApplication, so Koin must have a
        // Context registered before this is called.
        val context = KoinJavaComponent.get<Context>(Context::class.java)
        return GrsApp.getInstance().getIssueCountryCode(context)
    }

    override fun synGetGrsUrl(
        bizName: String,
        grsServer: String,
        grsKey: String,
    ): Pair<String?, String?> {
        val baseInfo = GrsBaseInfo(BaseApplication.mApplicationContext)
        val mContext = BaseApplication.mApplicationContext

        // An empty bizName keeps GrsBaseInfo's default app name.
        if (!TextUtils.isEmpty(bizName)) {
            baseInfo.setAppName(bizName)
        }
        var country = baseInfo.issueCountry
        val accountCountryCodeGrs =
            countryCommonUtil.countryCode
        // A non-empty account country replaces the issue country, so the issue country is used
        // only when the account code is empty.
        if (!TextUtils.isEmpty(accountCountryCodeGrs)) {
            country = accountCountryCodeGrs
        }
        baseInfo.serCountry = country
        val grsClient = GrsClient(mContext, baseInfo)
        GrsToolUtil.checkUrlExpire(mContext, grsClient)
        val result = grsClient.synGetGrsUrl(grsServer, grsKey)
        // The first element is the country actually sent, so callers can tell which country the
        // URL belongs to.
        return Pair(country, result)
    }
    override fun getDomainFromGRS(
        bizName: String?,
        grsServer: String?,
        grsKey: String?,
        countryCode: String?,
    ): String? {
        val context: Context = BaseApplication.mApplicationContext
        val grsBaseInfo = GrsBaseInfo(context)
        // Unlike synGetGrsUrl, the name and country are set as given, with no empty-value checks
        // or fallback.
        grsBaseInfo.appName = bizName
        grsBaseInfo.serCountry = countryCode
        val grsClient = GrsClient(context, grsBaseInfo)
        val grsUrl = grsClient.synGetGrsUrl(grsServer, grsKey)
        return grsUrl
    }

    override fun getCountryCodeSourceUNKNOWN(): String =
        "UNKNOWN"

    override fun initGrsMap(
        countryCode: String?,
        bizName: String?,
        grsMap: MutableMap<String, Array<String>>?,
        mMAP: ConcurrentHashMap<String, String>,
    ) {
        val appContext = BaseApplication.mApplicationContext


        val baseInfo = GrsBaseInfo(appContext)
        baseInfo.appName = bizName
        baseInfo.serCountry = countryCode
        val grsClient = GrsClient(appContext, baseInfo)
        LogRegistryHelper.logDebug(
            "initGrsMap main grsMap",
            grsMap?.toString(),
            "GRSDomainProvider"
        )
        if (grsMap != null) {
            // Only the map keys are used; the string arrays in the values are ignored.
            for ((bizKey, _) in grsMap) {
                val urls = grsClient.synGetGrsUrls(bizKey)
                // A null result adds nothing for that key. Otherwise each host is stored under
                // "bizKey:host", so a key pay with host root gives "pay:root", and an existing
                // entry with the same key is replaced.
                urls?.forEach { (host, domain) ->
                    mMAP.put("${bizKey}:${host}", domain)
                }
            }
        }

    }
}
