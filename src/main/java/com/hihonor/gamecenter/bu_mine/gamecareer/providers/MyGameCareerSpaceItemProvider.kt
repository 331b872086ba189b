package com.hihonor.gamecenter.bu_mine.gamecareer.providers

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.bean.MyGameCareerItemBase

/**
 * 间隔区域
 */
class MyGameCareerSpaceItemProvider : BaseItemProvider<MyGameCareerItemBase>() {
    /**
     * View type 8 is a spacer row between sections.
     */
    override val itemViewType: Int get() {
        return 8
    }

    override val layoutId: Int get() {
        return R.layout.item_my_game_career_space
    }

    /**
     * The spacer has no content to bind.
     */
    override fun convert(helper: BaseViewHolder, item: MyGameCareerItemBase) {
    }
}
