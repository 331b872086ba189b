/*
 * Binds a welfare card inside a multi-type list: an item that is not a welfare bean, or has a
 * count of zero, hides the card, and any other item fills the count, the first activity and a gift
 * list. The activity and gift sections come from ViewStubs that are inflated on the first bind and
 * found again on later binds. Every click goes to handleItemClick with its own view-point id and a
 * position, so the hosting adapter decides what happens. The provider keeps the last bound bean,
 * the gift adapter, the activity view and its code in fields. updateWelfareGift, reportExposure
 * and getWelfareVipGrade read that state, so they have nothing to act on until convert has run.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.provider

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.ActivityInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_ui.view.ClickImageView
import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.adapter.base.AssemblyPressedTouchPerformClickListener
import com.hihonor.gamecenter.bu_base.adapter.base.BuBaseItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainPageItemHelper
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_base.uitls.isFastExecute
import com.hihonor.gamecenter.bu_gamedetailpage.R
import com.hihonor.gamecenter.bu_gamedetailpage.adapter.AppWelfareListAdapter
import com.hihonor.gamecenter.bu_gamedetailpage.bean.WelfarePageAssemblyInfoBean
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.uikit.hwbutton.widget.HwButton
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * One provider instance serves every holder of this view type, so the view fields below always
 * point to the views of the most recently bound holder.
 */
@NBSInstrumented
class DetailWelfareProvider : BuBaseItemProvider<AssemblyInfoBean>() {

    private var mWelfareCountView: HwTextView? = null

    private var mWelfareListView: RecyclerView? = null

    private var mWelfarePageAssemblyInfoBean: WelfarePageAssemblyInfoBean? = null

    private var appWelfareListAdapter: AppWelfareListAdapter? = null

    /**
     * Starts at 0 and becomes 2 in initGiftView once the item's package is installed. Nothing sets
     * it back, so it stays 2 on later binds.
     */
    private var appInstalled = 0

    /**
     * Inflated activity section. reportExposure keeps it to test whether the section is visible on
     * screen.
     */
    private var activityView: View? = null
    //活动code
    private var activityCode: String? = null

    /**
     * Reassigned on every bind so that initActivityView can attach its touch listener to this
     * holder's container.
     */
    private var welfareContainer: LinearLayout? = null

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        val mLayoutItemView: ConstraintLayout? = viewHolder.getViewOrNull(R.id.layout_item_view)
        val welfareTitle: RelativeLayout? = viewHolder.getViewOrNull(R.id.welfare_title)
        welfareContainer = viewHolder.getViewOrNull(R.id.welfare_container)
        // A null welfareCount is not equal to 0, so it passes this check. updateWelfareCount then
        // clears the count text.
        if (item !is WelfarePageAssemblyInfoBean || (item.welfareCount == 0)){
            mLayoutItemView?.visibility =  View.GONE
            welfareTitle?.visibility =  View.GONE
            return
        }
        mLayoutItemView?.visibility =  View.VISIBLE
        welfareTitle?.visibility =  View.VISIBLE

        // Kept so that getWelfareVipGrade can return the grade of the last bound item.
        this.mWelfarePageAssemblyInfoBean = item


        val welfareCount: Int? = item.welfareCount
        val activitiesInfo = item.activitiesInfoList
        val giftInfo = item.giftDetailsList

