/*
 * Builds the shared parameter map attached to analytics events, chosen by event id. getEventMap
 * seeds a fresh LinkedHashMap with fixed or per-event values for known ids. addEventParams then
 * enriches a map in a fixed order: common page keys, search and app-detail context, circle-page
 * removals, then source info. Values come from the global ReportArgsHelper and XReportParams
 * state, and the search request id is lazily created and written back there. Common page keys are
 * only added when absent, so values already in the map, such as those from getEventMap, are kept
 * over the defaults.
 */
package com.hihonor.gamecenter.base_report.utils

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper

/**
 * 用于动态添加相关事件公共参数！！！！
 */
object DefaultReportParamsManager {
    /**
     * Compared with ReportArgsHelper.external_search_keyword_source in the search-activation
     * branch; when equal, entrance is rewritten for any event id not listed in stringArray.
     */
    private const val HOT_WORD_FROM_GAME_SPACE_PAGE = 1
    /**
     * Event ids exempt from that entrance rewrite; the check uses the in operator, so an entry
     * only matches an identical full id string.
     */
    private val stringArray =
        arrayOf(
            "8810000024",
            "8810000058",
            "8810000085",
            "8810000086",
            "8810000005",
            "8810370021",
            "8810000000999"
        )
    /**
     * Ids at least this long are checked with a three-character slice in isAppDetailPageConfig;
     * shorter ids use a two-character slice.
     */
    private const val EVENT_ID_LENGTH = 13
    /**
     * Substring bounds for that slice: it starts at index four and ends before index six for short
     * ids or before index seven for long ids.
     */
    private const val EVENT_ID_INDEX_FOUR = 4
    private const val EVENT_ID_INDEX_SIX = 6
    private const val EVENT_ID_INDEX_SEVEN = 7

    /**
     * The order matters. addCommonEventParams runs first and fills first_page_code when missing,
     * which the search step then branches on. addCircleEventParams runs after it so it can strip
     * the from_* keys just added. Source info is written last and replaces any src_* values set
     * earlier.
     */
    fun addEventParams(
        eventMap: LinkedHashMap<String, String>,
        eventId: String
    ) {
        addCommonEventParams(eventMap, eventId)
        addSearchRelatedEventParams(eventMap, eventId)
        addAppDetailEventParams(eventMap)
        addCircleEventParams(eventMap, eventId)
        addSourceInfoParams(eventMap, eventId)
    }

