/*
 * Renders views in grayscale by giving them a hardware layer whose Paint carries a zero-saturation
 * color filter. The paint and matrix are built by init, or lazily on the first setLayerGrayType.
 * The gray-mode flag is only stored and read; setLayerGrayType does not consult it.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View

class GrayManager {
    private var mGrayPaint: Paint? = null
    private var mGrayMatrix: ColorMatrix? = null
    private var mIsGrayModel = false

    object GrayManagerSingleton {
        val instance = GrayManager()
    }

    companion object {
        private const val DEFAULT_GRAY = 0.0f

        @JvmStatic
        fun getInstance(): GrayManager = GrayManagerSingleton.instance
    }

    /**
     * Each call replaces the paint and matrix with fresh ones.
     */
    fun init() {
        mGrayMatrix = ColorMatrix()
        mGrayPaint = Paint()
        mGrayMatrix?.setSaturation(
            DEFAULT_GRAY
        )
        mGrayMatrix?.let { mGrayPaint?.colorFilter = ColorMatrixColorFilter(it) }
    }

    fun isGrayModel(): Boolean {
        return mIsGrayModel
    }

    fun setGrayModel(needGrayModel: Boolean) {
        mIsGrayModel = needGrayModel
    }

    fun setLayerGrayType(view: View) {
        if (mGrayMatrix == null || mGrayPaint == null) {
            init()
        }
        view.setLayerType(View.LAYER_TYPE_HARDWARE, mGrayPaint)
    }
}
