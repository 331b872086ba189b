/*
 * Supplies the no-content layout under view type 7. Convert binds nothing, so the row shows only
 * what the layout itself holds.
 */
package com.hihonor.gamecenter.bu_mine.gamecareer.providers

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.bean.MyGameCareerItemBase

class MyGameCareerEmptyItemProvider : BaseItemProvider<MyGameCareerItemBase>() {

    override val itemViewType: Int get() {
        return 7
    }

    override val layoutId: Int get() {
        return R.layout.item_my_game_career_no_content
    }

    override fun convert(helper: BaseViewHolder, item: MyGameCareerItemBase) {

    }
}
