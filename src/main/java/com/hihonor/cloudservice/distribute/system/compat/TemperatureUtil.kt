/*
 * Reads the front-shell temperature or a thermal level from PowerKit, and maps a temperature to a
 * level from 0 to 6. When MAGIC_SDK_INT is below 33 or cannot be read, PowerKit is reached by
 * reflection through a class name built from CommonUtils.getCompatFlag(). Otherwise the directly
 * linked PowerKit is used. Failures never reach the caller: temperature reads fall back to -1 and
 * level reads fall back to 0.
 */
package com.hihonor.cloudservice.distribute.system.compat

import android.content.Context
import com.hihonor.android.os.Build
import com.hihonor.android.pgmng.plug.PowerKit
import com.hihonor.cloudservice.distribute.system.compat.log.SystemCompatLog

/**
 * 手机温度工具类
 */
object TemperatureUtil {
    private const val TAG = "TemperatureUtil"

    /**
     * 默认手机温度
     */
    private const val DEFAULT_TYPE = -1

    /**
     * 获取前壳的温度
     */
    private const val SHELL_FRONT_TYPE = 28

    private const val TEMPERATURE_LEVEL_0 = 0
    private const val TEMPERATURE_LEVEL_1 = 1
    private const val TEMPERATURE_LEVEL_2 = 2
    const val TEMPERATURE_LEVEL_3 = 3
    private const val TEMPERATURE_LEVEL_4 = 4
    private const val TEMPERATURE_LEVEL_5 = 5
    private const val TEMPERATURE_LEVEL_6 = 6
    /**
     * Also returned by getPhoneTemperatureLevel on any failure, so callers cannot tell a failed
     * read from a real level 0.
     */
    const val DEFAULT_MISSED_POLICY_VALUE = 0

    /**
     * 检查系统是否为OS6及以上
     * 通过Build.VERSION.MAGIC_SDK_INT判断，大于等于33是OS6
     */
    private fun isGreaterThanOrEqualToOS6() = try {
        Build.VERSION.MAGIC_SDK_INT >= 33
    } catch (t: Throwable) {
        false
    }

    /**
     * OS5通过反射调用PowerKit的getThermalInfo方法获取手机温度
     *
     * @param context 上下文
     * @return phone temperature
     */
    private fun reflectionTemperature(context: Context, type: Int): Any? {
        val cls = Class.forName("com.${CommonUtils.getCompatFlag()}.android.pgmng.plug.PowerKit")
        val method = cls.getDeclaredMethod("getInstance")
        val powerKit = method.invoke(cls)

        val methodThermal =
            cls.getDeclaredMethod("getThermalInfo", Context::class.java, Int::class.java)
        return methodThermal.invoke(powerKit, context, type)
    }


    /**
     * Get phone temperature value by type
     *
     * @param context 上下文
     * @return current temperature value 手机当前温度
     */
    fun getPhoneTemperature(context: Context): Int {
        var shellFrontTemp = DEFAULT_TYPE
        try {
            // isGreaterThanOrEqualToOS6
            val isGreaterThanOrEqualToOS6 = isGreaterThanOrEqualToOS6()
            if (!isGreaterThanOrEqualToOS6) {
                SystemCompatLog.i(TAG, "getPhoneTemperature，isGreaterThanOrEqualToOS6: false")
                // A null or non-Int result falls back to -1, and this early return skips the log
                // at the end of the method.
                return reflectionTemperature(context, SHELL_FRONT_TYPE) as? Int ?: DEFAULT_TYPE

            }
            val powerKit = PowerKit.getInstance()
            if (null == powerKit) {
                SystemCompatLog.i(TAG, "powerKit is null")
                return DEFAULT_TYPE
            }
            shellFrontTemp = powerKit.getThermalInfo(context, SHELL_FRONT_TYPE)
        } catch (te: Throwable) {
            SystemCompatLog.e(TAG, "powerKit error: ${te.message}")
        }
        SystemCompatLog.i(TAG, "getPhoneTemperature，shellFrontTemp: $shellFrontTemp ")
        return shellFrontTemp
    }

    /**
     * Get phone temperature level
     * 获取当前手机温度档位
     * @param context 上下文
     * @return current temperature value 手机当前温度档位
     */
    fun getPhoneTemperatureLevel(context: Context): Int {
        var phoneTemperatureLevel = DEFAULT_MISSED_POLICY_VALUE

        try {
            // isGreaterThanOrEqualToOS6
            val isGreaterThanOrEqualToOS6 = isGreaterThanOrEqualToOS6()
            if (!isGreaterThanOrEqualToOS6) {
                SystemCompatLog.i(TAG, "getPhoneTemperature，isGreaterThanOrEqualToOS6: false")
                // Queries with type DEFAULT_TYPE (-1) rather than SHELL_FRONT_TYPE, the same value
                // the direct path below passes.
                return reflectionTemperature(context, DEFAULT_TYPE) as? Int
                    ?: DEFAULT_MISSED_POLICY_VALUE

            }
            val powerKit = PowerKit.getInstance()
            if (null == powerKit) {
                SystemCompatLog.i(TAG, "powerKit is null")
                return DEFAULT_MISSED_POLICY_VALUE
            }
            phoneTemperatureLevel = powerKit.getThermalInfo(context, DEFAULT_TYPE)
        } catch (te: Throwable) {
            SystemCompatLog.e(TAG, "powerKit error: ${te.message}")
        }
        return phoneTemperatureLevel
    }

    /**
     * 根据温度获取对应的温度档位
     * @param temperature 温度值
     * @return  温度档位
     */
    fun getTemperatureLevel(temperature: Int): Int {
        var temperatureLevel = TEMPERATURE_LEVEL_0
        if (temperature >= 33) {
            if (33 <= temperature && temperature < 35) {
                temperatureLevel = TEMPERATURE_LEVEL_1
            } else if (35 <= temperature && temperature < 37) {
                temperatureLevel = TEMPERATURE_LEVEL_2
            } else if (37 <= temperature && temperature < 40) {
                temperatureLevel = TEMPERATURE_LEVEL_3
            } else if (40 <= temperature && temperature < 43) {
                temperatureLevel = TEMPERATURE_LEVEL_4
            } else if (43 <= temperature && temperature < 46) {
                temperatureLevel = TEMPERATURE_LEVEL_5
            } else if (temperature >= 46) {
                temperatureLevel = TEMPERATURE_LEVEL_6
            }
        }

        SystemCompatLog.i(TAG, "getTemperatureLevel, temperature: $temperature, temperatureLevel: $temperatureLevel")
        return temperatureLevel
    }
}
