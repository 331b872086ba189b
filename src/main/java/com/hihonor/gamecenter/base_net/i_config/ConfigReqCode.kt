/*
 * Holds integer request codes as compile-time constants, each labelled by its own comment with the
 * request it stands for.
 */
package com.hihonor.gamecenter.base_net.i_config

object ConfigReqCode {
    /**
     * 获得启动弹窗
     */
    const val GET_APP_STARTUP_RECOMMEND_DIALOG_INFO = 101070

    /**
     * OS检测更新接口
     */
    const val GET_OS_CONFIGURATION_REQ = 101139

    /**
     * 应用宫格资源接口
     */
    const val GET_CMC_MARKET_FRAME_REQ = 101151

    /**
     * 检查应用更新
     */
    const val GET_APPS_UPDATE = 101134

    /**
     * 请求自更新
     */
    const val APK_CHECK_SELF_UPDATE = 103001
}
