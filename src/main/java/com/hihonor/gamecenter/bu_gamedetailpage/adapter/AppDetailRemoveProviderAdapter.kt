/*
 * A list adapter with a single provider for the removed-app item, built with the page id given to
 * the constructor.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.adapter

import com.hihonor.gamecenter.bu_base.adapter.base.MainPageAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.itemprovider.AppDetailRemovedProvider

class AppDetailRemoveProviderAdapter(mPageId : Int) : MainPageAssembliesProviderMultiAdapter(){
    init {
       addItemProvider(AppDetailRemovedProvider(mPageId))
    }
}
