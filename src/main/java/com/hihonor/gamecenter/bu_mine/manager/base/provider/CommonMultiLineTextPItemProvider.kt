/*
 * Binds the multi-line header row, view type 3006, on the header_update_wait layout. The item's
 * assName becomes the group title and its desc becomes the tip line.
 */
package com.hihonor.gamecenter.bu_mine.manager.base.provider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_mine.R

/**
 * 多行文本条目
 */
class CommonMultiLineTextPItemProvider<T : AssemblyInfoBean> : BaseAppManagerItemProvider<T>() {

    override val itemViewType: Int
        get() = 3006
    override val layoutId: Int
        get() = R.layout.header_update_wait
    override fun isNeedPressing(): Boolean = true
    override fun convert(helper: BaseViewHolder, item: T) {
        helper.setText(R.id.download_group_title_name, item.assName)
            .setText(R.id.tv_title_tips, item.desc)
    }
}
