/*
 * A horizontal recommendation list that renders every item with one child provider and reports
 * taps on the download button. Both colors are passed on to the base adapter.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.adapter

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.SimpleHScrollChildItemProvider
import com.hihonor.gamecenter.bu_gamedetailpage.R

/**
 * H 应用推荐
 */
class AppRecommendProviderMultiAdapter(
    private val isImmersive: Boolean = false,
    tempBtnColor: Int,
    tempImmersiveColor: Int,
) : BaseAssembliesProviderMultiAdapter<AssemblyInfoBean>(
    immersiveColor = tempImmersiveColor,
    immersiveBtnColor = tempBtnColor,
) {
    init {
        addItemProvider(SimpleHScrollChildItemProvider())
        addChildClickViewIds(R.id.btn_download)
    }

    override fun getItemType(data: List<AssemblyInfoBean>, position: Int): Int {
        // In immersive mode each bean's itemTheme is set to 2 in the data list as its type is
        // queried.
        if (isImmersive) {
            // 沉浸式主题
            data[position].itemTheme = 2
        }
        // Every position returns type 10, so all items share one view type.
        return 10
    }
}
