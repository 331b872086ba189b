/*
 * Multi-type list adapter with load-more for recommendation assemblies. It registers one
 * single-line row provider and sends taps on btn_download and view_point_item to the child click
 * listener. Each row's provider is chosen by that bean's itemViewType.
 */
package com.hihonor.gamecenter.bu_base.widget.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.RecommendSingleLineItemProvider

class CommonRecommendAdapter :
    BaseProviderMultiAdapter<AssemblyInfoBean>(), LoadMoreModule {

    init {
        addItemProvider(RecommendSingleLineItemProvider())
        addChildClickViewIds(R.id.btn_download, R.id.view_point_item)
    }

    override fun getItemType(data: List<AssemblyInfoBean>, position: Int) =
        data[position].itemViewType
}
