/*
 * Shows hot-game gift entries in a list, one gift bean per row, and supports loading more. Each
 * row gets the app's icon with its corner mark, the app name, a gift-count label and a square icon
 * size. The row's end padding depends on whether it is the last one. The field
 * isDynamicPictureSkipMemoryCache is shared between calls: setList clears it just before new data
 * binds, and a scroll listener sets it back once scrolling stops. Every icon load passes that flag
 * on to GlideHelper. Icons get a press-feedback touch listener once, when each view holder is
 * created.
 */
package com.hihonor.gamecenter.bu_welfare.center.adapter

import android.annotation.SuppressLint
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.WelfareCenterGiftBean
import com.hihonor.gamecenter.bu_base.adapter.BaseDataBindingAdapter
import com.hihonor.gamecenter.bu_base.adapter.base.AssemblyPressedOnTouchListener
import com.hihonor.gamecenter.bu_base.uitls.IconShowHelper
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.databinding.ItemWelfareHotGiftBinding
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

class HotGameWelfareCenterAdapter :
    BaseDataBindingAdapter<WelfareCenterGiftBean, ItemWelfareHotGiftBinding>(R.layout.item_welfare_hot_gift),
    LoadMoreModule {
    private val TAG = "GameBigEventChildItemProvider"
    /**
     * Read on every bind in convert and handed to GlideHelper.loadImage; setList sets it to false
     * and scroll-idle sets it back to true, so its value at bind time depends on which of those
     * ran last.
     */
    var isDynamicPictureSkipMemoryCache = true

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun convert(holder: BaseViewHolder, item: WelfareCenterGiftBean) {
        val contentView = holder.getView<ConstraintLayout>(R.id.layout_provider_content)
        val iconView = holder.getView<HwImageView>(R.id.iv_app_icon)

        IconShowHelper.handleCornerMarkInfo(
            contentView,
            iconView.id, item.appInfo?.iconCorner, 1
        )
        // A null url from IconShowHelper becomes an empty string, so loadImage is still called and
        // the view is always updated for this bind.
        IconShowHelper.getIconUrl(item.appInfo).apply {
            GlideHelper.loadImage(
                context, iconView, url ?: "", 12, 0, isWebpDynamic,
                isDynamicPictureSkipMemoryCache
            )
        }

        holder.setText(R.id.tv_app_name, item.appInfo?.apkName)

        // Both branches set padding because recycled holders keep the padding from their previous
        // position. With 5 items, position 4 gets padding_xl at its end and positions 0 to 3 get
        // twice getCommAppIconSpacing(1).
        if (holder.layoutPosition == data.size - 1) {
            holder.itemView.setPadding(
                0, 0,
                context.resources.getDimensionPixelOffset(R.dimen.padding_xl),
                0
            )
        } else {
            holder.itemView.setPadding(
                0, 0,
                UIColumnHelper.getCommAppIconSpacing(1) * 2, 0
            )
        }

        holder.setText(
            R.id.tv_prize_num,
            context.resources.getString(R.string.welfare_hot_gift_count,
                item.toReceiveGiftNumber.toString())
        )

        // Width and height both take getCommAppIconWidth, so the icon stays square. Assigning
        // layoutParams back to the view makes the new size take effect.
        iconView.layoutParams = iconView.layoutParams.apply {
            val iconWidth = UIColumnHelper.getCommAppIconWidth()
            height = iconWidth
            width = iconWidth
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the idle state resets the flag, so rows bound during drag or fling keep
                // whatever value setList left.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isDynamicPictureSkipMemoryCache = true
                }
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // Attached here rather than in convert so each holder gets one listener, not a new one on
        // every rebind; a layout without iv_app_icon only logs a warning.
        viewHolder.getViewOrNull<HwImageView>(R.id.iv_app_icon)
            ?.setOnTouchListener(AssemblyPressedOnTouchListener())
            ?: run {
                GCLog.w(TAG, "mEventView with id event_node_view not found in the layout.")
            }
    }

    override fun setList(list: Collection<WelfareCenterGiftBean>?) {
        // Cleared before super.setList so the binds caused by the new list read false.
        isDynamicPictureSkipMemoryCache = false
        super.setList(list)
    }
}
