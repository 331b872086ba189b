/*
 * Binds a welfare-center assembly card that shows the signed-in user's VIP level and at most two
 * coupons. convert picks a layout from vipInfoVO: the default card when the user is not logged in
 * or has no vipInfo, otherwise the VIP card plus the coupon area. showVipInfo derives the icon,
 * colors, growth progress and stars from the grade. showCoupon rebuilds couponList and, when it is
 * non-empty, attaches a new WelfareVoucherAdapter. The click handler, getCouponBatchTag and
 * refreshCouponStatus all index into the list built by the most recent convert.
 */
package com.hihonor.gamecenter.bu_welfare.center.itemprovider

import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.VipUserCouponBean
import com.hihonor.gamecenter.base_net.data.VipUserDetailInfo
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.view.GCRatingBar
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.base.BaseParentItemProvider
import com.hihonor.gamecenter.bu_base.adapter.base.MainScrollChildProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.vip.VoucherEx
import com.hihonor.gamecenter.bu_base.vip.state.BaseRankFactory
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.center.adapter.WelfareVoucherAdapter
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.hwbutton.widget.HwButton
import com.hihonor.uikit.hwtextview.widget.HwTextView
import com.hihonor.uikit.phone.hwprogressbar.widget.HwProgressBar
import unnamed.MiscHelperUtils

class VipInfoItemProvider : BaseParentItemProvider<AssemblyInfoBean>() {
    /**
     * Shared coupon rows, cleared at the start of each showCoupon and filled by getCoupList with
     * at most two entries; positions here are the positions given to the adapter and the click
     * handler.
     */
    private val couponList = arrayListOf<VipUserCouponBean>()

    /**
     * Replaced with a new instance each time showCouponData has coupons; otherwise the instance
     * from an earlier bind, if any, is kept.
     */
    var couponAdapter: WelfareVoucherAdapter? = null

    override val itemViewType: Int get() {
        return 78
    }

    override val layoutId: Int get() {
        return R.layout.item_provider_vipinfo
    }

    @SuppressLint("SetTextI18n")
    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        // Falls back to the built-in title string when the assembly has no name.
        if (item.assName.isNullOrEmpty()) {
            viewHolder.setText(R.id.tv_title, R.string.vip_exclusive)
        } else {
            viewHolder.setText(R.id.tv_title, item.assName)
        }
        viewHolder.setGone(R.id.tv_more, true) // 没有查看更多

