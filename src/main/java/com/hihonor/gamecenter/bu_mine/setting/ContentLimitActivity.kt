/*
 * Shows and edits the content-limit switch and the age level stored in MinorsModeSetting. Every
 * change needs authentication first. Kids and adolescent accounts go through the guardian dialog,
 * and other accounts go through the device-password dialog in AuthenticationHelper. Both paths end
 * in authenticationResult, which uses verificationActionCode to choose the pending action: 1 for
 * the switch, 2 for an age level. A successful change is saved, reported through an annotated
 * hook, and followed by a restart dialog. mNeedCheckAuth lets the code set the switch without
 * starting another authentication.
 */
package com.hihonor.gamecenter.bu_mine.setting

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.boot.export.event.BootEventDispatcher
import com.hihonor.gamecenter.boot.export.event.SysRestartEvent
import com.hihonor.gamecenter.bu_base.guardianverification.GuardianVerificationHelper
import com.hihonor.gamecenter.bu_base.guardianverification.IGuardianVerificationListener
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.databinding.SettingContentLimitActivityLayoutBinding
import com.hihonor.gamecenter.bu_mine.setting.viewmodel.SettingViewModel
import com.hihonor.gamecenter.bu_mine.utils.AuthenticationHelper
import com.hihonor.gamecenter.bu_mine.utils.KeyGuardVerificationCallback
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.Executor

/**
 * content limit activity class
 */
@NBSInstrumented
class ContentLimitActivity : BaseUIActivity<SettingViewModel, SettingContentLimitActivityLayoutBinding>() {
    /**
     * Set just before a dialog opens, so authenticationResult knows which action the verdict
     * belongs to. 1 toggles the switch, 2 applies mIntentContentLimitAgeLevel, and any other value
     * makes the result do nothing.
     */
    private var verificationActionCode = 0
    /**
     * Built with the no-argument constructor, so it is tied to the looper of the thread that
     * constructs the activity; onDestroy clears its messages and drops it.
     */
    private var mHandler: Handler? = Handler()
    /**
     * Passed to the password dialog so its callbacks run through mHandler. Once onDestroy nulls
     * the handler, posts do nothing.
     */
    private var mExecutor: Executor? = Executor { runnable ->
        mHandler?.post(runnable)
    }
    val keyGuardVerificationCallback = KeyGuardVerificationCallback(null, null)
    private var mContentLimitFlag = false
    private var mAgeLevel = 0
    /**
     * The age level waiting for authentication; -1 means none is pending.
     */
    private var mIntentContentLimitAgeLevel = 0
    /**
     * While false, the switch listener ignores check changes, so setting isChecked from code
     * starts no authentication.
     */
    private var mNeedCheckAuth = false
    private var authenticationListener: AuthenticationHelper.OnAuthenticationListener? = null

    /**
     * Starting values read from MinorsModeSetting; initData reads them again through
     * initSettingConfig.
     */
    init {
        mContentLimitFlag = MinorsModeSetting.getContentLimit()
        mAgeLevel = MinorsModeSetting.getAgeLevel()
        mIntentContentLimitAgeLevel = -1
        mNeedCheckAuth = true
        authenticationListener = object : AuthenticationHelper.OnAuthenticationListener {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                GCLog.i(TAG, "password authentication error: $errorCode $errString")
                authenticationResult(false)
            }

            override fun onAuthenticationSucceeded() {
                GCLog.i(TAG, "password authentication success")
                authenticationResult(true)
            }

            override fun onAuthenticationFailed() {
                GCLog.i(TAG, "password authentication fail")
                authenticationResult(false)
            }

            override fun onAuthenticationEnrollCanceled() {
                GCLog.i(TAG, "password authentication cancel")
                // A cancelled enrollment is passed on as success, so the pending action is
                // applied.
                authenticationResult(true)
            }
        }
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // Reacts to every checked change, whatever the new state. The toggle itself happens only
        // in changeContentLimitStatus after authentication, which flips mContentLimitFlag instead
        // of reading the switch.
        binding!!.settingContentLimitSwitch?.setOnCheckedChangeListener { _, _ ->
            if (mNeedCheckAuth) {
                clickOnContentLimitSwitch()
            }
        }
        binding!!.settingThreeYearsOrOlderContainer?.setOnClickListener {
            clickOnAgeLevel(3)
        }
        binding!!.settingEightYearsOrOlderContainer?.setOnClickListener {
            clickOnAgeLevel(8)
        }
        binding!!.settingTwelveYearsOrOlderContainer?.setOnClickListener {
            clickOnAgeLevel(12)
        }
        binding!!.settingSixteenYearsOrOlderContainer?.setOnClickListener {
            clickOnAgeLevel(16)
        }
        binding!!.settingEighteenYearsOrOlderContainer?.setOnClickListener {
            clickOnAgeLevel(18)
        }
        binding!!.settingAllYearsOrOlderContainer?.setOnClickListener {
            // 0表示未开启内容限制, 全部年龄使用Integer.MAX_VALUE
            clickOnAgeLevel(Integer.MAX_VALUE)
        }
        // Registered on every observer setup; onDestroy removes the listener through
        // AuthenticationHelper.clear.
        authenticationListener?.let {
            AuthenticationHelper.setAuthenticationListener(it)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.setting_content_limit_activity_layout
    }

