/*
 * Renders a mixed list of PersonalBean items as either section title rows or user rows, choosing
 * the layout by item type. Title rows only get their text, while user rows load a circular avatar,
 * show the nickname and style their card by the item's position within its section.
 */
package com.hihonor.bu_community.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.bu_community.R
import com.hihonor.gamecenter.base_net.bean.PersonalBean
import com.hihonor.gamecenter.bu_base.uitls.CardStyleHelper
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

class QueryUserAdapter : BaseMultiItemQuickAdapter<PersonalBean, BaseViewHolder>(null) {
    override fun convert(holder: BaseViewHolder, item: PersonalBean) {
        // Type 1 is the title layout registered in init; every other type value falls through to
        // the user-row branch.
        if (item.type == 1) {
            holder.setText(R.id.query_user_title_text, item.title)
        } else {
            val imageView = holder.getView<HwImageView>(R.id.imageView_contacts_headImg)
            GlideHelper.loadCircleImage(
                context, imageView, item.headImg, R.drawable.header_default
            )

            // The divider check below hides it only on the section's last row, e.g. with
            // secondSize 3 it is hidden at secondIndex 2 and shown at 0 and 1.
            holder.setText(R.id.textView_contacts_username, item.nickName)
            // 列表圆角
            CardStyleHelper.setListCardBackground(
                holder.itemView,
                item.secondIndex,
                item.secondSize
            )
            //最后一项不显示分割线
            holder.setVisible(
                R.id.view_diver, item.secondIndex + 1 != item.secondSize
            )
        }
    }

    /**
     * Type 0 maps to the user row and type 1 to the title row, matching the branch in convert.
     */
    init {
        addItemType(0, R.layout.itemview_query_user)
        addItemType(1, R.layout.itemview_query_user_title)
    }
}
