/*
 * Turns ad data on app items into flat analytics fields and builds and sends per-page summaries of
 * which ad items a list received. The addAdCommonParams overloads copy an AppInfoBean's ad fields
 * into a string map or JsonObject, and clearAdCacheReportParams removes most of those keys again.
 * getAdResultReportBean and getNoAssAdResultReportBean group ad-carrying apps into AdAssList
 * entries through getAdResultAssBean. A caller builds a bean with one of them, then passes it to
 * adDataClientFilterReport or adDataCloudResponseReport, which hand it to the annotated overloads
 * on appScope. The object holds no fields, so calls share no state beyond the maps and beans
 * passed in.
 */
package com.hihonor.gamecenter.bu_ad.req

import com.google.gson.JsonObject
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.bu_ad.bean.AdResultReportBean
import com.hihonor.gamecenter.bu_ad.bean.AdTrackInfo
import com.hihonor.gamecenter.bu_ad.bean.AdTrackResponse
import com.hihonor.gamecenter.bu_ad.bean.FilterAssInfoBean
import com.hihonor.gamecenter.com_utils.GsonUtil
import com.hihonor.gamecenter.com_utils.scope.appScope
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.launch

/**
 * A Kotlin object, so every caller uses one instance; it keeps no state between calls.
 */
object AdHaReportManage {
    /**
     * HA上报
     */
    @GCVarReportPoint(eventId = "8810000000130")
    fun adDataClientFilterReport(
        trace_id: String? = null,
        page_id: String? = null,
        page_code: String? = null,
        is_page_visited: Int? = null,
        page_num: Int? = null,
        filter_ass_list: String? = null,
    ) {

    }

    /**
     * HA上报
     */
    @GCVarReportPoint(eventId = "8810000000129")
    fun adDataCloudResponseReport(
        trace_id: String? = null,
        page_id: String? = null,
        page_code: String? = null,
        is_page_visited: Int? = null,
        page_num: Int? = null,
        result_ass_list: String? = null,
    ) {

    }

    fun addAdCommonParams(reportMap: HashMap<String, String>, appInfoBean: AppInfoBean?) {
        // A null bean or null hasAd gives the string "null" rather than leaving the key out; true
        // gives "true", the value clearAdCacheReportParams checks for.
        reportMap["is_ad"] = (appInfoBean?.hasAd).toString()
        if (appInfoBean != null) {
            // Keys are written only when the value is non-null, so a missing field leaves no key
            // at all and an earlier value in the map is not overwritten.
            appInfoBean.trafficType?.also {
                reportMap["adv"] = it
            }
        }
        if (appInfoBean != null) {
            appInfoBean.intergrationType?.also {
                reportMap["already_integrate_type"] = it
            }
        }
        if (appInfoBean != null) {
            appInfoBean.adInfo?.also { ad ->
                reportMap["media_id"] = ad.mediaId ?: ""
                // Once adInfo exists, each of these keys is always present, with "" standing in
                // for a null field.
                reportMap["adunit_id"] = ad.adUnitId ?: ""
                reportMap["ad_type"] = ad.adType ?: ""
                reportMap["ad_id"] = ad.adId ?: ""
                reportMap["ad_request_id"] = ad.adRequestId ?: ""
                reportMap["channelInfo"] = ad.adChannelInfo ?: ""
                reportMap["extraJson"] = ad.adExtraJson ?: ""
                // expirationTime is in seconds
                val expirationTime = ad.expirationTime
                // expirationTime is converted to Long and multiplied by 1000 to compare with the
                // millisecond clock; e.g. 1700000000 becomes 1700000000000 ms, and any instant
                // earlier than now gives "1". A null expirationTime always gives "0".
                reportMap["ad_invalid"] =
                    if (expirationTime != null && expirationTime.toLong() * 1000 < System.currentTimeMillis()) "1" else "0"
            }
        }
    }

    /**
     * 列表页从客户端过滤接口上拿到数据，该入参发给HA
     */
    fun adDataClientFilterReport(adResultReportBean: AdResultReportBean) {
        // The report runs in a coroutine, so this returns at once and the bean's fields are read
        // when the coroutine runs, not at call time.
        appScope.launch {
            // A null or false is_page_visited becomes 0 and only true becomes 1; the component
            // list is sent as one JSON string.
            adDataClientFilterReport(
                adResultReportBean.trace_id, adResultReportBean.page_id, adResultReportBean.page_code,
                page_num = adResultReportBean.page_num, is_page_visited = if (adResultReportBean.is_page_visited == true) 1 else 0,
                filter_ass_list = GsonUtil.toJson(adResultReportBean.result_ass_list)
            )
        }
    }

