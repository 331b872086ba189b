/*
 * Runs onNoDoubleClick only while the shared flag in PreventDoubleClickHelp is false, and sets the
 * flag before running it, so later clicks are ignored until the flag is cleared.
 */
package com.hihonor.gamecenter.bu_base.listener

import android.view.View
import com.hihonor.gamecenter.bu_base.uitls.PreventDoubleClickHelp

abstract class ShareClickListener : View.OnClickListener {
    /**
     * Description:防连点
     *
     */
    override fun onClick(view: View?) {
        if (!PreventDoubleClickHelp.isSharedAnimStarted()) {
            PreventDoubleClickHelp.setIsSharedAnimStarted(true)
            onNoDoubleClick(view)
        }
    }

    abstract fun onNoDoubleClick(view: View?)
}
