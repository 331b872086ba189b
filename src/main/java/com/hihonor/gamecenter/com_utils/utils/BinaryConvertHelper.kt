package com.hihonor.gamecenter.com_utils.utils

/**
 * 二进制转换
 */
object BinaryConvertHelper {

    /**
     * 每个字节转为两位小写十六进制，如 10 为 "0a"，-1 为 "ff"
     */
    fun bytesToHexString(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}
