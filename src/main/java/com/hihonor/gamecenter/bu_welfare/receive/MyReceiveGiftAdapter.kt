/*
 * Binds GiftInfoBean rows into item_welfare_detail views for a list that can page in more rows
 * through LoadMoreModule. convert first sets the button text and redemption-code text from the
 * gift type (for coupons, also from the redeem status). It then fills the name, icon and a
 * horizontal nested list of prizes, and shows, hides or dims parts of the row according to the
 * post type. mPostType is state shared by every bind, so it should be set through setPostType
 * before rows are bound. Prize taps forward the bean and the holder's current adapter position to
 * onClickItem, while taps on the button reach the owner through the child-click registration.
 */
package com.hihonor.gamecenter.bu_welfare.receive

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import com.hihonor.gamecenter.bu_base.adapter.GiftPrizeListAdapter
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.uikit.hwbutton.widget.HwButton
import unnamed.LogRegistryHelper

/**
 * 礼包列表适配器
 */
class MyReceiveGiftAdapter constructor(
    var onClickItem: (bean: GiftInfoBean, position: Int) -> Unit
) : BaseQuickAdapter<GiftInfoBean, BaseViewHolder>(R.layout.item_welfare_detail), LoadMoreModule {

    /**
     * Read on every bind. 0 shows the finished tag, 1 hides the tag, 2 hides the button, code and
     * tag, and any other value treats the row as expired and dims it. For gift type 3 it also
     * picks the button text.
     */
    private var mPostType = 0

    init {
        // Registers the button as a child click view so BaseQuickAdapter routes taps on it to the
        // owner's child click listener; without this those taps never reach that listener.
        addChildClickViewIds(
            R.id.tv_receive_btn
        )
    }

    fun setPostType(postType: Int) {
        // Nothing is notified here, so rows that are already bound keep their old look until they
        // are rebound.
        mPostType = postType
    }

    @SuppressLint("RestrictedApi")
    override fun convert(holder: BaseViewHolder, item: GiftInfoBean) {
        // 礼包码&Button设置
        val tvButton = holder.getView<TextView>(R.id.tv_receive_btn).apply {
            // Holders are recycled, so the enabled state and alpha are reset first; otherwise a
            // disabled, dimmed button from an earlier row would carry over into this one.
            isEnabled = true
            alpha = 1f
        }
        // The gift type picks the button text: 1 copies a code, 3 depends on the post type, 4 is a
        // coupon driven by redeemStatus, and any other type shows the show text.
        when (item.giftType) {
            //原礼包码
            1 -> {
                holder.setText(R.id.tv_receive_btn, R.string.app_welfare_gift_copy)
                if (!TextUtils.isEmpty(item.giftCode)) {
                    // In right-to-left layouts the code is split on hyphens and its segments are
                    // put in reverse order, with characters inside each segment kept; for example
                    // "AB-CD-EF" is formatted as "EF-CD-AB".
                    holder.setText(
                        R.id.app_welfare_redemption_code,
                        context.getString(
                            R.string.app_welfare_gift_redemption_code,
                            if (LayoutHelper.isRtl(AppContext.appContext)) (item.giftCode).split("-").reversed().joinToString("-") else item.giftCode
                        )
                    )
                } else {
                    // Cleared explicitly so a recycled view does not keep another row's code.
                    holder.setText(R.id.app_welfare_redemption_code, "")
                }
            }
            //展示
            3 -> {
                // For this type the button follows the post type rather than redeemStatus. Any
                // post type other than 0 or 1 is logged, and the button is disabled and shows the
                // ended text.
                when (mPostType) {
                    0 -> {
                        tvButton.apply {
                            isEnabled = true
                            alpha = 1f
                            text =
                                AppContext.appContext.getString(R.string.app_welfare_gift_show)
                        }
                    }
                    1 -> {
                        tvButton.apply {
                            isEnabled = true
                            alpha = 1f
                            text =
                                AppContext.appContext.getString(R.string.app_welfare_gift_receive)
                        }
                    }
                    else -> {
                        GCLog.e(
                            "GiftDetailActivity",
                            "error gift redeemStatus:${item.redeemStatus}"
                        )
                        tvButton.apply {
                            isEnabled = false
                            alpha = 0.38f
                            text =
                                AppContext.appContext.getString(R.string.banner_activity_state_end)
                        }
                    }
                }
                // Type 3 never shows a code, so the field is emptied for recycled views.
                holder.setText(R.id.app_welfare_redemption_code, "")
            }
            //优惠券
            4 -> {
                // A coupon's redeemStatus 0 leaves the button enabled with the use text, and 1
                // disables and dims it with the share text. Any other status is logged and treated
                // as ended.
                when (item.redeemStatus) {
                    0 -> {
                        tvButton.apply {
                            isEnabled = true
                            alpha = 1f
                            text =
                                AppContext.appContext.getString(R.string.coupon_use)
                        }
                    }
                    1 -> {
                        tvButton.apply {
                            isEnabled = false
                            alpha = 0.38f
                            text =
                                AppContext.appContext.getString(R.string.app_welfare_gift_receive_share)
                        }
                    }
                    else -> {
                        GCLog.e(
                            "GiftDetailActivity",
                            "error gift redeemStatus:${item.redeemStatus}"
                        )
                        tvButton.apply {
                            isEnabled = false
                            alpha = 0.38f
                            text =
                                AppContext.appContext.getString(R.string.banner_activity_state_end)
                        }
                    }
                }
                holder.setText(R.id.app_welfare_redemption_code, "")
            }
            else -> {
                // Any gift type other than 1, 3 or 4 gets the show text and no code.
                holder.setText(R.id.tv_receive_btn, R.string.app_welfare_gift_show)
                    ?.setText(R.id.app_welfare_redemption_code, "")
            }
        }

        //app基本信息
        holder.setText(R.id.app_gift_name, item.giftName)
        // The icon is loaded through GlideHelper on each bind, so a recycled ImageView receives
        // the new row's image.
        val ivIcon = holder.getView<ImageView>(R.id.iv_app_icon)
        GlideHelper.loadImage(
            context,
            ivIcon,
            item.appIcon,
            4,
            0
        )
        //礼包列表礼物信息
        val rvGiftPrize = holder.getView<RecyclerView>(R.id.rv_gift_prize_list).apply {
            // Nested scrolling is turned off so the inner horizontal list does not take scroll
            // gestures from the outer list. A new horizontal LinearLayoutManager is set on every
            // bind.
            isNestedScrollingEnabled = false
            clipToPadding = false
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }

        val giftPrizeListAdapter = GiftPrizeListAdapter(
            context = context,
            list = item.giftContent,
            onClickItem = {
                onClickItem.invoke(item, holder.adapterPosition)
            }
        )

        // The post type chooses visibility, the tag text, and whether prize taps are forwarded.
        // Each branch builds its own prize adapter over item.giftContent.
        when (mPostType) {
            0 -> {
                holder.setVisible(R.id.tv_receive_btn, true).setVisible(R.id.tv_title_tag, true)
                holder.setText(R.id.tv_title_tag, R.string.app_welfare_gift_receive_finish)
                val giftPrizeListAdapter = GiftPrizeListAdapter(
                    context = context,
                    list = item.giftContent,
                    onClickItem = {
                        onClickItem.invoke(item, holder.adapterPosition)
                    }
                )
                val itemDecoration: RecyclerView.ItemDecoration =
                    giftPrizeListAdapter.provideItemDecoration()
                // The decoration is added only while none is attached, so rebinding a recycled
                // holder does not stack spacing. The decoration from the first bind stays even
                // though each bind sets a new adapter.
                if (rvGiftPrize.itemDecorationCount == 0) {
                    rvGiftPrize.addItemDecoration(itemDecoration)
                }
                // Setting a fresh adapter replaces the prizes shown for the previous row bound to
                // this holder.
                rvGiftPrize.adapter=giftPrizeListAdapter
            }
            1 -> {
                // Like 0, except the tag is removed from the layout instead of showing the
                // finished text.
                holder.setVisible(R.id.tv_receive_btn, true).setGone(R.id.tv_title_tag, true)

                val giftPrizeListAdapter= GiftPrizeListAdapter(
                    context = context,
                    list = item.giftContent,
                    onClickItem = {
                        onClickItem.invoke(item, holder.adapterPosition)
                    }
                )

                val itemDecoration: RecyclerView.ItemDecoration =
                    giftPrizeListAdapter.provideItemDecoration()
                if (rvGiftPrize.itemDecorationCount == 0) {
                    rvGiftPrize.addItemDecoration(itemDecoration)
                }
                rvGiftPrize.adapter=giftPrizeListAdapter
            }
            2 -> {
                // Hides the button, code and tag, leaving only the app info and prizes. Prize taps
                // still reach onClickItem.
                holder.setGone(R.id.tv_receive_btn, true)
                    .setGone(R.id.app_welfare_redemption_code, true)
                    .setGone(R.id.tv_title_tag, true)
                val giftPrizeListAdapter=GiftPrizeListAdapter(
                    context = context,
                    list = item.giftContent,
                    onClickItem = {
                        onClickItem.invoke(item, holder.adapterPosition)
                    }
                )
                val itemDecoration: RecyclerView.ItemDecoration =
                    giftPrizeListAdapter.provideItemDecoration()
                if (rvGiftPrize.itemDecorationCount == 0) {
                    rvGiftPrize.addItemDecoration(itemDecoration)
                }
                rvGiftPrize.adapter=giftPrizeListAdapter
            }
            else -> {
                // Treated as expired: the row gets the dated tag, the whole item view and the
                // button are disabled, and prize taps are ignored.
                holder.setVisible(R.id.tv_receive_btn, true).setVisible(R.id.tv_title_tag, true)
                holder.setText(R.id.tv_title_tag, R.string.app_welfare_gift_receive_dated)
                holder.itemView.isEnabled = false
                // getViewOrNull is used so a layout without this id is skipped instead of failing.
                holder.getViewOrNull<HwButton>(R.id.tv_receive_btn)?.isEnabled = false
                // 已过期礼包的礼物点击不做处理
                val giftPrizeListAdapter= GiftPrizeListAdapter(
                    context = context,
                    list = item.giftContent,
                    onClickItem = {}
                )

                val itemDecoration: RecyclerView.ItemDecoration =
                    giftPrizeListAdapter.provideItemDecoration()
                if (rvGiftPrize.itemDecorationCount == 0) {
                    rvGiftPrize.addItemDecoration(itemDecoration)
                }
                rvGiftPrize.adapter=giftPrizeListAdapter

                // runCatching catches any exception thrown while looking up these views. Binding
                // still finishes, but views after the one that failed stay undimmed.
                holder.runCatching {
                    getView<View>(R.id.iv_app_icon).alpha = 0.38f
                    getView<View>(R.id.tv_title_tag).alpha = 0.38f
                    getView<View>(R.id.view_title_empty).alpha = 0.38f
                    getView<View>(R.id.ll_app_info).alpha = 0.38f
                    getView<View>(R.id.rv_gift_prize_list).alpha = 0.38f
                    getView<View>(R.id.app_welfare_redemption_code).alpha = 0.38f
                    getView<View>(R.id.tv_receive_btn).alpha = 0.38f
                }
            }
        }
    }

      override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Runs once per created holder rather than per bind, so the touch listener is attached a
        // single time even as the holder is rebound.
        super.onItemViewHolderCreated(viewHolder, viewType)
        LogRegistryHelper.setPressedTouchListener(viewHolder.itemView)
    }
}
