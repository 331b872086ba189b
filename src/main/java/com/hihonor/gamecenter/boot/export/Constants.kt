/*
 * Holds shared constants: a service name, a mutable scheme launch flag, a request code, storage
 * key names, two sets of integer result codes, and the account token lifetime of three days, where
 * 3 * 24 * 3600 * 1000L gives 259,200,000 ms as a Long.
 */
package com.hihonor.gamecenter.boot.export

object Constants {
    const val GAME_BASE_SERVICE = "service_gamemanager_base_service"
    /**
     * 跳转游戏中心的scheme，是使用activity的单一任务模式还是activity的标准模式，默认false值为使用单一任务模式。
     */
    var SCHEME_NO_NEW_TASK = false

    // 获取PWD重定向到验证密码的请求码
    const val REQ_GET_PWD_VERIFYINTENT_CODE = 1200

    /**
     * 账户过期时间
     */
    const val ACCOUNT_TOKEN_EXPIRED_TIME = 3 * 24 * 3600 * 1000L

    const val SP_KEY_GC_SDK_UPDATE_COUNTRY_LIST = "sp_key_gc_sdk_update_country_list"
    const val SP_KEY_GC_SDK_PRIVACY_COUNTRY_LIST = "sp_key_gc_sdk_privacy_country_list"
    const val SP_KEY_GC_SDK_STOP_COUNTRY_LIST = "sp_key_gc_sdk_stop_country_list"

    /**
     * Values are not in declaration order: BOOT_NOT_START is 0 and NOT_MAIN_PROCESS is 1. Each
     * value from 0 through 5 is used once, so callers must compare by name.
     */
    interface CheckBootStartupStateResult {

        companion object {
            // * 当前不是主进程的情况
            const val NOT_MAIN_PROCESS: Int = 1

            // * 未启动过的情况
            const val BOOT_NOT_START: Int = 0

            // * 启动bootStart成功
            const val BOOT_START_SUCCESS: Int = 2

            // * 正在初始化中，还未结束
            const val BOOT_START_INITING: Int = 3

            // * 启动开始了，但是ams用户协议还未同意
            const val AMS_NOT_AGREED: Int = 4

            // * 已经启动过了，启动状态激活
            const val BOOT_START_ACTIVE: Int = 5
        }
    }

    /**
     * These codes run 1 to 4 with no 0, so 0 never matches any of them.
     */
    interface StopServiceErrorCode {
        companion object {
            // * 当前默认游戏中心入口为新版游戏中心服务时绑定服务失败
            const val NEW_GAME_CENTER_SERVICE_ERROR: Int = 1

            // * 当前默认游戏中心入口为新版游戏助手服务时绑定游戏助手服务失败
            const val NEW_GAME_ASSISTANT_SERVICE_ERROR: Int = 2

            // * 当前默认游戏中心入口为旧版游戏助手服务时绑定服务失败
            const val OLD_GAME_ASSISTANT_SERVICE_ERROR: Int = 3

            // * 当前默认游戏中心入口为旧版游戏中心服务时绑定服务失败
            const val OLD_GAME_CENTER_SERVICE_ERROR: Int = 4
        }
    }
}
