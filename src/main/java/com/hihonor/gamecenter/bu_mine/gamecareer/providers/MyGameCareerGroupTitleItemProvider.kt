/*
 * Binds a group title row. The adapter routes view type 2 here, and convert copies groupTitle from
 * a GameCareerViewModel.GroupTitleItem into the title view, leaving the row untouched for any
 * other payload.
 */
package com.hihonor.gamecenter.bu_mine.gamecareer.providers

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.bean.MyGameCareerItemBase
import com.hihonor.gamecenter.bu_mine.gamecareer.viewmodel.GameCareerViewModel

class MyGameCareerGroupTitleItemProvider : BaseItemProvider<MyGameCareerItemBase>() {

    override val itemViewType: Int get() {
        return 2
    }

    override val layoutId: Int get() {
        return R.layout.item_my_game_career_group_title
    }

    override fun convert(helper: BaseViewHolder, item: MyGameCareerItemBase) {
        val data = item.data
        if (data !is GameCareerViewModel.GroupTitleItem) return
        helper.setText(R.id.tv_group_title, data.groupTitle)
    }

}