    /**
     * 获取事件相关map
     */
    fun getEventMap(eventId: String): LinkedHashMap<String, String> {
        // Starts empty, and ids not listed below fall through the when unchanged, so an unknown id
        // returns an empty map. The first_page_code chosen here later decides which branch
        // addSearchRelatedEventParams takes.
        val eventParamMap = LinkedHashMap<String, String>()
        when (eventId) {
            "8810000000122",
            "8810226000001",
            "8810226000003",
            "8810226000100",
            "8810226000121",
            "8810226230002",
            "8810226230003" -> {
                // Adds the six src_* keys only when ReportArgsHelper.sourceInfo is non-null;
                // otherwise this case leaves the map empty.
                addSourceInfo(eventParamMap)
            }

            "8810000005" -> {
                eventParamMap["isMaintenance"] = "true"
                eventParamMap["launch_type"] = ""
                eventParamMap["launch_package"] = ""
            }

            "8810000080" -> {
                eventParamMap["isMaintenance"] = "true"
            }

            "8810000083" -> {
                eventParamMap["isMaintenance"] = "true"
            }

            "8810010069" -> {
                eventParamMap["isMaintenance"] = "true"
            }

            "8810010030" -> {
                eventParamMap["isMaintenance"] = "true"
            }

            "8810055102" -> {
                eventParamMap["first_page_code"] = ReportPageCode.SearchActivation.code
            }

            "8810000103" -> {
                // Reuses the stored search request id. If it is empty, the current time in
                // milliseconds becomes the id and is saved back, so later events share it while it
                // stays non-empty.
                val searchRequestId =
                    ReportArgsHelper.searchRequestId.ifEmpty {
                        System.currentTimeMillis().toString()
                            .apply { ReportArgsHelper.searchRequestId = this }
                    }
                eventParamMap["first_page_code"] = ReportPageCode.All.code
                eventParamMap["request_id"] = searchRequestId
                eventParamMap["ass_id"] = "F01"
                // Read at call time from ReportArgsHelper; because addCommonEventParams only fills
                // absent keys, this value is not replaced later.
                eventParamMap["current_page_code"] = ReportArgsHelper.current_page_code
            }

            "8810155002",
            "8810155003",
            "8810150003",
            "8810514502",
            "8810514503",
            "8810524502",
            "8810524503",
            "8810364502",
            "8810364503",
            "8810354902",
            "8810354903",
            "8810344503",
            "8810344602",
            "8810344603",
            "8810344702",
            "8810344703",
            "8810344802",
            "8810344803" -> {
                // Copies the launch package currently held by FloatingLayerReportArgsHelper into
                // the listed events.
                eventParamMap["launch_package"] = FloatingLayerReportArgsHelper.launch_package
            }

            "8810300302",
            "8810300303",
            "8810300304" -> {
                eventParamMap["ass_id"] = "F03"
            }

            "8810180030" -> {
                // Elapsed milliseconds since the stored splash creation time. For example, with
                // createSplashTime 1000 and a clock of 3500, time becomes "2500".
                val time = System.currentTimeMillis()
                eventParamMap["time"] =
                    (time - ReportArgsHelper.createSplashTime).toString()
                // The log line reads the clock again, so its first value can differ slightly from
                // the one used for the time key.
                GCLog.e("time->${System.currentTimeMillis()},createSplashTime->${ReportArgsHelper.createSplashTime}homeTime->${eventParamMap["time"]}")
            }


            "8810005702",
            "8810005703" -> {
                eventParamMap["first_page_id"] = ReportArgsHelper.first_page_id.toString()
            }

            "8810010001" -> {
                // A local alias for the same ReportArgsHelper object; all four values are read
                // from it at call time.
                val reportArgsHelper = ReportArgsHelper
                eventParamMap["first_page_code"] = reportArgsHelper.first_page_code
                eventParamMap["first_page_id"] = reportArgsHelper.first_page_id.toString()
                eventParamMap["current_page_id"] = reportArgsHelper.current_page_id.toString()
                eventParamMap["current_page_code"] = reportArgsHelper.current_page_code
            }

            "8810100001",
            "8810100049",
            "8810101204" -> {
                eventParamMap["first_page_code"] = ReportPageCode.InstallManage.code
            }

            "8810090001",
            "8810091202",
            "8810091204" -> {
                eventParamMap["first_page_code"] = ReportPageCode.UpdateManage.code
            }

            "8810010302",
            "8810010602",
            "8810010802",
            "8810011102",
            "8810011302" -> {
                eventParamMap["first_page_code"] = ReportPageCode.First.code
                eventParamMap["current_page_code"] = ReportPageCode.SecondaryComm.code
            }

            "8810040001",
            "8810040003",
            "8810042803" -> {
                eventParamMap["first_page_code"] = ReportPageCode.Mine.code
            }

            "8810080001",
            "8810080004",
            "8810082902",
            "8810082903",
            "8810082904",
            "8810083002",
            "8810083003",
            "8810083004",
            "8810083102",
            "8810084403",
            "8810084636",
            "8810084638" -> {
                eventParamMap["first_page_code"] = ReportPageCode.AppDetails.code
            }

            "8810050001",
            "8810052202",
            "8810052203",
            "8810052302",
            "8810052303" -> {
                // Each listed id is marked as search activation for both first and current page.
                // This sends it into the SearchActivation branch of addSearchRelatedEventParams,
                // which adds request_id there.
                val code = ReportPageCode.SearchActivation.code
                eventParamMap["first_page_code"] = code
                eventParamMap["first_page_type"] = "F05"
                eventParamMap["current_page_type"] = "F05"
                eventParamMap["current_page_code"] = code
                eventParamMap["from_page_type"] = "0"
            }

            "8810060021",
            "8810062502",
            "8810062503",
            "8810062504",
            "8810062602",
            "8810062603" -> {
                // Marks the listed ids as search-associate pages, so addSearchRelatedEventParams
                // later takes its associate branch and overwrites entrance and request_id.
                val code = ReportPageCode.SearchAssociate.code
                eventParamMap["first_page_code"] = code
                eventParamMap["current_page_code"] = code
                eventParamMap["from_page_type"] = "F05"
                eventParamMap["first_page_type"] = "F06"
                eventParamMap["current_page_type"] = "F06"
            }

            "8810070001",
            "8810070021",
            "8810072702",
            "8810072703",
            "8810072704" -> {
                // Marks the listed ids as search-result pages. Among them, two ids later get
                // request_id but no algo ids in the result branch.
                val code = ReportPageCode.SearchResult.code
                eventParamMap["first_page_code"] = code
                eventParamMap["ass_id"] = "F27"
                eventParamMap["from_page_type"] = "F06"
                eventParamMap["first_page_type"] = "F07"
                eventParamMap["current_page_type"] = "F07"
                eventParamMap["current_page_code"] = code
                eventParamMap["from_page_code"] = ReportPageCode.SearchAssociate.code
            }

            "8810071102" -> {
                eventParamMap["first_page_code"] = ReportPageCode.SearchResult.code
            }

            "8810072402",
            "8810072403",
            "8810072404" -> {
                // These three ids reach the search-result branch, but that branch skips request_id
                // and algo ids for exactly these values.
                eventParamMap["first_page_code"] = ReportPageCode.SearchResult.code
            }

            "8810072421" -> {
                // Same source-info copy as the first group; it is also added by
                // addSearchRelatedEventParams because this id ends in "21".
                addSourceInfo(eventParamMap)
            }

            "8810540001",
            "8810544802",
            "8810544803",
            "8810544875",
            "8810545402",
            "8810545403" -> {
                eventParamMap["current_page_code"] = ReportPageCode.FLASH_SALE_HOME.code
            }

            "8810550001",
            "8810550075",
            "8810554503" -> {
                eventParamMap["current_page_code"] = ReportPageCode.FLASH_SALE_COMMODITY_DETAILS.code
            }

            "8810360002",
            "8810360003",
            "8810360004" -> {
                // Copies the three page-level codes from ReportArgsHelper as they are when the map
                // is built.
                eventParamMap["first_page_code"] = ReportArgsHelper.first_page_code
                eventParamMap["second_page_code"] = ReportArgsHelper.second_page_code
                eventParamMap["third_page_code"] = ReportArgsHelper.third_page_code
            }

            "8810430001" -> {
                val reportArgsHelper = ReportArgsHelper
                eventParamMap["first_page_code"] = reportArgsHelper.first_page_code
                eventParamMap["current_page_id"] = reportArgsHelper.current_page_id.toString()
                eventParamMap["first_page_id"] = reportArgsHelper.first_page_id.toString()
                // The current page code is fixed to the ranking list, while the first page values
                // come from ReportArgsHelper.
                eventParamMap["current_page_code"] = ReportPageCode.RANKING_LIST.code
            }
        }
        // A fresh map is returned on each call, so callers may change it without affecting other
        // events.
        return eventParamMap
    }

