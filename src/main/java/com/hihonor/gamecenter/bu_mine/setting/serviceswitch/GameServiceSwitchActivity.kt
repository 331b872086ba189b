/*
 * Lets the user pick between full and basic service mode through two radio-button layouts.
 * initView reads the current mode from BootController, checks the matching radio and attaches
 * click handlers. A tap on the unchecked layout flips the radios at once, stores cancel and
 * confirm lambdas in AmsInfoCallBack's static slots, then posts a boot event for the matching
 * dialog. Cancel puts the radios back to mIsBasicServiceMode; confirm updates that field and opens
 * a 3 s window in which further taps are ignored. onDestroy swaps all four slots for empty
 * lambdas.
 */
package com.hihonor.gamecenter.bu_mine.setting.serviceswitch

import android.view.View
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.boot.ams.AmsInfoCallBack
import com.hihonor.gamecenter.boot.core.BootSpHelper
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.event.BootEventDispatcher
import com.hihonor.gamecenter.boot.export.event.ServiceBasicSwitchToFullDialogEvent
import com.hihonor.gamecenter.boot.export.event.ServiceFullSwitchToBasicDialogEvent
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.databinding.ActivityGameServiceSwitchBinding
import com.hihonor.gamecenter.bu_mine.setting.serviceswitch.GameServiceSwitchReportHelp.DIALOG_BUTTON_CLICK_NEGATIVE
import com.hihonor.gamecenter.bu_mine.setting.serviceswitch.GameServiceSwitchReportHelp.DIALOG_BUTTON_CLICK_POSITIVE
import com.hihonor.gamecenter.bu_mine.setting.serviceswitch.GameServiceSwitchReportHelp.DIALOG_TYPE_BASIC
import com.hihonor.gamecenter.bu_mine.setting.serviceswitch.GameServiceSwitchReportHelp.DIALOG_TYPE_FULL
import com.hihonor.gamecenter.bu_mine.setting.serviceswitch.GameServiceSwitchReportHelp.SERVICE_MODE_BASIC
import com.hihonor.gamecenter.bu_mine.setting.serviceswitch.GameServiceSwitchReportHelp.SERVICE_MODE_FULL
import com.hihonor.gamecenter.bu_mine.setting.serviceswitch.GameServiceSwitchReportHelp.reportDialogClick
import com.hihonor.gamecenter.bu_mine.setting.serviceswitch.GameServiceSwitchReportHelp.reportDialogExposure
import com.hihonor.gamecenter.bu_mine.setting.serviceswitch.GameServiceSwitchReportHelp.reportPageVisit
import com.hihonor.gamecenter.bu_mine.setting.serviceswitch.GameServiceSwitchReportHelp.reportServiceModeClick
import kotlin.math.abs
import unnamed.LogRegistryHelper

