/*
 * Shows a member privileges page as one RecyclerView whose rows are VipDataBean items told apart
 * by type: 0 is the grade header, 1 the privilege grid, 2 exclusive coupons and 3 upgrade coupons.
 * Member detail comes either from a serialized VipUserDetailInfo in the launching intent or from
 * the view model's LiveData, and showDetail then fixes the user's grade, rank and right types and
 * builds the privilege row. Picking a grade in the header sets VipEx.selectGrade and
 * selectRightTypes, and getCouponData uses them to pick which coupon query to send. The response
 * flows through onAllCouponResp into setGradeCouponList and setUpgradeCouponList, which insert,
 * refresh in place or remove rows found by checkIndex. Row clicks go through onViewItemChildClick
 * to login, grade switching, privilege jumps or coupon claims, and a claim's result comes back in
 * onVipCouponResult.
 */
package com.hihonor.gamecenter.bu_mine.vip

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.ExclusiveCouponsInfo
import com.hihonor.gamecenter.base_net.data.GetVipCouponResultBean
import com.hihonor.gamecenter.base_net.data.LevelUpCouponsInfo
import com.hihonor.gamecenter.base_net.data.RuleDesc
import com.hihonor.gamecenter.base_net.data.VipGradeInfo
import com.hihonor.gamecenter.base_net.data.VipUserCouponBean
import com.hihonor.gamecenter.base_net.data.VipUserDetailInfo
import com.hihonor.gamecenter.base_net.response.VipUserCouponResp
import com.hihonor.gamecenter.base_net.utils.TimeManager
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.bu_base.uitls.FontCompatUtils
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_base.vip.BaseRank
import com.hihonor.gamecenter.bu_base.vip.VoucherEx
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.base.VipBaseActivity
import com.hihonor.gamecenter.bu_mine.bean.VipHeaderBean
import com.hihonor.gamecenter.bu_mine.databinding.ActivityVipPrivilegesBinding
import com.hihonor.gamecenter.bu_mine.vip.activity.ExclusiveActivityListActivity
import com.hihonor.gamecenter.bu_mine.vip.adapter.GcVipAdapter
import com.hihonor.gamecenter.bu_mine.vip.util.VipDataBean
import com.hihonor.gamecenter.bu_mine.vip.util.VipDataHelper
import com.hihonor.gamecenter.bu_mine.vip.util.VipEx
import com.hihonor.gamecenter.com_eventbus.flow.FlowEventBus
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.IpAddressHelper
import com.hihonor.gamecenter.com_utils.utils.LottileAnimatorUtil
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.immersionbar.ImmersionBar
import com.hihonor.secure.android.common.intent.IntentUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.dalrarix.router.model.Card

import unnamed.LogRegistryHelper

/**
 * 会员中心/权益
 */
@NBSInstrumented
class VipPrivilegesActivity : VipBaseActivity<VipPrivilegeViewModel, ActivityVipPrivilegesBinding>() {

    private val TAG = "MyVipPrivileges"
    /**
     * Single adapter that holds every row. It is null until initView runs, so all uses go through
     * safe calls.
     */
    private var mAdapter: GcVipAdapter? = null
    /**
     * Set in showDetail when the membership start time is strictly later than
     * upgradeCouponPrivilegeLaunchTime. It only gates the upgrade privilege while the user views
     * their own grade.
     */
    private var isUpLevelAfterLaunch = false
    /**
     * Backing list for the type-2 row. The row bean keeps this same list reference, so
     * setGradeCouponList clears and refills it, and onVipCouponResult flips one entry in place;
     * both change what the row draws.
     */
    private val couponList = ArrayList<VipUserCouponBean>()
    /**
     * Read in initParam, with an empty string when the extra is missing. It is passed to every
     * report call and written back to the intent in onSaveInstanceState.
     */
    private var fromAssId: String? = null
    /**
     * Right codes of the grade the user actually holds, split from the comma-separated rightTypes
     * of that grade's info.
     */
    private var currentRightTypes: List<String> = ArrayList()
    /**
     * Right codes of the grade chosen in the header. showDetail resets it to currentRightTypes,
     * and onPageSelect replaces it. Most lock checks and coupon queries read this list.
     */
    private var selectRightTypes: List<String> = ArrayList()
    /**
     * Header rows built by showDate or received from the view model. onPageSelect indexes this
     * list with the position carried in the clicked header's tag.
     */
    private var viewHeaderList = arrayListOf<VipHeaderBean>()
    /**
     * Rule texts from the detail response, used by the help menu and as the description passed to
     * the upgrade coupon list.
     */
    private var mRuleDesc: RuleDesc? = null
    private var isCN = false
    /**
     * Upper bound on upgrade coupons shown in the type-3 row. initView sets it to 100 for the
     * China country code and 2 otherwise.
     */
    private var limitNum = UPGRADE_CN_QUANTITY_LIMIT//升级权益数量限制
    /**
     * Rank of the grade being shown. It drives the window, toolbar and status bar colours; when it
     * is null, setStatusBar falls back to the default card colour.
     */
    private var rank: BaseRank? = null
    /**
     * Info of the grade chosen in the header. jumpUpgradeCouponList reads its growVal to work out
     * the growth gap.
     */
    private var selectInfo: VipGradeInfo? = null
    /**
     * Quick appeal, data recovery and customer service dialogs always read this info, not
     * selectInfo.
     */
    private var currentInfo: VipGradeInfo? = null// 当前会员所处的等级
    /**
     * Assigned in showDate or onUserDetailChanged before any path that reads it, such as
     * onPageSelect, jumpUpgradeCouponList and showServiceDialog.
     */
    private lateinit var mVipUserDetailInfo: VipUserDetailInfo
    // 是否首次加载，收到优惠券数据后置为false
    private var isFirstLoad = true
    /**
     * Counts from the last exclusive-coupon response. onVipCouponResult shifts one from to-receive
     * to received on each successful claim, so the top text updates without another request.
     */
    private var totalReceiveNum = 0
    private var totalToReceiveNum = 0
    private var mReceiveCycle = 1  //1月周期 其他周即周期

    /**
     * mOneDay, mTwoDay and mThreeDay are used by checkExpiredTime both as the plural quantity and
     * as the number shown in the text.
     */
    private val mOneDay = 1

    private val mTwoDay = 2

    private val mThreeDay = 3

    // 升级券权益上线时间，此后开通的会员才展示升级特权
    private val upgradeCouponPrivilegeLaunchTime = 1695657600000L

