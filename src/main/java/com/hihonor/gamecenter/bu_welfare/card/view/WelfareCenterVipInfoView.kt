/*
 * A ConstraintLayout card that shows VIP welfare information in one of two layouts, picked from a
 * login flag and a snag-user flag. initLoginAndUserInfo is the entry point: it stores the report
 * parameters, the flags and the AssemblyInfoBean. It then inflates either the special stub
 * (neither flag set) or the common stub, and the common stub lazily inflates a logged-in or
 * not-logged-in header and sets up the tab card view. Each stub is inflated at most once; later
 * calls reuse the cached bindings and switch between them by visibility. Clicks lead to the VIP
 * page, an activity web page, coupon detail or gift detail, and each reports a click event.
 * Not-logged-in exposure reports are deduplicated through mExposureList.
 */
package com.hihonor.gamecenter.bu_welfare.card.view

import android.content.Context
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.VipUserDetailInfo
import com.hihonor.gamecenter.base_net.data.WelfareNewVipInfoBean
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_ui.view.BlueClickableSpan
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportHelper
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.router.nav.WelfareNavHelper
import com.hihonor.gamecenter.bu_base.title.ITitleShow.Companion.setTint
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.uitls.isFastExecute
import com.hihonor.gamecenter.bu_base.view.CommonTabCardView
import com.hihonor.gamecenter.bu_base.vip.VoucherEx
import com.hihonor.gamecenter.bu_base.vip.state.BaseRankFactory
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.databinding.ViewVipInfoLoggedHeadBinding
import com.hihonor.gamecenter.bu_welfare.databinding.ViewVipInfoNotLoggedHeadBinding
import com.hihonor.gamecenter.bu_welfare.databinding.ViewWelfareCenterVipInfoCommonBinding
import com.hihonor.gamecenter.bu_welfare.databinding.ViewWelfareCenterVipInfoSpecialBinding
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * 福利中心vip信息卡片
 *
 */
