package com.hihonor.gamecenter.com_utils.image

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns

/**
 * File names and paths of the images picked by Uri.
 */
object FileUtil {

    /**
     * The name the Uri's provider shows for it, else the last path segment.
     */
    fun getFileName(context: Context, uri: Uri): String {
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) {
                    it.getString(0)?.let { name -> return name }
                }
            }
        }
        return uri.lastPathSegment ?: ""
    }

    /**
     * The name split at its last dot: [name, ".ext"], the extension empty when there is none.
     */
    fun splitFileName(fileName: String): Array<String> {
        val dot = fileName.lastIndexOf('.')
        return if (dot > 0) arrayOf(fileName.substring(0, dot), fileName.substring(dot)) else arrayOf(fileName, "")
    }

    /**
     * The file path behind a media Uri, else the Uri's own path.
     */
    fun getRealPathFromURI(context: Context, uri: Uri): String {
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                val index = it.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (index >= 0 && it.moveToFirst()) {
                    it.getString(index)?.let { path -> return path }
                }
            }
        }
        return uri.path ?: ""
    }
}
