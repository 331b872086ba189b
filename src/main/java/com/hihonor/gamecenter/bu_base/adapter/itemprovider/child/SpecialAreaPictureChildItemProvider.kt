/*
 * A special-area picture child item: it binds everything through SingleLineItemProvider's convert
 * and then adds the fire mark with setFireMark.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.child

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.SingleLineItemProvider

/**
 * 专区图片子条目
 */
class SpecialAreaPictureChildItemProvider : SingleLineItemProvider<AssemblyInfoBean>() {

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        setFireMark(viewHolder, item)
    }

    override val itemViewType: Int get() {
        return 56
    }
}
