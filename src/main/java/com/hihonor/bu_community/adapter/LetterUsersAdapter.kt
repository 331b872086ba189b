package com.hihonor.bu_community.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.bu_community.R
import com.hihonor.bu_community.databinding.ItemLetterUserViewBinding
import com.hihonor.bu_community.util.HtmlToolsUtils
import com.hihonor.gamecenter.base_net.data.LetterUserBean
import com.hihonor.gamecenter.bu_base.adapter.BaseDataBindingAdapter
import com.hihonor.gamecenter.bu_base.uitls.CardStyleHelper
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.com_utils.image.GlideHelper

class LetterUsersAdapter : BaseDataBindingAdapter<LetterUserBean, ItemLetterUserViewBinding>, LoadMoreModule {

    constructor() : super(R.layout.item_letter_user_view)
    override fun convert(holder: BaseViewHolder, itemInfo: LetterUserBean) {
        // With no data, nothing is bound.
        if (data.size==0)
        {
            return
        }

        getBinding(holder)?.let {
            GlideHelper.loadCircleImage(
                context, it.ivUserIcon, itemInfo.headImg, R.drawable.header_default
            )
            // A null or empty name leaves the view's current text unchanged.
            itemInfo.userName?.let { name->
                if (name.isNotEmpty()) {
                    it.tvLetterUserName.text = itemInfo.userName
                }
            }
            // createTime must be numeric; toLong throws otherwise. A null createTime gives null
            // text.
            val letterTime = itemInfo.createTime?.let { createTime ->
                var time = createTime.toLong()
                DateTimeUtils.getLetterTime(time,false)
            }
            it.tvTime.text= letterTime

            itemInfo.message?.let { name->
                if (name.isNotEmpty()) {
                    it.tvContent.text =  HtmlToolsUtils.htmlToCharSequence(itemInfo.message,it.tvContent,context)
                }
            }
            // INVISIBLE, not GONE, keeps the group icon's space so row content does not shift.
            if (!itemInfo.groupUrl.isNullOrEmpty()) {
                it.ivGroup.visibility=View.VISIBLE
                GlideHelper.loadImage(
                    context, it.ivGroup, itemInfo.groupUrl, R.drawable.place_holder_default
                )
            }
            else
            {
                it.ivGroup.visibility=View.INVISIBLE
            }
            // The unread badge is hidden when the count is null or 0, or when isRead is "1". A
            // non-numeric count throws in toInt.
            if (itemInfo.count==null||itemInfo.count!!.toInt()==0||itemInfo.isRead=="1")
            {
                it.tvLetterNumber.visibility=View.GONE
            } else {
                it.tvLetterNumber.setCount(itemInfo.count!!)
                it.tvLetterNumber.visibility=View.VISIBLE
            }
            // The divider is hidden under a single item and under the last row.
            if(data.size==1)
            {
                holder.getView<View>(R.id.line_view).visibility = View.GONE
            }
           else if (holder.layoutPosition == data.size-1) {
                holder.getView<View>(R.id.line_view).visibility = View.GONE
            } else {
                holder.getView<View>(R.id.line_view).visibility = View.VISIBLE
            }

            // The background depends on position (single, top, bottom or middle) so that the rows
            // draw as one card.
            if (data.size == 1) {
                holder.itemView.background = ContextCompat.getDrawable(
                    context, R.drawable.card_layout_single_background
                )
            } else {
                if (holder.layoutPosition == 0) {
                    holder.itemView.background = ContextCompat.getDrawable(
                        context, R.drawable.card_layout_top_background
                    )
                } else if (holder.layoutPosition == data.size-1) {
                    holder.itemView.background = ContextCompat.getDrawable(
                        context, R.drawable.card_layout_bottom_background
                    )
                } else {
                    holder.itemView.background = ContextCompat.getDrawable(
                        context, R.drawable.card_layout_middle_background
                    )
                }
            }
            // Runs after the background is assigned, because it acts on the drawable just set.
            CardStyleHelper.hideCardDivider(holder.itemView.background)
        }
    }

    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(baseQuickAdapter)
    }
}
