/*
 * Supplies the row shown for item view type 7 in a multi-type list of MinePageItemBase entries. It
 * inflates a fixed layout, hides its background view and gives its container equal top and bottom
 * padding once per view holder. Binding only logs, so the row looks the same for every item.
 */
package com.hihonor.gamecenter.module.mine.provider

import androidx.constraintlayout.widget.ConstraintLayout
import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.module.mine.bean.MinePageItemBase

class GameSpaceEmptyItemProvider : BaseItemProvider<MinePageItemBase>() {


    override val itemViewType: Int get() {
        return 7
    }

    override val layoutId: Int get() {
        return R.layout.item_space_game_no_game_layout
    }

    /**
     * Padding is applied when the holder is created rather than in convert, so recycled holders
     * keep it without it being set again. Left and right padding stay zero.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        viewHolder.getView<View>(R.id.game_space_item_no_game_bg).visibility = View.GONE
        viewHolder.getView<ConstraintLayout>(R.id.game_space_item_layout).setPadding(
            0,
            AppContext.appContext.resources.getDimensionPixelSize(
                R.dimen.magic_dimens_element_vertical_large_2
            ),
            0,
            AppContext.appContext.resources.getDimensionPixelSize(
                R.dimen.magic_dimens_element_vertical_large_2
            )
        )
    }

    override fun convert(helper: BaseViewHolder, item: MinePageItemBase) {
        GCLog.d(TAG, "convert")
    }

    companion object {
        const val TAG = "GameSpaceEmptyItemProvider"
    }
}
