/*
 * Adapts a function of the tab position to IHwSubTabListener; the function's Boolean becomes the
 * selection callback's result.
 */
package com.hihonor.gamecenter.module.newmain

import com.hihonor.gamecenter.bu_base.listener.IHwSubTabListener
import com.hihonor.uikit.hwsubtab.widget.HwSubTab

class SubTabSelectedListener(private val onSubTabSelected: (Int) -> Boolean) : IHwSubTabListener {

    override fun onSubTabSelected(subTab: HwSubTab): Boolean {
        return this.onSubTabSelected.invoke(subTab.position)
    }
}
