/*
 * Drives the personal "mine" tab. It shows the user header (avatar, nickname, VIP, member and
 * enjoy-card marks) and a RecyclerView of service entries, honor points and game-space games, and
 * it turns taps into navigation plus report events. Data first comes from PreMineRepository's
 * cached values in initData, then from MineDataViewModel, SpaceDataViewModel, badge and config
 * LiveData, and account bus events. Each source updates the view model, which owns the shared
 * MinePageAdapter. Account events are ignored until lazyLoad sets mIsInit, after which updateUser
 * switches between logged-in and logged-out looks. A MotionLayout collapse drives the title blur
 * and header fade, and onVisible resets report globals and refreshes counts on every show.
 */
package com.hihonor.gamecenter.module.mine

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.forum.activity.UserInfoActivity
import com.hihonor.bu_community.net.login.CommunityLoginHelper
import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.base_net.data.WelfareAppUpdateVipBean
import com.hihonor.gamecenter.base_net.response.GameSysConfigBean
import com.hihonor.gamecenter.base_net.response.HonorCoinAccountDetail
import com.hihonor.gamecenter.base_net.utils.CountryCodeProvider
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.layoutManager.WrapLinearLayoutManager
import com.hihonor.gamecenter.boot.account.core.AccountInfoSPHelper
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.boot.export.event.AccountInfoFinishEvent
import com.hihonor.gamecenter.boot.export.event.AccountInfoUpdateEvent
import com.hihonor.gamecenter.boot.export.event.BootEventDispatcher
import com.hihonor.gamecenter.boot.export.event.BootStartupResultEvent
import com.hihonor.gamecenter.boot.export.router.BootPageRouter
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssemblyProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadingCountHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.TrackingChannelHelper
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.core.MainShareViewModel
import com.hihonor.gamecenter.bu_base.ext.getNavigationBarAndBottomMenuHeight
import com.hihonor.gamecenter.bu_base.member.getHonorMemberProvider
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseBuDownloadFragment
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.MineFragmentReportManager
import com.hihonor.gamecenter.bu_base.report.RecyclerViewReportUtils
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.router.nav.CommunityNavHelper
import com.hihonor.gamecenter.bu_base.router.nav.ExpensesRecordHelper
import com.hihonor.gamecenter.bu_base.router.nav.MallNavHelper
import com.hihonor.gamecenter.bu_base.router.nav.WelfareNavHelper
import com.hihonor.gamecenter.bu_base.uitls.AccessibilityHelper
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.bu_base.uitls.FontCompatUtils
import com.hihonor.gamecenter.bu_base.uitls.GameSpaceUtils
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_base.uitls.isFastExecute
import com.hihonor.gamecenter.bu_base.uitls.desktop.BadgeNumHelper
import com.hihonor.gamecenter.bu_base.vip.BaseRank
import com.hihonor.gamecenter.bu_base.vip.state.BaseRankFactory
import com.hihonor.gamecenter.bu_game_space.bean.SpaceGameAppBean
import com.hihonor.gamecenter.bu_game_space.fragment.SpaceDataViewModel
import com.hihonor.gamecenter.bu_game_space.utils.GameManagerHelper
import com.hihonor.gamecenter.bu_messagecenter.MsgCenterActivity
import com.hihonor.gamecenter.bu_messagecenter.MsgCenterShowRedHotHelper
import com.hihonor.gamecenter.bu_mine.installmanage.InstallManageActivity
import com.hihonor.gamecenter.bu_mine.manager.update.UpdateManageActivity
import com.hihonor.gamecenter.bu_mine.reserve.MyReserveActivity
import com.hihonor.gamecenter.bu_mine.setting.SettingActivity
import com.hihonor.gamecenter.bu_mine.utils.HonorPointsHelper
import com.hihonor.gamecenter.bu_mine.utils.MineUtils
import com.hihonor.gamecenter.bu_mine.vip.VipPrivilegesActivity
import com.hihonor.gamecenter.bu_mine.vip.util.VipEx
import com.hihonor.gamecenter.bu_mine.wishlist.MyWishListActivity
import com.hihonor.gamecenter.bu_welfare.main.MyWelfareActivity
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_eventbus.flow.AppScopeViewModelProvider
import com.hihonor.gamecenter.com_eventbus.flow.FlowEventBus
import com.hihonor.gamecenter.com_eventbus.flow.FlowEventBusCore
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.com_utils.utils.RomOSUtils
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.gamecenter.databinding.FragmentMineLayoutBinding
import com.hihonor.gamecenter.module.mine.bean.MinePageItemBase
import com.hihonor.gamecenter.module.mine.provider.VipAndEnjoyItemProvider
import com.hihonor.gamecenter.module.newmain.XMainActivity
import com.hihonor.gamecenter.utils.CustomerServiceSupportHelper
import com.hihonor.immersionbar.BarHide
import com.hihonor.immersionbar.ImmersionBar
import com.hihonor.picture.lib.tools.ScreenUtils
import com.hihonor.secure.android.common.intent.IntentUtils
import com.hihonor.uikit.hnblurswitch.widget.HnBlurSwitch

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.LogRegistryHelper
import unnamed.NetworkLoggerHelper