    override fun initData() {
        initSettingConfig()
    }

    /**
     * 认证密码
     * 儿童或青少年账号使用监护人验证，否则使用设备密码验证
     */
    private fun authenticationLimitChange(actionCode: Int) {
        // Records the action code before choosing a dialog. The account checks compare with true,
        // so a null answer counts as an ordinary account and leads to the device-password dialog.
        // Both dialogs are shown on the main dispatcher.
        appScope.launch {
            verificationActionCode = actionCode
            if (GcAccountManager.isKidsAccount() == true || GcAccountManager.isAdolescentAccount() == true) {
                withContext(Dispatchers.Main) {
                    GuardianVerificationHelper.showDialog(object : IGuardianVerificationListener {
                        override fun onPositive() {
                            GCLog.i(TAG, "guardian verification success")
                            authenticationResult(true)
                        }

                        override fun onNegative() {
                            GCLog.i(TAG, "guardian verification fail")
                            authenticationResult(false)
                        }
                    })
                }
            } else {
                withContext(Dispatchers.Main) {
                    mExecutor?.let {
                        AuthenticationHelper.showAuthenticationDialog(this@ContentLimitActivity, it)
                    }
                }
            }
        }
    }

    /**
     * 认证密码结果
     * 1: 内容限制开关, 2: 年龄等级
     */
    private fun authenticationResult(isSuccess: Boolean) {
        // Success work goes through runOnUiThread because verdicts may arrive from dialog
        // callbacks. On failure, code 1 puts the switch back to mContentLimitFlag, undoing the
        // user's flip, and code 2 only drops the pending level, so the radios never changed.
        if (isSuccess) {
            when (verificationActionCode) {
                1 -> {
                    runOnUiThread {
                        changeContentLimitStatus()
                    }
                }
                2 -> {
                    runOnUiThread {
                        changeAgeLevel(mIntentContentLimitAgeLevel)
                    }
                }
            }
        } else {
            when (verificationActionCode) {
                1 -> {
                    resetContentLimitSwitchWithoutCheck()
                }
                2 -> {
                    mIntentContentLimitAgeLevel = -1
                }
            }
        }
    }

    /**
     * Updates memory and the radios, then saves the level, reports it and offers the restart.
     */
    private fun changeAgeLevel(intentAgeLevel: Int) {
        mAgeLevel = intentAgeLevel
        refreshAgeLevel()
        MinorsModeSetting.setAgeLevel(intentAgeLevel)
        reportContentLimitAgeLevelRadioClick(intentAgeLevel)
        restartApplication()
    }

    /**
     * Enabling sets a default level, 16 for an adolescent account and 3 otherwise, and reports 1.
     * Disabling stores level 0 and reports 0. For example, turning the switch on for a
     * non-adolescent account saves the flag as true and the level as 3.
     */
    private fun changeContentLimitStatus() {
        // 切换内容限制开关
        mContentLimitFlag = !mContentLimitFlag
        refreshContentLimit()
        MinorsModeSetting.setContentLimit(mContentLimitFlag)
        if (mContentLimitFlag) {
            // 青少年账号默认16岁以上等级，否则3岁以上等级
            mAgeLevel = if (MinorsModeSetting.getAdolescentAccount()) 16 else 3
            MinorsModeSetting.setAgeLevel(mAgeLevel)
            reportContentLimitSwitchClick(1)
        } else {
            mAgeLevel = 0
            MinorsModeSetting.setAgeLevel(mAgeLevel)
            reportContentLimitSwitchClick(0)
        }
        restartApplication()
    }

    /**
     * Clicking the level already active does nothing. While the limit is off, clicks are ignored,
     * so no dialog opens. Otherwise the level waits in mIntentContentLimitAgeLevel until
     * authentication passes.
     */
    private fun clickOnAgeLevel(ageLevel: Int) {
        if (mAgeLevel == ageLevel) {
            return
        }
        // 内容限制开启的情况下才能进行年龄等级限制
        if (mContentLimitFlag) {
            mIntentContentLimitAgeLevel = ageLevel
            // 验证通过后再修改年龄等级
            authenticationLimitChange(2)
        }
    }

