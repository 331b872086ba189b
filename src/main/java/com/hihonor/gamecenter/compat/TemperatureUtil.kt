/*
 * Reads a device thermal value from PowerKit and maps raw values onto levels 0 to 6. When
 * MAGIC_SDK_INT is below 33, or reading it throws, PowerKit is reached by reflection under a class
 * name built from CommonUtils.getCompatFlag(). Otherwise the linked PowerKit class is called
 * directly. Both paths ask for type -1, and any failure yields 0. getTemperatureLevel does not
 * call the reader, so callers must pass it a value themselves.
 */
package com.hihonor.gamecenter.compat

import android.content.Context
import com.hihonor.android.os.Build
import com.hihonor.android.pgmng.plug.PowerKit
import com.hihonor.base_logger.GCLog

/**
 * 温度工具类
 */
object TemperatureUtil {

    // 默认MISS的policy返回值
    const val DEFAULT_MISSED_POLICY_VALUE: Int = 0

    // 默认类型
    private const val DEFAULT_TYPE: Int = -1

    // 屏幕温度类型
    private const val SHELL_FRONT_TYPE: Int = 28

    private const val TAG: String = "TemperatureUtil"
    const val TEMPERATURE_LEVEL_0: Int = 0
    const val TEMPERATURE_LEVEL_1: Int = 1
    const val TEMPERATURE_LEVEL_2: Int = 2
    const val TEMPERATURE_LEVEL_3: Int = 3
    const val TEMPERATURE_LEVEL_4: Int = 4
    const val TEMPERATURE_LEVEL_5: Int = 5
    const val TEMPERATURE_LEVEL_6: Int = 6

    private fun isGreaterThanOrEqualToOS6(): Boolean {
        return runCatching {
            // A throw while reading the field counts as below 33 and sends the caller down the
            // reflection path.
            Build.VERSION.MAGIC_SDK_INT >= 33
        }.getOrElse { false }
    }
    /**
     * 通过反射获取器件温度
     */
    private fun reflectionTemperature(context: Context, type: Int): Any? {
        // Reflection errors are not caught here; they reach getPhoneTemperatureLevel's catch,
        // which leaves the result at 0.
        val clazz = Class.forName("com.${CommonUtils.getCompatFlag()}.android.pgmng.plug.PowerKit")
        var method = clazz.getDeclaredMethod("getInstance")
        val instance = method.invoke(clazz)
        method = clazz.getDeclaredMethod("getThermalInfo", Context::class.java,
            Integer.TYPE)
        return method.invoke(instance, context, type)
    }

    /**
     * 获取器件温度
     */
    fun getPhoneTemperatureLevel(context: Context): Int {
        // Stays 0 if anything throws, so a failure looks the same as a reading of 0.
        var temperature = 0
        try {
            // >=33 使用新的api
            if (!isGreaterThanOrEqualToOS6()) {
                GCLog.i(TAG,
                    "getPhoneTemperature，isGreaterThanOrEqualToOS6: false")
                // 反射获取温度兼容33以下
                temperature =
                    reflectionTemperature(context, DEFAULT_TYPE) as? Int ?: DEFAULT_MISSED_POLICY_VALUE
                // A null or non-Int reflective result has already been replaced by
                // DEFAULT_MISSED_POLICY_VALUE.
                return temperature
            }

            // A null instance returns 0 at once, without calling getThermalInfo.
            val powerKit = PowerKit.getInstance() ?: let {
                GCLog.i(TAG, "powerKit is null")
                return DEFAULT_MISSED_POLICY_VALUE
            }

            // 得到器件温度
            temperature = powerKit.getThermalInfo(context, DEFAULT_TYPE)
        } catch (e: Throwable) {
            GCLog.e(TAG, "powerKit error: ${e.message}")
        }

        return temperature
    }

    /**
     * 温度换算
     */
    fun getTemperatureLevel(temperature: Int): Int {
        // Uses inclusive ranges. Anything below 33, including negatives, is level 0, and 46 or
        // more is level 6. Example: 38 falls in 37..39, giving level 3; 90 gives level 6.
        return if (temperature in 33..34) {
            TEMPERATURE_LEVEL_1
        } else if (temperature in 35..36) {
            TEMPERATURE_LEVEL_2
        } else if (temperature in 37..39) {
            TEMPERATURE_LEVEL_3
        } else if (temperature in 40..42) {
            TEMPERATURE_LEVEL_4
        } else if (temperature in 43..45) {
            TEMPERATURE_LEVEL_5
        } else if (temperature >= 46) {
            TEMPERATURE_LEVEL_6
        } else {
            TEMPERATURE_LEVEL_0
        }
    }
}
