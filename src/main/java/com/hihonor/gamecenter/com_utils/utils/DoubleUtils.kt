/*
 * Divides doubles via BigDecimal, truncating to scale places; div(1.0, 3.0, 2) gives 0.33, and a
 * zero divisor gives 0.0.
 */
package com.hihonor.gamecenter.com_utils.utils

import java.math.BigDecimal

object DoubleUtils {
    fun div(v1: Double, v2: Double, scale: Int): Double {
        val b1 = BigDecimal(v1.toString())
        val b2 = BigDecimal(v2.toString())
        return try {
            (b1.divide(b2, scale, BigDecimal.ROUND_DOWN)).toDouble()
        } catch (e: Exception) {
            0.0
        }
    }
}
