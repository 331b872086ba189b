package com.hihonor.gamecenter.com_utils.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

/**
 * Compresses a picture for upload: decoded at the largest power-of-two reduction that keeps both
 * sides at MAX_SIDE or more, then written as JPEG into the app's cache directory.
 */
class CompressHelper private constructor(private val context: Context) {

    fun compressToFile(file: File): File {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, bounds)
        var sampleSize = 1
        while (bounds.outWidth / (sampleSize * 2) >= MAX_SIDE && bounds.outHeight / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2
        }
        // A file that does not decode as a picture is uploaded as it is.
        val bitmap = BitmapFactory.decodeFile(file.absolutePath, BitmapFactory.Options().apply {
            inSampleSize = sampleSize
        }) ?: return file
        val compressed = File(context.cacheDir, "compress_${file.nameWithoutExtension}.jpg")
        FileOutputStream(compressed).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
        bitmap.recycle()
        return compressed
    }

    companion object {
        private const val MAX_SIDE = 720
        private const val QUALITY = 80

        @Volatile
        private var instance: CompressHelper? = null

        @JvmStatic
        fun getDefault(context: Context): CompressHelper =
            instance ?: synchronized(this) {
                instance ?: CompressHelper(context.applicationContext).also { instance = it }
            }
    }
}
