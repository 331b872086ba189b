/*
 * List adapter with load-more support that sends every row, whatever its data, to the provider
 * registered for view type 10, and forwards clicks on six child views such as download buttons,
 * icons and the more link.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.SimpleHScrollItemProvider
import com.hihonor.gamecenter.bu_gamedetailpage.R

class SecondTagListAdapter : BaseAssembliesProviderMultiAdapter<AssemblyInfoBean>(), LoadMoreModule {

    init {
        addItemProvider(
            SimpleHScrollItemProvider()
        )
        addChildClickViewIds(
            R.id.btn_download,
            R.id.view_point_download,
            R.id.view_point_item,
            R.id.iv_app_icon,
            R.id.view_point_iv_app_icon,
            R.id.tv_more
        )
    }

    /**
     * A constant type means no bean's own itemViewType is consulted here.
     */
    override fun getItemType(data: List<AssemblyInfoBean>, position: Int): Int = 10
}
