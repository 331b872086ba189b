/*
 * Loads images from a file path or descriptor into bitmaps and writes them back out as compressed
 * files or byte arrays. Decoding is two-pass: a bounds-only read feeds calculateInSampleSize, then
 * a subsampled read is rotated by its EXIF orientation and scaled to fit the requested width. Both
 * compressImage overloads call the matching decoder and write its bitmap to the destination.
 * Smaller helpers tint bitmaps, fetch a bitmap through Glide, trim a URL suffix and turn a Uri
 * into a File. The object holds no mutable state, so its methods may be called in any order.
 */
package com.hihonor.gamecenter.com_utils.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.provider.MediaStore
import androidx.exifinterface.media.ExifInterface
import com.bumptech.glide.Glide
import com.hihonor.base_logger.GCLog
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileDescriptor
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ExecutionException
import unnamed.LogRegistryHelper

@NBSInstrumented
object ImageUtils {

    private const val TAG = "ImageUtil"

    /**
     * PNG is lossless, so Android ignores the quality value of 45 and the whole image is kept.
     */
    fun bitmapToBytes(bm: Bitmap): ByteArray? {
        val baos = ByteArrayOutputStream()
        bm.compress(Bitmap.CompressFormat.PNG, 45, baos)
        return baos.toByteArray()
    }

    @Throws(IOException::class)
    fun compressImage(
        imageFile: File,
        reqWidth: Int,
        reqHeight: Int,
        compressFormat: Bitmap.CompressFormat?,
        quality: Int,
        destinationPath: String?
    ): File? {
        // Missing parent directories are created first so that opening the output stream can
        // succeed.
        val file = File(destinationPath)
        file.parentFile?.let { if (!it.exists()) it.mkdirs() }
        val fileOutputStream: FileOutputStream = try {
            FileOutputStream(destinationPath)
        } catch (e: Exception) {
            GCLog.e(TAG, e.message)
            // null is returned when the destination cannot be opened.
            return null
        }
        try {
            val bitmap = decodeSampledBitmapFromFile(imageFile, reqWidth, reqHeight)
            // A failed decode is caught inside and gives a null bitmap. With it, a null format or a
            // failed compress, nothing is written and null is returned.
            if (compressFormat?.let { bitmap?.compress(it, quality, fileOutputStream) } != true) {
                return null
            }
        } catch (e: Exception) {
            GCLog.e(TAG, e.message)
            return null
        } finally {
            fileOutputStream.flush()
            fileOutputStream.close()
        }
        return file
    }

