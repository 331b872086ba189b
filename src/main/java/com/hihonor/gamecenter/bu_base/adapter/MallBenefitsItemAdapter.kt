/*
 * Binds welfare-center gift beans into product cards that show the app name, a rounded icon and a
 * buy button, and sends card taps and buy taps to one listener by position. Icon loads skip
 * Glide's memory cache until the first setList call.
 */
package com.hihonor.gamecenter.bu_base.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.WelfareCenterGiftBean
import com.hihonor.gamecenter.base_ui.view.ClickImageView
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.phone.hwbutton.widget.HwButton
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

/**
 * 商城福利商品adapter数据适配器
 */
class MallBenefitsItemAdapter : BaseDataBindingAdapter<WelfareCenterGiftBean>(
    R.layout.item_child_mall_benefits
), LoadMoreModule {

    /**
     * While true, icon loads bypass the memory cache; setList sets it to false for good.
     */
    private var isFirstLoad = true

    private var onItemClickListener: OnItemClickListener? = null
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }


    public override fun convert(holder: BaseViewHolder, item: WelfareCenterGiftBean) {
        val binding = getDataBinding(holder)
        binding?.let {
            onBindData(holder, binding)
        }
        // The position is read when the click happens, via layoutPosition, so it matches the row's
        // current place rather than its place at bind time.
        holder.getView<ConstraintLayout>(R.id.layout_provider_content).setOnClickListener {
            onItemClickListener?.onItemClick(holder.layoutPosition)
        }
        // Only the end margin varies: with 3 items, positions 0 and 1 get the large horizontal
        // spacing and position 2 gets 0. It is set on every bind because holders are recycled.
        val lp = holder.itemView.layoutParams as RecyclerView.LayoutParams
        lp.setMargins(
            0,
            0,
            if (holder.layoutPosition != data.size - 1) AppContext.context.resources.getDimensionPixelSize(
                R.dimen.magic_dimens_element_horizontal_large
            ) else 0,
            0
        )
        //商品名称
        val tvProductItemName = holder.getView<HwTextView>(R.id.tv_commodity_name)
        tvProductItemName.text = item.appInfo?.apkName
        //商品图标
        val ivProductItemIcon = holder.getView<ClickImageView>(R.id.iv_commodity_icon)
        // A null appInfo or iconUrl is passed as an empty string.
        GlideHelper.loadRoundedCornerImage(
            context,
            ivProductItemIcon,
            item.appInfo?.iconUrl ?: "",
            16,
            0,
            isSkipMemoryCache = isFirstLoad
        )
        //立即购买
        val btnBuy = holder.getView<HwButton>(R.id.btn_mall_buy)
        // Set on every bind so a recycled holder doesn't keep another item's enabled state.
        btnBuy.isEnabled = true
        btnBuy.text="￥ xx 抢"
        btnBuy.setOnClickListener {
            onItemClickListener?.onBuyClick(holder.layoutPosition)
        }
    }


    /**
     * The flag is cleared before super.setList, so rows bound for the new list use the memory
     * cache.
     */
    override fun setList(list: Collection<WelfareCenterGiftBean>?) {
        isFirstLoad = false
        super.setList(list)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)

        fun onBuyClick(position: Int)
    }
}
