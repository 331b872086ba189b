/*
 * Builds a private list of device description lines at construction: the build brand and the
 * Android API level, each ending in a semicolon.
 */
package com.hihonor.hm.logger.device

import android.os.Build

class DeviceInfoCollector {
    private val deviceInfo: MutableList<String> = ArrayList()

    /**
     * 支持输出的日志类型
     */
    enum class OutType {
        // 示例如下:xx: xx;no \n
        NORMAL,

        // 示例如下:{xx: xx,} 用json格式输出
        JSON
    }

    /**
     * 输出机型的方式
     */
    enum class ModelType {
        // 简单方式输出,仅输出关键信息,如前面有{}表示输出信息
        SIMPLE,

        // 输出所有信息
        ALL,

        // 自定义
        SELF_DEFINE
    }

    /**
     * Runs once for each new instance, so the list always starts with these two entries read from
     * Build.
     */
    init {
        deviceInfo.add(
            StringBuilder("手机品牌:").append(Build.BRAND)
                .append(';').toString()
        )
        deviceInfo.add(
            "手机Android API等级:" + Build.VERSION.SDK_INT + ";"
        )
    }
}
