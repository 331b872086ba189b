/*
 * Gives the newer history sub-card its own view type and pressed state, while reusing the parent's
 * layout and binding.
 */
package com.hihonor.gamecenter.bu_search.provider.child

/**
 * 历史记录子卡（新版 UI）
 */
class NewSearchHistoryChildItemProvider : SearchHistoryChildItemProvider(){
    override val itemViewType: Int get() {
        return 105
    }

    override fun isNeedPressing(): Boolean = true

}
