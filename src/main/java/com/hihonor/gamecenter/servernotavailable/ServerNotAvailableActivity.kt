/*
 * Shows a screen saying the service is unavailable, with a tip that depends on whether a user is
 * logged in. The exit button and the back key both close every activity and end the process. While
 * the screen is alive, it watches the "SwitchSit" boot event. When that event is consumed while
 * the screen is resumed, a dialog appears, and its confirm button shuts boot down and finishes the
 * screen. The observer is removed in onDestroy under the same key and owner.
 */
package com.hihonor.gamecenter.servernotavailable

import androidx.lifecycle.lifecycleScope
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.boot.export.event.BootSwitchSitEvent
import com.hihonor.gamecenter.boot.imitate.ImitateParamHelper
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.databinding.ActivityServerNotAvailableBinding

class ServerNotAvailableActivity : BaseUIActivity<ServerNotAvailableViewModel, ActivityServerNotAvailableBinding>(){

    override fun getLayoutId(): Int {
        return R.layout.activity_server_not_available
    }

    override fun getTopbarStyle(): TOPBAR_STYLE = TOPBAR_STYLE.NONE

    override fun canOpenInBasicService(): Boolean = true

    override fun initData() {
        binding.exitLayout.setOnClickListener {
            // 提前恢复为无需模拟
            ImitateParamHelper.apply {
                // Imitation is switched off and saved before exiting, because nothing after
                // System.exit runs.
                val safe = getNoSafeImitateParam()
                safe.isOpenImitate = false
                saveImitateParam(safe)
            }
            // All activities are finished first, and then the process is ended with status 0.
            ActivityManagerHelper.finishAll()
            System.exit(0)
        }
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        XEventBus.observe<BootSwitchSitEvent>(
            this@ServerNotAvailableActivity,
            "SwitchSit",
            true
        ) { event ->
            lifecycleScope.launchWhenResumed {
                // launchWhenResumed holds the block until the screen is resumed. The dialog is
                // shown only when consumed() returns true, so false or null skip it.
                event.consumed()?.takeIf { it }?.let {
                    // 弹窗提示归因信息变化并重启
                    showAttributionDialog()
                    // The stored restart deeplink is cleared once the dialog has been requested.
                    GcSPHelper.restartDeeplinkUri = ""
                    GCLog.d("BaseUIActivity", "deeplinkUri: clean")
                }
            }
        }
    }

    override fun initView() {
        // The tip is chosen once, when the view is set up, and is not refreshed if the login state
        // changes later.
        if (GcAccountManager.isUserLogin()) {
            binding.zyTemporarilyClosed.setText(R.string.market_temporarily_account_closed_tip)
        } else {
            binding.zyTemporarilyClosed.setText(R.string.market_temporarily_closed_tip)
        }
    }

    private fun showAttributionDialog() {
        DialogCustomFragment.Builder()
            .setContent(getString(R.string.attribution_change_and_restart))
            .setPositive(LanguageHelper.lowercaseWithFirstCaps(R.string.confirm))
            .setOnClickPositiveListener { dialog ->
                // 关闭服务
                BootController.apply {
                    // Boot is shut down before its startup state is checked; after that the dialog
                    // is dismissed and this screen is finished.
                    shutdownBoot()
                    checkBootStartupState()
                }
                dialog.dismiss()
                finish()
            }
            .build()
            .showInActivity(this)
    }

    override fun onBackPressed() {
        // Runs the default back handling, then ends everything like the exit button, but without
        // resetting the imitation parameters.
        super.onBackPressed()
         ActivityManagerHelper.finishAll()
         System.exit(0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the same key and owner as the observe call, so this screen's event observer is
        // removed.
        XEventBus.removeObserve("SwitchSit", this@ServerNotAvailableActivity)
    }
}
