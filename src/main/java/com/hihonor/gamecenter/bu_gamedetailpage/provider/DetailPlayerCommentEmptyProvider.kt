/*
 * Renders the placeholder row shown when there are no player comments in a multi-type list. For an
 * EmptyAssemblyInfoBean it shows the bean's text in a tertiary colour chosen by immersive mode and
 * adds top spacing. Any other bean gets only the base binding.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.provider

import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.adapter.base.BuBaseItemProvider
import com.hihonor.gamecenter.bu_gamedetailpage.R
import com.hihonor.gamecenter.bu_gamedetailpage.bean.EmptyAssemblyInfoBean
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper

class DetailPlayerCommentEmptyProvider : BuBaseItemProvider<AssemblyInfoBean>() {
    override val layoutId: Int
        get() = R.layout.zy_app_no_comment_item
    override val itemViewType: Int
        get() = 10012
    override fun isNeedPressing(): Boolean = false

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        if (item is EmptyAssemblyInfoBean) {
            // getViewOrNull returns null instead of throwing if the view is missing, so the colour
            // and text updates below are skipped through safe calls.
            val tvNoComment = viewHolder.getViewOrNull<TextView>(R.id.tv_no_comment)
            if (isImmersive()) {
                tvNoComment?.setTextColor(AppContext.getColor(R.color.magic_text_tertiary_inverse))
            } else {
                tvNoComment?.setTextColor(AppContext.getColor(R.color.magic_color_tertiary))
            }
            tvNoComment?.text = item.text
            // 36dp is converted to pixels on every bind, and the left, right and bottom padding
            // are reset to zero.
            viewHolder.itemView.setPadding(0, SizeHelper.dp2px(36F), 0, 0)
        }
    }
}
