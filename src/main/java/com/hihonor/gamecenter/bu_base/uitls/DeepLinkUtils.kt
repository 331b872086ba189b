/*
 * Turns link strings into navigation. Deep links become ACTION_VIEW intents started from the
 * application context, while web links and app detail links are routed as cards to a web view or
 * to the native detail page. Links arrive through jumpH5orDeeplink or jumpToAppDetailPage, or are
 * found by scanning clipboard or restart text for the "[GCDP]" marker; the deep-link paths all end
 * in deeplinkJump. Origin channel info travels two ways: as the "key_origin_channel_info" extra
 * and as the trackingParameter_pre query parameter, which dealDpOriginChannelInfo restores from an
 * incoming intent. The object holds no mutable state, and most parsing and launching is wrapped in
 * runCatching, with failures logged rather than thrown.
 */
package com.hihonor.gamecenter.bu_base.uitls

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_report.utils.ReportHelper
import com.hihonor.gamecenter.bu_base.constant.GcConstant
import com.hihonor.gamecenter.bu_base.ext.getSafeQueryParameter
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper.safeGo
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.AppExecutors
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.secure.android.common.intent.IntentUtils
import okhttp3.internal.format
import unnamed.LogRegistryHelper
import unnamed.MiscHelpers

object DeepLinkUtils {
    /**
     * Compared with the linkType argument of jumpH5orDeeplink; the same number is also matched
     * there as the literal "&linkType=13" inside the URL.
     */
    private const val LINK_TYPE_DEEP_LINK = 13

    private val TAG = DeepLinkUtils::class.java.simpleName

    /**
     * Separator that cuts clipboard or restart text into candidate URLs. Only a single space
     * splits, so tabs or newlines leave tokens joined.
     */
    const val SPLIT_SPC = " "

    private fun isDeeplinkUrl(url: String): Boolean {
        return (url.contains("/deeplink/") && url.contains("appmarket") &&
                url.contains("hihonor")) ||
                url.contains("gamecenter://contents")
    }

    fun appendOriginChannelInfo(url: String?, originChannelInfo: String? = null): String? {
        if (url.isNullOrEmpty()) {
            GCLog.e(TAG, "appendOriginChannelInfo error url isNullOrEmpty")
            return url
        }
        if (originChannelInfo.isNullOrEmpty()) {
            GCLog.e(TAG, "appendOriginChannelInfo error originChannelInfo isNullOrEmpty")
            return url
        }
        val appendedUrl = url.trim()
        return runCatching {
            val fullUri = Uri.parse(appendedUrl)
            val existingParam = fullUri.getQueryParameter("trackingParameter_pre")
            // An existing parameter wins even when its value is empty, because only null counts as
            // absent.
            if (existingParam != null) {
                GCLog.d(TAG, "already contains origin channel info, skip appending")
                appendedUrl
            } else {
                fullUri.buildUpon()
                    .appendQueryParameter("trackingParameter_pre", originChannelInfo)
                    .build().toString()
            }
        }.getOrElse {
            LogRegistryHelper.logError("appendOriginChannelInfo getOrElse,msg = ", it.message, TAG)
            appendedUrl
        }
    }

    /**
     * Runs on the IO executor, so clipboard access stays off the caller's thread. Only the first
     * clip item is read, and only when its text carries the "[GCDP]" marker. The first
     * space-separated token that passes isDeeplinkUrl is launched, and the remaining tokens are
     * ignored.
     */
    fun clipboardDeeplink() {
        AppExecutors.iO().execute {
            runCatching {
                val clipboardManager = AppContext.appContext
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboardManager.primaryClip?.let { primaryClip ->
                    if (primaryClip.itemCount > 0 && primaryClip.getItemAt(0) != null) {
                        val clipboardText = primaryClip.getItemAt(0).text
                        if (!clipboardText.isNullOrEmpty() && clipboardText.contains("[GCDP]")) {
                            for (itemUrl in clipboardText.split(SPLIT_SPC)) {
                                if (isDeeplinkUrl(itemUrl)) {
                                    deeplinkJump(itemUrl)
                                    // Clearing the clipboard right after the launch keeps the same
                                    // link from firing again on the next check. This happens only
                                    // when a link was found.
                                    clipboardManager.setPrimaryClip(
                                        ClipData.newPlainText("", "")
                                    )
                                    break
                                }
                            }
                        }
                    }
                }
            }.onFailure {
                MiscHelpers.logErrorConcat("clipboardDeeplink Exception: ", it.message)
            }.onFailure {
                MiscHelpers.logErrorConcat("clipboardDeeplink Exception: ", it.message)
            }
        }
    }

    /**
     * Reads origin channel info from the incoming intent's "key_origin_channel_info" extra and
     * folds it into url through appendOriginChannelInfo. Missing info returns url as given, and a
     * null or empty result falls back to the original url.
     */
    fun dealDpOriginChannelInfo(
        url: String?,
        dpIntent: Intent?,
    ): String? {
        var afterDealDpUrl = url
        val originChannelInfo = IntentUtils.safeGetStringExtra(dpIntent, "key_origin_channel_info")
        if (!originChannelInfo.isNullOrEmpty()) {
            afterDealDpUrl = appendOriginChannelInfo(afterDealDpUrl, originChannelInfo)
            if (afterDealDpUrl.isNullOrEmpty()) {
                afterDealDpUrl = url
            }
        }
        return afterDealDpUrl
    }