    private fun clickOnContentLimitSwitch() {
        authenticationLimitChange(1)
    }

    /**
     * The stored level is read after refreshContentLimit, which replaces mAgeLevel with its
     * default. Rereading restores the saved value before the radios are redrawn, but only when the
     * limit is on.
     */
    private fun initSettingConfig() {
        mContentLimitFlag = MinorsModeSetting.getContentLimit()
        refreshContentLimit()
        mAgeLevel = MinorsModeSetting.getAgeLevel()
        if (mContentLimitFlag) {
            refreshAgeLevel()
        }
    }

    /**
     * Marks exactly one radio as enabled, the one matching mAgeLevel, and disables the rest; 0
     * disables all six. A value outside the listed cases changes no radio.
     */
    private fun refreshAgeLevel() {
        when (mAgeLevel) {
            0 -> {
                binding!!.radioSettingThreeYearsOrOlder?.isEnabled = false
                binding!!.radioSettingEightYearsOrOlder?.isEnabled = false
                binding!!.radioSettingTwelveYearsOrOlder?.isEnabled = false
                binding!!.radioSettingSixteenYearsOrOlder?.isEnabled = false
                binding!!.radioSettingEighteenYearsOrOlder?.isEnabled = false
                binding!!.radioSettingAllYearsOrOlder?.isEnabled = false
            }
            3 -> {
                binding!!.radioSettingThreeYearsOrOlder?.isEnabled = true
                binding!!.radioSettingEightYearsOrOlder?.isEnabled = false
                binding!!.radioSettingTwelveYearsOrOlder?.isEnabled = false
                binding!!.radioSettingSixteenYearsOrOlder?.isEnabled = false
                binding!!.radioSettingEighteenYearsOrOlder?.isEnabled = false
                binding!!.radioSettingAllYearsOrOlder?.isEnabled = false
            }
            8 -> {
                binding!!.radioSettingThreeYearsOrOlder?.isEnabled = false
                binding!!.radioSettingEightYearsOrOlder?.isEnabled = true
                binding!!.radioSettingTwelveYearsOrOlder?.isEnabled = false
                binding!!.radioSettingSixteenYearsOrOlder?.isEnabled = false
                binding!!.radioSettingEighteenYearsOrOlder?.isEnabled = false
                binding!!.radioSettingAllYearsOrOlder?.isEnabled = false
            }
            12 -> {
                binding!!.radioSettingThreeYearsOrOlder?.isEnabled = false
                binding!!.radioSettingEightYearsOrOlder?.isEnabled = false
                binding!!.radioSettingTwelveYearsOrOlder?.isEnabled = true
                binding!!.radioSettingSixteenYearsOrOlder?.isEnabled = false
                binding!!.radioSettingEighteenYearsOrOlder?.isEnabled = false
                binding!!.radioSettingAllYearsOrOlder?.isEnabled = false
            }
            16 -> {
                binding!!.radioSettingThreeYearsOrOlder?.isEnabled = false
                binding!!.radioSettingEightYearsOrOlder?.isEnabled = false
                binding!!.radioSettingTwelveYearsOrOlder?.isEnabled = false
                binding!!.radioSettingSixteenYearsOrOlder?.isEnabled = true
                binding!!.radioSettingEighteenYearsOrOlder?.isEnabled = false
                binding!!.radioSettingAllYearsOrOlder?.isEnabled = false
            }
            18 -> {
                binding!!.radioSettingThreeYearsOrOlder?.isEnabled = false
                binding!!.radioSettingEightYearsOrOlder?.isEnabled = false
                binding!!.radioSettingTwelveYearsOrOlder?.isEnabled = false
                binding!!.radioSettingSixteenYearsOrOlder?.isEnabled = false
                binding!!.radioSettingEighteenYearsOrOlder?.isEnabled = true
                binding!!.radioSettingAllYearsOrOlder?.isEnabled = false
            }
            Int.MAX_VALUE -> {
                binding!!.radioSettingThreeYearsOrOlder?.isEnabled = false
                binding!!.radioSettingEightYearsOrOlder?.isEnabled = false
                binding!!.radioSettingTwelveYearsOrOlder?.isEnabled = false
                binding!!.radioSettingSixteenYearsOrOlder?.isEnabled = false
                binding!!.radioSettingEighteenYearsOrOlder?.isEnabled = false
                binding!!.radioSettingAllYearsOrOlder?.isEnabled = true
            }
        }
    }