@NBSInstrumented
class WelfareCenterVipInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Fixed count texts shown only by the not-logged-in, non-snag layout, plus the logging tag.
     */
    companion object {
        const val COUPON_NUMBER_TEXT = "2000+"
        const val GIFT_NUMBER_TEXT = "200+"
        const val ACTIVITY_NUMBER_TEXT = "300+"
        const val PRIVILEGE_NUMBER_TEXT = "20+"
        const val TAG = "WelfareCenterVipInfoLoginView"
    }

    /**
     * Each binding stays null until its stub is inflated. After that it is kept and reused by
     * every later call, so code that touches it must tolerate null before the first inflate.
     */
    private var otherStatusCommonView: ViewWelfareCenterVipInfoCommonBinding? = null
    private var otherUsersLoggedView: ViewVipInfoLoggedHeadBinding? = null
    private var otherUsersNotLoginView: ViewVipInfoNotLoggedHeadBinding? = null
    private var notLoggedNotSnagView: ViewWelfareCenterVipInfoSpecialBinding? = null

    // 是否登录
    private var mCloudLogin = false

    /**
     * Chooses the bottom background in setBottomLayoutBackground and is reported as isHonor 1 or
     * 0.
     */
    private var mIsSnagUser = false

    // 上报参数
    private var reportFirstPageCode = ""
    private var reportFirstPageId = 0
    private var reportSecondPageCode = ""
    /**
     * These report fields are overwritten from MainAssReportHelper on every initLoginAndUserInfo
     * call. Before the first call they hold empty or zero defaults and are forwarded as such.
     */
    private var reportSecondPagePos = 0
    private var reportCurrentPageCode = ""
    private var reportCurrentPageId = 0

    // 父组件位置
    private var mParentAssPosition = 0

    // 父组件点击事件
    private var mOnLoginViewChildClickListener: OnLoginViewChildClickListener? = null
    /**
     * Rebuilt from scratch on each loadTabTitle call, so it holds 2 or 3 titles.
     */
    private var tabTitleList: ArrayList<String>? = null
    /**
     * Holds "assId_grade" keys already reported as not-logged-in exposure; for example assId 12
     * with no grade gives "12_0". Only clearNotLoginReport empties it, which lets the same key be
     * reported again.
     */
    private var mExposureList: ArrayList<String> = ArrayList()

    /**
     * Looked up once in init. A ViewStub can inflate only once, so the binding null checks decide
     * whether inflate may be called.
     */
    private var otherStatusCommonStub: ViewStub? = null

    private var notLoggedNotSnagStub: ViewStub? = null

    /**
     * Read by the click handlers when a click happens, not when the listener is set, so clicks
     * after a rebind use the newest data.
     */
    private var mVipInfo: AssemblyInfoBean? = null

    /**
     * attachToRoot is true, so the container layout becomes this view's child and both stubs can
     * be found directly on this.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_welfare_center_vip_info, this, true)
        otherStatusCommonStub = findViewById(R.id.other_status_common_stub)
        notLoggedNotSnagStub = findViewById(R.id.not_login_not_snag_stub)
    }

    /**
     * Measures the view's current text on a new Paint that copies only text size and typeface.
     * Padding, compound drawables and line breaks are ignored, and a null view gives 0.
     */
    private fun calculateTextWidth(textView: HwTextView?): Int {
        return if (textView != null) {
            val text = textView.text.toString()
            val paint = Paint().apply {
                textSize = textView.textSize
                typeface = textView.typeface
            }
            paint.measureText(text).toInt()
        } else {
            0
        }
    }

    /**
     * The click is reported before the debounce and login checks, so a report is sent even when
     * the method returns early. firstPlatPos is the selected tab index and secondPlatPos that
     * index plus one; for example, tab 0 gives "0" and "1". Both are empty strings when the card
     * view is absent. userStatus is 2 when mCloudLogin is set, otherwise 1.
     */
    private fun go2Vip(vipInfo: WelfareNewVipInfoBean? = null) {
        GCReportManager.reportWelfareCenterNewVipClick(
            assId = mVipInfo?.assId.toString(),
            assPos = mParentAssPosition,
            grade = vipInfo?.vipInfo?.grade,
            userStatus = if (mCloudLogin) 2 else 1,
            isHonor = if (mIsSnagUser) 1 else 0,
            clickItem = 1,
            firstPlatPos = if (otherStatusCommonView?.vipCommonCardView == null) {
                ""
            } else {
                otherStatusCommonView?.vipCommonCardView?.getSelectedPosition().toString()
            },
            secondPlatPos = if (otherStatusCommonView?.vipCommonCardView == null) {
                ""
            } else {
                (otherStatusCommonView?.vipCommonCardView?.getSelectedPosition()
                    ?.plus(1)).toString()
            }
        )

        // A second call with this same key inside the debounce window stops here, after its report
        // has already been sent.
        if (isFastExecute(key = "WelfareCenterVipInfoView")) return
        // Without a logged-in account this starts login and skips navigation entirely.
        if (!GcAccountManager.isUserLogin()) {
            GcAccountManager.startLogin()
            return
        }
        // The route carries a fixed from_ass_id and the serialized vipInfo, which is null when
        // mVipInfo or its vipComponent is null.
        val card = GoRouterHelper.build("/bu_mine/VipPrivilegesActivity")
        card.withString("from_ass_id", "F47")
        card.putSerializable("vipInfo", vipInfo?.vipInfo)
        with(GoRouterHelper) { card.safeGo() }
    }

    /**
     * 没有登录且非snag用户时的操作
     */
    private fun initNotLoginNotSnagUserView() {
        // With no stub there is nothing to show, so the method leaves the view unchanged.
        if (notLoggedNotSnagStub == null) {
            return
        }
        // Inflate only on the first call; calling inflate again on the same stub would throw
        // because it has already left the hierarchy.
        if (notLoggedNotSnagView == null) {
            notLoggedNotSnagStub?.inflate()?.let {
                notLoggedNotSnagView = ViewWelfareCenterVipInfoSpecialBinding.bind(it)
            }
        }
        notLoggedNotSnagView?.root?.visibility = View.VISIBLE
        // Hides the common layout if an earlier call inflated it, so only one layout is visible.
        otherStatusCommonView?.root?.visibility = View.GONE
        // The listener is reassigned on every call, which is harmless because it reads mVipInfo at
        // click time.
        notLoggedNotSnagView?.userInfo?.userInfoView?.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            go2Vip(mVipInfo?.vipComponent)
            NBSActionInstrumentation.onClickEventExit()
        }
        notLoggedNotSnagView?.couponNumber?.text = COUPON_NUMBER_TEXT
        notLoggedNotSnagView?.giftNumber?.text = GIFT_NUMBER_TEXT
        notLoggedNotSnagView?.activityNumber?.text = ACTIVITY_NUMBER_TEXT
        notLoggedNotSnagView?.privilegeNumber?.text = PRIVILEGE_NUMBER_TEXT
    }

    /**
     * 初始化已经登录以及没有登录两种状态
     * @param login 是否登录
     */
    private fun initOtherStatusCommonViewAndData(
        login: Boolean,
        vipInfo: AssemblyInfoBean?,
        isConfigChange: Boolean,
        immersiveWelfareLevel: Int = 1,
        newFramework: Boolean = true
    ) {
        // These toggles run before inflation. On the first call the common binding is still null,
        // so they only affect layouts inflated earlier.
        notLoggedNotSnagView?.root?.visibility = View.GONE
        otherStatusCommonView?.root?.visibility = View.VISIBLE
        if (otherStatusCommonStub == null) {
            return
        }
        if (otherStatusCommonView == null) {
            otherStatusCommonStub?.inflate()?.let {
                otherStatusCommonView = ViewWelfareCenterVipInfoCommonBinding.bind(it)
            }
        }
        // Stops if no binding could be created, so the code below can assume the common view
        // exists.
        if (otherStatusCommonView == null) {
            return
        }
        otherStatusCommonView?.let { commonView ->
            setBottomLayoutBackground(login)
            if (login) {
                // Hides the other header if it was inflated earlier; a header inflated just below
                // appears as its layout defines.
                otherUsersLoggedView?.userInfoView?.visibility = View.VISIBLE
                otherUsersNotLoginView?.userInfoView?.visibility = View.GONE
                // The binding keeps its reference to the stub after inflation, so the binding null
                // check is what prevents a second inflate.
                commonView.loggedHeadStub?.let { stub ->
                    if (otherUsersLoggedView == null) {
                        stub.inflate()?.let {
                            otherUsersLoggedView = ViewVipInfoLoggedHeadBinding.bind(it)
                        }
                    } else {
                        GCLog.i(TAG, "initOtherStatusCommonViewAndData otherUsersLoggedView is null")
                    }
                    // The header is filled only when the whole vipComponent.vipInfo chain is
                    // present; otherwise it keeps whatever an earlier call set.
                    vipInfo?.vipComponent?.vipInfo?.let {
                        setLoginUserVipInfo(it)
                    }
                }

                otherUsersLoggedView?.userInfoView?.setOnClickListener { view ->
                    NBSActionInstrumentation.onClickEventEnter(view)
                    go2Vip(mVipInfo?.vipComponent)
                    NBSActionInstrumentation.onClickEventExit()
                }
                // Passes true for the logged-in state, together with the negation of
                // isConfigChange and the report fields copied in initLoginAndUserInfo.
                commonView.vipCommonCardView?.initComponentsInfo(
                    true,
                    mIsSnagUser,
                    mParentAssPosition,
                    vipInfo,
                    !isConfigChange,
                    reportFirstPageCode,
                    reportFirstPageId,
                    reportSecondPageCode,
                    reportCurrentPageCode,
                    reportCurrentPageId,
                    reportSecondPagePos
                )
                // Resets the card to the first tab; the second argument is false here but true in
                // the not-logged-in branch.
                commonView.vipCommonCardView?.setSelectedPosition(0, false)
                // Runs after the header may have been inflated, so the header's layout params
                // exist when the margin is applied.
                setTopLayoutBackground(immersiveWelfareLevel, newFramework)
            } else {
                otherUsersLoggedView?.userInfoView?.visibility = View.GONE
                otherUsersNotLoginView?.userInfoView?.visibility = View.VISIBLE
                commonView.notLoggedHeadStub?.let { stub ->
                    if (otherUsersNotLoginView == null) {
                        stub.inflate()?.let {
                            otherUsersNotLoginView = ViewVipInfoNotLoggedHeadBinding.bind(it)
                        }
                    } else {
                        GCLog.i(
                            TAG,
                            "initOtherStatusCommonViewAndData otherUsersNotLoginView is null"
                        )
                    }
                }
                // The not-logged-in state uses fixed theme tab colors; the logged-in state takes
                // its colors from the rank in setLoginUserVipInfo.
                commonView.vipCommonCardView?.apply {
                    setTabUnSelectedTextColor(R.color.magic_color_text_secondary)
                    setTabSelectedTextColor(R.color.magic_color_primary)
                }

                otherUsersNotLoginView?.userInfoView?.setOnClickListener { view ->
                    NBSActionInstrumentation.onClickEventEnter(view)
                    go2Vip(mVipInfo?.vipComponent)
                    NBSActionInstrumentation.onClickEventExit()
                }
                commonView.vipCommonCardView?.initComponentsInfo(
                    false,
                    mIsSnagUser,
                    mParentAssPosition,
                    vipInfo,
                    !isConfigChange,
                    reportFirstPageCode,
                    reportFirstPageId,
                    reportSecondPageCode,
                    reportCurrentPageCode,
                    reportCurrentPageId,
                    reportSecondPagePos
                )
                commonView.vipCommonCardView?.setSelectedPosition(0, true)
            }
            // The listener is replaced on every call, so the previous anonymous listener is
            // dropped.
            commonView.vipCommonCardView
                ?.setOnCommonTabCardClickListener(object :
                    CommonTabCardView.OnCommonTabCardClickListener {
                    override fun onCommonTabItemChildClickListener(
                        view: View,
                        itemData: AssemblyInfoBean?,
                        position: Int,
                        tabCurrentPos: Int
                    ) {
                        // The participate button opens the activity page. Any other child view is
                        // forwarded to the parent listener, but only when itemData is non-null.
                        when (view.id) {
                            // 活动
                            R.id.tv_participate_btn -> {
                                toActivityPage(itemData, position, tabCurrentPos)
                            }

                            else -> {
                                itemData?.let {
                                    mOnLoginViewChildClickListener?.onItemChildClickListener(
                                        view, itemData, position
                                    )
                                }
                            }
                        }
                    }

                    override fun onCommonTabItemClickListener(
                        view: View,
                        itemData: AssemblyInfoBean?,
                        position: Int,
                        tabCurrentPos: Int
                    ) {
                        // Dispatches on the clicked view id; ids not listed here are ignored.
                        when (view.id) {
                            // 活动
                            R.id.activity_content, R.id.tv_participate_btn -> {
                                toActivityPage(itemData, position, tabCurrentPos)
                            }

                            R.id.coupon_layout -> {
                                itemData?.apply {
                                    // If the user's grade equals the coupon level, the coupon's
                                    // own state is used, or 1 when that state is null; otherwise
                                    // the state is 4. For example, grade 3 with level 5 gives 4.
                                    // Two nulls compare as equal and take the first branch.
                                    val couponState =
                                        if (vipUserDetailInfo?.grade == vipUserCouponBean?.level) {
                                            (vipUserCouponBean?.couponState ?: 1)
                                        } else {
                                            4
                                        }
                                    // Detail opens only when a coupon bean exists, but the click
                                    // below is reported either way.
                                    vipUserCouponBean?.let { bean ->
                                        VoucherEx.goToDetail(bean, couponState, position)
                                    }
                                }
                                // voucherStatus is "1" when the coupon is received, otherwise "2"
                                // when couponState is 1, otherwise "3". The third position is the
                                // item index within the tab.
                                GCReportManager.reportWelfareCenterNewVipClick(
                                    assId = itemData?.assId.toString(),
                                    assPos = mParentAssPosition,
                                    grade = itemData?.vipUserDetailInfo?.grade,
                                    userStatus = if (mCloudLogin) 2 else 1,
                                    isHonor = if (mIsSnagUser) 1 else 0,
                                    clickItem = 3,
                                    firstPlatPos = tabCurrentPos.toString(),
                                    secondPlatPos = (tabCurrentPos + 1).toString(),
                                    thirdPlatPos = position.toString(),
                                    voucherId = itemData?.vipUserCouponBean?.couponNo,
                                    voucherStatus = if (itemData?.vipUserCouponBean?.isReceive == true) {
                                        "1"
                                    } else if (itemData?.vipUserCouponBean?.couponState == 1) {
                                        "2"
                                    } else {
                                        "3"
                                    }
                                )
                            }

                            // Opens gift detail with the item's gift id, which may be null, and
                            // reports it as productId.
                            R.id.gift_layout -> {
                                WelfareNavHelper.toGiftDetailActivity(
                                    giftId = itemData?.vipGiftInfo?.giftId
                                )
                                GCReportManager.reportWelfareCenterNewVipClick(
                                    assId = itemData?.assId.toString(),
                                    assPos = mParentAssPosition,
                                    grade = itemData?.vipUserDetailInfo?.grade,
                                    userStatus = if (mCloudLogin) 2 else 1,
                                    isHonor = if (mIsSnagUser) 1 else 0,
                                    clickItem = 3,
                                    firstPlatPos = tabCurrentPos.toString(),
                                    secondPlatPos = (tabCurrentPos + 1).toString(),
                                    thirdPlatPos = position.toString(),
                                    productId = itemData?.vipGiftInfo?.giftId,
                                )
                            }
                        }
                    }
                })
        }
        // Runs for both login states after the listener is set, applying the first tab's data and
        // then rebuilding the tab titles.
        GCLog.i(TAG, "initOtherStatusCommonViewAndData isConfigChange:$isConfigChange")
        otherStatusCommonView?.vipCommonCardView?.setSelectedViewData(0, !isConfigChange)
        loadTabTitle(vipInfo?.vipComponent)
    }

    /**
     * 加载tab标题
     */
    private fun loadTabTitle(info: WelfareNewVipInfoBean?) {
        // Voucher and gift tabs are always present; the activity tab is added only when
        // activityList is non-null and non-empty, giving 2 or 3 tabs.
        tabTitleList = ArrayList<String>().apply {
            add(AppContext.appContext.getString(R.string.app_my_voucher))
            add(AppContext.appContext.getString(R.string.app_gift))
            info?.activityList?.let {
                if (it.isNotEmpty()) {
                    add(AppContext.appContext.getString(R.string.app_activity))
                }
            }
        }
        tabTitleList?.let {
            // The grade passed with the titles falls back to 0 when the VIP info is missing.
            otherStatusCommonView?.vipCommonCardView?.setTabTitleList(it, info?.vipInfo?.grade ?: 0)
        }
    }

    private fun setBottomLayoutBackground(login: Boolean) {
        // Only LinearLayout params are adjusted; the logged-in state gets a large top margin and
        // the not-logged-in state gets none.
        val layoutParams = otherStatusCommonView?.bottomLayout?.layoutParams as? LinearLayout.LayoutParams
        layoutParams?.topMargin = if (login) {
            SizeHelper.getPxFromDp(R.dimen.magic_dimens_element_vertical_large)
        } else {
            0
        }
        otherStatusCommonView?.bottomLayout?.layoutParams = layoutParams
        // Snag users get the solid-color card background; all others get the translucent one.
        if (mIsSnagUser) {
            otherStatusCommonView?.bottomLayout?.background =
                ContextCompat.getDrawable(AppContext.appContext, R.drawable.shape_bg_welfare_center_vip_card_solid_color)
        } else {
            otherStatusCommonView?.bottomLayout?.background =
                ContextCompat.getDrawable(AppContext.appContext, R.drawable.shape_bg_welfare_center_vip_card_translucent)
        }
    }

    /**
     * Every color and drawable in the logged-in header comes from the rank object built from the
     * user's grade.
     */
    private fun setLoginUserVipInfo(item: VipUserDetailInfo) {
        val level = item.grade
        val rank = BaseRankFactory.rankLevel(level)
        otherStatusCommonView?.vipCommonCardView?.setTabUnSelectedTextColor(rank.getNewFontColor())
        otherStatusCommonView?.vipCommonCardView?.setTabSelectedTextColor(rank.getNewFontColor())

        otherUsersLoggedView?.ivVipLevel?.background = rank.getNewVipLogo()
        otherUsersLoggedView?.tvVipLevelLogo?.background = rank.getNewLevelDrawable()
        // 用户等级名称
        otherUsersLoggedView?.tvLevelName?.text = rank.getRank()

        var highestLevelExp = 0 // 当前等级升级经验
        var isMaxLevel = false // 是否最高等级
        // Finds the infos entry whose grade matches the user's grade. Its growVal becomes the
        // current level's threshold, and the level is the maximum when that entry is the last one.
        // If no entry matches, or an exception is swallowed, the threshold stays 0 and the level
        // is not the maximum.
        runCatching {
            item.infos.forEachIndexed { index, it ->
                if (it.grade == item.grade) {
                    highestLevelExp = it.growVal
                    // 判断是否为最高等级
                    isMaxLevel = index == item.infos.size - 1
                }
            }
        }
        if (isMaxLevel) {
            otherUsersLoggedView?.tvUpgradeRemind?.text =
                AppContext.appContext.getString(R.string.vip_high_level_remind)
        } else {
            // Whole amounts drop their decimal part, so 50.0 shows as "50" while 49.5 stays
            // "49.5".
            val parse = if (item.levelUpNeed % 1.0 == 0.0) item.levelUpNeed.toInt() else item.levelUpNeed
            // 提示还需多少元升级下一级
            setRemindTextColor(parse.toString(), item.nextLevel.toString(), item.grade)
        }

        otherUsersLoggedView?.tvVipName?.text =
            AppContext.appContext.getString(R.string.vip_hi, GcAccountManager.userNickName)
        setVipUserTextColor(otherUsersLoggedView?.tvVipName, rank.getNewFontColor())
        setVipUserTextColor(otherUsersLoggedView?.tvContent, rank.getNewFontColor())
        setVipUserTextColor(otherUsersLoggedView?.tvLevelName, rank.getNewFontColor())
        setVipUserTextColor(otherUsersLoggedView?.tvUpgradeRemind, rank.getNewFontColor())

        // The grade is stored in the progress bar's tag, so the progress drawable is replaced only
        // when the grade changes.
        val tag = otherUsersLoggedView?.progressBar?.tag
        // 确保只在绑定不同的数据时设置
        if (tag != item.grade) {
            otherUsersLoggedView?.progressBar?.setProgressDrawable(rank.newVipProgressDrawable())
            otherUsersLoggedView?.progressBar?.tag = item.grade
        }

        // Writes the grade into a shared report helper that other reports read.
        ReportArgsHelper.grade = item.grade
        var progress = 0
        // Progress is (growSum − threshold) / (growMax − threshold) × 100, truncated. For example,
        // threshold 1000, growSum 1500 and growMax 3000 give 500 / 2000 × 100 = 25. A negative
        // numerator leaves progress at 0.
        val needTotal = item.growSum - highestLevelExp
        val total = item.growMax - highestLevelExp
        if (needTotal >= 0) {
            progress = (needTotal / total.toDouble() * 100).toInt()
            otherUsersLoggedView?.progressBar?.progress = progress
            otherUsersLoggedView?.tvContent?.visibility = View.VISIBLE
        } else {
            otherUsersLoggedView?.progressBar?.progress = progress
            otherUsersLoggedView?.tvContent?.visibility = View.VISIBLE
        }
        // A maximum level, or growMax equal to −1, forces a full bar and shows only growSum. This
        // runs after the remind text was set above, so in these cases it replaces the spanned
        // remind text.
        if (isMaxLevel || item.growMax == -1) {
            otherUsersLoggedView?.progressBar?.progress = 100
            // 用户等级成长值
            "${getContext().getString(R.string.game_center_growth_value)}  ${item.growSum}  ".let {
                otherUsersLoggedView?.tvContent?.text = it
                otherUsersLoggedView?.tvContent?.contentDescription = it
            }
            otherUsersLoggedView?.tvUpgradeRemind?.text =
                AppContext.appContext.getString(R.string.vip_high_level_remind)
            GCLog.i(TAG, "showVipInfo() user level isHighest")
        } else {
            "${getContext().getString(R.string.game_center_growth_value)} ${item.growSum}/${item.growMax}  ".let {
                otherUsersLoggedView?.tvContent?.text = it
                otherUsersLoggedView?.tvContent?.contentDescription = it
            }
        }

        // Must run after tvUpgradeRemind and tvContent get their final text, because it measures
        // both.
        setProgressBarWidth() // 设置 progressBar 的宽度
        otherUsersLoggedView?.ratingBar?.setStarEmptyDrawable(rank.controlNewVipBackColorEmpty())
        otherUsersLoggedView?.ratingBar?.setStarFillDrawable(rank.controlNewVipBackColorFill())

        // Stars cycle through 1..3 per grade: grade 4 gives 1, grade 5 gives 2, and grade 6 (or 0)
        // gives 3, because a remainder of 0 maps to 3.
        val star: Float = (item.grade % 3).toFloat()
        otherUsersLoggedView?.ratingBar?.star = if (star == 0f) 3f else star

        otherUsersLoggedView?.icNext?.setImageDrawable(
            setTint(R.drawable.icsvg_public_next12, rank.getNewFontColor())
        )
        // Mirrors the arrow icon when the layout direction is right-to-left.
        LayoutHelper.rotationLayoutFromIsRtl(otherUsersLoggedView?.icNext)
    }

    /**
     * Width = (remind text width + 12dp + 2dp) − (content text width + 4dp). Results above the
     * expected width are capped (128dp in the phone column, 160dp otherwise), and results below
     * the minimum are raised to it. Only in-range results have a further 5dp subtracted. For
     * example, on a phone, 100dp − 5dp gives 95dp.
     */
    private fun setProgressBarWidth() {
        // 1. 计算 "Upgrade" 文本的宽度
        val upgradeTextWidth = calculateTextWidth(otherUsersLoggedView?.tvUpgradeRemind)
        // 2. 计算箭头的总宽度
        val arrowWidth =
            upgradeTextWidth + SizeHelper.getPxFromDp(R.dimen.compat_width_height_12dp) + SizeHelper.getPxFromDp(
                R.dimen.compat_width_height_2dp
            )

        // 3. 计算 "LevelUp" 文本的宽度
        val levelUpTextWidth = calculateTextWidth(otherUsersLoggedView?.tvContent)

        // 4. 计算 "LevelUp" 文本加上间距后的宽度
        val levelUpWidthWithPadding =
            levelUpTextWidth + SizeHelper.getPxFromDp(R.dimen.compat_width_height_4dp)
        val expectWidth: Int
        val minWidth: Int
        if (UIColumnHelper.isPhoneColumn()) {
            expectWidth = SizeHelper.getPxFromDp(R.dimen.compat_width_height_128dp)
            minWidth = SizeHelper.getPxFromDp(R.dimen.compat_width_height_82p)
        } else {
            expectWidth = SizeHelper.getPxFromDp(R.dimen.compat_width_height_160dp)
            minWidth = SizeHelper.getPxFromDp(R.dimen.compat_width_height_82p)
        }
        val progressBarWidth = arrowWidth - levelUpWidthWithPadding
        // 5. 设置进度条宽度
        val setWidthNumber = if (progressBarWidth > expectWidth) {
            expectWidth
        } else if (progressBarWidth < minWidth) {
            minWidth
        } else {
            progressBarWidth - SizeHelper.getPxFromDp(R.dimen.compat_width_height_5dp)
        }
        updateProgressBarWidth(setWidthNumber)
    }

    /**
     * Applies the width through the layout params so the bar is relaid out. A missing bar or
     * missing params is only logged.
     */
    private fun updateProgressBarWidth(setWidthNumber: Int) {
        otherUsersLoggedView?.progressBar?.let {
            val layoutParams = it.layoutParams
            if (layoutParams != null) {
                layoutParams.width = setWidthNumber
                it.layoutParams = layoutParams
            } else {
                GCLog.e(
                    TAG,
                    "Failed to update progressBar width: layoutParams is null"
                )
            }
        }
            ?: GCLog.e(TAG, "Failed to update progressBar width: otherUsersLoggedView or progressBar is null")
    }

    /**
     * 提示还需多少元升级下一级
     */
    private fun setRemindTextColor(price: String, nextLevelName: String, currentLevel: Int) {
        // The price is located by its first occurrence in the formatted string, and only that
        // range is colored.
        val text = AppContext.appContext.resources.getString(
            R.string.vip_info_upgrade_tips,
            price,
            nextLevelName
        )
        // 1. 计算price在text中的起始位置
        val priceStartIndex = text.indexOf(price)
        // 2. 计算price在text中的结束位置
        val priceEndIndex = priceStartIndex + price.length
        // Grades 7, 8 and 9 use the gold text color resource; every other grade uses the default
        // remind color.
        val color = when (currentLevel) {
            7, 8, 9 -> {
                R.color.shape_bg_welfare_center_immersive_vip_remind_text_color_gold
            }

            else -> {
                R.color.shape_bg_welfare_center_immersive_vip_remind_text_color
            }
        }

        // 3. 使用span来改变price字符的颜色
        val spannable = SpannableString(text).apply {
            // A clickable span is used so the price gets the span color. Its onClick does nothing,
            // while the text view's own click listener below opens the VIP page.
            setSpan(
                object : BlueClickableSpan(AppContext.getColor(color)) {
                    override fun onClick(view: View) {
                        NBSActionInstrumentation.onClickEventEnter(view)
                        // do nothing
                        NBSActionInstrumentation.onClickEventExit()
                    }
                },
                priceStartIndex,
                priceEndIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        otherUsersLoggedView?.tvUpgradeRemind?.text = spannable
        // A transparent highlight hides the press highlight that LinkMovementMethod would draw
        // over the span.
        otherUsersLoggedView?.tvUpgradeRemind?.highlightColor =
            AppContext.getColor(R.color.transparent)
        otherUsersLoggedView?.tvUpgradeRemind?.movementMethod = LinkMovementMethod.getInstance()
        otherUsersLoggedView?.tvUpgradeRemind?.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            go2Vip(mVipInfo?.vipComponent)
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    /**
     * 设置顶部布局的上边距
     */
    private fun setTopLayoutBackground(immersiveWelfareLevel: Int = 1, newFramework: Boolean = true) {
        (otherUsersLoggedView?.userInfoView?.layoutParams as? LinearLayout.LayoutParams)?.apply {
            // The top margin is zero only when the immersive level is 1 and the new framework is
            // in use; every other combination gets the middle spacing.
            topMargin =
                if (immersiveWelfareLevel == 1 && newFramework) {
                    0
                } else {
                    SizeHelper.getPxFromDp(R.dimen.magic_dimens_element_horizontal_middle_2)
                }
            otherUsersLoggedView?.userInfoView?.layoutParams = this
        }
    }

    /**
     * 设置字体颜色
     */
    private fun setVipUserTextColor(textView: HwTextView?, color: Int) {
        // color is a color resource id, resolved against the application context.
        textView?.setTextColor(ContextCompat.getColor(AppContext.appContext, color))
    }

    /**
     * 跳转到活动落地页
     */
    private fun toActivityPage(
        itemData: AssemblyInfoBean?,
        position: Int,
        tabCurrentPos: Int
    ) {
        // Opens the in-app web view with the activity's link and title; both may be null when the
        // item has no activity info.
        val card = GoRouterHelper.build("/bu_h5/WebViewCommonActivity")
        card.withString("key_web_url", itemData?.vipActivityInfo?.linkUrl)
        card.withString("key_web_title", itemData?.vipActivityInfo?.title)
        card.withBoolean("key_is_inside", true)
        with(GoRouterHelper) { card.safeGo() }
        // Unlike the coupon and gift reports, this one passes no assPos. Here the third position
        // is the item index.
        GCReportManager.reportWelfareCenterNewVipClick(
            assId = itemData?.assId.toString(),
            grade = itemData?.vipUserDetailInfo?.grade,
            userStatus = if (mCloudLogin) 2 else 1,
            isHonor = if (mIsSnagUser) 1 else 0,
            clickItem = 3,
            firstPlatPos = tabCurrentPos.toString(),
            secondPlatPos = (tabCurrentPos + 1).toString(),
            thirdPlatPos = position.toString(),
            linkUrl = itemData?.vipActivityInfo?.linkUrl
        )
    }

    /**
     * 初始化登录和头部信息
     */
    fun initLoginAndUserInfo(
        cloudLogin: Boolean,
        snagUser: Boolean,
        parentAssPosition: Int,
        info: AssemblyInfoBean? = null,
        isConfigChange: Boolean,
        immersiveWelfareLevel: Int = 1,
        isNewFramework: Boolean = true
    ) {
        // Entry point to call whenever login, snag status or the data changes. The later methods
        // read the flags and report fields it stores.
        GCLog.i(
            TAG,
            "initLoginAndUserInfo snagUser:$snagUser, " +
                "login:$cloudLogin, immersiveWelfareLevel:$immersiveWelfareLevel"
        )
        // The report parameters are copied from MainAssReportHelper on every call, so each bind
        // picks up the current page context.
        MainAssReportHelper.apply {
            reportFirstPageCode = this.first_page_code
            reportFirstPageId = this.first_page_id
            reportSecondPageCode = this.second_page_code
            reportCurrentPageCode = this.current_page_code
            reportCurrentPageId = this.current_page_id
            reportSecondPagePos = this.second_page_pos
        }
        mCloudLogin = cloudLogin
        mIsSnagUser = snagUser
        mParentAssPosition = parentAssPosition

        mVipInfo = info

        // A logged-in user always gets the logged-in branch with the immersive arguments, whatever
        // the snag flag. A snag user who is not logged in gets the not-logged-in common layout
        // with default immersive arguments. All other users get the special layout.
        if (cloudLogin || snagUser) {
            if (cloudLogin) {
                initOtherStatusCommonViewAndData(
                    true, info, isConfigChange, immersiveWelfareLevel, isNewFramework
                )
            } else if (snagUser) {
                initOtherStatusCommonViewAndData(false, info, isConfigChange)
            }
        } else {
            initNotLoginNotSnagUserView()
        }
    }

    /**
     * Delegates to the card view; it does nothing before the common layout is inflated.
     */
    fun refreshCouponStatus(position: Int) {
        otherStatusCommonView?.vipCommonCardView?.refreshCouponStatus(position)
    }

    /**
     * Detaches the tab listener and the recycler adapter but keeps the bindings, so a later
     * initLoginAndUserInfo can reuse them.
     */
    fun releaseView() {
        otherStatusCommonView?.vipCommonCardView?.tabView?.apply {
            setOnSelectListener(null)
        }
        otherStatusCommonView?.vipCommonCardView?.getRecyclerView()?.apply {
            adapter = null
        }
    }

    fun setOnLoginViewChildClickListener(listener: OnLoginViewChildClickListener) {
        mOnLoginViewChildClickListener = listener
    }

    /**
     * Receives child clicks from the common card, except participate-button clicks, and only when
     * itemData is non-null.
     */
    interface OnLoginViewChildClickListener {
        fun onItemChildClickListener(
            view: View,
            assemblyInfoBean: AssemblyInfoBean?,
            childPos: Int
        )
    }

    /**
     * 上报登录状态和未登录状态上报
     */
    fun reportVipInfoNewData(loginStatus: Boolean) {
        // When logged in, exposure is delegated to the card view. Otherwise one exposure per
        // "assId_grade" key is sent, with userStatus fixed at 1; assId and grade fall back to 0
        // when missing.
        val assId = mVipInfo?.assId ?: 0
        val isHonor = if (mIsSnagUser) 1 else 0
        if (loginStatus) {
            otherStatusCommonView?.vipCommonCardView?.reportExposureData()
        } else {
            val grade = mVipInfo?.vipComponent?.vipInfo?.grade ?: 0
            val listData = "${assId}_$grade"
            if (!mExposureList.contains(listData)) {
                mExposureList.add(listData)
                GCReportManager.reportWelfareCenterNewVipExposure(
                    firstPageCode = reportFirstPageCode,
                    firstPageId = reportFirstPageId,
                    secondPageCode = reportSecondPageCode,
                    secondPageId = reportCurrentPageCode,
                    secondPageCodeId = reportCurrentPageId,
                    secondPagePos = reportSecondPagePos,
                    assId = assId,
                    assPos = mParentAssPosition,
                    userStatus = 1,
                    isHonor = isHonor
                )
            }
        }
    }

    /**
     * 更新用户昵称
     */
    fun updateUserNickName(nickName: String) {
        // Looks the name view up inside the logged-in header, so this is a no-op until that header
        // has been inflated.
        otherUsersLoggedView?.userInfoView?.findViewById<HwTextView>(R.id.tv_vip_name)?.apply {
            text = AppContext.appContext.getString(R.string.vip_hi, nickName)
        }
    }

    /**
     * 清除未登录的上报数据
     */
    fun clearNotLoginReport() {
        // Clears this view's dedup keys and the card view's own exposure record, so the next
        // report calls send again.
        mExposureList.clear()
        otherStatusCommonView?.vipCommonCardView?.clearExposureData()
    }

    fun getCouponBatchTag(position: Int): String {
        // Returns an empty string when the common layout has not been inflated.
        return otherStatusCommonView?.vipCommonCardView?.getCouponBatchTag(position) ?: ""
    }
}
