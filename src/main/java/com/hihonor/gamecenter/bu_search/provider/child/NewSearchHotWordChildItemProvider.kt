/*
 * Gives the newer hot-word sub-card its own view type and pressed state, reusing the parent's
 * layout and binding.
 */
package com.hihonor.gamecenter.bu_search.provider.child

/**
 * 热搜子卡（新版 UI）
 */
class NewSearchHotWordChildItemProvider : SearchHotWordChildItemProvider(){
    override val itemViewType: Int get() {
        return 104
    }

    override fun isNeedPressing(): Boolean = true

}
