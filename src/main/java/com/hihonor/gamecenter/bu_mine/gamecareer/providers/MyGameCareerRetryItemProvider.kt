/*
 * Switches the retry row between its retry prompt and its loading indicator according to the
 * RetryItem's isLoading flag, for view type 10.
 */
package com.hihonor.gamecenter.bu_mine.gamecareer.providers

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.bean.MyGameCareerItemBase
import com.hihonor.gamecenter.bu_mine.gamecareer.viewmodel.GameCareerViewModel

/**
 * 重试时的ItemProvider
 */
class MyGameCareerRetryItemProvider : BaseItemProvider<MyGameCareerItemBase>() {
    override val itemViewType: Int get() {
        return 10
    }

    override val layoutId: Int get() {
        return R.layout.item_my_game_career_retry
    }

    override fun convert(helper: BaseViewHolder, item: MyGameCareerItemBase) {
        val retryItem = item.data
        // Payloads that are not a RetryItem leave both layouts as they were.
        if (retryItem is GameCareerViewModel.RetryItem) {
            if (retryItem.isLoading) {
                // INVISIBLE rather than GONE keeps the hidden layout's space, and each branch sets
                // both views so a recycled row always shows exactly one.
                helper.getView<View>(R.id.ll_retry).visibility = View.INVISIBLE
                helper.getView<View>(R.id.ll_loading).visibility = View.VISIBLE
            } else {
                helper.getView<View>(R.id.ll_retry).visibility = View.VISIBLE
                helper.getView<View>(R.id.ll_loading).visibility = View.INVISIBLE
            }
        }
    }
}