        // The title row is a card-level action, so it reports position 0.
        welfareTitle?.setOnClickListener { onWelfareMoreClick(this, viewHolder, it) }
        //福利数量
        mWelfareCountView = viewHolder.getViewOrNull(R.id.tv_welfare_count)
        updateWelfareCount(welfareCount)
        //活动
        val activityInfoBean = activitiesInfo?.getOrNull(0)
        // Only the first activity is shown, and any others in the list are ignored.
        if (activityInfoBean != null) {
            // A ViewStub removes itself from the hierarchy when it is inflated. The inflated view
            // is therefore looked up by its own id first, and the stub is inflated only on a
            // holder's first bind.
            activityView = viewHolder.getViewOrNull(R.id.activityStub)
            activityCode = activityInfoBean.activityCode
            if (activityView == null) {
                val activityStub: ViewStub? = viewHolder.getViewOrNull(R.id.activity_stub)
                activityView = activityStub?.inflate()
            }
            initActivityView(viewHolder, activityView, activityInfoBean)
        }
        //礼包/激活码/礼品卡
        if (!giftInfo.isNullOrEmpty()) {
            var giftView = viewHolder.getViewOrNull<View>(R.id.giftStub)
            if (giftView == null) {
                val giftStub: ViewStub? = viewHolder.getViewOrNull(R.id.gift_stub)
                giftView = giftStub?.inflate()
            }
            initGiftView(viewHolder, giftView, item)
        }

    }

    /**
     * Wires the activity section: the button and the cover each report their own view point, the
     * title colour follows the item style, and the item width is set after layout.
     */
    private fun initActivityView(
        helper: BaseViewHolder,
        activityView: View?,
        activityInfo: ActivityInfoBean?,
    ) {
        // Returns early when the stub could not be found or inflated.
        activityView ?: return
        val btnActivityGo = activityView.findViewById<HwButton>(R.id.btn_activity_go)
        btnActivityGo?.setOnClickListener { onActivityParticipateClick(this, helper, it) }

        val tvActivityTitle: HwTextView? = activityView.findViewById(R.id.tv_activity_title)
        tvActivityTitle?.setTextColor(
            ContextCompat.getColor(
                AppContext.appContext,
                if (getItemStyle() != 0)
                    R.color.magic_text_secondary_inverse
                else
                    R.color.magic_color_text_secondary
            )
        )

        val ivActivityCover: ClickImageView? = activityView.findViewById(R.id.iv_activity_cover)
        // Replaces the listener set in onViewHolderCreated. At creation time the cover may not
        // have existed, because it lives in the stub.
        welfareContainer?.setOnTouchListener(AssemblyPressedTouchPerformClickListener(ivActivityCover!!))
        val viewShadow: View? = activityView.findViewById(R.id.view_activity_shadow)

        // The palette image loads only when both the cover and its shadow view are present.
        if (ivActivityCover != null && viewShadow != null) {
            MainPageItemHelper.loadPaletteImage(AppContext.appContext, activityInfo?.image,
                ivActivityCover, viewShadow, true, 12, R.drawable.shape_icon_stroke_mediums)
        }
        ivActivityCover?.setOnClickListener {
            onActivityParticipateImageClick(
                this,
                helper, it
            )
        }
        val tvAppName: HwTextView? = activityView.findViewById(R.id.tv_app_name)
        tvAppName?.text = activityInfo?.title
        val tvDesc: HwTextView? = activityView.findViewById(R.id.tv_desc)
        tvDesc?.text = activityInfo?.description
        updateActivitiesItemMargin(helper, activityView)
    }

    /**
     * Shows at most a fixed number of gifts and creates the shared adapter once. On every call it
     * replaces the adapter's grade and data.
     */
    private fun initGiftAdapter(
        helper: BaseViewHolder,
        giftView: View?,
        data: List<GiftInfoBean>?,
        grade: Int,
        activityDataEmpty: Boolean,
        isInstall: Int,
        isReserve: Boolean,
    ) {
        val isBlack = getItemStyle() != 0
        // A null or empty list hides the gift block and returns before the adapter is created or
        // updated.
        if (data.isNullOrEmpty()) {
            val giftWelfareTitle: ConstraintLayout? =
                giftView?.findViewById(R.id.gift_container)
            giftWelfareTitle?.visibility = View.GONE
            return
        }
        // Example: with 7 gifts, a reserve item shows 5 and any other item shows 3. With 2 gifts,
        // both cases show 2.
        val maxShowGiftNum = if (isReserve) 5 else 3
        val displayData = data.take(maxShowGiftNum)
        val giftWelfareTitle: ConstraintLayout? = giftView?.findViewById(R.id.gift_container)
        giftWelfareTitle?.visibility = View.VISIBLE
        giftView?.findViewById<TextView>(R.id.tv_gift_welfare_title)?.apply {
            // The top padding is larger when there is no activity section above, so the gift title
            // does not sit against the card edge.
            setPadding(
                SizeHelper.getPxFromDp(R.dimen.magic_dimens_max_start),
                SizeHelper.getPxFromDp(
                    if (activityDataEmpty)
                        R.dimen.magic_dimens_element_vertical_large
                    else
                        R.dimen.magic_dimens_element_horizontal_small
                ),
                SizeHelper.getPxFromDp(R.dimen.magic_dimens_max_end),
                0
            )
        }?.setTextColor(
            ContextCompat.getColor(
                AppContext.appContext,
                if (isBlack) {
                    R.color.magic_text_secondary_inverse
                } else {
                    R.color.magic_color_text_secondary
                }
            )
        )
        mWelfareListView = giftView?.findViewById(R.id.recycler_view_child)
        mWelfareListView?.apply {
            // Nested scrolling is off so that the outer list does all the scrolling for this inner
            // list.
            isNestedScrollingEnabled = false
            clipToPadding = false
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(AppContext.appContext, RecyclerView.VERTICAL, false)
        }
        // isInstall, grade, isBlack, the button colour, helper and isReserve are captured only
        // when the adapter is created. Later binds change only mGrade and the list. The adapter is
        // attached to the RecyclerView only at creation.
        if (appWelfareListAdapter == null) {
            appWelfareListAdapter = AppWelfareListAdapter(isInstall, grade, isBlack, getImmersiveBtnColor()).apply {
                setOnItemChildClickListener { adapter, view, position ->
                    if (isFastExecute(key = "DetailWelfareProvider")) {
                        return@setOnItemChildClickListener
                    }
                    GCLog.d(TAG, "setOnItemChildClickListener view:$view")
                    // The receive button is handled by its label. A tap on any other child view
                    // counts as a tap on the gift item.
                    when (view.id) {
                        R.id.zy_app_detail_welfare_receive -> {
                            if (view is HwButton) {
                                // The gift is read only for its package name, which drives the
                                // install check below.
                                val giftInfoBean = adapter.data.getOrNull(position) as? GiftInfoBean
                                val btnText = view.text
                                //领取礼包
                                if (btnText == AppContext.appContext.getString(R.string.app_welfare_gift_receive)) {
                                    // When the user is not logged in, login starts and this tap
                                    // ends. It is not replayed after login.
                                    if (!GcAccountManager.isUserLogin()) {
                                        GcAccountManager.startLogin()
                                        return@setOnItemChildClickListener
                                    }
                                    val isInstalled = PackageHelper.checkApkIsInstalledWithPkg(giftInfoBean?.packageName)
                                    GCLog.i(TAG, "setOnItemChildClickListener isInstalled:$isInstalled, position:$position")
                                    // An uninstalled app gets the dialog view point instead of a
                                    // receive.
                                    if (!isInstalled) {
                                        GCLog.i(TAG, "app is not installed, and a pop-up window prompts")
                                        handleItemClick(
                                            helper,
                                            R.id.view_point_welfare_gift_reserve_show_dialog,
                                            position
                                        )
                                        return@setOnItemChildClickListener
                                    }
                                    // Reserve items and ordinary items report different receive
                                    // view points.
                                    handleItemClick(
                                        helper,
                                        if (isReserve)
                                            R.id.view_point_welfare_gift_reserve_item_receive
                                        else
                                            R.id.view_point_welfare_gift_item_receive,
                                        position
                                    )
                                //使用兑换码
                                } else if(btnText == AppContext.appContext.getString(R.string.coupon_use)){
                                    if (!GcAccountManager.isUserLogin()) {
                                        GcAccountManager.startLogin()
                                        return@setOnItemChildClickListener
                                    }
                                    val isInstalled = PackageHelper.checkApkIsInstalledWithPkg(giftInfoBean?.packageName)
                                    GCLog.i(TAG, "setOnItemChildClickListener isInstalled:$isInstalled, position:$position")
                                    if (!isInstalled) {
                                        GCLog.i(TAG, "app is not installed, and a pop-up window prompts")
                                        handleItemClick(
                                            helper,
                                            R.id.view_point_welfare_gift_use_show_dialog,
                                            position
                                        )
                                        return@setOnItemChildClickListener
                                    }
                                    handleItemClick(
                                        helper,
                                        R.id.view_point_welfare_gift_item_go_use,
                                        position
                                    )
                                }
                                else {
                                    // Any other label falls through to the special receive view
                                    // point.
                                    handleItemClick(
                                        helper,
                                        R.id.view_point_welfare_gift_special_receive,
                                        position
                                    )
                                }
                            }
                        }

                        else -> {
                            handleItemClick(
                                helper,
                                if (isReserve)
                                    R.id.view_point_welfare_gift_reserve_item
                                else
                                    R.id.view_point_welfare_gift_item,
                                position
                            )
                        }
                    }
                }
            }
            mWelfareListView?.adapter = appWelfareListAdapter
        }
        appWelfareListAdapter?.apply {
            // setList replaces the adapter data with a copy of the truncated list.
            mGrade = grade
            setList(displayData.toMutableList())
        }
    }

    /**
     * 更新福利礼包数据
     * @param giftInfoBean GiftInfoBean
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateWelfareGift(giftInfoBean: GiftInfoBean?,showReceivedDialog: ((GiftInfoBean) -> Unit)?) {
        if (giftInfoBean == null) return
        val data = appWelfareListAdapter?.data
        data?.let {
            val size = it.size
            for (i in 0 until size) {
                if (it.getOrNull(i)?.giftId == giftInfoBean.giftId) {
                    it.getOrNull(i)?.giftReceived = true
                    it.getOrNull(i)?.giftType = giftInfoBean.giftType
                    it.getOrNull(i)?.giftCode = giftInfoBean.giftCode
                    it.getOrNull(i)?.redeemStatus = giftInfoBean.redeemStatus
                    it.getOrNull(i)?.tokenLinkVO = giftInfoBean.tokenLinkVO
                    it.getOrNull(i)?.let { giftInfoBean ->
                        showReceivedDialog?.invoke(giftInfoBean) //礼包领取成功后，弹窗
                    }
                    // Stops at the first match, so a duplicate giftId later in the list keeps its
                    // old state.
                    break
                }
            }
        }
        // Button widths are recalculated, then the whole list is refreshed, because the changed
        // fields can alter any visible row.
        appWelfareListAdapter?.calBtnWidth()
        appWelfareListAdapter?.notifyDataSetChanged()
    }


    private fun initGiftView(
        helper: BaseViewHolder,
        giftView: View?,
        detailAppWelfare: WelfarePageAssemblyInfoBean,
    ) {
        // This only ever raises the flag to 2 and never clears it.
        if (PackageHelper.checkApkIsInstalledWithPkg(detailAppWelfare.packageName)) {
            appInstalled = 2 //已安装
        }
        val giftList = detailAppWelfare.giftDetailsList
        initGiftAdapter(helper, giftView,
            giftList,
            detailAppWelfare.vipGrade as Int? ?: 0,
            detailAppWelfare.activitiesInfoList.isNullOrEmpty(),
            appInstalled,
            detailAppWelfare.proType == 7) //预约礼包
    }

    /**
     * Width is set in a post so that it runs after the view has been laid out. Foldable devices
     * take the container-relative width, and other devices take a fixed width.
     */
    private fun updateActivitiesItemMargin(helper: BaseViewHolder, activityView: View?) {
        val layoutWelfareActivitiesItem: RoundedConstraintLayout? =
            activityView?.findViewById(R.id.layout_welfare_activities_item)

        val layoutParams: ViewGroup.MarginLayoutParams? = layoutWelfareActivitiesItem?.layoutParams as ViewGroup.MarginLayoutParams?
        if (HonorDeviceUtils.isFold()) {
            layoutWelfareActivitiesItem?.post { applyActivitiesItemMargin(helper, layoutParams, layoutWelfareActivitiesItem) }
        } else {
            layoutWelfareActivitiesItem?.post { setActivitiesItemWidth(layoutParams, layoutWelfareActivitiesItem) }
        }
    }

    /**
     * Non-fold devices use a fixed 312dp activity width whatever the container width is.
     */
    private fun setActivitiesItemWidth(layoutParams: ViewGroup.MarginLayoutParams?, layoutWelfareActivitiesItem: RoundedConstraintLayout) {
        val welfareItemWidth = SizeHelper.getPxFromDp(R.dimen.compat_width_height_312dp)
        layoutParams?.width = welfareItemWidth
        layoutWelfareActivitiesItem.layoutParams = layoutParams
    }

    override val itemViewType: Int get() {
        // The multi-type adapter uses this constant to route items to this provider.
        return 10006
    }

    override val layoutId: Int get() {
        return R.layout.item_child_detail_welfare
    }

    @SuppressLint("SetTextI18n")
    fun getWelfareVipGrade(): Int {
        // Returns 0 before any welfare item has been bound.
        return mWelfarePageAssemblyInfoBean?.vipGrade ?: 0
    }

    /**
     * A non-zero item style selects the inverse text colours and the immersive background and
     * arrow. Style 0 uses the standard resources.
     */
    override fun initItemTheme(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.initItemTheme(viewHolder, item)
        val isBlack = getItemStyle() != 0
        val tvWelfareTitle: HwTextView? = viewHolder.getViewOrNull(R.id.tv_welfare_title)
        tvWelfareTitle?.setTextColor(
            ContextCompat.getColor(
                AppContext.appContext,
                if (isBlack) R.color.magic_primary_inverse else R.color.magic_color_text_primary
            )
        )

        val tvWelfareCount: HwTextView? = viewHolder.getViewOrNull(R.id.tv_welfare_count)
        tvWelfareCount?.setTextColor(
            ContextCompat.getColor(
                AppContext.appContext,
                if (isBlack) R.color.magic_text_secondary_inverse else R.color.magic_color_text_secondary
            )
        )
        val welfareContainer: LinearLayout? = viewHolder.getViewOrNull(R.id.welfare_container)
        welfareContainer?.setBackgroundResource(
            if (isBlack) R.drawable.card_layout_single_background_immersive else R.drawable.card_layout_single_background
        )
        val ivWelfareMore: HwImageView? = viewHolder.getViewOrNull(R.id.iv_welfare_more)
        ivWelfareMore?.setImageResource(
            if (isBlack)
                R.drawable.list_item_right_immersive
            else
                R.drawable.list_item_right
        )
    }

    /**
     * The base provider's pressing behaviour is turned off for this card.
     */
    override fun isNeedPressing(): Boolean = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        val welfareContainer: LinearLayout? = viewHolder.getViewOrNull(R.id.welfare_container)
        val clickImageView:ClickImageView? = viewHolder.getViewOrNull(R.id.iv_activity_cover)
        welfareContainer?.setOnTouchListener(clickImageView?.let { AssemblyPressedTouchPerformClickListener(it) })
    }

    /**
     * 活动曝光上报
     */
    fun reportExposure(isExposureActivities: Boolean, pName: String?, verCode: Int?):Boolean{
        var isExposed: Boolean = isExposureActivities
        //活动曝光上报
        val rect = Rect()
        // getGlobalVisibleRect is true when any part of the view is visible on screen, so even a
        // partial view counts as exposed.
        if (activityView?.getGlobalVisibleRect(rect)==true && !isExposed) {
            //ActivitiesVisible  活动  曝光
            GCReportManager.reportActivitiesVisible(ReportArgsHelper.first_page_code,pName,verCode,
                activityCode,8,reportPageParamBean = reportPageParamBean)
            isExposed = true
        }
        return isExposed
    }

    @SuppressLint("SetTextI18n")
    fun updateWelfareCount(welfareCount: Int?) {
        if (welfareCount == null) {
            GCLog.e(TAG, "welfareCount is null")
            mWelfareCountView?.text = ""
            return
        }
        mWelfareCountView?.text = String.format(
            AppContext.appContext.getString(R.string.app_welfare_count),
            welfareCount.toString()
        )
    }

    companion object {
        private const val TAG = "DetailWelfareProvider"

        @JvmStatic
        private fun onWelfareMoreClick(provider: DetailWelfareProvider, helper: BaseViewHolder, v: View) {
            NBSActionInstrumentation.onClickEventEnter(v)
            if (ViewClickUtil.isFastDoubleClick()) {
                GCLog.d("DetailWelfareProvider", "isFastDoubleClick")
                NBSActionInstrumentation.onClickEventExit()
                return
            }
            provider.handleItemClick(helper, R.id.view_point_welfare_more, 0)
            NBSActionInstrumentation.onClickEventExit()
        }

        @JvmStatic
        private fun onActivityParticipateClick(provider: DetailWelfareProvider, helper: BaseViewHolder, v: View) {
            NBSActionInstrumentation.onClickEventEnter(v)
            if (ViewClickUtil.isFastDoubleClick()) {
                GCLog.d("DetailWelfareProvider", "isFastDoubleClick")
                NBSActionInstrumentation.onClickEventExit()
                return
            }
            provider.handleItemClick(helper, R.id.view_point_btn_welfare_participate_activities, 0)
            NBSActionInstrumentation.onClickEventExit()
        }

        @JvmStatic
        private fun onActivityParticipateImageClick(provider: DetailWelfareProvider, helper: BaseViewHolder, v: View) {
            NBSActionInstrumentation.onClickEventEnter(v)
            if (ViewClickUtil.isFastDoubleClick()) {
                GCLog.d("DetailWelfareProvider", "isFastDoubleClick")
                NBSActionInstrumentation.onClickEventExit()
                return
            }
            provider.handleItemClick(helper, R.id.view_point_image_welfare_participate_activities, 0)
            NBSActionInstrumentation.onClickEventExit()
        }

        private fun setWelfareContainerItemWidth(layoutParams: ViewGroup.MarginLayoutParams?, welfareContainer: LinearLayout, layoutWelfareItem: RoundedConstraintLayout) {
            // Example: a 1080 px container at a density where 24dp is 72 px gives 1080 − 144 = 936
            // px.
            val containerItemWidth = welfareContainer.width - (SizeHelper.getPxFromDp(R.dimen.compat_width_height_24dp) * 2)
            layoutParams?.width = containerItemWidth
            layoutWelfareItem.layoutParams = layoutParams
        }

        private fun applyActivitiesItemMargin(helper: BaseViewHolder, layoutParams: ViewGroup.MarginLayoutParams?, layoutWelfareActivitiesItem: RoundedConstraintLayout) {
            // A second post waits until the container itself has been measured, because its width
            // is 0 before layout.
            val welfareContainer: LinearLayout? = helper.getViewOrNull(R.id.welfare_container)
            welfareContainer?.post { setWelfareContainerItemWidth(layoutParams, welfareContainer, layoutWelfareActivitiesItem) }
        }
    }
}
