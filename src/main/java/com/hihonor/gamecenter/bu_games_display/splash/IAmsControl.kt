package com.hihonor.gamecenter.bu_games_display.splash

/**
 * Ams控制接口
 *
 */
interface IAmsControl {

    /**
     * 是否已经同意用户协议
     */
    fun isAgreePrivacy(): Boolean

    /**
     * 切换为基础服务模式
     */
    fun enableBasicServiceMode()

    /**
     * 同意用户协议
     */
    fun agreeAgreePrivacy()

    /**
     * 退出app
     */
    fun exitApp()
}
