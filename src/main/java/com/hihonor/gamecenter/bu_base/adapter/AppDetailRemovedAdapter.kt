/*
 * Multi-type adapter that lists a delisted-app item and single-line app items, taking each row's
 * view type from the bean's itemViewType, with load-more support.
 */
package com.hihonor.gamecenter.bu_base.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssemblyProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.SingleLineItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.itemprovider.AppDetailRemovedProvider

class AppDetailRemovedAdapter :
    BaseAssemblyProviderMultiAdapter<AssemblyInfoBean>(), LoadMoreModule {
    init {

        // 注册 下架应用的item
        addItemProvider(AppDetailRemovedProvider(dpV = 132F))
        // 注册 一行一个的item
        addItemProvider(SingleLineItemProvider())
        // Registering btn_download sends taps on that button to the adapter's child-click listener
        // instead of the row click.
        addChildClickViewIds(R.id.btn_download)
    }

    override fun getItemType(data: List<AssemblyInfoBean>, position: Int): Int {
        return data[position].itemViewType
    }
}