    /**
     * [获取vip可领取优惠券]接口请求成功回调
     *
     */
    private fun onAllCouponResp(it: VipUserCouponResp?) {
        // A null response is dropped without clearing isFirstLoad, so onResume will not start
        // refreshing coupons yet.
        if (it == null) {
            return
        }
        // From now on, every onResume calls getCouponData again.
        isFirstLoad = false
        val exCoupon = it.data?.exclusiveCouponsInfo
        // When the exclusive part is missing, an empty ExclusiveCouponsInfo still goes through
        // setGradeCouponList. That call either removes the locked row or shows the row with its
        // empty text.
        if (it.data != null && exCoupon != null) {
            // 设置会员购买的优惠券数据  if it.data!=null  reload or addData data
            setGradeCouponList(exCoupon)
        } else {
            // 设置会员购买的优惠券数据
            setGradeCouponList(ExclusiveCouponsInfo())
        }
        // The upgrade row is removed whenever the response has no data or no levelUpCouponsInfo.
        val couponInfo = it.data
        if (couponInfo != null) {
            val upCoupon = couponInfo.levelUpCouponsInfo
            if (upCoupon != null) {
                setUpgradeCouponList(upCoupon)
            } else {
                removeUpgradeCoupon()
            }
        } else {
            removeUpgradeCoupon()
        }
    }

    /**
     * 请求会员详情成功设置数据
     */
    private fun onUserDetailChanged(vipUserDetailInfo: VipUserDetailInfo) {
        mVipUserDetailInfo = vipUserDetailInfo
        // 将详情数据设置到adapter
        showDetail(vipUserDetailInfo)
    }

    /**
     * 设置头部等级列表数据
     */
    private fun onUpgradeHeaderList(headerList: ArrayList<VipHeaderBean>) {
        // Stored so that onPageSelect can look up grade, right types and rank by header position.
        this.viewHeaderList = headerList
        val data = VipDataBean()
        val headerList: ArrayList<VipHeaderBean> = this.viewHeaderList
        data.headerList = headerList
        data.type = 0
        // The header row is appended at the end of the adapter's current data.
        mAdapter?.addData(data)
    }

    /**
     * Inserts the exclusive-coupon row just before the upgrade row when one exists, so type 2
     * stays above type 3. For example, with rows of types [0, 1, 3], checkIndex(3) is 2, and
     * inserting there gives [0, 1, 2, 3]. With no upgrade row, it is appended.
     */
    private fun addGradeCoupon(vipDataBean: VipDataBean?) {
        val index = checkIndex(3)
        if (index != -1) {
            mAdapter?.addData(index, vipDataBean!!)
        } else {
            mAdapter?.addData(vipDataBean!!)
        }
    }

    // 领取优惠券网络返回数据
    private fun onVipCouponResult(it: GetVipCouponResultBean) {
        // 取消loading框
        delayDismissLoading()
        // Drops results for any grade other than the one now selected, so a result that arrives
        // after the header selection changed leaves the list alone.
        if (it.grade != VipEx.selectGrade) {
            return
        }
        if (it.code == 0) {
            val index = it.index
            // index is the coupon position sent with the claim request. An index that no longer
            // fits the rebuilt couponList is ignored, with no toast.
            if (index < couponList.size) {
                // Marks the entry as claimed. The row draws this same list object, so the change
                // appears after the refresh below.
                couponList.get(it.index).isReceive = false

                XToast.showShortToast(R.string.dialog_receive_success)

                // 领取成功更新总可领取和已领取数
                totalReceiveNum++
                totalToReceiveNum--
                val gradeIndex = checkIndex(2)
                // The row is only refreshed when a type-2 row exists. The counters are adjusted in
                // either case.
                if (gradeIndex > -1) {
                    // The row bean already refers to couponList; resetting type and list keeps it
                    // consistent, and topText is rebuilt from the new totals. For example, 0
                    // received and 2 to receive become 1 and 1, which selects the "left" wording.
                    val vipDataBean: VipDataBean? = mAdapter?.data?.get(gradeIndex)
                        ?: VipDataBean()
                    vipDataBean!!.type = 2
                    vipDataBean!!.mGradeCouponList = couponList
                    vipDataBean!!.topText = showGradeTipsByNum()
                    // The non-null payload asks the adapter for a partial rebind of this one row.
                    mAdapter?.notifyItemChanged(gradeIndex, 0)
                }
                GCLog.i(
                    TAG,
                    " Receive coupon is Success and send refresh welfare center page data coupon update"
                )
                // Tells event-bus listeners of REFRESH_WELFARE_CENTER that a coupon was claimed.
                FlowEventBus.postEvent("REFRESH_WELFARE_CENTER", true)
            }
        } else if (it.code == 107) {
            GCLog.e(TAG, " getVipUserQuery " + it.code + " error ")
            // 领券中心错误 返回 107 重新获取数据
            getCouponData()
            XToast.showShortToast(R.string.pin_fail)
        } else {
            GCLog.e(TAG, " getVipUserQuery code = ${it.code} msg =  ${it.msg} ")
            XToast.showShortToast(R.string.pin_fail)
        }
    }

    override fun initParam(): Boolean {
        // Normalises a missing extra to an empty string before the base class initialisation runs.
        fromAssId = intent.getStringExtra("from_ass_id") ?: ""
        return super.initParam()
    }

    override fun getResources(): Resources {
        // Uses the font-adjusted Resources when FontCompatUtils returns one, and the platform
        // Resources otherwise.
        return FontCompatUtils.getResources(super.getResources()) ?: super.getResources()
    }

    override fun getLayoutId() = R.layout.activity_vip_privileges

    override fun initView() {
        setTopBarStatusBarHeight()
        // The country code decides limitNum, the customer service flow and the wording of the
        // service dialog.
        isCN = AMSCountryCodeHelper.isChinaCountryCode(BootController.getCountryCode())
        // With no item animator, the many notifyItemChanged calls redraw rows without change
        // animations.
        binding.rvVip.setItemAnimator(null)
        binding.rvVip.getItemAnimator()?.setChangeDuration(0L)
        binding.rvVip.enableOverScroll(true)
        binding.rvVip.enablePhysicalFling(true)
        binding.rvVip.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mAdapter = GcVipAdapter()
        binding.rvVip.adapter = mAdapter
        // 海外逻辑 limitNum =2, 中国逻辑 limitNum = 100
        limitNum = if (isCN) UPGRADE_CN_QUANTITY_LIMIT else UPGRADE_OVERSEA_QUANTITY_LIMIT
        // The footer is inflated against the list's parent for layout params only. It is not
        // attached there; setFooterView adds it to the adapter.
        val emptyView = layoutInflater.inflate(
            R.layout.recycler_footer_empty_view,
            binding.rvVip.parent as ViewGroup, false
        )
        mAdapter?.setFooterView(emptyView)
        // All clickable children inside rows share one handler, which tells them apart by view id.
        mAdapter?.setOnItemChildClickListener(::onViewItemChildClick)
        DeviceCompatUtils.regionCompat(binding.rvVip)
    }

