/*
 * Glide target that puts the loaded bitmap into its ImageView; a null resource returns early and
 * leaves the current image as it is.
 */
package com.hihonor.gamecenter.base_ui.view

import android.graphics.Bitmap
import android.widget.ImageView

import com.bumptech.glide.request.target.ImageViewTarget

class GlideRatioScaleTransForm(target: ImageView?) : ImageViewTarget<Bitmap>(target) {
    override fun setResource(resource: Bitmap?) {
        if (resource == null)
            return
        view.setImageBitmap(resource)
    }
}