    /**
     * Fills page keys only when missing, so values preset by callers or getEventMap are kept. Type
     * and id keys come from XReportParams.PagesParams, and the code keys come from
     * ReportArgsHelper.
     */
    private fun addCommonEventParams(
        eventMap: LinkedHashMap<String, String>,
        operationId: String
    ) {
        // 当前页代码;从哪一个页面过来,如果以前已经存在这个参数，说明为防止覆盖外部有定制，就不做改动
        if (!eventMap.containsKey("first_page_type")) {
            eventMap["first_page_type"] =
                XReportParams.PagesParams.first_page_type
        }
        if (!eventMap.containsKey("current_page_type")) {
            eventMap["current_page_type"] =
                XReportParams.PagesParams.current_page_type
        }
        if (!eventMap.containsKey("first_page_code")) {
            eventMap["first_page_code"] = ReportArgsHelper.first_page_code
        }
        if (!eventMap.containsKey("current_page_code")) {
            eventMap["current_page_code"] = ReportArgsHelper.current_page_code
        }
        if (!eventMap.containsKey("first_page_id")) {
            eventMap["first_page_id"] = XReportParams.PagesParams.first_page_id
        }
        if (!eventMap.containsKey("current_page_id")) {
            eventMap["current_page_id"] =
                XReportParams.PagesParams.current_page_id
        }
        // When main_app_package is missing, both it and main_app_version are written together,
        // which replaces any version already present.
        if (isAppDetailPageConfig(operationId)) {
            if (!eventMap.containsKey("main_app_package")) {
                val reportArgsHelper = ReportArgsHelper
                eventMap["main_app_package"] = reportArgsHelper.main_app_package
                eventMap["main_app_version"] = reportArgsHelper.main_app_version
            }
        }
        // The four from_* keys are added only when a current activity exists and its simple class
        // name is not XMainActivity. Otherwise none of them are added here.
        if (ActivityManagerHelper.getCurrentActivity() != null) {
            if (ActivityManagerHelper.getCurrentActivity()?.javaClass?.simpleName != "XMainActivity") {
                if (!eventMap.containsKey("from_page_code")) {
                    eventMap.put("from_page_code", ReportArgsHelper.from_page_code)
                }
                if (!eventMap.containsKey("from_page_type")) {
                    eventMap.put(
                        "from_page_type",
                        XReportParams.PagesParams.from_page_type
                    )
                }
                if (!eventMap.containsKey("from_page_id")) {
                    eventMap["from_page_id"] =
                        XReportParams.PagesParams.from_page_id
                }
                if (!eventMap.containsKey("from_ass_id")) {
                    eventMap["from_ass_id"] = XReportParams.AssParams.from_ass_id
                }
            }
        }
    }

