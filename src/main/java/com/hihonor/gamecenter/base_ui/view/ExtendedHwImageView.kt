/*
 * An image view that loads its drawable resource through GlideHelper instead of setting it
 * directly. The resource id comes from the asyncIvSrcId XML attribute at construction, or from
 * assigning drawableId later. Every assignment triggers a load, and -1 means no load.
 */
package com.hihonor.gamecenter.base_ui.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

import com.hihonor.gamecenter.base_ui.R
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

class ExtendedHwImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : HwImageView(context, attrs, defStyle) {
    /**
     * -1 is the "no image" default; assigning the same id again starts another load.
     */
    var drawableId: Int = -1
        set(value) {
            field = value
            asyncUpdateDrawable(value)
        }

    init {
        val a: TypedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ExtendedBaseViewAttr, 0, 0
        )
        try {
            // Assigning through the property setter makes an id given in XML load during
            // construction.
            drawableId = a.getResourceId(R.styleable.ExtendedBaseViewAttr_asyncIvSrcId, -1)
        } finally {
            a.recycle()
        }
    }

    private fun asyncUpdateDrawable(drawableId: Int) {
        if (drawableId != -1) {
            GlideHelper.loadDrawableIcon(
                context,
                this,
                drawableId
            )
        }
    }
}