class GameServiceSwitchActivity :
    BaseUIActivity<GameServiceSwitchViewModel, ActivityGameServiceSwitchBinding>() {

    companion object {
        private const val TAG = "GameServiceSwitchActivity"

        // 3 s，用户连续点击切换模式时间至少间隔3s
        private const val COUNTDOWN = 3000L
    }

    /**
     * Mode read in initView and updated on each dialog confirm; both cancel callbacks restore the
     * radios to this value.
     */
    private var mIsBasicServiceMode = false

    /**
     * Wall-clock time of the last confirm in either dialog. It stays 0 until the first confirm,
     * which puts the debounce check far outside its window, so the first tap passes.
     */
    private var mPositiveClickTimeMills = 0L

    override fun getActivityTitle() = getString(R.string.game_service_switch_option_text)

    override fun getLayoutId() = R.layout.activity_game_service_switch

    override fun canOpenInBasicService() = true

    override fun initView() {
        visitPage()
        DeviceCompatUtils.regionCompat(binding.settingGameServiceModeScroll)
        // Read before the radios are set so both agree, and kept as the value every cancel
        // callback restores.
        mIsBasicServiceMode = BootController.isBasicServiceWork()
        setRadioButtonOnBasicModeStatus(mIsBasicServiceMode)
        setClickFullServiceListener()
        setClickBasicServiceListener()
    }

    override fun initData() {
        // 设置全服模式与基础模式布局的内容描述
        setContentDescription()
    }

    private fun setClickBasicServiceListener() {
        binding.settingGameServiceModeBasicLayout.setOnClickListener(::onBasicLayoutClick)
    }

    private fun setClickFullServiceListener() {
        binding.settingGameServiceModeFullLayout.setOnClickListener(::onFullLayoutClick)
    }

    /**
     * Each layout's description is its title, then the on or off text taken from its radio's
     * checked state at call time, a space, then its description text; a checked full radio gives
     * fullTitle + on + " " + fullDesc.
     */
    private fun setContentDescription() {
        val on = getString(R.string.switch_on)
        val off = getString(R.string.switch_off)

        // 设置全服模式布局内容描述
        val fullTitle = binding.settingGameServiceModeFullTitle.text.toString()
        val fullDesc = binding.settingGameServiceModeFullDesc.text.toString()
        val fullOnMode = if (binding.settingGameServiceModeFullRadioButton.isChecked) on else off
        binding.settingGameServiceModeFullLayout
            .contentDescription = fullTitle + fullOnMode + " " + fullDesc

        // 设置基础模式布局内容描述
        val basicTitle = binding.settingGameServiceModeBasicTitle.text.toString()
        val basicDesc = binding.settingGameServiceModeBasicDesc.text.toString()
        val basicOnMode = if (binding.settingGameServiceModeBasicRadioButton.isChecked) on else off
        binding.settingGameServiceModeBasicLayout
            .contentDescription = basicTitle + basicOnMode + " " + basicDesc
    }

    private fun onBasicLayoutClick(view: View) {
        // Tapping the layout of the mode already checked shows no dialog and reports nothing.
        if (binding.settingGameServiceModeBasicRadioButton.isChecked) {
            return
        }

        // Within 3 s of the last confirm the tap is dropped before the radios are touched.
        if (notAllowedClickWhenSwitching()) {
            return
        }

        // The radios flip before the dialog is answered; only the cancel callback undoes this.
        setRadioButtonOnBasicModeStatus(true)
        showServiceFullToBasicDialog()
    }

    /**
     * True while the gap to the last confirm is at most 3000 ms. With a confirm at 10000, a tap at
     * 12500 gives 2500 and is ignored, and a tap at 13001 gives 3001 and is allowed. Without abs,
     * a clock moved back would give a negative gap and block taps until it passed the stored time.
     */
    private fun notAllowedClickWhenSwitching() = abs(System.currentTimeMillis() -
        mPositiveClickTimeMills) <= COUNTDOWN

    private fun recordPositiveClickTimeMills() {
        mPositiveClickTimeMills = System.currentTimeMillis()
    }

    /**
     * Called only from the basic-mode confirm; stores the time of that switch in BootSpHelper.
     */
    private fun recordSwitchTimeMills() {
        BootSpHelper.switchToBasicServiceTime = System.currentTimeMillis()
    }

    private fun onFullLayoutClick(view: View) {
        // 当前已选中全服模式的RadioButton时，不做任何反应
        if (binding.settingGameServiceModeFullRadioButton.isChecked) {
            return
        }

        if (notAllowedClickWhenSwitching()) {
            return
        }

        // Same order as the basic path: the radios show full service until a cancel restores them.
        setRadioButtonOnBasicModeStatus(false)
        showServiceBasicToFullDialog()
    }

    /**
     * Sets the two radios to opposite states so exactly one is checked.
     */
    private fun setRadioButtonOnBasicModeStatus(isBasicMode: Boolean) {
        binding.settingGameServiceModeBasicRadioButton.isChecked = isBasicMode
        binding.settingGameServiceModeFullRadioButton.isChecked = !isBasicMode
    }

    private fun showServiceBasicToFullDialog() {
        GCLog.i(TAG, "basic to full service")
        // Cancel puts the radios back to the last confirmed mode and reports click_type 2 for
        // dialog 18.
        val en = { // 取消
            GCLog.i(TAG, "enter full cancel")
            setRadioButtonOnBasicModeStatus(mIsBasicServiceMode)
            reportDialogClick(
                ReportArgsHelper.first_page_code,
                ReportArgsHelper.current_page_code,
                DIALOG_TYPE_FULL,
                DIALOG_BUTTON_CLICK_NEGATIVE
            )
        }.also {
            // Each opening replaces the stored callback, so only the latest dialog's cancel is
            // reachable until onDestroy resets it.
            AmsInfoCallBack.cancelFullService = it
        }

        // Confirm only starts the debounce window, remembers the chosen mode and reports. The mode
        // switch itself is not done in this class.
        val cn = { // 确定
            GCLog.i(TAG, "enter full")
            mIsBasicServiceMode = false
            recordPositiveClickTimeMills()
            reportDialogClick(
                ReportArgsHelper.first_page_code, ReportArgsHelper.current_page_code,
                DIALOG_TYPE_FULL, DIALOG_BUTTON_CLICK_POSITIVE
            )
        }.also {
            AmsInfoCallBack.enterFullService = it
        }

        // Posted only after both callbacks are stored, so whatever handles this event finds this
        // dialog's cancel and confirm already in AmsInfoCallBack.
        BootEventDispatcher.postEvent(
            ServiceBasicSwitchToFullDialogEvent()
        )
        // Reports click_type 1 for the full-mode choice, then the exposure of dialog 18, both with
        // the page codes set up in visitPage.
        reportServiceModeClick(
            ReportArgsHelper.first_page_code, ReportArgsHelper.current_page_code,
            SERVICE_MODE_FULL
        )
        reportDialogExposure(
            ReportArgsHelper.first_page_code,
            ReportArgsHelper.current_page_code, DIALOG_TYPE_FULL
        )
    }

    private fun showServiceFullToBasicDialog() {
        GCLog.i(TAG, "full to basic service")
        // Mirrors the full-mode cancel: the radios go back to the confirmed mode, and dialog 19 is
        // reported with click_type 2.
        val en = { // 取消
            GCLog.i(TAG, "enter basic cancel")
            setRadioButtonOnBasicModeStatus(mIsBasicServiceMode)
            reportDialogClick(ReportArgsHelper.first_page_code, ReportArgsHelper.current_page_code,
                DIALOG_TYPE_BASIC, DIALOG_BUTTON_CLICK_NEGATIVE)
        }.also {
            AmsInfoCallBack.cancelBasicService = it
        }

        // Unlike the full-mode confirm, this one also writes the switch time to BootSpHelper
        // through recordSwitchTimeMills.
        val cn = { // 确定
            GCLog.i(TAG, "enter basic")
            mIsBasicServiceMode = true
            recordPositiveClickTimeMills()
            recordSwitchTimeMills()
            reportDialogClick(ReportArgsHelper.first_page_code, ReportArgsHelper.current_page_code,
                DIALOG_TYPE_BASIC, DIALOG_BUTTON_CLICK_POSITIVE)
        }.also {
            AmsInfoCallBack.enterBasicService = it
        }
        // Same order as the full-mode path: callbacks stored first, then the event, then mode
        // click 2 and the exposure of dialog 19.
        BootEventDispatcher.postEvent(ServiceFullSwitchToBasicDialogEvent())
        reportServiceModeClick(ReportArgsHelper.first_page_code, ReportArgsHelper.current_page_code,
            SERVICE_MODE_BASIC)
        reportDialogExposure(ReportArgsHelper.first_page_code,
            ReportArgsHelper.current_page_code, DIALOG_TYPE_BASIC)
    }

    /**
     * Hands ReportArgsHelper to LogRegistryHelper.setPageCodes with this page's code, sets both
     * page types to the same value, then reports the visit with ReportArgsHelper's codes. It runs
     * first in initView, ahead of every other report in this activity.
     */
    private fun visitPage() {
        ReportArgsHelper.apply {
            LogRegistryHelper.setPageCodes(
                ReportPageCode.PAGE_GAME_SERVICE_MODE_SWITCH,
                this
            )
            XReportParams.PagesParams.first_page_type = "F96"
            XReportParams.PagesParams.current_page_type = "F96"
            reportPageVisit(first_page_code, current_page_code)
        }
    }

    /**
     * Replaces all four AmsInfoCallBack slots with empty lambdas, so a later dialog answer neither
     * touches this destroyed activity's views nor keeps it referenced.
     */
    override fun onDestroy() {
        super.onDestroy()
        AmsInfoCallBack.cancelBasicService = {}
        AmsInfoCallBack.enterBasicService = {}
        AmsInfoCallBack.cancelFullService = {}
        AmsInfoCallBack.enterFullService = {}
    }
}
