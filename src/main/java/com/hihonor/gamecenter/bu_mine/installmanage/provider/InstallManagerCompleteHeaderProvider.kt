/*
 * Header row with view type 3014 that inflates header_install_complete and binds no per-item data.
 */
package com.hihonor.gamecenter.bu_mine.installmanage.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_mine.R

class InstallManagerCompleteHeaderProvider<T : AssemblyInfoBean> : BaseItemProvider<T>() {

    override val itemViewType: Int
        get() = 3014

    override val layoutId: Int
        get() = R.layout.header_install_complete

    /**
     * Empty because the header layout does not depend on the item.
     */
    override fun convert(helper: BaseViewHolder, item: T) {

    }
}
