/*
 * Holds DAY, one day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
 */
package com.hihonor.appmarket.utils

class TimeConstant {
    companion object {
        const val DAY = 24 * 3600 * 1000L

    }
}
