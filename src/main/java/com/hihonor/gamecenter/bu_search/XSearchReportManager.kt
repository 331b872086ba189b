/*
 * Collects the search module's analytics reporting calls in one singleton object, with one
 * function per event and the event code written in the comment above each function. Callers pass
 * the event's fields, such as words, positions, packages, versions, click types and page types.
 * Most functions default their ass_id or page-type parameters to that same code, so a caller only
 * overrides them to report under another code. The object keeps no shared state, and its calls
 * need no order.
 */
package com.hihonor.gamecenter.bu_search

/**
 * Two functions share the name reportSearchResultTransverseClick: the F11 one takes position,
 * package and version, and the F74 one takes a url, so Kotlin picks between them by argument
 * types. reportActivePageRecommendAppItemClick has no default ass_id, and its from_ass_id defaults
 * to an empty string. reportPageVisit takes no code at all.
 */
object XSearchReportManager {

    //F01 搜索条点击
    fun reportSearchBarClick(algotrace_id: String?, algo_id: String?, request_id: String?, ass_id: String? = "F01") {

    }

    //F05 搜索请求回调 上报
    fun reportAssociateRequest(
        in_word: String?,
        from_page_type: String = "F05",
        current_page_type: String = "F06",
        first_page_type: String = "F06"
    ) {

    }

    // F22 搜索热词点击
    fun reportHotWordClick(hot_word: String? = null, click_type: Int?, ass_id: String? = "F22") {

    }

    // F23 智能搜索历史记录上报
    fun reportHistoryWordClick(his_word: String, ass_id: String? = "F23") {

    }

    // F25 引导联想结果子卡片点击上报
    fun reportAssociationItemClick(item_pos: Int, app_package: String?, app_version: Int?, in_word: String?, ass_id: String? = "F25") {

    }

    // F26 引导联想结果文字点击上报
    fun reportAssociationWordClick(word_pos: Int, ass_word: String?, in_word: String?, ass_id: String? = "F26") {

    }

    // F27 搜索结果页回调点击数据上报
    fun reportResultItemClick(
        item_pos: Int?,
        app_package: String,
        app_version: Int,
        in_word: String?,
        ass_id: String? = "F27"
    ) {

    }

    // F07 搜索首页结果回调上报
    fun reportResultRequest(
        in_word: String,
        entrance: Int,
        from_page_type: String?,
        current_page_type: String = "F07",
        first_page_type: String = "F07"
    ) {

    }

    // F11 搜索结果横版金刚区点击上报
    fun reportSearchResultTransverseClick(
        item_pos: Int?,
        app_package: String?,
        app_version: Int?,
        click_type: Int,
        ass_id: String = "F11"
    ) {
    }

    // F74 干预搜索结果页 点击
    fun reportSearchResultTransverseClick(url: String?, click_type: Int, ass_id: String = "F74") {
    }

    // 活跃页面推荐应用子卡片点击
    fun reportActivePageRecommendAppItemClick(
        click_type: Int?,
        app_package: String?,
        app_version: Int?,
        item_pos: Int?,
        ass_id: String?,
        from_ass_id: String = ""
    ) {
    }

    // F51 搜索未输入点击推荐列表点击
    fun reportSearchRecommendRecommendClick(
        item_pos: Int?,
        app_package: String?,
        app_version: Int?,
        click_type: Int,
        ass_id: String? = "F51"
    ) {
    }

    // F160 EXPOSURE-搜索刚进入界面推荐横版应用风车点击
    fun reportSearchRecommendTransverseHotItemClick(
        item_pos: Int?,
        app_package: String?,
        app_version: Int?,
        click_type: Int,
        ass_id: String? = "F160"
    ) {
    }

    // F74 干预搜索结果页 曝光
    fun reportSearchResultInterveneExposure(url: String?, ass_id: String = "F74") {
    }

    //F76 干预搜索弹窗 点击
    fun reportSearchResultInterveneDialogClick(url: String?, click_type: Int, ass_id: String = "F76") {
    }

    //F76 干预搜索弹窗 曝光
    fun reportSearchResultInterveneDialogExposure(url: String?, ass_id: String = "F76") {
    }

    //F160 搜索结果横版金刚区曝光
    fun reportRecommendTransverseHotVisit(exposure: String, in_word: String?, ass_id: String? = "F160") {
    }

    // 搜索界面打开
    fun reportPageVisit(in_word: String, entrance: Int) {

    }
}
