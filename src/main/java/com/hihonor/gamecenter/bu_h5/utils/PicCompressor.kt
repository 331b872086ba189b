/*
 * Compresses an image file before upload: the setters configure it builder-style, and
 * compressToFile reads the bounds, picks a power-of-two sample size, decodes, scales down to
 * maxWidth and writes into the destination directory. The open output stream is held in a field
 * and closed by closeFile or by the next compressToFile call.
 */
package com.hihonor.gamecenter.bu_h5.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.hihonor.base_logger.GCLog
import java.io.File
import java.io.FileOutputStream

/**
 * 上传前压缩图片：宽度不超过 maxWidth，按 compressFormat/quality 写入目标目录
 */
class PicCompressor(context: Context?) {

    private var maxWidth = 1080
    private var quality = 80
    private var compressFormat = Bitmap.CompressFormat.JPEG
    /**
     * Defaults to the context's cache directory.
     */
    private var destinationDirectoryPath: String = context?.cacheDir?.path ?: ""
    private var outputStream: FileOutputStream? = null

    fun setMaxWidth(maxWidth: Int): PicCompressor = apply { this.maxWidth = maxWidth }

    fun setQuality(quality: Int): PicCompressor = apply { this.quality = quality }

    fun setCompressFormat(compressFormat: Bitmap.CompressFormat): PicCompressor =
        apply { this.compressFormat = compressFormat }

    fun setDestinationDirectoryPath(path: String): PicCompressor =
        apply { this.destinationDirectoryPath = path }

    /**
     * 压缩失败返回 null，调用方使用原图
     */
    fun compressToFile(path: String): File? {
        return try {
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            // With inJustDecodeBounds only the size is read, so outWidth is known without
            // allocating pixels; a non-positive width means the file did not decode.
            BitmapFactory.decodeFile(path, options)
            if (options.outWidth <= 0) return null
            var sampleSize = 1
            // Doubles the sample while the halved width still reaches maxWidth: width 4000 with
            // maxWidth 1080 gives 4000/2=2000, then 4000/4=1000, so sampleSize stops at 2 and
            // decodes about 2000 wide.
            while (options.outWidth / (sampleSize * 2) >= maxWidth) {
                sampleSize *= 2
            }
            val decoded = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sampleSize })
                ?: return null
            val bitmap = if (decoded.width > maxWidth) {
                // Keeps the aspect ratio with integer math, e.g. 2000x1500 becomes 1080x810.
                Bitmap.createScaledBitmap(decoded, maxWidth, decoded.height * maxWidth / decoded.width, true)
            } else {
                decoded
            }
            val dir = File(destinationDirectoryPath).apply { mkdirs() }
            // The timestamp suffix keeps repeated compressions of one source from overwriting each
            // other.
            val dest = File(dir, File(path).nameWithoutExtension + "_" + System.currentTimeMillis() + ".jpg")
            // Closes any stream left open by an earlier call before the field is replaced.
            closeFile()
            outputStream = FileOutputStream(dest)
            bitmap.compress(compressFormat, quality, outputStream!!)
            outputStream?.flush()
            dest
        } catch (e: Throwable) {
            GCLog.e("PicCompressor", "compressToFile error: ${e.message}")
            null
        }
    }

    fun closeFile() {
        try {
            outputStream?.close()
        } catch (e: Throwable) {
            GCLog.e("PicCompressor", "closeFile error: ${e.message}")
        }
        outputStream = null
    }
}
