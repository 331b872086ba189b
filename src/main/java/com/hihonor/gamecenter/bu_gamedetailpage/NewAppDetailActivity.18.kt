package com.hihonor.gamecenter.bu_gamedetailpage

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AdBizPromotionInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.BriefIntroductionSaleInfos
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportHelper
import com.hihonor.gamecenter.base_report.utils.ReportItemParamBean
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.adapter.AppDetailRemovedProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssemblyProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.app.MainProcessStartHelper
import com.hihonor.gamecenter.bu_base.bean.AppDetailHeaderBean
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseBuDownloadActivity
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.preview.XImageDetailFragment
import com.hihonor.gamecenter.bu_base.uitls.desktop.BadgeNumHelper
import com.hihonor.gamecenter.bu_base.widget.GlowingCardView
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailActivityBinding
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_eventbus.flow.FlowEventBus
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.SafeIdHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.secure.android.common.intent.IntentUtils
import com.hihonor.uikit.hwsubtab.widget.HwSubTabWidget
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.scwang.smart.refresh.footer.ClassicsFooter
import unnamed.AppDetailObserver
import unnamed.LayoutChangeListener
import unnamed.LogRegistryHelper
import unnamed.MiscHelpers
import unnamed.NewAppDetailClickListener
import unnamed.NewAppDetailFunction
import unnamed.ViewClickListener

// This file shows part of the class NewAppDetailActivity: its startup data loading,
// live-data and event observers, toolbar and view setup, and back-press handling.
// Members it uses that are declared in other parts of the class:
//   private fun appEmptyCallBack()
//   private fun getIconMainColor()
//   private fun getIntentInfo(): Boolean
//   private fun getTabInsertPosition(tab: Int): Int
//   private fun initFakerToolbarHeight()
//   private fun isSupportImmersive(): Boolean
//   private fun packageAppDetailCallBack()
//   private fun requestData(needLoading: Boolean)
//   private fun resIdAppDetailCallBack()
//   private fun showBaseData(appDetailHeaderBean: AppDetailHeaderBean, isCacheData: Boolean)
//   private fun showBottomSkeletonDiagram()
//   private fun showSkeletonDiagram()
//   private fun showWifiToFlowDialog()
//   fun resetNavigationBarColor()
//   inner class AppBarOffsetChangedListener : AppBarStateChangeListener

private const val TAG = "NewAppDetailActivity"

@NBSInstrumented
class NewAppDetailActivity : BaseBuDownloadActivity<NewAppDetailsViewModel, ZyAppDetailActivityBinding>() {

    var isDarkMode: Boolean? = null
        private set

    /**
     * 未成年人模式下的内容限制
     */
    private var mContentLimit = false
    private var appDetailHeaderBean: AppDetailHeaderBean? = null

    /**
     * 携带的广告信息
     */
    private var mAdBizPromotionInfoBean: AdBizPromotionInfoBean? = null

    private var mTrafficType: String? = null
    private var mIntergrationType: String? = null

    /**
     * 下载有礼规则
     */
    private var mDownloadWelfareSellInfoBean: BriefIntroductionSaleInfos? = null

    /**
     * 是否携带广告
     */
    private var mHasAd: Boolean? = false

    private var mEmptyAppAdapter: AppDetailRemovedProviderMultiAdapter? = null
    private var subTabWidget: HwSubTabWidget? = null
    private var spaceViewHeight = 0

    // 置顶栏的图标颜色是否变深色
    private var mIsTopBarDark = false
    private var mPageIndicatorColor = 0

    private var hasPreAppInfoData = false

    // 上个fragment的位置
    private var lastFragmentPosition = 0
    private val typeBackClick = 0
    private var mSafeUdId: String? = null

    // 是否由程序切换tab
    private var isPassiveEnterTab = false

    private var originChannelInfo: String? = null

    // 登录状态下userToken是否为空
    private var isUserTokenEmpty = false

    // 关联事件打点参数
    private lateinit var pageCodeMap: Map<Int, String>
    private lateinit var loc_from_page_code: String
    private lateinit var loc_from_ass_id: String
    private lateinit var loc_from_page_id: String
    private lateinit var loc_from_page_type: String
    private lateinit var reportItemPosData: ReportItemParamBean

