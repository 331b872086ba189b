/*
 * Reuses the simple horizontal-scroll sub-card's layout and binding, changing only the view type
 * and pressed state.
 */
package com.hihonor.gamecenter.bu_search.provider.child

/**
 * 游戏下载推荐横滑小卡
 */
open class SearchDownloadRecommendHScrollChildItemProvider :
    SearchSimpleHScrollChildItemProvider() {

    override val itemViewType: Int get() {
        return 102
    }

    override fun isNeedPressing(): Boolean = true

}
