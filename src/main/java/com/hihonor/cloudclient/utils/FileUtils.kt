/*
 * Formats byte counts as MB or GB strings, computes a file's SHA-256 hex digest, deletes files and
 * formats a few other numbers. getFileSizeText and getFileSizeTextDeleteSpace pick a unit template
 * by size and fill its %s with the result of getFileSize, which uses formatToMaxThreeDigits for
 * most sizes. The template choice and getFileSize both switch to GB at the same 1,048,576,000-byte
 * boundary. getFileSHA256 streams the file through getFileHash and converts the digest with toHex.
 * The unit templates are shared mutable state that updateUnit replaces.
 */
package com.hihonor.cloudclient.utils

import android.content.Context

import com.hihonor.appmarket.utils.MarketLog

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import unnamed.MiscHelperUtils

/**
 * Utility Class of file
 *
 */
object FileUtils {
    /**
     * Each unit template holds one %s for the number. updateUnit can replace the B, KB, MB and GB
     * templates, while the two no-space variants keep these defaults.
     */
    private var UNIT_KB = "%s KB"
    private const val TAG = "FileUtils"
    private var UNIT_GB = "%s GB"
    private var UNIT_MB = "%s MB"
    private var UNIT_GB_DEL_SPACE = "%sGB"
    private var UNIT_MB_DEL_SPACE = "%sMB"
    private var UNIT_B = "%s B"
    private const val APK_SIZE_10485 = 10485
    private const val APK_SIZE_104857 = 104857
    private const val ACCURACY_DELTA = 1e-6
    private const val THRESHOLD_TOW_POINT = 0.01
    private const val MULTIPLE_100 = 100
    private const val MULTIPLE_10 = 10
    private const val SIZE_1024 = 1024.0

    /**
     * 格式化为最多三位数的字符串，并且要求三位数中小数点后面的部分没有全是0的情况
     */
    private fun formatToMaxThreeDigits(fileSizeFloat: Float, df: DecimalFormat): String {
        var result = ""
        try {
            // Worked examples with the #.## format from getFileSize: 123.45 gives integer part 123
            // with no room left for a fraction, so the result is 123. 5.5 gives 5.5. 5.0 formats
            // as 5, has no fraction part, and the %.2f step pads it to 5.00.
            val resultString = df.format(fileSizeFloat.toDouble()).replace(",", "")
            val parts = resultString.split(".")
            val decimalPart = parts[0]
            val decimalFractionPart = parts.getOrNull(1)
            var decimalFraction = ""
            var integerPart = decimalPart
            integerPart = if (integerPart.length > 3) {
                integerPart.take(3)
            } else {
                integerPart
            } ?: ""
            // 小数部分不全是0，则把小数部分加进来，小数部分需要考虑是如果只有一位整数，
            // 那么小数最多就取两位；
            // 还需要考虑的情况是如果有两位或者三位整数，那么整体最多长度是三位，
            // 那么小数部分的长度就是三减去整数部分的长度
            if (decimalFractionPart?.all { it == '0' } != true) {
                decimalFraction = decimalFractionPart ?: ""
                decimalFraction = if (decimalPart.length == 1) {
                    decimalFraction.take(2)
                } else {
                    decimalFraction.take(3 - decimalPart.length)
                }
            }
            result = integerPart
            if (decimalFraction.isNotEmpty()) {
                result += "." + decimalFraction
            }
            // 长度不足三位时，保留两位小数
            if (result.length < 3) {
                // %.2f uses the default locale, so the decimal separator follows that locale.
                result = String.format("%.2f", result.toDouble())
            }
        } catch (e: Exception) {
            // 有转换异常直接转整数返回
            result = fileSizeFloat.toInt().toString()
        }
        return result
    }

    /**
     * Get the size of the file and convert it to gb, unit Kb
     *
     * @param size unit b
     */
    @JvmOverloads
    fun getCleanFileSizeGB(size: Long, unit: Float = SIZE_1024.toFloat()): String {
        // Divides by unit cubed, so with the default 1024 a size of 1,610,612,736 bytes gives
        // 1.50. English symbols keep a point as the separator.
        val decimalFormat =
            DecimalFormat("#0.00", DecimalFormatSymbols(Locale.ENGLISH))
        return decimalFormat.format((size / (unit * unit * unit)).toDouble())
    }

    /**
     * Get the size of the file and convert it to mb, unit Kb
     *
     * @param size unit b
     */
    @JvmOverloads
    fun getCleanFileSizeMB(size: Long, unit: Float = SIZE_1024.toFloat()): String {
        // Same as getFileSizeMB but without its lower floor: 5,242,880 bytes gives 5.00, and 0
        // gives 0.00.
        val fileSizeMBFloat = (size / (unit * unit)).toDouble()
        val decimalFormat =
            DecimalFormat("#0.00", DecimalFormatSymbols(Locale.ENGLISH))
        return decimalFormat.format(fileSizeMBFloat)
    }

