/*
 * Adapter for AssemblyInfoBean rows that registers one horizontally scrolling child provider and
 * forwards download-button clicks; immersive mode also sets each row's theme.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.adapter

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssemblyProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.SimpleHScrollChildItemProvider
import com.hihonor.gamecenter.bu_gamedetailpage.R

class AppRecommendAdapter : BaseAssemblyProviderMultiAdapter<AssemblyInfoBean> {

    private val immersive: Boolean

    constructor() : this(
        false
    )

    constructor(isImmersive: Boolean) : super() {
        this.immersive = isImmersive
        addItemProvider(
            SimpleHScrollChildItemProvider()
        )
        addChildClickViewIds(R.id.btn_download)
    }

    override fun getItemType(data: List<AssemblyInfoBean>, position: Int): Int {
        // The theme is written onto the bean as a side effect of type lookup; when immersive is
        // false, any existing itemTheme is left unchanged rather than reset.
        if (immersive) {
            data[position].itemTheme = 2
        }
        return data[position].itemViewType
    }
}
