/*
 * Shows network acceleration card beans in the item_network_accelerate layout. Each bind hands the
 * holder and bean to NetWorkAccelerateEx.setData, and implementing LoadMoreModule adds a load-more
 * module to the adapter.
 */
package com.hihonor.gamecenter.bu_mine.vip.network

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.NetWorkAccelerateCardBean
import com.hihonor.gamecenter.bu_base.adapter.BaseDataBindingAdapter
import com.hihonor.gamecenter.bu_base.databinding.ItemNetworkAccelerateBinding
import com.hihonor.gamecenter.bu_mine.R

class NetWorkAccelerateAdapter :
    BaseDataBindingAdapter<NetWorkAccelerateCardBean, ItemNetworkAccelerateBinding>(R.layout.item_network_accelerate),
    LoadMoreModule {


    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: NetWorkAccelerateCardBean) {
        NetWorkAccelerateEx.setData(holder, item)
    }

    /**
     * BaseQuickAdapter calls this when the adapter implements LoadMoreModule; it returns a default
     * module bound to this adapter.
     */
    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(baseQuickAdapter)
    }
}