    /**
     * 获取文件的哈希值
     *
     * @param file 文件
     * @return 文件的哈希值
     */
    @Throws(Exception::class)
    private fun getFileHash(file: File): ByteArray {
        // Reads the file into the digest in 16 KB chunks. use closes the stream even when reading
        // throws, and any exception reaches the caller.
        val digest = MessageDigest.getInstance("SHA-256")
        val buffer = ByteArray(16384)
        var readCount: Int
        BufferedInputStream(FileInputStream(file)).use { bis ->
            while (bis.read(buffer).also { readCount = it } != -1) {
                digest.update(buffer, 0, readCount)
            }
        }

        return digest.digest()
    }

    /**
     * Get the SHA-256 value of file
     *
     * @param file file
     * @param useLowerCase whether the hex string is lower case
     * @return SHA-256
     */
    fun getFileSHA256(file: File, useLowerCase: Boolean = true): String? {
        // Null is returned for a missing file and also, after logging, for any exception thrown
        // while hashing.
        if (!file.exists()) {
            return null
        }
        var fileSHA512: String?
        try {
            val hash: ByteArray = getFileHash(file)
            val hashHex = toHex(hash)
            // A SHA-256 digest is 32 bytes, so toHex produces 64 characters here.
            fileSHA512 = if (useLowerCase) {
                hashHex?.lowercase(Locale.ENGLISH)
            } else {
                hashHex?.uppercase(Locale.ENGLISH)
            }
        } catch (e: Exception) {
            fileSHA512 = null
            MiscHelperUtils.logMarketErrorMessage("getFileHash: ", e.message, TAG)
        }
        return fileSHA512
    }

    /**
     * Get the size of the file and convert it to mb, unit Kb
     *
     * @param size unit b
     */
    @JvmOverloads
    fun getFileSizeMB(size: Long, unit: Float = SIZE_1024.toFloat()): String {
        val df = DecimalFormat(
            "#0.00",
            DecimalFormatSymbols(Locale.ENGLISH)
        )
        // Sizes under 10,240 bytes are reported as 0.01 instead of rounding toward 0.00.
        return if (size.toFloat() < 10240f) {
            "0.01"
        } else {
            df.format((size / (unit * unit)).toDouble())
        }
    }

