/*
 * Supplies an empty placeholder row for list items whose type is -1; it uses a fixed layout and
 * binds no data.
 */
package com.hihonor.gamecenter.bu_mine.gamecareer.providers

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.bean.MyGameCareerItemBase

/**
 * 空白占位的ItemProvider
 */
class MyGameCareerNoItemProvider : BaseItemProvider<MyGameCareerItemBase>() {
    override val itemViewType: Int get() {
        return -1
    }

    override val layoutId: Int get() {
        return R.layout.item_provider_none
    }

    /**
     * Nothing to bind, since the layout carries no item content.
     */
    override fun convert(helper: BaseViewHolder, item: MyGameCareerItemBase) {
    }
}
