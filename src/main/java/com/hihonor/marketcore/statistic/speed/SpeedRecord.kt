/*
 * Joins samples in arrival order. Example: appending "12" and then "30" gives "12,30". A null
 * sample appends the text "null".
 */
package com.hihonor.marketcore.statistic.speed

/**
 * 下载速度采样记录（KB/s），按采样顺序以逗号分隔
 */
class SpeedRecord {
    private val samples = StringBuilder()

    fun append(speed: String?) {
        if (samples.isNotEmpty()) {
            samples.append(',')
        }
        samples.append(speed)
    }

    override fun toString(): String = samples.toString()
}
