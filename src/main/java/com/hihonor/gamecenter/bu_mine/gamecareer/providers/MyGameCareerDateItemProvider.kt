/*
 * Binds a date header row for GameCareerViewModel.DateItem payloads under view type 1 and ignores
 * any other payload.
 */
package com.hihonor.gamecenter.bu_mine.gamecareer.providers

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.bean.MyGameCareerItemBase
import com.hihonor.gamecenter.bu_mine.gamecareer.viewmodel.GameCareerViewModel

class MyGameCareerDateItemProvider : BaseItemProvider<MyGameCareerItemBase>() {
    companion object {
        private const val TAG = "MyGameCareerDateItemProvider"
    }

    override val itemViewType: Int get() {
        return 1
    }

    override val layoutId: Int get() {
        return R.layout.item_my_game_career_date
    }

    override fun convert(helper: BaseViewHolder, item: MyGameCareerItemBase) {
        val data = item.data
        if (data !is GameCareerViewModel.DateItem) return
        // The top connector line is hidden for the first date entry and shown for every later one,
        // so the list starts without a line above it.
        helper.setVisible(R.id.view_top_line, !data.isFirst)
        helper.setText(R.id.tv_date, data.dateValue)
    }

}
