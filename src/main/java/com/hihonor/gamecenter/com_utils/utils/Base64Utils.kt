/*
 * Encodes a string's UTF-8 bytes as Base64 with DEFAULT flags, which wrap long output and end with
 * a newline; an UnsupportedEncodingException is logged and returns "".
 */
package com.hihonor.gamecenter.com_utils.utils

import android.util.Base64
import com.hihonor.base_logger.GCLog
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

object Base64Utils {

    @JvmStatic
    fun encodeToString(str: String): String {
        return try {
            val data = str.toByteArray(Charset.forName("UTF-8"))
            Base64.encodeToString(
                data,
                Base64.DEFAULT
            )
        } catch (e: UnsupportedEncodingException) {
            GCLog.e("Base64Utils", "encodeToString -> encodeToString catch exception")
            ""
        }
    }

}
