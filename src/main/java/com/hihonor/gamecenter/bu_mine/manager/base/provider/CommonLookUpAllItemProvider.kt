/*
 * Binds the look-up-all footer row, view type 3003. Its label switches between put-away and
 * look-up depending on the row just above it. It also gets the card bottom background.
 */
package com.hihonor.gamecenter.bu_mine.manager.base.provider

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.uitls.CardStyleHelper
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.manager.bean.AppManagerBean
import com.hihonor.gamecenter.com_utils.utils.AppContext

/**
 * 查看全部条目
 */
class CommonLookUpAllItemProvider<T : AssemblyInfoBean> : BaseAppManagerItemProvider<T>() {
    override val itemViewType: Int
        get() = 3003
    override val layoutId: Int
        get() = R.layout.item_bottom_text_view
    override fun isNeedPressing(): Boolean = true

    override fun convert(helper: BaseViewHolder, item: T) {
        // Reads the item one position above this row; for example, a footer at position 6 checks
        // item 5. A missing or non-bean item counts as not visible, so the look-up text is shown.
        val unInstallEntity = (adapter?.data?.getOrNull(helper.layoutPosition - 1)).run { this as? AppManagerBean }
        if (unInstallEntity?.isVisible == true) {
            helper.setText(
                R.id.tv_bottom_content, context.resources.getString(R.string.put_it_away_all)
            )
        } else {
            helper.setText(
                R.id.tv_bottom_content, context.resources.getString(R.string.look_up_all)
            )
        }
        val drawable = ContextCompat.getDrawable(
            AppContext.appContext, R.drawable.card_layout_bottom_background
        )
        // The drawable is fetched on every bind and passed to CardStyleHelper.hideCardDivider
        // before it is applied. If the resource yields null, the background is left unchanged.
        if (drawable != null) {
            CardStyleHelper.hideCardDivider(drawable)
            helper.getView<TextView>(R.id.tv_bottom_content).background = drawable
        }
    }
}