    /**
     * Fires an ACTION_VIEW intent for the trimmed link from the application context, which is why
     * FLAG_ACTIVITY_NEW_TASK is needed. Channel info, origin channel info and the report position
     * travel as extras. Any failure, such as no matching activity, is logged and swallowed, so
     * callers get no signal.
     */
    fun deeplinkJump(
        link: String,
        isInside: Boolean = true,
        channelInfo: String? = null,
        position: Int = 0,
        originChannelInfo: String? = null,
    ) {
        runCatching {
            Intent(Intent.ACTION_VIEW, Uri.parse(link.trim())).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("IS_OPEN_NEW_PAGE", true)
                putExtra("is_inside", isInside)
                putExtra("key_channel_info", channelInfo)
                putExtra("key_origin_channel_info", originChannelInfo)
                putExtra("report_item_data", ReportHelper.saveReportItemPosData(position))
            }.run {
                AppContext.appContext.startActivity(this)
            }
        }.onFailure {
            MiscHelpers.logErrorConcat("deeplink Exception: ", it.message)
        }
    }

    /**
     * The trimmed link is used as a format pattern, and its placeholders are filled with params in
     * order. A blank link returns quietly. A malformed pattern or a missing argument throws inside
     * runCatching and is only logged. The intent is started through the device helper's one-step
     * window call instead of startActivity.
     */
    fun deeplinkJumpInPIP(link: String?, vararg params: String) {
        runCatching {
            if (link.isNullOrBlank()) return@runCatching

            val formattedUrl = format(link.trim(), *params)

            Intent(Intent.ACTION_VIEW, Uri.parse(formattedUrl)).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.run {
                HonorDeviceUtils.startActivityOneStepWindow(this)
            }
        }.onFailure {
            MiscHelpers.logErrorConcat("deeplink Exception: ", it.message)
        }
    }

    /**
     * Works like deeplinkJump but restricts the target to packageName through setPackage, where
     * null leaves it unrestricted, and adds no extras. The callback gets true once startActivity
     * returns and false when building or starting the intent throws.
     */
    fun deeplinkJumpPackage(link: String, packageName: String?, callback: ((Boolean) -> Unit)? = null) {
        runCatching {
            Intent(Intent.ACTION_VIEW, Uri.parse(link.trim())).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                setPackage(packageName)
                AppContext.appContext.startActivity(this)
                callback?.invoke(true)
            }
        }.onFailure {
            MiscHelpers.logErrorConcat("deeplink Exception: ", it.message)
            callback?.invoke(false)
        }
    }

    /**
     * Returns the "apkname" query value of the trimmed url. A null url yields null without
     * parsing, and any exception is logged and mapped to null.
     */
    fun getPackageName(url: String?): String? {
        return runCatching {
            url?.trim()?.let { Uri.parse(it) }?.getSafeQueryParameter("apkname")
        }.getOrElse {
            GCLog.i(TAG, "DeepLinkUtils getPackageName fail")
            null
        }
    }

    /**
     * A null uri or an empty key short-circuits to null, and a lookup that throws also yields
     * null.
     */
    fun getUriValue(uri: Uri?, key: String?): String? {
        if (uri == null || key.isNullOrEmpty()) {
            return null
        }

        return runCatching { uri.getSafeQueryParameter(key) }.getOrNull()
    }

    /**
     * Matches only the uppercase form "%7C", so a lowercase "%7c" returns false.
     */
    fun isEncodedSourceInfo(sourceInfo: String): Boolean {
        return sourceInfo.contains("%7C")
    }

    /**
     * Detects an http or https URL that was percent-encoded as a whole, by its encoded scheme
     * prefix. Lowercase hex escapes are not recognized.
     */
    fun isEncodedUrl(url: String): Boolean {
        return url.startsWith("https%3A%2F%2F") || url.startsWith("http%3A%2F%2F")
    }

    /**
     * True only when deeplink_type equals "201". A missing value or a lookup that throws compares
     * as null and gives false.
     */
    fun isFromFloatingLayer(uri: Uri): Boolean {
        return runCatching { uri.getSafeQueryParameter("deeplink_type") }
            .getOrNull() == "201"
    }

    /**
     * @param isInside
     * true为内链，false为外链
     */
    fun jumpH5orDeeplink(
        linkUrl: String?,
        linkType: Int? = null,
        title: String? = "",
        isInside: Boolean = true,
        channelInfo: String? = null,
        assId: String? = null,
        originChannelInfo: String? = null,
    ) {
        if (linkUrl.isNullOrEmpty()) {
            GCLog.e(TAG, "jumpH5orDeeplink error linkUrl isNullOrEmpty")
            return
        }
        // Deep-link routing is chosen by the explicit type or by markers in the URL. The
        // "&linkType=13" test catches the parameter only when it is not first in the query. In
        // this branch origin info goes only as an intent extra, while the web branch also appends
        // it to the URL.
        if (linkType == LINK_TYPE_DEEP_LINK ||
            linkUrl.contains("gamecenter://contents") ||
            linkUrl.contains("&linkType=13")
        ) {
            deeplinkJump(
                linkUrl,
                isInside,
                channelInfo,
                originChannelInfo = originChannelInfo,
            )
        } else {
            // The web view receives the URL with trackingParameter_pre added, plus the raw
            // originChannelInfo as an extra; a null linkType is passed as -1.
            val finalLinkUrl = appendOriginChannelInfo(linkUrl, originChannelInfo)
            val card = GoRouterHelper.build("/bu_h5/WebViewCommonActivity")
            card.putString("key_web_url", finalLinkUrl)
            card.putString("key_web_title", title)
            card.putInt(linkType ?: -1, "key_web_link_type")
            card.putString("key_web_component_id", assId)
            card.putString("key_channel_info", channelInfo)
            card.putString("key_origin_channel_info", originChannelInfo)
            card.putBoolean("key_is_inside", isInside)
            card.safeGo()
        }
    }

    /**
     * Returns true only when isLinkTypeDeepLink is set, url is non-null, pageid names the app
     * detail page and apkname is non-empty. Because runCatching is inline, the return true inside
     * it leaves the whole function directly.
     */
    fun jumpToAppDetailPage(
        url: String?,
        isLinkTypeDeepLink: Boolean,
        trackingParameter: String? = null,
        originChannelInfo: String? = null,
    ): Boolean {
        GCLog.i(TAG, "jumpToAppDetailPage start")
        if (isLinkTypeDeepLink && url != null) {
            val uri = Uri.parse(url.trim())
            runCatching {
                val pageId = uri.getSafeQueryParameter("pageid")
                val pkg = uri.getSafeQueryParameter(
                    "apkname",
                )
                val urlType = uri.getSafeQueryParameter("appinfourltype") ?: ""
                val autoopen = uri.getSafeQueryParameter("autoopen")
                val appName = uri.getSafeQueryParameter("titlename")
                val autodownload = uri.getSafeQueryParameter("autodownload")
                if (pageId == GcConstant.EPageId.APP_DETAIL.pageId && !TextUtils.isEmpty(pkg)) {
                    GCLog.i(TAG, "jumpToAppDetailPage urlType = $urlType")
                    // An appinfourltype of "4" opens the whole deep link in the web view as an
                    // outside link. Any other value, including a missing one that became "", opens
                    // the native detail page for pkg.
                    if ("4" == urlType) {
                        val card = GoRouterHelper.build("/bu_h5/WebViewCommonActivity")
                        card.putString("key_web_url", url)
                        card.putString("key_web_title", appName)
                        card.putBoolean("key_is_inside", false)
                        card.putString("key_channel_info", trackingParameter)
                        card.putString("key_origin_channel_info", originChannelInfo)
                        card.safeGo()
                    } else {
                        val card = GoRouterHelper.build("/bu_gamedetailpage/NewAppDetailActivity")
                        card.putString("packageName", pkg)
                        card.putString("appName", "")
                        card.putString("selfPackageName", pkg)
                        // Auto download is turned on only when autodownload is exactly "1".
                        card.putBoolean(
                            "auto_download",
                            TextUtils.equals(autodownload, "1"),
                        )
                        card.putBoolean("isDeepLinkOpen", true)
                        card.putBoolean("auto_reservation", false)
                        card.putString("key_channel_info", trackingParameter)
                        card.putString("key_origin_channel_info", originChannelInfo)
                        card.orFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                                .or(Intent.FLAG_ACTIVITY_CLEAR_TOP),
                        )
                        card.safeGo()
                    }
                    return true
                }
            }.getOrElse {
                // A failing query lookup logs and returns false. When nothing throws but the page
                // checks fail, the block's result is discarded and control falls through to the
                // final return false.
                LogRegistryHelper.logError(
                    "jumpToAppDetailPage uri.getQueryParameter: error=",
                    it.message,
                    TAG,
                )
                return false
            }
        }
        return false
    }

    /**
     * Runs the same token scan as clipboardDeeplink on a string passed in directly. It runs on the
     * caller's thread and leaves the clipboard alone.
     */
    fun restartDeeplinkJump(deeplinkUri: String) {
        if (deeplinkUri.isNotEmpty() && deeplinkUri.contains("[GCDP]")) {
            for (url in deeplinkUri.split(SPLIT_SPC)) {
                if (isDeeplinkUrl(url)) {
                    deeplinkJump(url)
                    break
                }
            }
        }
    }

    /**
     * Null or empty input gives null. The string is parsed as is, without trimming, and a parse
     * exception also gives null.
     */
    fun uriStrToUri(uriStr: String?): Uri? {
        return if (uriStr.isNullOrEmpty()) {
            null
        } else {
            kotlin.runCatching { Uri.parse(uriStr) }.getOrNull()
        }
    }
}
