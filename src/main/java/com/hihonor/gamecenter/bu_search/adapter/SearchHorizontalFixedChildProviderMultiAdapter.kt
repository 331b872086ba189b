/*
 * Adapter for a fixed horizontal row in search results. It renders items through a single
 * horizontal-scroll child provider and registers the download button, app icon and point views as
 * child click targets. Taps on those views therefore go to the adapter's child click listener.
 */
package com.hihonor.gamecenter.bu_search.adapter

import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_search.R
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean
import com.hihonor.gamecenter.bu_search.provider.child.SearchSimpleHScrollChildItemProvider

class SearchHorizontalFixedChildProviderMultiAdapter :
    BaseAssembliesProviderMultiAdapter<SearchAssemblyInfoBean>() {
    init {
        addItemProvider(SearchSimpleHScrollChildItemProvider())
        addChildClickViewIds(
            R.id.btn_download,
            R.id.view_point_item,
            R.id.view_point_download,
            R.id.iv_app_icon,
            R.id.view_point_iv_app_icon
        )
    }
}
