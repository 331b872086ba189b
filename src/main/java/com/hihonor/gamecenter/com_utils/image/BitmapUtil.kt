/*
 * Decodes, resizes, rotates, masks and re-encodes Android bitmaps from file paths, content Uris,
 * video files, drawables and HTTP URLs, logging failures through GCLog and mostly returning null
 * instead of throwing. compressImage builds a target path with generateFilePath, asks
 * getScaledBitmap for a bitmap fitted inside a max box, and writes it with Bitmap.compress.
 * getScaledBitmap reads the image bounds first, derives a sample size through
 * calculateInSampleSize, then draws the sampled decode onto an exact-size canvas and applies the
 * EXIF rotation. The width-fitting helpers rely on getBitmapFromPath or urlToBitmap, and the
 * latter moves its network work onto Dispatchers.IO. No mutable state is shared between calls; TAG
 * is the only field.
 */
package com.hihonor.gamecenter.com_utils.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.TextUtils

import androidx.exifinterface.media.ExifInterface

import com.hihonor.base_logger.GCLog
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@NBSInstrumented
object BitmapUtil {
    private const val TAG = "BitmapUtil"

    @Suppress("MaxLineLength")
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = if (height > reqHeight || width > reqWidth) {
            val heightRatio = Math.round(height.toFloat() / reqHeight)
            val widthRatio = Math.round(width.toFloat() / reqWidth)
            if (heightRatio < widthRatio) heightRatio else widthRatio
        } else {
            1
        }
        val totalPixels = (width * height).toFloat()
        val totalReqPixelsCap = (reqWidth * reqHeight * 2).toFloat()
        // Squaring is needed because a sample size of n divides each side by n, so the pixel count
        // shrinks by n*n.
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++
        }
        return inSampleSize
    }

    /**
     * Ensures imageDir exists and returns "<canonical dir>/<name>.<extension>", or "" when the
     * canonical path cannot be resolved. The prefix is only used when fileName is empty; in that
     * case the name is the prefix plus the first element of FileUtil.splitFileName for the Uri's
     * file name.
     */
    private fun generateFilePath(
        context: Context,
        imageDir: String,
        imageUri: Uri,
        extension: String,
        fileNamePrefix: String,
        fileName: String
    ): String {
        var path = ""
        val directory = File(imageDir)
        if (!directory.exists()) {
            directory.mkdirs()
        }
        val prefix = if (TextUtils.isEmpty(fileNamePrefix)) "" else fileNamePrefix
        val name = if (TextUtils.isEmpty(fileName)) {
            "$prefix${FileUtil.splitFileName(FileUtil.getFileName(context, imageUri))[0]}"
        } else fileName

        try {
            val str = directory.canonicalPath
            path = str + File.separator + name + "." + extension
        } catch (e: IOException) {
            // Path could not be resolved, keep it empty
        }
        return path
    }

    /**
     * 缩放图片，按照图片原来的长宽比。
     * imageUri 原图,
     * maxWidth 最终图片宽度小于等于此值,
     * maxHeight 最终图片高度度小于等于此值,
     * config 色彩存储方式
     */
    private fun getScaledBitmap(
        context: Context,
        imageUri: Uri,
        maxWidth: Float,
        maxHeight: Float,
        config: Bitmap.Config?
    ): Bitmap? {
        val imagePath = FileUtil.getRealPathFromURI(context, imageUri)
        // With inJustDecodeBounds set, the decoder only fills outWidth and outHeight and allocates
        // no pixels, so these two decodes exist to read the size.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }

        var bitmap: Bitmap? = null
        try {
            bitmap = NBSBitmapFactoryInstrumentation.decodeFile(imagePath, options)
        } catch (e: Throwable) {
            GCLog.e(TAG, "getScaledBitmap BitmapFactory.decodeFile error : ${e.message}")
        }
        if (bitmap == null) {
            try {
                FileInputStream(imagePath).use { NBSBitmapFactoryInstrumentation.decodeStream(it, null, options) }
            } catch (e: Throwable) {
                GCLog.e(TAG, "getScaledBitmap BitmapFactory.decodeStream error : ${e.message} ")
            }
        }
        var actualHeight = options.outHeight
        var actualWidth = options.outWidth
        // The decoder leaves -1 in outWidth and outHeight when it cannot read the header, so the
        // EXIF size tags are tried next, defaulting to 1.
        if (actualHeight == -1 || actualWidth == -1) {
            try {
                val exifInterface = ExifInterface(imagePath)
                actualHeight = exifInterface.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 1)
                actualWidth = exifInterface.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 1)
            } catch (e: IOException) {
                GCLog.e(TAG, "getScaledBitmap2 IOException message is: ${e.message}")
            }
        }
        // As a last resort, the whole image is decoded just to learn its size; if even that fails,
        // the method returns null.
        if (actualWidth <= 0 || actualHeight <= 0) {
            try {
                val tempBitmap = NBSBitmapFactoryInstrumentation.decodeFile(imagePath) ?: return null
                actualWidth = tempBitmap.width
                actualHeight = tempBitmap.height
            } catch (e: Throwable) {
                GCLog.e(TAG, "getScaledBitmap 1 BitmapFactory.decodeFile error : ${e.message}")
                return null
            }
        }
        val imgRatio = actualWidth.toFloat() / actualHeight
        val maxRatio = maxWidth / maxHeight
        // Fits the image inside maxWidth x maxHeight while keeping its aspect ratio. Example:
        // 4000x3000 into 1280x1280 has imgRatio 1.33, which is above maxRatio 1, so the width is
        // pinned to 1280 and the height becomes 1280/4000*3000 = 960. Images already inside the
        // box keep their size.
        if (actualHeight > maxHeight || actualWidth > maxWidth) {
            if (imgRatio < maxRatio) {
                actualWidth = (maxHeight / actualHeight * actualWidth).toInt()
                actualHeight = maxHeight.toInt()
            } else if (imgRatio > maxRatio) {
                actualHeight = (maxWidth / actualWidth * actualHeight).toInt()
                actualWidth = maxWidth.toInt()
            } else {
                actualHeight = maxHeight.toInt()
                actualWidth = maxWidth.toInt()
            }
        }
        // options still holds the original bounds at this point, so the sample size compares the
        // source size with the fitted target.
        options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight)
        options.inJustDecodeBounds = false
        options.inPurgeable = true
        options.inInputShareable = true
        options.inTempStorage = ByteArray(16 * 1024)
        try {
            bitmap = NBSBitmapFactoryInstrumentation.decodeFile(imagePath, options)
            if (bitmap == null) {
                bitmap = FileInputStream(imagePath).use { NBSBitmapFactoryInstrumentation.decodeStream(it, null, options) }
            }
        } catch (e: Throwable) {
            GCLog.e(TAG, "getScaledBitmap 2 BitmapFactory.decodeFile error :${e.message}")
        }
        var scaledBitmap: Bitmap? = null
        if (actualHeight > 0 && actualWidth > 0) {
            try {
                scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, config!!)
            } catch (e: OutOfMemoryError) {
                GCLog.e(TAG, e.message)
            }
            // After the real decode, outWidth and outHeight hold the sampled size, for example
            // about 1333x1000 for sample 3. These ratios stretch that decode to exactly the target
            // size, here 1280/1333 ≈ 0.96.
            val ratioX = actualWidth / options.outWidth.toFloat()
            val ratioY = actualHeight / options.outHeight.toFloat()
            val scaleMatrix = Matrix()
            scaleMatrix.setScale(ratioX, ratioY, 0f, 0f)
            val canvas = Canvas(scaledBitmap!!)
            canvas.setMatrix(scaleMatrix)
            canvas.drawBitmap(bitmap!!, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
            try {
                val exif = ExifInterface(imagePath)
                val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
                val matrix = Matrix()
                // These are the EXIF orientation codes for rotations of 180, 270 and 90 degrees.
                // Any other value, including the mirrored codes, leaves the identity matrix, so
                // the bitmap is copied unrotated. A 90 or 270 turn swaps the output width and
                // height.
                when (orientation) {
                    3 -> matrix.postRotate(180f)
                    8 -> matrix.postRotate(270f)
                    6 -> matrix.postRotate(90f)
                }
                scaledBitmap = Bitmap.createBitmap(
                    scaledBitmap,
                    0,
                    0,
                    scaledBitmap!!.width,
                    scaledBitmap!!.height,
                    matrix,
                    true
                )
            } catch (e: IOException) {
            }
        }
        return scaledBitmap
    }

    /**
     * @param context           上下文
     * @param imageUri          原始图片绝对路径地址
     * @param maxWidth          原始图片压缩宽度
     * @param maxHeight         原始图片压缩高度
     * @param compressFormat    压缩文件格式
     * @param bitmapConfig      BitMap创建方式
     * @param quality           压缩质量
     * @param parentPath        压缩文件保存目录
     * @param prefix            压缩文件名称前缀
     * @param fileName          压缩文件名称
     * @return File             新压缩图片
     */
    fun compressImage(
        context: Context,
        imageUri: Uri,
        maxWidth: Float,
        maxHeight: Float,
        compressFormat: Bitmap.CompressFormat,
        bitmapConfig: Bitmap.Config?,
        quality: Int,
        parentPath: String,
        prefix: String,
        fileName: String
    ): File {
        // The enum name gives the file extension, for example JPEG becomes "jpeg" and WEBP becomes
        // "webp".
        val suffix = compressFormat.name.lowercase(Locale.getDefault())
        val filePath = generateFilePath(context, parentPath, imageUri, suffix, prefix, fileName)
        var out: FileOutputStream? = null
        try {
            // write the compressed bitmap at the destination specified by filePath.
            out = FileOutputStream(filePath)
            val bmp = getScaledBitmap(context, imageUri, maxWidth, maxHeight, bitmapConfig)
            bmp?.compress(compressFormat, quality, out)
        } catch (e: Exception) {
            // ignore this exception
        } finally {
            try {
                out?.close()
            } catch (e: IOException) {
                // ignore this exception
            }
        }
        return File(filePath)
    }

    fun drawable2Bitmap(drawable: Drawable): Bitmap {
        // For a BitmapDrawable this returns the drawable's own backing bitmap rather than a newly
        // drawn one.
        return if (drawable is BitmapDrawable) {
            drawable.bitmap
        } else {
            drawableToBitmap(drawable)
        }
    }

    fun drawableToBitmap(drawable: Drawable): Bitmap {
        // Opaque drawables use RGB_565, which takes half the memory of ARGB_8888. createBitmap
        // throws for zero or negative sizes, which drawables without an intrinsic size report.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(canvas)
        return bitmap
    }

    fun getBitmapFromPath(path: String?): Bitmap? {
        var icon: Bitmap? = null
        // Returns null for a null or empty path. Every Throwable from decoding, out-of-memory
        // errors included, is logged and also turned into null.
        if (path.isNullOrEmpty()) return icon
        try {
            icon = NBSBitmapFactoryInstrumentation.decodeFile(path)
        } catch (e: Throwable) {
            GCLog.e(TAG, "getBitmapFromPath error : ${e.message}")
        }
        return icon
    }

    fun getFrameAtTime(path: String): Bitmap? {
        var bitmapBgRetriever: Bitmap? = null
        val mediaMetadataRetriever = MediaMetadataRetriever()
        try {
            mediaMetadataRetriever.setDataSource(path)
            bitmapBgRetriever =
                mediaMetadataRetriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            bitmapBgRetriever?.let {
                bitmapBgRetriever = ImageUtils.compressBitmap(it, 1080, 100)
            }
        } catch (e: Throwable) {
            GCLog.e("getFrameAtTime Exception ${e.message}")
            return null
        } finally {
            // Release has its own catch, so a failure while freeing the retriever is only logged
            // and does not discard the frame already obtained.
            try {
                mediaMetadataRetriever.release()
            } catch (e: Exception) {
                GCLog.e("getFrameAtTime release Exception ${e.message}")
            }
        }
        return bitmapBgRetriever
    }

    fun getRoundedCornerBitmap(
        bitmap: Bitmap,
        cornerRadius: Float,
        designWidth: Int?,
        designHeight: Int?
    ): Bitmap {
        var bitmapRes = bitmap
        // The bitmap is stretched to the design size only when both values are present and
        // nonzero; otherwise its own size is kept.
        if (designWidth != null && designHeight != null && designWidth != 0 && designHeight != 0) {
            bitmapRes = stretchBitmap(bitmapRes, designWidth, designHeight)
        }
        val output = Bitmap.createBitmap(bitmapRes.width, bitmapRes.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        // The mask colour is opaque black; only its alpha matters. SRC_IN then keeps source pixels
        // only where the rounded rectangle was drawn, so the corners stay transparent.
        val color = -0x1000000
        val paint = Paint()
        val rect = Rect(0, 0, bitmapRes.width, bitmapRes.height)
        val rectF = RectF(0f, 0f, bitmapRes.width.toFloat(), bitmapRes.height.toFloat())
        paint.isAntiAlias = true
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = color
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmapRes, rect, rectF, paint)
        return output
    }

    fun getTopTransparentBitMap(
        sourceBitmap: Bitmap,
        gradientHeight: Int,
        alpha: Float = 0.25f
    ): Bitmap {
        val sourceWidth = sourceBitmap.width
        val sourceHeight = sourceBitmap.height
        val pixels = IntArray(sourceWidth * sourceHeight)
        sourceBitmap.getPixels(pixels, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight)
        // Replaces the alpha of the top gradientHeight+1 rows and keeps their RGB. The original
        // alpha is discarded, not multiplied. Because length is the row index minus one, the first
        // two rows get the highest values. Example: with gradientHeight 100 and alpha 0.25, row 0
        // gets 257*0.25 = 64, row 1 gets 63, row 51 gets 128*0.25 = 32 and row 100 gets 0. Row 101
        // and the rows below keep their original alpha.
        for (i in pixels.indices) {
            val l = i / sourceWidth
            val length = l - 1
            if (gradientHeight > length) {
                val transparent = 255 - (length.toFloat() / gradientHeight * 255).toInt()
                val opacity = (transparent * alpha).toInt()
                pixels[i] = opacity shl 24 or (pixels[i] and 0x00FFFFFF)
            }
        }
        return Bitmap.createBitmap(pixels, sourceWidth, sourceHeight, Bitmap.Config.ARGB_8888)
    }

    fun getTransparentBitMap(sourceBitmap: Bitmap, gradientHeight: Int): Bitmap {
        val sourceWidth = sourceBitmap.width
        val sourceHeight = sourceBitmap.height
        val pixels = IntArray(sourceWidth * sourceHeight)
        sourceBitmap.getPixels(pixels, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight)
        for (i in pixels.indices) {
            // length is the distance from the bottom row, which is 0. Only the bottom
            // gradientHeight rows are changed. Their alpha goes from fully transparent at the
            // bottom row to nearly opaque at the top of the band; with a height of 100, row length
            // 99 gets 253. Rows above the band keep their original alpha.
            val length = sourceHeight - i / sourceWidth - 1
            if (gradientHeight > length) {
                val transparent = 255 - ((gradientHeight - length).toFloat() / gradientHeight * 255).toInt()
                pixels[i] = transparent shl 24 or (pixels[i] and 0x00FFFFFF)
            }
        }
        return Bitmap.createBitmap(pixels, sourceWidth, sourceHeight, Bitmap.Config.ARGB_8888)
    }

    fun scaleBitmapFromPath(path: String, screenWidth: Int): Bitmap? {
        try {
            val iconBitmap = getBitmapFromPath(path) ?: return null
            val bitmapWidth = iconBitmap.width
            // Scales uniformly so the width becomes screenWidth. Example: a 540x960 bitmap with
            // screenWidth 1080 gets ratio 2 and becomes 1080x1920. A zero screenWidth makes
            // createScaledBitmap throw, which is caught and turned into null.
            val ratio = screenWidth / bitmapWidth.toFloat()
            val newWidth = Math.round(bitmapWidth * ratio)
            val newHeight = Math.round(iconBitmap.height * ratio)
            return Bitmap.createScaledBitmap(iconBitmap, newWidth, newHeight, true)
        } catch (e: Throwable) {
            GCLog.e(TAG, "scaleBitmapFromPath error " + e.message)
        }
        return null
    }

    /**
     * 加载图片
     * @param imageUrl 图片地址
     * @param screenWidth 图片加载框的宽度
     */
    suspend fun scaleBitmapToScreenWidth(imageUrl: String?, screenWidth: Int): Bitmap? {
        if (imageUrl.isNullOrEmpty()) {
            GCLog.e("scaleBitmapToScreenWidth imageUrl empty")
            return null
        }
        try {
            // Suspends while urlToBitmap downloads the image, then applies the same width-fitting
            // arithmetic as scaleBitmapFromPath.
            val iconBitmap = urlToBitmap(imageUrl) ?: return null
            val bitmapWidth = iconBitmap.width
            val ratio = screenWidth / bitmapWidth.toFloat()
            val newWidth = Math.round(bitmapWidth * ratio)
            val newHeight = Math.round(iconBitmap.height * ratio)
            return Bitmap.createScaledBitmap(iconBitmap, newWidth, newHeight, true)
        } catch (e: Throwable) {
            GCLog.e("scaleBitmapToScreenWidth onFailure:" + e.message)
        }
        return null
    }

    fun stretchBitmap(originBitmap: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        val width = originBitmap.width
        val height = originBitmap.height
        // The two axes scale independently, so the aspect ratio is not kept. Example: 100x50 to
        // 200x200 scales x by 2 and y by 4. Passing false to createBitmap turns off bilinear
        // filtering.
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight) //长和宽放大缩小的比例
        val resizeBmp = Bitmap.createBitmap(originBitmap, 0, 0, width, height, matrix, false)
        return resizeBmp
    }

    suspend fun urlToBitmap(urlString: String): Bitmap? {
        // Runs the blocking connection and decode on the IO dispatcher. Only an HTTP 200 response
        // is decoded; any other status, and any exception, yields null.
        return withContext(Dispatchers.IO) {
            var bm: Bitmap? = null
            var connection: HttpURLConnection? = null
            try {
                val uri = URL(urlString)
                connection =
                    NBSInstrumentation.openConnection(uri.openConnection()) as HttpURLConnection
                connection.connect()
                if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                    connection.inputStream.use { bm = NBSBitmapFactoryInstrumentation.decodeStream(it) }
                }
            } catch (e: Throwable) {
                GCLog.e("urlToBitmap Exception ${e.message}")
            } finally {
                // Disconnects in every outcome, after the input stream has already been closed by
                // use.
                connection?.disconnect()
            }
            bm
        }
    }
}
