/*
 * Copies an app's ad-tracking fields into string report parameters, either into a caller-supplied
 * map or onto a Gson JsonObject. The JsonObject variant fills a temporary map through the map
 * variant, so both produce the same keys and values.
 */
package com.hihonor.gamecenter.bu_ad.utils

import com.google.gson.JsonObject
import com.hihonor.gamecenter.base_net.data.AppInfoBean

object AdHaReportUtils {

    /**
     * 添加广告公共字段
     */
    fun addAdCommonParams(reportMap: HashMap<String, String>, appInfoBean: AppInfoBean?) {
        // When appInfoBean is null this stores the literal string "null", because Kotlin's
        // toString on a null receiver returns "null".
        reportMap["is_ad"] = appInfoBean?.hasAd.toString()

        // Traffic type and integration type keys are added only when their values are non-null.
        appInfoBean?.trafficType?.let { reportMap["adv"] = it }
        appInfoBean?.intergrationType?.let { reportMap["already_integrate_type"] = it }
        // With adInfo present, all seven keys are written and a null field becomes an empty
        // string; without adInfo none of them are added.
        appInfoBean?.adInfo?.let {
            reportMap["media_id"] = it.mediaId ?: ""
            reportMap["adunit_id"] = it.adUnitId ?: ""
            reportMap["ad_type"] = it.adType ?: ""
            reportMap["ad_id"] = it.adId ?: ""
            reportMap["ad_request_id"] = it.adRequestId ?: ""
            reportMap["channelInfo"] = it.adChannelInfo ?: ""
            reportMap["extraJson"] = it.adExtraJson ?: ""
        }
    }

    /**
     * 添加广告公共字段
     */
    fun JsonObject.addAdCommonParams(appInfo: AppInfoBean?) {
        val map = HashMap<String, String>()
        addAdCommonParams(map, appInfo)
        // Each entry becomes a string property, replacing any existing property with the same key.
        map.forEach { (key, value) ->
            addProperty(key, value)
        }
    }
}
