/*
 * Binds the single-line header row, view type 3001, showing the item's assName. The base adapter
 * treats the first row of this type as the ignore-update header.
 */
package com.hihonor.gamecenter.bu_mine.manager.base.provider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_mine.R

/**
 * 单行文本条目
 */
class CommonSingleLineTextPItemProvider<T : AssemblyInfoBean> : BaseAppManagerItemProvider<T>() {

    override val itemViewType: Int
        get() = 3001
    override val layoutId: Int
        get() = R.layout.item_text_header
    override fun isNeedPressing(): Boolean = true
    override fun convert(helper: BaseViewHolder, item: T) {
        helper.setText(R.id.tv_header_title, item.assName)
    }
}