        // When vipInfoVO is null, none of the three containers change visibility, so they keep
        // whatever state the recycled holder last had.
        val vipInfoVO = item.vipInfoVO
        if (vipInfoVO != null) {
            if (vipInfoVO.hasLogin) {
                if (vipInfoVO.vipInfo != null) {
                    viewHolder.setGone(R.id.cl_default_vip, true)
                    viewHolder.setGone(R.id.cl_vip_info, false)
                    viewHolder.setGone(R.id.rl_coupon, false)

                    // An empty or null coupon list makes aloneShow true, which selects the
                    // "_alone" background variants in setVipIcon.
                    val coupons = item.vipInfoVO?.coupons
                    item.vipInfoVO?.vipInfo?.let {
                        showVipInfo(viewHolder, it, coupons.isNullOrEmpty())
                    }
                    showCoupon(viewHolder, coupons)
                } else {
                    viewHolder.setGone(R.id.cl_default_vip, false)
                    viewHolder.setGone(R.id.cl_vip_info, true)
                    viewHolder.setGone(R.id.rl_coupon, true)
                }
            } else {
                viewHolder.setGone(R.id.cl_default_vip, false)
                viewHolder.setGone(R.id.cl_vip_info, true)
                viewHolder.setGone(R.id.rl_coupon, true)
            }
        }
        // Runs on every path, including the branch where vipInfoVO is null.
        DeviceCompatUtils.regionCompat(viewHolder.getView<View>(R.id.ll_vip_content))
    }

    override fun isNeedPressing(): Boolean {
        return true
    }

    override fun provideChildAdapter(): BaseAssembliesProviderMultiAdapter<*>? {
        // The child adapter receives the itemStyle and immersiveBtnColor values inherited from the
        // parent provider.
        return MainScrollChildProviderMultiAdapter(itemStyle, immersiveBtnColor)
    }

    private val TAG = "VipInfoItemProvider"

    /**
     * Appends to couponList without clearing it, so the caller must clear it first. The first pass
     * adds toReceiveNum copies of each coupon flagged true. The second pass adds receivedNum
     * copies flagged false until two rows exist. Example: A(toReceive=1, received=3) and
     * B(toReceive=0, received=1) give [A true, A false], and B is never reached.
     */
    private fun getCoupList(data: ArrayList<VipUserCouponBean>?) {
        if (data != null) {
            if (data.isNotEmpty()) {
                //  领取未领取判断
                for ((i, coupon) in data.withIndex()) {
                    for (num in 0 until coupon.toReceiveNum) {
                        // The check runs before each add, so the method returns only when a third
                        // copy is due. That return skips the second pass and the final log.
                        if (couponList.size >= 2) {
                            MiscHelperUtils.logInfoInteger("getCoupList() couponList toReceiveNum have two coupons end by index ", i, TAG)
                            MiscHelperUtils.logInfoInteger("getCoupList() couponList show coupons  ", couponList.size, TAG)
                            return
                        }
                        couponList.add(VoucherEx.checkNewCouponData(coupon, true))
                    }
                }
                // Claimed coupons only fill the slots that unclaimed ones left empty.
                if (couponList.size < 2) {
                    outer@ for ((index, coupon) in data.withIndex()) {
                        for (num in 0 until coupon.receivedNum) {
                            if (couponList.size >= 2) {
                                MiscHelperUtils.logInfoInteger("getCoupList() couponList add receivedNum coupons end by index ", index, TAG)
                                break@outer
                            }
                            couponList.add(VoucherEx.checkNewCouponData(coupon, false))
                        }
                    }
                }
            } else {
                MiscHelperUtils.logInfoInteger("getCoupList() data.size = ", data.size, TAG)
            }
        }
        MiscHelperUtils.logInfoInteger("getCoupList() couponList show coupons  ", couponList.size, TAG)
    }

    @SuppressLint("SetTextI18n")
    private fun setVipIcon(helper: BaseViewHolder, levelGrade: Int, aloneShow: Boolean) {
        // Grades come in bands of three that share one icon and background. A grade outside 1..15
        // matches no branch, so the holder keeps the previous icon and background.
        when (levelGrade) {
            1, 2, 3 -> {
                helper.setImageResource(R.id.iv_vip_level, R.drawable.ic_mine_copper)
                helper.setBackgroundResource(
                    R.id.cl_vip_info, if (aloneShow) {
                        R.drawable.welfare_shape_bg_vip_copper_alone
                    } else {
                        R.drawable.welfare_shape_bg_vip_copper
                    }
                )
            }

            4, 5, 6 -> {
                helper.setImageResource(R.id.iv_vip_level, R.drawable.ic_mine_silver)
                helper.setBackgroundResource(
                    R.id.cl_vip_info,
                    if (aloneShow) {
                        R.drawable.welfare_shape_bg_vip_silver_alone
                    } else {
                        R.drawable.welfare_shape_bg_vip_silver
                    }
                )
            }

            7, 8, 9 -> {
                helper.setImageResource(R.id.iv_vip_level, R.drawable.ic_mine_gold)
                helper.setBackgroundResource(
                    R.id.cl_vip_info,
                    if (aloneShow) {
                        R.drawable.welfare_shape_bg_vip_gold_alone
                    } else {
                        R.drawable.welfare_shape_bg_vip_gold
                    }
                )
            }

            10, 11, 12 -> {
                helper.setImageResource(R.id.iv_vip_level, R.drawable.ic_mine_platinum)
                helper.setBackgroundResource(
                    R.id.cl_vip_info,
                    if (aloneShow) {
                        R.drawable.welfare_shape_bg_vip_platinum_alone
                    } else {
                        R.drawable.welfare_shape_bg_vip_platinum
                    }
                )
            }

            13, 14, 15 -> {
                helper.setImageResource(R.id.iv_vip_level, R.drawable.ic_mine_drill)
                helper.setBackgroundResource(
                    R.id.cl_vip_info,
                    if (aloneShow) {
                        R.drawable.welfare_shape_bg_vip_drill_alone
                    } else {
                        R.drawable.welfare_shape_bg_vip_drill
                    }
                )
            }
        }
    }

    private fun showCoupon(helper: BaseViewHolder, coupons: ArrayList<VipUserCouponBean>?) {
        // Clearing first stops coupon rows from piling up when the same provider binds again.
        couponList.clear()
        if (coupons.isNullOrEmpty()) {
            GCLog.i(TAG, "showCoupon()  coupons   isNullOrEmpty  ")
            showNoCoupon(helper)
            // Notifies the adapter kept from an earlier bind, if any, after the list has been
            // emptied.
            couponAdapter?.notifyDataSetChanged()
            return
        }

        getCoupList(coupons)
        // Hides the coupon area first; showCouponData shows it again through showAllCoupon only
        // when getCoupList produced rows.
        showNoCoupon(helper)
        showCouponData(helper)
    }

    fun showNoCoupon(helper: BaseViewHolder) {
        helper.setGone(R.id.rl_coupon, true)
    }

    private fun showCouponData(helper: BaseViewHolder) {
        if (couponList.size == 0) {
            // 不显示卡包
            GCLog.i(TAG, "showCouponData() showNoCoupon by couponList is Empty")
            showNoCoupon(helper)
        } else {
            showAllCoupon(helper)
            MiscHelperUtils.logInfoInteger("showCouponData() showAllCoupon by couponList size = ", couponList.size, TAG)
            val rv = helper.getView<RecyclerView>(R.id.rv_coupon_list)
            // Column type 0 gives a single column; any other value gives two columns, which puts
            // both coupons on one row.
            val spanCount = if (UIColumnHelper.columnType == 0) {
                1
            } else {
                2
            }
            rv.layoutManager = GridLayoutManager(AppContext.appContext, spanCount)
            rv.isNestedScrollingEnabled = false
            rv.clipToPadding = false
            rv.overScrollMode = View.OVER_SCROLL_NEVER
            // A new adapter is built on each bind. Its click listener captures this helper so that
            // claim clicks reach the view inside this holder.
            couponAdapter = WelfareVoucherAdapter()
            couponAdapter!!.setOnItemChildClickListener { a, v, position ->
                onCouponItemChildClick(helper, a, v, position)
            }
            rv.adapter = couponAdapter
            couponAdapter?.setList(couponList)
        }
    }

    fun showAllCoupon(helper: BaseViewHolder) {
        helper.setGone(R.id.rl_coupon, false)
        helper.setGone(R.id.iv_coupon, true)
        helper.setGone(R.id.tv_no_coupon, true)
        helper.setGone(R.id.rv_coupon_list, false)
    }

    @SuppressLint("SetTextI18n")
    private fun showVipInfo(helper: BaseViewHolder, item: VipUserDetailInfo, aloneShow: Boolean) {
        // The rank object supplies the level name, font color, progress drawable and star
        // drawables for the grade.
        val originRank = BaseRankFactory.rankLevel(item.grade)
        setVipIcon(helper, item.grade, aloneShow)
        val userRank = helper.getView<HwTextView>(R.id.tv_vip_name)
        val ratingBar = helper.getView<GCRatingBar>(R.id.rating_bar)
        val progress = helper.getView<HwProgressBar>(R.id.progress)
        val count = helper.getView<HwTextView>(R.id.tv_content)
        var startValue = 0
        var isHighest = false
        GcSPHelper.vipId = item.vipId
        // Finds the tier entry that matches the user's grade. startValue becomes that tier's
        // growVal threshold, and isHighest is true when that entry is the last one in infos. With
        // no match, startValue stays 0 and isHighest stays false.
        for ((index, it) in item.infos.withIndex()) {
            if (it.grade == item.grade) {
                startValue = it.growVal
                isHighest = index == item.infos.size - 1
            }
        }

        userRank.text = originRank.getRank()
        userRank.setTextColor(
            ContextCompat.getColor(
                AppContext.appContext,
                originRank.fontColor()
            )
        )
        count.setTextColor(ContextCompat.getColor(AppContext.appContext, originRank.fontColor()))
        // The grade stored in tag lets the drawable be swapped only when the grade differs from
        // the last bind on this view.
        if (progress.tag != item.grade) {
            progress.progressDrawable = originRank.progressDrawable()
            progress.tag = item.grade
        }
        ReportArgsHelper.grade = item.grade
        // Progress is measured within the current tier. For example, growSum 1500, threshold 1000
        // and growMax 3000 give current 500 and max 2000, so progress is 25. A negative current is
        // clamped to 0.
        val currentValue = item.growSum - startValue
        val maxValue = item.growMax - startValue
        if (currentValue < 0) {
            progress.progress = 0
        } else {
            progress.progress = (currentValue / maxValue.toDouble() * 100).toInt()
        }
        // On the highest tier, or when growMax is -1, the bar is forced full and only the running
        // sum is shown.
        if (!isHighest && item.growMax != -1) {
            val text = context.getString(R.string.game_center_growth_value) + " " + item.growSum + "/" + item.growMax + "  "
            count.text = text
            count.contentDescription = text
        } else {
            progress.progress = 100
            val text = context.getString(R.string.game_center_growth_value) + "  " + item.growSum + "  "
            count.text = text
            count.contentDescription = text
            GCLog.i(TAG, "showVipInfo() user level  isHighest")
        }
        //rating_bar
        ratingBar.setStarEmptyDrawable(originRank.controlBackColorEmpty())
        ratingBar.setStarFillDrawable(originRank.controlBackColorFill())
        // Gives the star position inside the three-grade band. Grade 4 gives 1, grade 5 gives 2,
        // and grade 6 gives remainder 0, which is shown as 3.
        var starCount = item.grade % 3f
        if (starCount == 0f) {
            starCount = 3f
        }
        ratingBar.setStar(starCount)
    }

    /**
     * 设置卡片点击事件
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onCouponItemChildClick(helper: BaseViewHolder, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Stores the position for reporting before the click is handled, whichever button was
        // pressed.
        ReportArgsHelper.item_pos = position
        XReportParams.AssParams.item_pos = position
        if (view is HwButton) {
            // The button's label decides the action. If it matches the "show" string, the coupon
            // detail opens; otherwise this is a claim.
            if (view.text.toString() == context.resources.getString(R.string.app_welfare_gift_show)) {
                VoucherEx.goToDetail(couponList[position], 0, position)
            } else {
                // The claim is delegated. The position is stored in the tag of the
                // view_point_claim_coupon view, which is then clicked, so that view's click
                // listener handles the claim for this row.
                helper.getView<View>(R.id.view_point_claim_coupon).run {
                    tag = position
                    performClick()
                }
            }
        }
    }

    fun getCouponBatchTag(index: Int): String {
        var batchTag = ""
        // Returns an empty string when the index is out of range or the coupon has no batchTag.
        if (index in 0 until couponList.size) {
            batchTag = couponList.getOrNull(index)?.batchTag ?: ""
        }
        return batchTag
    }

    /**
     * Sets isReceive to false on the coupon at the given index and redraws the coupon list. The
     * redraw runs even when the index is out of range.
     */
    fun refreshCouponStatus(index: Int) {
        if (index in 0 until couponList.size) {
            couponList.getOrNull(index)?.isReceive = false
        }
        couponAdapter?.notifyDataSetChanged()
    }
}
