/*
 * Glide bitmap transformation that draws a banner background into a bitmap of the configured width
 * and height. It scales the source uniformly so it covers both dimensions, centres it
 * horizontally, and centres it vertically against regionHeight rather than the output height.
 * transform does the drawing. equals, hashCode and updateDiskCacheKey all derive from the same
 * three constructor values, so instances with equal sizes match for Glide's caching.
 */
package com.hihonor.gamecenter.bu_base.uitls

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class ImmersiveHScrollBannerBgTransformation : BitmapTransformation {

    private var width = 0
    private var height = 0

    /**
     *  regionHeight 为模块计算得到的item.高度
     */
    private var regionHeight = 0

    constructor(width: Int, height: Int, regionHeight: Int) : super() {
        this.width = width
        this.height = height
        this.regionHeight = regionHeight
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // A zero width or height falls back to the source size of this call only.
        val width = if (this.width == 0) toTransform.width else this.width
        val height = if (this.height == 0) toTransform.height else this.height
        val config =
            if (toTransform.config != null) toTransform.config else Bitmap.Config.ARGB_8888
        // The output is taken from Glide's pool at the configured target size; the outWidth and
        // outHeight passed in are not used.
        val result: Bitmap = pool.get(width, height, config)
        result.setHasAlpha(true)
        val scaleX = width.toFloat() / toTransform.width
        val scaleY = height.toFloat() / toTransform.height
        // The larger factor makes the image cover the target in both directions. For example, a
        // 1000x500 target from a 500x500 source gives scaleX 2 and scaleY 1, so scale is 2, the
        // drawing is 1000x1000 and left is 0.
        val scale = maxOf(scaleX, scaleY)
        // 比例不一样放大出来的比例也不一样
        val scaledWidth = scale * toTransform.width
        val scaledHeight = scale * toTransform.height
        val left = (width - scaledWidth) / 2
        // Continuing that example with regionHeight 600, top is (600 - 1000) / 2 = -200, so rows
        // -200..800 are drawn and the canvas keeps only 0..500.
        val top = getTop(scaledHeight)
        val targetRect = RectF(left, top, left + scaledWidth, top + scaledHeight)
        result.density = toTransform.density
        val canvas = Canvas(result)
        canvas.drawBitmap(toTransform, null, targetRect, null)
        return result
    }

    private fun getTop(scaledHeight: Float): Float {
        // A regionHeight of 0 gives top = -scaledHeight / 2, which places the image's vertical
        // centre on the top edge.
        return (regionHeight - scaledHeight) / 2
    }

    override fun equals(other: Any?): Boolean {
        return other is ImmersiveHScrollBannerBgTransformation &&
                width == other.width && height == other.height && regionHeight == other.regionHeight
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key includes all three sizes, so each configuration gets separate disk cache
        // entries.
        messageDigest.update((ID + width + "x" + height + "x" + regionHeight).toByteArray(Key.CHARSET))
    }

    override fun hashCode(): Int {
        return 1615298632 + width + height + regionHeight
    }

    override fun toString(): String {
        return "ImmersiveHScrollBannerBgTransformation(width: $width, height: $height, regionHeight: $regionHeight)"
    }

    companion object {
        private const val VERSION = 1
        private const val ID =
            "com.hihonor.gamecenter.ImmersiveHScrollBannerBgTransformation1"
    }
}
