/*
 * Shows the fixed end-of-list row for view type 3; its layout is static, so binding does nothing.
 */
package com.hihonor.gamecenter.bu_mine.gamecareer.providers

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.bean.MyGameCareerItemBase

/**
 * 没有更多项目时的ItemProvider
 */
class MyGameCareerNoMoreItemProvider : BaseItemProvider<MyGameCareerItemBase>() {
    override val itemViewType: Int get() {
        return 3
    }

    override val layoutId: Int get() = R.layout.item_my_game_career_no_more

    /**
     * The item's payload is ignored, so any data attached to it has no effect.
     */
    override fun convert(helper: BaseViewHolder, item: MyGameCareerItemBase) {
        // nothing to do
    }
}
