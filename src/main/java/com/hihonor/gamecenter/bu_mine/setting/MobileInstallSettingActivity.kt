/*
 * A settings screen for how installs behave on mobile data, with three options: unlimited, Wi-Fi
 * only, or hint. The chosen option is kept in installConfig. initView loads the stored value,
 * draws the indicators, then binds the three containers. A tap goes through setInstallConfig,
 * which updates the field, redraws and writes config.value back to GcSPHelper. Each lifecycle
 * override places the instrumentation library's calls around the super call.
 */
package com.hihonor.gamecenter.bu_mine.setting

import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.uitls.AccessibilityHelper
import com.hihonor.gamecenter.bu_base.uitls.DataFlowInstallConfig
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.databinding.SettingMobileInstallActivityLayoutBinding
import com.hihonor.gamecenter.bu_mine.setting.viewmodel.SettingViewModel
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine

@NBSInstrumented
class MobileInstallSettingActivity :
  BaseUIActivity<SettingViewModel, SettingMobileInstallActivityLayoutBinding>() {
  /**
   * Starts as HINT and holds that value only until loadInstallConfig replaces it with the stored
   * one.
   */
  private var installConfig = DataFlowInstallConfig.FLOW_INSTALL_HINT

  private fun onUnlimitedClick(v: View) {
    setInstallConfig(DataFlowInstallConfig.FLOW_INSTALL_UNLIMITED)
  }

  private fun onWifiClick(v: View) {
    setInstallConfig(DataFlowInstallConfig.FLOW_INSTALL_WIFI)
  }

  private fun onHintClick(v: View) {
    setInstallConfig(DataFlowInstallConfig.FLOW_INSTALL_HINT)
  }

  private fun refreshOptionViews() {
    // Exactly one indicator is enabled and one container marked selected for accessibility. The
    // "On" views stand for UNLIMITED and the "Off" views for WIFI, matching bindListeners.
    // UNLIMITED, and any value other than HINT or WIFI, falls to the else branch.
    when (installConfig) {
      DataFlowInstallConfig.FLOW_INSTALL_HINT -> {
        binding.mobileInstallHint.isEnabled = true
        binding.mobileInstallOn.isEnabled = false
        binding.mobileInstallOff.isEnabled = false
        AccessibilityHelper.setSelfStatus(binding.mobileInstallHintContainer,true)
        AccessibilityHelper.setSelfStatus(binding.mobileInstallOnContainer,false)
        AccessibilityHelper.setSelfStatus(binding.mobileInstallOffContainer,false)
      }

      DataFlowInstallConfig.FLOW_INSTALL_WIFI -> {
        binding.mobileInstallHint.isEnabled = false
        binding.mobileInstallOn.isEnabled = false
        binding.mobileInstallOff.isEnabled = true
        AccessibilityHelper.setSelfStatus(binding.mobileInstallHintContainer,false)
        AccessibilityHelper.setSelfStatus(binding.mobileInstallOnContainer,false)
        AccessibilityHelper.setSelfStatus(binding.mobileInstallOffContainer,true)
      }

      else -> {
        binding.mobileInstallHint.isEnabled = false
        binding.mobileInstallOn.isEnabled = true
        binding.mobileInstallOff.isEnabled = false
        AccessibilityHelper.setSelfStatus(binding.mobileInstallHintContainer,false)
        AccessibilityHelper.setSelfStatus(binding.mobileInstallOnContainer,true)
        AccessibilityHelper.setSelfStatus(binding.mobileInstallOffContainer,false)
      }
    }
  }

  private fun setInstallConfig(config: DataFlowInstallConfig) {
    // Tapping the current option again returns here, so nothing is redrawn or written.
    if (installConfig == config) return
    // The field must be set before refreshOptionViews, because that method reads it and not the
    // argument.
    installConfig = config
    refreshOptionViews()
    GcSPHelper.settingDataFlowInstall = config.value
  }

  /**
   * Runs first in initView, so the icons show the stored option.
   */
  private fun loadInstallConfig(): Boolean {
    // Only the field changes here; the views are redrawn by the later refreshOptionViews call in
    // initView.
    installConfig = DataFlowInstallConfig.from(GcSPHelper.settingDataFlowInstall)
    return true
  }

  override fun initData() {
  }

  override fun initView() {
    loadInstallConfig()
    setActivityTitle(R.string.zy_setting_mobile_install_title)
    refreshOptionViews()
    binding.tvWifiInstall.text = AppContext.context.getString(R.string.zy_wifi_install)
    DeviceCompatUtils.adaptLayout(binding.scrollView, DeviceCompatUtils.LayoutType.FrameLayout)
    // Listeners are bound last, once installConfig holds the stored value, so the first tap is
    // compared against what was saved.
    bindListeners()
  }

  override fun getLayoutId() = R.layout.setting_mobile_install_activity_layout

  private fun bindListeners() {
    binding.mobileInstallOnContainer.setOnClickListener(this::onUnlimitedClick)
    binding.mobileInstallHintContainer.setOnClickListener(this::onHintClick)
    binding.mobileInstallOffContainer.setOnClickListener(this::onWifiClick)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // The class name is passed to the library before super.onCreate runs, and the follow-up call
    // comes after it, so any work in super falls between them.
    NBSTraceEngine.u(MobileInstallSettingActivity::class.java.getName());
    super.onCreate(savedInstanceState)
    NBSAppInstrumentation.a()
  }

  override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
    return super.onKeyDown(keyCode, event)
  }

  override fun onRestart() {
    NBSAppInstrumentation.b(MobileInstallSettingActivity::class.java.getName());
    super.onRestart()
    NBSAppInstrumentation.c()
  }

  override fun onResume() {
    NBSAppInstrumentation.d(MobileInstallSettingActivity::class.java.getName());
    super.onResume()
    NBSAppInstrumentation.e()
  }

  override fun onStart() {
    NBSApplicationStateMonitor.f().b(MobileInstallSettingActivity::class.java.getName());
    super.onStart()
    NBSAppInstrumentation.f()
  }

  override fun onStop() {
    // Unlike the other overrides, this one calls the library only before super.onStop, with
    // nothing after it.
    NBSApplicationStateMonitor.f().c();
    super.onStop()
  }
}