    /**
     * 在接口返回中拿到数据，该入参发给HA
     */
    fun adDataCloudResponseReport(adResultReportBean: AdResultReportBean) {
        appScope.launch {
            // Same conversion as the client-filter report, but the JSON goes into result_ass_list
            // instead of filter_ass_list.
            adDataCloudResponseReport(
                adResultReportBean.trace_id, adResultReportBean.page_id, adResultReportBean.page_code,
                page_num = adResultReportBean.page_num, is_page_visited = if (adResultReportBean.is_page_visited == true) 1 else 0,
                result_ass_list = GsonUtil.toJson(adResultReportBean.result_ass_list)
            )
        }
    }

    fun addAdCommonParams(jsonObject: JsonObject, appInfo: AppInfoBean?) {
        // Reuses the map version so both overloads write the same keys, then copies each entry as
        // a string property of the JsonObject.
        val reportMap = HashMap<String, String>()
        addAdCommonParams(reportMap, appInfo)
        reportMap.forEach {
            jsonObject.addProperty(it.key, it.value)
        }
    }

    /**
     * @param assId list.assId即可
     * @param appList
     * @param errorCode 以下为过滤报错的补充字段,如果正常数据为空，传null
     * @param errorMsg
     */
    private fun getAdResultAssBean(
        assId: String?,
        appList: List<AppInfoBean>?,
        errorCode: String? = null,
        errorMsg: String? = null
    ): AdResultReportBean.AdAssList? {
        // The group is filled before the ad check, but it is only returned when at least one app
        // carries adInfo.
        val assList = AdResultReportBean.AdAssList()
        assList.ass_id = assId
        // Counts every app in the input, not just the ad ones; e.g. 5 apps with 2 ads give
        // app_list_size 5 and two adAppList entries.
        assList.app_list_size = appList?.size
        assList.error_code = errorCode
        assList.error_msg = errorMsg

        val adAppList = mutableListOf<AdResultReportBean.AdAppList>()

        // Apps without adInfo are skipped, so adAppList keeps the input order of the ad-carrying
        // apps only.
        appList?.forEach { appInfo ->
            appInfo.adInfo?.let { adInfo ->
                val appBean = AdResultReportBean.AdAppList()
                appBean.app_package = appInfo.packageName
                appBean.ad_id = adInfo.adId
                appBean.adv = appInfo.trafficType
                appBean.adunit_id = adInfo.adUnitId
                appBean.ad_request_id = adInfo.adRequestId
                appBean.ad_type = adInfo.adType
                appBean.resource_type = appInfo.type
                adAppList.add(appBean)
            }
        }

        // A group with no ad apps is dropped even when errorCode or errorMsg is set, so those
        // error fields only reach the report alongside at least one ad app.
        if (adAppList.isEmpty()) return null
        assList.adAppList = adAppList

        return assList
    }

    /**
     * 拼装adResultReportBean, 客户端过滤和接口返回都用此拼装
     */
    fun getAdResultReportBean(
        traceId: String? = null,
        pageId: Int? = null,
        pageCode: String? = null,
        isFragmentVisible: Boolean? = null,
        pageNum: Int? = null,
        assFilterList: List<FilterAssInfoBean>? = null,
        assNetList: List<AssemblyInfoBean>? = null
    )
            : AdResultReportBean {
        val adResultReportBean = AdResultReportBean()

        adResultReportBean.trace_id = traceId
        // A null pageId becomes the string "null", not a null page_id.
        adResultReportBean.page_id = pageId.toString()
        adResultReportBean.page_code = pageCode
        adResultReportBean.is_page_visited = isFragmentVisible

        adResultReportBean.page_num = pageNum

        val list = ArrayList<AdResultReportBean.AdAssList>()

        // The client-filtered list wins; assNetList is looked at only when assFilterList is null
        // or empty.
        if (!assFilterList.isNullOrEmpty()) {
            assFilterList.forEach {
                val adAssList =
                    getAdResultAssBean(it.assId, it.appList, it.errorCode, it.errorMsg)
                adAssList?.also { assList -> list.add(assList) }
            }
        } else if (!assNetList.isNullOrEmpty()) {
            //客户端不过滤
            assNetList.forEach {
                // The single appInfo is placed before the appList entries, so it is first in the
                // group's ad list when it has ad data.
                val appList = arrayListOf<AppInfoBean>()
                it.appInfo?.also { appInfo -> appList.add(appInfo) }
                it.appList?.also { appInfos -> appList.addAll(appInfos) }
                val adAssList =
                    getAdResultAssBean(it.assId.toString(), appList)
                // Groups for which getAdResultAssBean returns null are left out, so the result
                // list can be shorter than assNetList.
                adAssList?.also { assList -> list.add(assList) }
            }
        }

        // result_ass_list is always a non-null list, possibly empty when no group had ad apps.
        adResultReportBean.result_ass_list = list

        return adResultReportBean
    }

