package com.hihonor.gamecenter.base_ui.view

import android.content.Context
import android.graphics.drawable.InsetDrawable
import androidx.recyclerview.widget.DividerItemDecoration

/**
 * The platform list divider between rows, inset by marginStart and marginEnd (px). The dialogs
 * pass their fragment's context, which is set while they build their views.
 */
class CustomDecoration(context: Context?, marginStart: Int, marginEnd: Int) :
    DividerItemDecoration(context!!, VERTICAL) {

    init {
        drawable?.let { setDrawable(InsetDrawable(it, marginStart, 0, marginEnd, 0)) }
    }
}
