/*
 * Answers yes/no questions about device state (permissions, audio playback, lock screen, screen
 * interaction, user unlock) by querying Android system services. Each query catches every
 * Throwable, logs it, and then returns a fixed fallback: false for most checks, but true for
 * isUserUnlocked. The methods keep no state and can be called in any order.
 */
package com.hihonor.appmarket.utils

import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.PowerManager
import android.os.UserManager
import androidx.core.content.ContextCompat
import kotlin.jvm.JvmStatic
import unnamed.CodeHelpers
import unnamed.MiscHelperUtils

object DeviceStateUtil {
    private const val TAG = "DeviceStateUtil"

    private fun hasPermissions(context: Context, vararg permissions: String): Boolean {
        try {
            // An empty list counts as granted; the first denied permission returns false, and any
            // exception also returns false.
            if (permissions.isEmpty()) return true
            permissions.forEach {
                if (ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
            return true
        } catch (throwable: Throwable) {
            CodeHelpers.logMarketError("hasPermissions catch error ", throwable, TAG)
        }
        return false
    }
    @JvmStatic
    fun isAudioPlaying(context: Context): Boolean {
        return try {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // True while any music is active on the device, not only audio from this app.
            audioManager.isMusicActive
        } catch (throwable: Throwable) {
            CodeHelpers.logMarketError("isAudioPlaying catch error ", throwable, TAG)
            false
        }
    }
    @JvmStatic
    fun isKeyguardLocked(context: Context): Boolean {
        return try {
            val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            // True while the keyguard is showing, whether or not it is secured.
            keyguardManager.isKeyguardLocked
        } catch (throwable: Throwable) {
            MiscHelperUtils.logMarketErrorMessage("isKeyguardLocked catch error:", throwable.message, TAG)
            false
        }
    }
    @JvmStatic
    fun isScreenOn(context: Context): Boolean {
        return try {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            // isInteractive reports whether the device is ready to interact with the user, which
            // is the usual screen-on test.
            powerManager.isInteractive
        } catch (throwable: Throwable) {
            CodeHelpers.logMarketError("isScreenOn catch error ", throwable, TAG)
            false
        }
    }
    @JvmStatic
    fun isUserUnlocked(context: Context): Boolean {
        return runCatching {
            val userManager = context.getSystemService(Context.USER_SERVICE) as UserManager
            userManager.isUserUnlocked
        }.onFailure {
            MarketLog.e(TAG, "isUserUnlocked Throwable", it)
        }.getOrDefault(true)
    }
}
