/*
 * Recommendation variant of the grid single-line child provider: it passes its page type and
 * pre-inflater straight through, reports view type 37 and answers false to isNeedPressing.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.child

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.com_utils.preload.IPreInflater

class RecommendSingleLineChildItemProvider(
    val recommendGridPageType: Int? = -1, val recommendGridPreInflater: IPreInflater? = null
) : GridSingleLineChildItemProvider(recommendGridPageType, recommendGridPreInflater) {

    override val itemViewType: Int get() {
        return 37
    }

    override fun isNeedPressing(): Boolean = false

    override fun initItemCardBg(helper: BaseViewHolder, item: AssemblyInfoBean) {
        // The override only delegates to the parent, so the card background is set exactly as in
        // GridSingleLineChildItemProvider.
        super.initItemCardBg(helper, item)
    }
}