    override fun getSingleAssemblyAdapter(): BaseAssemblyProviderMultiAdapter<AssemblyInfoBean>? {
        return mEmptyAppAdapter
    }

    override fun getTopbarStyle(): BaseUIActivity.TOPBAR_STYLE {
        return BaseUIActivity.TOPBAR_STYLE.OVERLAY
    }

    fun hideSkeletonDiagram() {
        // hideLoadingView() stops glowing_card_view. glowing_card_view1 is stopped here as well,
        // and the bottom skeleton is hidden.
        hideLoadingView()
        val glowingCardView = findViewById<GlowingCardView>(
            R.id.glowing_card_view1
        )
        glowingCardView?.stopGlowing()
        findViewById<View>(
            R.id.bottomFrameLayout
        )?.visibility = View.GONE
    }

    override fun hideLoadingView() {
        super.hideLoadingView()
        val glowingCardView = findViewById<GlowingCardView>(
            R.id.glowing_card_view
        )
        glowingCardView?.stopGlowing()
    }

    override fun initData() {
        XEventBus.observe<Boolean>(this, "AccountInfoFinishEvent",
            false, AppDetailObserver(this, 3))
        XEventBus.observe<Boolean>(this, "AccountLogoutEvent",
            false, AppDetailObserver(this, 4))

        val netState = NetworkHelper.getAPNType()
        LogRegistryHelper.logWithInt("initData apnType:", netState, TAG)
        // Each extra is read in its own runCatching so that a bad header extra does not stop the
        // ad or sale-info extras from being read. A failed read is logged and leaves that field as
        // it was.
        runCatching {
            appDetailHeaderBean = IntentUtils.safeGetSerializableExtra(
                intent,
                "KEY_APP_BASE_INFO_BEAN",
                AppDetailHeaderBean::class.java
            )
            hasPreAppInfoData = appDetailHeaderBean != null
        }.onFailure {
            MiscHelpers.logWithMessage("appBaseInfoBean onFail -> ", it.message, TAG)
            // A header that fails to deserialize counts the same as a missing one, so the page
            // does not treat the preview data as present.
            hasPreAppInfoData = false
        }

        runCatching {
            mAdBizPromotionInfoBean = IntentUtils.safeGetSerializableExtra(
                intent,
                "KEY_APP_AD_INFO_BEAN",
                AdBizPromotionInfoBean::class.java
            )
            mHasAd = intent.getBooleanExtra("KEY_APP_HAS_AD", false)
            mTrafficType = intent.getStringExtra("key_traffic_type")
            mIntergrationType = intent.getStringExtra("key_intergration_type")
        }.onFailure {
            MiscHelpers.logWithMessage("mBusinessPromotionAdInfoBean onFail -> ", it.message, TAG)
        }

        runCatching {
            mDownloadWelfareSellInfoBean = IntentUtils.safeGetSerializableExtra(intent,
                "key_sale_info_download_gift", BriefIntroductionSaleInfos::class.java)
        }.onFailure {
            MiscHelpers.logWithMessage("mDownloadWelfareSellInfoBean onFail -> ", it.message, TAG)
        }

        // -1 from getAPNType is the no-network case. requestData(false) skips the loading view
        // because a skeleton or the cached header fills the page while the request runs.
        if (netState != -1) {
            requestData(false)
            // With a header from the intent, its cached data is shown at once and only the bottom
            // part gets a skeleton. Without it, the whole page gets a skeleton.
            appDetailHeaderBean?.let {
                showBaseData(it, true)
                GCLog.i(TAG, "appBaseInfoBean is not null")
                showBottomSkeletonDiagram()
            } ?: run {
                showSkeletonDiagram()
            }
        } else {
            // Offline with no data, the icon colour is only worked out when the page is not
            // immersive, before the retry view is shown.
            if (!isSupportImmersive()) {
                getIconMainColor()
            }
            showRetryView()
        }

        MainProcessStartHelper.getMainFrameFromNet.invoke("app detail")
        viewModel.loadDetail = false
    }

