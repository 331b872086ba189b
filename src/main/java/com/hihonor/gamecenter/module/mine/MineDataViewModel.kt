/*
 * Backs the "mine" page: it builds the page's card list and keeps it in sync with a
 * MinePageAdapter as account, VIP and game-space data arrive. The list has two parts. `otherList`
 * holds the fixed cards, kept in ascending `viewType` order, and `gameSpaceList` holds the
 * game-space section. `minePageList` is their concatenation, so an index in `otherList` is also an
 * adapter position. `initData` builds the first list from the cached `PreMineRepository.mineInfo`.
 * `refreshMineInfo` then applies a fresh result from `getMineInfo` (posted through
 * `mineInfoLiveData`), and `updateGameSpace` swaps the game section in through DiffUtil. Every
 * card is gated by the `showCondition*` methods, and exposure reports use flags on
 * MineFragmentReportManager so most cards are reported once.
 */
package com.hihonor.gamecenter.module.mine

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.appstartup.report.LoadHomePageInfoReportHelper
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.VipUserDetailInfo
import com.hihonor.gamecenter.base_net.data.WelfareAppUpdateVipBean
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.request.UidReq
import com.hihonor.gamecenter.base_net.response.HonorCoinAccountDetail
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.boot.account.bean.IAccountInfoProvider
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.member.getHonorMemberProvider
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.report.MineFragmentReportManager
import com.hihonor.gamecenter.bu_base.report.ReportHelperUtils
import com.hihonor.gamecenter.bu_base.vip.VipHelperCenter
import com.hihonor.gamecenter.bu_messagecenter.MsgCenterShowRedHotHelper
import com.hihonor.gamecenter.bu_mine.utils.HonorPointsHelper
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.InstallHelper
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import com.hihonor.gamecenter.com_utils.utils.SingleLiveEvent
import com.hihonor.gamecenter.module.mine.bean.MinePageItemBase
import com.hihonor.gamecenter.module.mine.provider.VipAndEnjoyItemProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 我的页面 viewModel
 */
