/*
 * An HwSwitch that turns vibration off in each of its three constructors. It therefore starts with
 * vibration disabled whether it is built in code or inflated from XML.
 */
package com.hihonor.gamecenter.bu_base.widget

import android.content.Context
import android.util.AttributeSet

import com.hihonor.uikit.phone.hwswitch.widget.HwSwitch

class GcSwitch : HwSwitch {

    constructor(context: Context) : super(context) {
        initSwitch()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initSwitch()
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        initSwitch()
    }

    private fun initSwitch() {
        setVibrateEnabled(false)
    }
}
