/*
 * Deletes the whole external "resource" directory and then clears every record in the
 * "PreDownLoadUrlFile" preferences.
 */
package com.hihonor.hm.h5.container.preload

import android.content.Context
import com.hihonor.hm.h5.container.H5Logger
import com.hihonor.hm.h5.container.utils.FileUtil
import com.hihonor.hm.h5.container.utils.H5SharedPreferences
import java.io.IOException

private const val TAG = "PreloadHelper"

internal fun cleanResource(context: Context) {
    // getExternalFilesDir returns null when external storage is unavailable, and in that case no
    // files are deleted.
    val file = context.getExternalFilesDir("resource")
    if (file != null && file.exists()) {
        try {
            FileUtil.deleteRecursively(file)
        } catch (e: IOException) {
            H5Logger.e(TAG, "deleteRecursively error", e)
        }
    }
    val h5SharedPreferences = H5SharedPreferences(context, "PreDownLoadUrlFile")
    // Runs even when deletion threw an IOException, so the records are cleared whatever happened
    // to the files.
    h5SharedPreferences.clear()
}
