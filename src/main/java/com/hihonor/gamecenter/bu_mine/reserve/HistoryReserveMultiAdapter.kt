/*
 * Multi-type list adapter for the history reservation screen; it registers the item providers that
 * render its rows and supports load-more through LoadMoreModule.
 */
package com.hihonor.gamecenter.bu_mine.reserve

import com.chad.library.adapter.base.module.LoadMoreModule
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.NoneItemProvider
import com.hihonor.gamecenter.bu_mine.itemprovider.HistoryReserveSingleLineItemProvider
import com.hihonor.gamecenter.bu_mine.itemprovider.HistoryReserveTipItemProvider

class HistoryReserveMultiAdapter : BaseAssembliesProviderMultiAdapter<AssemblyInfoBean>(),
    LoadMoreModule {

    init {
        addItemProvider(NoneItemProvider())
        addItemProvider(HistoryReserveSingleLineItemProvider())
        // The tip provider is bound to TYPE_ITEM_EMPTY, the view type the activity gives its tip
        // row.
        addItemProvider(HistoryReserveTipItemProvider(TYPE_ITEM_EMPTY))
    }

    companion object {
        /**
         * The activity tags rows with this constant, so changing it here changes both sides
         * together.
         */
        const val TYPE_ITEM_EMPTY = 8000
    }
}
