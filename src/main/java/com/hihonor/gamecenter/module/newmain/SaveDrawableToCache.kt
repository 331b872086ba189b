/*
 * Stores a tab icon bitmap in shared preferences. It picks the compression format from the key's
 * last dot-separated part and compresses at quality 100. It then Base64-encodes the bytes without
 * line breaks and saves them under the key. Any exception is logged and swallowed, including one
 * from a drawable that is not a BitmapDrawable.
 */
package com.hihonor.gamecenter.module.newmain

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Base64
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import java.io.ByteArrayOutputStream
import unnamed.LogRegistryHelper

internal suspend fun saveDrawableToCache(viewModel: XMainViewModel,key: String, drawable: Drawable){
    try {
        val sArray = key.split(".")
        // A key with no dot yields one element, the whole key, which then matches no suffix below
        // and is not cached.
        if (sArray.isEmpty()) return
        val suffix = sArray[sArray.size - 1]
        // Only all-lowercase or all-uppercase suffixes match: "x/icon.png" gives "png" and uses
        // PNG, while "icon.Png" returns without caching.
        val format = if (TextUtils.equals(suffix,"png")||TextUtils.equals(suffix,"PNG")){
            Bitmap.CompressFormat.PNG
        }else if (TextUtils.equals(suffix,"jpeg")||TextUtils.equals(suffix,"JPEG")||TextUtils.equals(suffix,"jpg")||TextUtils.equals(suffix,"JPG")){
            Bitmap.CompressFormat.JPEG
        }else if (TextUtils.equals(suffix,"webp")||TextUtils.equals(suffix,"WEBP")){
            Bitmap.CompressFormat.WEBP
        }else{
            // 不支持的后缀不缓存
            return
        }
        val data = ByteArrayOutputStream().use { bos ->
            (drawable as BitmapDrawable).bitmap.compress(format, 100, bos)
            bos.toByteArray()
        }
        val base64 = Base64.encodeToString(data, Base64.NO_WRAP)
        GcSPHelper.saveString("sp_file_name_main_tab_icon", key, base64)
    }catch (e:Throwable){
        LogRegistryHelper.logErrorThrowable("putDrawable onFailure:", e, viewModel.TAG)
    }
}
