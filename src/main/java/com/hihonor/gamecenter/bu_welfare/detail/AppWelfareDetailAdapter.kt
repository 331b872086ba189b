/*
 * Binds each gift row of a list. convert first resets the receive button, then picks its label and
 * enabled state from whether the gift was received, its gift type, its redeem status, and the
 * player's grade against the gift level. Appointment-purpose gifts hide the button and the code
 * text. Each bind also rebuilds a horizontal prize list whose clicks pass the parent gift to
 * itemClick. The button is registered for child clicks in init, and a pressed-touch listener is
 * attached once for each created holder.
 */
package com.hihonor.gamecenter.bu_welfare.detail

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import com.hihonor.gamecenter.base_ui.view.TypefaceTextView
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.adapter.GiftPrizeListAdapter
import com.hihonor.gamecenter.bu_base.adapter.base.AssemblyPressedTouchByViewListener
import com.hihonor.gamecenter.bu_base.vip.state.BaseRankFactory
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.uikit.hwbutton.widget.HwButton
import com.hihonor.uikit.hwtextview.widget.HwTextView

/**
 * 礼包列表适配器
 * @param grade 玩家等级
 * @param itemClick 点击回调
 */
class AppWelfareDetailAdapter(
    var grade: Int,
    var itemClick: (giftInfo: GiftInfoBean) -> Unit
) :
    BaseQuickAdapter<GiftInfoBean, BaseViewHolder>(R.layout.item_welfare_detail) {

    /**
     * Compared as strings with item.giftPurpose; either value hides the receive button and the
     * code text further down.
     */
    private val GIFT_PURPOSE_APPOINTMENT = "1"
    private val GIFT_PURPOSE_APPOINTMENT_NODE = "6"

    init {

        // Makes BaseQuickAdapter dispatch taps on the receive button to its child click listener,
        // which is set outside this class.
        addChildClickViewIds(R.id.tv_receive_btn)
    }

    companion object {
        const val TAG = "AppWelfareDetailAdapter"
    }
    override fun convert(holder: BaseViewHolder, item: GiftInfoBean) {
        val hwBtn = holder.getView<HwTextView>(R.id.tv_receive_btn)
        // Holders are recycled, and the received gift-code branch and the plain received branch
        // never touch enabled or alpha, so without this reset a disabled look from an earlier item
        // would carry over.
        hwBtn.isEnabled = true
        hwBtn.alpha = 1f
        holder.setText(R.id.app_gift_name, item.giftName)
        // Only levels above 1 show the requirement line; the grade name from BaseRankFactory fills
        // the format string's placeholder.
        if (item.giftLevel > 1) {
            holder.setGone(R.id.app_gift_vipinfo, false)
            val requirementFormat = context.resources.getString(R.string.app_welfare_gift_vip_receive_requirement)
            holder.setText(R.id.app_gift_vipinfo, requirementFormat.format(BaseRankFactory.getNameByGrade(item.giftLevel)))
        } else {
            holder.setGone(R.id.app_gift_vipinfo, true)
        }
        if (item.giftReceived) {
            // 领取成功,判断礼包类型，礼包码类型需要修改样式
            if (item.giftType == 1) { // 礼包码的类型
                val giftCode = item.giftCode
                // RTL 布局下按段倒序显示礼包码
                val codeStr: String = if (LayoutHelper.isRtl(
                        AppContext.appContext
                    )
                ) {
                    // Only the dash-separated groups are reordered, not their characters:
                    // "AB-CD-EF" becomes "EF-CD-AB", and a code without dashes stays unchanged.
                    giftCode.split("-").reversed().joinToString("-")
                } else {
                    giftCode
                }

                holder.setText(R.id.tv_receive_btn, R.string.app_welfare_gift_copy)
                holder.setText(
                    R.id.app_welfare_redemption_code,
                    context.getString(R.string.app_welfare_gift_redemption_code, codeStr)
                )
            } else if (item.giftType == 4) { // 长串兑换码
                // Cleared so that a recycled view does not keep another item's code.
                holder.setText(R.id.app_welfare_redemption_code, "")
                when (item.redeemStatus) {
                    1 -> { // 已分享
                        hwBtn.isEnabled = false
                        // 0.38 alpha is the dimmed look used with every disabled state in this
                        // method.
                        hwBtn.alpha = 0.38f
                        hwBtn.text = AppContext.appContext.getString(R.string.app_welfare_gift_receive_share)
                    }
                    0 -> { // 未分享
                        hwBtn.isEnabled = true
                        hwBtn.alpha = 1f
                        hwBtn.text = AppContext.appContext.getString(R.string.coupon_use)
                    }
                    else -> { // 其它
                        GCLog.e(TAG, "error gift redeemStatus:" + item.redeemStatus)
                        hwBtn.isEnabled = false
                        hwBtn.alpha = 0.38f
                        hwBtn.text = AppContext.appContext.getString(R.string.banner_activity_state_end)
                    }
                }
            } else {
                holder.setText(R.id.tv_receive_btn, R.string.app_welfare_gift_show)
                holder.setText(R.id.app_welfare_redemption_code, "")
            }
            // The title tag shows only for received gifts; both unreceived branches hide it again.
            holder.setText(R.id.tv_title_tag, R.string.app_welfare_gift_receive_finish)!!.setGone(R.id.tv_title_tag, false)
        } else {
            holder.setText(R.id.app_welfare_redemption_code, "")
            // 判断是否已经登录，未登录直接显示领取按钮
            // 能领取并且等级满足，显示领取按钮
            if (GcAccountManager.isUserLogin() && item.giftLevel != 1 && this.grade < item.giftLevel) {
                // 可领取，等级不满足,不能领取
                holder.setText(R.id.tv_receive_btn, R.string.app_welfare_gift_vip_insufficient_level)!!.setGone(R.id.tv_title_tag, true)
                // Disabled only when the user is logged in, the gift level is not 1, and the grade
                // is below it: grade 2 with giftLevel 3 disables the button, while a logged-out
                // user always gets the enabled receive label.
                hwBtn.isEnabled = false
                hwBtn.alpha = 0.38f
            } else {
                // 可领取且等级满足，显示领取按钮
                holder.setText(R.id.tv_receive_btn, R.string.app_welfare_gift_receive)!!.setGone(R.id.tv_title_tag, true)
                hwBtn.isEnabled = true
                hwBtn.alpha = 1f
            }
        }
        // 加载图标
        val appIcon = holder.getView<ImageView>(R.id.iv_app_icon)
        GlideHelper.loadImage(context, appIcon, item.appIcon, 4, 0)
        val giftPurpose = item.giftPurpose
        // This runs after the labels are set, so it wins over them; the else branch must restore
        // VISIBLE because a reused holder may have been hidden.
        if (giftPurpose == GIFT_PURPOSE_APPOINTMENT || giftPurpose == GIFT_PURPOSE_APPOINTMENT_NODE) {
            // 预约和预约节点界面不显示领取按钮
            holder.getView<HwButton>(R.id.tv_receive_btn).visibility = View.GONE
            holder.getView<TypefaceTextView>(R.id.app_welfare_redemption_code).visibility = View.GONE
        } else {
            holder.getView<HwButton>(R.id.tv_receive_btn).visibility = View.VISIBLE
            holder.getView<TypefaceTextView>(R.id.app_welfare_redemption_code).visibility = View.VISIBLE
        }
        // 加载礼包奖品列表
        val recyclerView = holder.getView<RecyclerView>(R.id.rv_gift_prize_list)
        //关闭嵌套滑动
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.clipToPadding = false
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        // A new layout manager and a new prize adapter are built on every bind, which replaces
        // those of the holder's previous item.
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager
        val prizeAdapter =
            GiftPrizeListAdapter(context, item.giftContent) { _ -> itemClick(item) }
        val decoration = prizeAdapter.provideItemDecoration()
        //避免重复添加装饰
        if (0 == recyclerView.itemDecorationCount) {
            recyclerView.addItemDecoration(decoration)
        }
        recyclerView.adapter = prizeAdapter
    }

    @SuppressLint("RestrictedApi")
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        val view: View = viewHolder.itemView
        // Attached once when the holder is created, so rebinding does not add more listeners.
        view.setOnTouchListener(AssemblyPressedTouchByViewListener(view))
    }
}
