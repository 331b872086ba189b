/*
 * Binds a list footer whose view type is passed in, so one class serves more than one footer. A
 * visible bean shows the toggle text, and a hidden one hides it. The divider is hidden and the
 * bottom-card background is applied in every case.
 */
package com.hihonor.gamecenter.bu_mine.installmanage.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.CardType
import com.hihonor.gamecenter.bu_base.uitls.CardStyleHelper
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.manager.bean.AppManagerBean

class InstallManagerLookAllProvider<T : AssemblyInfoBean>(override val itemViewType: Int) :
        BaseItemProvider<T>() {

    override val layoutId: Int
        get() = R.layout.look_all

    override fun convert(helper: BaseViewHolder, item: T) {
        val emptyBean = item as? AppManagerBean
        // A null or non-AppManagerBean item fails this check and takes the hidden branch.
        if (emptyBean?.isVisible == true) {
            helper.setGone(R.id.look_all_download, false)
                    .setGone(R.id.line_view, true)
                    .setText(R.id.look_all_download,
                            if (helper.itemViewType == 3016) {
                                R.string.put_it_away_all
                            } else {
                                R.string.look_up_all
                            })
        } else {
            helper.setGone(R.id.look_all_download, true)
                    .setGone(R.id.line_view, true)
        }
        // Runs after both branches, so the bottom-card background is applied even when the text is
        // hidden.
        CardStyleHelper.setListCardBackground(helper.itemView, CardType.BOTTOM)
    }
}
