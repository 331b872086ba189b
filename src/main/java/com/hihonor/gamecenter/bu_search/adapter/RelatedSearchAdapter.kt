/*
 * Shows related search words as a plain list, with each string bound into tv_search, and routes
 * taps on that view to the child click listener.
 */
package com.hihonor.gamecenter.bu_search.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.bu_search.R

class RelatedSearchAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_fold_search) {

    init {
        addChildClickViewIds(R.id.tv_search)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_search, item)
    }
}
