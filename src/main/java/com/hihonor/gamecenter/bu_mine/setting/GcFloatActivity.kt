/*
 * Settings screen with two switches, the game center floating display and the activity reminder
 * dialog, each mirrored in a GcSPHelper flag. In basic service mode both switches show as off and
 * a tap only posts an agreement-sign event. In minors mode both switches are disabled. Touch
 * listeners decide whether a tap toggles a switch directly or, when it is already on, opens a
 * confirmation dialog that does the turning off. Each checked change writes its flag and reports
 * the new state. The activity dialog flag is also sent through the view model and can be
 * overwritten by the remote switch list pushed through BaseConfigMonitor.
 */
package com.hihonor.gamecenter.bu_mine.setting

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.MotionEvent
import android.widget.CompoundButton

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.response.SettingSwitchBean
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.utils.FloatingLayerSettingSwift
import com.hihonor.gamecenter.base_report.utils.FloatingLayerSwiftResult
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.event.BootEventDispatcher
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.uitls.isFastExecute
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.databinding.ActivitySettingGcFloatBinding
import com.hihonor.gamecenter.bu_mine.setting.viewmodel.SettingViewModel
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.XToast

/**
 * desc  :  game center  setting float
 */
class GcFloatActivity : BaseUIActivity<SettingViewModel, ActivitySettingGcFloatBinding>() {

    /**
     * Read once when the activity is created, unlike updateSwitch, which asks BootController again
     * on every call.
     */
    private val isBasicService = BootController.isBasicServiceWork()

    override fun getActivityTitle() = getString(R.string.ex_service)

    /**
     * The page also opens in basic service mode, which is why most paths below check
     * isBasicService first.
     */
    override fun canOpenInBasicService() = true

    override fun getLayoutId(): Int = R.layout.activity_setting_gc_float

    override fun initData() {
        viewModel.getSettingSwitchList()
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        BaseConfigMonitor.notifySwitchListLiveData.observe(this) {
            // 开放模式，则接入新的接口配置。 否则仍然读取本地的sp.
            if (isBasicService) {
                return@observe
            }

            // 未成年人模式也不需要接入配置
            if (MinorsModeSetting.getMinorsMode()) {
                return@observe
            }

            // A null list changes nothing; only the "layeractivity" entry is applied, and a
            // missing on value counts as false.
            it?.forEach { bean: SettingSwitchBean ->
                if (TextUtils.equals("layeractivity", bean.key)) {
                    // 从配置库来的，实时生效
                    GcSPHelper.activityDialogSwitch = bean.on ?: false
                    // Setting isChecked fires the change listener only when the value differs, and
                    // that listener then stores the same value and reports a switch change.
                    binding.settingActivityDialogSwitch.isChecked = bean.on ?: false
                }
            }
        }

        viewModel.updateSettingSwitchListResp.observe(
            this
        ) {
            // 更新失败时恢复开关状态
            if (!it) {
                // Resets the switch from the stored flag, and forces it off in basic service mode.
                binding.settingActivityDialogSwitch.isChecked =
                    !isBasicService && GcSPHelper.activityDialogSwitch
            }
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        binding.activity = this

        // 打开页面不需要重新埋点
        binding.settingGcFloatDisplaySwitch.isChecked =
            !isBasicService && GcSPHelper.gcFloatSwitch

        // 显示活动提醒弹窗
        binding.settingActivityDialogSwitch.isChecked =
            !isBasicService && GcSPHelper.activityDialogSwitch

        // Uses the same on/off rule as the initial checked states above, so basic service mode
        // always reports OFF.
        floatingLayerSwitchVisit(
            FloatingLayerSettingSwift.FloatDisplay.swiftCode,
            if (!isBasicService && GcSPHelper.gcFloatSwitch) FloatingLayerSwiftResult.ON.result
            else FloatingLayerSwiftResult.OFF.result
        )
        floatingLayerSwitchVisit(
            FloatingLayerSettingSwift.ActivityDialog.swiftCode,
            if (!isBasicService && GcSPHelper.activityDialogSwitch) FloatingLayerSwiftResult.ON.result
            else FloatingLayerSwiftResult.OFF.result
        )

        // Listeners are attached after the initial isChecked assignments, so opening the page
        // writes no flag and sends no report.
        binding.settingGcFloatDisplaySwitch.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            GcSPHelper.gcFloatSwitch = isChecked
            val gcReportUtil = GCReportManager
            val type = if (isChecked) {
                ReportClickType.SWITCH_ON
            } else {
                ReportClickType.SWITCH_OFF
            }
            gcReportUtil.reportSettingSwitchChangeUpdate(
                "floating_layer",
                type.code,
                0L
            )
        }

        binding.settingActivityDialogSwitch.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            GcSPHelper.activityDialogSwitch = isChecked
            val gcReportUtil = GCReportManager
            val type = if (isChecked) {
                ReportClickType.SWITCH_ON
            } else {
                ReportClickType.SWITCH_OFF
            }
            gcReportUtil.reportSettingSwitchChangeUpdate(
                "activity_dialog",
                type.code,
                0L
            )
        }

        // Off: returns false, so the switch toggles itself and the change listener stores true.
        // On: every event is consumed so a tap cannot uncheck it; turning off happens only through
        // the dialog.
        binding.settingGcFloatDisplaySwitch.setOnTouchListener { _, event ->
            if (isBasicService) {
                if (event.action == MotionEvent.ACTION_UP) {
                    // 右上角非开放模式引导用户前往开启
                    BootEventDispatcher.postAgreementSignEvent(false)
                }
                return@setOnTouchListener true
            }

            if (GcSPHelper.gcFloatSwitch) {
                // 已开启：点击 -> dialog
                if (event.action == MotionEvent.ACTION_UP) {
                    showCloseGcFloatServiceDialog()
                }
                return@setOnTouchListener true
            }

            return@setOnTouchListener false
        }

