/*
 * Builds and adjusts the key/value maps sent with report events. getEventMap creates the starting
 * map from an event ID and action ID, adding timing or search fields for some events.
 * addCommonEventParam fills in page fields from XReportParams, and outside XMainActivity it also
 * adds source-page and search fields. removeDeprecatedEventParam removes old code keys and drops
 * source-page fields that say nothing new. configApiParams and configMaintenanceParams add flags
 * when the event/action pair is in a fixed list. Values are read from the shared ReportArgsHelper
 * and XReportParams objects, and a search request ID is seeded with the current time when empty.
 */
package com.hihonor.gamecenter.base_report.utils

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper

object XDefaultReportParamsManager {

    //add param
    fun addCommonEventParam(eventId: String, eventMap: LinkedHashMap<String, String>) {

        // first_page_code is always overwritten, while the other page fields are set only when
        // absent, so values the caller already put in the map are kept.
        eventMap["first_page_code"] = ReportArgsHelper.first_page_code
        if (!eventMap.containsKey("first_page_id"))
            eventMap["first_page_id"] = XReportParams.PagesParams.first_page_id
        if (!eventMap.containsKey("current_page_id"))
            eventMap["current_page_id"] = XReportParams.PagesParams.current_page_id
        if (!eventMap.containsKey("first_page_type"))
            eventMap["first_page_type"] = XReportParams.PagesParams.first_page_type
        if (!eventMap.containsKey("current_page_type"))
            eventMap["current_page_type"] = XReportParams.PagesParams.current_page_type
        if (!eventMap.containsKey("first_page_id"))
            eventMap["first_page_id"] = XReportParams.PagesParams.first_page_id

        // With no current activity, or when it is XMainActivity (matched by simple class name), no
        // from_* fields and no page-type extras are added.
        ActivityManagerHelper.getCurrentActivity()?.let {
            if (it.javaClass.simpleName != "XMainActivity"){
                if (!eventMap.containsKey("from_page_type"))
                    eventMap["from_page_type"]=XReportParams.PagesParams.from_page_type
                if (!eventMap.containsKey("from_page_id"))
                    eventMap["from_page_id"] = XReportParams.PagesParams.from_page_id
                if (!eventMap.containsKey("from_ass_id"))
                    eventMap["from_ass_id"] =XReportParams.AssParams.from_ass_id
                configEventMapByPageType(eventId, eventMap)
            }
        }
    }

    private fun configEventMapByPageType(eventId: String, eventMap: LinkedHashMap<String, String>) {
        // Search fields apply on F05, F06 and F07 pages, and on F08 only when it was opened from
        // F06 or F07; for example, current F08 from F06 qualifies, but F08 from F05 does not.
        if (eventMap["current_page_type"] == "F05" ||
            eventMap["current_page_type"] == "F06" ||
            eventMap["current_page_type"] == "F07" ||
            (eventMap["current_page_type"] == "F08" &&(eventMap["from_page_type"] == "F06" || eventMap["from_page_type"] == "F07"))
        )
            getSearchParamsMap(eventId, eventMap)

        //全面屏
        if (eventMap["current_page_type"] == "F08"){
            // A null isImmersive is reported as "0".
            eventMap["is_full_screen"] =(ReportArgsHelper.isImmersive?:0).toString()
        }

    }

    fun configMaintenanceParams(
        eventId: String,
        actionId: Int,
        eventMap: LinkedHashMap<String, String>
    ) {
        // The lists below are built with the same mixId function, so only an exact event/action
        // pair matches; for example, ("881000000014", 1) sets isMaintenance to "true", while other
        // pairs leave the map unchanged.
        val mixId = XReportUtils.mixId(eventId, actionId)
        if (maintenanceList.contains(mixId)) {
            eventMap["isMaintenance"] = "true"
        }

    }

    fun configApiParams(eventId: String, actionId: Int, eventMap: LinkedHashMap<String, String>) {
        val mixId = XReportUtils.mixId(eventId, actionId)
        if (apiList.contains(mixId)) {
            // For example, ("881000000099", 27) gets is_api "1", but action 5 of the same event is
            // not in apiList and gets nothing.
            eventMap["is_api"] = "1"
        }
    }

    // 根据事件类型生成默认参数
    fun getEventMap(eventId: String, actionId: Int = 0): LinkedHashMap<String, String> {
        // Declared var because each branch reassigns it with its helper's result; the helpers
        // shown return the same map they were given.
        var map = LinkedHashMap<String, String>()
        // An actionId of 0, the default, adds no action_id key.
        if (actionId != 0) {
            map["action_id"] = actionId.toString()
        }
        // Other event IDs get only the optional action_id.
        when (eventId) {
            "881000000014" -> map = getTimeEventMapByAction(actionId, map)
            "881000000012" -> map = getNetworkRequestEventMapByAction(actionId, map)
            "881000000003" -> map = getClickEventMapByParams(actionId, map)
        }
        return map
    }


    //remove param
    fun removeDeprecatedEventParam(eventMap: LinkedHashMap<String, String>) {
        eventMap.remove("current_page_code")
        eventMap.remove("second_page_code")
        eventMap.remove("second_page_pos")
        eventMap.remove("from_page_code")
        if (eventMap.containsKey("from_page_type")) {
            // The source-page fields are removed when from_page_type equals current_page_type (for
            // example, both "F08") or when the current activity is XMainActivity.
            if (eventMap["from_page_type"] == eventMap["current_page_type"] || ActivityManagerHelper.getCurrentActivity()?.javaClass?.simpleName == "XMainActivity") {
                eventMap.remove("from_page_type")
                eventMap.remove("from_page_id")
                eventMap.remove("from_ass_id")
            }
        }
    }

