/*
 * Keeps a flag that is true only while a monitored radio button's performClick is running. Code
 * reading it during a checked-change callback can tell that the change came through performClick.
 */
package com.hihonor.gamecenter.bu_mine.refund.widget

import android.view.View

class DefaultPerformClickListener : MonitorPerformClickRadioButton.PerformClickListener {
    /**
     * 记录是否已经处理了 OnCheckedChangeListener
     */
    var isProcessCheckChanged = false
    override fun onPerformClickStart(view: View) {
        isProcessCheckChanged = true
    }

    override fun onPerformClickEnd(view: View) {
        isProcessCheckChanged = false
    }

}
