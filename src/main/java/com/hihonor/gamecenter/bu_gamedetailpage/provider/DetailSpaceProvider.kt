package com.hihonor.gamecenter.bu_gamedetailpage.provider

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.adapter.base.BuBaseItemProvider
import com.hihonor.gamecenter.bu_gamedetailpage.R

/**
 * Renders the item_space layout for every item mapped to view type 10011.
 */
class DetailSpaceProvider : BuBaseItemProvider<AssemblyInfoBean>(){
    override fun getItemViewType(): Int = 10011
    override fun getLayoutId(): Int = R.layout.item_space
}
