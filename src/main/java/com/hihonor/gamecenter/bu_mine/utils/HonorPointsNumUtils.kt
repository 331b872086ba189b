/*
 * Formats a points balance as display text plus a flag that tells the UI to append a "+" mark when
 * the shown number is below the real one. The unit suffix for ten thousand comes from a string
 * resource.
 */
package com.hihonor.gamecenter.bu_mine.utils

import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import java.math.BigDecimal
import java.math.RoundingMode

object HonorPointsNumUtils {

    /**
     * Negative numbers take the first branch, and under 100 Float.toString keeps decimals, so 50
     * becomes "50.0".
     */
    fun formatHonorPointsBalance(num: Float): NumData {
        val context = AppContext.appContext
        return when {
            num < 100 -> {
                NumData(
                        num.toString(),
                        false
                )
            }
            num < 10000 -> {
                // 1234.5 becomes "1234", and 1234.5 > 1234 sets the flag.
                val count = num.toInt()
                NumData(
                        count.toString(),
                        num > count
                )
            }
            num < 100000 -> {
                // Building the BigDecimal from the string avoids binary float error; 56789 gives
                // 5.6, shown as "5.6" plus the unit, with the flag set because 56789 > 56000.
                val count =
                        BigDecimal(num.toString()).divide(BigDecimal(10000), 1, RoundingMode.DOWN)
                                .toDouble()
                NumData(
                        count.toString() + context.getString(R.string.zy_ten_thousand),
                        num > count * 10000
                )
            }
            else -> {
                val count =
                        BigDecimal(num.toString()).divide(BigDecimal(10000), 0, RoundingMode.DOWN)
                                .toInt()
                NumData(
                        count.toString() + context.getString(R.string.zy_ten_thousand),
                        num > count * 10000
                )
            }
        }
    }
}
