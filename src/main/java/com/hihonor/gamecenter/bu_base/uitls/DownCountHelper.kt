/*
 * Turns byte counts into size strings and a speed into a rate string, reading unit labels from app
 * resources through AppContext. The byte-count paths share one rule: pick a unit by magnitude,
 * divide, format with a DecimalFormat, and pass number and label to localeNumFormat.
 * localeNumFormat orders the two parts by the default locale's language. The si flag selects base
 * 1000 or base 1024, and an input of 0 gives an empty string. getCountSpeedInfo works on its own,
 * with hard-coded labels and a fixed base of 1024.
 */
package com.hihonor.gamecenter.bu_base.uitls

import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import java.text.DecimalFormat
import java.util.Locale

/**
 * @desc 下载流量和速度处理.
 *
 **/
object DownCountHelper {

    private const val INT_MB_LENGTH = 1024 * 1024
    /**
     * 1024 × 1024 as a float: the scaled speed value at or above which getCountSpeedInfo switches
     * to MB/s.
     */
    private const val FLOAT_MB_LENGTH = 1024f * 1024f

    /**
     * Formats with up to six integer digits and always two decimals, for example "1.50".
     */
    fun byteCount(bytes: Long, si: Boolean): String {
        if (bytes == 0L) {
            return ""
        }
        return byteCount(bytes, si, DecimalFormat("######0.00"))
    }

    /**
     * Picks the unit from the thresholds unit and unit squared (cbrt). Example with si=true and
     * 1,500,000 bytes: the value is at least 1,000,000 and below 1,000,000,000, so 1,500,000 /
     * 1,000,000 = 1.5 is shown as "1.50" with the MB label. Values below unit are printed raw with
     * the B label.
     */
    private fun byteCount(bytes: Long, si: Boolean, decimalFormator: DecimalFormat): String {
        if (bytes == 0L) {
            return ""
        }
        val appContext = AppContext.appContext
        val unit = if (si) 1000 else 1024
        if (bytes < unit) {
            val strFileSize = bytes.toString()
            val unitStr = appContext.resources.getString(R.string.file_unit_B)
            return localeNumFormat(strFileSize, unitStr)
        }
        val cbrt = unit * unit
        return if (bytes < cbrt) {
            val strFileSize = decimalFormator.format(bytes / unit.toDouble())
            val unitStr = appContext.resources.getString(R.string.file_unit_KB)
            localeNumFormat(strFileSize, unitStr)
        } else if (bytes >= cbrt && bytes < cbrt * unit) {
            val strFileSize = decimalFormator.format(bytes / cbrt.toDouble())
            val unitStr = appContext.resources.getString(R.string.file_unit_MB)
            localeNumFormat(strFileSize, unitStr)
        } else {
            val strFileSize = decimalFormator.format(bytes / (cbrt * unit).toDouble())
            val unitStr = appContext.resources.getString(R.string.file_unit_GB)
            localeNumFormat(strFileSize, unitStr)
        }
    }

    private fun localeNumFormat(strFileSize: String, unitStr: String): String {
        // Hebrew ("iw") and Urdu put the unit first and add a right-to-left mark after each part.
        // Uighur does the same without the space, Swahili puts the unit first with only a space,
        // and all others use "number unit".
        val language = Locale.getDefault().language
        return when (language) {
            "iw", "ur" -> "$unitStr\u200F $strFileSize\u200F"
            "ug" -> "$unitStr\u200F$strFileSize\u200F"
            "sw" -> "$unitStr $strFileSize"
            else -> "$strFileSize $unitStr"
        }
    }

    private fun localeNumFormatData(number: String, unit: String): String {
        return "$number $unit"
    }