    /**
     * Adds search context according to the first_page_code already in the map. Both the
     * ReportPageCode constant and the literal page type are accepted for each branch. Values that
     * match no branch leave the map unchanged.
     */
    private fun addSearchRelatedEventParams(
        eventMap: LinkedHashMap<String, String>,
        operationId: String
    ) {
        // After addCommonEventParams this key is normally present, so the early return only
        // applies when the method is reached without that step.
        if (!eventMap.containsKey("first_page_code")) return
        // Ids whose last two characters are in this list also get source info in the three search
        // branches.
        val searchBackReachRangeList = listOf("21")
        eventMap["first_page_code"]?.let {
            when (it) {
                ReportPageCode.SearchActivation.code, "F05" -> {
                    val searchRequestId =
                        ReportArgsHelper.searchRequestId.ifEmpty {
                            System.currentTimeMillis().toString()
                                .apply { ReportArgsHelper.searchRequestId = this }
                        }
                    // These four ids get request_id but no algo keys. For other ids, algo keys are
                    // only written when the stored value is non-empty.
                    if (operationId != "8810062502" && operationId != "8810062504" &&
                        operationId != "8810052203" && operationId != "8810052202"
                    ) {
                        if (ReportArgsHelper.searchAlgoTraceId.isNotEmpty()) {
                            eventMap["algotrace_id"] = ReportArgsHelper.searchAlgoTraceId
                        }
                        if (ReportArgsHelper.searchAlgoId.isNotEmpty()) {
                            eventMap["algo_id"] = ReportArgsHelper.searchAlgoId
                        }
                    }
                    eventMap["request_id"] = searchRequestId
                    // 搜索关键词来自游戏空间时，非兼容事件改写入口
                    if (ReportArgsHelper.external_search_keyword_source == HOT_WORD_FROM_GAME_SPACE_PAGE &&
                        operationId !in stringArray
                    ) {
                        // Overwrites any entrance already in the map for keywords from the
                        // matching source.
                        eventMap["entrance"] =
                            ReportClickType.SEARCHER_RESULT_FROM_GAME_SPACE.code.toString()
                    }
                    // For example, an id ending in "21" matches, so the src_* keys are added when
                    // sourceInfo is non-null.
                    if (isOperationIdMatchRuleList(operationId, searchBackReachRangeList)) {
                        addSourceInfo(eventMap)
                    }
                }

                ReportPageCode.SearchAssociate.code, "F06" -> {
                    val searchRequestId =
                        ReportArgsHelper.searchRequestId.ifEmpty {
                            System.currentTimeMillis().toString()
                                .apply { ReportArgsHelper.searchRequestId = this }
                        }
                    // The associate branch always overwrites entrance with the stored associate
                    // entrance, even if the caller set one.
                    eventMap["entrance"] =
                        ReportArgsHelper.entrance_to_associate.toString()
                    eventMap["request_id"] = searchRequestId
                    if (isOperationIdMatchRuleList(operationId, searchBackReachRangeList)) {
                        addSourceInfo(eventMap)
                    }
                }

                ReportPageCode.SearchResult.code, "F07" -> {
                    // The three excluded ids skip request_id and algo keys but still receive the
                    // word, flame and entrance keys below.
                    if (operationId != "8810072402" && operationId != "8810072403" && operationId != "8810072404") {
                        val searchRequestId =
                            ReportArgsHelper.searchRequestId.ifEmpty {
                                System.currentTimeMillis().toString()
                                    .apply { ReportArgsHelper.searchRequestId = this }
                            }
                        if (operationId != "8810072702" && operationId != "8810072704") {
                            // Unlike the activation branch, these are written even when the stored
                            // values are empty strings.
                            eventMap["algotrace_id"] =
                                ReportArgsHelper.searchAlgoTraceId
                            eventMap["algo_id"] = ReportArgsHelper.searchAlgoId
                        }
                        eventMap["request_id"] = searchRequestId
                    }
                    eventMap["in_word"] = ReportArgsHelper.in_word
                    eventMap["search_word"] = ReportArgsHelper.search_word
                    if (ReportArgsHelper.word_type.isNotEmpty()) {
                        eventMap["word_type"] = ReportArgsHelper.word_type
                    }
                    if (ReportArgsHelper.word_info.isNotEmpty()) {
                        eventMap["word_info"] = ReportArgsHelper.word_info
                    }
                    // flame is only added when the stored value is non-null, and it is converted
                    // with toString.
                    ReportArgsHelper.flame?.let { flame ->
                        eventMap["flame"] = flame.toString()
                    }
                    eventMap["entrance"] = ReportArgsHelper.entrance.toString()
                    // is_default is only set when the entrance is the search button: "1" if the
                    // default search word equals the typed word, otherwise "0".
                    if (ReportClickType.SEARCHER_BTN.code == ReportArgsHelper.entrance) {
                        eventMap["is_default"] =
                            if (ReportArgsHelper.search_default_word == ReportArgsHelper.in_word) "1" else "0"
                    }
                    if (isOperationIdMatchRuleList(operationId, searchBackReachRangeList)) {
                        addSourceInfo(eventMap)
                    }
                }

                // App detail and the two related pages inherit search context only when the
                // previous page, known from from_page_code or the from page type, was a search
                // page.
                ReportPageCode.AppDetails.code, "F08",
                ReportPageCode.ASS_MORE.code,
                ReportPageCode.GC_TOPIC_PAGE.code
                    -> {
                    val satisfyAssIdAssociate =
                        ReportArgsHelper.from_page_code == ReportPageCode.SearchActivation.code
                                || ReportArgsHelper.from_page_code == "F05" ||
                                XReportParams.PagesParams.from_page_type == "F05"
                    val satisfyPageIdAssociate =
                        ReportArgsHelper.from_page_code == ReportPageCode.SearchAssociate.code ||
                                ReportArgsHelper.from_page_code == "F06" ||
                                XReportParams.PagesParams.from_page_type == "F06"
                    val satisfyPageIdResult =
                        ReportArgsHelper.from_page_code == ReportPageCode.SearchResult.code ||
                                ReportArgsHelper.from_page_code == "F07" ||
                                XReportParams.PagesParams.from_page_type == "F07"

                    val satisfyPageIdAssMore =
                        ReportArgsHelper.from_page_code == ReportPageCode.ASS_MORE.code ||
                                ReportArgsHelper.from_page_code == "F45" ||
                                XReportParams.PagesParams.from_page_type == "F45"

                    val satisfyTopicPage =
                        ReportArgsHelper.from_page_code == ReportPageCode.GC_TOPIC_PAGE.code ||
                                ReportArgsHelper.from_page_code == "F46" ||
                                XReportParams.PagesParams.from_page_type == "F46"

                    // Coming from a topic page or ass-more page counts only when a search request
                    // id is already stored, that is, the user came from a search.
                    val satisfyFrThirdPartyMiniGame =
                        satisfyTopicPage && ReportArgsHelper.searchRequestId.isNotEmpty()

                    val satisfyFrThirdPartyMiniGame2 =
                        satisfyPageIdAssMore && ReportArgsHelper.searchRequestId.isNotEmpty()

                    // Coming from search results with from_ass_id "F24" switches the source to the
                    // recommend ids instead of the search ids.
                    val isAssIdResult =
                        satisfyPageIdResult && ReportArgsHelper.from_ass_id == "F24"
                    //符合条件则需要上传详情页参数
                    if (satisfyAssIdAssociate || satisfyPageIdAssociate ||
                        satisfyPageIdResult || satisfyFrThirdPartyMiniGame2 || satisfyFrThirdPartyMiniGame
                    ) {
                        if (isAssIdResult) {
                            // Algo keys are only filled when missing or empty, but request_id
                            // below is always overwritten.
                            if (eventMap["algotrace_id"].isNullOrEmpty()) {
                                eventMap["algotrace_id"] =
                                    ReportArgsHelper.recommendAlgoTraceId
                            }
                            if (eventMap["algo_id"].isNullOrEmpty()) {
                                eventMap["algo_id"] = ReportArgsHelper.recommendAlgoId
                            }
                            eventMap["request_id"] =
                                ReportArgsHelper.recommendRequestId
                        } else {
                            if (eventMap["algotrace_id"].isNullOrEmpty()) {
                                eventMap["algotrace_id"] =
                                    ReportArgsHelper.searchAlgoTraceId
                            }
                            if (eventMap["algo_id"].isNullOrEmpty()) {
                                eventMap["algo_id"] = ReportArgsHelper.searchAlgoId
                            }
                            eventMap["request_id"] =
                                ReportArgsHelper.searchRequestId
                        }
                        eventMap["in_word"] = ReportArgsHelper.in_word
                        eventMap["search_word"] =
                            ReportArgsHelper.search_word
                        if (ReportArgsHelper.word_type.isNotEmpty()) {
                            eventMap["word_type"] = ReportArgsHelper.word_type
                        }
                        if (ReportArgsHelper.word_info.isNotEmpty()) {
                            eventMap["word_info"] = ReportArgsHelper.word_info
                        }
                        ReportArgsHelper.flame?.let { flame ->
                            eventMap["flame"] = flame.toString()
                        }
                        eventMap["entrance"] = ReportArgsHelper.entrance.toString()
                        if (ReportClickType.SEARCHER_BTN.code == ReportArgsHelper.entrance)
                            eventMap["is_default"] =
                                if (ReportArgsHelper.search_default_word == ReportArgsHelper.in_word) "1" else "0"
                    }
                }
            }
        }
    }
    /**
     * The id must have at least six characters for the short slice. For a thirteen-character id
     * ABCDEFGHIJKLM, the compared slice is "EFG" against "0" plus the page code. For a
     * ten-character id ABCDEFGHIJ, the compared slice is "EF" against the code itself.
     */
    private fun isAppDetailPageConfig(operationId:String): Boolean {
        if (operationId.length >=  EVENT_ID_LENGTH) {
            if (("0"+ReportPageCode.PAGE_APP_DETAIL_INTRODUCE.code) == operationId.substring(EVENT_ID_INDEX_FOUR, EVENT_ID_INDEX_SEVEN)) {
                return true
            }
            if (("0"+ReportPageCode.PAGE_APP_DETAIL_RECOMMEND.code) == operationId.substring(EVENT_ID_INDEX_FOUR, EVENT_ID_INDEX_SEVEN)) {
                return true
            }
        }else{
            if (ReportPageCode.PAGE_APP_DETAIL_INTRODUCE.code == operationId.substring(EVENT_ID_INDEX_FOUR, EVENT_ID_INDEX_SIX)) {
                return true
            }
            if (ReportPageCode.PAGE_APP_DETAIL_RECOMMEND.code == operationId.substring(EVENT_ID_INDEX_FOUR, EVENT_ID_INDEX_SIX)) {
                return true
            }
        }
        return false
    }
    /**
     * 添加应用详情事件的from_item_pos参数
     */
    private fun addAppDetailEventParams(eventMap: LinkedHashMap<String, String>) {
        // Only runs when the map's first_page_code is app details; an existing from_item_pos is
        // kept.
        if (eventMap["first_page_code"] ==
            ReportPageCode.AppDetails.code
        ) {
            if (!eventMap.containsKey("from_item_pos")) {
                // The stored position is converted to an Int and increased by one, so a stored 2
                // is reported as "3".
                eventMap["from_item_pos"] =
                    (ReportArgsHelper.from_item_pos?.toInt()?.plus(1)).toString()
            }
        }
    }

