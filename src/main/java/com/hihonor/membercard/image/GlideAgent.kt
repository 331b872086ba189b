/*
 * Loads config.url into an ImageView with Glide, using view backgrounds instead of Glide
 * placeholders. loadImage sets the placeholder background, adds an optional crop-and-round
 * transform, then loads either straight into the view or through AgentTarget when an error
 * background is set.
 */
package com.hihonor.membercard.image

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.ImageViewTarget
import com.hihonor.membercard.callback.McImageAgent

class GlideAgent : McImageAgent {

    class AgentTarget(view: ImageView, private val resId: Int) :
        ImageViewTarget<Drawable>(view) {

        override fun setResource(resource: Drawable?) {
            // let returns Unit, so the elvis branch runs only for a null resource. ImageViewTarget
            // passes null when a load starts, fails or is cleared, which shows the resId
            // background; a real drawable removes the background.
            resource?.let {
                view.background = null
            } ?: view.setBackgroundResource(resId)
            setDrawable(resource)
        }
    }

    @SuppressLint("CheckResult")
    override fun loadImage(view: ImageView, config: McImageConfig) {
        with(Glide.with(view.context).load(config.url)) {
            if (config.placeHolder != 0) {
                view.setBackgroundResource(config.placeHolder)
            }
            if (config.roundRadius > 0f) {
                // The image is cropped before its corners are rounded, and the radius is
                // truncated, so 8.7f becomes 8.
                transform(CenterCrop(), RoundedCorners(config.roundRadius.toInt()))
            }
            if (config.errorBackground != 0) {
                into(
                    AgentTarget(
                        view,
                        config.errorBackground
                    )
                )
            } else {
                into(view)
            }
        }
    }
}