    /**
     * Syncs the switch without authentication, then shows or hides the age-level block and picks
     * the matching description. When the limit is on, it also sets mAgeLevel to the default level
     * (16 or 3) and redraws, so callers wanting the stored level must read it afterwards.
     */
    private fun refreshContentLimit() {
        resetContentLimitSwitchWithoutCheck()
        if (mContentLimitFlag) {
            binding!!.llSettingKidAgeLevel?.visibility = View.VISIBLE
            binding!!.settingContentLimitDescription?.setText(R.string.content_limit_off_description)
            mAgeLevel = if (MinorsModeSetting.getAdolescentAccount()) 16 else 3
            refreshAgeLevel()
        } else {
            binding!!.llSettingKidAgeLevel?.visibility = View.GONE
            binding!!.settingContentLimitDescription?.setText(R.string.content_limit_on_description)
        }
    }

    /**
     * The flag is lowered around the assignment so the listener skips this change, then raised
     * again for user clicks.
     */
    private fun resetContentLimitSwitchWithoutCheck() {
        mNeedCheckAuth = false
        binding!!.settingContentLimitSwitch?.isChecked = mContentLimitFlag
        mNeedCheckAuth = true
    }

    /**
     * Writes the in-memory flag back to storage after mapping, reloads the stored level and
     * redraws the radios and the switch. The same happens on every return to the screen, including
     * after a dialog closes.
     */
    override fun onResume() {
        super.onResume()
        MinorsModeSetting.mappingContentLimitLevel()
        MinorsModeSetting.setContentLimit(mContentLimitFlag)
        mAgeLevel = MinorsModeSetting.getAgeLevel()
        refreshAgeLevel()
        resetContentLimitSwitchWithoutCheck()
    }

    override fun initView() {
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        showIconMenu(R.drawable.title_icsvg_public_toolbar_tips)

        // In minors mode the switch is both disabled and made unclickable, so the user cannot
        // toggle the limit from here.
        if (MinorsModeSetting.getMinorsMode()) {
            binding!!.settingContentLimitSwitch?.isEnabled = false // 设置开关为不可点击
            binding!!.settingContentLimitSwitch?.isClickable = false // 设置可触控为false
        }
        // For a China country code, a dialog that cannot be dismissed by touch or back press
        // appears, and its only button closes this activity.
        if (AMSCountryCodeHelper.isChinaCountryCode(BootController.getCountryCode())) {
            DialogCustomFragment.Builder()
                .setContent(R.string.content_limit_tips_go_to_healthy_use_mobile)
                .setPositive(R.string.i_see)
                .isCancelable(false)
                .isCancelByBackPress(false)
                .setOnClickPositiveListener(object : DialogBtnClick {
                    override fun onClick(dialog: DialogCustomFragment) {
                        dialog.dismiss()
                        finish()
                    }
                })
                .build()
                .showInActivity(this)
        }
        DeviceCompatUtils.regionCompat(binding!!.svContentLimitSwitch)
    }

    override fun onIconMenuClick(view: View) {
        super.onIconMenuClick(view)
        startActivity(Intent(this, ContentLimitAgeLevelInfoActivity::class.java))
    }

    override fun getActivityTitle(): String {
        return getString(R.string.content_limit)
    }

    override fun supportMagicTheme(): Boolean {
        return false
    }

    /**
     * Drops the executor and handler, clearing pending posts, and clears the helper so no password
     * result reaches this activity after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mExecutor = null
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
        authenticationListener = null
        AuthenticationHelper.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, which runs before the activity is started.
        KeyGuardVerificationCallback.registerForActivityResult(this, keyGuardVerificationCallback)
    }

    /**
     * Only the positive button posts SysRestartEvent. The negative and neutral buttons just close
     * the dialog, leaving the new setting saved without a restart.
     */
    private fun restartApplication() {
        DialogCustomFragment.Builder()
            .setContent(R.string.content_limit_configure_has_changed_dialog_content)
            .setPositive(R.string.i_see)
            .isCancelable(false)
            .setOnClickPositiveListener {
                it.dismiss()
                BootEventDispatcher.postEvent(SysRestartEvent(""))
            }.setOnClickNegativeListener {
                it.dismiss()
            }.setOnClickNeutralListener {
                it.dismiss()
            }
            .build()
            .showInActivity(this)
    }

    override fun canOpenInBasicService(): Boolean {
        return true
    }

    /**
     * The body is empty and the id is set in the annotation. It is called with 1 when the limit is
     * turned on and 0 when it is turned off.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810565503")
    fun reportContentLimitSwitchClick(status: Int) {
    }

    /**
     * The body is empty. It is called with the new age level, with Int.MAX_VALUE meaning all ages.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810565603")
    fun reportContentLimitAgeLevelRadioClick(ageLimit: Int) {
    }

    companion object {
        private const val TAG = "ContentLimitActivity"
    }
}
