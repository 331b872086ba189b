/*
 * Holds process-wide settings state: init starts the minors-mode setup, a replaceable callback is
 * stored for minors-mode changes, and the recommendation switch is read from NetSPHelper.
 */
package com.hihonor.gamecenter.base_net.utils

import com.hihonor.base_logger.GCLog

/**
 * Intelligent recommendation settings.
 */
object SettingDataInBaseNet {


    fun init(){
        // minors setting init
        MinorsModeSetting.init()
    }

    var minorsModeChangeListener: (Boolean) -> Unit = {}

    /**
     * Each call replaces the previous listener; only one is kept.
     */
    fun onMinorsModeChangeListener(minorsModeChangeListener: (Boolean) -> Unit) {
        this.minorsModeChangeListener = minorsModeChangeListener
    }

    /**
     * Get the intelligent recommendation switch.
     */
    fun getIntelligentRecommend(): Boolean {
        GCLog.i("isPersonalRecommend getIntelligentRecommend -> ${NetSPHelper.intelligentRecommendSwitch}")
        return NetSPHelper.intelligentRecommendSwitch
    }
}
