/*
 * Binds MyOtherPrizeBean items into the item_my_other_prizes row layout for a list with load-more
 * support. convert runs on every bind. It fills the image, category name and prize name, then
 * picks per-category text for tv_desc, address_tip and tv_edit_btn. Holders are recycled, so each
 * branch writes all three views, and visibility and clickability are reset on every bind. Taps on
 * tv_edit_btn go to the child-click listener the owner registers. Taps on a category 9 row open
 * MyOtherPrizesDetailsActivity with the item serialized as JSON.
 */
package com.hihonor.gamecenter.bu_welfare.otherprizes

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.MyOtherPrizeBean
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.com_utils.GsonUtil
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class MyOtherPrizesAdapter :
    BaseQuickAdapter<MyOtherPrizeBean, BaseViewHolder>(R.layout.item_my_other_prizes),
    LoadMoreModule {
    init {
        // Registering tv_edit_btn makes BaseQuickAdapter forward its taps to the item-child click
        // listener set on this adapter, so the button's action is handled by the adapter's owner
        // rather than here.
        addChildClickViewIds(
            R.id.tv_edit_btn
        )


    }
    @SuppressLint("StringFormatMatches")
    override fun convert(holder: BaseViewHolder, item: MyOtherPrizeBean) {
        GlideHelper.loadImage(
            context, holder.getView<ImageView>(R.id.icon_img), item.prizeImg, 8, 0

        )
        // Null names become empty strings so a recycled row never keeps the previous item's text.
        holder.setText(R.id.tv_prize_type, item.categoryName ?: "")
        holder.setText(R.id.tv_name, item.prizeName ?: "")
        // Only categories 2 and 9 fill tv_desc, address_tip and tv_edit_btn; other categories clear them.
        when (item.category) {
            2 -> {
                // Set back to VISIBLE first because a recycled holder may have had tv_desc hidden
                // by an earlier bind.
                holder.getView<HwTextView>(R.id.tv_desc).visibility = View.VISIBLE
                // addressDeadline is a numeric timestamp string: toLong throws on non-numeric
                // text, and an empty value clears and hides the line instead of formatting it.
                if (item.addressDeadline.isNotEmpty()){
                    holder.setText(
                        R.id.tv_desc, String.format(
                            AppContext.appContext.resources.getString(R.string.app_welfare_prize_address_dead_line),
                            DateTimeUtils.getTimeToMediumDate(
                                item.addressDeadline.toLong()
                            )
                        )
                    )
                }else{
                    holder.setText(
                        R.id.tv_desc,
                        ""
                    )
                    holder.getView<HwTextView>(R.id.tv_desc).visibility = View.GONE
                }
                holder.setText(
                    R.id.address_tip, AppContext.appContext.resources.getString(
                        R.string.app_welfare_prize_edit_address_tip
                    )
                )
                holder.setText(
                    R.id.tv_edit_btn, AppContext.appContext.resources.getString(
                        R.string.comment_edit
                    )
                )
            }

            9 -> {
                holder.getView<HwTextView>(R.id.tv_desc).visibility = View.VISIBLE
                // Both bounds are required; if either is empty the validity line is cleared and
                // hidden rather than showing half a range.
                if (item.beginTime.isNotEmpty() && item.endTime.isNotEmpty()){
                    holder.setText(
                        R.id.tv_desc, String.format(
                            AppContext.appContext.resources.getString(R.string.app_welfare_gift_receive_valid),
                            DateTimeUtils.getTimeToMediumDate(
                                item.beginTime.toLong()
                            ),
                            DateTimeUtils.getTimeToMediumDate(
                                item.endTime.toLong()
                            )
                        )
                    )
                }else{
                    holder.setText(
                        R.id.tv_desc,
                        ""
                    )
                    holder.getView<HwTextView>(R.id.tv_desc).visibility = View.GONE
                }
                // address_tip shows the prizeSecrets value through a format string, and
                // tv_edit_btn becomes the copy label.
                holder.setText(
                    R.id.address_tip, String.format(
                        AppContext.appContext.resources.getString(
                            R.string.app_welfare_gift_redemption_code
                        ),
                        item.prizeSecrets
                    )
                )
                holder.setText(
                    R.id.tv_edit_btn, AppContext.appContext.resources.getString(
                        R.string.copy
                    )
                )
            }

            else -> {
                holder.setText(R.id.tv_desc, "")
                holder.getView<HwTextView>(R.id.tv_desc).visibility = View.GONE
                holder.setText(R.id.address_tip, "")
                holder.setText(R.id.tv_edit_btn, "")
            }
        }
        // Reset on every bind so a recycled row that held a category 9 item does not stay
        // clickable for another category.
        if (item.category == 9){
            holder.itemView.isClickable = true
        }else{
            holder.itemView.isClickable = false
        }
        // The listener is replaced on each bind and captures this item; its body re-checks the
        // category, so taps on rows other than category 9 do nothing.
        holder.itemView.setOnClickListener {
           if (item.category == 9){
               val card = GoRouterHelper.build("/bu_welfware/MyOtherPrizesDetailsActivity")
               // The key and JSON form must match what MyOtherPrizesDetailsActivity.initParam
               // reads back with GsonUtil.fromJson.
               card.putString("my_other_prizes_data", GsonUtil.toJson(item))
               GoRouterHelper.safeGo(card)
           }
        }
    }

}
