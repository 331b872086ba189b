package com.hihonor.hm.content.tag.utils

import android.content.Context
import com.hihonor.hm.httpdns.tencent.encoder.Hex
import com.hihonor.hm.plugin.service.log.CTLogger
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.IOException
import java.io.InputStream

object FileReaderUtlis {

    val MAX_BYTE = 8192
    val fileResourcePath = "content/tag/honordevs.png"
    var bufferHonorDevs: ByteArray? = null
    val TAG = "AssetFileReader"
    var bufferEnAppKey: ByteArray? = null

    private fun closeSecure(closeable: Closeable?) {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (e: IOException) {
                CTLogger.e(TAG, "closeSecure, exception" + e.message)
            }
        } else {
            CTLogger.e(TAG, "closeSecure, closeable is null")
        }
    }

    private fun readResourceAsBytes(context: Context): ByteArray? {
        val assetManager = context.assets
        val outputStream = ByteArrayOutputStream()
        var bytes: ByteArray? = null
        var inputStream: InputStream? = null
        try {

            inputStream = assetManager.open(
                fileResourcePath
            )

            val buffer = ByteArray(MAX_BYTE)
            var n: Int
            while (inputStream.read(buffer).also { n = it } != -1) {
                outputStream.write(buffer, 0, n)
            }

            outputStream.flush()
            bytes = outputStream.toByteArray()
        } catch (e: Exception) {
            CTLogger.e(TAG, "getConfigContent, exception" + e.message)
        } finally {
            closeSecure(outputStream)
            closeSecure(inputStream)
        }
        return bytes
    }

    fun getEnAppKey(): ByteArray? {
        if (bufferEnAppKey == null) {
            bufferEnAppKey = Hex.decode(
                "bdc0fb150a87b6721c26a6f847020eff10cd6190c95b88f809885dbbfaf24bbc303050e0cb524fdace76866a635faf7915680a97fa58d67255e04bcdb5eb6920352819383dfd7d99"
            )
        }

        return bufferEnAppKey
    }

    fun getHonorDevs(context: Context): ByteArray? {
        if (bufferHonorDevs != null) return bufferHonorDevs
        else {
            CTLogger.d(TAG, "getHonorDevs, buffer is null")
            bufferHonorDevs = readResourceAsBytes(context)
            if (bufferHonorDevs == null) {
                CTLogger.d(TAG, "getHonorDevs,readResourceAsBytes buffer is null")
            }
            return bufferHonorDevs
        }
    }

    // init honordevs.png to buffer,asyn
    fun initHonorDevs(context: Context) {
        try {
            // init honordevs.png to buffer
            Thread { getHonorDevs(context) }.start()
        } catch (e: Exception) {
            CTLogger.e(TAG, "initHonorDevs, e = $e")
        }
    }
}
