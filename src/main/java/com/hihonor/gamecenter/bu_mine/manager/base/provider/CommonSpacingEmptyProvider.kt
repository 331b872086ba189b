/*
 * Spacer row, view type 3019, whose layout only supplies blank space. convert binds nothing
 * because the row carries no data.
 */
package com.hihonor.gamecenter.bu_mine.manager.base.provider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_mine.R

class CommonSpacingEmptyProvider<T : AssemblyInfoBean> : BaseAppManagerItemProvider<T>() {

    override val itemViewType: Int
        get() = 3019
    override val layoutId: Int
        get() = R.layout.layout_common_spacing_empty
    override fun isNeedPressing(): Boolean = true

    override fun convert(helper: BaseViewHolder, item: T) {
    }

}
