package com.hihonor.gamecenter.bu_base.listener

import com.hihonor.uikit.hwsubtab.widget.HwSubTab

/**
 * HwSubTab被选中时的监听器
 */
interface IHwSubTabListener {
    /**
     * HwSubTab被选中回调
     * @param subTab 被选中的子标签
     */
    fun onSubTabSelected(subTab: HwSubTab): Boolean
}
