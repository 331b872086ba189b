/*
 * Turns an x-axis position into a label by truncating it to an index, so 2.7f gives list[2];
 * out-of-range positions throw.
 */
package com.hihonor.gamecenter.bu_game_space.view

import com.hihonor.view.charting.components.AxisBase
import com.hihonor.view.charting.formatter.IAxisValueFormatter

class DayAxisValueFormatter(private val list: List<String>) : IAxisValueFormatter {
    override fun getFormattedValue(
        value: Float,
        axis: AxisBase?
    ) = list[value.toInt()]
}
