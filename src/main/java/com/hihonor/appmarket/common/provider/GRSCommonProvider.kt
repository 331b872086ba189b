/*
 * Resolves service URLs and country codes through the GRS client library for the
 * IGRSCommonProvider interface. The three lookup methods each build a fresh GrsBaseInfo from the
 * application context, set its app name and service country, and query a new GrsClient
 * synchronously. No client or result is cached between calls. The only state written is the
 * caller-owned map that initGrsMap fills.
 */
package com.hihonor.appmarket.common.provider

import android.content.Context
import android.text.TextUtils

import com.hihonor.appmarket.base.BaseApplication
import com.hihonor.appmarket.countryCommonUtil
import com.hihonor.appmarket.network.xhttp.api.IGRSCommonProvider
import com.hihonor.appmarket.utils.GrsToolUtil
import com.hihonor.appmarket.utils.MarketLog
import com.hihonor.framework.network.grs.GrsApp
import com.hihonor.framework.network.grs.GrsBaseInfo
import com.hihonor.framework.network.grs.GrsClient

import java.util.concurrent.ConcurrentHashMap

import kotlin.Pair

import org.koin.java.KoinJavaComponent

/**
 * @ClassName GRSCommonProvider
 */
object GRSCommonProvider : IGRSCommonProvider {

    private const val TAG = "GRSDomainProvider"

    /**
     * Returns the chosen country with the URL so the caller knows which region the address belongs
     * to. The account country wins when it is non-empty, and the issue country is used otherwise:
     * issue "CN" with account "" gives "CN", while account "MY" gives "MY". An empty bizName keeps
     * the default appName.
     */
    override fun synGetGrsUrl(bizName: String, grsServer: String, grsKey: String): Pair<String, String?> {
        val context = BaseApplication.mApplicationContext
        val build = GrsBaseInfo(context)
        if (!TextUtils.isEmpty(bizName)) {
            build.appName = bizName
        }
        var countryCode = build.issueCountry
        val accountInfoCountry = countryCommonUtil.countryCode
        if (!TextUtils.isEmpty(accountInfoCountry)) {
            countryCode = accountInfoCountry
        }
        build.serCountry = countryCode
        val client = GrsClient(context, build)
        GrsToolUtil.checkUrlExpire(context, client)
        val url = client.synGetGrsUrl(grsServer, grsKey)
        return Pair(countryCode, url)
    }

    /**
     * Unlike synGetGrsUrl, there is no country fallback and no expiry check. The given name and
     * country are applied as passed, even when null.
     */
    override fun getDomainFromGRS(bizName: String?, grsServer: String?, grsKey: String?, countryCode: String?): String? {
        val context = BaseApplication.mApplicationContext
        val build = GrsBaseInfo(context)
        build.appName = bizName
        build.serCountry = countryCode
        val client = GrsClient(context, build)
        return client.synGetGrsUrl(grsServer, grsKey)
    }

    override fun initGrsMap(
        countryCode: String?,
        bizName: String?,
        grsMap: Map<String, Array<String>>?,
        mMAP: ConcurrentHashMap<String, String>,
    ) {
        val context = BaseApplication.mApplicationContext
        val build = GrsBaseInfo(context)
        build.appName = bizName
        build.serCountry = countryCode
        val client = GrsClient(context, build)
        MarketLog.d(TAG, "initGrsMap main grsMap" + grsMap?.toString())
        // A null grsMap does nothing. Only its keys are used, and the String arrays are ignored.
        // Each URL is stored under "module:key", for example "store:de". Entries are added or
        // overwritten but never removed.
        grsMap?.entries?.forEach { entry ->
            val module = entry.key
            val urlMap = client.synGetGrsUrls(module)
            urlMap?.entries?.forEach { urlEntry ->
                val lang = urlEntry.key
                val url = urlEntry.value
                mMAP.put("$module:$lang", url)
            }
        }
    }

    /**
     * The context comes from Koin, not BaseApplication, so Koin must already be started when this
     * is called.
     */
    override fun getIssueCountryCode(): String {
        val context: Context = KoinJavaComponent.get(Context::class.java)
        return GrsApp.getInstance().getIssueCountryCode(context)
    }

    override fun getCountryCodeSourceUNKNOWN(): String = "UNKNOWN"
}
