/*
 * Makes a ConstraintLayout clip its children to a rounded outline. The corner radius is read once
 * in init from the RoundedView viewRadius attribute, falls back to a 12dp dimension resource, and
 * is handed to RoundedCornersOutlineProvider.
 */
package com.hihonor.gamecenter.base_ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.hihonor.gamecenter.base_ui.R

class RoundedConstraintLayout : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context,attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    @SuppressLint("CustomViewStyleable")
    private fun init(context: Context, attrs: AttributeSet?) {
        // Without clipToOutline, the outline set below would shape the view but would not cut the
        // children's drawing.
        clipToOutline = true
        setLayerType(LAYER_TYPE_HARDWARE,null)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundedView)
        val defaultRadius =
            resources.getDimension(R.dimen.compat_corner_radius_12dp)
        // When the attribute is absent, the resource value is used, so an unstyled layout still
        // gets rounded corners.
        val radius = typedArray.getDimension(R.styleable.RoundedView_viewRadius, defaultRadius)
        outlineProvider =
            RoundedCornersOutlineProvider(radius)
        typedArray.recycle()
        invalidate()
    }

}