    //上报点击事件参数
    private fun getClickEventMapByParams(
        actionId: Int = 0,
        eventMap: LinkedHashMap<String, String>
    ): LinkedHashMap<String, String>{
        return eventMap
    }

    /**
     * 搜索参数重新赋值
     */
    private fun getNetworkRequestEventMapByAction(
        actionId: Int,
        eventMap: LinkedHashMap<String, String>
    ): LinkedHashMap<String, String> {
        // Action 1 adds the three algorithm/request IDs, and action 2 also adds the search word
        // and entrance; other actions leave the map unchanged.
        when (actionId) {
            1 -> {
                // The request ID is seeded once with the current milliseconds and reused by later
                // calls for as long as it stays non-empty.
                if (ReportArgsHelper.searchRequestId.isEmpty()) {
                    ReportArgsHelper.searchRequestId = System.currentTimeMillis().toString()
                }
                eventMap["algotrace_id"] = ReportArgsHelper.searchAlgoTraceId
                eventMap["algo_id"] = ReportArgsHelper.searchAlgoId
                eventMap["request_id"] = ReportArgsHelper.searchRequestId
            }
            2 -> {
                if (ReportArgsHelper.searchRequestId.isEmpty()) {
                    ReportArgsHelper.searchRequestId = System.currentTimeMillis().toString()
                }
                eventMap["algotrace_id"] = ReportArgsHelper.searchAlgoTraceId
                eventMap["algo_id"] = ReportArgsHelper.searchAlgoId
                eventMap["request_id"] = ReportArgsHelper.searchRequestId
                eventMap["in_word"] = ReportArgsHelper.in_word
                eventMap["entrance"] = ReportArgsHelper.entrance.toString()
                if (ReportClickType.SEARCHER_BTN.code ==  ReportArgsHelper.entrance){
                    // is_default is "1" only when the searched word equals the default search
                    // word, and it is added only for searches entered through the search button.
                    eventMap["is_default"] = if(ReportArgsHelper.search_default_word == ReportArgsHelper.in_word)"1" else "0"
                }
            }
        }

        return eventMap
    }

    /**
     * 返回搜索参数
     */
    private fun getSearchParamsMap(
        eventId: String,
        eventMap: LinkedHashMap<String, String>
    ) {
        // Reads XReportParams.SearchParams rather than the ReportArgsHelper search fields used by
        // getNetworkRequestEventMapByAction; null fields are written as "".
        val searchParams = XReportParams.SearchParams
        if (searchParams.requestId.isEmpty()) {
            searchParams.requestId=System.currentTimeMillis().toString()
        }
        eventMap["algotrace_id"] = searchParams.algotrace_id?:""
        eventMap["algo_id"] = searchParams.algo_id?:""
        eventMap["request_id"] = searchParams.requestId?:""
        eventMap["in_word"] = searchParams.in_word?:""
        val isExposureEvent = eventId == "881000000001" || eventId == "881000000004"
        // entrance is added on F07 pages, and on F08 only for these exposure events when reached
        // from F06 or F07; F05 and F06 pages get only the four search fields.
        if (eventMap["current_page_type"] == "F07" ||
            (eventMap["current_page_type"] == "F08"
                    && (isExposureEvent)
                    && (eventMap["from_page_type"] == "F06" || eventMap["from_page_type"] == "F07")
                    && isExposureEvent)
        ) {
                eventMap["entrance"] = ReportArgsHelper.entrance.toString()
            if (ReportClickType.SEARCHER_BTN.code ==  ReportArgsHelper.entrance){
                eventMap["is_default"] = if(ReportArgsHelper.search_default_word == ReportArgsHelper.in_word)"1" else "0"
            }
        }
    }

    /**
     * 时长数据
     */
    private fun getTimeEventMapByAction(
        actionId: Int,
        eventMap: LinkedHashMap<String, String>
    ): LinkedHashMap<String, String> {
        when (actionId) {
            1 -> {   // 1:计算时间差并进行上报。以（当前时间-启动时间）作为时间上报时间
                // Elapsed milliseconds since createSplashTime; for example, a splash created 1500
                // ms ago gives time "1500".
                val homeTime = System.currentTimeMillis() - ReportArgsHelper.createSplashTime
                eventMap.put("time", (homeTime).toString())
                GCLog.e("time->${System.currentTimeMillis()},createSplashTime->${ReportArgsHelper.createSplashTime}homeTime->${eventMap["time"]}")
            }
        }
        return eventMap
    }

    /**
     * Actions of event 881000000099 that configApiParams marks with is_api.
     */
    private val apiList =
        listOf<String>(
            XReportUtils.mixId("881000000099",1),
            XReportUtils.mixId("881000000099",2),
            XReportUtils.mixId("881000000099",3),
            XReportUtils.mixId("881000000099",4),
            XReportUtils.mixId("881000000099",6),
            XReportUtils.mixId("881000000099",7),
            XReportUtils.mixId("881000000099",8),
            XReportUtils.mixId("881000000099",27),
            XReportUtils.mixId("881000000099",15),
            XReportUtils.mixId("881000000099",16),
            XReportUtils.mixId("881000000099",18),
            XReportUtils.mixId("881000000099",19),
        )

    /**
     * Event/action pairs that configMaintenanceParams marks with isMaintenance.
     */
    private val maintenanceList =
        listOf<String>(
            XReportUtils.mixId("881000000005",1),
            XReportUtils.mixId("881000000014",1),
            XReportUtils.mixId("881000000015",6),
            XReportUtils.mixId("881000000099",25),
            XReportUtils.mixId("881000000099",22),
            XReportUtils.mixId("881000000099",23),
        )
}
