/*
 * Keeps a baseline of the device configuration so that changes can be classified and broadcast to
 * boot listeners. init stores the first baseline. onConfigurationChanged then compares each new
 * configuration with it. Only when the two differ does it possibly shut down boot after a
 * country-code change, post a SysRestartEvent whose type comes from getRestartType, and replace
 * the baseline. The country-code check keeps its own lastCountryCode, separate from the
 * configuration baseline.
 */
package com.hihonor.gamecenter.boot.core

import android.content.Context
import android.content.res.Configuration

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.boot.account.bean.GCConfigurationBean
import com.hihonor.gamecenter.boot.account.bean.IAccountInfoProvider
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.event.BootEventDispatcher
import com.hihonor.gamecenter.boot.export.event.SysRestartEvent
import com.hihonor.gamecenter.com_utils.scope.appScope

import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * 系统配置检查器，用于检查配置变化
 */
object SysConfigChecker : KoinComponent {

    private const val TAG = "SysConfigChecker"

    private val accountInfoProvider: IAccountInfoProvider by inject()

    // 保存配置
    private var configurationBean: GCConfigurationBean? = null

    // 最近一次国家码
    private var lastCountryCode: String = ""

    /**
     * If this has not run, configurationBean is null, so the first change always reports
     * event_local_area_change.
     */
    fun init(context: Context) {
        configurationBean = GCConfigurationBean(context.resources.configuration)
    }

    /**
     * 配置变化
     */
    fun onConfigurationChanged(newConfig: Configuration) {
        val newConfigBean = GCConfigurationBean(newConfig)
        // Equality as defined by GCConfigurationBean decides everything here; an equal
        // configuration is neither logged, posted nor stored.
        if (newConfigBean != configurationBean) {
            // 检查国家码
            if (newConfigBean.localArea == null || newConfigBean.localArea != configurationBean?.localArea) {
                GCLog.i(
                    TAG,
                    "old country ${configurationBean?.localArea}" +
                        ", new country ${newConfigBean.localArea}"
                )
                // While lastCountryCode is still empty, this call only records the code and
                // returns false, so the first area change seen never shuts down boot.
                if (checkCountryCodeChange()) {
                    // The shutdown is launched without waiting, so the restart event below is
                    // posted before it necessarily finishes.
                    appScope.launch {
                        BootController.shutdownBoot()
                    }
                }
                GCLog.i(TAG, "onConfigurationChanged: config change")
            }
            // This must run before the baseline is replaced, because it compares against the old
            // configuration.
            val restartType = getRestartType(newConfigBean)
            GCLog.i(TAG, "onConfigurationChanged restartType = $restartType")
            BootEventDispatcher.postEvent(SysRestartEvent(restartType))
            this.configurationBean = newConfigBean
        }
    }

    /**
     * 检查国家码变化
     */
    fun checkCountryCodeChange(): Boolean {
        val countryCode = accountInfoProvider.countryCode
        GCLog.i(TAG, "countryCode:$countryCode,lastCountryCode:$lastCountryCode")
        if (lastCountryCode.isEmpty()) {
            lastCountryCode = countryCode
            return false
        }
        // For example, with last "CN" and a provider value of "MY", it stores "MY" and returns
        // true, and a following call with "MY" returns false.
        if (lastCountryCode != countryCode) {
            GCLog.i(TAG, "checkCountryCodeChange: change, old=$lastCountryCode, new=$countryCode")
            lastCountryCode = countryCode
            return true
        }
        return false
    }

    /**
     * 获取配置变化类型
     * { "event_system_theme_change", "event_language_change", "event_ui_mode_change","event_font_scale","event_local_area_change"}
     */
    private fun getRestartType(newConfigBean: GCConfigurationBean): String {
        // The checks run in a fixed priority order and report only the first differing field, so a
        // change in both uiMode and fontScale yields event_ui_mode_change. A null localArea,
        // language or systemTheme in the new configuration counts as a change even when the old
        // one was also null.
        if (newConfigBean.localArea == null || newConfigBean.localArea != configurationBean?.localArea) {
            return "event_local_area_change"
        }
        if (newConfigBean.uiMode != configurationBean?.uiMode) {
            return "event_ui_mode_change"
        }
        if (newConfigBean.language == null || newConfigBean.language != configurationBean?.language) {
            return "event_language_change"
        }
        if (newConfigBean.fontScale != configurationBean?.fontScale) {
            return "event_font_scale"
        }
        if (newConfigBean.systemTheme == null || newConfigBean.systemTheme != configurationBean?.systemTheme) {
            return "event_system_theme_change"
        }
        // If no earlier field differs, density decides the result, and event_system_change covers
        // any other difference between the beans.
        return if (configurationBean?.densityDpi == newConfigBean.densityDpi) {
            "event_system_change"
        } else {
            "event_density_change"
        }
    }
}
