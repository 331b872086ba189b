/*
 * Works out the MIME type of a Uri and classifies it as an image or a video by its prefix. Content
 * Uris ask the ContentResolver, and any other scheme maps the file extension through MimeTypeMap.
 */
package com.hihonor.gamecenter.bu_mine.refund.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap

import java.util.Locale

object MediaUtils {

    fun getMimeType(context: Context?, uri: Uri): String? =
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            (context?.contentResolver)?.getType(uri)
        } else {
            // For a Uri ending in "Clip.MP4" the extension "MP4" is lowercased to "mp4", which
            // maps to "video/mp4".
            MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                .lowercase(Locale.getDefault())
                .let {
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(it)
                }
        }

    fun isImage(mimeType: String?): Boolean {
        // A null type or any other prefix gives false.
        return mimeType?.startsWith("image/") == true
    }

    fun isVideo(mimeType: String?): Boolean {
        return mimeType?.startsWith("video/") == true
    }
}