    override fun initLiveDataObserve() {
        XEventBus.observe<Int>(this, "installed_count_changed", false,
            AppDetailObserver(this, 0))
        val accountMgr = GcAccountManager
        // True only for a logged-in user whose access token is empty. A logged-out user always
        // gives false.
        isUserTokenEmpty = accountMgr.isUserLogin && accountMgr.accessToken.isEmpty()

        binding.btnDownload.setOnClickListener(NewAppDetailClickListener(this, 6))

        binding.llSpareBtn.setOnClickListener(NewAppDetailClickListener(this, 7))

        viewModel.eventLiveData.observe(this, NewAppDetailFunction(this, 4))

        FlowEventBus.observeEvent(this, "REFRESH_MY_RESERVATION_V2", false, NewAppDetailFunction(this, 5))

        XEventBus.observe<String?>(this, "AgreementUpdateEvent",
            true, AppDetailObserver(this, 1))

        XEventBus.observe<Any?>(this, "forum_follow_change",
            false, AppDetailObserver(this, 2))

        BadgeNumHelper.getUnreadDownloadingCountLiveData().observe(this, NewAppDetailFunction(this, 6))

        viewModel.refreshSubscribeStatusLiveData.observe(this, NewAppDetailFunction(this, 7))
        binding.kidsModeSetting.setOnClickListener(ViewClickListener(2))
    }

    override fun initParam(): Boolean {
        // The origin channel is read once and then removed from the intent, so later reads of this
        // intent no longer see it.
        originChannelInfo = intent.getStringExtra("key_origin_channel_info")
        intent.removeExtra("key_origin_channel_info")
        // The report source values are copied before getIntentInfo() runs, so they hold the values
        // from before this page was entered.
        loc_from_page_code = ReportArgsHelper.from_page_code
        loc_from_ass_id = ReportArgsHelper.from_ass_id
        loc_from_page_id = XReportParams.PagesParams.from_page_id
        loc_from_page_type = XReportParams.PagesParams.from_page_type
        // If getIntentInfo() fails, this returns before mContentLimit, reportItemPosData and
        // mSafeUdId are set. Code after a false result must not read them.
        if (!getIntentInfo()) {
            return false
        }
        mContentLimit = MinorsModeSetting.contentLimit
        // isBlank() already covers the empty case. A blank last page code falls back to the first
        // page code.
        if (viewModel.mLastPageCode.isBlank() || viewModel.mLastPageCode.isEmpty()) {
            viewModel.mLastPageCode = ReportArgsHelper.first_page_code
        }
        // The earlier from_page_code copy is overwritten here, so the reported source page is the
        // view model's last page code.
        loc_from_page_code = viewModel.mLastPageCode
        viewModel.mLastAssId = loc_from_ass_id
        viewModel.mLastPageId = StringUtil.parseInt(loc_from_page_id)
        if (intent != null) {
            // reportItemPosData is lateinit and is only assigned here.
            reportItemPosData = ReportHelper.initReportItemPosData(intent)
        }
        mSafeUdId = SafeIdHelper.getSafeUdId()
        return true
    }

    override fun initReportPageParams(): ReportPageParamBean {
        val pageParamBean = ReportPageParamBean()
        pageParamBean.first_page_code = ReportPageCode.AppDetails.code
        pageParamBean.first_page_type = "F08"
        return pageParamBean
    }