@Suppress("TooManyFunctions")
class MineFragment : BaseBuDownloadFragment<MineDataViewModel, FragmentMineLayoutBinding>() {
    companion object {

        /**
         * Log tag shared by every GCLog and helper call in this fragment.
         */
        private const val TAG = "MineFragment"
        /**
         * Login state values written to mLoginStatus and viewModel.loginStatus and passed to the
         * account report calls; mLoginStatus starts at -1 until one of these is assigned.
         */
        const val NOT_LOGIN_STATUS = 0
        const val LOGIN_STATUS = 1
        /**
         * Click-type values passed to MineFragmentReportManager.reportAccountClick;
         * memberClickLiveData passes the literal 2, which equals CLICK_HONOR_VIP.
         */
        const val CLICK_GAME_VIP = 1
        const val CLICK_HONOR_VIP = 2
        const val CLICK_AND_STEP_TO_ACCOUNT_LOGIN = 3
        const val CLICK_AND_STEP_TO_ACCOUNT_INFO = 4

        const val BUTTON_OPEN_STATUS = 3

        /**
         * Installed-version thresholds compared in goToGameSpace to choose between the deep-link
         * jump and the plain jump into the assistant game space.
         */
        const val GAME_SPACE_16_VERSION_CODE = 160030001
        const val GAME_SPACE_18_VERSION_CODE = 180030001

        const val GAME_SPACE_PLACE_HOLDER_NUM = 10

        /**
         * Sentinel for "no VIP grade known", used for both mGameVipLevel and mHonorVipLevel when
         * logged out, in minors mode or before the member level arrives; reportAccountExposure
         * waits for a real honor level while it still holds this value.
         */
        const val VIP_NO_GRADE = -10

        // 定义权益卡的展示的标识类型
        const val WELFARE_ENJOY_CARD_NO_STATUS = 0
        /**
         * Compared against mineInfo.userMonthlyCardStatus in showInfoData to pick which enjoy-card
         * tag image, if any, is shown.
         */
        const val WELFARE_ENJOY_CARD_NORMAL_STATUS = 1
        const val WELFARE_ENJOY_CARD_ADVANCED_STATUS = 2

        /**
         * Compared against mineInfo.exclusiveIdentification; in showInfoData only the "has
         * logotype" value combined with a logged-in user leads on to the card status check.
         */
        const val WELFARE_ENJOY_CARD_HAS_LOGOTYPE = 1
        const val WELFARE_ENJOY_CARD_HAS_NO_LOGOTYPE = 0

        /**
         * Builds the fragment with the report bean stored under "report_page_param_bean" in its
         * arguments; a null bean is still put into the bundle, so the key always exists.
         */
        fun getInstance(reportPageParamBean: ReportPageParamBean? = null): MineFragment {
            val bundle = Bundle()
            val fragment = MineFragment()
            bundle.putSerializable("report_page_param_bean", reportPageParamBean)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Coupon count from the latest mine info, refreshed only while a VIP record is present for a
     * logged-in user.
     */
    private var mVoucherCount = 0
    /**
     * Last VIP grade seen; seeded from the cached mine info in initData (-1 when absent) so
     * checkVipGradeChange can tell a real grade change from the first load.
     */
    private var mLastVipGrade = -1
    private var mUserBitmap: Bitmap? = null
    private var mTitleBlurSwitch: HnBlurSwitch? = null
    /**
     * Null until onSpecialMarkChanged first runs, so that first call always applies constraints;
     * later calls do nothing unless the wanted layout differs.
     */
    private var mTitleNeedVerticalCenter: Boolean? = null
    private var mLoginStatus: Int = -1
    private var mGameVipLevel: Int? = VIP_NO_GRADE
    private var mHonorVipLevel: Int? = VIP_NO_GRADE
    /**
     * Minors and content-limit settings are read once, when the fragment object is created, and
     * are not refreshed while it lives.
     */
    private var mContentLimit: Boolean = MinorsModeSetting.getContentLimit()
    private var mMinorsMode = MinorsModeSetting.minorsMode
    /**
     * Also captured once at creation; when true, initLiveDataObserve hides common services 8, 5, 2
     * and 1.
     */
    private var mAccessibilityMode = HonorDeviceUtils.isAccessibilityServiceEnabled(AppContext.appContext)

    private var mMinePageAdapter: MinePageAdapter? = null
    /**
     * Guards processMotionTransition so the programmatic transitionToEnd is issued at most once
     * per fragment instance.
     */
    private var mIsInitMotionLayoutTransition = false
    private var mMainShareViewModel: MainShareViewModel? = null
    /**
     * Becomes true after the first honor-points result, success or error; before that,
     * setupMineInfo makes the first query, and afterwards updateUser and onResume do the
     * refreshes.
     */
    private var mIsInitHonorPoints = false
    /**
     * Set by lazyLoad; the account observers only call updateUser once this is true, so events
     * that arrive before the first lazy load do not touch the views.
     */
    private var mIsInit = false

    private var mFromPageType: String = ""
    private var mFromPageId: String = ""
    private var mIsChangeLoginStatus = false
    /**
     * Set by onVisible and consumed by showInfoData, so the account exposure is reported once for
     * each time the tab becomes visible.
     */
    private var mIsNeedReportMemberExposure = false
    private var mCurrentPageID = 0
    private var mFirstPageID = 0
    /**
     * Computed once from the boot country code; gates the member-level mark and the deep-link
     * threshold logic in goToGameSpace.
     */
    private var mIsNotOversea = AMSCountryCodeHelper.isChinaCountryCode(BootController.getCountryCode())
    /**
     * Remembers that the honor-points card started a login, so getInfoSuccess can open honor
     * points after the account info arrives.
     */
    private var mIsGoHonorPoints = false
    private var mFirstPageCode = ReportPageCode.Mine.code
    private var mCurrentPageCode = ReportPageCode.Mine.code
    /**
     * Values read from string resources at construction and passed unchanged to
     * HonorPointsHelper.goToHonorPoints.
     */
    private var mDeveloperId = AppContext.appContext.resources.getString(R.string.developer_id)
    private var mAppName = AppContext.appContext.resources.getString(R.string.app_name)
    private var mClientId = AppContext.appContext.resources.getString(R.string.client_id)

    /**
     * Set when the MotionLayout listener finishes a transition, and read by the transitionToEnd
     * callback in processMotionTransition, which skips its own work when the listener already
     * handled the state.
     */
    private var mIsExecuteTransition = false
    private var mEndMotionLayout: MotionLayout? = null

    /**
     * Re-entry guard for goToHelpAndService; it is set and cleared within the same synchronous
     * call.
     */
    private var mIsGoingToSupport = false // 是否已经在去联系客服微信的路上了。

    private var mGameSysConfigBean: GameSysConfigBean? = null

    /**
     * Re-runs the game-space exposure report whenever the shared scroll helper asks for a report,
     * using the adapter's current data and page visibility.
     */
    private val mReportRecyclerScrollListener = object : RecyclerViewReportUtils.RecyclerScrollListener(mIsPageVisible) {
        override fun reportRv(rv: RecyclerView, isOnScrolled: Boolean) {
            viewModel.gameSpaceExposure(binding.hwRecyclerView, mMinePageAdapter?.data, mIsPageVisible)
        }
    }

    /**
     * Runs when account info loading finishes: it refreshes the user section once the page is
     * initialised, then resumes a pending honor-points jump that had to wait for login.
     */
    private val getInfoSuccess: Observer<AccountInfoFinishEvent> = Observer {

        if (mIsInit) {
            mIsChangeLoginStatus = true
            updateUser()
        }

        // The flag is cleared before navigating so that a later account event does not open honor
        // points a second time.
        if (mIsGoHonorPoints) {
            mIsGoHonorPoints = false
            HonorPointsHelper.goToHonorPoints(mDeveloperId, mAppName, mClientId)
        }
    }

    /**
     * Account info changes re-run the same refresh as a finished load, but without the
     * honor-points follow-up.
     */
    private val getInfoUpdate: Observer<AccountInfoUpdateEvent> = Observer {
        if (mIsInit) {
            mIsChangeLoginStatus = true
            updateUser()
        }
    }

    /**
     * A hot-boot result only matters when the user is not logged in; updateUser then takes its
     * logout branch and resets the header.
     */
    private val bootReadObserver: Observer<BootStartupResultEvent> = Observer {
        LogRegistryHelper.logInfoBooleans("isInit and isUserLogin are: ", mIsInit, ", ", GcAccountManager.isUserLogin(), TAG)
        if (mIsInit && !GcAccountManager.isUserLogin()) {
            mIsChangeLoginStatus = true
            updateUser()
        }
    }

    /**
     * When enabled, the blur view becomes fully opaque and uses real blur if the device supports
     * it, otherwise a solid card colour; when disabled, its alpha follows the given transition
     * progress, blur is off and the solid colour is used.
     */
    private fun switchTitleBlur(enable: Boolean, alpha: Float = 0f) {
        // Queried on every call, so the choice follows the device's current blur ability.
        val deviceBlurAbilityOn = HnBlurSwitch.isDeviceBlurAbilityOn(context)
        if (enable) {
            binding.blurView.alpha = 1f
            if (deviceBlurAbilityOn) {
                binding.blurView.background = ColorDrawable(Color.TRANSPARENT)
            } else {
                binding.blurView.setBackgroundResource(R.color.magic_color_bg_cardview)
            }
            mTitleBlurSwitch?.setViewBlurEnable(deviceBlurAbilityOn)
            binding.blurView.isClickable = true
        } else {
            binding.blurView.isClickable = false
            binding.blurView.alpha = alpha
            mTitleBlurSwitch?.setViewBlurEnable(false)
            binding.blurView.setBackgroundResource(R.color.magic_color_bg_cardview)
        }
    }

    override fun getLayoutId(
        layoutInflater: LayoutInflater?,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_mine_layout
    }

    /**
     * Hands the base download fragment the adapter that the base class works on; it is null before
     * initRecyclerView and after onDestroyView.
     */
    override fun getSingleAssemblyAdapter(): BaseAssemblyProviderMultiAdapter<*>? {
        return mMinePageAdapter
    }

    /**
     * Shows cached data first and then asks for fresh data, so the header can render before the
     * network answer.
     */
    override fun initData() {
        val vipInfo = PreMineRepository.mineInfo
        // Missing cached VIP info yields -1, so the first real grade always counts as a change in
        // checkVipGradeChange.
        val grade = vipInfo?.data?.vipInfo?.grade ?: -1
        mLastVipGrade = grade
        viewModel.getMineInfo()
        // Both view models are scoped to the host activity and shared with other fragments; both
        // stay null if the fragment has no activity yet.
        mMainShareViewModel = activity?.let { ViewModelProvider(it)[MainShareViewModel::class.java] }
        mSpaceDataViewModel = activity?.let { ViewModelProvider(it)[SpaceDataViewModel::class.java] }
        tabBackgroundColor = resources.getColor(R.color.transparent)
        PreMineRepository.mineInfo?.data?.run {
            GCLog.d(TAG, "show data by preGetMineInfo $this")
            // isPre=true marks this as the cached pass; setupMineInfo later repeats showInfoData
            // with live data.
            showInfoData(this, true)
        }
        viewModel.isShowSpaceGameEntrance = GameSpaceUtils.isSupportAssistantGameSpace()

        // When the member login completes, the new honor level flows through
        // onHonorVipLevelChanged, which also releases any waiting account exposure report.
        getHonorMemberProvider()?.memberLoginSuccessCall { onHonorVipLevelChanged(it) }
        viewModel.initData()
    }

    private var mSpaceDataViewModel: SpaceDataViewModel? = null

    @SuppressLint("UseCompatLoadingForDrawables", "ClickableViewAccessibility")
    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // Every observer here is bound to the fragment's lifecycle; onDestroy also removes most of
        // them by hand.
        BadgeNumHelper.unreadMessageCenterCountLiveData.observe(this) { setMessageCenterNum(it) }
        viewModel.mineInfoLiveData.observe(this) { setupMineInfo(it) }
        viewModel.honorCoinAccountDetailLiveData.observe(this) { showHonorPoints(it) }
        // An honor-points error still marks points as initialised so later refreshes go through
        // updateUser or onResume; any non-zero error code makes the adapter fall back to its
        // default points display.
        viewModel.honorCoinAccounErrorLiveData.observe(this) {
            mIsInitHonorPoints = true
            if (it.errCode != 0) {
                mMinePageAdapter?.onHonorPointsDefault()
            }
        }
        val messageCenterShowRedHotHelper = MsgCenterShowRedHotHelper
        messageCenterShowRedHotHelper.unreadAppUpdateCountLiveData.observe(this) { setAppUpdateCount(it) }
        messageCenterShowRedHotHelper.unreadDownloadingCountLiveData.observe(this) { downloadingUpdateCount(it) }
        messageCenterShowRedHotHelper.unreadWelfareGiftCountLiveData.observe(this) { welfareCountUpdate(it) }
        // The mall entry is refreshed only on the first config or when flashSale.entryOpen differs
        // from the stored config, so other config changes do not rebuild the list.
        BaseConfigMonitor.gameSysConfigLiveData.observe(this) {
            GCLog.d(TAG, "initLiveDataObserve flashSale?.entryOpen = ${it?.flashSale?.entryOpen}")
            if (mGameSysConfigBean == null || mGameSysConfigBean?.flashSale?.entryOpen != it?.flashSale?.entryOpen) {
                mGameSysConfigBean = it
                showMall(true)
            }
        }

        getHonorMemberProvider()?.memberLiveDataObserve(this) { memberClickLiveData(it) }
        BaseConfigMonitor.hideCommunityLiveData.observe(this) {
            GCLog.e(TAG, "hideCommunityLiveData.observe it = $it")
            it?.run {
                viewModel.isHideCommunity = this
            }
        }

        // Fresh game-space data from the shared view model and pre-loaded data from
        // PreMineRepository both go through handlerSpaceGameData; the pre-loaded copy is cleared
        // after use so onVisible does not apply it again.
        mSpaceDataViewModel?.spaceGames?.observe(this) { spaceGames ->
            handlerSpaceGameData(spaceGames)
            GCLog.d(TAG, "initLiveDataObserve spaceGame use NotPreData")
        }
        PreMineRepository.spaceGamesLiveData.observe(this) { data ->
            handlerSpaceGameData(data)
            PreMineRepository.gameSpaceData = null
            GCLog.d(TAG, "initLiveDataObserve spaceGame use preData")
        }
        mMainShareViewModel?.gameSpaceLiveData?.observe(this) {
            it?.run {
                GCLog.d(TAG, "initLiveDataObserve isShowGameSpace $this")
                viewModel.isShowGameSpace = this
            }
        }

        // With an accessibility service on, services 8, 5, 2 and 1 (wish list, expense record,
        // reserve and welfare, as mapped in onClickService) are hidden.
        if (mAccessibilityMode) {
            viewModel.updateCommonService(8, false)
            viewModel.updateCommonService(5, false)
            viewModel.updateCommonService(2, false)
            viewModel.updateCommonService(1, false)
        }
    }

    /**
     * Any result, even null, marks honor points as loaded; only a non-null result is passed to the
     * adapter.
     */
    private fun showHonorPoints(it: HonorCoinAccountDetail?) {
        mIsInitHonorPoints = true
        if (it != null) {
            mMinePageAdapter?.onHonorPointsChanged(it)
        }
    }

    /**
     * A null count is ignored and the badge stays as it is; zero or a negative count hides it.
     */
    private fun setMessageCenterNum(unReadCount: Int?) {
        if (unReadCount == null) return

        if (unReadCount <= 0) {
            binding.messageRedView.visibility = View.GONE
        } else {
            binding.messageRedView.visibility = View.VISIBLE
            // 小红点越大，左侧的margin越大
            val layoutParams = binding.messageRedView.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                // Counts above 99 use the magic_dimens_element_horizontal_large margin and smaller
                // counts use the _2 variant; for example 120 takes the first and 5 the second.
                layoutParams.marginStart = resources.getDimension(
                    if (unReadCount > 99) R.dimen.magic_dimens_element_horizontal_large
                    else R.dimen.magic_dimens_element_horizontal_large_2
                ).toInt()
                binding.messageRedView.layoutParams = layoutParams
            }
            binding.messageRedView.count = unReadCount
        }
    }

