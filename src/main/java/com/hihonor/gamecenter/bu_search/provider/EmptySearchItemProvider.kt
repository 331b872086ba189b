/*
 * Search list provider for the empty-result placeholder row, using the search_empty layout with
 * the press effect on.
 */
package com.hihonor.gamecenter.bu_search.provider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean

/**
 * @desc 搜索空容错
 */
class EmptySearchItemProvider : SearchItemProvider() {

    /**
     * Adds no binding of its own beyond SearchItemProvider.
     */
    override fun convert(viewHolder: BaseViewHolder, item: SearchAssemblyInfoBean) {
        super.convert(viewHolder, item)
    }

    /**
     * 布局id
     */
    override val layoutId: Int get() = R.layout.search_empty

    /**
     * item类型
     */
    override val itemViewType: Int get() = 103

    /**
     * 是否需要添加按压效果
     */
    override fun isNeedPressing() = true

    companion object
}
