/*
 * Gives DiffUtil a comparison of two hot-search word lists, so a RecyclerView only redraws rows
 * whose hot-app fields differ. Every position pair counts as the same item, so only the content
 * check decides whether a row changed.
 */
package com.hihonor.gamecenter.bu_search.util

import androidx.recyclerview.widget.DiffUtil

import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean

class SearchHotWordListDiffCallback(
    private val oldList: List<SearchAssemblyInfoBean>,
    private val newList: List<SearchAssemblyInfoBean>
) : DiffUtil.Callback() {
    
    companion object {
        const val TAG = "PlayedQuickGameListDiffCallback"
    }
    
    override fun getOldListSize() = oldList.size
    
    override fun getNewListSize() = newList.size
    
    /**
     * Returning true for every pair means no row is ever reported as moved.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = true
    
    override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean {
        // An out-of-range position or a missing searchHotAppBean on either side counts as changed.
        val oldItem = oldList.getOrNull(oldPos) ?: return false
        
        val newItem = newList.getOrNull(newPos) ?: return false
        
        val oldBean = oldItem.searchHotAppBean ?: return false
        val newBean = newItem.searchHotAppBean ?: return false
        
        return oldBean.displaySaleSource == newBean.displaySaleSource &&
                oldBean.text == newBean.text &&
                oldBean.hot == newBean.hot &&
                oldBean.suffix == newBean.suffix &&
                (oldBean.salePointInfo?.hotSearchSaleInfos?.getOrNull(0)?.id == newBean.salePointInfo?.hotSearchSaleInfos?.getOrNull(0)?.id)
    }
}
