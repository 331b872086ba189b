/*
 * Compresses and decompresses byte arrays in GZIP format entirely in memory, each method writing
 * into a ByteArrayOutputStream and returning its bytes.
 */
package com.hihonor.gamecenter.com_utils.utils

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 *  Description:zip 加解压工具
 */
class  ZipHelper {

    // 压缩
    @Throws(IOException::class)
    fun compress(byteArray: ByteArray?): ByteArray? {
        val outPut = ByteArrayOutputStream()
        return outPut.use {
            // The GZIP stream is closed before toByteArray so its trailer is flushed into outPut.
            GZIPOutputStream(outPut).use { ous -> ous.write(byteArray) }
            outPut.toByteArray()
        }
    }

    // 解压
    @Throws(IOException::class)
    fun uncompress(byteArry: ByteArray?): ByteArray? {
        val out = ByteArrayOutputStream()
        return out.use {
            val `in` = ByteArrayInputStream(byteArry)
            // Closing a ByteArrayInputStream has no effect, so the GZIP stream can still read it;
            // data is then copied in 256-byte chunks until read returns -1.
            `in`.use {
                GZIPInputStream(`in`)
            }.use { igs ->
                val buf = ByteArray(256)
                var num: Int
                while ((igs.read(buf).also { num = it }) >= 0) {
                    out.write(buf, 0, num)
                }
            }
            out.toByteArray()
        }
    }
}
