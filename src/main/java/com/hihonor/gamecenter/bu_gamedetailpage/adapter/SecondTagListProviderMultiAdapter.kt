/*
 * A multi-type list adapter with load-more support whose rows are all rendered by a single
 * SimpleHScrollItemProvider. The init block registers that provider and the child view ids whose
 * clicks go to the adapter's child-click listener.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.SimpleHScrollItemProvider
import com.hihonor.gamecenter.bu_gamedetailpage.R

class SecondTagListProviderMultiAdapter : BaseAssembliesProviderMultiAdapter<AssemblyInfoBean>(),
    LoadMoreModule {
    init {
        addItemProvider(SimpleHScrollItemProvider())
        addChildClickViewIds(
            R.id.btn_download,
            R.id.view_point_download, R.id.view_point_item,
            R.id.iv_app_icon, R.id.view_point_iv_app_icon,
            R.id.tv_more
        )
    }

    /**
     * Ignores data and position, so the registered provider must handle type 10.
     */
    override fun getItemType(data: List<AssemblyInfoBean>, position: Int): Int {
        // every item uses the simple horizontal scroll template
        return 10
    }
}
