/*
 * Glide transformation that rounds only the corners chosen by the four flags, keeping the bitmap's
 * own size. roundCrop draws the source through a shader into a bitmap from the pool, clipped by a
 * path with per-corner radii, and updateDiskCacheKey folds every setting into the cache key.
 */
package com.hihonor.gamecenter.com_utils.image

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * @param leftTop 哪个角做圆角处理，默认都是false，需要哪个角置true即可
 */
class CornerTransform(
    private val radius: Float,
    private val leftTop: Boolean = false,
    private val rightTop: Boolean = false,
    private val leftBottom: Boolean = false,
    private val rightBottom: Boolean = false
) : BitmapTransformation() {
    private fun roundCrop(pool: BitmapPool, source: Bitmap): Bitmap {
        // Takes a reused bitmap from Glide's pool when one exists and allocates a new ARGB_8888
        // bitmap otherwise.
        val result = pool.get(source.width, source.height, Bitmap.Config.ARGB_8888)
            ?: Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val path = Path()

        // The eight values are x and y radius pairs in clockwise order from top-left: with radius
        // 12 and only both top flags set the array is 12,12,12,12,0,0,0,0.
        val radiusArr = floatArrayOf(
            if (leftTop) radius else 0f, if (leftTop) radius else 0f,
            if (rightTop) radius else 0f, if (rightTop) radius else 0f,
            if (rightBottom) radius else 0f, if (rightBottom) radius else 0f,
            if (leftBottom) radius else 0f, if (leftBottom) radius else 0f,
        )
        path.addRoundRect(
            RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()),
            radiusArr,
            Path.Direction.CW
        )
        canvas.drawPath(path, paint)
        return result
    }

    /**
     * outWidth and outHeight are ignored, so the result is never resized or cropped to the target.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int) =
        roundCrop(pool, toTransform)

    /**
     * Radius 12 with only leftTop gives "cornerTransform12.0truefalsefalsefalse", so each corner
     * set caches apart.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(
            ("cornerTransform" + radius + leftTop + rightTop + leftBottom + rightBottom)
                .toByteArray()
        )
    }
}
