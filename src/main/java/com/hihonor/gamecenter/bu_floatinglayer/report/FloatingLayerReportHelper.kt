/*
 * Declares floating-layer report points on one singleton. Each function carries a GCVarReportPoint
 * event id, and its parameters name the values sent with that event. FloatingBaseReportArgs
 * supplies the arguments they share. The function bodies hold no logic, so what a call reports
 * depends on how the annotation is handled around it.
 */
package com.hihonor.gamecenter.bu_floatinglayer.report

import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.utils.FloatingBaseReportArgs

/**
 * As an object, all callers share one instance, and with it any state inherited from
 * FloatingBaseReportArgs.
 */
object FloatingLayerReportHelper : FloatingBaseReportArgs() {

    /**
     * These codes are plain vals rather than const, so each read goes through a getter. Both
     * banner-more codes equal 0, so the number alone does not tell them apart.
     */
    val community_banner_more = 0
    val activity_banner_more = 0
    val activity_banner_cover = 1

    /**
     * 8810344602 悬浮顶栏基础埋点
     * 进入手游助手悬浮窗
     */
    @GCVarReportPoint("8810344602")
    fun floatingLayerVisit() {}

    /**
     * 8810344503 悬浮顶栏用户点击登录/立即登录按钮
     * 用户点击登录/立即登录按钮（未登录状态）
     */
    @GCVarReportPoint("8810344503")
    fun floatingLayerLoginClick() {}

    /**
     *  8810344603 悬浮顶栏-插屏页热区点击
     *  点击悬浮窗插屏页热区
     */
    @GCVarReportPoint("8810344603")
    fun floatingLayerKVZoneClick(
        pos_code: Int,
    ) {
    }

    /**
     * 8810344702 悬浮顶栏社区游戏列表曝光
     * 社区游戏列表曝光
     */
    @GCVarReportPoint("8810344702")
    fun floatingLayerHomeCommunityVisit(
        com_code: Int,
    ) {
    }

    /**
     * 8810344703【 悬浮顶栏社区游戏列表点击】
     * 社区游戏列表点击
     */
    @GCVarReportPoint("8810344703")
    fun floatingLayerHomeCommunityClick(
        com_code: Int,
    ) {

    }

    /**
     * 8810344802 悬浮顶栏活动列表曝光
     */
    @GCVarReportPoint("8810344802")
    fun floatingLayerHomeActivityVisit(
        act_code: Int,
    ) {
    }

    /**
     * 8810344803 悬浮顶栏活动列表点击
     */
    @GCVarReportPoint("8810344803")
    fun floatingLayerHomeActivityClick(
        act_code: Int,
    ) {

    }

    /**
     * 8810354902 悬浮顶栏-活动专区进入页面
     */
    @GCVarReportPoint("8810354902")
    fun floatingLayerActivityListVisit(
        act_code: Int,
    ) {
    }

    /**
     * 8810354903 悬浮顶栏-活动专区列表活动点击
     */
    @GCVarReportPoint("8810354903")
    fun floatingLayerActivityListClick(
        act_code: Int,
    ) {

    }

    /**
     * 8810364502 悬浮顶栏 - 活动专区 - 活动详情页
     */
    @GCVarReportPoint("8810364502")
    fun floatingLayerActivityDetailVisit(
        act_code: Int,
        activity_code: String,
    ) {
    }
}