    /**
     * Public so callers can apply it directly. For the listed ids, when current_page_code is the
     * circle detail page, from_page_code, from_page_id and from_ass_id are removed; from_page_type
     * stays.
     */
    fun addCircleEventParams(eventMap: LinkedHashMap<String, String>, eventId: String) {
        when (eventId) {
            "88107516602", "88107516603", "88107516604",
            "88107516702", "88107516703", "88107518402", "88107518403", "8810750001",
            "8810750902", "8810750903", "8810753602", "8810753603", "8810753702", "8810753703",
            "8810753902", "8810753903" -> {
                eventMap["current_page_code"]?.let {
                    if (it == ReportPageCode.COMM_CIRCLE_DETAIL.code) {
                        eventMap.remove("from_page_code")
                        eventMap.remove("from_page_id")
                        eventMap.remove("from_ass_id")
                    }
                }
            }
        }
    }

    /**
     * Adds source info for ids whose last two characters are 01 through 05; an id ending in "03"
     * matches, one ending in "21" does not.
     */
    private fun addSourceInfoParams(eventMap: LinkedHashMap<String, String>, operationId: String) {
        if (isOperationIdMatchRuleList(operationId, listOf("05", "01", "02", "03", "04"))) {
            addSourceInfo(eventMap)
        }
    }

