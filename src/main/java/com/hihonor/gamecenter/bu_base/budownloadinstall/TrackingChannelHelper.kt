/*
 * Builds and normalizes the pipe-delimited tracking channel strings that are stored on an app
 * record for reporting. setChannelInfo is the core path: it joins a header, the version segment,
 * page, ssd, position, request id and impression id. For ad traffic it also writes a JSON
 * extra-info blob. generateNonStdTrackingParameter reuses that path on a temporary AppInfoBean and
 * then fills in the position placeholder. The push defaults are built once when the object is
 * initialized, so their request id is refreshed on every read, and transMMSChannelInfo adds the
 * standard header to download channel strings that lack a known one.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_report.constant.ReportConstant
import com.hihonor.gamecenter.base_report.utils.ChannelInfoCheckUtils
import com.hihonor.gamecenter.base_report.utils.LocalReqIdUtils
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer

import java.security.SecureRandom

import org.json.JSONObject

import unnamed.LogRegistryHelper

object TrackingChannelHelper {
    /**
     * Channel headers: setChannelInfo uses the second one when gameType is 1 and the first one
     * otherwise.
     */
    const val GC_TRACKING_CHANNEL_NO = "gm00202"
    const val GC_TRACKING_CHANNEL_QUICKGAME_NO = "gm00203"
    private const val AD_HEADER = "ad"
    private const val AT_HEADER = "at"
    private const val UNDER_LINE = "_"
    private const val GM_HEADER = "gm"
    private const val PAGE_ID_NO_NULL = "0_0"
    private const val PAGE_ID = "pg"
    private const val ASS_ID = "ssd"
    private const val REQ_ID = "reqId"
    private const val GC_TRACKING_REQ_ID_TAG = "|reqId="
    private const val IMP_ID = "impId"
    private const val TAG = "TrackingChannelHelper"
    private const val TRACKING_CHANNEL_VERSION = "|v=3"
    private const val GC_TRACKING_DEFAULT = GC_TRACKING_CHANNEL_NO + TRACKING_CHANNEL_VERSION
    /**
     * These push defaults capture LocalReqIdUtils.getReqId() only once, at object initialization,
     * so getPushTrackingParameter passes them through withCurrentReqId to put in the id that is
     * current when it is read.
     */
    private var GC_BOOKING_TRACKING_DEFAULT =
        (GC_TRACKING_CHANNEL_NO + TRACKING_CHANNEL_VERSION + "|pg=F1000" + "|ssd=F1000" + "|pos=0" +
                GC_TRACKING_REQ_ID_TAG + LocalReqIdUtils.getReqId() + "|impId=0")
    private var GC_WISH_LIST_TRACKING_DEFAULT =
        (GC_TRACKING_CHANNEL_NO + TRACKING_CHANNEL_VERSION + "|pg=F003" + "|ssd=F003" + "|pos=0" +
                GC_TRACKING_REQ_ID_TAG + LocalReqIdUtils.getReqId() + "|impId=0")
    private var GC_DIFF_VERSION_REPLACE_TRACKING_DEFAULT =
        (GC_TRACKING_CHANNEL_NO + TRACKING_CHANNEL_VERSION + "|pg=F004" + "|ssd=F004" + "|pos=0" +
                GC_TRACKING_REQ_ID_TAG + LocalReqIdUtils.getReqId() + "|impId=0")
    var GC_TRACKING_H_CALENDAR_UPLOAD =
        (GC_TRACKING_CHANNEL_NO + TRACKING_CHANNEL_VERSION + "|pg=F002" + "|ssd=F002" + "|pos=0" +
                GC_TRACKING_REQ_ID_TAG + LocalReqIdUtils.getReqId() + "|impId=0")
    private var GC_TRACKING_FAKE_DEFAULT =
        (GC_TRACKING_CHANNEL_NO + TRACKING_CHANNEL_VERSION + "|pg=F005" + "|ssd=F005" + "|pos=0" +
                GC_TRACKING_REQ_ID_TAG + LocalReqIdUtils.getReqId() + "|impId=0")
    /**
     * The impId is a zero-padded four-digit random number, so 42 becomes "0042"; if the strong
     * SecureRandom cannot be obtained, runCatching falls back to "0000". The value is fixed at
     * initialization and is never passed through withCurrentReqId.
     */
    val GC_TRACKING_GAME_SPACE_DEFAULT = (GC_TRACKING_CHANNEL_NO + TRACKING_CHANNEL_VERSION + "|pg=F04" +
            "|ssd=F154" + "|pos=1" + GC_TRACKING_REQ_ID_TAG + LocalReqIdUtils.getReqId() +
            "|impId=" + (runCatching {
        String.format("%04d", SecureRandom.getInstanceStrong().nextInt(10000))
    }.getOrNull() ?: "0000"))

    /**
     * Matches the reqId tag plus everything up to the next pipe, so "|reqId=old|impId=0" becomes
     * "|reqId=new|impId=0"; escapeReplacement makes any '$' or '\' in the id literal.
     */
    private fun withCurrentReqId(tracking: String): String =
        tracking.replace(
            Regex(Regex.escape(GC_TRACKING_REQ_ID_TAG) + "[^|]*"),
            Regex.escapeReplacement(GC_TRACKING_REQ_ID_TAG + LocalReqIdUtils.getReqId())
        )

    /**
     * A non-empty caller value is returned untouched; otherwise the notify type picks a default,
     * with types 2 and 7 sharing the booking default and any other type getting the bare
     * header-and-version default.
     */
    fun getPushTrackingParameter(trackingParameter: String? = "", pushNotifyType: Int): String {
        return if (trackingParameter.isNullOrEmpty()) {
            when (pushNotifyType) {
                2 -> withCurrentReqId(GC_BOOKING_TRACKING_DEFAULT)
                3 -> withCurrentReqId(GC_WISH_LIST_TRACKING_DEFAULT)
                4 -> withCurrentReqId(GC_DIFF_VERSION_REPLACE_TRACKING_DEFAULT)
                6 -> withCurrentReqId(GC_TRACKING_H_CALENDAR_UPLOAD)
                7 -> withCurrentReqId(GC_BOOKING_TRACKING_DEFAULT)
                10 -> withCurrentReqId(GC_TRACKING_FAKE_DEFAULT)
                else -> GC_TRACKING_DEFAULT.replace(GC_TRACKING_REQ_ID_TAG, GC_TRACKING_REQ_ID_TAG + LocalReqIdUtils.getReqId())
            }
        } else {
            trackingParameter
        }
    }

    /**
     * Appends trace, scene and algorithm segments in that order and skips each one that is null or
     * empty, so all-empty input yields "".
     */
    fun algoTraceIdDiv(traceId: String?, algoId: String?, algoSceneId: String?): String {
        val stringBuffer = StringBuffer()
        if (!traceId.isNullOrEmpty()) {
            stringBuffer.append("|algotrace_id=$traceId")
        }
        if (!algoSceneId.isNullOrEmpty()) {
            stringBuffer.append("|asId=$algoSceneId")
        }
        if (!algoId.isNullOrEmpty()) {
            stringBuffer.append("|aId=$algoId")
        }
        return stringBuffer.toString()
    }

    /**
     * Builds a JSON string starting from the ad's extra JSON, which becomes an empty object when
     * it is missing or unparsable. Keys from extraChannelInfo overwrite matching keys, and pg,
     * ssd, pos and the checked channel string are written last, so they win over both sources.
     */
    private fun getAdExtraChannelInfo(
        appInfo: AppInfoBean,
        pg: String?,
        ssd: String?,
        pos: String?,
        originalChannelInfo: String?,
    ): String {
        val adExtraJson = runCatching {
            JSONObject(appInfo.adInfo?.adExtraJson ?: "")
        }.onFailure {
            LogRegistryHelper.logError("getAdExtraChannelInfo adExtraJson error: ", it.message, TAG)
        }.getOrElse { JSONObject() }

        if (!appInfo.extraChannelInfo.isNullOrEmpty()) {
            runCatching {
                val extraChannelInfo = JSONObject(appInfo.extraChannelInfo)
                for (key in extraChannelInfo.keys()) {
                    adExtraJson.put(key, extraChannelInfo.get(key) ?: "")
                }
            }.onFailure {
                LogRegistryHelper.logError("getAdExtraChannelInfo extraChannelInfo error: ", it.message, TAG)
            }
        }

        runCatching {
            adExtraJson.put(PAGE_ID, pg)
            adExtraJson.put(ASS_ID, ssd)
            adExtraJson.put("pos", pos)
            adExtraJson.put(
                "gameTrackingParameter",
                ChannelInfoCheckUtils.updateChannelInfo(originalChannelInfo)
            )
        }.onFailure {
            LogRegistryHelper.logError("getAdExtraChannelInfo put pg ssd pos error: ", it.message, TAG)
        }
        return adExtraJson.toString()
    }

    /**
     * With no current activity, or on the main activity, this joins the first and current page ids
     * with an underscore; otherwise it returns the current page type.
     */
    fun getCurrentPageIdNo(): String {
        return if (ActivityManagerHelper.getCurrentActivity() == null || ActivityManagerHelper.getCurrentActivity()?.javaClass?.simpleName == "XMainActivity") {
            XReportParams.PagesParams.first_page_id + UNDER_LINE + XReportParams.PagesParams.current_page_id
        } else {
            XReportParams.PagesParams.current_page_type
        }
    }

    /**
     * Writes trackId, extraChannelInfo and channelInfo onto appInfo; when appInfo is null the
     * string is still built but nothing is stored.
     */
    fun setChannelInfo(
        appInfo: AppInfoBean?,
        pageIdNo: String? = "",
        reqId: String? = "",
        assId: Int? = 0,
        localAssId: String? = "",
        itemPos: Int? = null,
        attachInfo: String? = null,
        fromChannelInfo: String? = null,
        fromExtraChannelInfo: String? = null,
    ) {
        // A null reqId leaves trackId unchanged, while an empty string overwrites it with "".
        reqId?.let {
            appInfo?.trackId = it
        }
        if (!fromExtraChannelInfo.isNullOrEmpty()) {
            appInfo?.extraChannelInfo = fromExtraChannelInfo
        }
        // A supplied channel string takes precedence and returns early, so attachInfo, the header
        // logic and the ad JSON are all skipped.
        if (!fromChannelInfo.isNullOrEmpty()) {
            var fromChannelInfoResult = fromChannelInfo
            // The position comes from the global ReportArgsHelper.item_pos, not from itemPos, so
            // an item_pos of 4 writes "5".
            if (fromChannelInfoResult.contains(ReportConstant.POS_PLACEHOLDER)) {
                fromChannelInfoResult = fromChannelInfoResult.replace(ReportConstant.PLACEHOLDER, (ReportArgsHelper.item_pos + 1).toString())
            }
            appInfo?.channelInfo = fromChannelInfoResult
            return
        }
        val channelHead =
            if (appInfo?.gameType == 1) GC_TRACKING_CHANNEL_QUICKGAME_NO else GC_TRACKING_CHANNEL_NO
        // For AT-type ad traffic, the first two characters of the header become "at", so "gm00202"
        // turns into "at00202"; the length check keeps replaceRange(0..1) in bounds.
        val head = if (appInfo?.hasAd == true && appInfo.isAtTrafficType() && channelHead.length > 1) {
            channelHead.replaceRange(0..1, AT_HEADER)
        } else {
            channelHead
        }

        val reportChannel = StringBuffer(head)
        reportChannel.append(TRACKING_CHANNEL_VERSION)
        // The placeholder ids "0_0" and "_" (two empty ids joined by getCurrentPageIdNo) are
        // treated as absent, which leaves "|pg=" empty.
        val pageId = pageIdNo.takeIf { !it.isNullOrEmpty() && it != PAGE_ID_NO_NULL && it != UNDER_LINE } ?: ""
        reportChannel.append("|$PAGE_ID=$pageId")
        // A positive assId wins; otherwise localAssId is used, so assId 0 with localAssId "abc"
        // gives "|ssd=abc".
        val ssd = if ((assId ?: 0) > 0) "$assId" else localAssId.orEmpty()
        reportChannel.append("|$ASS_ID=$ssd")
        // Positions are 1-based, so itemPos 2 gives pos=3; a null itemPos keeps the placeholder
        // for nonStdTrackingParameterAppendPos to fill later.
        val pos = itemPos?.plus(1) ?: ReportConstant.PLACEHOLDER
        reportChannel.append("|pos=$pos")
        reportChannel.append(GC_TRACKING_REQ_ID_TAG + reqId.orEmpty())
        reportChannel.append("|$IMP_ID=${appInfo?.impId.orEmpty()}")
        if (!appInfo?.exItemReportInfo.isNullOrEmpty()) {
            reportChannel.append("|ex_item_report_info=${appInfo?.exItemReportInfo}")
        }
        // attachInfo is appended raw, so it must carry its own leading pipe to form a separate
        // segment.
        if (!attachInfo.isNullOrEmpty()) {
            reportChannel.append(attachInfo)
            appInfo?.channelAttachInfo = attachInfo
        }
        val result = reportChannel.toString()
        // For AD-type ad traffic, the assembled string is also embedded in the JSON extra info,
        // and the ad's own channel info replaces it when present.
        if (appInfo?.hasAd == true && appInfo.isADTrafficType()) {
            appInfo.extraChannelInfo = getAdExtraChannelInfo(
                appInfo,
                pageId,
                ssd,
                pos.toString(),
                result
            )
            appInfo.channelInfo = appInfo.adInfo?.adChannelInfo ?: result
        } else {
            appInfo?.channelInfo = result
        }
    }

    /**
     * Null or empty input is returned as it is, and a null itemPos leaves the placeholder in
     * place.
     */
    fun nonStdTrackingParameterAppendPos(
        originChannelInfo: String? = null,
        itemPos: Int? = null,
        existDataSize: Int = 0
    ): String? {
        return if (originChannelInfo.isNullOrEmpty()) {
            originChannelInfo
        } else {
            if (originChannelInfo.contains(ReportConstant.PLACEHOLDER) && itemPos != null) {
                // e.g. itemPos 2 with existDataSize 10 gives 13.
                originChannelInfo.replace(ReportConstant.PLACEHOLDER, (itemPos + existDataSize + 1).toString())
            } else {
                originChannelInfo
            }
        }
    }

    /**
     * Builds a channel string for a list item, either from scratch or from a reused string, then
     * fills its position and passes it through ChannelInfoCheckUtils.
     */
    fun generateNonStdTrackingParameter(
        appInfo: AppInfoBean? = null,
        reuseOriginChannelInfo: String? = null,
        pageId: String? = "",
        assId: Int? = 0,
        reqId: String? = "",
        itemPos: Int? = null,
        attachInfo: String? = null,
        localAssId: String? = ""
    ): String? {
        val pageChannel = if (reuseOriginChannelInfo.isNullOrEmpty()) {
            // Only gameType, hasAd and impId (defaulting to "0") are copied, so fields such as
            // exItemReportInfo and ad info never reach the temporary record.
            val fakeAppInfo = AppInfoBean()
            fakeAppInfo.gameType = appInfo?.gameType
            fakeAppInfo.hasAd = appInfo?.hasAd
            fakeAppInfo.impId = appInfo?.impId ?: "0"

            setChannelInfo(
                fakeAppInfo,
                pageIdNo = pageId,
                reqId = reqId,
                assId = assId,
                localAssId = localAssId,
                itemPos = itemPos,
                attachInfo = attachInfo
            )

            fakeAppInfo.channelInfo
        } else {
            if (!pageId.isNullOrEmpty()) {
                // Given a non-empty pageId, each "pg=0" match in the reused string is replaced by
                // the supplied page.
                reuseOriginChannelInfo?.replace("pg=0".toRegex(), "pg=$pageId")
            } else {
                reuseOriginChannelInfo
            }
        }
        // existDataSize keeps its default of 0 here, so a placeholder becomes itemPos + 1.
        val eachItemChannel = nonStdTrackingParameterAppendPos(pageChannel, itemPos)
        return ChannelInfoCheckUtils.updateChannelInfo(eachItemChannel)
    }

    /**
     * Returns the download's channel string, adding the standard header when it does not start
     * with a known one.
     */
    fun transMMSChannelInfo(downloadInfo: DownloadInfoTransfer): String {
        var mmsChannelInfo = downloadInfo.mmsChannelInfo
        kotlin.runCatching {
            val isAdByMMS =
                downloadInfo.reportMap.getOrDefault("is_ad", "false")
            // Channel strings flagged as ad by the report map are returned unchanged.
            if (isAdByMMS == "true") {
                return mmsChannelInfo
            }
            // substring throws for strings shorter than two characters, and runCatching catches
            // it, so the original value is returned.
            val frontTwoBytes = mmsChannelInfo.substring(0, 2)
            // Only downloads without an externalId get the prefix, so "abc123" becomes
            // "gm00202abc123", while strings starting with "gm", "at" or "ad" stay as they are.
            if (downloadInfo.externalId.isEmpty() &&
                (mmsChannelInfo.length > 2) &&
                (frontTwoBytes != GM_HEADER && frontTwoBytes != AT_HEADER && frontTwoBytes != AD_HEADER)
            ) {
                mmsChannelInfo = GC_TRACKING_CHANNEL_NO + mmsChannelInfo
            }
        }.onFailure {
            LogRegistryHelper.logError("transMMSChannelInfo error: ", it.message, TAG)
        }
        return mmsChannelInfo
    }
}