    /**
     * 拼装adResultReportBean
     */
    fun getNoAssAdResultReportBean(
        traceId: String? = null,
        pageId: String? = null,
        pageCode: String? = null,
        isFragmentVisible: Boolean? = true,
        pageNum: Int? = null,
        assId: String? = null,//没有assId的字段传空得了
        assFilterList: List<FilterAssInfoBean>? = null,
        appNetList: List<AppInfoBean>? = null
    ): AdResultReportBean {
        val adResultReportBean = AdResultReportBean()

        adResultReportBean.trace_id = traceId
        // pageId is already a String here, so null stays null, unlike the Int conversion in
        // getAdResultReportBean.
        adResultReportBean.page_id = pageId
        adResultReportBean.page_code = pageCode
        adResultReportBean.is_page_visited = isFragmentVisible

        adResultReportBean.page_num = pageNum

        val list = ArrayList<AdResultReportBean.AdAssList>()

        if (!assFilterList.isNullOrEmpty()) {
            assFilterList.forEach {
                val adAssList =
                    getAdResultAssBean(it.assId, it.appList, it.errorCode, it.errorMsg)
                adAssList?.also { assList -> list.add(assList) }
            }
        } else {
            //客户端不过滤
            if (!appNetList.isNullOrEmpty()) {
                // Without a filter list, all network apps go into one group under the given assId,
                // which may be null.
                val adAssList = getAdResultAssBean(assId, appNetList)
                adAssList?.also { assList -> list.add(assList) }
            }
        }

        adResultReportBean.result_ass_list = list

        return adResultReportBean
    }

    /**
     * 广告曝光失败上报
     */
    @GCVarReportPoint(eventId = "8810000000128")
    fun adExposureFailedReport(
        error_code: String? = null,
        error_msg: String? = null,
        app_package: String? = null,
        app_version: String? = null,
        last_time: Long? = null,
        trace_id: String? = null,
        extendReportMap: ConcurrentHashMap<String, String>? = null
    ) {
    }

    /**
     * Extension form of the map overload, usable wherever AdHaReportManage members are in scope.
     */
    fun HashMap<String, String>.addAdCommonParamsExt(appInfo: AppInfoBean?) {
        addAdCommonParams(this, appInfo)
    }

    /**
     * 从trackInfo.addMap里拿上报失败队列
     */
    fun reportAdCommonFails(
        trackUrlType: String? = null,
        info: AdTrackInfo,
        errorCode: String,
        lastTime: Long? = null,
        errMsg: String? = null
    ) {

        // Only "impressionsFails" produces a report; any other value, including null, does
        // nothing.
        when (trackUrlType) {
            //重点看有没有广告曝光
            "impressionsFails" -> {

                //广告曝光上报失败
                adExposureFailedReport(
                    error_code = errorCode,
                    error_msg = errMsg,
                    app_package = info.packageName,
                    app_version = info.versionCode,
                    last_time = lastTime,
                    extendReportMap = info.addMap
                )
            }
        }

    }

    fun reportAdTrackErr(
        info: AdTrackInfo,
        error_code: String,
        size: Int,
        addMap: ConcurrentHashMap<String, String>?
    ) {

    }

    fun addAdExposureCommonParams(reportMap: HashMap<String, String>, appInfo: AppInfoBean?) {
        // With a null appInfo nothing is written, not even is_ad, unlike calling addAdCommonParams
        // directly, which writes "null".
        if (appInfo != null) {
            reportMap.put("trace_id", appInfo.reqId)
            addAdCommonParams(reportMap, appInfo)
        }
    }

    fun HashMap<String, String>.clearAdCacheReportParams() {
        // Keys are removed only when is_ad is exactly "true"; maps where it is "false", "null" or
        // absent are left untouched.
        if (get("is_ad") == "true") {
            listOf(
                "is_ad",
                "adv",
                "already_integrate_type",
                "media_id",
                "adunit_id",
                "ad_type",
                "ad_id",
                "ad_request_id",
                "channelInfo",
                "extraJson",
            ).forEach {
                remove(it)
            }
        }
    }

    fun requestUrlErr(
        info: AdTrackInfo,
        url: String,
        doGet: AdTrackResponse
    ) {
        info.isAd()
    }
}