    /**
     * Reports message-icon exposure only when an unread-count response is cached, passing its
     * total along with the current report page codes and ids.
     */
    private fun reportMineMessageIconExposure() {
        MsgCenterShowRedHotHelper.unreadCountResponseBean?.apply {
            val pageReportHelper = ReportArgsHelper
            GCReportManager.reportNavMessageExposure(
                pageReportHelper.first_page_code,
                pageReportHelper.current_page_code,
                pageReportHelper.first_page_id.toString(),
                pageReportHelper.current_page_id.toString(),
                "F192",
                total
            )
        }
    }

    /**
     * The count value itself is not used; any non-null emission triggers a fresh scan in
     * showUpdateManager.
     */
    private fun setAppUpdateCount(waitUpdate: Int?) {
        if (waitUpdate == null) return
        showUpdateManager()
    }

    /**
     * Same as above: any non-null downloading count triggers showDownloadingManager, which reads
     * the real number itself.
     */
    private fun downloadingUpdateCount(downloadCount: Int?) {
        if (downloadCount == null) return
        showDownloadingManager()
    }

    private fun welfareCountUpdate(welfareCount: Int?) {
        if (welfareCount == null) return
        // Service id 1 is the welfare entry in onClickService; its badge count is updated directly
        // from the emitted value.
        viewModel.updateCommonService(1, count = welfareCount)
    }

    /**
     * Expects element 0 to be the link type and element 1 the level; both are read with getOrNull
     * for the report, so a missing element becomes null there.
     */
    private fun memberClickLiveData(linkInfo: List<Any>) {
        val resultLinkType = linkInfo.getOrNull(0) as Int?
        MineFragmentReportManager.reportAccountClick(
            "F161",
            mLoginStatus,
            mGameVipLevel,
            linkInfo.getOrNull(1) as Int?,
            2,
            resultLinkType
        )
        GCLog.d(TAG, "memberClickLiveData link_type:${linkInfo[0]}, level:${linkInfo[1]}")
    }

    private fun handlerSpaceGameData(spaceGames: List<SpaceGameAppBean>?) {
        // Uninstalled apps are dropped first, then each remaining app becomes an item of type 5
        // carrying its bean and app info.
        val installedSpaceGame = mSpaceDataViewModel?.removeUninstallApp(spaceGames)
        val list = mutableListOf<MinePageItemBase>()
        installedSpaceGame?.forEach {
            val spaceGameItem = viewModel.createMinePageItem(5)
            spaceGameItem.spaceGameAppBean = it
            spaceGameItem.appInfo = it.appInfoBean
            list.add(spaceGameItem)
        }

        // Type 5 is also the id used for the game-space section in onVisible; an empty list
        // replaces the section's games with nothing.
        viewModel.updateGameSpace(5, list)
        // Exposure is re-reported after the list changes so that newly shown games are counted.
        viewModel.gameSpaceExposure(binding.hwRecyclerView, mMinePageAdapter?.data, mIsPageVisible)
    }

    /**
     * The recycler must exist before showTopView and the blur setup touch the layout, and
     * regionCompat runs again whenever the side-region init event fires.
     */
    override fun initView() {
        binding.fragment = this
        initRecyclerView()
        showTopView()
        initHonorMemberView()
        // The binding's fragment variable lets the layout call the public goTo* methods from XML.
        AccessibilityHelper.removeClassType(binding.zyManageUserAvatar)
        initBlur()
        DeviceCompatUtils.regionCompat(binding.hwRecyclerView)
        XEventBus.observe(this, "side_region_init_success", false) { _: String ->
            DeviceCompatUtils.regionCompat(binding.hwRecyclerView)
        }
        viewModel.reportCommonServiceFixItemExposure()
    }

    /**
     * Redoes every size-dependent piece: status bar height, the two service counts, adapter
     * layout, honor points and bottom padding.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        GCLog.d(TAG, "setUpViews 300 by onConfigurationChanged")
        showTopView()
        showUpdateManager()
        showDownloadingManager()
        mMinePageAdapter?.onConfigurationChanged(newConfig)
        mMinePageAdapter?.onHonorPointsChanged(null)
        activity?.run {
            getNavigationBarAndBottomMenuHeight { refreshRecyclerPadding(it) }
        }
    }

    /**
     * Called on first lazy load: it marks the page initialised, shows the logged-out header until
     * account events say otherwise, and only then subscribes to account and install events.
     */
    override fun lazyLoad() {
        mIsInit = true
        setUserLogoutInfo()
        observeAccountMessage()
        // Cleared here because the observers registered just above may set it when the page first
        // loads.
        mIsChangeLoginStatus = false
        observeInstall()
    }

    private fun initRecyclerView() {
        // All item animations are set to zero so list updates from several sources redraw at once
        // without animation.
        val layoutManager = WrapLinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.hwRecyclerView.layoutManager = layoutManager
        binding.hwRecyclerView.clearAnimation()
        binding.hwRecyclerView.itemAnimator?.addDuration = 0
        binding.hwRecyclerView.itemAnimator?.changeDuration = 0
        binding.hwRecyclerView.itemAnimator?.moveDuration = 0
        binding.hwRecyclerView.itemAnimator?.removeDuration = 0
        binding.hwRecyclerView.enableOverScroll(false)
        binding.hwRecyclerView.enablePhysicalFling(false)
        mMinePageAdapter = MinePageAdapter()
        activity?.run {
            // Bottom padding is added once the navigation bar and bottom menu height is known; see
            // updateRecyclerPadding.
            getNavigationBarAndBottomMenuHeight { updateRecyclerPadding(it) }
        }

        // The view model and the RecyclerView share this one adapter instance; onDestroyView
        // clears both references.
        viewModel.mMinePageAdapter = mMinePageAdapter
        binding.hwRecyclerView.adapter = mMinePageAdapter
        mReportRecyclerScrollListener.mIsPageVisible = mIsPageVisible
        binding.hwRecyclerView.addOnScrollListener(mReportRecyclerScrollListener)
    }

    private fun initHonorMemberView() {
        // The small 7sp size is used only when the font scale needs changing and the device
        // language resolves to "bo"; every other case uses the caption size.
        val memberLevel = if (FontCompatUtils.shouldChangeFontScale(resources.configuration) &&
            TextUtils.equals("bo", LanguageHelper.getLanguage(CountryCodeProvider.getDeviceCountryCode()))
        ) {
            R.dimen.compat_text_7sp
        } else {
            R.dimen.magic_primary_caption_1
        }

        binding.ivMemberLevel.findViewById<TextView>(R.id.tv_medal)?.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeHelper.getPxFromDp(memberLevel).toFloat())
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    /**
     * Null emissions are ignored. The first non-null info also triggers the first honor-points
     * load: a query when logged in, otherwise the default display.
     */
    private fun setupMineInfo(mineInfo: WelfareAppUpdateVipBean?) {
        if (mineInfo == null) return
        GCLog.i(TAG, "mineInfoLiveData")
        showInfoData(mineInfo, false)
        viewModel.refreshMineInfo(mineInfo)
        if (!mIsInitHonorPoints) {
            if (BootController.isLoginAccount()) {
                viewModel.queryHonorCoinAccountDetail()
            } else {
                mMinePageAdapter?.onHonorPointsDefault()
            }
        }
    }

    /**
     * Minors mode forces "no VIP" and no honor level before anything else is read, so the VIP
     * branch below is skipped in that mode.
     */
    private fun showInfoData(mineInfo: WelfareAppUpdateVipBean, isPre: Boolean = false) {
        if (mMinorsMode) {
            viewModel.isVipExist = false
            mHonorVipLevel = VIP_NO_GRADE
        } else {
            viewModel.isVipExist = mineInfo.vipExist ?: false
            viewModel.vipInfo = mineInfo.vipInfo
            mHonorVipLevel = getHonorMemberProvider()?.memberLevel
        }

        GCLog.d("getMineInfo", "isVipExist = ${mineInfo.vipExist}")
        // Each branch ends by sending the pending account exposure once; only the logged-in VIP
        // branch first updates the VIP views and levels, so its report carries the new grade.
        if (viewModel.isVipExist) {
            if (GcAccountManager.isUserLogin()) {
                mineInfo.vipInfo?.run {
                    binding.loginAccountTip.visibility = View.GONE
                    GcSPHelper.vipId = this.vipId
                    mVoucherCount = mineInfo.couponNum ?: 0
                    showVip(this.grade)
                    // Runs before mGameVipLevel is updated; checkVipGradeChange compares against
                    // mLastVipGrade, not mGameVipLevel.
                    checkVipGradeChange(this.grade)
                    mGameVipLevel = this.grade
                    if (mIsNeedReportMemberExposure) {
                        mIsNeedReportMemberExposure = false
                        reportAccountExposure(mMinorsMode)
                    }
                }
            } else if (mIsNeedReportMemberExposure) {
                mIsNeedReportMemberExposure = false
                reportAccountExposure(mMinorsMode)
            }
        } else {
            if (mIsNeedReportMemberExposure) {
                mIsNeedReportMemberExposure = false
                reportAccountExposure(mMinorsMode)
            }
        }

        // Identification 0 hides the card tags; identification 1 with a logged-in user picks them
        // by monthly card status; any other combination leaves the tags as they were.
        if (mineInfo.exclusiveIdentification == WELFARE_ENJOY_CARD_NO_STATUS) {
            isShowWelfareEnjoyCard(false)
        } else {
            if (mineInfo.exclusiveIdentification == WELFARE_ENJOY_CARD_HAS_LOGOTYPE && GcAccountManager.isUserLogin()) {
                when (mineInfo.userMonthlyCardStatus) {
                    WELFARE_ENJOY_CARD_NO_STATUS -> {
                        isShowWelfareEnjoyCard(false)
                    }

                    WELFARE_ENJOY_CARD_NORMAL_STATUS -> {
                        isShowWelfareEnjoyCard(true)
                        binding.ivWelfareEnjoyCardStatusTitle.setImageResource(R.drawable.ic_welfare_enjoy_card_normal_tag)
                        binding.ivWelfareEnjoyCardStatus.setImageResource(R.drawable.ic_welfare_enjoy_card_normal_tag)
                    }

                    WELFARE_ENJOY_CARD_ADVANCED_STATUS -> {
                        isShowWelfareEnjoyCard(true)
                        binding.ivWelfareEnjoyCardStatusTitle.setImageResource(R.drawable.ic_welfare_enjoy_card_premium_tag)
                        binding.ivWelfareEnjoyCardStatus.setImageResource(R.drawable.ic_welfare_enjoy_card_premium_tag)
                    }

                    else -> {
                        isShowWelfareEnjoyCard(false)
                    }
                }
            }
        }

        // The honor mark and title centering are recomputed last because they depend on the
        // visibilities set above.
        showHonorVipView()
        onSpecialMarkChanged()
    }