class MineDataViewModel(application: Application) : BaseDataViewModel<MineRepository>(application),
    KoinComponent, IMinePageShowCondition {

    /**
     * Koin-injected account provider, resolved lazily on first access with synchronized
     * initialisation so concurrent first reads get one instance; handed out by
     * `getAccountUserInfo`.
     */
    private val accountService: IAccountInfoProvider by inject(
        mode = LazyThreadSafetyMode.SYNCHRONIZED
    )


    /**
     * Set by `initData` and `refreshMineInfo`. It is null when the bean has no `vipInfo`, and
     * empty when the current grade lacks right type "4" or has no link. A non-empty value switches
     * the help entry to the exclusive customer-service variant and changes which code the help
     * exposure reports.
     */
    var customerLink: String? = null // vip专享客服链接地址
    /**
     * Guard for `getMineInfo` so overlapping refreshes are skipped; both the error and success
     * callbacks clear it.
     */
    private var isLoading = false
    /**
     * One of the four conditions combined in `showConditionGameSpace`; it is not assigned inside
     * this class.
     */
    var isShowGameSpace = false
    var isShowSpaceGameEntrance = false
    /**
     * Combined with minors mode in `showConditionVipCard`; it is not assigned inside this class.
     */
    var isVipExist = false
    /**
     * Every list mutation notifies through this adapter with safe calls, so the lists still change
     * when no adapter is attached.
     */
    var mMinePageAdapter: MinePageAdapter? = null
    /**
     * Read for `grade` in exposure reports and for `customerServiceRedShow` in `checkServerRead`;
     * nothing here assigns it.
     */
    var vipInfo: VipUserDetailInfo? = null
    val mineInfoLiveData: MutableLiveData<WelfareAppUpdateVipBean> = MutableLiveData()
    val honorCoinAccountDetailLiveData: MutableLiveData<HonorCoinAccountDetail> = MutableLiveData()
    /**
     * One-shot event carrying the failure of `queryHonorCoinAccountDetail`, so an observer that
     * re-subscribes does not see an old error again.
     */
    val honorCoinAccounErrorLiveData: SingleLiveEvent<RequestErrorException> = SingleLiveEvent()
    val reportHonorVipLiveData: MutableLiveData<Int> = MutableLiveData()
    /**
     * Always `otherList` followed by `gameSpaceList`. It is rebuilt by `updateList` or replaced by
     * `updateGameSpace`.
     */
    var minePageList: MutableList<MinePageItemBase> = mutableListOf()
    /**
     * Fixed cards kept sorted by `viewType`. Inserts replace the list with a CopyOnWriteArrayList
     * built from the sorted copy.
     */
    var otherList: MutableList<MinePageItemBase> = mutableListOf()
    /**
     * Game-space section (title plus games, or title plus an empty item). It is only rewritten
     * inside `updateGameSpace` under `mUpdateGameSpaceLock`.
     */
    var gameSpaceList: MutableList<MinePageItemBase> = mutableListOf()
    /**
     * Read once when the view model is built; later changes to the setting are only seen if this
     * field is reassigned.
     */
    var mContentLimit = MinorsModeSetting.getContentLimit() //内容是否受限
    var mMinorsMode = MinorsModeSetting.minorsMode //是否未成年人模式
    var isGameManagerInstall = InstallHelper.isGameManagerInstall(AppContext.appContext)
    /**
     * Computed once from the boot country code. It gates the reservation service, the
     * joint-membership card, game career, honor points and the user-info section.
     */
    val isCN = AMSCountryCodeHelper.isChinaCountryCode(BootController.getCountryCode())
    val isHonorPoints = HonorPointsHelper.isSupportHonorPoints()
    var isHideCommunity = BaseConfigMonitor.isHideCommunity()
    /**
     * Defaults to -1 and is passed unchanged as the status of the VIP card exposure; nothing here
     * updates it.
     */
    var loginStatus = -1 //用户登录状态
    /**
     * Serialises `updateGameSpace`, so two callers cannot interleave clearing and refilling
     * `gameSpaceList`.
     */
    private var mUpdateGameSpaceLock = Any()
    /**
     * Reports each card's exposure once, as guarded by its MineFragmentReportManager flag. Each
     * flag is set before the report is sent. Honor points are reported here only for a user who is
     * not logged in; the logged-in case waits for `queryHonorCoinAccountDetail`, which knows the
     * account status.
     */
    private fun mineInfoExposure(welfareAppUpdateVipBean: WelfareAppUpdateVipBean?) {
        // vip卡片
        if (!MineFragmentReportManager.mAlreadyVipCardReport && showConditionVipCard()) {
            MineFragmentReportManager.mAlreadyVipCardReport = true
            MineFragmentReportManager.reportVipCardExposure(grade = vipInfo?.grade, status = loginStatus)
        }
        if (!MineFragmentReportManager.mAlreadyHonorPointsCardReport && showConditionHonorPoints() &&
            !BootController.isLoginAccount()
        ) {
            MineFragmentReportManager.mAlreadyHonorPointsCardReport = true
            MineFragmentReportManager.reportHonorPointsExposure(
                grade = vipInfo?.grade,
                status = VipAndEnjoyItemProvider.honorPonintsType
            )
        }
        // 联合会员
        if (!MineFragmentReportManager.mAlreadyEnjoyCardReport && showConditionEnjoyCard()) {
            MineFragmentReportManager.mAlreadyEnjoyCardReport = true
            // Card type is 1 when `userMonthlyCardStatus` is 1 or 3, and 2 otherwise, including a
            // null bean. Example: status 3 reports card_type 1 and status 3, while a null bean
            // reports card_type 2 and status 0.
            var even = 2
            welfareAppUpdateVipBean?.let {
                if (it.userMonthlyCardStatus == 1 || it.userMonthlyCardStatus  == 3) {
                    even = 1
                }
            }
            MineFragmentReportManager.reportEnjoyCardExposure(
                card_type = even,
                status = welfareAppUpdateVipBean?.userMonthlyCardStatus  ?: 0
            )
        }
        // 我的成就
        if (!MineFragmentReportManager.mMineCareerAndAchievementExposure &&
            showConditionGameCareerAndMyAchievement()
        ) {
            MineFragmentReportManager.mMineCareerAndAchievementExposure = true
            MineFragmentReportManager.reportCareerExposure()
            // The badge id comes from the current `mineInfoLiveData` value, not from the bean
            // passed in.
            val badgeId = mineInfoLiveData.value?.achievement?.badgeId
            MineFragmentReportManager.reportAchievementsExposure(badge_id = badgeId)
        }
    }

    /**
     * 非固定服务项上报
     */
    private fun reportCommonServiceNotFixItemExposure(
        type: Int,
        show: Boolean? = null,
        count: Int? = null,
        helpTitleResId: Int? = null
    ) {
        // For welfare (1), install (3) and update (4), a report is sent only when the red-dot
        // state differs from the last one stored in the manager. Example: with hide already
        // stored, count 0 sends nothing and a later count 2 sends show. A null count skips the
        // type.
        when (type) {
            // 安装管理
            3 -> {
                count?.let {
                    val redIcon = if (it > 0) {
                        ReportClickType.SHOW_RED_DOT.code
                    } else {
                        ReportClickType.HIDE_RED_DOT.code
                    }
                    if (redIcon != MineFragmentReportManager.showInstallManagerRed) {
                        MineFragmentReportManager.reportCommServicesExposure(
                            ReportClickType.INSTALL_MANAGEMENT.code,
                            redIcon
                        )
                        MineFragmentReportManager.showInstallManagerRed = redIcon
                    }
                }
            }

            // 更新管理
            4 -> {
                count?.let {
                    val redIcon = if (it > 0) {
                        ReportClickType.SHOW_RED_DOT.code
                    } else {
                        ReportClickType.HIDE_RED_DOT.code
                    }
                    if (redIcon != MineFragmentReportManager.showUpdateManagerRed) {
                        MineFragmentReportManager.reportCommServicesExposure(
                            ReportClickType.UPDATE_MANAGEMENT.code,
                            redIcon
                        )
                        MineFragmentReportManager.showUpdateManagerRed = redIcon
                    }
                }
            }
            // 帮助与客服
            7 -> {
                // Defaults to "changed"; it becomes false only when the stored help entry already
                // has this title and count.
                var isUpdateCustomService = true
                helpTitleResId?.let { resId ->
                    val commonService = ServicesAdapter.getCommonService(7)
                    isUpdateCustomService =
                        !(commonService?.titleResId == resId && commonService?.count == count)
                    // Reports on the first help exposure, and again whenever the entry differs.
                    // With no customer link it reports the plain help code with a hidden dot;
                    // otherwise it reports the exclusive-service code with the VIP red-dot flag,
                    // or hidden when no VIP info exists.
                    if (!MineFragmentReportManager.mHelpCustomServiceExposure || isUpdateCustomService) {
                        MineFragmentReportManager.mHelpCustomServiceExposure = true
                        if (customerLink.isNullOrEmpty()) {
                            MineFragmentReportManager.reportCommServicesExposure(
                                ReportClickType.HELP_CUSTOM_SERVICE.code,
                                ReportClickType.HIDE_RED_DOT.code
                            )
                        } else {
                            // vip专属客服上报
                            MineFragmentReportManager.reportCommServicesExposure(
                                ReportClickType.MY_CUSTOMER_SERVER.code,
                                vipInfo?.customerServiceRedShow
                                    ?: ReportClickType.HIDE_RED_DOT.code
                            )
                        }
                    }
                }
            }
            // 福利
            1 -> {
                count?.let {
                    val redIcon = if (it > 0) {
                        ReportClickType.SHOW_RED_DOT.code
                    } else {
                        ReportClickType.HIDE_RED_DOT.code
                    }
                    if (redIcon != MineFragmentReportManager.showWelfareRed) {
                        MineFragmentReportManager.reportCommServicesExposure(
                            ReportClickType.MY_WELFARE.code,
                            redIcon
                        )
                        MineFragmentReportManager.showWelfareRed = redIcon
                    }
                }
            }
            // 商城
            6 -> {
                // The mall has no red dot and is reported only the first time it is shown.
                show?.let { isShow ->
                    if (isShow) {
                        if (!MineFragmentReportManager.mMallCommonExposure) {
                            MineFragmentReportManager.mMallCommonExposure = true
                            MineFragmentReportManager.reportCommServicesExposure(
                                ReportClickType.MALL.code,
                                ReportClickType.HIDE_RED_DOT.code
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Parses a numeric string leniently: null or unparsable text yields 0f. For example, "abc"
     * becomes 0f and "1.5" becomes 1.5f.
     */
    private fun toSafeFloat(value: String?): Float {
        return value?.toFloatOrNull() ?: 0f
    }

    /**
     * Must run after every change to `otherList` and before the adapter is notified, so the list
     * the adapter holds matches the positions being notified.
     */
    private fun updateList() {
        minePageList.clear()
        minePageList.addAll(otherList)
        minePageList.addAll(gameSpaceList)
    }

    /**
     * Reuses the existing type-1 item when present, so its fields change on the instance the
     * adapter already shows. It then picks one case. If the card is present and nothing is
     * showable, it is removed. If present and something is showable, the provider is told of the
     * change. If absent and something is showable, it is inserted at its sorted position.
     */
    private fun updateVipAndEnjoy(
        welfareAppUpdateVipBean: WelfareAppUpdateVipBean?
    ) {
        GCLog.d(TAG, "updateVipAndEnjoy")
        val vipAndEnjoyItem = getOrCreateMinePageItem(1)
        vipAndEnjoyItem.isShowVip = showConditionVipCard()
        vipAndEnjoyItem.isShowEnjoy = showConditionEnjoyCard()
        vipAndEnjoyItem.isShowHonorCoinCardView = showConditionHonorPoints()
        vipAndEnjoyItem.isUserLogin = GcAccountManager.isUserLogin()
        vipAndEnjoyItem.welfareAppUpdateVipBean = welfareAppUpdateVipBean
        val index = otherList.indexOfFirst { it.viewType == 1 }
        if (index > -1) {
            if (!showConditionVipCard() && !showConditionEnjoyCard() &&
                !showConditionHonorPoints()
            ) {
                otherList.removeAt(index)
                updateList()
                // The index into `otherList` equals the adapter position because fixed cards
                // precede the game-space section.
                mMinePageAdapter?.notifyItemRemoved(index)
            } else {
                mMinePageAdapter?.onVipAndEnjoyItemProviderChanged(vipAndEnjoyItem)
            }
        } else {
            if (showConditionVipCard() || showConditionEnjoyCard() ||
                showConditionHonorPoints()
            ) {
                otherList.add(vipAndEnjoyItem)
                // Example: `otherList` holding types [2, 3] plus the new type-1 item sorts to [1,
                // 2, 3], so the item is inserted at position 0.
                val sortedList = otherList.sortedBy { it.viewType }
                val insertPosition = sortedList.indexOf(vipAndEnjoyItem)
                otherList = CopyOnWriteArrayList(sortedList)
                updateList()
                mMinePageAdapter?.notifyItemInserted(insertPosition)
            }
        }
    }

    /**
     * True only when VIP info exists and its `customerServiceRedShow` is 1; a null `vipInfo`
     * yields false.
     */
    fun checkServerRead(): Boolean {
        val isServerRead = vipInfo?.let {
            it.customerServiceRedShow == 1
        } ?: false
        return isServerRead
    }

    fun createMinePageItem(type: Int): MinePageItemBase {
        return MinePageItemBase(type)
    }

    /**
     * 游戏空间曝光
     */
    fun gameSpaceExposure(
        recyclerView: RecyclerView,
        data: List<MinePageItemBase>?,
        mIsPageVisible: Boolean = false
    ) {
        // Shadows the field with the list passed in. The method returns early on null or empty
        // data, on a hidden page, or when no visible positions can be read.
        val minePageList = data ?: return
        if (minePageList.isEmpty() || !mIsPageVisible) {
            return
        }
        val visibleArray = RecyclerViewHelper.getVisibleItem(
            recyclerView,
            existHeadView = false
        ) ?: return
        // `visibleArray` holds adapter positions; `getOrNull` skips any position beyond the data
        // passed in.
        for (index in visibleArray.indices) {
            val item = minePageList.getOrNull(visibleArray[index])
            // Only game items (type 5) that carry an app bean are reported.
            if (item?.viewType == 5) {
                val bean = item.spaceGameAppBean ?: continue
                // Each package is reported once per manager lifetime, because its name is recorded
                // right after the report.
                if (!MineFragmentReportManager.mAlreadyGameSpaceReportList.contains(bean.pkgName)) {
                    val recommendItemPos = bean.itemPos
                    val recommendPkgName = bean.pkgName
                    val recommendVersionCode = bean.versionCode
                    val installBtnStatus = getGameSpaceButtonStatus(bean.appInfoBean)
                    val forumId = bean.gameRelationalDetail?.forumId
                    val url = bean.gameRelationalDetail?.url
                    // `contain_welfare` is 1 when the game has benefits and null otherwise.
                    val hasBenefit =
                        if (bean.benefitInfoList.isNullOrEmpty()) {
                            null
                        } else {
                            1
                        }
                    MineFragmentReportManager.reportGameSpaceExposure(
                        item_pos = recommendItemPos,
                        app_package = recommendPkgName,
                        app_version = recommendVersionCode,
                        button = installBtnStatus,
                        forum_id = forumId,
                        url = url,
                        contain_welfare = hasBenefit,
                        trackingParameter = bean.channelInfo
                    )
                    MineFragmentReportManager.mAlreadyGameSpaceReportList.add(bean.pkgName ?: "")
                }
            }
        }
    }

    fun getAccountUserInfo(): IAccountInfoProvider = accountService

    /**
     * Shows the red dot only when the service exists and its count is above 0; an unknown type
     * reports a hidden dot.
     */
    fun getCommonServiceRedDot(type: Int): Int {
        val showRedDot = ServicesAdapter.getCommonService(type)?.let {
            it.count > 0
        } ?: false
        return if (showRedDot) {
            ReportClickType.SHOW_RED_DOT.code
        } else {
            ReportClickType.HIDE_RED_DOT.code
        }
    }

    /**
     * Without app info the exposure button type falls back to 3.
     */
    fun getGameSpaceButtonStatus(appInfoBean: AppInfoBean?): Int {
        return appInfoBean?.let {
            ReportHelperUtils.getExposureBtnType(it)
        } ?: 3
    }

    /**
     * forceRefresh：加载中时是否仍强制刷新
     */
    fun getMineInfo(forceRefresh: Boolean = false) {
        // Skips while a request is running unless forced. The flag is raised before the request
        // and cleared in both callbacks.
        if (!forceRefresh && isLoading) {
            GCLog.d("getMineInfo", "getMineInfo is  loading")
            return
        }
        isLoading = true
        requestData(
            getListDataType = BaseDataViewModel.GetListDataType.PAGE_REFRESH,
            requestError = {
                GCLog.e("getMineInfo", "error = ${it.message}")
                isLoading = false
                true
            },
            block = {
                mRepository.getMineInfo(VipHelperCenter.getNotSupportTypes())
            },
            dealData = { responseInfo ->
                mineInfoLiveData.postValue(responseInfo.data)
                isLoading = false // 刷新完成
            }
        )
    }

    /**
     * Returns the instance already in `otherList` when one exists. A newly created item is not
     * added here; callers add it.
     */
    fun getOrCreateMinePageItem(type: Int): MinePageItemBase {
        return otherList.find { it.viewType == type } ?: createMinePageItem(type)
    }

    /**
     * Builds the initial fixed cards from the cached mine info in ascending type order: VIP/joint
     * card (1), career (2), then common services (3). It configures the service entries and hands
     * the list to the adapter. It adds to the existing lists without clearing them, then reports
     * how long the build took.
     */
    fun initData() {
        GCLog.d(TAG, "initData")
        val isLogin = GcAccountManager.isUserLogin()
        val mineInfo = PreMineRepository.mineInfo
        val welfareAppUpdateVipBean = mineInfo?.data
        if (isLogin) {
            // For a logged-in user, the access token is refreshed and the member provider logged
            // in on the IO dispatcher. This is not awaited, so the list is built while it runs.
            viewModelScope.launch(Dispatchers.IO) {
                val accessToken = GcAccountManager.refreshHonorIdAccountAT()
                getHonorMemberProvider()?.memberLogin(
                    userId = GcAccountManager.getUserId(), token = accessToken
                )
            }
        }
        // Starts the timer for the list build only, which is reported below alongside the cached
        // request time.
        val time = System.currentTimeMillis()
        // vip和联合卡片
        if (showConditionVipCard() || showConditionEnjoyCard() ||
            showConditionHonorPoints()
        ) {
            val vipAndEnjoyItem = createMinePageItem(1)
            vipAndEnjoyItem.isShowHonorCoinCardView = showConditionHonorPoints()
            vipAndEnjoyItem.isShowVip = showConditionVipCard()
            vipAndEnjoyItem.isShowEnjoy = showConditionEnjoyCard()
            vipAndEnjoyItem.isUserLogin = isLogin
            vipAndEnjoyItem.welfareAppUpdateVipBean = welfareAppUpdateVipBean
            otherList.add(vipAndEnjoyItem)
        }
        // 我的成就和游戏生涯数据
        if (showConditionGameCareerAndMyAchievement()) {
            // 游戏生涯和我的成就
            val gameCareer = createMinePageItem(2)
            gameCareer.welfareAppUpdateVipBean = welfareAppUpdateVipBean
            gameCareer.isUserLogin = isLogin
            otherList.add(gameCareer)
        }
        // 常用服务卡片
        val installTitle = createMinePageItem(3)
        // 常用服务
        ServicesAdapter.servicesDataList.forEach {
            // Each service's visibility comes from `showConditionCommonService` for its type.
            it.show = showConditionCommonService(it.type)
        }
        // 常用服务中的帮助中心，处理vip专属客服相关内容
        var showType = 1
        var picResId = R.drawable.ic_mine_help_custom_service
        var titleResId = R.string.help
        var count = 0
        customerLink = null
        welfareAppUpdateVipBean?.let {
            customerLink = if (it.vipInfo == null) {
                null
            } else {
                // `grade` is a 1-based index into `infos`. For example, grade 3 reads `infos[2]`,
                // while grade 0 or a grade past the end reads null, giving an empty link.
                val curGradeInfo = it.vipInfo?.infos?.getOrNull(it.vipInfo!!.grade - 1)
                val isExistCustomKey = curGradeInfo?.rightTypes?.contains("4") ?: false
                if (isExistCustomKey) {
                    curGradeInfo?.customerLink ?: ""
                } else {
                    ""
                }
            }
            // An empty link keeps the help icon and title with showType 1 and no dot. A link
            // switches to the WeChat icon and exclusive title with showType 2, and count 1 (a red
            // dot) when `checkServerRead` is true.
            if (customerLink.isNullOrEmpty()) {
                picResId = R.drawable.ic_mine_help_custom_service
                showType = 1
                titleResId = R.string.help
                count = 0
            } else {
                picResId = R.drawable.ic_mine_custom_wechat
                showType = 2
                titleResId = R.string.exclusive_customer_wechat
                if (checkServerRead()) {
                    count = 1 // 显示红点
                }
            }
        }
        // Written straight into the help entry without a notify, since the adapter receives the
        // list only later in this method.
        ServicesAdapter.HELP_CUSTOM_SERVICE.apply {
            this.showType = showType
            this.picResId = picResId
            this.titleResId = titleResId
            this.count = count
        }

        // 商城入口
        ServicesAdapter.MALL_COMMON.run {
            GCLog.d(TAG, "initData mall_common show = ${showConditionCommonService(6)}")
            show = showConditionCommonService(6)
            if (show) {
                reportCommonServiceNotFixItemExposure(
                    6, show = show
                )
            }
        }
        // 福利中心入口
        ServicesAdapter.WALFARE.run {
            // The welfare red count comes from the unread welfare-gift count, or 0 before that
            // LiveData has a value.
            this.count = MsgCenterShowRedHotHelper.unreadWelfareGiftCountLiveData.value ?: 0
        }
        // The common-service card is added last, keeping `otherList` in ascending type order.
        otherList.add(installTitle)

        minePageList.addAll(otherList)
        mMinePageAdapter?.setList(minePageList)
        // 上报耗时
        val timeConsuming = System.currentTimeMillis() - time
        val requestTime = PreMineRepository.mineInfo?.requestTime ?: 0L
        val requestStartTime = PreMineRepository.mineInfo?.requestStartTime ?: 0L
        // Reports only when the cached request recorded a time and the build took at least 1 ms.
        // Duration is their sum: for example, 300 ms request plus 20 ms build reports 320.
        if (requestTime > 0 && timeConsuming > 0) {
            LoadHomePageInfoReportHelper.reportMineFragmentReqLoadTime(
                action_id = 0,
                request_time = requestTime.toString(),
                load_time = timeConsuming.toString(),
                duration = (requestTime + timeConsuming).toString(),
                is_login = if (PreMineRepository.mineInfo?.isLogin == true) 1 else 0,
            )
        }
    }

    /**
     * Queries the honor coin account for the current user id and posts the result or the error.
     * Both paths report honor-points exposure once, and only for a logged-in account. The error
     * path reports the provider's current status. The success path reports a status derived from
     * the response.
     */
    fun queryHonorCoinAccountDetail() {
        val userId = GcAccountManager.getUserId()
        val uidReq = UidReq().apply {
            uid = userId
        }
        requestData(
            requestError = {
                GCLog.e(TAG, "queryHonorCoinAccountDetail fail,${it.errCode} -> ${it.errMsg}")
                honorCoinAccounErrorLiveData.postValue(it)
                if (!MineFragmentReportManager.mAlreadyHonorPointsCardReport && showConditionHonorPoints() &&
                    BootController.isLoginAccount()
                ) {
                    MineFragmentReportManager.mAlreadyHonorPointsCardReport = true
                    MineFragmentReportManager.reportHonorPointsExposure(
                        grade = vipInfo?.grade, // 身份-用户等级
                        status = VipAndEnjoyItemProvider.honorPonintsType // 荣耀积分-账户状态
                    )
                }
                true
            },
            block = {
                mRepository.queryHonorCoinAccountDetail(uidReq)
            },
            dealData = { responseInfo ->
                val showType = responseInfo.data?.let {
                    // Status is DOT (2) when both amount and bonus amount parse above 0. Otherwise
                    // it is NUMBER (1) when a promotion exists, and otherwise 0. Example: amount
                    // "10", bonus "0" with a promotion gives 1.
                    when {
                        toSafeFloat(it.balance.amount) > 0f &&
                                toSafeFloat(it.balance.bonusAmount) > 0f -> HELP_READ_SHOW_TYPE_DOT
                        it.promotion != null -> HELP_READ_SHOW_TYPE_NUMBER
                        else -> 0
                    }
                } ?: 0
                if (!MineFragmentReportManager.mAlreadyHonorPointsCardReport && showConditionHonorPoints() &&
                    BootController.isLoginAccount()
                ) {
                    MineFragmentReportManager.mAlreadyHonorPointsCardReport = true
                    MineFragmentReportManager.reportHonorPointsExposure(
                        grade = vipInfo?.grade, // 身份-用户等级
                        status = showType // 荣耀积分-账户状态
                    )
                }
                honorCoinAccountDetailLiveData.postValue(responseInfo.data)
            }
        )
    }

    /**
     * Applies a fresh result in order: VIP/joint card, career card, then the help entry, and
     * finally card exposures. The exposures therefore see the updated visibility.
     */
    fun refreshMineInfo(welfareAppUpdateVipBean: WelfareAppUpdateVipBean?) {
        GCLog.d(TAG, "refreshMineInfo")
        updateVipAndEnjoy(welfareAppUpdateVipBean)
        updateGameCareerAndMyAchievement(welfareAppUpdateVipBean)
        // 刷新常用服务中的帮助中心，处理vip专属客服相关内容
        var position = 1
        var resId = R.string.help
        var count = 0
        var picResId = R.drawable.ic_mine_help_custom_service
        customerLink = null
        welfareAppUpdateVipBean?.let {
            customerLink = if (it.vipInfo == null) {
                null
            } else {
                val curGradeInfo = it.vipInfo?.infos?.getOrNull(it.vipInfo!!.grade - 1)
                val isExistCustomKey = curGradeInfo?.rightTypes?.contains("4") ?: false
                if (isExistCustomKey) {
                    curGradeInfo?.customerLink ?: ""
                } else {
                    ""
                }
            }
            if (customerLink.isNullOrEmpty()) {
                picResId = R.drawable.ic_mine_help_custom_service
                resId = R.string.help
                count = 0
                position = 1
            } else {
                picResId = R.drawable.ic_mine_custom_wechat
                resId = R.string.exclusive_customer_wechat
                if (checkServerRead()) {
                    count = 1 // 显示红点
                }
                position = 2
            }
        }

        // Only values that differ from the stored entry are applied. `showType` is taken only when
        // the icon changes.
        updateCommonService(
            7,
            show = null, count = count, helpTitleResId = resId,
            helpPicResId = picResId, showType = position
        )
        mineInfoExposure(welfareAppUpdateVipBean)
    }

    /**
     * Reports reservation, expense record and wish list whenever they are shown. Unlike the other
     * reports there is no once-only flag, so every call reports again.
     */
    fun reportCommonServiceFixItemExposure() {
        // 预约
        showConditionCommonService(2).let {
            if (it) {
                MineFragmentReportManager.reportCommServicesExposure(
                    ReportClickType.MY_RESERVE.code,
                    ReportClickType.HIDE_RED_DOT.code
                )
            }
        }
        // 消费记录
        showConditionCommonService(5).let {
            if (it) {
                MineFragmentReportManager.reportCommServicesExposure(
                    ReportClickType.EXPENSE_RECORD.code,
                    ReportClickType.HIDE_RED_DOT.code
                )
            }
        }

        // 心愿单上报
        showConditionCommonService(8).let {
            if (it) {
                MineFragmentReportManager.reportCommServicesExposure(
                    ReportClickType.WISH_LIST.code,
                    ReportClickType.HIDE_RED_DOT.code
                )
            }
        }

        // 福利上报在更新里面
    }

    override fun showCommunityEntrance(): Boolean {
        GCLog.i(TAG,"mMinorsMode=$mMinorsMode mContentLimit=$mContentLimit isHideCommunity=$isHideCommunity")
        // The community entrance is hidden by minors mode, by content limits, or by the config
        // flag.
        return !mMinorsMode && !mContentLimit && !isHideCommunity
    }

    override fun showConditionCommonService(serviceType: Int): Boolean {
        // Maps service types to visibility. Welfare and expense record hide under minors mode or
        // content limits. Reservation needs the China country code. The mall follows config.
        // Install, update, help and wish list are always shown, and unknown types are hidden.
        return when (serviceType) {
            // 福利、消费记录
            1, 5 -> !(mMinorsMode || mContentLimit)

            // 预约
            2 -> isCN
            // 安装管理、更新管理、帮助与客服、心愿单
            3, 4, 7, 8 -> true

            // 商城
            6 -> BaseConfigMonitor.isShowMall()

            else -> false
        }
    }

    override fun showConditionEnjoyCard(): Boolean {
        return !mMinorsMode && !mContentLimit && isCN
    }

    override fun showConditionGameCareerAndMyAchievement(): Boolean {
        return isCN && !mMinorsMode
    }

    override fun showConditionGameSpace(): Boolean {
        val isBasicService = BootController.isBasicServiceWork()
        GCLog.d(
            TAG, "isShowGameSpace $isShowGameSpace" +
                    " isGameManagerInstall $isGameManagerInstall " +
                    "mMinorsMode $mMinorsMode " +
                    "isBasicService: ${isBasicService}"
        )
        // All four must hold: the game-space flag is set, the game manager is installed, minors
        // mode is off, and basic-service mode is not running.
        return isShowGameSpace && isGameManagerInstall && !mMinorsMode && !isBasicService
    }

    override fun showConditionHonorPoints(): Boolean {
        GCLog.i(TAG,"mMinorsMode=$mMinorsMode mContentLimit=$mContentLimit isHonorPoints=$isHonorPoints")
        // Needs every condition: no minors mode, no content limit, the China country code, and
        // honor points support.
        return !mMinorsMode && !mContentLimit && isCN && isHonorPoints
    }

    override fun showConditionUserInfo(): Boolean {
        return isCN && !isHideCommunity
    }

    override fun showConditionVipCard(): Boolean {
        // Content limits do not affect the VIP card, unlike the joint-membership card.
        return !mMinorsMode && isVipExist
    }

    /**
     * Fills the game section with 10 placeholder items of type 6. Because the type is not 5, the
     * title carries no game count.
     */
    fun showGameSpacePlaceHolder() {
        val game10List: MutableList<MinePageItemBase> = mutableListOf()
        for (i in 0..9) {
            game10List.add(createMinePageItem(6))
        }
        updateGameSpace(6, game10List)
    }

    /**
     * Writes only non-null arguments that differ into the stored service entry. `payloadId` keeps
     * the last change checked: a show change alone gives 2, and any count, title or icon change
     * gives 1. Example: show and count both changing gives 1. The exposure report runs even when
     * nothing changed.
     */
    fun updateCommonService(
        type: Int, show: Boolean? = null, count: Int? = null,
        helpTitleResId: Int? = null, helpPicResId: Int? = null, showType: Int? = null
    ) {
        GCLog.d(
            TAG,
            "updateCommonService type = $type show = $show count = $count resId = $helpTitleResId"
        )
        var isUpdate = false
        var payloadId = -1
        ServicesAdapter.getCommonService(type)?.apply {
            if (show != null && show != this.show) {
                this.show = show
                isUpdate = true
                payloadId = 2
            }
            if (count != null && count != this.count) {
                this.count = count
                isUpdate = true
                payloadId = 1
            }
            if (helpTitleResId != null && helpTitleResId != this.titleResId) {
                this.titleResId = helpTitleResId
                isUpdate = true
                payloadId = 1
            }
            if (helpPicResId != null && helpPicResId != this.picResId) {
                this.picResId = helpPicResId
                // `showType` changes only together with the icon, and defaults to 1 when none is
                // given.
                this.showType = showType ?: 1
                isUpdate = true
                payloadId = 1
            }
        }
        // 非固定项上报
        reportCommonServiceNotFixItemExposure(type, show, count, helpTitleResId)
        if (isUpdate) {
            // Every type-3 card in `otherList` gets a partial update whose payload is [payloadId,
            // service type], so the adapter can refresh just that service.
            otherList.forEachIndexed { index, minePageItemBase ->
                if (minePageItemBase.viewType == 3) {
                    val list = listOf(payloadId, type)
                    GCLog.d(TAG, "updateCommonService notifyItemChanged payloads = $list")
                    mMinePageAdapter?.notifyItemChanged(index, list)
                }
            }
        }
    }

    /**
     * Mirrors `updateVipAndEnjoy` for the career card (type 2). An existing card is refreshed in
     * place or removed when no longer allowed; a missing card is inserted at its sorted position.
     */
    fun updateGameCareerAndMyAchievement(welfareAppUpdateVipBean: WelfareAppUpdateVipBean?) {
        GCLog.d(TAG, "updateGameCareerAndMyAchievement")
        val achievementItem = getOrCreateMinePageItem(2)
        achievementItem.welfareAppUpdateVipBean = welfareAppUpdateVipBean
        val index = otherList.indexOfFirst { it.viewType == 2 }
        if (index > -1) {
            if (showConditionGameCareerAndMyAchievement()) {
                mMinePageAdapter?.notifyItemChanged(index)
            } else {
                otherList.removeAt(index)
                updateList()
                mMinePageAdapter?.notifyItemRemoved(index)
            }
        } else {
            if (showConditionGameCareerAndMyAchievement()) {
                otherList.add(achievementItem)
                val sortedList = otherList.sortedBy { it.viewType }
                val insertPosition = sortedList.indexOf(achievementItem)
                otherList = CopyOnWriteArrayList(sortedList)
                updateList()
                mMinePageAdapter?.notifyItemInserted(insertPosition)
            }
        }
    }

    /**
     * Rebuilds the game section under the lock. A null list drops the section. An empty list gives
     * the title plus a type-7 item. A non-empty list gives the title plus the games, and the
     * title's count is set only for type 5. The new list is diffed against the adapter's data.
     */
    fun updateGameSpace(type: Int, gameList: MutableList<MinePageItemBase>? = null) {
        synchronized(mUpdateGameSpaceLock) {
            GCLog.d(TAG, "updateGameSpace type = $type gameList.size = ${gameList?.size}")
            // `gameSpaceList` is cleared and refilled even when no adapter is attached;
            // `minePageList` is replaced only when one is.
            gameSpaceList.clear()
            val tmpList: MutableList<MinePageItemBase> = mutableListOf()
            if (gameList != null) {
                val titleItem = MinePageItemBase(4)
                titleItem.isShowSpaceGameEntrance = isShowSpaceGameEntrance
                if (gameList.isEmpty()) {
                    gameSpaceList.add(titleItem)
                    gameSpaceList.add(MinePageItemBase(7))
                } else {
                    if (type == 5) {
                        titleItem.spaceGameNum = gameList.size
                    }
                    gameSpaceList.add(titleItem)
                    gameSpaceList.addAll(gameList)
                }
                tmpList.addAll(otherList)
                tmpList.addAll(gameSpaceList)
            } else {
                tmpList.addAll(otherList)
            }
            mMinePageAdapter?.apply {
                // The adapter gets its own copy, so later `updateList` calls that clear
                // `minePageList` (which becomes `tmpList`) do not alter the adapter's data.
                val newList = tmpList.toList().toMutableList()
                val result = DiffUtil.calculateDiff(
                    MinePageListDiffCallback(this.data.toList(), newList)
                )
                setDiffNewData(result, newList)
                minePageList = tmpList
            }
        }
    }

    /**
     * vip上报
     */
    fun vipCustomerServiceMark() {
        // Sends the VIP customer-service mark without using the response; failures are only
        // logged.
        requestData(
            requestError = {
                GCLog.e("vipCustomerServiceMark", "error = ${it.message}")
                true
            },
            block = {
                mRepository.vipCustomerServiceMark()
            },
            dealData = {
            }
        )
    }

    companion object {
        const val TAG: String = "MineDataViewModel"
        /**
         * Values reported as the honor-points account status in `queryHonorCoinAccountDetail`.
         */
        const val HELP_READ_SHOW_TYPE_NUMBER = 1
        const val HELP_READ_SHOW_TYPE_DOT = 2
    }
}
