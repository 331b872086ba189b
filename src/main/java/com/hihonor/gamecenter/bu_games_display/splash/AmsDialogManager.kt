/*
 * Process-wide singleton that opens the consent, permission and service-mode dialogs by passing a
 * string key to CommonDialogFragmentActivity.showCommonDialog. Because only the key and launch
 * flags go with that call, the callbacks and switch flags the dialogs act on are kept here as
 * mutable fields. showBasicChannelDialog must store its three lambdas before launching, and
 * destroy clears them afterwards. showAmsUpdateDialog wraps the caller's AmsCallback so that
 * answering the update dialog also clears the showing flag, and agreeing records the agreement.
 */
package com.hihonor.gamecenter.bu_games_display.splash

import android.content.Intent
import com.hihonor.base_logger.GCLog

/**
 * 页面弹框管理
 * 包含权限，更新协议，基础渠道模式，服务模式变更，个性化推荐等弹框
 *
 */
object AmsDialogManager {

    /**
     * 基础渠道模式切换为标准模式
     */
    var useFullService : () -> Unit = {}

    /**
     * 基础渠道模式继续使用基础渠道模式
     */
    var useBasicService : () -> Unit = {}
    /**
     * 基础渠道模式退出
     */
    var exitApp : () -> Unit = {}

    /**
     * 推荐开关是否打开
     */
    var isRecommendationSwitchChecked = true

    /**
     * 自动更新开关是否打开
     */
    var isAutoUpdateSwitch = true

    /**
     * 兴趣开关是否打开
     */
    var isInterestSwitch = true

    /**
     * 更新协议变更弹窗是否正在显示
     */
    var isUpdateAmsDialogShowing = false

    /**
     * 是否同意更新协议
     */
    var isUpdateAmsDialogAgreement = false

    /**
     * 协议变更弹窗取消回调
     */
    var updateAmsCancel : () -> Unit = {}

    /**
     * 协议变更弹窗确认回调
     */
    var updateAmsAgree : () -> Unit = {}

    /**
     * 回到前台时待展示的更新弹窗类型
     */
    var waitToForegroundShowUpdateDialogType = ""

    /**
     * 重置基础渠道模式的弹框回调
     */
    fun destroy() {
        // Only the three basic-channel callbacks are reset; the AMS update lambdas and both update
        // flags keep their values.
        useFullService = {}
        useBasicService = {}
        exitApp = {}
    }

    /**
     * 展示基础渠道模式弹框
     */
    fun showBasicChannelDialog(useFullService : () -> Unit,
                               useBasicService : () -> Unit,
                               exitApp : () -> Unit,
                               noNewTask : Boolean = false){
        // The callbacks are assigned before the launch so they are already in place when the
        // dialog can be answered.
        this.useFullService = useFullService
        this.useBasicService = useBasicService
        this.exitApp = exitApp
        CommonDialogFragmentActivity.showCommonDialog("basic_channel_dialog", noNewTask = noNewTask)
    }

    /**
     * 展示授权权限弹框
     */
    fun showPermissionDialog(){
        CommonDialogFragmentActivity.showCommonDialog("permission_dialog")
    }

    /**
     * 展示基础渠道模式切换为标准模式弹框
     */
    fun showAgreeFullServiceDialog(noNewTask : Boolean = false){
        // This is the only dialog here launched with FLAG_ACTIVITY_SINGLE_TOP.
        CommonDialogFragmentActivity.showCommonDialog("agree_full_service_dialog", Intent.FLAG_ACTIVITY_SINGLE_TOP, noNewTask)
    }

    /**
     * 展示个性化推荐弹框
     */
    fun showRecommendationDialog(){
        CommonDialogFragmentActivity.showCommonDialog("recommendation_dialog")
    }

    /**
     * 展示基础模式切换为标准模式弹框
     */
    fun showServiceBasicSwitchToFullDialog(){
        CommonDialogFragmentActivity.showCommonDialog("service_basic_switch_to_full")
    }

    /**
     * 展示标准模式切换为基础模式弹框
     */
    fun showServiceFullSwitchToBasicDialog(){
        CommonDialogFragmentActivity.showCommonDialog("service_full_switch_to_basic")
    }

    /**
     * 展示更新协议变更弹窗
     */
    fun showAmsUpdateDialog(callback: AmsCallback){
        // 确定更新协议
        updateAmsAgree = {
            callback.updateAmsAgree()
            isUpdateAmsDialogShowing = false
            isUpdateAmsDialogAgreement = true
        }
        // 取消更新协议
        updateAmsCancel = {
            callback.updateAmsCancel()
            isUpdateAmsDialogShowing = false
        }
        // The lambdas above are replaced before this check, so a repeat call while the dialog is
        // showing redirects its answer to the newer callback. Once agreement is recorded, nothing
        // in this object resets it, so every later call only logs.
        if (isUpdateAmsDialogShowing || isUpdateAmsDialogAgreement) {
            GCLog.i("AgreementDialogHelper", "ams update dialog is showing")
        } else {
            CommonDialogFragmentActivity.showCommonDialog("ams_update_dialog")
            // This is set after the launch and cleared again by either wrapped lambda.
            isUpdateAmsDialogShowing = true
        }
    }

    /**
     * 更新协议弹窗的取消，确定事件回调
     *
     */
    interface AmsCallback{

        fun updateAmsCancel()

        fun updateAmsAgree()
    }
}
