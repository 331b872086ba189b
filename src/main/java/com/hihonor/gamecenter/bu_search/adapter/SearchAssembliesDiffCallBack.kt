/*
 * Tells DiffUtil how to compare search page cards when the list is replaced.
 */
package com.hihonor.gamecenter.bu_search.adapter

import androidx.recyclerview.widget.DiffUtil
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean

class SearchAssembliesDiffCallBack : DiffUtil.ItemCallback<SearchAssemblyInfoBean>() {

    /**
     * Cards count as the same item whenever their view types match, so two cards of one type at
     * different places are paired as one item and then compared by content.
     */
    override fun areItemsTheSame(
        oldItem: SearchAssemblyInfoBean, newItem: SearchAssemblyInfoBean
    ): Boolean = oldItem.itemViewType == newItem.itemViewType

    /**
     * 仅搜索历史卡片按内容比较，其余类型一律视为内容已变化
     */
    override fun areContentsTheSame(
        oldItem: SearchAssemblyInfoBean,
        newItem: SearchAssemblyInfoBean
    ): Boolean =
        when (newItem.itemViewType) {
            4003 -> {
                oldItem.searchHistoryList == newItem.searchHistoryList
            }
            else -> {
                false
            }
        }
}
