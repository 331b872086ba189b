/*
 * Shows the empty-state tip for an app-manager section as view type 3000, choosing the tip text
 * from the item's type.
 */
package com.hihonor.gamecenter.bu_mine.manager.base.provider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_mine.R

/**
 * 空数据提示条目
 */
class CommonAppManagerEmptyProvider<T : AssemblyInfoBean> : BaseAppManagerItemProvider<T>() {

    override val itemViewType: Int
        get() = 3000
    override val layoutId: Int
        get() = R.layout.layout_common_empty

    override fun isNeedPressing(): Boolean = true

    override fun convert(helper: BaseViewHolder, item: T) {
        // Type 1 shows the no-uninstall tip and type 2 the no-update tip. Any other value, such as
        // 0, falls back to the no-uninstall tip.
        when(item.type){
            ITEM_TYPE_UNINSTALL->{
                helper.setText(R.id.tv_empty_tips, context.resources.getString(R.string.no_uninstall_game_tips))
            }

            ITEM_TYPE_UPDATE->{
                helper.setText(R.id.tv_empty_tips, context.resources.getString(R.string.game_no_update))
            }

            else->{
                helper.setText(R.id.tv_empty_tips, context.resources.getString(R.string.no_uninstall_game_tips))
            }
        }
    }

    /**
     * Values compared against item.type in convert to pick the tip.
     */
    companion object{
        /**
         * 卸载游戏为空
         */
        const val ITEM_TYPE_UNINSTALL = 1

        /**
         * 游戏更新为空
         */
        const val ITEM_TYPE_UPDATE = 2
    }
}