    /**
     * The parameter shadows the field of the same name. When a logged-in, non-minor user has no
     * honor level yet, the report waits for the first reportHonorVipLiveData value (set in
     * onHonorVipLevelChanged) and then removes its observer so it fires only once.
     */
    fun reportAccountExposure(mMinorsMode: Boolean) {
        // Logged in also refreshes the honor level from the member provider; logged out resets
        // both levels to VIP_NO_GRADE before reporting.
        mLoginStatus = if (AccountInfoSPHelper.isLogin()) {
            viewModel.loginStatus = LOGIN_STATUS
            mHonorVipLevel = getHonorMemberProvider()?.memberLevel
            LOGIN_STATUS
        } else {
            viewModel.loginStatus = NOT_LOGIN_STATUS
            mGameVipLevel = VIP_NO_GRADE
            mHonorVipLevel = VIP_NO_GRADE
            NOT_LOGIN_STATUS
        }
        if (!mMinorsMode && mLoginStatus == LOGIN_STATUS) {
            if (mHonorVipLevel == VIP_NO_GRADE) {
                viewModel.reportHonorVipLiveData.observe(this) {
                    MineFragmentReportManager.reportAccountExposure(
                        "F161",
                        mLoginStatus,
                        mGameVipLevel,
                        mHonorVipLevel
                    )
                    viewModel.reportHonorVipLiveData.removeObservers(this)
                }
                return
            }
        }
        MineFragmentReportManager.reportAccountExposure(
            "F161",
            mLoginStatus,
            mGameVipLevel,
            mHonorVipLevel
        )
    }

    /**
     * The title is centred on the avatar only when no VIP card, enjoy card, enjoy tags, login tip
     * or member level is shown; otherwise it sits above the VIP level row as a packed chain.
     */
    private fun onSpecialMarkChanged() {
        val itShouldCenterVertical = !viewModel.showConditionVipCard() && !viewModel.showConditionEnjoyCard() &&
            binding.ivWelfareEnjoyCardStatus.visibility == View.GONE &&
            binding.ivWelfareEnjoyCardStatusTitle.visibility == View.GONE &&
            binding.loginAccountTip.visibility == View.GONE &&
            binding.llMemberLevel.visibility == View.GONE
        // Skips the constraint work when the wanted layout has not changed since the last call.
        if (mTitleNeedVerticalCenter == itShouldCenterVertical) {
            return
        }

        mTitleNeedVerticalCenter = itShouldCenterVertical
        val constraintLayout = binding.textViewTitle.parent

        (constraintLayout as? MotionLayout)?.let { motionLayout ->
            val constraintSet = motionLayout.getConstraintSet(R.id.start)

            // The old bottom link is cleared first so the title never keeps two bottom
            // constraints.
            constraintSet.clear(R.id.textView_title, ConstraintSet.BOTTOM)
            if (itShouldCenterVertical) {
                constraintSet.connect(
                    R.id.textView_title,
                    ConstraintSet.BOTTOM,
                    R.id.zy_manage_user_avatar,
                    ConstraintSet.BOTTOM
                )
            } else {
                constraintSet.setVerticalChainStyle(ConstraintSet.UNSET, ConstraintSet.CHAIN_PACKED)
                constraintSet.connect(
                    R.id.textView_title,
                    ConstraintSet.BOTTOM,
                    R.id.rl_vip_level_layout,
                    ConstraintSet.TOP
                )
            }
            constraintSet.applyTo(motionLayout as ConstraintLayout)
        }
    }

