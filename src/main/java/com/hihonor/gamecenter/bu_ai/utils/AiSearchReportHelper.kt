/*
 * Exposes one empty-bodied function per AI search event, each tagged with an event ID in
 * @GCVarReportPoint. Each parameter marked @ReportParam carries one field of that event, so the
 * parameter names act as the field keys. Calling a function is the whole reporting step; no state
 * is kept here. The object extends BaseReportArgs, and callers pass page context such as the
 * first, current and source page codes and IDs on every call, except where defaults supply them.
 */
package com.hihonor.gamecenter.bu_ai.utils

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.aop.annotation.ReportParam
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.BaseReportArgs
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper

/**
 * AI 搜索，埋点上报工具类
 * 方法体为空，上报由 @GCVarReportPoint 切面根据参数完成
 * */
object AiSearchReportHelper : BaseReportArgs() {

    /**
     * AI模式 卡片点击 8810226000003
     * */
    @AopKeep
    @GCVarReportPoint(
        eventId = "8810226000003",
    )
    /**
     * Nothing has a default, so callers must supply every argument. The nullable strings may be
     * null but cannot be omitted. The parameter list matches reportAiResponseResult except that
     * click_type takes the place of error_code.
     */
    fun reportAiClick(
        @ReportParam search_model: Int,//检索模式: 0 难词, 1 问答
        @ReportParam sys_session_id: String?,//会话ID
        @ReportParam round_id: Int,//会话轮次
        @ReportParam click_type: Int,
        @ReportParam ai_entrance: Int,
        @ReportParam main_app_package: String?,//分应用包名
        @ReportParam first_page_code: String?,
        @ReportParam current_page_code: String?,
        @ReportParam first_page_id: String?,
        @ReportParam current_page_id: String?,
        @ReportParam from_page_code: String?,
        @ReportParam from_page_id: String?,
        @ReportParam from_ass_id: String?,
    ) {

    }


    /**
     * AI模式 页面浏览 8810226000001
     * */
    @AopKeep
    @GCVarReportPoint(
        eventId = "8810226000001",
    )
    /**
     * Carries only the package and page context fields. There is no search mode, session or round,
     * so a visit is not tied to a conversation turn.
     */
    fun reportAiPageVisit(
        @ReportParam main_app_package: String?,// 分应用包名
        @ReportParam first_page_code: String?,// 源页面代码
        @ReportParam current_page_code: String?,// 当前页面代码
        @ReportParam first_page_id: String?,// 源页面政策ID
        @ReportParam current_page_id: String?,// 当前页面政策ID
        @ReportParam from_page_code: String?,// 来源页面代码
        @ReportParam from_page_id: String?,// 来源页面政策ID
        @ReportParam from_ass_id: String?,// 来源板块ID
    ) {

    }

    /**
     * AI 回复结果上报 8810226000121
     * */
    @AopKeep
    @GCVarReportPoint(
        eventId = "8810226000121",
    )
    /**
     * Shares the session, round and page fields of reportAiClick, with error_code in place of
     * click_type. This lets a response be matched to a click by sys_session_id and round_id.
     */
    fun reportAiResponseResult(
        @ReportParam search_model: Int,//检索模式: 0 难词, 1 问答
        @ReportParam sys_session_id: String?,//会话ID
        @ReportParam round_id: Int,//会话轮次
        @ReportParam error_code: Int,
        @ReportParam ai_entrance: Int,
        @ReportParam main_app_package: String?,//分应用包名
        @ReportParam first_page_code: String?,
        @ReportParam current_page_code: String?,
        @ReportParam first_page_id: String?,
        @ReportParam current_page_id: String?,
        @ReportParam from_page_code: String?,
        @ReportParam from_page_id: String?,
        @ReportParam from_ass_id: String?,
    ) {

    }