    /**
     * Overwrites any existing src_* values. Each missing field becomes an empty string, and
     * nothing is written when sourceInfo is null.
     */
    private fun addSourceInfo(eventMap: LinkedHashMap<String, String>) {
        if (ReportArgsHelper.sourceInfo != null) {
            eventMap["src_package"] = ReportArgsHelper.sourceInfo?.srcPackage ?: ""
            eventMap["src_channel"] = ReportArgsHelper.sourceInfo?.srcChannel ?: ""
            eventMap["src_pg"] = ReportArgsHelper.sourceInfo?.srcPg ?: ""
            eventMap["src_ssd"] = ReportArgsHelper.sourceInfo?.srcSsd ?: ""
            eventMap["src_pos"] = ReportArgsHelper.sourceInfo?.srcPos ?: ""
            eventMap["src_type"] = ReportArgsHelper.sourceInfo?.srcType ?: ""
        }
    }

    /**
     * 判断操作 operationId 是否在规则 ruleList 中
     */
    private fun isOperationIdMatchRuleList(operationId: String, ruleList: List<String>): Boolean {
        // Compares only the last two characters of the id with the list. Empty ids and ids of two
        // or fewer characters never match.
        var match = false
        if (operationId.isNotEmpty()) {
            val index = operationId.length
            if (operationId.length > 2) {
                val checkIdId = operationId.substring(index - 2, index)
                if (ruleList.contains(checkIdId)) {
                    match = true
                }
            }
        }
        return match
    }


    /**
     * 是否为需要配置的页面相关参数
     */
    fun belongPageParams(key: String) = key.run {
        // Returns true for exactly ten key names, the page keys that addCommonEventParams may fill
        // apart from main_app_package and main_app_version.
        this == "first_page_type" ||
                this == "current_page_type" ||
                this == "from_ass_id" ||
                this == "first_page_id" ||
                this == "current_page_id" ||
                this == "from_page_id" ||
                this == "first_page_code" ||
                this == "current_page_code" ||
                this == "from_page_code" ||
                this == "from_page_type"
    }
}
