/*
 * Scales a bitmap so its larger side becomes 500 pixels, keeping its aspect ratio. It then returns
 * the result as JPEG bytes compressed at quality 90.
 */
package com.hihonor.gamecenter.bu_mine.refund.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Matrix

import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_mine.refund.repository.RefundRepository

import java.io.ByteArrayOutputStream

import org.koin.core.component.KoinComponent

class RefundWriteNameViewModel(application: Application) : BaseDataViewModel<RefundRepository>(application),
    KoinComponent {

    fun convertBitmapToFileByteArray(bitmap: Bitmap): ByteArray {
        var width = bitmap.width
        var height = bitmap.height
        val maxSize = 500f
        // scale so that the larger side fits into maxSize
        val ratio = (maxSize / height).coerceAtMost(maxSize / width)

        // Example: a 1000x400 bitmap gives ratio min(1.25, 0.5) = 0.5, so the result is 500x200. A
        // 100x50 bitmap gives min(10, 5) = 5 and is enlarged to 500x250.
        val matrix = Matrix().apply {
            postScale(ratio, ratio)
        }
        // The matrix is applied to the whole source area, and filter set to true smooths the
        // resampled pixels.
        val resultBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
        return ByteArrayOutputStream().use { byteArrayOutputStream ->
            resultBitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream)
            byteArrayOutputStream.toByteArray()
        }
    }
}