    /**
     * Convert byte array to hex string
     */
    private fun toHex(bytes: ByteArray?): String? {
        if (bytes == null || bytes.isEmpty()) {
            return null
        }
        val ret = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            // toHexString works on the sign-extended int. 0x0F gives f and gets a leading 0 added,
            // while a negative byte such as 0xAB gives ffffffab, of which only the last two
            // characters are kept.
            var hex = Integer.toHexString(b.toInt())

            if (hex.length == 1) {
                ret.append("0")
            } else if (hex.length == 8) {
                hex = hex.substring(6)
            }

            ret.append(hex)
        }
        return ret.toString()
    }

    /**
     * Delete file
     *
     * @param filepath file path
     * @return delete file result
     */
    fun deleteFile(filepath: String?): Boolean {
        // True only when the path is non-empty, the file existed and delete succeeded. Exceptions
        // from the file calls are swallowed and yield false.
        var ret = false
        try {
            if (filepath != null && filepath.isNotEmpty()) {
                val file = File(filepath)
                if (file.exists() && file.delete()) {
                    ret = true
                }
            }
        } catch (e: Exception) {
            // the e Exception no need to handle
        }
        return ret
    }

    /**
     * Delete files
     *
     * @param paths file path list
     */
    fun deleteFiles(paths: Array<String?>?) {
        if (paths == null || paths.isEmpty()) {
            return
        }
        // The result of each deletion is discarded, and null or empty entries are skipped.
        for (path in paths) {
            if (path != null && path.isNotEmpty()) {
                deleteFile(path)
            }
        }
    }

    /**
     * Acceleration,m/s^2Acceleration
     *
     * @param value Acceleration
     * @return text after clean up
     */
    @SuppressWarnings("TooGenericExceptionCaught", "PrintStackTrace")
    fun getCleanAccelerationValue(value: String): String {
        var formatValueString = value
        try {
            // Values from 10 up to 100 keep one decimal (12.34 becomes 12.3), and values of 100
            // and above keep none. Smaller values are returned as given, and text that does not
            // parse is logged and returned unchanged.
            if (value.toFloat() >= MULTIPLE_10 && value.toFloat() < MULTIPLE_100) {
                val decimalFormat =
                    DecimalFormat("#0.0", DecimalFormatSymbols(Locale.ENGLISH))
                formatValueString = decimalFormat.format(value.toFloat())
            } else if (value.toFloat() >= MULTIPLE_100) {
                val decimalFormat = DecimalFormat("#0", DecimalFormatSymbols(Locale.ENGLISH))
                formatValueString = decimalFormat.format(value.toFloat())
            }
        } catch (throwable: Throwable) {
            MiscHelperUtils.logMarketErrorMessage(
                "getCleanAccelerationValue e:",
                throwable.message,
                TAG
            )
        }
        return formatValueString
    }

    /**
     * Convert length to string
     *
     * @param size length
     * @return return String
     */
    fun getFileSize(size: Long): String {
        var sizeString = "0"
        try {
            var result: Double
            val dividerIndex = 2
            val decimalFormat =
                DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
            // Branch order matters. After negatives and the 0.01 floor, sizes from 1,048,576,000
            // up to 1024^3 bytes are shown as GB with two decimals; for example, 1,050,000,000
            // gives 0.98. Smaller sizes are shown as MB and larger ones as GB, both through
            // formatToMaxThreeDigits.
            sizeString = when {
                size < 0 -> {
                    "0"
                }

                0 <= size && size < 10 * 1024 -> {
                    "0.01"
                }

                (1024 * 1024000).toLong() <= size && size < (1024 * 1024 * 1024).toLong() -> {
                    result = size / 1024.0 / 1024.0
                    result /= 1024.0
                    String.format("%.${dividerIndex}f", result)
                }

                size < (1024 * 1024 * 1024).toLong() -> {
                    // For example, 5,242,880 bytes is 5.0 MB, which formatToMaxThreeDigits turns
                    // into 5.00.
                    result = (size / (1024.0f * 1024.0f)).toDouble()
                    formatToMaxThreeDigits(result.toFloat(), decimalFormat)
                }

                else -> {
                    result = (size / (1024.0f * 1024.0f * 1024.0f)).toDouble()
                    formatToMaxThreeDigits(result.toFloat(), decimalFormat)
                }
            }
        } catch (e: Exception) {
            // On failure, sizeString keeps its initial value of 0.
            MarketLog.e(TAG, "getFileSize error = $e")
        }
        return sizeString
    }

    /**
     * 1000-basedConvert file size
     *
     * @param size File size
     * @return Size string
     */
    fun getFileSizeBytes(size: Long): String {
        // Uses powers of 1000 and the default locale's symbols, so the separator may differ from
        // the other formatters. In an English locale, 2,500,000 bytes gives 2.50 and 3,000,000,000
        // gives 3.00.
        val decimalFormat =
            DecimalFormat("#0.00", DecimalFormatSymbols(Locale.getDefault()))
        val result: String
        result = if (((size.toFloat() < 10000f))) {
            "0.01"
        } else if (size < 1000 * 1000000) {
            val fileSize = size / (1000.0f * 1000.0f)
            decimalFormat.format(fileSize)
        } else {
            val fileSize = size / (1000.0f * 1000.0f * 1000.0f)
            decimalFormat.format(fileSize)
        }
        return result
    }

    //获取文件长度单位
    fun getFileSizeString(context: Context, size: Long): String {
        // The 1,048,576,000-byte cutoff is the same point at which getFileSize switches to GB
        // values, so the unit matches the number.
        return if (size < 1024 * 1000 * 1024) {
            UNIT_MB
        } else {
            UNIT_GB
        }
    }

    //获取文件长度单位
    fun getFileSizeStringDeleteSpace(size: Long): String {
        return if (size < 1024 * 1000 * 1024) {
            UNIT_MB_DEL_SPACE
        } else {
            UNIT_GB_DEL_SPACE
        }
    }

    /**
     * 获取文件带单位的显示字符串
     */
    fun getFileSizeText(context: Context, size: Long): String {
        val unit = getFileSizeString(context, size)
        // In an English locale, 5,242,880 bytes becomes 5.00 MB with the default template.
        return String.format(Locale.getDefault(), unit, getFileSize(size))
    }

    /**
     * 获取文件带单位的显示字符串
     */
    fun getFileSizeTextDeleteSpace(size: Long): String {
        val unit = getFileSizeStringDeleteSpace(size)
        return String.format(Locale.getDefault(), unit, getFileSize(size))
    }

    // 存储空间以MB为单位，大于10485字节时保留小数点后2位，否则保留1位
    fun getStorageUnitDouble(size: Long): Double {
        // Sizes above 10485 bytes are rounded to two decimals of MB, and other sizes to one. For
        // example, 20,000 bytes is about 0.019 MB and gives 0.02, while 10,000 bytes gives 0.0.
        if (size == 0L) {
            return 0.0
        }
        val multiple: Double =
            if (size > APK_SIZE_10485) {
                MULTIPLE_100.toDouble()
            } else {
                MULTIPLE_10.toDouble()
            }
        return (Math.round(size.toDouble() / SIZE_1024 / SIZE_1024 * multiple) / multiple)
    }

    fun getUsedPercent(value: Double): String {
        // Formats with one decimal in the default locale and adds no percent sign; 42.16 gives
        // 42.2.
        val oneDecimal = DecimalFormat("#0.0", DecimalFormatSymbols(Locale.getDefault()))
        return oneDecimal.format(value)
    }

    fun updateUnit(
        unitB: String,
        unitKb: String,
        unitMb: String,
        unitGb: String
    ) {
        // Each argument replaces a template that is later passed to String.format with a single
        // value, so each one should contain one %s.
        this.UNIT_GB = unitGb
        this.UNIT_MB = unitMb
        this.UNIT_KB = unitKb
        this.UNIT_B = unitB
    }
}
