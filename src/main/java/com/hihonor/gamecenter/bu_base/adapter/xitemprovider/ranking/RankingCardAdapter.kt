/*
 * An adapter for ranking cards that shows items through two child item providers and reports
 * clicks on the download button as child clicks. bind gives the RecyclerView a new recycled-view
 * pool that keeps more views of three view types.
 */
package com.hihonor.gamecenter.bu_base.adapter.xitemprovider.ranking

import androidx.recyclerview.widget.RecyclerView
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.RankingSingleLineChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.ReserveNodeChildItemProvider
import com.hihonor.gamecenter.com_utils.preload.PreInflater

class RankingCardAdapter : BaseAssembliesProviderMultiAdapter<AssemblyInfoBean>() {

    init {
        addItemProvider(RankingSingleLineChildItemProvider())
        addItemProvider(ReserveNodeChildItemProvider())
        addChildClickViewIds(R.id.btn_download)
    }

    fun bind(recyclerView: RecyclerView) {
        // A new pool is made on each call, so this list shares no recycled views with other lists;
        // view types not listed here keep the pool's default limit.
        val recyclerPool = RecyclerView.RecycledViewPool()
        val preInflateSize = PreInflater.PRE_INFLATE_SIZE
        // Keep as many recycled views per item type as are pre-inflated
        recyclerPool.setMaxRecycledViews(5, preInflateSize)
        recyclerPool.setMaxRecycledViews(35, preInflateSize)

        recyclerPool.setMaxRecycledViews(51, preInflateSize)
        recyclerView.setRecycledViewPool(recyclerPool)
    }
}
