/*
 * Deletes pre-downloaded resources whose expiry has passed. Each value in the "PreDownLoadUrlFile"
 * preferences is parsed as JSON into LocalResInfo. When an expired entry's files are deleted, its
 * record is removed. When the deletion fails, the record stays, so a later run tries again.
 */
package com.hihonor.hm.h5.container.preload

import android.content.Context
import com.google.gson.Gson
import com.hihonor.hm.h5.container.H5Logger
import com.hihonor.hm.h5.container.utils.FileUtil
import com.hihonor.hm.h5.container.utils.H5SharedPreferences
import java.io.File

private const val TAG = "PreloadHelper"

internal fun cleanExpiredResource(context: Context) {
    val h5SharedPreferences = H5SharedPreferences(context, "PreDownLoadUrlFile")
    h5SharedPreferences.getAll().entries.forEach {
        // Entries that cannot be parsed are skipped
        val localResInfo: LocalResInfo? = try {
            Gson().fromJson("${it.value}", LocalResInfo::class.java)
        } catch (e: Exception) {
            null
        }
        localResInfo?.let { info ->
            val currentTime = System.currentTimeMillis()
            // expires is compared with the current epoch milliseconds; for example, expires 1000
            // with a current time of 2000 counts as expired.
            if (info.expires < currentTime) {
                if (FileUtil.deleteRecursively(File(info.absolutePath))) {
                    h5SharedPreferences.remove(info.url)
                    H5Logger.i(TAG, "cleanExpiredResource: delete ${info.absolutePath} success")
                } else {
                    H5Logger.e(TAG, "cleanExpiredResource: delete ${info.absolutePath} failed")
                }
            }
        }
    }
}
