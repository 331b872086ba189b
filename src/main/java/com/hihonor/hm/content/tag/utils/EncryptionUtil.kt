package com.hihonor.hm.content.tag.utils

import android.os.Build
import androidx.annotation.RequiresApi
import java.util.Base64

object EncryptionUtil {

    @RequiresApi(Build.VERSION_CODES.O)
    fun decodeBase64ToString(base64String: String): String {
        val bytes = Base64.getDecoder().decode(base64String)
        return String(bytes, Charsets.UTF_8)
    }
}
