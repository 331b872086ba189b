/*
 * Builds a privilege-coupon card: construction inflates the layout, finds the child views and sets
 * the card background, and setData then fills the card. setData styles the tag and builds the
 * title from the coupon's total amount and type. It fills a vertical coupon list through a new
 * PrivilegeCouponAdapter, shows up to three game icons, and makes the applicable-games area open
 * the first coupon's detail. The click listener is stored before the adapter is built because
 * initAdapter reads it from that field.
 */
package com.hihonor.gamecenter.bu_welfare.card.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.hihonor.gamecenter.base_net.data.WelfareEnjoyCardPrivilegeCouponBean
import com.hihonor.gamecenter.base_net.data.VipUserCouponBean
import com.hihonor.gamecenter.bu_base.vip.VoucherEx
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.card.adapter.PrivilegeCouponAdapter
import com.hihonor.gamecenter.bu_welfare.card.util.WelfareEnjoyCardEx
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView
import com.hihonor.uikit.hwtextview.widget.HwTextView
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

class PrivilegeCouponView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var tvTag: HwTextView? = null
    private var tvTitle: HwTextView? = null
    private var rvPrivilege: HwRecyclerView? = null
    private var applicableGamesLayout: ConstraintLayout? = null
    private var gameIconIv1: HwImageView? = null
    private var gameIconIv2: HwImageView? = null
    private var gameIconIv3: HwImageView? = null
    private var privilegeCouponAdapter: PrivilegeCouponAdapter? = null
    /**
     * Holds the listener from the latest setData; null there means the next adapter gets no item
     * click listener.
     */
    private var listener: OnItemClickListener? = null

    init {
        initView()
    }

    private fun findViewById() {
        tvTag = findViewById(R.id.tvTag)
        tvTitle = findViewById(R.id.tvTitle)
        rvPrivilege = findViewById(R.id.rvPrivilege)
        applicableGamesLayout = findViewById(R.id.applicableGamesLayout)
        gameIconIv1 = findViewById(R.id.gameIconIv1)
        gameIconIv2 = findViewById(R.id.gameIconIv2)
        gameIconIv3 = findViewById(R.id.gameIconIv3)
    }

    private fun initAdapter(content: List<VipUserCouponBean>?) {
        // A null list returns before anything is touched, so the adapter and items from an earlier
        // call stay shown.
        if(content == null) return
        rvPrivilege?.apply {
            // Disabling nested scrolling keeps the list out of a parent's nested scrolling.
            isNestedScrollingEnabled = false
            clipToPadding = false
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(AppContext.appContext, LinearLayoutManager.VERTICAL, false)
        }
        privilegeCouponAdapter = PrivilegeCouponAdapter()
        rvPrivilege?.adapter = privilegeCouponAdapter
        privilegeCouponAdapter?.setOnItemClickListener(listener)
        // toMutableList hands the adapter a new list, so later changes to the bean's list do not
        // reach it.
        privilegeCouponAdapter?.setList(content.toMutableList())
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.view_item_privilege_coupon, this, true)
        findViewById()
        setBackgroundResource(R.drawable.card_layout_single_background)
    }

    /**
     * Icons are filled in order, and the method stops at the first missing index. With two URLs,
     * icons 1 and 2 are shown and icon 3 is left as it was, and entries beyond three are ignored.
     * Icons are never hidden here, so ones shown by an earlier call stay visible.
     */
    private fun setGameIcon(gameList:List<String>?){
        gameList?.let {
            if(it.isEmpty()){
                return
            }else{
                val iconUrl1 = it.getOrNull(0)?: return
                gameIconIv1?.visibility = VISIBLE
                GlideHelper.loadImage(
                    mContext = context,
                    imageView = gameIconIv1,
                    imgUrl = iconUrl1,
                    roundingRadius = 4,
                    holderRes = R.color.color_white_eee,
                )
                val iconUrl2 = it.getOrNull(1)?: return
                gameIconIv2?.visibility = VISIBLE
                GlideHelper.loadImage(
                    mContext = context,
                    imageView = gameIconIv2,
                    imgUrl = iconUrl2,
                    roundingRadius = 4,
                    holderRes = R.color.color_white_eee,
                )
                val iconUrl3 = it.getOrNull(2)?: return
                gameIconIv3?.visibility = VISIBLE
                GlideHelper.loadImage(
                    mContext = context,
                    imageView = gameIconIv3,
                    imgUrl = iconUrl3,
                    roundingRadius = 4,
                    holderRes = R.color.color_white_eee,
                )
            }
        }
    }

    fun setData(
        tag: String,
        couponInfo: WelfareEnjoyCardPrivilegeCouponBean,
        isNormal: Boolean = true,
        listener: OnItemClickListener? = null,
    ) {
        this.listener = listener
        // isNormal picks both the tag color and its background; the same color is also passed to
        // the title builder.
        val tagColor = if (isNormal) R.color.color_red_f46 else R.color.color_yellow_cc8
        val tagBg = if (isNormal) R.drawable.frame_commodity_label else R.drawable.frame_commodity_label3
        // An empty tag leaves tvTag's text and style as they were.
        if (tag.isNotEmpty()) {
            tvTag?.text = tag
            tvTag?.setTextColor(AppContext.getColor(tagColor))
            tvTag?.setBackgroundResource(tagBg)
        }

        val price = WelfareEnjoyCardEx.convertToYuanByTips(couponInfo.totalAmount)
        val typeName = WelfareEnjoyCardEx.getCouponTypeName(couponInfo.couponType)
        val title =
            WelfareEnjoyCardEx.markDateString(R.string.welfare_enjoy_card_coupon_title, price, tagColor, true, typeName)
        tvTitle?.text = title

        initAdapter(couponInfo.couponList)
        setGameIcon(couponInfo.gameList)
        // 点击适用游戏区域时打开第一张优惠券的详情
        applicableGamesLayout?.setOnClickListener {
            // The list is read at click time, not at bind time, and a null or empty list makes the
            // click do nothing.
            couponInfo.couponList?.getOrNull(0)?.let {
                VoucherEx.goToDetail(it, it.couponType, 0, true)
            }
        }
    }
}
