/*
 * Caches Lottie JSON as Base64 of its UTF-8 bytes, in the same preferences file as bitmap icons,
 * on the IO dispatcher.
 */
package com.hihonor.gamecenter.module.newmain

import android.util.Base64
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The parameter order is data then key, the reverse of saveDrawableToCache.
 */
suspend fun saveLottieDrawableToCache(lottieJsonData: String, key: String) = withContext(Dispatchers.IO) {
    val data = lottieJsonData.toByteArray()
    val base64 = Base64.encodeToString(data, Base64.NO_WRAP)
    GcSPHelper.saveString("sp_file_name_main_tab_icon", key, base64)
}