    // 各个图标的点击事件
    @Suppress("CyclomaticComplexMethod")
    override fun dispatchItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ): Boolean {
        // The position is written to both report globals before dispatch so that report calls made
        // during navigation pick it up. Returning false marks the click as handled here; ids not
        // listed fall through to the base class.
        val item = adapter.getItem(position) as MinePageItemBase
        ReportArgsHelper.item_pos = position
        XReportParams.AssParams.item_pos = position
        when (view.id) {
            R.id.vip_card_view -> {
                goToVip()
                return false
            }

            R.id.enjoy_card_view -> {
                goToEnjoyCard()
                return false
            }

            R.id.honor_coin_card_view -> {
                // Taps on this card within 2000 ms under the "MineFragment" key are dropped.
                if (isFastExecute(interval = 2000L, key = "MineFragment")) {
                    GCLog.d(TAG, "HonorPoints  isFastDoubleClick")
                    return false
                }
                // Reset first so that only a login started by this tap can trigger the deferred
                // jump in getInfoSuccess.
                mIsGoHonorPoints = false
                MineFragmentReportManager.reportHonorPointsCardClick(
                    grade = viewModel.mineInfoLiveData.value?.vipInfo?.grade ?: 0,
                    status = VipAndEnjoyItemProvider.honorPonintsType
                )
                if (!GcAccountManager.isUserLogin()) {
                    mIsGoHonorPoints = true
                    GcAccountManager.startLogin()
                } else {
                    HonorPointsHelper.goToHonorPoints(mDeveloperId, mAppName, mClientId)
                }
                return false
            }

            R.id.gcv_career -> {
                goToGameCareer()
                return false
            }

            R.id.mav_mine_achievements -> {
                goToAchievement()
                return false
            }

            R.id.services_click_point -> {
                (view.tag as? Int)?.let { onClickService(it) }
                return false
            }

            R.id.mine_game_space_title_more_layout -> {
                goToGameSpace()
                return false
            }

            R.id.group_community -> {
                item.spaceGameAppBean?.run {
                    CommunityNavHelper.toForumDetailActivity(
                        this.gameRelationalDetail?.forumId, this.appName,
                        ReportPageCode.Mine.code
                    )
                    MineFragmentReportManager.reportGameSpaceClick(
                        item_pos = this.itemPos,
                        app_package = this.pkgName,
                        app_version = this.versionCode,
                        button = viewModel.getGameSpaceButtonStatus(this.appInfoBean),
                        click_type = ReportClickType.GAME_SPACE_COMMUNITY_CLICK.code,
                        trackingParameter = this.channelInfo
                    )
                }
            }

            R.id.group_welfare -> {
                item.spaceGameAppBean?.run {
                    val card = GoRouterHelper.build("/bu_welfware/AppWelfareDetailActivity")
                    card.putString(
                        "p_name",
                        this.honorPackageName?.takeIf { it.isNotEmpty() } ?: this.pkgName
                    )
                    GoRouterHelper.safeGo(card)

                    MineFragmentReportManager.reportGameSpaceClick(
                        item_pos = this.itemPos,
                        app_package = this.pkgName,
                        app_version = this.versionCode,
                        button = viewModel.getGameSpaceButtonStatus(this.appInfoBean),
                        click_type = ReportClickType.GAME_SPACE_WELFARE_CLICK.code,
                        trackingParameter = this.channelInfo
                    )
                }
                return false
            }

            R.id.group_activity -> {
                item.spaceGameAppBean?.run {
                    val card = GoRouterHelper.build("/bu_h5/WebViewCommonActivity")
                    card.putString(
                        "key_web_url",
                        this.gameRelationalDetail?.url
                    )
                    card.putString(
                        "key_web_title",
                        this.gameRelationalDetail?.title
                    )
                    card.putBoolean("key_is_inside", true)
                    GoRouterHelper.safeGo(card)

                    MineFragmentReportManager.reportGameSpaceClick(
                        item_pos = this.itemPos,
                        app_package = this.pkgName,
                        app_version = this.versionCode,
                        button = viewModel.getGameSpaceButtonStatus(this.appInfoBean),
                        click_type = ReportClickType.GAME_SPACE_ACTIVITY_CLICK.code,
                        trackingParameter = this.channelInfo
                    )
                }
                return false
            }

            R.id.btn_download -> {
                // The game's own item position is used for the report rather than the adapter
                // position, falling back to 0.
                val itemPos = item.spaceGameAppBean?.itemPos ?: 0
                ReportArgsHelper.item_pos = itemPos
                item.appInfo?.run {
                    dealDownloadClick(this, "88100415404")
                }
                return false
            }

            R.id.game_space_item_app_open -> {
                item.spaceGameAppBean?.run {
                    MineFragmentReportManager.reportGameSpaceClickOpen(
                        item_pos = this.itemPos,
                        app_package = this.pkgName,
                        app_version = this.versionCode,
                        button = viewModel.getGameSpaceButtonStatus(this.appInfoBean),
                        trackingParameter = this.channelInfo
                    )
                    // Launching the game's stored intent is wrapped so a missing or failing target
                    // only logs an error.
                    this.startIntent?.run {
                        kotlin.runCatching {
                            requireActivity().startActivity(this)
                        }.onFailure {
                            GCLog.e(TAG, "startActivity SpaceGame error")
                        }
                    }
                }
                return false
            }

            R.id.game_space_item_add_game -> {
                // The event name is posted as its own payload; listeners elsewhere react to the
                // key.
                XEventBus.post("game_space_jump_to_main", "game_space_jump_to_main")
                MineFragmentReportManager.reportMineGameSpaceEmptyAddGamesClick()
                return false
            }
        }
        return super.dispatchItemChildClick(adapter, view, position)
    }

    /**
     * Only items with a space-game bean open the detail page; other items go to the base class.
     */
    override fun dispatchItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        val item = adapter.getItem(position) as? MinePageItemBase

        val spaceGameAppBean = item?.spaceGameAppBean ?: return super.dispatchItemClick(adapter, view, position)
        spaceGameAppBean.let {
            val itemPos = it.itemPos ?: 0
            ReportArgsHelper.item_pos = itemPos
            XReportParams.AssParams.item_pos = itemPos
            jumpNewAppDetailActivity(it, itemPos)
        }
        return false
    }

    /**
     * Routing errors are caught and logged, and the click report below is sent whether or not
     * navigation succeeded.
     */
    private fun jumpNewAppDetailActivity(spaceGameAppBean: SpaceGameAppBean, position: Int) {
        ReportArgsHelper.item_pos = position
        XReportParams.AssParams.item_pos = position
        XReportParams.AssParams.ass_id = "F154"
        val result = kotlin.runCatching {
            val card = GoRouterHelper.build("/bu_gamedetailpage/NewAppDetailActivity")
            card.putString(
                "packageName",
                spaceGameAppBean.honorPackageName?.takeIf { it.isNotEmpty() } ?: spaceGameAppBean.pkgName
            )
            card.putString("key_channel_info", "")
            card.putString(
                "lastPageCode",
                ReportPageCode.Mine.code
            )

            card.putString("key_channel_info", spaceGameAppBean.channelInfo)
            card.putSerializable(
                "report_item_data",
                ReportHelper.saveReportItemPosData(position)
            )
            GoRouterHelper.safeGo(card, activity)
        }

        result.onFailure {
            LogRegistryHelper.logError("jumpNewAppDetailActivity failure: ", it.message, TAG)
        }

        MineFragmentReportManager.reportGameSpaceClick(
            item_pos = position,
            app_package = spaceGameAppBean.pkgName,
            app_version = spaceGameAppBean.versionCode,
            button = viewModel.getGameSpaceButtonStatus(spaceGameAppBean.appInfoBean),
            click_type = ReportClickType.GAME_SPACE_ITEM_CLICK.code,
            trackingParameter = spaceGameAppBean.channelInfo
        )
    }

    private fun initBlur() {
        activity?.run {
            // The blur type passed to HnBlurSwitch depends on dark mode; blur starts disabled
            // until the header collapses.
            val blurType = if (ImmersionBarHelper.isDarkMode(this)) {
                104
            } else {
                100
            }
            mTitleBlurSwitch = HnBlurSwitch(this, binding.blurView, blurType)
            mTitleBlurSwitch?.setViewBlurEnable(false)
        }

        binding.motion.addTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
                mMainShareViewModel?.startFloatBallNpsAnim()
            }

            // Above 0.8 progress the title blur is fully on; below it, the blur view's alpha
            // follows progress, e.g. 0.5 progress gives alpha 0.5.
            override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
                progress.run {
                    if (this > 0.8) {
                        switchTitleBlur(true)
                    } else {
                        switchTitleBlur(false, this)
                    }
                    translationLoginBtn(this)
                }
            }

            // At the start state the blur and fade are reset; at the end state they are completed,
            // and the first end also triggers processMotionTransition.
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                mIsExecuteTransition = true
                mEndMotionLayout = motionLayout
                mMainShareViewModel?.endFloatBallNpsAnim()
                when (currentId) {
                    motionLayout?.startState -> {
                        switchTitleBlur(false)
                        translationLoginBtn(0f)
                    }

                    motionLayout?.endState -> {
                        switchTitleBlur(true)
                        translationLoginBtn(1f)
                        processMotionTransition()
                    }
                }
            }

            override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {
            }
        })
    }

    /**
     * Header items fade out over the first 40% of the transition: alpha = 1 - min(progress * 2.5,
     * 1), so progress 0.2 gives 0.5 and 0.4 or more gives 0.
     */
    private fun translationLoginBtn(progress: Float) {
        val alpha = 1 - (progress * 2.5f).coerceAtMost(1f)

        binding.mineLogin.alpha = alpha
        binding.rlVipLevelLayout.alpha = alpha
        binding.llPersonalHomepage.alpha = alpha
        // The home-page entry is clickable only while mostly opaque, i.e. progress below 0.16;
        // progress 0.1 gives alpha 0.75 and stays enabled.
        binding.llPersonalHomepage.isEnabled = alpha > 0.6f
    }

    /**
     * On a real grade change, posts REFRESH_WELFARE_CENTER on the flow bus; e.g. mLastVipGrade 4
     * and grade 7 posts once and stores 7, and a repeat 7 posts nothing.
     */
    private fun checkVipGradeChange(grade: Int) {
        GCLog.d(TAG, "coupon update checkVipGradeChange $mLastVipGrade  -> $grade ")
        if (mLastVipGrade != grade) {
            FlowEventBus.postEvent("REFRESH_WELFARE_CENTER", true)
            mLastVipGrade = grade
        }
    }

    /**
     * Pushing the level into reportHonorVipLiveData releases any account exposure deferred in
     * reportAccountExposure.
     */
    private fun onHonorVipLevelChanged(it: Int?) {
        mHonorVipLevel = it
        showHonorVipView()
        onSpecialMarkChanged()
        viewModel.reportHonorVipLiveData.value = it
    }

    /**
     * The member level mark is only ever shown here, never hidden; that needs a non-minor,
     * logged-in user in the domestic region with a known honor level, plus a visible VIP icon or
     * hidden login tip.
     */
    private fun showHonorVipView() {
        if (!mMinorsMode && GcAccountManager.isUserLogin()) {
            if (binding.ivVipLevel.visibility == View.VISIBLE || binding.loginAccountTip.visibility == View.GONE) {
                if (mIsNotOversea && mHonorVipLevel != VIP_NO_GRADE) {
                    binding.llMemberLevel.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Status bar spacer height is zero on devices that need the status bar height removed,
     * otherwise the system status bar height; the params are reassigned so the new height is laid
     * out.
     */
    private fun showTopView() {
        if (HonorDeviceUtils.isNeedRemoveStatusBarHeight(activity)) {
            binding.statusBarView.layoutParams.height = 0
        } else {
            val statusBarHeight = ScreenUtils.getStatusBarHeight(activity)
            binding.statusBarView.layoutParams.height = statusBarHeight
        }
        binding.statusBarView.layoutParams = binding.statusBarView.layoutParams
    }

    /**
     * Hides every VIP, member and enjoy-card mark for the logged-out state, then re-centres the
     * title.
     */
    private fun showUnLoginVip() {
        binding.ivVipLevel.visibility = View.GONE
        binding.ivVipTitleLevel.visibility = View.GONE
        binding.llMemberLevel.visibility = View.GONE
        binding.ivWelfareEnjoyCardStatus.visibility = View.GONE
        binding.ivWelfareEnjoyCardStatusTitle.visibility = View.GONE
        onSpecialMarkChanged()
    }

    /**
     * Runs once: it animates the MotionLayout to its end state, and in the completion callback
     * applies the final blur and fade from the last state seen by the listener, unless the
     * listener has just done so.
     */
    private fun processMotionTransition() {
        if (mIsInitMotionLayoutTransition) {
            return
        }
        mIsInitMotionLayoutTransition = true
        binding.motion.transitionToEnd {
            // 由过渡监听已处理时跳过
            if (mIsExecuteTransition) {
                mIsExecuteTransition = false
                return@transitionToEnd
            }
            if (mEndMotionLayout?.currentState == mEndMotionLayout?.startState) {
                switchTitleBlur(false)
                translationLoginBtn(0f)
            } else if (mEndMotionLayout?.currentState == mEndMotionLayout?.endState) {
                switchTitleBlur(true)
                translationLoginBtn(1f)
            }
        }
    }

    /**
     * Logged in: refresh honor points if already loaded, fill the header, log in to member and
     * community services and force a mine info reload. Logged out: reset levels, header, points,
     * member state, VIP marks and unread counts.
     */
    private fun updateUser() {
        if (BootController.isLoginAccount()) {
            if (mIsInitHonorPoints) {
                viewModel.queryHonorCoinAccountDetail()
            }
            setUserInfo()
            PreMineRepository.preCommunityMeInfo()
            // Member login uses the current user id and Honor ID token; its result arrives through
            // memberLoginSuccessCall set in initData.
            getHonorMemberProvider()?.memberLogin(GcAccountManager.getUserId(), GcAccountManager.getHonorIdAccountToken())
            viewModel.getMineInfo(true)
            CommunityLoginHelper.loginJudge()
        } else {
            mLoginStatus = NOT_LOGIN_STATUS
            viewModel.loginStatus = NOT_LOGIN_STATUS
            mGameVipLevel = VIP_NO_GRADE
            mHonorVipLevel = VIP_NO_GRADE
            setUserLogoutInfo()
            mMinePageAdapter?.onHonorPointsDefault()
            getHonorMemberProvider()?.memberLogout()
            showUnLoginVip()
            MsgCenterShowRedHotHelper.clearUnreadCount()
            BadgeNumHelper.updateBadge("unread_club_type", 0, false)
            MsgCenterShowRedHotHelper.refreshStationUnreadCount()
            // Passing null tells the view model there is no mine info for the logged-out user.
            viewModel.refreshMineInfo(null)
        }
    }

    /**
     * Shared launcher for plain activities: it adds NEW_TASK and CLEAR_TOP and attaches a copy of
     * the fragment's report params marked as coming from the Mine page; a missing activity only
     * logs an error.
     */
    private fun startActivity(classz: Class<*>) {
        val intent = Intent(mActivity?.get(), classz)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        val bean = reportFragmentParams()?.apply {
            from_page_code = ReportPageCode.Mine.code
            from_page_type = "F04"
            current_page_id = "0"
        }
        intent.putExtra("report_from_page_param_bean", bean)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            LogRegistryHelper.logError("startActivity exception message:", e.message, TAG)
        }
    }

    /**
     * Double taps are ignored; it opens the community user page for the current community user id
     * with F216 as its report ids.
     */
    fun go2MyHomePage() {
        if (ViewClickUtil.isFastDoubleClick()) {
            return
        }
        XReportParams.AssParams.ass_id = "F216"
        UserInfoActivity.start(
            context,
            CommunityUserInfoManager.instance.getUserId(),
            ReportPageCode.Mine.code,
            "F216",
            "F216"
        )
        MineFragmentReportManager.reportMySelfClick()
    }

    /**
     * Logged-in users go to the account center; others start login. Both report with their own
     * login state and click type, and an avatar click is always reported.
     */
    fun goToAccount() {
        if (ViewClickUtil.isFastDoubleClick()) {
            return
        }
        if (BootController.isLoginAccount()) {
            activity?.let { BootPageRouter.openAccountCenter(it) }
            MineFragmentReportManager.reportAccountClick(
                "F161",
                LOGIN_STATUS,
                mGameVipLevel,
                mHonorVipLevel,
                CLICK_AND_STEP_TO_ACCOUNT_INFO,
                null
            )
        } else {
            MineFragmentReportManager.reportAccountClick(
                "F161",
                NOT_LOGIN_STATUS,
                VIP_NO_GRADE,
                VIP_NO_GRADE,
                CLICK_AND_STEP_TO_ACCOUNT_LOGIN,
                null
            )
            GcAccountManager.startLogin()
        }
        MineFragmentReportManager.reportPageClick(ReportClickType.ACCOUNT_AVATAR.code)
    }

    /**
     * Reports the settings click before opening the settings screen.
     */
    fun goToSetting() {
        if (ViewClickUtil.isFastDoubleClick()) {
            return
        }
        MineFragmentReportManager.reportPageClick(ReportClickType.SETTING.code)
        startActivity(SettingActivity::class.java)
    }

    /**
     * 跳转应用管理
     */
    fun goToUpdateManage() {
        if (ViewClickUtil.isFastDoubleClick()) {
            return
        }
        // The click report includes the current red-dot state of service 4.
        startActivity(UpdateManageActivity::class.java)
        MineFragmentReportManager.reportCommServicesClick(
            ReportClickType.UPDATE_MANAGEMENT.code,
            viewModel.getCommonServiceRedDot(4)
        )
    }

    /**
     * 跳转安装管理
     */
    fun goToInstallManage() {
        if (ViewClickUtil.isFastDoubleClick()) {
            return
        }
        // Reported with the red-dot state of service 3, the id used for the downloading count.
        startActivity(InstallManageActivity::class.java)
        MineFragmentReportManager.reportCommServicesClick(
            ReportClickType.INSTALL_MANAGEMENT.code,
            viewModel.getCommonServiceRedDot(3)
        )
    }

    /**
     * 跳转我的预约
     */
    fun goToReserve() {
        if (ViewClickUtil.isFastDoubleClick()) {
            return
        }
        if (!GcAccountManager.isUserLogin()) {
            GcAccountManager.startLogin()
        } else {
            // A missing "page_index" argument means index 0; when the shared view model has page
            // info for that index, it is passed to the reserve screen as "page_info".
            val pageIndex = arguments?.getInt("page_index") ?: 0
            val pageInfoBean = mMainShareViewModel?.findPageInfoByIndex(pageIndex)
            val intent = Intent(mActivity?.get(), MyReserveActivity::class.java)
            pageInfoBean?.let {
                val bundle = Bundle()
                bundle.putSerializable("page_info", it)
                intent.putExtras(bundle)
            }
            // Launch only happens while the weak activity reference still holds an activity.
            if (mActivity != null && mActivity?.get() != null) {
                IntentUtils.safeStartActivity(mActivity?.get(), intent)
            }
        }

        MineFragmentReportManager.reportCommServicesClick(
            ReportClickType.MY_RESERVE.code
        )
    }

    /**
     * 跳转心愿单
     */
    fun goToWishList() {
        if (ViewClickUtil.isFastDoubleClick()) {
            return
        }
        if (!GcAccountManager.isUserLogin()) {
            GcAccountManager.startLogin()
        } else {
            val intent = Intent(mActivity?.get(), MyWishListActivity::class.java)
            startActivity(intent)
        }
        // The wish-list click is reported whether the user was sent to login or to the list.
        MineFragmentReportManager.reportCommServicesClick(
            ReportClickType.WISH_LIST.code
        )
    }

    /**
     * 跳转消息中心
     */
    fun goToMsg() {
        if (ViewClickUtil.isFastDoubleClick()) {
            return
        }
        // With a cached unread response, the click is reported with its total and the center opens
        // through MsgCenterActivity.start; with none, the plain launcher is used and nothing is
        // reported.
        MsgCenterShowRedHotHelper.unreadCountResponseBean?.apply {
            val pageReportHelper = ReportArgsHelper
            GCReportManager.reportNavMessageClick(
                pageReportHelper.first_page_code,
                pageReportHelper.current_page_code,
                pageReportHelper.first_page_id.toString(),
                pageReportHelper.current_page_id.toString(),
                "F192",
                total
            )
            MsgCenterActivity.start(requireActivity())
        } ?: startActivity(MsgCenterActivity::class.java)
    }

    /**
     * 跳转客服
     */
    fun goToHelpAndService() {
        if (ViewClickUtil.isFastDoubleClick()) {
            return
        }
        // While the app runs in basic-service mode, an agreement-sign event is posted instead of
        // opening any help page.
        if (BootController.isBasicServiceWork()) {
            BootEventDispatcher.postAgreementSignEvent(false)
            return
        }

        if (!GcAccountManager.isUserLogin()) {
            GcAccountManager.startLogin()
            MineFragmentReportManager.reportCommServicesClick(
                ReportClickType.HELP_CUSTOM_SERVICE.code,
                0
            )
            return
        }

        if (mIsGoingToSupport) {
            return
        }

        mIsGoingToSupport = true
        val customerLink = viewModel.customerLink
        // Domestic users with a customer link open the exclusive WeChat service and may have the
        // server read mark cleared; everyone else goes to the generic help page.
        if (AMSCountryCodeHelper.isChinaCountryCode(BootController.getCountryCode()) && !customerLink.isNullOrEmpty()) {
            VipEx.customerWechatLink(viewModel.customerLink, this.getString(R.string.exclusive_customer_wechat))
            if (viewModel.checkServerRead()) {
                viewModel.vipCustomerServiceMark()
            }
            MineFragmentReportManager.reportCommServicesClick(
                ReportClickType.MY_CUSTOMER_SERVER.code,
                viewModel.vipInfo?.customerServiceRedShow ?: 0
            )
        } else {
            CustomerServiceSupportHelper.toHelpAndService()
            MineFragmentReportManager.reportCommServicesClick(
                ReportClickType.HELP_CUSTOM_SERVICE.code,
                0
            )
        }
        mIsGoingToSupport = false
    }

    fun goToMall() {
        if (ViewClickUtil.isFastDoubleClick()) {
            return
        }
        if (!GcAccountManager.isUserLogin()) {
            GcAccountManager.startLogin()
        } else {
            MallNavHelper.toFlashSaleShopActivity()
        }
        MineFragmentReportManager.reportCommServicesClick(
            ReportClickType.MALL.code
        )
    }

    /**
     * Logged in: opens VIP privileges with the cached vipInfo if present. Logged out: starts login
     * and reports an account click; the VIP card click is reported in both cases.
     */
    fun goToVip() {
        if (GcAccountManager.isUserLogin()) {
            val intent = Intent(activity, VipPrivilegesActivity::class.java)
            intent.putExtra("from_ass_id", "F28")
            if (viewModel.vipInfo != null) {
                intent.putExtra("vipInfo", viewModel.vipInfo)
            }
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            MineFragmentReportManager.reportVipCardClick(
                grade = viewModel.mineInfoLiveData.value?.vipInfo?.grade ?: 0,
                status = mLoginStatus
            )
        } else {
            GcAccountManager.startLogin()
            MineFragmentReportManager.reportAccountClick(
                "F161",
                NOT_LOGIN_STATUS,
                VIP_NO_GRADE,
                VIP_NO_GRADE,
                CLICK_AND_STEP_TO_ACCOUNT_LOGIN,
                null
            )
            MineFragmentReportManager.reportVipCardClick(
                grade = viewModel.mineInfoLiveData.value?.vipInfo?.grade ?: 0,
                status = mLoginStatus
            )
        }
    }

    /**
     * Opens the enjoy-card screen, then reports card_type 1 when the monthly status is 1 or 3 and
     * 2 otherwise, with the raw status (0 if unknown); e.g. status 2 reports card_type 2, status
     * 2.
     */
    fun goToEnjoyCard() {
        XReportParams.AssParams.ass_id = "F190"
        val enjoyCardVersionNum = 1
        val normalEnjoyCardStatus = 1
        val advancedEnjoyCardStatus1 = 3
        WelfareNavHelper.toWelfareEnjoyCardActivity()
        val isNormalOrAdvancedEnjoyCard = viewModel.mineInfoLiveData.value?.let {
            (it.userMonthlyCardStatus == normalEnjoyCardStatus || it.userMonthlyCardStatus == advancedEnjoyCardStatus1)
        } == true
        val enjoyCardTypeRp = if (isNormalOrAdvancedEnjoyCard) {
            enjoyCardVersionNum
        } else {
            2
        }
        val enjoyCardType : Int = (viewModel.mineInfoLiveData.value?: null)?.let {
            it.userMonthlyCardStatus
        }?: 0
        MineFragmentReportManager.reportEnjoyCardClick(card_type = enjoyCardTypeRp, status = enjoyCardType)
    }

    fun goToExpenseRecord() {
        if (ViewClickUtil.isFastDoubleClick()) {
            return
        }
        // Login is required; the expense record click is reported either way.
        if (!GcAccountManager.isUserLogin()) {
            GcAccountManager.startLogin()
        } else {
            ExpensesRecordHelper.toExpensesRecordActivity(false, activity)
        }
        MineFragmentReportManager.reportCommServicesClick(ReportClickType.EXPENSE_RECORD.code)
    }

    /**
     * Unlike most entries, a logged-out tap returns right after starting login and reports
     * nothing.
     */
    fun goToWelfare() {
        if (ViewClickUtil.isFastDoubleClick()) {
            return
        }

        if (!GcAccountManager.isUserLogin()) {
            GcAccountManager.startLogin()
            return
        }

        // Sets the global report asset id before launching, so the welfare page sees F28 as its
        // source.
        XReportParams.AssParams.ass_id = "F28"
        val intent = Intent(activity, MyWelfareActivity::class.java)
        intent.putExtra(
            "from_page_code",
            ReportPageCode.Mine.code
        )
        intent.putExtra(
            "from_page_type",
            ReportPageCode.Mine.code.toInt()
        )
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        MineFragmentReportManager.reportCommServicesClick(
            ReportClickType.MY_WELFARE.code,
            viewModel.getCommonServiceRedDot(1)
        )
    }

    /**
     * Maps service ids from the list item tags to their entry points; unknown ids are only logged.
     */
    private fun onClickService(id: Int) {
        when (id) {
            1 -> goToWelfare()
            2 -> goToReserve()
            3 -> goToInstallManage()
            4 -> goToUpdateManage()
            5 -> goToExpenseRecord()
            6 -> goToMall()
            7 -> goToHelpAndService()
            8 -> goToWishList()
            else -> NetworkLoggerHelper.logErrorInt("onClickService unSupportType:", id, TAG)
        }
    }

    /**
     * Logged-in users open the game career page with the current page code and id; others start
     * login. The career click is reported either way.
     */
    private fun goToGameCareer() {
        GCLog.i(TAG, "gameMineCareer")
        if (GcAccountManager.isUserLogin()) {
            XReportParams.AssParams.ass_id = "F217"
            val card = GoRouterHelper.build("/bu_mine/gamecareer/activity/GameCareerActivity")
            card.putString(
                "from_ass_id",
                "F217"
            )
            card.putString(
                "from_page_code",
                mCurrentPageCode
            )
            card.putInt(
                mCurrentPageID,
                "from_page_id"
            )
            GoRouterHelper.safeGo(card)
        } else {
            GcAccountManager.startLogin()
        }
        MineFragmentReportManager.reportCareerClick()
    }

    /**
     * Same flow as the career entry; the report carries the badge id of the achievement in the
     * latest mine info, or null.
     */
    private fun goToAchievement() {
        GCLog.i(TAG, "goToAchievement")
        if (GcAccountManager.isUserLogin()) {
            val card = GoRouterHelper.build("/community/UserMyAchievementListActivity")
            card.putString(
                "from_page_code",
                mCurrentPageCode
            )
            card.putString(
                "from_ass_id",
                "F222"
            )
            card.putInt(
                mCurrentPageID,
                "from_page_id"
            )
            GoRouterHelper.safeGo(card)
        } else {
            GcAccountManager.startLogin()
        }
        val achievement = viewModel.mineInfoLiveData.value?.achievement?.badgeId
        MineFragmentReportManager.reportAchievementsClick(badge_id = achievement)
    }

    /**
     * The activity params are ignored; this page always reports itself as the Mine page with type
     * F04.
     */
    override fun initReportFragmentParams(reportActivityParamBean: ReportPageParamBean?): ReportPageParamBean? {
        val params = ReportPageParamBean()
        params.current_page_code = ReportPageCode.Mine.code
        params.current_page_type = "F04"
        return params
    }

    /**
     * Listeners, the adapter and its callbacks are released while the binding is still valid,
     * before super tears the view down.
     */
    override fun onDestroyView() {
        mMinePageAdapter?.setOnItemChildClickListener(null)
        mMinePageAdapter?.onDestroy()
        binding.hwRecyclerView.clearOnScrollListeners()
        binding.motion.setTransitionListener(null)
        binding.hwRecyclerView.adapter = null
        mMinePageAdapter = null
        binding.motion.setTransitionListener(null)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        try {
            viewModel.viewModelScope.launch(Dispatchers.Default) {
            }
            GCLog.i(TAG, "getInfoSuccess isChangeLoginStatus 666= $mIsChangeLoginStatus")

            // Only refreshes honor points once they have been loaded once; before that,
            // setupMineInfo makes the first query.
            if (mIsInitHonorPoints) {
                if (BootController.isLoginAccount()) {
                    viewModel.queryHonorCoinAccountDetail()
                } else {
                    mMinePageAdapter?.onHonorPointsDefault()
                }
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * An empty nickname returns before any view changes, so the header keeps whatever it showed,
     * usually the logged-out look.
     */
    private fun setUserInfo() {
        val userInfo = viewModel.getAccountUserInfo()
        val userName = userInfo.userNickName
        if (userName.isEmpty()) {
            GCLog.e(TAG, "setUpViews setUserInfo by nickname isEmpty return")
            return
        }

        // In RTL layouts, a nickname that is numeric once special characters are removed is forced
        // left-to-right so the digits are not reordered.
        if (LayoutHelper.isRtl(AppContext.appContext)) {
            if (StringUtil.isNumeric(StringUtil.replaceSpacialChar(userName, ""))) {
                binding.textViewTitle.textDirection = View.TEXT_DIRECTION_LTR
            }
        }
        binding.zyManageUserAvatar.contentDescription = userName
        binding.textViewTitle.text = userName
        // The end padding added for the logout text is cleared for a real nickname.
        binding.textViewTitle.setPaddingRelative(
            0,
            0,
            0,
            0
        )
        GlideHelper.loadCircleImage(
            this,
            binding.zyManageUserAvatar,
            viewModel.getAccountUserInfo().userAvatarUrl,
            R.drawable.zy_usercenter_unlogin_logo
        )
        GCLog.d(TAG, "setUpViews  by setUserInfo  nickname")
        binding.mineLogin.visibility = View.GONE
        binding.loginAccountTip.visibility = View.GONE
        // The personal home-page entry is only made visible here, when the view model allows the
        // community entrance; setUserLogoutInfo hides it.
        if (viewModel.showCommunityEntrance()) {
            binding.llPersonalHomepage.visibility = View.VISIBLE
        }
        onSpecialMarkChanged()
    }

    /**
     * Restores the logged-out header: default avatar, login text with end padding and locale text
     * direction, login button and tip shown, home-page entry hidden.
     */
    private fun setUserLogoutInfo() {
        binding.zyManageUserAvatar.setImageResource(R.drawable.zy_usercenter_unlogin_logo)
        binding.textViewTitle.setText(R.string.login_account)
        binding.textViewTitle.setPaddingRelative(
            0,
            0,
            SizeHelper.getPxFromDp(R.dimen.magic_dimens_listcard_padding_end),
            0
        )
        binding.textViewTitle.textDirection = View.TEXT_DIRECTION_LOCALE
        binding.zyManageUserAvatar.contentDescription =
            AppContext.appContext.resources.getString(R.string.login_account)
        GCLog.i(TAG, "setUpViews 0 by setUserLogoutInfo")
        binding.mineLogin.visibility = View.VISIBLE
        binding.loginAccountTip.visibility = View.VISIBLE
        binding.llPersonalHomepage.visibility = View.GONE
    }

    /**
     * Detaches the scroll listener and, after super, the account bus observers and each LiveData
     * observer this fragment added, then clears the member level callback.
     */
    override fun onDestroy() {
        binding.hwRecyclerView.removeOnScrollListener(mReportRecyclerScrollListener)
        super.onDestroy()
        GCLog.d(TAG, "onDestroy")
        removeObserveAccountMessage()
        BadgeNumHelper.unreadMessageCenterCountLiveData.removeObservers(this)
        MsgCenterShowRedHotHelper.unreadAppUpdateCountLiveData.removeObservers(this)
        MsgCenterShowRedHotHelper.unreadDownloadingCountLiveData.removeObservers(this)
        MsgCenterShowRedHotHelper.unreadWelfareGiftCountLiveData.removeObservers(this)
        BaseConfigMonitor.gameSysConfigLiveData.removeObservers(this)
        getHonorMemberProvider()?.memberRemoveObservers(this)
        BaseConfigMonitor.hideCommunityLiveData.removeObservers(this)
        PreMineRepository.spaceGamesLiveData.removeObservers(this)
        mUserBitmap?.apply {
            if (isRecycled) {
                mUserBitmap?.recycle()
                mUserBitmap = null
            }
        }

        getHonorMemberProvider()?.setLevelCallNull()
    }

    /**
     * Removes the three account bus observers registered in observeAccountMessage and the
     * side-region observer keyed by this fragment.
     */
    private fun removeObserveAccountMessage() {
        XEventBus.removeObserve("AccountInfoFinishEvent", getInfoSuccess)
        XEventBus.removeObserve("AccountInfoUpdateEvent", getInfoUpdate)
        XEventBus.removeObserve("BootHotStartup", bootReadObserver)
        XEventBus.removeObserve("side_region_init_success", this)
        BaseConfigMonitor.gameSysConfigLiveData.removeObservers(this)
    }

    override fun isAutoBindBlur(): Boolean {
        return false
    }

    /**
     * Runs each time the tab becomes visible: it resets report globals to the Mine page, reloads
     * mine info and unread counts, and arms the one-shot account exposure.
     */
    override fun onVisible() {
        super.onVisible()
        MineFragmentReportManager.reportMySelfExposure()
        PreMineRepository.preCommunityMeInfo()
        mMainShareViewModel?.setNavBackgroundColor(this)
        ReportArgsHelper.first_page_code = ReportPageCode.Mine.code
        ReportArgsHelper.current_page_id = 0
        XReportParams.PagesParams.first_page_id = ""
        XReportParams.PagesParams.current_page_id = ""
        XReportParams.PagesParams.current_page_type = "F04"
        XReportParams.PagesParams.first_page_type = "F04"
        XReportParams.PagesParams.current_page_id = ""
        XReportParams.AssParams.ass_id = ""
        ReportArgsHelper.current_page_code = ReportPageCode.Mine.code
        viewModel.getMineInfo()
        MsgCenterShowRedHotHelper.refreshWelfareCount()
        MsgCenterShowRedHotHelper.refreshUpdateAppCount()
        MsgCenterShowRedHotHelper.refreshCommunityUnRead()
        MsgCenterShowRedHotHelper.refreshDownloadingCount()

        mFirstPageCode = ReportPageCode.Mine.code
        mCurrentPageCode = ReportPageCode.Mine.code
        mFirstPageID = 0
        mCurrentPageID = 0
        mIsNeedReportMemberExposure = true
        reportMineMessageIconExposure()

        appScope.launch {
        }
        // The status bar style follows whether the card background colour is dark in the current
        // theme.
        checkStatus(ColorUtils.isDarkColor(AppContext.appContext.getColor(R.color.magic_color_bg_cardview)))
        mFromPageType = XReportParams.PagesParams.from_page_type
        mFromPageId = XReportParams.PagesParams.from_page_id
        MineFragmentReportManager.reportPageVisit()
        mMainShareViewModel?.mineFragmentVisible(true)

        // When game space may be shown: if a pre-load is running, show placeholders and wait for
        // PreMineRepository's LiveData; otherwise apply any cached data once and fetch fresh
        // games. When it may not, the section is updated without games.
        if (viewModel.showConditionGameSpace()) {
            if (PreMineRepository.isPreSpaceGaming) {
                GCLog.d(TAG, "onVisible isPreSpaceGaming use game space place holder")
                viewModel.showGameSpacePlaceHolder()
            } else {
                GCLog.d(TAG, "onVisible not isPreSpaceGaming")
                PreMineRepository.gameSpaceData?.run {
                    GCLog.d(TAG, "onVisible use PreMineRepository.gameSpaceData")
                    handlerSpaceGameData(this)
                    PreMineRepository.gameSpaceData = null
                }
                mSpaceDataViewModel?.getSpaceGames(localAssId = "F154")
            }
        } else {
            GCLog.d(TAG, "onVisible not showConditionGameSpace")
            viewModel.updateGameSpace(5)
        }
    }

    /**
     * Only for the main activity once its splash is hidden, and only when the dark state differs
     * from the one stored on that activity; bar fonts and icons are dark on a light background.
     */
    private fun checkStatus(isDarkModel: Boolean) {
        (activity as? XMainActivity)?.run {
            if (!mIsHideSplash || mIsDarkColor == isDarkModel) {
                return
            }
            mIsDarkColor = isDarkModel
            ImmersionBar.with(this@MineFragment).fitsSystemWindows(false)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .transparentStatusBar()
                .navigationBarColor(R.color.magic_color_bg_cardview)
                .statusBarDarkFont(!isDarkModel)
                .navigationBarDarkIcon(!isDarkModel)
                .keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .init()
        }
    }

    /**
     * Reports how long the page was visible, then clears the report manager's state.
     */
    override fun onInvisible() {
        super.onInvisible()
        MineFragmentReportManager.reportMineFragmentStayTime(
            ReportPageCode.Mine.code,
            visibleTime
        )
        MineFragmentReportManager.clearReport()
    }

    /**
     * The three account events all feed updateUser through the observers above; they are removed
     * again in removeObserveAccountMessage.
     */
    private fun observeAccountMessage() {
        XEventBus.observe(
            this,
            "AccountInfoFinishEvent",
            true,
            getInfoSuccess
        )
        XEventBus.observe(
            this,
            "AccountInfoUpdateEvent",
            true,
            getInfoUpdate
        )
        XEventBus.observe(
            this,
            "BootHotStartup",
            true,
            bootReadObserver
        )
    }

    /**
     * Each successful app install refreshes the pending-update count, delivered only while the
     * fragment is at least STARTED.
     */
    private fun observeInstall() {
        AppScopeViewModelProvider.getApplicationScopeViewModel(FlowEventBusCore::class.java)?.observeEvent(
            this,
            "app_install_success",
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { _: String ->
            MsgCenterShowRedHotHelper.refreshUpdateAppCount()
        }
    }

    /**
     * Reads the downloading count in a main-thread coroutine and stores it as service 3's badge
     * count; it does nothing without an attached activity.
     */
    private fun showDownloadingManager() {
        if (activity == null) {
            return
        }
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            val downloadingCount = DownloadingCountHelper.getDownloadingCount()
            viewModel.updateCommonService(3, count = downloadingCount)
        }
    }

    /**
     * Lists local apps waiting for update on a background dispatcher, filters them to the ones to
     * show, and posts the size to service 4 on the main thread.
     */
    private fun showUpdateManager() {
        if (activity == null) {
            return
        }
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            val localApps = MineUtils.getWaitUpdateList()
            val waitUpdateList = MineUtils.getShowWaitUpdateList(localApps)
            withContext(Dispatchers.Main) {
                viewModel.updateCommonService(4, count = waitUpdateList.size)
            }
        }
    }

    // 列表底部留出导航栏和底部菜单的高度
    private fun updateRecyclerPadding(bottomPadding: Int) {
        // Keeps the start, top and end padding and sets the bottom to the menu height plus a fixed
        // vertical dimension.
        binding.hwRecyclerView.setPaddingRelative(
            binding.hwRecyclerView.paddingStart,
            binding.hwRecyclerView.paddingTop,
            binding.hwRecyclerView.paddingEnd,
            bottomPadding + AppContext.appContext.resources.getDimensionPixelSize(com.hihonor.bu_community.R.dimen.magic_dimens_element_vertical_middle_2)
        )
    }

    // 列表底部留出导航栏和底部菜单的高度
    private fun refreshRecyclerPadding(bottomPadding: Int) {
        binding.hwRecyclerView.setPaddingRelative(
            binding.hwRecyclerView.paddingStart,
            binding.hwRecyclerView.paddingTop,
            binding.hwRecyclerView.paddingEnd,
            bottomPadding + AppContext.appContext.resources.getDimensionPixelSize(com.hihonor.bu_community.R.dimen.magic_dimens_element_vertical_middle_2)
        )
    }

    /**
     * With an accessibility service on, the mall (service 6) is always hidden; otherwise the view
     * model decides.
     */
    private fun showMall(isRequest: Boolean = false) {
        if (HonorDeviceUtils.isAccessibilityServiceEnabled(AppContext.appContext)) {
            viewModel.updateCommonService(6, false)
            return
        }
        viewModel.updateCommonService(6, viewModel.showConditionCommonService(6))
    }

    /**
     * Grades come in tiers of three: 1-3 copper, 4-6 silver, 7-9 gold, 10-12 platinum, 13-15
     * drill; e.g. grade 8 shows gold. Any other grade hides both VIP icons.
     */
    private fun showVip(grade: Int) {
        when (grade) {
            1, 2, 3 -> showVipInfo(
                grade,
                R.drawable.copper,
                BaseRankFactory.createInstance("copper"),
                R.drawable.ic_copper_bg
            )
            4, 5, 6 -> showVipInfo(
                grade,
                R.drawable.silver,
                BaseRankFactory.createInstance("silver"),
                R.drawable.ic_silver_bg
            )
            7, 8, 9 -> showVipInfo(
                grade,
                R.drawable.gold,
                BaseRankFactory.createInstance("gold"),
                R.drawable.ic_gold_bg
            )
            10, 11, 12 -> showVipInfo(
                grade,
                R.drawable.platinum,
                BaseRankFactory.createInstance("platinum"),
                R.drawable.ic_platinum_bg
            )
            13, 14, 15 -> showVipInfo(
                grade,
                R.drawable.drill,
                BaseRankFactory.createInstance("drill"),
                R.drawable.ic_black_diamond_bg
            )
            else -> {
                binding.ivVipLevel.visibility = View.GONE
                binding.ivVipTitleLevel.visibility = View.GONE
            }
        }
        onSpecialMarkChanged()
    }

    /**
     * Shows both VIP icons with the tier image, then re-evaluates title centering.
     */
    private fun showVipInfo(grade: Int, resIcon: Int, baseRank: BaseRank, resMark: Int) {
        binding.ivVipLevel.visibility = View.VISIBLE
        binding.ivVipTitleLevel.visibility = View.VISIBLE
        binding.ivVipLevel.setImageResource(resIcon)
        binding.ivVipTitleLevel.setImageResource(resIcon)
        onSpecialMarkChanged()
    }

    private fun isShowWelfareEnjoyCard(isShow: Boolean) {
        if (isShow) {
            // 判断当前国别是否是中国 ，若是其他国别，则不显示
            val isChinaCountryCode = AMSCountryCodeHelper.isChinaCountryCode(
                BootController.getCountryCode()
            )
            // Showing also needs a non-minor user, a China country code and no content limit;
            // otherwise the tags are hidden even when asked to show.
            if (!mMinorsMode && isChinaCountryCode && !mContentLimit) {
                binding.ivWelfareEnjoyCardStatus.visibility = View.VISIBLE
                binding.ivWelfareEnjoyCardStatusTitle.visibility = View.VISIBLE
            } else {
                binding.ivWelfareEnjoyCardStatus.visibility = View.GONE
                binding.ivWelfareEnjoyCardStatusTitle.visibility = View.GONE
            }
        } else {
            binding.ivWelfareEnjoyCardStatus.visibility = View.GONE
            binding.ivWelfareEnjoyCardStatusTitle.visibility = View.GONE
        }
    }

    /**
     * Without assistant game-space support, the in-app game space opens. Overseas users always get
     * the plain assistant jump; domestic ones get the deep link when the installed assistant
     * version reaches the threshold for their OS.
     */
    fun goToGameSpace() {
        if (GameSpaceUtils.isSupportAssistantGameSpace()) {
            if (mIsNotOversea) {
                val magic164gameAssistantVersionCode = GAME_SPACE_18_VERSION_CODE
                val magic152gameAssistantVersionCode = GAME_SPACE_16_VERSION_CODE
                // MagicOS 4.x/5.x uses the lower threshold and other versions the higher one; e.g.
                // version 170000000 deep-links on 4.x but uses the plain jump elsewhere.
                if (RomOSUtils.isMagicOS4XOr5X()) {
                    val localPackageVer = PackageHelper.getInstalledApkVersionCode(
                        "com.hihonor.gameassistant"
                    )
                    if (localPackageVer >= magic152gameAssistantVersionCode) {
                        jumpToAssistantGameSpaceByDeepLink()
                    } else {
                        jumpToAssistantGameSpace()
                    }
                } else {
                    val localPackageVer = PackageHelper.getInstalledApkVersionCode(
                        "com.hihonor.gameassistant"
                    )
                    if (localPackageVer >= magic164gameAssistantVersionCode) {
                        jumpToAssistantGameSpaceByDeepLink()
                    } else {
                        jumpToAssistantGameSpace()
                    }
                }
            } else {
                jumpToAssistantGameSpace()
            }
        } else {
            toGameCenterGameSpace()
        }
    }
    /**
     * Both assistant jumps pass the default game-space tracking channel and source "2", and do
     * nothing without a context.
     */
    private fun jumpToAssistantGameSpace() {
        context?.apply {
            GameSpaceUtils.jumpToAssistantGameSpace(
                this,
                TrackingChannelHelper.GC_TRACKING_GAME_SPACE_DEFAULT,
                null,
                "2"
            )
        }
    }

    private fun jumpToAssistantGameSpaceByDeepLink() {
        context?.apply {
            GameSpaceUtils.jumpToAssistantGameSpaceByDeepLink(
                this,
                TrackingChannelHelper.GC_TRACKING_GAME_SPACE_DEFAULT,
                null,
                "2"
            )
        }
    }

    /**
     * Records the entry time with the monotonic elapsedRealtime clock in GameManagerHelper before
     * routing, then reports a "more" click.
     */
    private fun toGameCenterGameSpace() {
        val enterTime = SystemClock.elapsedRealtime()
        GameManagerHelper.spaceEnterTime = enterTime
        GoRouterHelper.safeGo(GoRouterHelper.build("/bu_game_space/GameSpaceActivity"))
        MineFragmentReportManager.reportGameSpaceClick(
            click_type = ReportClickType.GAME_SPACE_MORE_CLICK.code
        )
    }
}
