/*
 * Registers a list item provider that maps view type 10011 to the item_space layout and turns off
 * pressing for those rows.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.provider

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.adapter.base.BuBaseItemProvider
import com.hihonor.gamecenter.bu_gamedetailpage.R

class DetailSpaceProvider : BuBaseItemProvider<AssemblyInfoBean>(){
    override val itemViewType: Int get() = 10011
    override val layoutId: Int get() = R.layout.item_space

    override fun isNeedPressing(): Boolean = false
}
