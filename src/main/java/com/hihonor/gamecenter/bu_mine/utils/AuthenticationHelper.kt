/*
 * Shows a system authentication prompt before a protected action and reports the result to one
 * registered listener. showAuthenticationDialog ignores repeat taps, then canAuthenticate checks
 * biometric status. When biometrics are usable it shows a strong-biometric prompt. When hardware
 * is missing, unavailable or has nothing enrolled, it falls back to a device-credential prompt if
 * a secure lock screen exists; otherwise it shows a dialog offering to open biometric enrollment.
 * If the credential prompt throws, the keyguard's confirm-credential intent is launched through
 * ContentLimitActivity instead. Every path reports through the single shared listener, so callers
 * set it before showing a prompt and call clear() afterwards.
 */
package com.hihonor.gamecenter.bu_mine.utils

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.provider.Settings.ACTION_BIOMETRIC_ENROLL

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.setting.ContentLimitActivity
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper

import java.util.concurrent.Executor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AuthenticationHelper {

    const val TAG = "AuthenticationHelper"
    /**
     * Length of the repeat-tap window, in milliseconds.
     */
    private const val INT_ONE_THOUSAND = 1000
    /**
     * -1 means no tap has been accepted yet. The object is process-wide, so a tap on one screen
     * also blocks a tap on another screen within the window.
     */
    private var lastClickTime: Long = -1
    /**
     * Built once from the application context on first use of the object, so it is not tied to any
     * single activity.
     */
    private val mBiometricManger = BiometricManager.from(AppContext.appContext)
    private val mKeyManager =
        AppContext.appContext.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
    /**
     * Holds only one listener; setting a new one replaces the old. Events that arrive after
     * clear() are dropped by the safe calls.
     */
    private var mOnAuthenticationListener: OnAuthenticationListener? = null
    /**
     * Reused by every biometric prompt; each event is forwarded unchanged to whichever listener is
     * current when it fires.
     */
    private var mAuthenticationCallback = object : BiometricPrompt.AuthenticationCallback() {
        // 错误回调
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)
            mOnAuthenticationListener?.onAuthenticationError(errorCode, errString)
        }

        // 验证没通过
        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
            mOnAuthenticationListener?.onAuthenticationFailed()
        }

        // 验证通过
        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            mOnAuthenticationListener?.onAuthenticationSucceeded()
        }
    }

    /**
     * onAuthenticationFailed reports a rejected attempt while the biometric prompt stays open.
     * onAuthenticationEnrollCanceled comes only from the enrollment-tips dialog's negative button.
     */
    interface OnAuthenticationListener {
        fun onAuthenticationError(errorCode: Int, errString: CharSequence)
        fun onAuthenticationFailed()
        fun onAuthenticationSucceeded()
        fun onAuthenticationEnrollCanceled()
    }

    fun clear() {
        mOnAuthenticationListener = null
    }

    fun setAuthenticationListener(listener: OnAuthenticationListener) {
        mOnAuthenticationListener = listener
    }

    // 显示身份验证弹框，1秒内的重复点击会被忽略
    fun showAuthenticationDialog(activity: FragmentActivity, executor: Executor) {
        // Example: taps at 5000 ms and 5800 ms give a gap of 800, which is under 1000, so the
        // second tap returns here. A tap at 6000 ms is measured from 5000 and passes. Ignored taps
        // don't move lastClickTime, so they never extend the window.
        val dClickTime = System.currentTimeMillis()
        if (lastClickTime >= 0 && dClickTime - lastClickTime < INT_ONE_THOUSAND) {
            return
        }
        // Recorded before canAuthenticate, so the window also applies when a fallback dialog is
        // shown instead of the biometric prompt.
        lastClickTime = dClickTime

        // Only true for success; in the fallback cases canAuthenticate has already shown its own
        // UI.
        if (canAuthenticate(activity, executor)) {
            // A prompt limited to BIOMETRIC_STRONG must carry negative-button text, or build()
            // throws. Tapping that button arrives as onAuthenticationError with the
            // negative-button error code.
            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(AppContext.appContext.getString(R.string.authentication))
                .setAllowedAuthenticators(Authenticators.BIOMETRIC_STRONG)
                .setConfirmationRequired(true)
                .setNegativeButtonText(AppContext.appContext.getText(R.string.zy_cancel))
                .build()

            val biometricPrompt = BiometricPrompt(activity, executor, mAuthenticationCallback)
            biometricPrompt.authenticate(promptInfo)
        }
    }

    /**
     * Returns true only for BIOMETRIC_SUCCESS. The three error branches each show a fallback and
     * return false. Any other status also returns false but shows nothing, so the tap has no
     * visible effect.
     */
    private fun canAuthenticate(activity: FragmentActivity, executor: Executor): Boolean {
        when (mBiometricManger.canAuthenticate()) {
            BiometricManager.BIOMETRIC_SUCCESS -> return true
            //调用时出错，请稍后再试
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                // isKeyguardSecure means a PIN, pattern or password is set, so a credential prompt
                // can be offered instead of asking the user to enroll.
                if (mKeyManager.isKeyguardSecure) {
                    showKeywordAuthenticationDialog(activity, executor)
                } else {
                    showAuthenticationSettingTipsDialog(activity)
                }
            }
            //您没有添加任何指纹
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                if (mKeyManager.isKeyguardSecure) {
                    showKeywordAuthenticationDialog(activity, executor)
                } else {
                    showAuthenticationSettingTipsDialog(activity)
                }
            }
            //没有生物识别功能的硬件
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                if (mKeyManager.isKeyguardSecure) {
                    showKeywordAuthenticationDialog(activity, executor)
                } else {
                    showAuthenticationSettingTipsDialog(activity)
                }
            }
            else -> {

            }
        }

        return false
    }

    /**
     * Credential-only prompts may not set a negative button, which is why none is set here. Any
     * throw from building or showing the prompt falls through to the keyguard-intent path.
     */
    private fun showKeywordAuthenticationDialog(activity: FragmentActivity, executor: Executor) {
        try {
            val biometricPrompt = BiometricPrompt(activity, executor,
                object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        super.onAuthenticationError(errorCode, errString)
                        mOnAuthenticationListener?.onAuthenticationError(errorCode, errString)
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                        mOnAuthenticationListener?.onAuthenticationSucceeded()
                    }
                })

            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setAllowedAuthenticators(Authenticators.DEVICE_CREDENTIAL)
                .setTitle(AppContext.appContext.getString(R.string.content_limit_authentication_setting_title))
                .setSubtitle(AppContext.appContext.getString(R.string.content_limit_authentication_setting_tips))
                .setConfirmationRequired(true)
                .build()
            biometricPrompt.authenticate(promptInfo)
        } catch (e: Throwable) {
            // 降级为系统锁屏凭据验证页面
            showAuthenticationActivityInLowVersion(activity)
        }
    }

    /**
     * Back press can't dismiss this dialog, so the user must pick a button. The positive button
     * opens enrollment and tells the listener nothing; the negative button reports
     * onAuthenticationEnrollCanceled.
     */
    private fun showAuthenticationSettingTipsDialog(activity: FragmentActivity) {
        DialogCustomFragment.Builder()
            .setTitle(AppContext.appContext.getString(R.string.content_limit_authentication_setting_title))
            .setContent(AppContext.appContext.getString(R.string.content_limit_authentication_setting_tips))
            .setNegative(
                LanguageHelper.toUpperCase(AppContext.appContext.getString(R.string.not_set_yet))
            )
            .setPositive(
                LanguageHelper.toUpperCase(AppContext.appContext.getString(R.string.zy_go_setting))
            )
            .isCancelByBackPress(false)
            .setOnClickPositiveListener {
                onEnrollSettingClicked(it)
            }
            .setOnClickNegativeListener {
                onEnrollSettingCancelled(it)
            }
            .build()
            .showInActivity(activity)
    }

    private fun onEnrollSettingClicked(dialog: DialogCustomFragment) {
        // Dismissed before starting settings, so the dialog isn't left behind when the user
        // returns.
        dialog.dismiss()
        authenticationInfoEnrollSetting()
    }

    private fun onEnrollSettingCancelled(dialog: DialogCustomFragment) {
        dialog.dismiss()
        mOnAuthenticationListener?.onAuthenticationEnrollCanceled()
    }

    private fun authenticationInfoEnrollSetting() {
        val intent = Intent(ACTION_BIOMETRIC_ENROLL)
        // Required because the activity is started from the application context, not from an
        // activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            ContextCompat.startActivity(AppContext.appContext, intent, null)
        } catch (e: Throwable) {
            // When no activity handles the enroll action, the failure is only logged and the
            // listener receives no callback.
            GCLog.e(TAG, "no biometric enroll activity")
        }

    }

    /**
     * Fallback path. createConfirmDeviceCredentialIntent returns null when no secure lock screen
     * is set; that case is reported with code 10.
     */
    private fun showAuthenticationActivityInLowVersion(activity: FragmentActivity) {
        GCLog.i(TAG, "show authentication activity in low version.")
        @Suppress("DEPRECATION")
        try {
            mKeyManager.createConfirmDeviceCredentialIntent(
                AppContext.appContext.getString(R.string.content_limit_authentication_setting_title),
                AppContext.appContext.getString(R.string.content_limit_authentication_setting_tips)
            )?.apply intent@{
                // Only ContentLimitActivity owns the result launcher. pendingAction is set before
                // launch so the activity's result callback can run it, and success is delivered on
                // an IO coroutine, off the main thread.
                if (activity is ContentLimitActivity) {
                    activity.keyGuardVerificationCallback.apply {
                        pendingAction = {
                            CoroutineScope(Dispatchers.IO).launch {
                                mOnAuthenticationListener?.onAuthenticationSucceeded()
                            }
                        }
                        launcher?.launch(this@intent)
                    }
                } else {
                    // Any other host activity can't receive the result, so code 12 is reported
                    // instead.
                    mOnAuthenticationListener?.onAuthenticationError(
                        ERROR_CODE_IMCOMPATIBLE_ACTIVITY,
                        ERROR_MSG_IMCOMPATIBLE_ACTIVITY
                    )
                }
            } ?: mOnAuthenticationListener?.onAuthenticationError(
                ERROR_CODE_INTENT_NULL,
                ERROR_MSG_INTENT_NULL
            )

        } catch (e: Throwable) {
            // Any throw while creating or launching the intent is reported as code 11.
            mOnAuthenticationListener?.onAuthenticationError(
                ERROR_CODE_COMPATIBILITY_FAIL,
                ERROR_MSG_COMPATIBILITY_FAIL
            )
        }
    }

    /**
     * These codes share onAuthenticationError with BiometricPrompt's own error codes; listeners
     * tell them apart only by value.
     */
    private const val ERROR_CODE_COMPATIBILITY_FAIL = 11
    private const val ERROR_CODE_INTENT_NULL = 10
    private const val ERROR_CODE_IMCOMPATIBLE_ACTIVITY = 12

    private const val ERROR_MSG_COMPATIBILITY_FAIL = "ERROR_MSG_COMPATIBILITY_FAIL"
    private const val ERROR_MSG_INTENT_NULL = "ERROR_MSG_INTENT_NULL"
    private const val ERROR_MSG_IMCOMPATIBLE_ACTIVITY = "ERROR_MSG_IMCOMPATIBLE_ACTIVITY"
}