    override fun initView() {
        setTopBarStatusBarHeight()
        initFakerToolbarHeight()
        // These are static fields on ClassicsFooter, so the loading and no-network texts apply to
        // every footer in the process, not just this page.
        ClassicsFooter.y = AppContext.getString(R.string.text_loading_tips)
        ClassicsFooter.z = AppContext.getString(R.string.zy_no_net_connect_hint)
        val indicator = binding.zyAppDetailViewpagerIndicator
        subTabWidget = indicator
        indicator?.setVibrationEnabled(false)
        // 20 dp converted to pixels for this screen's density, e.g. 60 px at density 3.0.
        spaceViewHeight = SizeHelper.dp2px(this, 20.0f)
        setTopBarTransparent(true)
        mIsTopBarDark = true
        val searchMenu = showIconMenu(R.drawable.title_icsvg_public_toolbar_search)
        searchMenu?.contentDescription = AppContext.getString(R.string.zy_search)
        val installManageMenu = showSecondIconMenu(isShowRedDot = false)
        installManageMenu?.contentDescription = AppContext.getString(R.string.zy_app_install_manage)
        val shareMenu = showShareMenu()
        shareMenu?.contentDescription = AppContext.getString(R.string.share)
        setToolBarTitleContentDescription(
            AppContext.getString(R.string.zy_search),
            AppContext.getString(R.string.zy_app_install_manage),
            AppContext.getString(R.string.share),
            AppContext.getString(R.string.gc_follow)
        )
        mPageIndicatorColor = ContextCompat.getColor(AppContext.appContext, R.color.common_color_256FFF)
        binding.zyAppDetailAppBar.addOnOffsetChangedListener(AppBarOffsetChangedListener())
        binding.btnDownload.textView?.addOnLayoutChangeListener(LayoutChangeListener(this, 0))
        binding.btnSpare.addOnLayoutChangeListener(LayoutChangeListener(this, 1))
        // A text change on either button re-applies the body1 auto text size to both buttons, so
        // they stay at the same base size whichever one changed.
        binding.btnDownload.textView?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.btnDownload.textView?.setAutoTextSize(
                    0, resources.getDimension(R.dimen.magic_text_size_body1)
                )
                binding.btnSpare.setAutoTextSize(0, resources.getDimension(R.dimen.magic_text_size_body1))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.btnSpare.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.btnDownload.textView?.setAutoTextSize(
                    0, resources.getDimension(R.dimen.magic_text_size_body1)
                )
                binding.btnSpare.setAutoTextSize(0, resources.getDimension(R.dimen.magic_text_size_body1))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // The watchers only fire on later changes, so the download button's size is set once here
        // for the text it already has.
        binding.btnDownload.textView?.setAutoTextSize(0, resources.getDimension(R.dimen.magic_text_size_body1))
        packageAppDetailCallBack()
        resIdAppDetailCallBack()
        appEmptyCallBack()
        showWifiToFlowDialog()
    }

    override fun isNeedReportPageVisit(): Boolean {
        return false
    }

    override fun needHwColumnRelativeLayout(): Boolean {
        return false
    }

    override fun needFinishActivityWhenShowAgreeDialog(): Boolean {
        return true
    }

    /**
     * [获取空卡片上报的opType ID]
     */
    override fun itemDownloadEventId(): String {
        // While the removed-app adapter has items, downloads report this event id instead of the
        // default one from the base class.
        mEmptyAppAdapter?.let {
            if (it.itemCount > 0) {
                return "8810085104"
            }
        }
        return super.itemDownloadEventId()
    }

    fun jumpToCommentPage() {
        // While the agreement dialog still has to be shown, the tab is not switched.
        if (BootController.shouldShowAgreementSignDialog()) {
            GCLog.i(TAG, "jumpToCommentPage, isBasicServiceWork return")
            return
        }
        // This is set before currentItem changes so the tab switch can be told apart from one the
        // user made.
        isPassiveEnterTab = true
        binding.zyAppDetailViewpager.currentItem = getTabInsertPosition(8)
    }

    override fun onBackPressed() {
        // While fragments are on the back stack, the activity is never finished here. Back is only
        // forwarded when the image detail fragment is visible.
        if (supportFragmentManager.backStackEntryCount > 0) {
            val fragment = supportFragmentManager.findFragmentByTag("_XImageDetailFragment")
            if (fragment is XImageDetailFragment && fragment.isVisible) {
                fragment.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
        // The back-click report is sent on every back press, including ones consumed by the image
        // fragment. pageCodeMap must be assigned before this runs. A position missing from the map
        // reports an empty page code.
        viewModel.reportAppDetailsFollowClick(
            pageCodeMap[lastFragmentPosition] ?: "",
            appDetailHeaderBean?.packageName,
            appDetailHeaderBean?.apkId,
            appDetailHeaderBean?.versionCode,
            typeBackClick
        )
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The navigation bar colour is reset only for this exact request and result code pair.
        if (requestCode == 1001 && resultCode == 1002) {
            resetNavigationBarColor()
        }
    }
}
