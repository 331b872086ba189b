/*
 * Gathers device facts for the app: temperature-level checks, battery level and charging state,
 * screen interactivity, manufacturer and model, and a device identifier. The identifier prefers
 * the platform UDID and falls back to a random UUID. That UUID is cached in sUUID and persisted
 * through CacheUtil, so repeat calls return the same value. Service lookups that fail are logged
 * and turned into 0 or false rather than thrown.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.PowerManager
import android.text.TextUtils

import com.hihonor.base_logger.GCLog
import com.hihonor.cloudclient.utils.CacheUtil
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.gamecenter.compat.TemperatureUtil

import unnamed.LogRegistryHelper
import unnamed.EncoderFactoryHelper

object DeviceUtils {
    private const val KEY_UUID = "KYE_UUID"
    private const val TAG = "DeviceUtils"

    /**
     * In-memory copy of the fallback identifier; once it is non-empty, getUUID returns it without
     * touching storage.
     */
    private var sUUID: String? = null

    /**
     * A temperature of 0 uses level 3 as the threshold; any other value is mapped by
     * TemperatureUtil. The result is true only when the current phone level is strictly above that
     * threshold.
     */
    fun checkPhoneTemperatureHigh(context: Context, temperature: Int): Boolean {
        var temperatureIntPart = temperature
        val temConfig = if (temperature == 0) {
            GCLog.i(TAG, "checkPhoneTemperature,temperature is zero. ")
            3
        } else {
            TemperatureUtil.getTemperatureLevel(temperatureIntPart)
        }
        val temLevel = TemperatureUtil.getPhoneTemperatureLevel(context)
        LogRegistryHelper.logInfoWithInts(
            "checkPhoneTemperature, currentTempLevel: ",
            temLevel,
            ", configTempLevel: ",
            temConfig,
            TAG
        )
        return temLevel > temConfig
    }

    /**
     * Any failure, including a failed cast of the service, is logged and reported as 0.
     */
    fun getBatteryLevel(context: Context): Int {
        return runCatching {
            val systemService = context.getSystemService(Context.BATTERY_SERVICE)

            (systemService as BatteryManager).getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        }.getOrElse {
            LogRegistryHelper.logError("getBatteryLevel: ", it.message, TAG)
            0
        }
    }

    fun getDeviceModel(): String? {
        return Build.MODEL
    }

    fun getDeviceSafeOnlyId(context: Context): String? {
        val udid = HonorDeviceUtils.getUdid()
        // TextUtils.isEmpty is true for both null and "", so either case falls back to the
        // persisted UUID.
        return if (TextUtils.isEmpty(udid)) getUUID(context) else udid
    }

    fun getPhoneTemperatureLevel(context: Context): Int? {
        val temLevel = TemperatureUtil.getPhoneTemperatureLevel(context)
        GCLog.i(TAG, "getPhoneTemperatureLevel=$temLevel")
        return temLevel
    }

    fun getTemperatureLevel(temperature: Int): Int {
        return TemperatureUtil.getTemperatureLevel(temperature)
    }

    /**
     * Lookup order is memory, then the stored value under KEY_UUID, then a new random UUID. A new
     * UUID is assigned to sUUID before it is saved, so later calls reuse it.
     */
    fun getUUID(context: Context?): String? {
        if (!TextUtils.isEmpty(sUUID)) {
            return sUUID
        }
        val cacheUtil = CacheUtil(context)
        sUUID = cacheUtil.getString(KEY_UUID, null)
        return if (!TextUtils.isEmpty(sUUID)) {
            sUUID
        } else {
            sUUID = java.util.UUID.randomUUID().toString()
            cacheUtil.putString(KEY_UUID, sUUID)
            sUUID
        }
    }

    fun isCharging(context: Context): Boolean {
        val batteryStatus: Intent? =
            IntentFilter(Intent.ACTION_BATTERY_CHANGED).let { ifilter ->
                context.registerReceiver(null, ifilter)
            }
        // A missing intent or extra gives -1, which counts as not charging; BATTERY_STATUS_FULL
        // counts as charging.
        val status: Int = batteryStatus?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
        val isCharging: Boolean = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL
        EncoderFactoryHelper.logInfoBoolean("isCharging: ", isCharging, TAG)
        return isCharging
    }

    fun isHonorDevice(): Boolean {
        // The match is case-insensitive and must be the whole manufacturer string.
        return Build.MANUFACTURER.equals("HONOR", ignoreCase = true)
    }

    fun isInteractive(): Boolean {
        // Uses the application-wide AppContext; any failure is logged and reported as not
        // interactive.
        return runCatching {
            val systemService = AppContext.appContext.getSystemService(Context.POWER_SERVICE)

            (systemService as PowerManager).isInteractive
        }.getOrElse {
            LogRegistryHelper.logError("isInteractive: ", it.message, TAG)
            false
        }
    }
}
