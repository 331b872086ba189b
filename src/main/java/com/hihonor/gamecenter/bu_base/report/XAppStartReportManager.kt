/*
 * Collects the start-up report calls: remote process state, launch, splash ad and float ball
 * operations, home load time and the settings-page switch states. Some methods tag their
 * parameters with @ReportId, @ActionId or @ReportParam, which marks which argument is the event
 * id, the action id or a reported field. The others take plain parameters with ass_id defaults,
 * F66 for the splash ad and F67 for the float ball. Every body is empty.
 */
package com.hihonor.gamecenter.bu_base.report

import com.hihonor.gamecenter.base_report.aop.annotation.ActionId
import com.hihonor.gamecenter.base_report.aop.annotation.ReportId
import com.hihonor.gamecenter.base_report.aop.annotation.ReportParam

import java.util.HashMap
import java.util.LinkedHashMap

/**
 * Holds no fields, so the calls share no state and need no particular order.
 */
object XAppStartReportManager {
    fun reportRemoteProcess(
        @ReportParam action_id: Int,//1:远程进程被杀 2:UI远程进程启动了
        @ReportParam map: HashMap<String, String>?,
        @ReportParam isTimely: Boolean = true
    ) {

    }

    /**
     * isMaintenance is a String defaulting to "true", not a Boolean. Since isRed defaults to 0 and
     * isCold to 1, a call passing only launch_type and launch_package describes a cold start that
     * was not forced.
     */
    fun reportStartApp(
        launch_type: String?, // 启动方式 1首次启动 2上次退出再启动 3推送启动 4 h5启动
        launch_package: String?,
        isRed: Int? = 0, // 是否强推启动 0 否 1 是
        isCold: Int? = 1, // 是否冷启动 0 不是 1 是
        caller: String? = null,
        channel: String? = null,
        isMaintenance: String = "true"
    ) {
    }


    /**
     * 用户对开屏广告的操作
     */
    fun reportAdClick(
        operation_type: Int,//1曝光，2点击，3点击跳过按钮，4点击去掉跳过按钮
        task_id: Long,
        ass_id: String = "F66"
    ) {
    }

    /**
     * 用户点击浮标组件
     */
    fun reportFloatBallClick(
        task_id: Long,
        operation_type: Int, //1曝光 2点击
        ass_id: String = "F67"
    ) {
    }

    /**
     * 用户浮标组件曝光
     */
    fun reportFloatBallExposure(
        task_id: Long,
        ass_id: String = "F67"
    ) {
    }

    /**
     * 用户日志上报开屏广告展示
     */
    fun reportShowSplashAd(task_id: Long, ass_id: String = "F66") {
    }

    /**
     * 启动类上报 应用加载耗时
     */
    fun reportHomeLoadStatisticEvent(
        @ReportId evenId: String,
        @ActionId actionId: Int,
        @ReportParam map: LinkedHashMap<String, String>
    ) {

    }

    /**
     * 设置页开关状态
     */
    fun reportSettingPageSwitchStatus(
        mobile_install_remind: Int,//通用运营通知安装状态
        notice: Int,//安装通知的开关状态：1开关开启；0开关关闭
        in_push: Int,//游戏中心推送（游戏曝光）提醒的状态：1 开关开启；0 开关关闭
        update_notice: Int,//应用、辅助组件更新提醒的状态：1开关开启  0开关关闭
        out_push: Int,//游戏中心外部推送的状态：1开关开启；0开关关闭
        non_push: Int,//游戏中心非推荐弹窗的状态：1开关开启；0开关关闭
        sell_push: Int,//游戏中心售卖推送的状态：1开关开启；0开关关闭
        preorder_push: Int,//预约游戏政策解析 0 未启用；1 已启用
        individual: Int,//个人信息保护
        wifi_auto_update: Int,//wifi网络环境下自动更新
        all_source_reservation: Int,//游戏全集开关按钮
        service_impro: Int//游戏服务改进计划开关按钮
    ) {

    }

}
