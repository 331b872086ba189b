/*
 * A search text field that acts like its parent auto-complete view. When an input connection is
 * created, it adds an integer entry to the editor info passed to the input method.
 */
package com.hihonor.gamecenter.bu_base.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

import com.hihonor.uikit.hwsearchview.widget.HwSearchView

class MySearchView : HwSearchView.HwSearchAutoComplete {
    constructor(context: Context) : super(context) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val ic: InputConnection? = super.onCreateInputConnection(outAttrs)
        // Extras may be null, so a Bundle is created before writing. Any existing extras are kept.
        if (outAttrs.extras == null) {
            outAttrs.extras = Bundle()
        }
        outAttrs.extras.putInt("inline_type", 1)
        return ic
    }
}
