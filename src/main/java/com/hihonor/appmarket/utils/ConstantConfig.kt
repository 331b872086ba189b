/*
 * The mutable limits start at the same values as the constants.
 */
package com.hihonor.appmarket.utils

/**
 * Description 预警常量
 */
object ConstantConfig {
    var cpuUpperLimit = 80
    var batteryLowerLimit = 30

    const val EIGHTY = 80
    const val THIRTY = 30

}
