/*
 * Glide transformation that center-crops to the target size and then rounds only the top two
 * corners. transform crops first, and roundCrop then draws the cropped bitmap through a shader as
 * a rounded rectangle before squaring off its lower part.
 */
package com.hihonor.gamecenter.com_utils.image

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

class GlideCropTransform(dp: Int) : BitmapTransformation() {
    /**
     * Converts dp to pixels with the system density, so 8 dp at density 3.0 gives a 24 px radius.
     */
    private var radius: Float = dp * Resources.getSystem().displayMetrics.density
    private fun roundCrop(pool: BitmapPool, source: Bitmap?): Bitmap? {
        if (source == null) return null
        // Glide's pool hands back a bitmap of the cropped size and config, new or reused, to draw
        // into.
        val result = pool.get(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint()
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.isAntiAlias = true
        canvas.drawRoundRect(
            RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()),
            radius,
            radius,
            paint
        )
        // Repainting everything below the corner radius covers the bottom rounded corners, leaving only
        // the top ones round.
        canvas.drawRect(
            RectF(0f, minOf(radius, source.height / 2f), source.width.toFloat(), source.height.toFloat()),
            paint
        )
        return result
    }

    /**
     * centerCrop scales and crops to outWidth by outHeight before the corners are drawn, so the
     * radius applies at the output size.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int) =
        roundCrop(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight))!!

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {}
}