        // Same gating as the float switch. When off, ACTION_UP sends the update to the server and
        // the touch falls through, so the switch toggles as well; when nothing was sent, the touch
        // is consumed.
        binding.settingActivityDialogSwitch.setOnTouchListener { _, event ->
            if (isBasicService) {
                if (event.action == MotionEvent.ACTION_UP) {
                    // 右上角非开放模式引导用户前往开启
                    BootEventDispatcher.postAgreementSignEvent(false)
                }
                return@setOnTouchListener true
            }

            if (GcSPHelper.activityDialogSwitch) {
                // 已开启：点击 -> dialog
                if (event.action == MotionEvent.ACTION_UP) {
                    showCloseActivityDialog()
                }
                return@setOnTouchListener true
            } else {
                // 已关闭：优先更新当前页面视图状态
                if (event.action == MotionEvent.ACTION_UP) {
                    // From off, this flips the flag to true and calls the view model; with no
                    // network, or in basic service mode, the flag stays false and the touch is
                    // consumed below.
                    updateSwitch()
                    if (!GcSPHelper.activityDialogSwitch) {
                        return@setOnTouchListener true
                    }
                }
            }

            // Falling through lets the switch toggle to checked, and its change listener then
            // writes true again and reports SWITCH_ON.
            return@setOnTouchListener false
        }


        // A disabled view does not call its OnTouchListener, so in minors mode neither touch
        // listener runs; the alpha only dims the switches.
        if (MinorsModeSetting.getMinorsMode()) {
            binding.settingGcFloatDisplaySwitch.isEnabled = false
            binding.settingGcFloatDisplaySwitch.alpha = 0.38f
            binding.settingActivityDialogSwitch.isEnabled = false
            binding.settingActivityDialogSwitch.alpha = 0.38f
        }
        DeviceCompatUtils.regionCompat(binding.svSettingGc)
    }

    /**
     * Shows a toast and returns without touching the flag when there is no network, so callers can
     * compare the flag before and after to see whether the update went out.
     */
    private fun updateSwitch() {
        if (!NetworkHelper.isNetworkAvailable()) {
            XToast.showShortToast(R.string.zy_launch_invalid_network_errors)
            return
        }
        if (BootController.isBasicServiceWork()) {
            // 右上角非开放模式引导用户前往开启
            BootEventDispatcher.postAgreementSignEvent(false)
            return
        }
        // The flag is flipped locally before the view model call, so the stored value already
        // reflects the request while it is pending.
        GcSPHelper.activityDialogSwitch = !GcSPHelper.activityDialogSwitch
        viewModel.updateSettingSwitchList()
    }

    override fun supportMagicTheme() = false

    // 点击开关，打开当前activity弹框
    private fun showCloseActivityDialog() {

        // Both dialogs share the key "GcFloatActivity", so showing one also counts against quickly
        // opening the other.
        if (isFastExecute(key = "GcFloatActivity")) {
            GCLog.i("BaseUIActivity", "isFastExecute to showCloseActivityDialog")
        } else {
            DialogCustomFragment.Builder().setTitle(R.string.close_activity_dialog_title)
                .setContent(R.string.close_activity_dialog_desc)
                .setNegative(LanguageHelper.lowercaseWithFirstCaps(R.string.zy_cancel))
                .setPositive(LanguageHelper.lowercaseWithFirstCaps(R.string.confirm))
                .setOnClickPositiveListener { dialog: DialogCustomFragment ->
                    updateSwitch()
                    // If updateSwitch sent nothing, the flag is still true and the switch stays
                    // checked; otherwise it unchecks, and the change listener reports SWITCH_OFF.
                    binding.settingActivityDialogSwitch.isChecked = GcSPHelper.activityDialogSwitch
                    dialog.dismiss()
                }.setOnClickNegativeListener { dialog: DialogCustomFragment ->
                    dialog.dismiss()
                }.build().showInActivity(this)
        }
    }

    // 点击关闭开关，打开gc全局服务弹框
    private fun showCloseGcFloatServiceDialog() {
        if (isFastExecute(key = "GcFloatActivity")) {
            GCLog.i("BaseUIActivity", "isFastExecute to showCloseGcFloatServiceDialog")
            return
        }
        DialogCustomFragment.Builder().setTitle(R.string.close_gc_float_service_dialog_title)
            .setContent(R.string.close_gc_float_service_dialog_content)
            .setNegative(LanguageHelper.lowercaseWithFirstCaps(R.string.zy_cancel))
            .setPositive(LanguageHelper.lowercaseWithFirstCaps(R.string.confirm))
            .setOnClickPositiveListener { dialog: DialogCustomFragment ->
                GcSPHelper.gcFloatSwitch = false
                // Unlike the activity dialog path, turning the floating display off is only
                // written locally, with no network check and no view model call.
                binding.settingGcFloatDisplaySwitch.isChecked = GcSPHelper.gcFloatSwitch
                dialog.dismiss()
            }.setOnClickNegativeListener { dialog: DialogCustomFragment ->
                dialog.dismiss()
            }.build().showInActivity(this)
    }

    /**
     * Called once for each switch from initView, with that switch's code and its ON or OFF result.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810155002")
    fun floatingLayerSwitchVisit(swift_code: Int, activity_result: Int) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // The switch list LiveData lives in a shared monitor object, so this drops every observer
        // this activity registered on it.
        BaseConfigMonitor.notifySwitchListLiveData.removeObservers(this)
    }

}
