package com.hihonor.appmarket.utils

import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import unnamed.MiscHelperUtils.logMarketErrorMessage

object StreamUtil {
    /**
     * 将bytes字节写入到指定路径和文件名中
     *
     * @param bytes    字节
     * @param filePath 存储路径
     * @param fileName 文件名
     */
    fun byteToFile(bytes: ByteArray?, filePath: String?, fileName: String?): File? {
        // Null when the bytes could not be written; the file may then be missing or partly
        // written.
        var bos: BufferedOutputStream? = null
        var fos: FileOutputStream? = null
        var file: File? = null
        try {
            file = File(filePath, fileName)
            if (!file.parentFile.exists()) {
                file.parentFile.mkdirs()
            }
            fos = FileOutputStream(file)
            bos = BufferedOutputStream(fos)
            bos.write(bytes)
        } catch (e: Exception) {
            file = null
        } finally {
            // The buffered stream is closed first so its pending bytes are flushed to fos before
            // fos is closed; a failed flush means the bytes were not written.
            try { bos?.close() } catch (e: IOException) { file = null }
            try { fos?.close() } catch (e: IOException) {}
        }
        return file
    }

    /**
     * 处理流，转换成字节
     *
     * @param input 流
     */
    @Throws(Exception::class)
    fun getStreamBytes(input: InputStream): ByteArray? {
        // Returns null if reading fails. input is always closed, even on failure, so the caller
        // cannot reuse it.
        val byteArrayOutputStream = ByteArrayOutputStream()
        var bytes: ByteArray? = null
        val buffer = ByteArray(1024)
        var len: Int
        try {
            while (input.read(buffer).also { len = it } != -1) {
                // Only len bytes are copied, because the last read may fill just part of the 1 KB
                // buffer.
                byteArrayOutputStream.write(buffer, 0, len)
            }
            bytes = byteArrayOutputStream.toByteArray()
        } catch (e: Exception) {
        } finally {
            try {
                input.close()
            } catch (e: IOException) {
                logMarketErrorMessage("getStreamBytes e is ", e.message, StreamUtil::class.java.simpleName)
            }
            try {
                byteArrayOutputStream.close()
            } catch (e: IOException) {
                logMarketErrorMessage("getStreamBytes e is ", e.message, StreamUtil::class.java.simpleName)
            }
        }
        return bytes
    }
}
