/*
 * Binds each gift of a nested horizontal row to its icon, loaded through GlideHelper with the
 * values 12 and 0, and to its name text; the constructor keeps the mGrade value it receives.
 */
package com.hihonor.gamecenter.bu_welfare.vipgift

import android.annotation.SuppressLint

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import com.hihonor.gamecenter.bu_base.adapter.BaseDataBindingAdapter
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.databinding.ItemWelfareHotGiftBinding
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

class ExclusiveGiftChildAdapter(val mGrade: Int) :
    BaseDataBindingAdapter<GiftInfoBean, ItemWelfareHotGiftBinding>(R.layout.item_vip_grade_exclusive_child),
    LoadMoreModule {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: GiftInfoBean) {
        GlideHelper.loadImage(context, holder.getView<HwImageView>(R.id.iv_gift_icon), item.giftIconUrl, 12, 0)
        holder.setText(R.id.tv_gift_name, item.giftName)
    }
}
