/*
 * An image view with the Material shape support that loads remote images through Glide into
 * itself, can cancel them, and can clip itself to a rounded rectangle. Loads come either with a
 * fixed placeholder at original size or with a caller-given placeholder.
 */
package com.hihonor.gamecenter.base_ui.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.material.imageview.ShapeableImageView
import com.hihonor.gamecenter.base_ui.R
import com.hihonor.gamecenter.com_utils.utils.SizeHelper

class WebpImageView : ShapeableImageView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun loadImageUrl(url: String?) {
        // A null or empty URL returns at once, so the current image and any running request stay
        // as they are.
        if(url.isNullOrEmpty())
            return
        // SIZE_ORIGINAL asks Glide to decode at the source size instead of the view size.
        val requestOptions = RequestOptions().override(
            Target.SIZE_ORIGINAL,
            Target.SIZE_ORIGINAL
        ).placeholder(R.drawable.shape_icon_stroke_mediums)
        val requestManager = Glide.with(this)
        requestManager.load(url)
            .apply(requestOptions)
            .into(this)
    }

    /**
     * def is a drawable resource id shown while loading; no size override is applied on this path.
     */
    fun loadImageUrl(url: String?,def:Int) {
        if(url.isNullOrEmpty())
            return
        Glide.with(this)
            .load(url)
            .placeholder(def)
            .into(this)
    }

    /**
     * Cancels any pending Glide load for this view and releases what it shows.
     */
    fun clearGlide(){
        Glide.with(this).clear(this)
    }

    fun setCornerRadius(dpValue: Float) {
        // Clipping to the outline makes the children and image follow the rounded shape, not just
        // the shadow.
        clipToOutline = true
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The dp value is converted to pixels on each outline request and the rectangle
                // uses the current size, so it tracks later resizes.
                outline.setRoundRect(
                    0, 0, view.width, view.height, SizeHelper.dp2px(dpValue).toFloat()
                )
            }
        }
    }
}