    @Throws(IOException::class)
    fun decodeSampledBitmapFromFile(
        imageFile: File,
        reqWidth: Int,
        reqHeight: Int
    ): Bitmap? {
        // With inJustDecodeBounds set, the first decode fills only outWidth and outHeight and
        // allocates no pixels. If it fails, the error is logged and the sample size falls back to
        // whatever those fields hold.
        val options = BitmapFactory.Options()
        // first pass only reads the image bounds
        options.inJustDecodeBounds = true
        val canonicalPath = imageFile.canonicalPath
        try {
            NBSBitmapFactoryInstrumentation.decodeFile(canonicalPath, options)
        } catch (e: Throwable) {
            LogRegistryHelper.logError("BitmapFactory.decodeFile error : ", e.message, "ImageUtil")
        }
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
        options.inJustDecodeBounds = false

        var bm: Bitmap? = null
        try {
            bm = NBSBitmapFactoryInstrumentation.decodeFile(canonicalPath, options)
        } catch (e: Throwable) {
            LogRegistryHelper.logError("BitmapFactory.decodeFile after  error inSampleSize : ", e.message, "ImageUtil")
        }
        // ExifInterface rereads the same path; an IOException here leaves the method, and
        // compressImage's catch turns it into a null result.
        val exif = ExifInterface(canonicalPath)
        val orientation = exif.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_UNDEFINED
        )
        val matrix = Matrix()
        // Only the three pure rotations are handled. Flipped, transposed, normal and undefined
        // orientations leave the matrix unrotated.
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> {
                matrix.postRotate(90f)
            }
            ExifInterface.ORIENTATION_ROTATE_180 -> {
                matrix.postRotate(180f)
            }
            ExifInterface.ORIENTATION_ROTATE_270 -> {
                matrix.postRotate(270f)
            }
        }
        // The width check uses the decoded width before rotation, and the scale is applied after
        // the rotation. Example: a 2000x1000 decode with reqWidth 500 gives scale 0.25, and a 90°
        // tag then yields 250x500. The height is never capped separately.
        bm?.let {
            if (it.width > reqWidth) {
                val scale = reqWidth * 1f / it.width
                matrix.postScale(scale, scale)
            }
            bm = Bitmap.createBitmap(it, 0, 0, it.width, it.height, matrix, true)
        }
        return bm
    }

    /**
     * targetSize is in KiB and is compared by integer division, so 204,799 bytes counts as 199 and
     * passes a target of 199. The first encode is at quality 100, then 95, 90 and so on. If even
     * quality 0 is too large, the next pass gets a negative quality, compress throws and the catch
     * returns null.
     */
    fun bitmapToBytes(bm: Bitmap, targetSize: Int): ByteArray? {
        return try {
            val baos = ByteArrayOutputStream()
            bm.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            var quality = 95
            while (baos.toByteArray().size / 1024 > targetSize) {
                baos.reset()
                bm.compress(Bitmap.CompressFormat.JPEG, quality, baos)
                quality -= 5
            }
            val bytes = baos.toByteArray()
            baos.close()
            bytes
        } catch (t: Throwable) {
            null
        }
    }

    /**
     * Mirrors the path overload, but reads the source through a FileDescriptor.
     */
    @Throws(IOException::class)
    fun compressImage(
        imageFileDescriptor: FileDescriptor?,
        reqWidth: Int,
        reqHeight: Int,
        compressFormat: Bitmap.CompressFormat?,
        quality: Int,
        destinationPath: String?
    ): File? {
        val file = File(destinationPath)
        file.parentFile?.let { if (!it.exists()) it.mkdirs() }
        val fileOutputStream: FileOutputStream = try {
            FileOutputStream(destinationPath)
        } catch (e: Exception) {
            GCLog.e(TAG, e.message)
            return null
        }
        try {
            val bitmap = decodeSampledBitmapFromFile(imageFileDescriptor, reqWidth, reqHeight)
            if (compressFormat?.let { bitmap?.compress(it, quality, fileOutputStream) } != true) {
                return null
            }
        } catch (e: Exception) {
            GCLog.e(TAG, e.message)
            return null
        } finally {
            fileOutputStream.flush()
            fileOutputStream.close()
        }
        return file
    }

    /**
     * BitmapFactory does not move the descriptor's position, so the same descriptor can be read by
     * both decode passes and then by ExifInterface.
     */
    @Throws(IOException::class)
    fun decodeSampledBitmapFromFile(
        imageFileDescriptor: FileDescriptor?,
        reqWidth: Int,
        reqHeight: Int
    ): Bitmap? {
        val options = BitmapFactory.Options()
        // first pass only reads the image bounds
        options.inJustDecodeBounds = true
        var bm: Bitmap? = null
        runCatching {
            NBSBitmapFactoryInstrumentation.decodeFileDescriptor(imageFileDescriptor, null, options)
        }.onFailure { e ->
            GCLog.e(TAG, "BitmapFactory.decodeFileDescriptor error : ${e}.message ")
        }
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
        options.inJustDecodeBounds = false
        try {
            bm = NBSBitmapFactoryInstrumentation.decodeFileDescriptor(imageFileDescriptor, null, options)
        } catch (e: Throwable) {
            LogRegistryHelper.logError("BitmapFactory.decodeFileDescriptor error after inSampleSize : ", e.message, "ImageUtil")
        }
        // A null descriptor makes both decodes fail quietly. The !! then throws a
        // NullPointerException, which compressImage catches and turns into null.
        val exif = ExifInterface(imageFileDescriptor!!)
        val orientation = exif.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_UNDEFINED
        )
        val matrix = Matrix()
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> {
                matrix.postRotate(90f)
            }
            ExifInterface.ORIENTATION_ROTATE_180 -> {
                matrix.postRotate(180f)
            }
            ExifInterface.ORIENTATION_ROTATE_270 -> {
                matrix.postRotate(270f)
            }
        }
        // Same rotate-then-fit-width step as the path overload, with the same worked numbers.
        bm?.let {
            if (it.width > reqWidth) {
                val scale = reqWidth * 1f / it.width
                matrix.postScale(scale, scale)
            }
            bm = Bitmap.createBitmap(it, 0, 0, it.width, it.height, matrix, true)
        }
        return bm
    }

    /**
     * Returns the largest power of two that keeps both halved dimensions at least the requested
     * size. Example: 4000x3000 with req 1000x750 has halves 2000 and 1500. The loop passes at 1
     * and at 2, then stops at 4 since 2000/4 is below 1000, so the decode is 1000x750. An image
     * already within bounds, or one with negative unknown bounds, gets 1.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        var inSampleSize = 1
        val height = options.outHeight
        val width = options.outWidth
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2

            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }

    /**
     * SRC_IN keeps each source pixel's alpha and replaces its colour, so the icon becomes a
     * silhouette in newColor. A null config falls back to ARGB_8888.
     */
    fun changeIconColor(bitmap: Bitmap, newColor: Int): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val config = bitmap.config
        val newBitmap = Bitmap.createBitmap(width, height, config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(newBitmap)
        val paint = Paint()
        val porterDuffColorFilter = PorterDuffColorFilter(newColor, PorterDuff.Mode.SRC_IN)
        paint.colorFilter = porterDuffColorFilter
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        return newBitmap
    }

    @Throws(IOException::class)
    fun compressBitmap(scaledBitmap: Bitmap, reqWidth: Int, reqHeight: Int): Bitmap {
        val options = BitmapFactory.Options()
        // These options have no decoded bounds here, so the sample size comes out as 1. Only the
        // matrix below affects the result.
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
        options.inJustDecodeBounds = false

        // Scales down uniformly only when wider than reqWidth. Example: a width of 1080 with
        // reqWidth 540 gives 0.5 on both axes. Narrower bitmaps are copied at their own size.
        val matrix = Matrix()
        if (scaledBitmap.width > reqWidth) {
            val scale = reqWidth * 1f / scaledBitmap.width
            matrix.postScale(scale, scale)
        }
        return Bitmap.createBitmap(
            scaledBitmap,
            0,
            0,
            scaledBitmap.width,
            scaledBitmap.height,
            matrix,
            true
        )
    }

    /**
     * submit().get() blocks the calling thread until Glide delivers the bitmap or fails. Every
     * exception is logged and ends in null, including the NullPointerException from a null
     * context.
     */
    fun getImageFromOnlyCache(context: Context?, url: String?, key: String?): Bitmap? {
        try {
            return Glide.with(context!!).asBitmap().load(SelfGlideUrl(url, key)).submit().get()
        } catch (e: ExecutionException) {
            LogRegistryHelper.logError("getImageFromOnlyCache ExecutionException e is: ", e.message, "ImageUtil")
        } catch (e: InterruptedException) {
            LogRegistryHelper.logError("getImageFromOnlyCache InterruptedException e is:", e.message, "ImageUtil")
        } catch (e: Exception) {
            LogRegistryHelper.logError("getImageFromOnlyCache Exception e is:", e.message, "ImageUtil")
        }
        GCLog.e(TAG, "bitmap is null")
        return null
    }

    /**
     * Cuts the string at its first dot only when that dot lies within the last eight characters.
     * Example: "abc.webp" (dot at 3, 3+8 ≥ 8) becomes "abc", while "img.cdn.com/pic.png" (dot at
     * 3, 11 < 19) is returned unchanged.
     */
    fun getImageUrlFormatAhead(url: String): String {
        var imageUrlType = url
        val index = imageUrlType.indexOf(".")
        if (index != -1 && index + 8 >= imageUrlType.length) {
            imageUrlType = imageUrlType.substring(0, index)
        }
        return imageUrlType
    }

    /**
     * A null context, a scheme-less Uri or any scheme other than file or content gives null.
     */
    fun uriToFile(uri: Uri, context: Context?): File? {
        if (context == null) return null
        val scheme = uri.scheme
        if (scheme != null) {
            when (scheme) {
                "file" -> {
                    val path = uri.path
                    return if (path != null) {
                        File(path)
                    } else null
                }
                "content" -> {
                    // Reads the media DATA column of the first row. An empty cursor or a missing
                    // column makes getString throw, and runCatching absorbs this, so filePath
                    // stays null and so does the result.
                    val proj = arrayOf(MediaStore.Images.Media.DATA)
                    var filePath: String? = null
                    kotlin.runCatching {
                        context.contentResolver.query(uri, proj, null, null, null)
                            ?.use { cursor ->
                                cursor.moveToFirst()
                                val columnIndex = cursor.getColumnIndex(proj[0])
                                filePath = cursor.getString(columnIndex)
                            }
                    }
                    return filePath?.let {
                        File(it)
                    }
                }
                else -> {}
            }
        }
        return null
    }
}
