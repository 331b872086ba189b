/*
 * Waits for the usage chart's layout pass, then fills the chart with seven-day usage derived from
 * dataList and detaches itself.
 */
package com.hihonor.gamecenter.bu_game_space.fragment

import android.view.ViewTreeObserver
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_game_space.bean.SpaceGameAppBean
import com.hihonor.gamecenter.bu_game_space.utils.GameSpaceTimeDateHelper

class GameSpaceGlobalLayoutListener(
    private val fragment: GameSpaceFragment,
    private val dataList: MutableList<SpaceGameAppBean>
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        GCLog.d("grugsum", "OnGlobalLayoutListener")
        // The listener is removed before setGameData, so any relayout the new data causes does not
        // run it again.
        fragment.binding.gameSpaceGameUsageCharts.viewTreeObserver.removeOnGlobalLayoutListener(this)
        fragment.binding.gameSpaceGameUsageCharts.setGameData(
            GameSpaceTimeDateHelper.getLastSevenDayAppUseTime(dataList)
        )
    }
}
