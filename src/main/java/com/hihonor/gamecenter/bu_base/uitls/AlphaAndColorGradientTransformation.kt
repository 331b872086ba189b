/*
 * Glide transformation that fades an image toward the bottom: it draws the source into a pooled
 * ARGB_8888 bitmap, then masks a cover-scaled rectangle with a vertical gradient under DST_IN. The
 * configured maskColor, width and height feed equals, hashCode and the disk cache key, so
 * instances configured differently are cached separately.
 */
package com.hihonor.gamecenter.bu_base.uitls

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.hihonor.base_logger.GCLog

import java.security.MessageDigest

import kotlin.math.max

/**
 * 给图片添加从上到下的透明渐变遮罩的 Glide 变换
 */
class AlphaAndColorGradientTransformation(
    private val maskColor: Int,
    private var width: Int,
    private var height: Int
) : BitmapTransformation() {
    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // A width or height of 0 means "use the source bitmap's size". The size is resolved per
        // call, so equals, hashCode and the cache key keep using the configured values.
        val width = if (this.width == 0) toTransform.width else this.width
        val height = if (this.height == 0) toTransform.height else this.height
        // The output must carry alpha, or the faded area could not show as transparent.
        val output = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888)
        output.setHasAlpha(true)
        // 添加透明渐变遮罩
        val scale = max(width / toTransform.width.toFloat(), height / toTransform.height.toFloat())
        val scaledWidth = scale * toTransform.width
        val scaledHeight = scale * toTransform.height
        // Centres that scaled height on the box: (300 - 600) / 2 = -150, so y1 = 450.
        val scaledY0 = (height - scaledHeight) / 2
        val scaledY1 = scaledY0 + scaledHeight

        val canvas = Canvas(output)
        val paint = Paint()
        //LinearGradient 形成一个从上到下的渐变
        paint.shader = LinearGradient(
            0f, 0f, 0f, height.toFloat(),
            intArrayOf(Color.BLACK, Color.BLACK, Color.TRANSPARENT),
            //0%,55%,100%的坐标
            floatArrayOf(0f, 0.55f, 1f),
            Shader.TileMode.CLAMP
        )
        //取两层绘制交集,显示下层
        GCLog.d(TAG, "AlphaAndColorGradientTransformation: toTransform.height: ${toTransform.height}, y0: $scaledY0, y1: ${height + scaledY0}")
        // DST_IN keeps the drawn bitmap only as far as the gradient is opaque. It stays fully
        // visible down to 55% of height, then fades to transparent at height, and CLAMP holds the
        // end colours past those points.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        paint.isAntiAlias = true
        // The source is drawn first because DST_IN masks what the canvas already holds.
        canvas.drawBitmap(toTransform, 0f, 0f, null)
        canvas.drawRect(0f, scaledY0, scaledWidth, scaledY1, paint)
        return output
    }

    override fun equals(other: Any?): Boolean {
        return other is AlphaAndColorGradientTransformation && this.maskColor == other.maskColor
                && this.width == other.width && this.height == other.height
    }

    override fun hashCode(): Int {
        return 1644350543 + maskColor + width + height
    }

    override fun toString(): String {
        return "AlphaGradientTransformation" +
                "(maskColor: $maskColor, width: $width, height: $height" +
                ")"
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // ID includes VERSION, so bumping it changes every key, and earlier disk-cached results
        // are not reused.
        messageDigest.update((ID + maskColor + "x" + width + "x" + height).toByteArray(Key.CHARSET))
    }

    companion object {
        private const val VERSION = 1
        private const val ID = "com.hihonor.gamecenter.AlphaGradientTransformation$VERSION"
        private const val TAG = "AlphaAndColorGradientTransformation"
    }

}
