/*
 * Builds and sends analytics reports for the community circle bottom tab and for post publishing.
 * Tab exposure and click first find the tab's position in CommunityCircleHelper.tabCircleIndex,
 * then pass page codes, ids, badge count and forum id to report-point methods whose own bodies are
 * empty. The post methods instead fill a CommReportBean with an event id and hand it to
 * CommReportManager.report. Page context comes from an optional ReportPageParamBean, from the
 * shared ReportArgsHelper values, or from the mutable first_page_code held here, which callers
 * must set beforehand for it to appear.
 */
package com.hihonor.bu_community.report

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.bu_community.util.CommunityCircleHelper
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean

object CommunityCircleReportManager {

    /**
     * Shared fallback first page code for both bottom tab reports; it stays null until a caller
     * assigns it, and the click report reads only this value, never the bean's.
     */
    var first_page_code : String? = null

    /**
     * Each page field prefers the passed bean's value and falls back to the shared one, so with no
     * bean every field comes from global state.
     */
    fun circleBottomTabExposure(circleReportPageBean: ReportPageParamBean? = null) {
        // Only the first entry of tabCircleIndex is used; an empty list or a negative index, for
        // example -1, ends the call with nothing reported.
        val tabIndexInBottomBar =
            CommunityCircleHelper.tabCircleIndex.getOrNull(0)?.takeIf { it >= 0 } ?: return

        // The badge count defaults to 0 when no icon list response is loaded, while forum_id stays
        // null when no icon is shown.
        reportCircleBottomTabExposure(
            first_page_code = circleReportPageBean?.first_page_code ?: first_page_code,
            current_page_code = circleReportPageBean?.current_page_code ?: ReportArgsHelper.current_page_code,
            first_page_id = circleReportPageBean?.first_page_id ?: ReportArgsHelper.first_page_id.toString(),
            current_page_id = circleReportPageBean?.current_page_id ?: ReportArgsHelper.current_page_id.toString(),
            from_page_code = ReportPageCode.First.code,
            item_pos = tabIndexInBottomBar,
            red_num = CommunityCircleHelper.circleIconListResp?.dotCount ?: 0,
            forum_id = CommunityCircleHelper.showIconBean?.forumId
        )
    }

    /**
     * Uses the same guard and fields as the exposure report, except that first and current page
     * codes always come from first_page_code and ReportArgsHelper; only the page ids can be taken
     * from the bean.
     */
    fun circleBottomTabClick(reportFragmentParamBean: ReportPageParamBean? = null) {
        val tabIndexInBottomBar =
            CommunityCircleHelper.tabCircleIndex.getOrNull(0)?.takeIf { it >= 0 } ?: return

        reportCircleBottomTabClick(
            first_page_code = first_page_code,
            current_page_code = ReportArgsHelper.current_page_code,
            first_page_id = reportFragmentParamBean?.first_page_id ?: ReportArgsHelper.first_page_id.toString(),
            current_page_id = reportFragmentParamBean?.current_page_id ?: ReportArgsHelper.current_page_id.toString(),
            from_page_code = ReportPageCode.First.code,
            item_pos = tabIndexInBottomBar,
            red_num = CommunityCircleHelper.circleIconListResp?.dotCount ?: 0,
            forum_id = CommunityCircleHelper.showIconBean?.forumId
        )
    }


    /**
     * Report point for tab exposure: the body does nothing, so the call carries its data only
     * through its arguments and the GCVarReportPoint event id.
     */
    @GCVarReportPoint(eventId = "88100117202")
    @AopKeep
    fun reportCircleBottomTabExposure(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?,
        from_page_code: String?,
        item_pos: Int?,
        red_num: Int?,
        forum_id: String?
    ){

    }


    /**
     * Click counterpart of the exposure report point, with the same parameters and an empty body.
     */
    @GCVarReportPoint(eventId = "88100117203")
    @AopKeep
    fun reportCircleBottomTabClick(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?,
        from_page_code: String?,
        item_pos: Int?,
        red_num: Int?,
        forum_id: String?
    ){

    }


    /**
     * 发帖失败上报
     *
     * @param previousPageCode
     * @param previousPageId
     * @param previousAssId
     * @param errorCode         发布接口返回的错误码
     * @param topicType         话题的id
     * @param traceId           发帖接口返回的traceId
     * @param forumId           板块
     */
    fun reportSendPostFail(
        previousPageCode: String,
        previousPageId: String,
        previousAssId: String,
        errorCode: Int,
        topicType: String?,
        traceId: String,
        forumId: String?
    ) {
        // from_page_id is numeric: toIntOrNull turns "12" into 12 and any non-numeric id into null
        // instead of throwing.
        val reportBean =
            CommReportBean("8810280044")
        // First and current page codes are both fixed to the Post page, so a failure is reported
        // against the posting screen whatever page came before it.
        reportBean.first_page_code = ReportPageCode.Post.code
        reportBean.current_page_code = ReportPageCode.Post.code
        reportBean.first_page_id = ""
        reportBean.current_page_id = ""
        reportBean.from_page_code = previousPageCode
        reportBean.from_page_id = previousPageId.toIntOrNull()
        reportBean.from_ass_id = previousAssId
        reportBean.error_code = errorCode
        reportBean.topic_type = topicType
        reportBean.post_trace_id = traceId
        reportBean.forum_id = forumId
        CommReportManager.report(reportBean)
    }

