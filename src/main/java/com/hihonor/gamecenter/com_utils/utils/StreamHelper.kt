/*
 * Reads an input stream to its end in 1024-byte chunks and returns every byte read, closing both
 * the input and the in-memory output stream afterwards.
 */
package com.hihonor.gamecenter.com_utils.utils

import java.io.ByteArrayOutputStream
import java.io.InputStream

object StreamHelper{
    @Throws(Exception::class)
    fun getStreamBytes(`is`: InputStream): ByteArray? {
        return `is`.use { input ->
            ByteArrayOutputStream().use { output ->
                val buffer = ByteArray(1024)
                var bytesRead: Int
                while (input.read(buffer).also { bytesRead = it } != -1) {
                    output.write(buffer, 0, bytesRead)
                }
                output.toByteArray()
            }
        }
    }
}
