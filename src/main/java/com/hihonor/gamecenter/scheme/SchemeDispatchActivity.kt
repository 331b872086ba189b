/*
 * Forwards an incoming scheme launch to SchemeActivity and then closes. initData copies the
 * extras, the URI and the launching package into a new intent, picks task flags from the newtask
 * value, and starts the target in a one-step floating window or normally.
 */
package com.hihonor.gamecenter.scheme

import android.content.Intent
import android.net.Uri
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.com_utils.utils.LaunchPackageHelper
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.gamecenter.databinding.ActivitySchemeLayoutBinding
import com.hihonor.gamecenter.scheme.SchemeActivity.Companion.canOpenInBasicService
import com.hihonor.gamecenter.scheme.SchemeActivity.Companion.getValue
import unnamed.LogRegistryHelper

class SchemeDispatchActivity : BaseUIActivity<SchemeDataViewModel, ActivitySchemeLayoutBinding>() {


    private val TAG = "SchemeDispatchActivity_"

    override fun getLayoutId(): Int {
        return R.layout.activity_scheme_layout
    }

    override fun initData() {
        val startSchemeIntent = Intent()
        intent.extras?.run {
            startSchemeIntent.putExtras(this)
        }
        // Adds the launching package under key_launch_package for the target activity.
        startSchemeIntent.putExtra(
            "key_launch_package", LaunchPackageHelper.getLaunchPackage(this)
        )
        val data: Uri? = intent.data
        startSchemeIntent.data = data
        val newTask: String? = getValue(data, "newtask")
        GCLog.i(TAG, "initData newTask = $newTask")
        // Any value other than exactly "0", including null when none is found, adds NEW_TASK and
        // CLEAR_TOP; only "0" keeps the default flags.
        if (newTask != "0") {
            startSchemeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startSchemeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        startSchemeIntent.setClass(this, SchemeActivity::class.java)
        // Launch failures are logged and swallowed, so finish below still runs.
        runCatching {
            if (HonorDeviceUtils.isFloatingWindow(this@SchemeDispatchActivity)) {
                HonorDeviceUtils.startActivityOneStepWindow(startSchemeIntent)
            } else {
                startActivity(startSchemeIntent)
            }
        }.onFailure {
            LogRegistryHelper.logError("startActivity onFailure:", it.message, "BaseFragment")
        }
        // Closes this activity whether or not the launch succeeded.
        finish()
    }

    /**
     * Checks the same URI that is forwarded, so this activity and SchemeActivity reach the same
     * basic-service answer.
     */
    override fun canOpenInBasicService(): Boolean {
        return SchemeActivity.canOpenInBasicService(intent.data)
    }

    override fun initView() {
    }

    override fun needFinishActivityWhenShowAgreeDialog() = true
}
