/*
 * Turns strings and file contents into lowercase hexadecimal digests, mostly MD5, with one SHA-256
 * helper and a reversible XOR scrambler. Each public digest method feeds bytes to a MessageDigest
 * and then hands the raw result to one of several hex encoders, which all emit two lowercase
 * characters per byte. File methods stream the file through a fixed-size buffer and close the
 * stream in a finally block. On a missing file or a caught algorithm or I/O error they print or
 * log the problem and return null, while the string methods return an empty string instead. The
 * object holds no mutable state.
 */
package com.hihonor.hm.logger.upload.ocean.utils

import com.hihonor.hm.logger.api.log.LogPrinter

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object MD5Utils {
    /**
     * Used only as the tag for LogPrinter messages about missing files.
     */
    private val TAG = "MessageDigest"
    /**
     * Lookup table indexed by a nibble value 0–15, used by byteToHexString.
     */
    val hexdigits =
        charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

    /**
     * String转化成md5
     *
     * @param inStr string
     * @return String
     */
    fun string2MD5(inStr: String): String {
        val md5: MessageDigest?
        try {
            md5 = MessageDigest.getInstance("MD5")
        } catch (e: Exception) {
            println(e.toString())
            e.printStackTrace()
            return ""
        }
        // Each char is narrowed to its low 8 bits rather than encoded as UTF-8, so 'é' (U+00E9)
        // becomes the single byte 0xE9, and characters above U+00FF lose their high byte.
        val charArray = inStr.toCharArray()
        val byteArray = ByteArray(charArray.size)
        for (i in charArray.indices) {
            byteArray[i] = charArray[i].code.toByte()
        }
        val digestResult = md5?.digest(byteArray)
        val strBuf = StringBuffer()
        if (digestResult == null) {
            return strBuf.toString()
        }
        for (b in digestResult) {
            // Masking with 0xff turns the signed byte into 0–255. Values below 0x10 get a leading
            // zero so every byte takes two characters, e.g. 0x05 gives "05", and MD5's 16 bytes
            // give 32 characters.
            val digestint = b.toInt() and 0xff
            if (digestint < 0x10) {
                strBuf.append("0")
            }
            strBuf.append(Integer.toHexString(digestint))
        }
        return strBuf.toString()
    }

    /**
     * Writes one byte as two lowercase hex digits, high nibble first; e.g. byte 0xA7 (-89 as a
     * signed byte) appends 'a' then '7'.
     */
    private fun appendHexPair(bt: Byte, stringbuffer: StringBuffer) {
        val digits =
            charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')
        val c0 =
            digits[(bt.toInt() and 0xF0).ushr(4)] // 取字节中高 4 位的数字转换, 无符号右移, 高位用 0 填充
        val c1 = digits[bt.toInt() and 0xF] // 取字节中低 4 位的数字转换
        stringbuffer.append(c0)
        stringbuffer.append(c1)
    }

    /**
     * 字节数组转16進制字符串
     *
     * @param bytes byte
     * @param start int
     * @param len int
     * @return String
     */
    private fun bufferToHex(
        bytes: ByteArray,
        start: Int = 0,
        len: Int = bytes.size
    ): String {
        // Encodes only bytes[start, start + len) through appendHexPair, with capacity len * 2
        // because each byte becomes two characters. Callers must keep the range inside the array.
        val bufferString = StringBuffer(len * 2)
        for (i in start until (start + len)) {
            appendHexPair(bytes[i], bufferString) // 字节数组中每个字节拆成 2 个 16 进制字符
        }
        return bufferString.toString()
    }

    private fun byte2Hex(bytes: ByteArray): String {
        val sb = StringBuffer()
        var tmp: String
        for (b in bytes) {
            // Same padding rule as string2MD5: a single-digit result such as "7" is preceded by
            // "0".
            tmp = Integer.toHexString(b.toInt() and 0XFF)
            if (tmp.length == 1) {
                sb.append("0")
            }
            sb.append(tmp)
        }
        return sb.toString()
    }

    /**
     * md5 转 16 进制字符串
     * @param tmp byteArray
     * @return String
     */
    private fun byteToHexString(tmp: ByteArray): String {
        // Fixed 32-character output. Only the first 16 bytes are read, so the input must hold at
        // least 16 (the length of an MD5 digest), and any longer input is truncated.
        val str = CharArray(16 * 2)
        // 表示转换结果中对应的字符位置
        var k = 0
        // 从第一个字节开始，对 MD5 的每一个字节
        // 转换成 16 进制字符的转换
        for (i in 0..15) {
            val byte0 = tmp[i] // 取第 i 个字节

            // 取字节中高 4 位的数字转换, 无符号右移, 高位用 0 填充
            str[k++] = hexdigits[(byte0.toInt() ushr 4) and 0xf]

            // 取字节中低 4 位的数字转换
            str[k++] = hexdigits[byte0.toInt() and 0xf]
        }
        // 换后的结果转换为字符串
        return String(str)
    }

    /**
     * byte转string
     *
     * @param array byte
     * @return String
     */
    fun byteArray2String(array: ByteArray?): String? {
        if (array == null) return null
        val sb = StringBuffer()
        for (tmp in array) {
            // Adding 0x100 forces a three-digit hex string whose leading '1' is then dropped, so
            // each byte always yields two digits: 0x0a becomes "10a", then "0a".
            val `val` = Integer.toHexString((tmp.toInt() and 0xff) + 0x100)
                .substring(1)
            sb.append(`val`)
        }
        return sb.toString()
    }

    /**
     * 字符串中每个字符与 0x74 异或
     *
     * @param inStr string
     * @return String
     */
    fun convertMD5(inStr: String): String {
        val chars = inStr.toCharArray()
        for (i in chars.indices) {
            // XOR with 0x74 is its own inverse, so calling convertMD5 twice returns the original
            // string; e.g. 'a' (0x61) becomes U+0015.
            chars[i] = (chars[i].code xor 0x74).toChar()
        }
        return String(chars)
    }

    /**
     * 获取文件摘要
     * @param file File
     * @param algorithm 摘要算法
     * @return String
     */
    fun messageDigest(
        file: File?,
        algorithm: String?
    ): String? {
        // A null or missing file is logged through LogPrinter and yields null before any stream is
        // opened.
        if (file == null || !file.exists()) {
            LogPrinter.i(TAG, "messageDigest: file not exist")
            return null
        }
        var inputStream: FileInputStream? = null
        var digestStr: String? = null
        try {
            inputStream = FileInputStream(file)
            val buffer = ByteArray(2048)
            var length: Int
            // algorithm can be any name that MessageDigest accepts, such as "SHA-256". An unknown
            // name ends in the NoSuchAlgorithmException catch, and null is returned.
            val md5 = MessageDigest.getInstance(algorithm)
            // Only the count of bytes actually read is fed to the digest, because the last read
            // may fill just part of the 2048-byte buffer.
            while (inputStream.read(buffer).also { length = it } != -1) {
                md5.update(buffer, 0, length)
            }
            digestStr = byteArray2String(md5.digest())
        } catch (e: NoSuchAlgorithmException) {
            println(e.message)
        } catch (e: FileNotFoundException) {
            println(e.message)
        } catch (e: IOException) {
            println(e.message)
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                println("IOException " + e.message)
            }
        }
        return digestStr
    }


    /**
     * 取得文件 md5 值
     * @param file 文件
     * @return md5
     */
    fun getMD5(file: File?): String? {
        if (file == null || !file.exists()) {
            LogPrinter.i(TAG, "getMD5: file not exist")
            return null
        }
        var digestStr: String? = null
        var inputStream: FileInputStream? = null
        try {
            val md = MessageDigest.getInstance("MD5") // MD5
            // 固定长度 2048 的缓冲区
            val bufarray = ByteArray(2048)
            var len: Int
            inputStream = FileInputStream(file)
            while (inputStream.read(bufarray).also { len = it } != -1) {
                md.update(bufarray, 0, len)
            }
            val digest = md.digest() // 得到 128 位的摘要
            // byteToHexString reads exactly 16 bytes, which matches MD5's digest length, so the
            // result equals messageDigest(file, "MD5").
            digestStr = byteToHexString(digest) // 将摘要转为 16 进制字符串形式
        } catch (nsae: NoSuchAlgorithmException) {
            println("NoSuchAlgorithmException: " + nsae.message)
        } catch (fne: FileNotFoundException) {
            println("FileNotFoundException: " + fne.message)
        } catch (e: IOException) {
            println("FileNotFoundException: " + e.message)
        } finally {
            if (null != inputStream) {
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    println("IOException " + e.message)
                }
            }
        }
        return digestStr
    }

    /**
     * Produces the same MD5 hex as getMD5, but with a 1024-byte buffer and no existence check. A
     * missing file surfaces as FileNotFoundException, which clears digest so that null is
     * returned.
     */
    fun getFileMD5String(file: File?): String? {
        var digest: MessageDigest? = null
        var fis: FileInputStream? = null
        // 定义 1K 大小的缓冲区
        val buffer = ByteArray(1024)
        var len: Int
        try {
            digest = MessageDigest.getInstance("MD5")
        } catch (nsae: NoSuchAlgorithmException) {
            println("NoSuchAlgorithmException " + nsae.message)
        }
        try {
            fis = FileInputStream(file)
            while (fis.read(buffer).also { len = it } > 0) {
                // 使用文件中的数据更新摘要
                digest!!.update(buffer, 0, len)
            }
        } catch (fne: FileNotFoundException) {
            println("FileNotFoundException " + fne.message)
            digest = null
        } catch (e: IOException) {
            println("IOException " + e.message)
            digest = null
        } finally {
            try {
                fis?.close()
            } catch (e: IOException) {
                println("IOException " + e.message)
            }
        }
        return if (digest != null) {
            //返回大小为 16 的字节数组,用其生成 32 个字符的字符串
            bufferToHex(digest.digest())
        } else null
    }

    /**
     * 取得字符串 sha256 值
     *
     * @param str 字符串
     * @return String
     */
    fun getSHA256Str(str: String): String {
        var encodeStr = ""
        try {
            val messageDigest: MessageDigest = MessageDigest.getInstance("SHA-256")
            // Unlike string2MD5, the string is encoded as UTF-8, so every character contributes
            // its full multi-byte form. The 32-byte digest becomes 64 hex characters, and if an
            // exception is caught the empty string is returned.
            val utf8 = charset("UTF-8")
            messageDigest.update(str.toByteArray(charset = utf8))
            encodeStr = byte2Hex(messageDigest.digest())
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return encodeStr
    }

    val SIGN_FOURTH_EXCERPT =
        "YOUR_SIGN_FOURTH_EXCERPT"
}
