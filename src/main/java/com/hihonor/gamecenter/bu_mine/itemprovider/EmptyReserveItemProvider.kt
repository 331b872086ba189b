/*
 * Binds the empty reservation section (view type 8000), setting only the section heading from the
 * item's assName.
 */
package com.hihonor.gamecenter.bu_mine.itemprovider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R

class EmptyReserveItemProvider : BaseItemProvider<AssemblyInfoBean>() {
    override val itemViewType: Int
        get() {
            return 8000
        }

    override val layoutId: Int
        get() {
            // The layout and ids come from bu_base's R, not this module's.
            return R.layout.my_reverse_ass_empty
        }

    override fun convert(helper: BaseViewHolder, item: AssemblyInfoBean) {
        helper.setText(R.id.tv_recommend_head, item.assName)
    }
}
