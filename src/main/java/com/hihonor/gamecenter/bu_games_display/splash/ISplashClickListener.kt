package com.hihonor.gamecenter.bu_games_display.splash

/**
 * Splash点击事件接口
 *
 */
interface ISplashClickListener {
    /**
     * 点击广告事件
     */
    fun clickAd()

    /**
     * 点击跳过事件
     */
    fun clickSkipBtn()

    /**
     * 广告倒计时结束事件
     */
    fun countDownEnd()
}
