/*
 * Toolbar built on HwToolbar that keeps all four paddings at zero, whatever its constructors or
 * callers request.
 */
package com.hihonor.gamecenter.bu_base.mvvm.activity

import android.content.Context
import android.util.AttributeSet
import com.hihonor.android.widget.HwToolbar

class GcToolBar : HwToolbar {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    constructor(
        context: Context, attributeSet: AttributeSet?,
        defStyleAttr: Int, defStyleRes: Int
    ) : super(
        context, attributeSet, defStyleAttr,
        defStyleRes
    )

    /**
     * Ignores every argument and passes zeros to the parent, so padding applied through this
     * method never takes effect.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(0, 0, 0, 0)
    }
}