    private fun onViewItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // The click position is recorded for reporting before the login check, so it is updated
        // even when the click only leads to login.
        ReportArgsHelper.item_pos = position
        XReportParams.AssParams.item_pos = position
        // Every row action needs a logged-in account. Without one, the login flow starts and the
        // click does nothing else.
        if (!BootController.isLoginAccount()) {
            GCLog.i(TAG, "setOnItemChildClickListener()  isLoginAccount false and startLogin")
            // 用户未登录则去登录
            GcAccountManager.startLogin()
            return
        }
        when (view.id) {
            R.id.view_head_click_change -> {
                // The header child's tag holds the header position. A missing or non-Int tag
                // becomes position 0, and the switch is posted to run after the current click
                // handling.
                val grade = view.tag as? Int
                binding.rvVip.post { onPageSelect(grade ?: 0) }
            }
            R.id.view_privilege_click_change -> {
                // The tag holds the privilege's right code, such as "3" or "8". clickPrivilege
                // maps each code to its action.
                clickPrivilege((view.tag as? String) ?: "")
            }
            R.id.tv_more -> {
                // 升级/领券更多
                if (adapter is GcVipAdapter) {
                    // Type-2 rows open the exclusive coupon list. Any other row with this button
                    // opens the upgrade coupon list.
                    val data = adapter.getItem(position) as VipDataBean
                    if (data.type == 2) {
                        // 领券更多
                        jumpCouponList()
                    } else {
                        // 升级更多
                        jumpUpgradeCouponList()
                    }
                }
            }
            R.id.view_point_claim_coupon -> {
                //领券
                if (ViewClickUtil.isFastDoubleClick()) {
                    GCLog.i(TAG, "setOnItemChildClickListener view_point_claim_coupon isFastDoubleClick")
                    return
                }
                if (adapter is GcVipAdapter) {
                    val data = adapter.getItem(position) as VipDataBean
                    // The tag is the coupon's index in this row's mGradeCouponList. An empty list
                    // or an out-of-range index ends the click.
                    val index = (view.tag as? Int) ?: 0
                    if (data.mGradeCouponList.isNullOrEmpty() || index >= (data.mGradeCouponList?.size
                            ?: 0)
                    ) {
                        return
                    }
                    val bean = data.mGradeCouponList!![index]
                    // Claims are only sent while the user is viewing their own grade. Rows for
                    // other grades are display only.
                    if (VipEx.selectGrade != VipEx.userGrade) {
                        return
                    }
                    // The loading indicator stays up until onVipCouponResult dismisses it.
                    delayShowLoading()
                    // 领取优惠券
                    bean.run {
                        val vipId = GcSPHelper.vipId
                        // The index is sent along so that the response can point back to the entry
                        // in couponList. IP lookup failures send an empty string.
                        viewModel.getVipUserReceiveCouponCmdInfo(
                            index,
                            vipId, VipEx.userGrade, batchTag,
                            GcAccountManager.getUserId(), IpAddressHelper.getLocalIpAddress() ?: ""
                        )
                    }
                }
            }
            else -> {

            }
        }
    }

    private fun onPageSelect(it: Int) {
        // A position past the end of viewHeaderList is logged and ignored.
        if (it >= viewHeaderList.size) {
            GCLog.e(TAG, "onPageSelect  index error")
            return
        }
        VipEx.selectGrade = viewHeaderList[it].grade
        selectRightTypes = viewHeaderList[it].rightTypes.split(",")
        this.rank = viewHeaderList[it].rank
        // Finds the info whose grade matches the selection. If none matches, selectInfo keeps its
        // previous value.
        mVipUserDetailInfo.infos.forEach { _info ->
            if (VipEx.selectGrade == _info.grade) {
                selectInfo = _info
            }
        }
        // The status bar, window and toolbar are recoloured from the newly chosen rank before the
        // privilege row is rebuilt.
        setStatusBar()
        rank?.let { rank ->
            window.setBackgroundDrawableResource(rank.background())
            getTitleShow()?.getToolBarLayout()?.setBackgroundColor(getColor(rank.background()))
            // 设置权益数据刷新权益中心界面
            setPrivilegeData(rank)
        }

        // 刷新优惠券数据
        getCouponData()
    }

    /**
     * Builds or refreshes the type-2 row from a response. The row is removed when the selected
     * grade lacks right "3"; otherwise it is shown even with no coupons, using the empty-state
     * text.
     */
    private fun setGradeCouponList(it: ExclusiveCouponsInfo) {
        // 设置空列表提示文案
        val emptyText = VipDataHelper.getCouponEmptyString(this, it)
        // 会员优惠券的索引
        val gradeCouponCount = checkIndex(2)
        // The receive cycle is kept for showGradeTipsByNum, which later runs without the response
        // at hand (after a claim).
        mReceiveCycle = it!!.receiveCycle
        // Cleared before the right check, so a locked grade leaves couponList empty.
        couponList.clear()
        // 未解锁专属优惠券权益
        if (!VipEx.checkUserRight(selectRightTypes, "3")) {
            GCLog.i(TAG, "couponList unlock")
            // 如果未解锁移除会员优惠券UI
            removeGradeCoupon(gradeCouponCount)
            return
        }
        // An existing row's bean is changed in place so that notifyItemChanged at the same index
        // shows the new values. A fresh bean is only needed when the row is first added.
        val vipDataBean =
            (if (gradeCouponCount == -1) VipDataBean() else {
                // 更新会员优惠券数据
                mAdapter?.data?.get(gradeCouponCount)
                    ?: VipDataBean()
            })
        vipDataBean.emptyText = emptyText

        // With no claimable batches and no claimed coupons, the row is still shown with an empty
        // list and its empty text.
        if (it.couponBatches.isEmpty() && it.receiveCouponsSimpleInfo.isEmpty()) {
            GCLog.i(TAG, "couponList it.data is null!")
            vipDataBean.type = 2
            vipDataBean.mGradeCouponList = couponList
            vipDataBean.topText = showGradeCouponTopText(it)
            if (gradeCouponCount == -1) {
                addGradeCoupon(vipDataBean)
            } else {
                mAdapter?.notifyItemChanged(gradeCouponCount, 0)
            }
            return
        }
        // 将获取到的数据保存到会员优惠券list中 并限制数量
        getCoupList(it)
        // couponList now holds at most two entries, filled by getCoupList.
        vipDataBean.type = 2
        vipDataBean.mGradeCouponList = couponList
        vipDataBean.topText = showGradeCouponTopText(it)
        // 没有会员优惠券就添加，否则刷新
        if (gradeCouponCount == -1) {
            addGradeCoupon(vipDataBean)
        } else {
            mAdapter?.notifyItemChanged(gradeCouponCount, 0)
        }
    }

    /**
     * Builds or refreshes the type-3 row. Unlike the exclusive row, it is removed both when the
     * privilege is locked and when no coupons come back.
     */
    private fun setUpgradeCouponList(it: LevelUpCouponsInfo) {
        // 升级优惠券的索引
        val upgradeCouponCount = checkIndex(3)
        if (!checkUpgradePrivilege()) {
            // 未解锁移除
            GCLog.i(TAG, "levelUpCoupon unlock")
            removeUpgradeCoupon(upgradeCouponCount)
            return
        }
        // For the user's own grade this is the list of claimed coupons; for other grades it is one
        // preview entry per claimable unit.
        val upgradeCouponList = getUpgradeCouponList(it)
        if (upgradeCouponList.isEmpty()) {
            GCLog.i(TAG, "levelUpCoupon it.data is null!")
            // 升级优惠券没有数据移除
            removeUpgradeCoupon(upgradeCouponCount)
            return
        }
        // 将获取到的数据保存到会员优惠券list中 并限制数量
        var vipDataBean: VipDataBean? =
            if (upgradeCouponCount == -1) {
                VipDataBean()
            } else {
                mAdapter?.data?.get(upgradeCouponCount)
                    ?: VipDataBean()
            }
        // Like the other rows, an existing bean is changed in place and then refreshed at its
        // index.
        vipDataBean!!.isCN = isCN
        vipDataBean!!.topText = showUpgradeCouponTopText(it)
        vipDataBean!!.type = 3
        // Caps the list at limitNum. For example, with the overseas limit of 2 and 5 coupons, only
        // the first two are kept. subList returns a view backed by upgradeCouponList.
        if (upgradeCouponList.size > limitNum) {
            vipDataBean!!.mUpgradeCouponList = upgradeCouponList.subList(0, limitNum)
        } else {
            vipDataBean!!.mUpgradeCouponList = upgradeCouponList
        }
        if (upgradeCouponCount == -1) {
            // Appended at the end, which keeps it below any type-2 row, because addGradeCoupon
            // inserts before type 3.
            mAdapter?.addData(vipDataBean)
        } else {
            mAdapter?.notifyItemChanged(upgradeCouponCount, 0)
        }
    }

    /**
     * 设置页面头部信息
     */
    private fun showDate() {
        // Any Throwable while reading the extra or building rows falls back to the network request
        // in the catch block.
        try {
            val vipInfo =
                IntentUtils.safeGetSerializableExtra(intent, "vipInfo", VipUserDetailInfo::class.java)
            if (vipInfo != null) {
                val infos = vipInfo.infos
                val showGrade = vipInfo.grade
                this.mVipUserDetailInfo = vipInfo
                viewHeaderList.clear()
                for (info in infos) {
                    // Grades below the user's own grade get no header. For example, a grade-3 user
                    // with five infos gets headers for grades 3, 4 and 5.
                    if (info.grade < showGrade) {
                        continue
                    }
                    val bean = VipHeaderBean()
                    bean.customerServ = "${info.customerServ}"
                    bean.endDate = "${vipInfo.endDate}"
                    bean.grade = info.grade
                    bean.growSum = vipInfo.growSum
                    bean.growMax = vipInfo.growMax
                    bean.growVal = info.growVal
                    bean.rightTypes = "${info.rightTypes}"
                    if (vipInfo.grade == info.grade) {
                        bean.isCurrentGrade = true
                    }
                    // A header is highest when its grade equals the number of infos. For example,
                    // grade 5 of five infos is the highest.
                    bean.isHighest = info.grade == infos.size
                    viewHeaderList.add(bean)
                }
                val headerBean = VipDataBean()
                headerBean.headerList = viewHeaderList
                headerBean.type = 0
                // The header row is added first, so the privilege row that showDetail adds next
                // follows it.
                mAdapter?.addData(headerBean)
                showDetail(mVipUserDetailInfo)
                showContentView()
            } else {
                // 请求网络
                GCLog.i(TAG, "showDate is null get data from net ")
                // Without the extra, the detail and header list arrive later through
                // userDetailLiveData and userGradeInfoLiveData.
                viewModel.getUserVipDetailInfo()
            }
        } catch (e: Throwable) { // 读取异常时从网络获取
            GCLog.i(TAG, "showDate is null get data from net ")
            viewModel.getUserVipDetailInfo()
        }
    }

    /**
     * 设置会员详情头部信息
     */
    private fun showDetail(detailInfo: VipUserDetailInfo?) {
        // A null detail changes nothing.
        detailInfo ?: return
        var grade = detailInfo.grade
        // Clamps the grade into 1..infos.size before it is used as an index into VipEx.data. For
        // example, grade 0 becomes 1, and grade 7 with five infos becomes 5.
        if (grade < 1) grade = 1
        if (grade > detailInfo.infos.size) {
            grade = detailInfo.infos.size
        }
        // VipEx.userGrade is set here from the clamped value, and claims and top-text logic
        // compare selectGrade against it.
        VipEx.userGrade = grade
        mRuleDesc = detailInfo.ruleDesc
        // 设置背景为gcvip 背景项
        rank = VipEx.data[grade - 1]
        // Only the info for the user's grade is used. It sets both the current and the selected
        // rights, which resets the page to the user's own rights.
        for (info in detailInfo.infos) {
            if (VipEx.userGrade != info.grade) {
                continue
            }
            // A null rightTypes becomes an empty string, which splits into a single empty code, so
            // no right matches.
            currentRightTypes = (info.rightTypes ?: "").split(",")
            selectRightTypes = currentRightTypes
            currentInfo = info
            selectInfo = info
            break
        }
        // The comparison is strict. A membership that started exactly at
        // upgradeCouponPrivilegeLaunchTime does not count as after launch.
        isUpLevelAfterLaunch = detailInfo.startDate > upgradeCouponPrivilegeLaunchTime
        initTabBar()
        setStatusBar()
        // If VipEx.data gave no rank, the colours and privilege row are left unchanged.
        val rank = rank ?: return
        window.setBackgroundDrawableResource(rank.background())
        getTitleShow()?.getToolBarLayout()?.setBackgroundColor(getColor(rank.background()))
        // 会员页面头加载后 再加载详情和权益数据刷新权益中心界面
        setPrivilegeData(rank)
    }

    /**
     * Creates the type-1 row the first time, and after that rewrites the same bean and refreshes
     * it in place.
     */
    private fun setPrivilegeData(rank: BaseRank) {
        val privilegeIndex = checkIndex(1)
        val vipDataBean =
            if (privilegeIndex == -1) VipDataBean() else {
                mAdapter?.data?.get(privilegeIndex)
                    ?: VipDataBean()
            }
        vipDataBean.type = 1
        // Whether the upgrade privilege appears in the grid follows showUpgradePrivilege, which
        // depends on the selected grade and the start date.
        vipDataBean.mPrivilegesList = VipDataHelper.getPrivilegeList(showUpgradePrivilege())
        vipDataBean.mRank = rank
        // The grid draws lock state from the selected grade's rights, not the user's own.
        vipDataBean.mRightTypes = selectRightTypes
        vipDataBean.isCN = isCN
        if (privilegeIndex == -1) {
            mAdapter?.addData(vipDataBean)
        } else {
            mAdapter?.notifyItemChanged(privilegeIndex, 0)
        }
    }

    // 权益数据
    private fun clickPrivilege(type: String) {
        // Repeat taps within the double-click window do nothing, not even the report call.
        if (ViewClickUtil.isFastDoubleClick()) {
            GCLog.i(TAG, "clickPrivilege isFastDoubleClick type = $type")
            return
        }
        // Right codes map one to one to actions. Any code not listed here, such as "1", does
        // nothing.
        when (type) {
            "2" -> jumpActivity()         // 专属活动
            "3" -> jumpCouponList()        // 专属优惠券
            "4" -> jumpCustomerServ()        // 专属客服

            "5" -> jumpFast()               // 申诉快速通道

            "6" -> jumpData()               // 数据找回

            "7" -> jumpGiftList()        // 专属好礼

            "8" -> {                        // 升级用户专享券
                jumpUpgradeCouponList()
            }

            "9" -> {                       // 网络加速
                jumpNetWorkAccelerate()
            }
            else -> {

            }
        }
    }

    private fun jumpActivity() {
        // Each jump reports the click before it checks the lock state, so locked taps are reported
        // too.
        VipEx.vipPrivilegeClick(ReportPageCode.VIP.code, ReportClickType.VIP_ACTIVITIES.code, fromAssId)
        // Lock state comes from comparing the user's own rights with the selected grade's rights
        // for code "2". The same result is passed to the dialog.
        if (VipEx.checkRightIsLock(currentRightTypes, selectRightTypes, "2")) {
            val title = resources.getString(R.string.exclusive_event)
            val msg = resources.getString(R.string.exclusive_event_tint_dec)
            VipEx.showDailog(this, title, msg, VipEx.checkRightIsLock(currentRightTypes, selectRightTypes, "2"))
        } else {
            val intent = Intent()
            intent.setClass(this, ExclusiveActivityListActivity::class.java)
            startActivity(intent)
        }
    }

    private fun jumpCouponList() {
        VipEx.vipPrivilegeClick(ReportPageCode.VIP.code, ReportClickType.VIP_GIFT.code, fromAssId)
        // Only the selected grade's rights decide here. The user's own rights are not checked
        // before VipEx.goVoucher.
        if (selectRightTypes.contains("3")) {
            VipEx.goVoucher(this, selectRightTypes)
        } else {
            // 遮罩弹窗
            val title = resources.getString(R.string.exclusive_gift_certificate)
            val msg = resources.getString(R.string.exclusive_coupon_tint_dec)
            VipEx.showDailog(this, title, msg, true)
        }
    }

    private fun jumpCustomerServ() {
        VipEx.vipPrivilegeClick(ReportPageCode.VIP.code, ReportClickType.VIP_SERVICE.code, fromAssId)
        // 切换档位后进行判断权益显示正常解锁、遮罩或锁场景
        if (selectRightTypes.contains("4")) {
            // 当前用户等级是否解锁当前权益
            if (currentRightTypes.contains("4")) {
                // 带onclick的  可以跳转相应的地方
                if (isCN) {
                    toCustomerByCN()
                } else {
                    toCustomerByOther()
                }
            } else {
                // 遮罩状态
                showServiceDialog(true)
            }
        } else {
            // 没解锁
            showServiceDialog(true)
        }
    }

    private fun jumpFast() {
        VipEx.vipPrivilegeClick(
            ReportPageCode.VIP.code,
            ReportClickType.VIP_EXPLAIN.code, fromAssId
        )
        if (VipEx.checkRightIsLock(currentRightTypes, selectRightTypes, "5")) {
            val title = resources.getString(R.string.appeal_Fast_Track)
            val msg = resources.getString(R.string.appeal_fast_track_tint_dec)
            VipEx.showDailog(this, title, msg, true)
        } else {
            // 解锁
            val quickAppeal = currentInfo?.quickAppeal
            if (quickAppeal != null) {
                VipEx.showVipMessageDialog(
                    this,
                    quickAppeal,
                    ReportClickType.VIP_EXPLAIN.code
                )
            } else {
                // 这里不应该显示的
                val title = resources.getString(R.string.appeal_Fast_Track)
                val msg = resources.getString(R.string.appeal_fast_track_tint_dec)
                VipEx.showDailog(this, title, msg, false)
            }
        }
    }

    private fun jumpData() {
        VipEx.vipPrivilegeClick(
            ReportPageCode.VIP.code,
            ReportClickType.VIP_DATA_RECOVERY.code, fromAssId
        )
        if (VipEx.checkRightIsLock(currentRightTypes, selectRightTypes, "6")) {
            val title = resources.getString(R.string.data_recovery)
            val msg = resources.getString(R.string.data_recovery_tint_dec)
            VipEx.showDailog(this, title, msg, true)
        } else {
            // 解锁
            val dataRecovery = currentInfo?.dataRecovery
            if (dataRecovery != null) {
                VipEx.showVipMessageDialog(
                    this,
                    dataRecovery,
                    ReportClickType.VIP_DATA_RECOVERY.code
                )
            } else {
                // 这里不应该显示的
                val title = resources.getString(R.string.data_recovery)
                val msg = resources.getString(R.string.data_recovery_tint_dec)
                VipEx.showDailog(this, title, msg, false)
            }
        }
    }

    private fun jumpGiftList() {
        VipEx.vipPrivilegeClick(ReportPageCode.VIP.code, ReportClickType.VIP_GIFT_PACK.code, fromAssId)
        if (selectRightTypes.contains("7")) {
            // The gift page receives both the user's grade and the selected grade, so it can tell
            // owned gifts from previewed ones.
            val card: Card = GoRouterHelper.build("/bu_welfware/ExclusiveGiftActivity")
            card.putInt(VipEx.userGrade, "grade")
            card.putInt(VipEx.selectGrade, "selectGrade")
            with(GoRouterHelper) { card.safeGo() }
        } else {
            val title = resources.getString(R.string.exclusive_gift)
            val msg = resources.getString(R.string.exclusive_gift_tint_dec)
            VipEx.showDailog(this, title, msg, true)
        }
    }

    private fun jumpNetWorkAccelerate() {
        VipEx.vipPrivilegeClick(ReportPageCode.VIP.code, ReportClickType.VIP_NETWORK_ACCELERATE.code, fromAssId)
        // Only the selected grade's rights are checked before the accelerate flow opens.
        if (VipEx.checkUserRight(selectRightTypes, "9")) {
            VipEx.goNetWorkAccelerate()
        } else {
            // 遮罩弹窗
            val title = resources.getString(R.string.network_accel)
            val msg = resources.getString(R.string.network_acceleration_tint_dec)
            VipEx.showDailog(this, title, msg, true)
        }
    }

    private fun jumpUpgradeCouponList() {
        VipEx.vipPrivilegeClick(ReportPageCode.VIP.code, ReportClickType.VIP_UPGRADE.code, fromAssId)
        if (VipEx.checkUserRight(selectRightTypes, "8")) {
            val upLevelCouponDesc = mRuleDesc?.vipLevelUpCouponDesc ?: ""
            // The value passed is a growth gap, not a grade. For example, a selected growVal of
            // 5000 with growSum 3200 gives 1800. On the user's own grade it is 0.
            val needGrade = if (VipEx.userGrade != VipEx.selectGrade) {
                (selectInfo?.growVal ?: 0) - mVipUserDetailInfo.growSum
            } else {
                0
            }
            VipEx.goUpgradeCouponList(this, upLevelCouponDesc, needGrade)
        } else {
            // 遮罩弹窗
            val title = resources.getString(R.string.upgrade_gift)
            val msg = resources.getString(R.string.vip_upgrade_coupon_tint_dec)
            VipEx.showDailog(this, title, msg, true)
        }
    }

    // 获取领券和升级券信息
    private fun getCouponData() {
        // 请求网络条件
        // 1.用户有专属权益优惠券权益   2.会员大于0级
        val hasRight = VipEx.checkUserRight(selectRightTypes, "3") &&
                checkUpgradePrivilege()
        // With a selected grade of 0 or less, nothing is queried and the existing coupon rows are
        // left as they are.
        if (VipEx.selectGrade <= 0) {
            return
        }
        when {
            // The query argument picks the scope: 0 for both kinds, 1 for exclusive only and 2 for
            // upgrade only. A row whose right is missing is removed at once instead of waiting for
            // the response.
            hasRight -> {
                // 用户权益优惠券和用户专属升级券权益都解锁了需要显示两个   0 全部  1 专属优惠券  2 用户专属升级券权益
                viewModel.getVipUserQueryCouponBatchsByGradleQry(0)
            }
            VipEx.checkUserRight(selectRightTypes, "3") -> {
                // 用户权益优惠券权益解锁了
                viewModel.getVipUserQueryCouponBatchsByGradleQry(1)
                removeUpgradeCoupon()
            }
            checkUpgradePrivilege() -> {
                // 用户专属升级券权益解锁了
                viewModel.getVipUserQueryCouponBatchsByGradleQry(2)
                removeGradeCoupon()
            }
            else -> {
                // 没有对应权益
                removeGradeCoupon()
                // With neither right, both coupon rows are removed and no request is sent.
                removeUpgradeCoupon()
            }
        }
    }

    // 检查会员权益用户专属升级券权益是否解锁 true是解锁
    private fun checkUpgradePrivilege(): Boolean {
        // 判断是否解锁
        val has = VipEx.checkUserRight(selectRightTypes, "8")
        // The upgrade privilege counts as unlocked only when the selected grade has right "8" and
        // showUpgradePrivilege allows it.
        return has && showUpgradePrivilege()
    }


    // 判断升级特权是否展示
    private fun showUpgradePrivilege(): Boolean {
        // On the user's own grade, the upgrade privilege depends on whether the membership started
        // after the launch time. Every other grade shows it as a preview.
        if (VipEx.selectGrade == VipEx.userGrade) {
            // 当前会员档位为升级福利上线时间之后开通
            return isUpLevelAfterLaunch
        }
        // 否则都显示
        return true
    }

    // 展示会员优惠券当前或总可领取数量格式
    private fun showGradeCouponTopText(it: ExclusiveCouponsInfo): String {
        // Resets both counters from the response, with null read as 0. showGradeTipsByNum and
        // onVipCouponResult build on these values.
        totalToReceiveNum = it.totalToReceiveNum ?: 0
        totalReceiveNum = it.totalReceiveNum ?: 0
        // While previewing another grade, the text gives the to-receive count in "unlock" wording.
        // A receiveCycle of 1 picks the monthly plural; any other value picks the weekly one.
        return if (VipEx.userGrade != VipEx.selectGrade) {
            if (it.receiveCycle == 1) resources.getQuantityString(
                R.plurals.vip_coupon_receive_num_unlock_month,
                totalToReceiveNum, totalToReceiveNum.toString()
            ) else resources.getQuantityString(
                R.plurals.vip_coupon_receive_num_unlock_week, totalToReceiveNum, totalToReceiveNum.toString()
            )
        } else {
            showGradeTipsByNum()
        }
    }

    /**
     * Picks one of three states. For example, 0 received with 3 to receive gives the "N available"
     * text, 2 received with 0 left gives the "all claimed" text, and 1 received with 2 left gives
     * the "N left" text.
     */
    private fun showGradeTipsByNum(): String {
        return if (totalReceiveNum == 0) {
            // 已领取为0
            if (mReceiveCycle == 1)
                resources.getQuantityString(R.plurals.vip_coupon_receive_num_month, totalToReceiveNum, totalToReceiveNum.toString())
            else resources.getQuantityString(
                R.plurals.vip_coupon_receive_num_week, totalToReceiveNum, totalToReceiveNum.toString()
            )
        } else if (totalToReceiveNum == 0) {
            // 已经领完了
            if (mReceiveCycle == 1) getString(R.string.vip_coupon_receive_all_month)
            else getString(R.string.vip_coupon_receive_all_week)
        } else {
            if (mReceiveCycle == 1)
                resources.getQuantityString(R.plurals.vip_coupon_receive_num_left_month, totalToReceiveNum, totalToReceiveNum.toString())
            else resources.getQuantityString(
                R.plurals.vip_coupon_receive_num_left_week, totalToReceiveNum, totalToReceiveNum.toString()
            )
        }
    }

    // 获取升级专属优惠券实体类
    private fun getUpgradeCouponList(upgradeCouponsInfo: LevelUpCouponsInfo): ArrayList<VipUserCouponBean> {
        val list = ArrayList<VipUserCouponBean>()
        // On the user's own grade, claimed coupons are returned as they are, but only when at
        // least one has couponState 1. Otherwise the list stays empty and the caller removes the
        // row.
        if (VipEx.userGrade == VipEx.selectGrade) {
            if (null != upgradeCouponsInfo) {
                val receiveCouponsSimpleInfo = upgradeCouponsInfo.receiveCouponsSimpleInfo
                receiveCouponsSimpleInfo?.let { data ->
                    val noUseButValidCoupons: List<VipUserCouponBean?> = data.filter {
                        it?.couponState != null && (it.couponState == 1)
                    }
                    if (noUseButValidCoupons.isNotEmpty()) {
                        // All claimed coupons are added, including ones that are not in state 1,
                        // once at least one valid coupon exists.
                        list.addAll(data)
                    } else {
                        GCLog.i(
                            TAG,
                            "getUpgradeCouponList coupons is All UseD or Expired coupons size =  ${data.size}"
                        )
                    }
                }
            }
        } else {
            // For other grades, each batch is expanded into one preview entry per claimable unit.
            // For example, a batch with toReceiveNum 3 adds three entries. Null batches are
            // skipped.
            val couponBatches: List<VipUserCouponBean?> = upgradeCouponsInfo.couponBatches ?: arrayListOf()
            couponBatches.forEachIndexed { _, couponBaches ->
                for (i in 0 until (couponBaches ?: return@forEachIndexed)?.toReceiveNum!!) {
                    list.add(VoucherEx.checkNewCouponData(couponBaches!!, true))
                }
            }
        }
        return list
    }


    // 获取会员专属优惠券两张
    // 原则先可领取，后已领取。需要可领取的优惠券标志。
    private fun getCoupList(exclusiveCouponsInfo: ExclusiveCouponsInfo) {
        // Appends to couponList, which the caller has cleared, and stops at two entries. Claimable
        // entries come first, then claimed ones fill any free slots.
        val list = exclusiveCouponsInfo.couponBatches
        for (i in list.indices) {
            val batchBean = list[i]
            // For example, batches with toReceiveNum 1 and 3 give one entry from each before the
            // size check returns at two.
            for (j in 0 until batchBean.toReceiveNum) {
                // 添加到可领取优惠券中
                couponList.add(VoucherEx.checkNewCouponData(batchBean, true))
                if (couponList.size == 2) {
                    GCLog.i(TAG, "getCoupList end  by toReceiveNum")
                    return
                }
            }
        }
        // 不足2条 取已领取展示
        val otherNum: Int = 2 - couponList.size
        // For example, if batches gave only one entry, one claimed coupon is added; if none are
        // claimed, the list stays at one.
        if (otherNum > 0) {
            for (k in exclusiveCouponsInfo.receiveCouponsSimpleInfo.indices) {
                val bean = exclusiveCouponsInfo.receiveCouponsSimpleInfo[k]
                couponList.add(bean)
                if (couponList.size == 2) {
                    GCLog.i(TAG, "getCoupList end  by receiveCouponsSimpleInfo")
                    return
                }
            }
        }
    }


    // 检查index  type  0 header, 1权益, 2会员优惠券, 3会员升级优惠券
    private fun checkIndex(type: Int): Int {
        // Returns the last data position whose type matches, or -1 when none matches or the
        // adapter is not set yet. Row builders use it to choose between adding a row and
        // refreshing one.
        var index = -1
        mAdapter?.data?.forEachIndexed { dex, item ->
            if (type == item.type) {
                index = dex
            }
        }
        return index
    }

    /**
     * The default index is computed at call time, so callers without an index remove whatever
     * exclusive-coupon row exists right now.
     */
    private fun removeGradeCoupon(
        index: Int = checkIndex(2)
    ) {
        // The bounds check keeps a stale or -1 index from reaching removeAt.
        if (index != -1 && ((mAdapter?.data?.size ?: 0) > index)) {
            // 如果未解锁移除专属优惠券UI
            mAdapter?.removeAt(index)
        }
    }

    /**
     * Same as removeGradeCoupon, but for the type-3 row.
     */
    private fun removeUpgradeCoupon(
        index: Int = checkIndex(3)
    ) {
        if (index != -1 && ((mAdapter?.data?.size ?: 0) > index)) {
            // 未解锁移除
            mAdapter?.removeAt(index)
        }
    }

    private fun initTabBar() {
        // A transparent toolbar with white icons and title sits over the rank colour that
        // showDetail applies next.
        setTopBarWithColor(Color.TRANSPARENT)
        showBackNavBtn(true, R.drawable.title_icsvg_public_toolbar_previous, R.color.color_white_p_14)
        getTitleShow()?.setTitleTextColor(getColor(R.color.game_center_base_white))
        // The help icon's click ends in onIconMenuClick, which shows the rule menu.
        showIconMenu(
            true, R.drawable.title_icsvg_public_toolbar_help, R.color.color_white_p_14
        )?.contentDescription = getString(R.string.zy_scroll_more_text)
        setToolBarImmersive()
    }

    override fun initData() {
        // The first load takes the intent data or a network request, and the rows are built from
        // whichever arrives.
        showDate()
    }

    override fun getActivityTitle() = getString(R.string.vip_privilege)

    override fun supportBlurTopAndBottomBar(): Boolean = false

    /**
     * With hasUseRight true, the configured popup text is used; otherwise the text is the user's
     * grade customerServ. The flag is also passed on to the dialog.
     */
    private fun showServiceDialog(hasUseRight: Boolean) {
        // 如果有后台配置的信息 取配置的 否则显示默认
        val personServ: String? = if (hasUseRight) {
            mVipUserDetailInfo.vipPopup?.customerServPopup
        } else {
            currentInfo?.customerServ
        }
        val customer =
            if (!isCN || personServ.isNullOrEmpty()) getResources().getString(R.string.exclusive_customer_service_tint_dec) else personServ
        val title =
            resources.getString(if (isCN) R.string.exclusive_customer_wechat else R.string.exclusive_customer_service)
        VipEx.showDailog(this, title, customer, hasUseRight)
    }

    // 中国逻辑
    private fun toCustomerByCN() {
        val customerLink = currentInfo?.customerLink ?: ""
        // An empty WeChat link falls back to the service dialog built from customerServ text.
        if (customerLink.isEmpty()) showServiceDialog(false)
        else VipEx.customerWechatLink(customerLink, getString(R.string.exclusive_customer_wechat))
    }

    // 海外逻辑
    private fun toCustomerByOther() {
        val customerServ = currentInfo?.customerServ ?: ""
        // An empty customerServ string falls back to the dialog with default text.
        if (customerServ.isEmpty()) showServiceDialog(false)
        else VipEx.showDailog(
            this,
            resources.getString(R.string.exclusive_customer_service),
            customerServ,
            false
        )
    }


    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        // A retry only re-requests member detail; coupon data follows once a grade is selected or
        // the page resumes.
        viewModel.getUserVipDetailInfo()
    }

    /**
     * 根据最近的过期时间生成提示文案，以天为单位
     */
    private fun checkExpiredTime(
        list: ArrayList<VipUserCouponBean>,
        couponNumAll: Int
    ): String {
        // Finds the earliest validEndTime among coupons in state 1. A value of 0 means none has
        // been found yet, so a coupon with no end time never wins over a real one.
        var time = 0L
        for (i in list.indices) {
            val bean = list[i]
            // 1表示未使用并且没过期
            if (bean.couponState == null || bean.couponState != 1) {
                GCLog.i(TAG, "checkExpiredTime couponState is ${bean.couponState} return")
                continue
            }
            // 取最近的过期时间
            val validEndTime = bean.validEndTime ?: 0L
            if (time == 0L) {
                time = validEndTime
                continue
            }
            if (validEndTime != 0L && validEndTime < time) {
                time = validEndTime
            }
        }

        // 如果没有数据 展示共X张
        if (time == 0L) {
            // With no valid end time, the text only shows the total count.
            return resources.getQuantityString(
                R.plurals.vip_coupon_receive_num_all, couponNumAll, couponNumAll.toString()
            )
        }
        // 有数据
        val delay = time - TimeManager.getSyncServerTimeMillis()
        return when {
            // 小于24小时
            delay < DAY_MILLISECOND -> {
                // 取小时转化为天
                resources.getQuantityString(
                    R.plurals.vip_coupon_expired_tint,
                    mOneDay, mOneDay.toString()
                )
            }
            // 大于24小时   小于48小时
            delay < 2 * DAY_MILLISECOND -> {
                // 取小时转化为天
                resources.getQuantityString(
                    R.plurals.vip_coupon_expired_tint,
                    mTwoDay, mTwoDay.toString()
                )
            }
            // 大于48小时 小于72小时
            delay < 3 * DAY_MILLISECOND -> {
                // 取小时转化为天
                resources.getQuantityString(
                    R.plurals.vip_coupon_expired_tint,
                    mThreeDay, mThreeDay.toString()
                )
            }
            else -> {
                // 剩余有效期大于3天，正常展示
                resources.getQuantityString(
                    R.plurals.vip_coupon_receive_num_all, couponNumAll, couponNumAll.toString()
                )
            }
        }
    }

    override fun onIconMenuClick(view: View) {
        super.onIconMenuClick(view)
        // The rule menu only opens after mRuleDesc has been loaded from a detail response.
        mRuleDesc?.let { VipEx.postMenu(this, view, it) }
    }

    /**
     * Resets the toolbar to default icon tints and the standard app bar title colour, whatever the
     * value of isReady.
     */
    private fun onTitleBarReady(isReady: Boolean) {
        showBackNavBtn(true, R.drawable.title_icsvg_public_toolbar_previous)
        val menuView = showIconMenu(
            true, R.drawable.title_icsvg_public_toolbar_help
        )
        menuView?.contentDescription = getString(R.string.zy_scroll_more_text)
        getTitleShow()?.setTitleTextColor(getColor(R.color.magic_appbar_title))
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // These observers connect view-model results to the handlers above. They cover detail,
        // header list, coupon query and claim result.
        viewModel.tabBarColor.observe(this, ::onTitleBarReady)
        viewModel.userDetailLiveData.observe(this, ::onUserDetailChanged)
        viewModel.userGradeInfoLiveData.observe(this, ::onUpgradeHeaderList)
        viewModel.allCouponRespLiveData.observe(this, ::onAllCouponResp)
        viewModel.isVipUserObtainCouponLiveData.observe(this, ::onVipCouponResult)
    }

    /**
     * On the user's own grade, totalReceiveNum is the count and the wording depends on the nearest
     * expiry. On other grades, the to-receive count is shown in unlock wording.
     */
    private fun showUpgradeCouponTopText(upgradeCouponsInfo: LevelUpCouponsInfo): String {
        return if (VipEx.userGrade == VipEx.selectGrade) {
            // couponNumAll
            val couponNum = upgradeCouponsInfo.totalReceiveNum ?: 0
            // 做展示 根据可领取的优惠券过期时间
            checkExpiredTime(upgradeCouponsInfo.receiveCouponsSimpleInfo, couponNum)
        } else {
            // couponNumAll
            val couponNumAll = upgradeCouponsInfo.totalToReceiveNum ?: 0
            resources.getQuantityString(
                R.plurals.vip_upgrade_receive_num_by_unlock, couponNumAll, couponNumAll.toString()
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        // Page codes and page types are set again on each resume, so reporting shows this page
        // after returning from another.
        LogRegistryHelper.setPageCodes(ReportPageCode.VIP, ReportArgsHelper)
        XReportParams.PagesParams.current_page_type = "F40"
        XReportParams.PagesParams.first_page_type = "F40"
        // Skipped until the first coupon response arrives. After that, returning to the page (for
        // example, from a coupon list) re-queries coupon data.
        if (!isFirstLoad) {
            GCLog.i(TAG, " getVipUserQuery onResume ")
            getCouponData()
        }
        VipEx.vipPrivilegeVisit(ReportPageCode.VIP.code, fromAssId)
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun setStatusBar() {
        // With a rank, its background colours both bars. Dark status-bar text is used only when
        // there is no rank and the system is not in dark mode.
        val statusBar = rank?.let { it.background() } ?: R.color.magic_color_bg_cardview
        val setStatusBarDarkFont = rank == null && !ImmersionBarHelper.isDarkMode(this)
        with(ImmersionBar.with(this)) {
            fitsSystemWindows(false)
            navigationBarColor(statusBar)
            statusBarColor(statusBar)
            statusBarDarkFont(setStatusBarDarkFont)
            navigationBarDarkIcon(!ImmersionBarHelper.isDarkMode(this@VipPrivilegesActivity))
            keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            init()
        }

    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the open and close animator update listeners held by LottileAnimatorUtil when
        // the page is destroyed.
        LottileAnimatorUtil.releaseOpenAnimatorUpdateListener()
        LottileAnimatorUtil.releaseCloseAnimatorUpdateListener()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // fromAssId is copied back into the launching intent before state is saved, so initParam
        // can read it again.
        intent.putExtra("from_ass_id", fromAssId)
        super.onSaveInstanceState(outState)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebinds every row after a configuration change, and the top bar height is measured
        // again.
        mAdapter?.notifyDataSetChanged()
        setTopBarStatusBarHeight()
        GCLog.i(TAG, " onConfigurationChanged")
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun supportLoadAndRetry(): Boolean = true

    companion object {

        private const val UPGRADE_CN_QUANTITY_LIMIT = 100

        private const val UPGRADE_OVERSEA_QUANTITY_LIMIT = 2

        /**
         * Milliseconds in one day (24 × 60 × 60 × 1000), the step used by the expiry buckets in
         * checkExpiredTime.
         */
        private const val DAY_MILLISECOND = 86400000
    }
}
