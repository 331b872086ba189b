/*
 * Binds a vertical list of VIP gifts, each with icon, name, level requirement, contents and a
 * receive button. The row's position in data decides the divider, the bottom gap and the card
 * background from CardStyleHelper. mGrade is compared with each gift's giftLevel both for the
 * requirement text and in initReceiveButton. The button state is chosen in two steps: first a
 * level gate, then the received and redeem status.
 */
package com.hihonor.gamecenter.bu_welfare.vipgift

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.GiftGoodsBean
import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.uitls.CardStyleHelper
import com.hihonor.gamecenter.bu_base.vip.state.BaseRankFactory
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.hwtextview.widget.HwTextView

class VipGradeExclusiveGiftListAdapter(grade: Int) :
    BaseQuickAdapter<GiftInfoBean, BaseViewHolder>(R.layout.item_vip_grade_exclusive), LoadMoreModule {

    /**
     * The init blocks and the property initializer run in declaration order, so mGrade is 0 until
     * the second init assigns grade.
     */
    init {
        addChildClickViewIds(R.id.tv_receive)
    }

    var mGrade: Int = 0

    init {
        this.mGrade = grade
    }

    override fun convert(holder: BaseViewHolder, item: GiftInfoBean) {
        // The last row hides its divider and shows the gap; every other row does the reverse.
        if (holder.layoutPosition == data.size - 1) {
            holder.getView<View>(R.id.line_view).visibility = View.GONE
            holder.getView<View>(R.id.gap).visibility = View.VISIBLE
        } else {
            holder.getView<View>(R.id.line_view).visibility = View.VISIBLE
            holder.getView<View>(R.id.gap).visibility = View.GONE
        }
        CardStyleHelper.setListCardBackground(
            holder.getView(R.id.layout_provider_content),
            holder.layoutPosition,
            data.size
        )
        GlideHelper.loadImage(context, holder.getView<ImageView>(R.id.iv_gift_icon), item.giftIconUrl, 12, 0)
        holder.setText(R.id.tv_gift_name, item.giftName)
        // The requirement text appears only when the gift's level is above mGrade; it formats the
        // level's name into the string resource.
        if (mGrade < item.giftLevel) {
            val requirementText = context.resources.getString(R.string.app_welfare_gift_vip_receive_requirement).format(
                BaseRankFactory.getNameByGrade(item.giftLevel)
            )
            holder.setText(R.id.tv_surplus, requirementText)
            holder.setGone(R.id.tv_surplus, false)
        } else {
            holder.setGone(R.id.tv_surplus, true)
        }
        holder.setText(R.id.tv_desc, getDec(item.giftContent))
        initReceiveButton(holder.getView<HwTextView>(R.id.tv_receive), item, mGrade)
    }

    /**
     * Joins the merchName values with "、". For example, names A, B and C give "A、B、C". A null or
     * empty list gives an empty string.
     */
    private fun getDec(contents: List<GiftGoodsBean>?): String {
        var dec = ""
        if (contents != null) {
            for (info in contents) {
                dec = if (dec.isNotEmpty()) {
                    "$dec、${info.merchName}"
                } else {
                    dec + info.merchName
                }
            }
        }
        return dec
    }

    /**
     * For example, a logged-in user with grade 2 and a gift at level 3 gets a disabled
     * "insufficient level" button and returns here. A logged-out user, or a gift at level 1, goes
     * on to the status checks.
     */
    private fun initReceiveButton(btn: TextView, item: GiftInfoBean, grade: Int) {
        GCLog.d("initReceiveButton grade = $grade   giftLevel = ${item.giftLevel}")
        when {
            (!GcAccountManager.isUserLogin() || item.giftLevel == 1) -> {} // 未登录或礼包等级为1时不做等级限制
            grade < item.giftLevel -> {
                // 等级不够
                btn.isEnabled = false
                btn.alpha = 0.38f
                btn.setText(R.string.app_welfare_gift_vip_insufficient_level)
                return
            }
        }

        when {
            // A gift that is not yet received always gets an enabled receive button at full
            // opacity.
            !item.giftReceived -> {
                btn.isEnabled = true
                btn.alpha = 1f
                btn.setText(R.string.app_welfare_gift_receive)
                return
            }

            // A received gift with giftType 4 takes its button from redeemStatus: 0 enables it, 1
            // disables it, and any other value is logged and disabled.
            item.giftType == 4 -> {
                when (item.redeemStatus) {
                    0 -> {
                        btn.isEnabled = true
                        btn.alpha = 1f
                        btn.text = AppContext.appContext.getString(R.string.coupon_use)
                    }

                    1 -> {
                        btn.isEnabled = false
                        btn.alpha = 0.38f
                        btn.text = AppContext.appContext.getString(R.string.app_welfare_gift_receive_share)
                    }

                    else -> {
                        GCLog.e(TAG, "error gift redeemStatus:" + item.redeemStatus)
                        btn.isEnabled = false
                        btn.alpha = 0.38f
                        btn.text = AppContext.appContext.getString(R.string.banner_activity_state_end)
                    }
                }
            }

            else -> {
                btn.isEnabled = false
                btn.alpha = 0.38f
                btn.setText(R.string.app_welfare_gift_receive_finish)
            }
        }
    }

    companion object {
        const val TAG = "VipGradeExclusiveGiftListAdapter"
    }
}
