/*
 * Shows a three-tab VIP welfare card in a horizontal list: coupons at index 0, physical gifts at 1
 * and exclusive activities at 2. initComponentsInfo stores the VIP assembly bean, the login and
 * report values, and starts an off-main-thread sort of the coupons into mUICouponList. Each tab
 * switch first runs onUnTabSelected, which saves the scroll position and the live coupon items.
 * setSelectedViewData then rebuilds the adapter list from the bean, restores that tab's scroll
 * position and reports a user click. After a coupon is claimed, refreshCouponStatus updates both
 * the visible item and the source batch data.
 */
package com.hihonor.gamecenter.bu_welfare.card.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.ExclusiveActivityBean
import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import com.hihonor.gamecenter.base_net.data.VipUserCouponBean
import com.hihonor.gamecenter.base_net.data.WelfareNewVipInfoBean
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.view.CommonTabCardView
import com.hihonor.gamecenter.bu_base.vip.VoucherEx
import com.hihonor.gamecenter.bu_base.widget.decoration.LinearCommonDecoration
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.center.adapter.VipInfoProviderMultiAdapter
import com.hihonor.gamecenter.bu_welfare.util.WelfareHelper
import com.hihonor.gamecenter.bu_welfare.vipgift.VipGradeExclusiveGiftListActivity
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.secure.android.common.intent.IntentUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VipCommonTabCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) :
    CommonTabCardView(
        context,
        attrs
    ) {
    /**
     * Report page values stored by initComponentsInfo and only forwarded to
     * WelfareHelper.reportExposureNewVipItem.
     */
    private var reportFirstPageId = 0
    private var reportCurrentPageId = 0
    private var reportSecondPagePos = 0
    private var reportFirstPageCode: String = ""
    private var reportCurrentPageCode: String = ""
    private var reportSecondPageCode: String = ""
    /**
     * Picks the fixed background palette when false and is sent as 2 (true) or 1 (false) in the
     * tab click report.
     */
    private var mCloudLogin: Boolean = false
    private var mIsSnagUser: Boolean = false
    /**
     * Position of the parent assembly, sent with both click and exposure reports.
     */
    private var mParentAssPosition: Int = 0

    /**
     * Source for every tab: gifts, activities, coupon batches and the VIP grade are all read from
     * its vipComponent.
     */
    private var mWelfareNewVipAssemblyInfoBean: AssemblyInfoBean? = null

    /**
     * 曝光上报，防止重复
     */
    private var mExposureList: ArrayList<String> = ArrayList()

    /**
     * 权益tab缓存下滑位置
     */
    private var mCouponLastScrollPosition: Int = 0

    /**
     * 实物礼包tab缓存下滑位置
     */
    private var mGiftLastScrollPosition: Int = 0

    /**
     * 专属活动tab缓存下滑位置
     */
    private var mActivityLastScrollPosition: Int = 0

    /**
     * Cached, already sorted coupons. It is reused while non-empty unless a re-sort is forced, and
     * it is refilled from the adapter when the coupon tab is left, so claim-state edits made in
     * place survive tab switches.
     */
    private var mUICouponList: ArrayList<VipUserCouponBean>? = ArrayList()

    companion object {
        const val TAG = "VipCommonTabCardView"

        // Tab indices: any index other than GIFT_FIX_POSITION and ACTIVITY_FIX_POSITION is handled
        // as the coupon tab.
        const val GIFT_FIX_POSITION = 1
        const val ACTIVITY_FIX_POSITION = 2

        /**
         * 实物礼包数量达到该值时展示查看更多
         */
        const val GIT_LIMITED_NUMBER = 8

        const val COUPON_FIX_POSITION = 0
    }

    /**
     * Returns a fresh copy, so adding to it never touches the bean; it is empty when the bean,
     * component or list is null.
     */
    private fun getActivityList(): ArrayList<ExclusiveActivityBean> {
        val activityList = ArrayList<ExclusiveActivityBean>()
        activityList.addAll(mWelfareNewVipAssemblyInfoBean?.vipComponent?.activityList ?: listOf())
        return activityList
    }

    /**
     * Fresh copy of the gift list, empty when any link in the chain is null.
     */
    private fun getGiftList(): ArrayList<GiftInfoBean> {
        val giftList = ArrayList<GiftInfoBean>()
        giftList.addAll(mWelfareNewVipAssemblyInfoBean?.vipComponent?.giftList ?: listOf())
        return giftList
    }

    /**
     * Runs when a tab is left. The coupon tab saves its items before anything else. Every tab then
     * records its scroll offset, and any unknown index writes into the coupon slot.
     */
    override fun onUnTabSelected(unselectedIndex: Int) {
        if (unselectedIndex == COUPON_FIX_POSITION) {
            saveCouponListData()
        }
        when (unselectedIndex) {
            GIFT_FIX_POSITION -> mGiftLastScrollPosition = getScrollViewPosition()
            ACTIVITY_FIX_POSITION -> mActivityLastScrollPosition = getScrollViewPosition()
            else -> mCouponLastScrollPosition = getScrollViewPosition()
        }
    }

    /**
     * The click report carries the tab index both zero-based and one-based, for example index 1
     * sends "1" and "2". The snag flag is sent as 1 or 0.
     */
    private fun reportTabClick(index: Int, isUserSwitchTab: Boolean) {
        if (!isUserSwitchTab) {
            // 避免上报页面首次展示或数据刷新带来的初始选中点击
            return
        }
        GCReportManager.reportWelfareCenterNewVipClick(
            null,
            null,
            null,
            null,
            null,
            null,
            mWelfareNewVipAssemblyInfoBean?.assId.toString(),
            mParentAssPosition,
            null,
            mWelfareNewVipAssemblyInfoBean?.vipComponent?.vipInfo?.grade,
            if (mCloudLogin) 2 else 1,
            if (mIsSnagUser) 1 else 0,
            2,
            index.toString(),
            (index + 1).toString(),
            null,
            null,
            null,
            null,
            null
        )
    }

    /**
     * Copies the adapter's coupon beans into mUICouponList in display order. If the adapter is
     * empty, the cache is left as it was rather than cleared. Coupon rows with a null bean are
     * skipped by continue.
     */
    private fun saveCouponListData() {
        val dataList = getAdapterData()?.toMutableList()
        if (dataList.isNullOrEmpty()) {
            return
        }
        mUICouponList?.clear()
        for (data in dataList) {
            if (data.itemViewType == AssemblyItemTypes.TYPE_WELFARE_CENTER_VIP_COUPON || data.itemViewType == AssemblyItemTypes.TYPE_WELFARE_CENTER_VIP_COUPON_SINGLE) {
                mUICouponList?.add(data.vipUserCouponBean ?: continue)
            }
        }
    }

    /**
     * Chooses a two-colour pair for the list background. When not logged in, the special colour is
     * used for both entries. When logged in, the grade picks a band of three, for example grade 8
     * gives the gold pair. A null grade or one outside 1–15 leaves the background unchanged.
     */
    private fun setRecyclerViewBackground(
        realIndex: Int = getSelectedPosition()
    ) {
        val realTabSize = getTabTitleSize()
        GCLog.i(
            TAG,
            "setRecyclerViewBackground tabSize:$realTabSize, isLogin:$mCloudLogin, selectedIndex:$realIndex"
        )
        if (!mCloudLogin) {
            val baseBackgroundColorArrays = intArrayOf(
                R.color.shape_bg_welfare_center_vip_card_special, R.color.shape_bg_welfare_center_vip_card_special
            )
            setTabRecyclerviewBackground(baseBackgroundColorArrays, realIndex, realTabSize)
            return
        }
        val grade = mWelfareNewVipAssemblyInfoBean?.vipComponent?.vipInfo?.grade
        when (grade) {
            1, 2, 3 -> setTabRecyclerviewBackground(
                intArrayOf(
                    R.color.shape_bg_welfare_center_vip_list_copper_1,
                    R.color.shape_bg_welfare_center_vip_list_copper_2
                ),
                realIndex,
                realTabSize
            )

            4, 5, 6 -> setTabRecyclerviewBackground(
                intArrayOf(
                    R.color.shape_bg_welfare_center_vip_list_sliver_1,
                    R.color.shape_bg_welfare_center_vip_list_sliver_2
                ),
                realIndex,
                realTabSize
            )

            7, 8, 9 -> setTabRecyclerviewBackground(
                intArrayOf(
                    R.color.shape_bg_welfare_center_vip_list_gold_1,
                    R.color.shape_bg_welfare_center_vip_list_gold_2
                ),
                realIndex,
                realTabSize
            )

            10, 11, 12 -> setTabRecyclerviewBackground(
                intArrayOf(
                    R.color.shape_bg_welfare_center_vip_list_platinum_1,
                    R.color.shape_bg_welfare_center_vip_list_platinum_2
                ),
                realIndex,
                realTabSize
            )

            13, 14, 15 -> setTabRecyclerviewBackground(
                intArrayOf(
                    R.color.shape_bg_welfare_center_vip_list_drill_1,
                    R.color.shape_bg_welfare_center_vip_list_drill_2
                ),
                realIndex,
                realTabSize
            )

            else -> {}
        }
    }

    /**
     * 按选中tab的位置及布局方向设置列表背景
     */
    private fun setTabRecyclerviewBackground(colors: IntArray, selectedIndex: Int, tabSize: Int) {
        // A middle tab (only possible with more than two tabs) keeps default corners. The first
        // tab zeroes one top corner: the first corner argument in LTR, rightTopCorner in RTL. Any
        // other index is treated as the last tab and mirrors this. For example, with 3 tabs index
        // 1 takes no override, while index 2 in LTR sets rightTopCorner to 0.
        if (tabSize > 2 && selectedIndex != 0 && selectedIndex != tabSize - 1) {
            setRecyclerviewBackground(colors)
        } else if (selectedIndex == 0) {
            if (LayoutHelper.isRtl()) {
                setRecyclerviewBackground(colors, rightTopCorner = 0f)
            } else {
                setRecyclerviewBackground(colors, 0f)
            }
        } else if (LayoutHelper.isRtl()) {
            setRecyclerviewBackground(colors, 0f)
        } else {
            setRecyclerviewBackground(colors, rightTopCorner = 0f)
        }
    }

    /**
     * If a sorted cache exists and no re-sort is asked for, dealData runs at once with the cache.
     * Otherwise the list is rebuilt on Dispatchers.Default, and dealData runs later on the main
     * thread, after this method has returned.
     */
    private fun sortCouponList(
        isClearOldData: Boolean = false,
        dealData: (ArrayList<VipUserCouponBean>?) -> Unit = {}
    ) {
        GCLog.i(
            TAG,
            "existing sorted data size:${mUICouponList?.size}, isClearOldData:${isClearOldData}"
        )
        if (mUICouponList?.isNotEmpty() == true && !isClearOldData) {
            GCLog.i(TAG, "using existing sorted data, return")
            dealData.invoke(mUICouponList)
            return
        }

        val sortedList = ArrayList<VipUserCouponBean>()
        CoroutineScope(Dispatchers.Default).launch {
            GCLog.i(TAG, "sortCouponList reorder coupon data")
            val receiveCouponList = ArrayList<VipUserCouponBean>()
            val receivedCouponList = ArrayList<VipUserCouponBean>()
            val toBeUnlockedCouponList = ArrayList<VipUserCouponBean>()
            // A missing grade counts as level 0, so every batch above level 0 becomes locked.
            val currentDisplayLevel: Int =
                mWelfareNewVipAssemblyInfoBean?.vipComponent?.vipInfo?.grade ?: 0
            // A batch at the current level adds toReceiveNum claimable copies, for example level 5
            // with toReceiveNum 2 adds two. Every batch adds its received entries whose
            // couponState is 1. A batch above the level adds userTotalLimitNum locked copies.
            // Batches below the level contribute only received entries.
            mWelfareNewVipAssemblyInfoBean?.vipComponent?.couponBatchList?.forEach { couponBatch ->
                if (couponBatch.level == currentDisplayLevel) {
                    repeat(couponBatch.toReceiveNum) {
                        receiveCouponList.add(VoucherEx.checkVipCouponData(couponBatch, true))
                    }
                }
                couponBatch.receiveCouponSimpleInfoList?.forEach { couponInfo ->
                    if (couponInfo.couponState == 1) {
                        receivedCouponList.add(
                            VoucherEx.checkVipCouponData(
                                couponInfo,
                                false
                            )
                        )
                    }
                }
                if (couponBatch.level > currentDisplayLevel) {
                    repeat(couponBatch.userTotalLimitNum) {
                        toBeUnlockedCouponList.add(VoucherEx.checkVipCouponData(couponBatch, false))
                    }
                }
            }
            GCLog.i(
                TAG,
                "sortCouponList number of coupons to be receive:${receiveCouponList.size}"
            )
            GCLog.i(
                TAG,
                "sortCouponList number of coupons to be used:${receivedCouponList.size}"
            )
            GCLog.i(
                TAG,
                "sortCouponList number of coupons to be unlocked by upgrading:${toBeUnlockedCouponList.size}"
            )

            // Display order: claimable coupons by largest sortAmount, then received coupons by
            // earliest validEndTime, then locked coupons by largest sortAmount.
            sortedList.addAll(receiveCouponList.sortedByDescending { it.sortAmount })
            sortedList.addAll(receivedCouponList.sortedBy { it.validEndTime })
            sortedList.addAll(toBeUnlockedCouponList.sortedByDescending { it.sortAmount })
            // The cache is assigned and the callback run on Main, because the callback rebuilds
            // adapter data and views.
            launch(Dispatchers.Main) {
                mUICouponList = sortedList
                dealData.invoke(mUICouponList)
            }
        }
    }

    /**
     * The decoration and the data are set before scrolling, so the saved position refers to the
     * new list. The click report comes last.
     */
    private fun updateDataAndReport(
        newDataList: ArrayList<AssemblyInfoBean>?,
        index: Int,
        scrollPosition: Int,
        isUserSwitchTab: Boolean
    ) {
        setItemDecoration()
        setRecyclerViewData(newDataList)
        scrollToPosition(scrollPosition)
        reportTabClick(index, isUserSwitchTab)
    }

    /**
     * Gives each row the tab index, the assembly id (0 when absent), a new component built only
     * from hasLogin and isNoPayUser, and the VIP info. jumpToMoreActivity later reads the grade
     * from that VIP info.
     */
    private fun fillVipBean(vipUserCouponBean: AssemblyInfoBean, index: Int) {
        vipUserCouponBean.vipTabSelectedIndex = index
        vipUserCouponBean.assId = mWelfareNewVipAssemblyInfoBean?.assId ?: 0
        vipUserCouponBean.vipComponent =
            WelfareNewVipInfoBean(
                mWelfareNewVipAssemblyInfoBean?.vipComponent?.hasLogin ?: false,
                mWelfareNewVipAssemblyInfoBean?.vipComponent?.isNoPayUser
            )
        vipUserCouponBean.vipUserDetailInfo = mWelfareNewVipAssemblyInfoBean?.vipComponent?.vipInfo
    }

    /**
     * Clears the adapter, then appends the chosen tab's rows to the list returned by
     * getAdapterData. If that list is null, nothing is added and null is passed on. Callers pass
     * isClearOldData true to force the coupon re-sort.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedViewData(
        selectedIndex: Int = getSelectedPosition(),
        isClearOldData: Boolean = false,
        isUserSwitchTab: Boolean = false
    ) {
        GCLog.i(
            TAG,
            "setSelectedViewData selectedIndex:$selectedIndex, isClearOldData:$isClearOldData, isUserSwitchTab:$isUserSwitchTab"
        )
        setRecyclerViewBackground(selectedIndex)
        clearAdapterData()

        removeItemDecoration()
        val cacheAssemblyInfoBeanList = getAdapterData()
        when (selectedIndex) {
            GIFT_FIX_POSITION -> {
                // "View more" is shown only with at least GIT_LIMITED_NUMBER gifts and a known
                // grade, so 7 gifts, or 9 gifts with no grade, hide it.
                val isShowPullViewMore =
                    getGiftList().size >= GIT_LIMITED_NUMBER && mWelfareNewVipAssemblyInfoBean?.vipComponent?.vipInfo?.grade != null
                initPullMoreView(isShowPullViewMore)
                getGiftList().forEach { giftInfo ->
                    val giftInfoBean = AssemblyInfoBean()
                    giftInfoBean.vipGiftInfo = giftInfo
                    fillVipBean(giftInfoBean, selectedIndex)
                    giftInfoBean.itemViewType = AssemblyItemTypes.TYPE_WELFARE_CENTER_VIP_GIFT
                    cacheAssemblyInfoBeanList?.add(giftInfoBean)
                }
                updateDataAndReport(
                    cacheAssemblyInfoBeanList,
                    selectedIndex,
                    mGiftLastScrollPosition,
                    isUserSwitchTab
                )
            }

            ACTIVITY_FIX_POSITION -> {
                initPullMoreView(false)
                getActivityList().forEach {
                    val activityInfoBean = AssemblyInfoBean()
                    activityInfoBean.vipActivityInfo = it
                    fillVipBean(activityInfoBean, selectedIndex)
                    activityInfoBean.itemViewType = AssemblyItemTypes.TYPE_WELFARE_CENTER_VIP_ACTIVITY
                    cacheAssemblyInfoBeanList?.add(activityInfoBean)
                }
                // A lone activity switches to the single-item layout type.
                if (cacheAssemblyInfoBeanList?.size == 1) {
                    cacheAssemblyInfoBeanList.getOrNull(0)?.itemViewType =
                        AssemblyItemTypes.TYPE_WELFARE_CENTER_VIP_ACTIVITY_SINGLE
                }
                updateDataAndReport(
                    cacheAssemblyInfoBeanList,
                    selectedIndex,
                    mActivityLastScrollPosition,
                    isUserSwitchTab
                )
            }

            else -> {
                initPullMoreView(false)
                // The coupon rows are built inside the callback, which may run asynchronously
                // after this method returns.
                sortCouponList(isClearOldData) {
                    // Three-column width: screen width minus four 12dp gaps (shl 2) and two 8dp
                    // gaps (shl 1), divided by 3. For example 1080px with 12dp=36px and 8dp=24px
                    // gives (1080-144-48)/3 = 296.
                    val totalSize = (SizeHelper.getScreenWidth() -
                            (SizeHelper.getPxFromDp(R.dimen.compat_width_height_12dp) shl 2) -
                            (SizeHelper.getPxFromDp(R.dimen.compat_width_height_8dp) shl 1)) / 3

                    GCLog.i(TAG, "total coupon displays count:${it?.size}")

                    it?.forEach { couponInfo ->
                        val vipUserCouponBean = AssemblyInfoBean()
                        vipUserCouponBean.vipUserCouponBean = couponInfo
                        fillVipBean(vipUserCouponBean, selectedIndex)
                        vipUserCouponBean.itemViewType = AssemblyItemTypes.TYPE_WELFARE_CENTER_VIP_COUPON
                        vipUserCouponBean.width = totalSize
                        cacheAssemblyInfoBeanList?.add(vipUserCouponBean)
                    }
                    // A single coupon only changes its type and keeps the three-column width.
                    if (cacheAssemblyInfoBeanList?.size == 1) {
                        cacheAssemblyInfoBeanList.getOrNull(0)
                            ?.itemViewType = AssemblyItemTypes.TYPE_WELFARE_CENTER_VIP_COUPON_SINGLE
                    }
                    // With exactly two coupons, each width is recomputed for two columns with one
                    // 8dp gap, for example (1080-144-24)/2 = 456.
                    if (cacheAssemblyInfoBeanList?.size == 2) {
                        val totalSize =
                            (SizeHelper.getScreenWidth() -
                                    (SizeHelper.getPxFromDp(R.dimen.compat_width_height_12dp) shl 2) -
                                    SizeHelper.getPxFromDp(R.dimen.compat_width_height_8dp)) / 2
                        cacheAssemblyInfoBeanList.forEach { bean ->
                            bean.width = totalSize
                        }
                    }
                    updateDataAndReport(
                        cacheAssemblyInfoBeanList,
                        selectedIndex,
                        mCouponLastScrollPosition,
                        isUserSwitchTab
                    )
                }
            }
        }
    }

    override fun onTabSelected(selectedIndex: Int, isUserSwitchTab: Boolean) {
        // isClearOldData keeps its default of false here, so a tab switch reuses the cached coupon
        // order.
        setSelectedViewData(selectedIndex, isUserSwitchTab = isUserSwitchTab)
    }

    /**
     * Stores the state for later rebuilds and reports without redrawing the list itself.
     * isClearOldData defaults to true, so new data forces a fresh coupon sort.
     */
    fun initComponentsInfo(
        cloudLogin: Boolean = false,
        isSnagUser: Boolean = false,
        parentAssPosition: Int,
        welfareNewVipInfoBean: AssemblyInfoBean?,
        isClearOldData: Boolean = true,
        firstPageCode: String,
        firstPageId: Int,
        secondPageCode: String,
        currentPageCode: String,
        currentPageId: Int,
        secondPagePos: Int
    ) {
        mCloudLogin = cloudLogin
        mIsSnagUser = isSnagUser
        mParentAssPosition = parentAssPosition
        mWelfareNewVipAssemblyInfoBean = welfareNewVipInfoBean
        // Runs after the bean is assigned, because the sort reads batches and grade from it; the
        // empty callback only fills the cache.
        sortCouponList(isClearOldData) { }

        reportFirstPageCode = firstPageCode
        reportFirstPageId = firstPageId
        reportSecondPageCode = secondPageCode
        reportCurrentPageCode = currentPageCode
        reportCurrentPageId = currentPageId
        reportSecondPagePos = secondPagePos
    }

    /**
     * Only gift rows open a screen, and only when the row carries a grade (set through
     * fillVipBean), which is sent as both "grade" and "selectGrade". Coupon and activity rows do
     * nothing.
     */
    override fun jumpToMoreActivity(itemViewType: Int?, itemData: AssemblyInfoBean?) {
        when (itemViewType) {
            AssemblyItemTypes.TYPE_WELFARE_CENTER_VIP_COUPON, AssemblyItemTypes.TYPE_WELFARE_CENTER_VIP_COUPON_SINGLE -> {}

            AssemblyItemTypes.TYPE_WELFARE_CENTER_VIP_GIFT -> {
                val gradeVipGift = itemData?.vipUserDetailInfo?.grade ?: return
                val vipGradeExclusiveGiftListIntent =
                    Intent(AppContext.appContext, VipGradeExclusiveGiftListActivity::class.java)
                // NEW_TASK is required because the activity is started from the application
                // context rather than from an Activity.
                vipGradeExclusiveGiftListIntent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
                vipGradeExclusiveGiftListIntent.putExtra(
                    "grade",
                    gradeVipGift
                )
                vipGradeExclusiveGiftListIntent.putExtra(
                    "selectGrade",
                    gradeVipGift
                )
                vipGradeExclusiveGiftListIntent.putExtra(
                    "key_is_anchor_position",
                    false
                )
                IntentUtils.safeStartActivity(AppContext.appContext, vipGradeExclusiveGiftListIntent)
            }

            AssemblyItemTypes.TYPE_WELFARE_CENTER_VIP_ACTIVITY -> {}

            else -> {
                GCLog.i(TAG, "jumpToMoreActivity type abnormal, nothing todo")
            }
        }
    }

    /**
     * Spacing depends on the tab selected at call time: an 8dp first value for gifts, 4dp for
     * activities and the small horizontal dimension for coupons, with 12dp for both of the last
     * two values.
     */
    override fun getItemDecoration(): RecyclerView.ItemDecoration {
        return when (getSelectedPosition()) {
            GIFT_FIX_POSITION -> LinearCommonDecoration(
                SizeHelper.getPxFromDp(R.dimen.compat_width_height_8dp),
                0,
                SizeHelper.getPxFromDp(R.dimen.compat_width_height_12dp),
                SizeHelper.getPxFromDp(R.dimen.compat_width_height_12dp),
            )

            ACTIVITY_FIX_POSITION -> LinearCommonDecoration(
                SizeHelper.getPxFromDp(R.dimen.compat_width_height_4dp),
                0,
                SizeHelper.getPxFromDp(R.dimen.compat_width_height_12dp),
                SizeHelper.getPxFromDp(R.dimen.compat_width_height_12dp),
            )

            else -> LinearCommonDecoration(
                SizeHelper.getPxFromDp(R.dimen.magic_dimens_element_horizontal_small),
                0,
                SizeHelper.getPxFromDp(R.dimen.compat_width_height_12dp),
                SizeHelper.getPxFromDp(R.dimen.compat_width_height_12dp),
            )
        }
    }

    /**
     * Runs after a coupon is claimed. The row becomes non-claimable with couponState 1, the same
     * state sortCouponList counts as received. Each batch with the same level and batchTag loses
     * one toReceiveNum and gains the coupon in its received list, so a later re-sort places it
     * among the received coupons. An out-of-range position or a non-coupon row is ignored.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshCouponStatus(position: Int) {
        val needRefreshItemData = getAdapterData()?.getOrNull(position) ?: return
        if (needRefreshItemData.itemViewType != AssemblyItemTypes.TYPE_WELFARE_CENTER_VIP_COUPON && needRefreshItemData.itemViewType != AssemblyItemTypes.TYPE_WELFARE_CENTER_VIP_COUPON_SINGLE) {
            return
        }
        val needRefreshItemCouponData = needRefreshItemData.vipUserCouponBean
        if (needRefreshItemCouponData != null) {
            needRefreshItemCouponData.isReceive = false
            needRefreshItemCouponData.couponState = 1
            mWelfareNewVipAssemblyInfoBean?.vipComponent?.couponBatchList?.forEachIndexed { _, vipUserCouponDetailInfoBean ->
                if (vipUserCouponDetailInfoBean.level == needRefreshItemCouponData.level &&
                    needRefreshItemCouponData.batchTag == vipUserCouponDetailInfoBean.batchTag
                ) {
                    vipUserCouponDetailInfoBean.toReceiveNum = vipUserCouponDetailInfoBean.toReceiveNum - 1
                    vipUserCouponDetailInfoBean.receiveCouponSimpleInfoList
                        ?.add(needRefreshItemCouponData)
                }
            }
        }
        (getAdapter() as? VipInfoProviderMultiAdapter)?.notifyItemChanged(
            position,
            "payloads_refresh_vip_coupon_receive_status"
        )
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        // Horizontal, not reversed, so the tab's rows scroll sideways.
        return LinearLayoutManager(AppContext.appContext, RecyclerView.HORIZONTAL, false)
    }

    override fun clearExposureData() {
        mExposureList.clear()
    }

    override fun reportExposureData() {
        // Nothing is reported while the RecyclerView is absent; the selected tab index tells the
        // helper which row kind is shown.
        getRecyclerView()?.let {
            WelfareHelper.reportExposureNewVipItem(
                it,
                mExposureList,
                getSelectedPosition(),
                mParentAssPosition,
                reportFirstPageCode,
                reportFirstPageId,
                reportSecondPageCode,
                reportCurrentPageCode,
                reportCurrentPageId,
                reportSecondPagePos
            )
        }
    }

    override fun createAdapter(): BaseAssembliesProviderMultiAdapter<AssemblyInfoBean> {
        return VipInfoProviderMultiAdapter()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun getCouponBatchTag(position: Int): String {
        val needRefreshItemData = getAdapterData()?.getOrNull(position)
        if (needRefreshItemData?.itemViewType == AssemblyItemTypes.TYPE_WELFARE_CENTER_VIP_COUPON ||
            needRefreshItemData?.itemViewType == AssemblyItemTypes.TYPE_WELFARE_CENTER_VIP_COUPON_SINGLE
        ) {
            return needRefreshItemData.vipUserCouponBean?.batchTag ?: ""
        }
        return ""
    }
}