    /**
     * 解析文件大小
     * ratio 在 (0, 100) 之间时按百分比折算
     */
    fun byteCountAdaptive(srcBytes: Long, si: Boolean, ratio: Int? = null): String {
        if (srcBytes == 0L) {
            return ""
        }
        // ratio is applied with Long arithmetic that truncates. For example, 1000 bytes at ratio
        // 33 becomes 330. A null ratio, or one outside 1..99, leaves the size unchanged.
        var bytes = srcBytes
        if (ratio != null && ratio > 0 && ratio < 100) {
            bytes = srcBytes * ratio / 100
        }

        val appContext = AppContext.appContext
        val unit = if (si) 1000 else 1024
        // These thresholds are powers of the base: gbUnit is base², tbUnit base³ and pbUnit base⁴,
        // the last widened to Long. Each bucket divides by the previous power, so values below
        // gbUnit are shown in KB and values below tbUnit in MB.
        val gbUnit = if (si) 1000 * 1000 else 1024 * 1024
        val tbUnit = if (si) 1000 * 1000 * 1000 else 1024 * 1024 * 1024
        val pbUnit = if (si) 1000 * tbUnit.toLong() else 1024 * tbUnit.toLong()
        return when {
            bytes < unit -> {
                val strFileSize = bytes.toString()
                val unitStr = appContext.resources.getString(R.string.file_unit_B)
                localeNumFormat(strFileSize, unitStr)
            }
            bytes < gbUnit -> {
                // The "#" pattern drops decimals with DecimalFormat's default half-even rounding.
                // For example, 1536 bytes in base 1024 is 1.5, which is shown as "2" with the KB
                // label.
                val strFileSize = DecimalFormat("#").format(bytes / unit.toDouble())
                val unitStr = appContext.resources.getString(R.string.file_unit_KB)
                localeNumFormat(strFileSize, unitStr)
            }
            bytes < tbUnit -> {
                val strFileSize = DecimalFormat("#").format(bytes / gbUnit.toDouble())
                val unitStr = appContext.resources.getString(R.string.file_unit_MB)
                localeNumFormat(strFileSize, unitStr)
            }
            bytes < pbUnit -> {
                // Only the GB and TB buckets keep two decimals, for example 1.5 × 1024³ bytes
                // becomes "1.50 GB".
                val strFileSize = DecimalFormat("######0.00").format(bytes / tbUnit.toDouble())
                val unitStr = appContext.resources.getString(R.string.file_unit_GB)
                localeNumFormat(strFileSize, unitStr)
            }
            else -> {
                val strFileSize = DecimalFormat("######0.00").format(bytes / pbUnit.toDouble())
                val unitStr = appContext.resources.getString(R.string.file_unit_TB)
                localeNumFormat(strFileSize, unitStr)
            }
        }
    }

    /**
     * 解析文件大小
     * decimalFormator 只取整数
     */
    fun byteCountToIntStr(bytes: Long, si: Boolean): String {
        // Same unit selection as byteCount, but the "0" pattern rounds to a whole number. Unlike
        // the public byteCount, this does not return early itself; the private byteCount still
        // returns an empty string for 0.
        return byteCount(bytes, si, DecimalFormat("0"))
    }

    /**
     * 解析文件大小
     * decimalFormator 只取两位小数
     */
    fun byteCountToTwoDecimalStr(bytes: Long, si: Boolean): String {
        // The "#.##" pattern drops trailing zeros, so 1.50 is shown as "1.5" and 2.00 as "2".
        return byteCount(bytes, si, DecimalFormat("#.##"))
    }

    fun getCountSpeedInfo(curV: Float): String {
        val nf = DecimalFormat("#.00")
        // The input is multiplied by 1024 before the thresholds are applied. For example, 2048
        // becomes 2,097,152, which reaches FLOAT_MB_LENGTH and is shown as "2.00MB/s", while 0.5
        // becomes 512 and is shown as "512.00B/s". Zero or negative input gives "0.00B/s".
        val curV1 = curV * 1024
        return if (curV1 > 0) {
            when {
                curV1 < 1024 -> nf.format(curV1) + "B/s"
                curV1 < FLOAT_MB_LENGTH -> nf.format((curV1 / 1024.0).toFloat()) + "KB/s"
                else -> nf.format(curV1 / FLOAT_MB_LENGTH) + "MB/s"
            }
        } else "0.00B/s"
    }
}
