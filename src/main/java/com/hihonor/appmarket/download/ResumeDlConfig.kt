/*
 * Carries why downloads are being resumed and an operator code. The operator is stored as an Int
 * and compared against ResumeDlOperate ordinals.
 */
package com.hihonor.appmarket.download

class ResumeDlConfig(
    /**
     * 恢复原因
     */
    var reason: String?,
    /**
     * 恢复下载执行的操作
     */
    var withOperator: Int = 0,
    var isPower: Boolean = false,
) {
    /**
     * withOperator == CONTINUE_DOWNLOAD_IN_MOBILE_ONCE 时返回 true
     */
    fun ignoreCellularOnce(): Boolean {
        // Because this compares an ordinal, reordering the enum changes the meaning of the stored
        // Int: 1 means continue once now, and the default 0 maps to NONE.
        return withOperator == ResumeDlOperate.CONTINUE_DOWNLOAD_IN_MOBILE_ONCE.ordinal
    }

    enum class ResumeDlOperate {
        /**
         * 没有动作
         */
        NONE,

        /**
         * 移动网络下继续下载一次
         */
        CONTINUE_DOWNLOAD_IN_MOBILE_ONCE,
    }

    /**
     * String values meant for the reason property.
     */
    companion object {

        /**
         * 恢复原因：WiFi任务解冻
         */
        const val REASON_WIFI_JOB_UNFREEZE: String = "wifiJobUnfreeze"

        /**
         * 恢复原因：基础模式开机
         */
        const val REASON_BASIC_MODE_BOOT: String = "BasicModeBoot"

        /**
         * 恢复原因：开机就绪
         */
        const val REASON_ON_BOOT_READY: String = "onBootReady"

        /**
         * 恢复原因：网络变化
         */
        const val RESUME_REASON_NETWORK: String = "network"
    }

    /**
     * isPower is not included in this string.
     */
    override fun toString(): String {
        return "{ResumeDlConfig reason: $reason" + " withOperator: $withOperator}"
    }
}