    /**
     * 发帖成功上报
     *
     * @param previousPageCode
     * @param previousPageId
     * @param previousAssCode
     * @param postId
     * @param topicType
     * @param picNum            附带图片数量
     * @param videoNum          附带视频数量
     * @param traceId           发帖接口返回的traceId
     */
    fun reportSendPostSuccess(
        previousPageCode: String,
        previousPageId: String,
        previousAssCode: String,
        postId: String?,
        forumId: String,
        topicType: String?,
        picNum: Int,
        videoNum: Int,
        traceId: String
    ) {
        // Mirrors the failure report but adds the post id and the picture and video counts, and
        // carries no error code.
        val reportBean =
            CommReportBean("8810280043")
        reportBean.first_page_code = ReportPageCode.Post.code
        reportBean.current_page_code = ReportPageCode.Post.code
        reportBean.first_page_id = ""
        reportBean.current_page_id = ""
        reportBean.from_page_code = previousPageCode
        reportBean.from_page_id = previousPageId.toIntOrNull()
        reportBean.from_ass_id = previousAssCode
        reportBean.post_id = postId
        reportBean.forum_id = forumId
        reportBean.topic_type = topicType
        reportBean.pic_num = picNum
        reportBean.video_num = videoNum
        reportBean.post_trace_id = traceId
        CommReportManager.report(reportBean)
    }

    // 无法确认，是当前页面埋点还是点击跳转后的页面埋点
    fun reportSendPostWindowExposure(
        currentPageCode: String?,
        fromPageId: String?
    ) {
        // First page code and ids come from ReportArgsHelper, ass_id and from_ass_id are fixed
        // codes, and a null currentPageCode is sent as an empty string.
        val reportBean =
            CommReportBean("8810000220002")
        reportBean.first_page_code = ReportArgsHelper.first_page_code
        reportBean.current_page_code = currentPageCode ?: ""
        reportBean.first_page_id = ReportArgsHelper.first_page_id.toString()
        reportBean.current_page_id = ReportArgsHelper.current_page_id.toString()
        reportBean.ass_id = "F220"
        reportBean.from_page_code = ReportArgsHelper.from_page_code
        reportBean.from_page_id = fromPageId?.toIntOrNull()
        reportBean.from_ass_id = "F37"
        CommReportManager.report(reportBean)
    }

    /**
     * Reports a click on the same window, adding the click type and post trace id; unlike the
     * exposure report, a null currentPageCode is passed on as null.
     */
    fun reportSendPostWindowClick(
        currentPageCode: String?,
        fromPageId: String?,
        clickType: Int,
        postTraceId: String
    ) {
        val reportBean =
            CommReportBean("8810000220003")
        reportBean.first_page_code = ReportArgsHelper.first_page_code
        reportBean.current_page_code = currentPageCode
        reportBean.first_page_id = ReportArgsHelper.first_page_id.toString()
        reportBean.current_page_id = ReportArgsHelper.current_page_id.toString()
        reportBean.ass_id = "F220"
        reportBean.click_type = clickType
        reportBean.post_trace_id = postTraceId
        reportBean.from_page_code = ReportArgsHelper.from_page_code
        reportBean.from_page_id = fromPageId?.toIntOrNull()
        reportBean.from_ass_id = "F37"
        CommReportManager.report(reportBean)
    }

    /**
     * Timing report point with an empty body; callers pass measured durations as strings, while
     * the per-request circle timings, the preload flag and the maintenance flag are optional and
     * have defaults.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810000000999")
    fun reportCommunityCircleVisitRequestLoadDrawDuration(
        biz_type : String = "community",//社区业务
        action_id: Int, //行为ID ===上报目标ID
        req_time: String, //接口耗时
        load_time: String, //加载耗时
        page_index: Int, //页面索引
        forum_id: String?, //板块Id
        is_preload : Int = 0, // 是否使用缓存数据 0 否 1 是
        req_time_circle_detail : String? = null, // circle详情接口请求耗时
        req_time_circle_banner : String? = null, // banner接口请求耗时
        req_time_circle_tag : String? = null, // circle列表标签接口请求耗时
        req_time_circle_all_post_list : String? = null, // circle分区帖子列表请求耗时
        isMaintenance: String = "true"
    ) {

    }

}
