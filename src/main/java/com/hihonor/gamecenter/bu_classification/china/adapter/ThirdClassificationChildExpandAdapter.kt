/*
 * Holds classification child items in a multi-type adapter with one registered provider.
 * getItemType returns 47 for every position, so ClassificationChildItemProvider draws each item,
 * and download button clicks reach the child-click listener.
 */
package com.hihonor.gamecenter.bu_classification.china.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.ClassificationChildItemProvider
import com.hihonor.gamecenter.bu_classification.R

class ThirdClassificationChildExpandAdapter : BaseProviderMultiAdapter<AssemblyInfoBean>() {
    init {
        addItemProvider(ClassificationChildItemProvider())
        addChildClickViewIds(R.id.btn_download)
    }

    override fun getItemType(data: List<AssemblyInfoBean>, position: Int): Int {
        return 47
    }
}