    /**
     * AI模式 推荐词露出 8810226230002
     * */
    @AopKeep
    @GCVarReportPoint(
        eventId = "8810226230002",
    )
    /**
     * ass_id, from_ass_id and main_app_package have defaults but come before required parameters.
     * A caller that relies on those defaults must therefore pass the later arguments by name.
     * Unlike the session events, this one takes no from_ass_id-free page set; it sends from_ass_id
     * alongside the page fields.
     */
    fun reportAiQueryWordsExpo(
        //公共参数
        @ReportParam ass_id: String? = "F230",//板块ID
        @ReportParam from_ass_id: String? = null,//来源板块ID
        @ReportParam main_app_package: String? = null,//分应用
        //私有参数
        @ReportParam exposure: String?,//露出名称
        //页面参数
        @ReportParam first_page_code: String?,//源页面代码编码
        @ReportParam current_page_code: String?,//当前页面代码编码
        @ReportParam first_page_id: String?,//源页面ID
        @ReportParam current_page_id: String?,//当前页面ID
        @ReportParam from_page_code: String?,//来源页面代码编码
        @ReportParam from_page_id: String?,//来源页面ID
    ) {

    }


    /**
     * AI模式 推荐词点击 8810226230003
     * */
    @AopKeep
    @GCVarReportPoint(
        eventId = "8810226230003",
    )
    /**
     * Uses the same default-first layout as reportAiQueryWordsExpo, so later arguments must be
     * named when the defaults are kept. item_pos is a String, so a numeric position must be
     * converted by the caller.
     */
    fun reportAiQueryWordsClick(
        //公共参数
        @ReportParam ass_id: String? = "F230",//板块ID
        @ReportParam from_ass_id: String? = null,//来源板块ID
        @ReportParam main_app_package: String? = null,//分应用
        //私有参数
        @ReportParam ai_reqword_type: Int?,//推荐词类型: 0,1,2
        @ReportParam word: String?,//推荐词
        @ReportParam item_pos: String?,//推荐词位置
        //页面参数
        @ReportParam first_page_code: String?,//源页面代码编码
        @ReportParam current_page_code: String?,//当前页面代码编码
        @ReportParam first_page_id: String?,//源页面ID
        @ReportParam current_page_id: String?,//当前页面ID
        @ReportParam from_page_code: String?,//来源页面代码编码
        @ReportParam from_page_id: String?,//来源页面ID
    ) {

    }

    /**
     * AI 点赞/点踩 8810226000100
     * */
    @AopKeep
    @GCVarReportPoint(
        eventId = "8810226000100",
    )
    /**
     * like_status and dislike_status both default to 0, so a caller sets only the one being
     * reported to 1. The page code defaults point at ReportPageCode.AI_SEARCH. The from_page
     * defaults read ReportArgsHelper each time the function is called, so they reflect its values
     * at call time rather than when the object is created.
     */
    fun reportAiLikeResult(
        @ReportParam search_model: Int,//检索模式【0】：难词【1】：问答
        @ReportParam sys_session_id: String?,//会话ID
        @ReportParam round_id: Int,//会话轮次
        @ReportParam like_status: Int = 0,//点赞: 1 是,0 否
        @ReportParam dislike_status: Int = 0,//点踩: 1 是,0 否
        @ReportParam ai_entrance: Int,//卡片和面板形式【1】：卡片形式  【2】：弹窗形式
        @ReportParam main_app_package: String?,//分应用包名
        @ReportParam first_page_code: String? = ReportPageCode.AI_SEARCH.code,
        @ReportParam current_page_code: String? = ReportPageCode.AI_SEARCH.code,
        @ReportParam first_page_id: String? = "",
        @ReportParam current_page_id: String? = "",
        @ReportParam from_page_code: String? = ReportArgsHelper.from_page_code,
        @ReportParam from_page_id: String? = ReportArgsHelper.from_page_id.toString(),
        @ReportParam from_ass_id: String? = ReportArgsHelper.from_ass_id,
    ) {

    }


}
