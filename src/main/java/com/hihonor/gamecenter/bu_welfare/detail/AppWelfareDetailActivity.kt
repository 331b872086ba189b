/*
 * Shows the gifts and activities offered for one app package, lets the user claim, use or copy
 * gift codes, and sends report events for visits, exposures and clicks. initView sets up both
 * lists and the gift-button dispatch. initData observes the gift and activity results and starts
 * the first load through getWelfareData. initLiveDataObserve attaches the claim, install, account
 * and gift-detail observers. Claim results arrive through receiveGiftLiveData, which patches the
 * matching entry in mGifts, shows a dialog or toast, and posts an event that reloads the page.
 * Report parameters captured in initParam are written back to the shared report objects in every
 * onResume.
 */
package com.hihonor.gamecenter.bu_welfare.detail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.ActivityInfoBean
import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import com.hihonor.gamecenter.base_net.data.GiftRoleBean
import com.hihonor.gamecenter.base_net.data.GiftServiceAreaBean
import com.hihonor.gamecenter.base_net.response.AppDetailResp
import com.hihonor.gamecenter.base_net.response.DirectGiftBaseResponse
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.boot.export.event.AccountInfoFinishEvent
import com.hihonor.gamecenter.boot.export.event.AccountLogoutEvent
import com.hihonor.gamecenter.bu_base.adapter.WelfareActivitiesListAdapter
import com.hihonor.gamecenter.bu_base.basewelfare.util.ReceiveGiftDialogHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadInstallHelper
import com.hihonor.gamecenter.bu_base.gift.GiftHelper
import com.hihonor.gamecenter.bu_base.gift.GiftViewModel
import com.hihonor.gamecenter.bu_base.listener.BaseObserver
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.XMarketingReportManager
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.router.nav.WelfareNavHelper
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.databinding.ActivityAppWelfareDetailNewBinding
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_eventbus.flow.AppScopeViewModelProvider
import com.hihonor.gamecenter.com_eventbus.flow.FlowEventBusCore
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.dalrarix.router.annotation.Param

import kotlinx.coroutines.Dispatchers

/**
 * Screen for a single package's welfare. The click handler and the result observers share
 * mCanClickClaimGift, so a new claim cannot start until the previous one has reported back.
 */
@NBSInstrumented
class AppWelfareDetailActivity : BaseUIActivity<AppWelfareDetailViewModel, ActivityAppWelfareDetailNewBinding>() {
    /**
     * Package whose gifts are loaded. When it is empty, every button click in a gift row is
     * ignored.
     */
    @Param(name = "p_name")
    @JvmField
    var mPName: String = ""

    /**
     * When this equals "1", activity results are discarded, so only the gift section can show
     * content.
     */
    @Param(name = "gameAssistantGiftCustomActionKey")
    @JvmField
    var mGameAssistantCustomAction: String = ""

    @Param(name = "apk_name")
    @JvmField
    var mApkName: String = ""

    @Param(name = "p_version")
    @JvmField
    var mVersionCode: Int = 0

    /**
     * assPos and itemPos are only forwarded to the welfare center route and its click reports.
     */
    @Param(name = "ass_pos")
    @JvmField
    var assPos: Int = 0

    @Param(name = "item_pos")
    @JvmField
    var itemPos: Int = 0

    /**
     * The default is read from the shared ReportArgsHelper value when the object is built. It is
     * used as the source page in every GCReportManager call here.
     */
    @Param(name = "from_page_code")
    @JvmField
    var mFromPage: String = ReportArgsHelper.from_page_code

    /**
     * Gift to scroll to after the first successful gift load. It is cleared once matched, so the
     * scroll happens at most once.
     */
    @Param(name = "welfare_gift_id")
    @JvmField
    var mGiftId: String = ""

    private lateinit var mViewModel: AppWelfareDetailViewModel
    private var isInstall: Boolean = false
    private var adapter: AppWelfareDetailAdapter? = null
    /**
     * Backing list handed to the adapter. The observers patch entries here and notify the adapter
     * with the same index, which assumes the adapter shows mGifts in this order.
     */
    private var mGifts = mutableListOf<GiftInfoBean>()
    /**
     * mNeedInstallDialog and mCurrentItem are kept together so the install-success event can close
     * the dialog once that gift's package is installed.
     */
    private var mNeedInstallDialog: DialogCustomFragment? = null
    private var mCurrentItem: GiftInfoBean? = null
    /**
     * Created in initViewModel. If it is still null when initLiveDataObserve runs, the gift-detail
     * observer is never attached, because that call uses a safe call.
     */
    private var giftViewModel: GiftViewModel? = null
    /**
     * Holds the exact observer instance so onDestroy can remove it from XEventBus.
     */
    private var observerReceiveSuccess: Observer<String>? = null
    /**
     * Filled from userGrade in the gift response and falls back to 0. Claim and use are blocked
     * for any gift whose giftLevel is not 1 and is above this value.
     */
    var grade = 0  // 用户vip等级
    /**
     * Screen Y of the scroll view, cached on the first scrollByDistance call. 0 means it has not
     * been measured yet.
     */
    private var nestedScrollViewTop = 0
    /**
     * Reset to false by getWelfareData and set to true when either the gift list or the activity
     * list arrives non-empty. The empty view is shown only while it is still false, so an empty
     * result on one side does not hide content from the other side.
     */
    private var isGetWelfareData: Boolean? = false
    /**
     * Created in initViewModel's sibling step initView, through initWelfareActivitiesRecycleView,
     * and rebuilt on configuration change. The activity observer uses it, so it must exist before
     * any activity result arrives.
     */
    private lateinit var activitiesListAdapter: WelfareActivitiesListAdapter
    private val welfareActivitiesDataList = mutableListOf<ActivityInfoBean>()
    // 防止重复点击领取
    private var mCanClickClaimGift = true
    /**
     * These four fields snapshot the global report parameters in initParam, and onResume restores
     * them after other pages overwrite the shared values.
     */
    private var loc_from_page_id = ""
    private var loc_from_ass_id = ""
    private var loc_from_page_code = ""
    private var loc_from_page_type = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_app_welfare_detail_new
    }

    override fun getActivityTitle(): String {
        return getString(R.string.app_detail_welfare_gift)
    }

    override fun initView() {
        isInstall = PackageHelper.checkApkIsInstalledWithPkg(mPName)
        // Used for the gift list, app info and role-list requests. Claim requests go through the
        // base viewModel instead.
        mViewModel = ViewModelProvider(this)[AppWelfareDetailViewModel::class.java]
        binding.rvAppWelfareList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Row click: reports the row position and opens the gift detail. The position is null only
        // when the adapter is null; in that case both reports are skipped but navigation still
        // runs.
        adapter = AppWelfareDetailAdapter(0) { giftInfoBean ->
            val position = adapter?.getItemPosition(giftInfoBean)
            position?.let {
                GCReportManager.reportWelfareDetailGiftClick(
                    mFromPage,
                    ReportPageCode.BenefitDetails.code,
                    giftInfoBean.giftId,
                    it
                )
            }
            position?.let {
                XMarketingReportManager.reportWelfareDetailGiftClick("F38", giftInfoBean.giftId, it)
            }
            WelfareNavHelper.toGiftDetailActivity(giftId = giftInfoBean.giftId)
        }
        binding.rvAppWelfareList.adapter = adapter
        // The button's current label decides the action: show, receive, use or copy. It is
        // compared against string resources, so the adapter's label text is the contract here.
        // item_pos is recorded for every child click, before the view filter runs.
        adapter?.setOnItemChildClickListener { adapter, view, i ->
            ReportArgsHelper.item_pos = i
            XReportParams.AssParams.item_pos = i
            if (view.id != R.id.tv_receive_btn || view !is TextView) return@setOnItemChildClickListener
            val bean = adapter.getItem(i) as GiftInfoBean
            if (TextUtils.isEmpty(mPName)) return@setOnItemChildClickListener
            if (view.text.equals(resources.getString(R.string.app_welfare_gift_show))) {
                WelfareNavHelper.toGiftDetailActivity(giftId = bean.giftId)
            } else if (view.text.equals(resources.getString(R.string.app_welfare_gift_receive))) {
                // Logged-out users are sent to login, and the claim lock is not taken.
                if (!GcAccountManager.isUserLogin) {
                    GcAccountManager.startLogin()
                    return@setOnItemChildClickListener
                }
                // Takes the claim lock. It is released on the level check, on the install dialog
                // path, in the receiveGiftLiveData observer and in the userRoleListResp observer.
                if (!mCanClickClaimGift) return@setOnItemChildClickListener
                mCanClickClaimGift = false
                if (PackageHelper.checkApkIsInstalledWithPkg(bean.packageName)) {
                    // A direct gift (giftType 3) that needs a role lookup loads the role list
                    // first. The service-area dialog then makes the claim with the chosen area and
                    // role.
                    if (isDirectGift(bean) && isNeedQueryGameRole(bean)) {
                        mViewModel.getUserRoleListResp(bean)
                    } else {
                        GCLog.d("BaseUIActivity", "start receive")
                        // Example: giftLevel 3 with grade 2 sends no request and only releases the
                        // lock. giftLevel 1 passes whatever the grade is.
                        if (bean.giftLevel != 1 && grade < bean.giftLevel) {
                            mCanClickClaimGift = true
                        } else {
                            viewModel.getReceiveGiftInfo(bean, null, null)
                        }
                    }
                } else {
                    // Not installed: the install dialog's button label depends on the download
                    // record. No record gives install-now. A record in a state other than START,
                    // WAITING or DOWNLOADING gives continue_install_tip. An active download gives
                    // zy_app_install_now.
                    val downloadInfo = XDownloadInstallHelper.findDownloadInfo(bean.packageName)
                    GCLog.d("BaseUIActivity", "downloadInfoEntity state:${downloadInfo?.state}")
                    val btnTextId = if (downloadInfo == null) {
                        R.string.dialog_receive_install_now
                    } else if (downloadInfo.state != DownloadStatus.START.status
                        && downloadInfo.state != DownloadStatus.WAITING.status
                        && downloadInfo.state != DownloadStatus.DOWNLOADING.status
                    ) {
                        R.string.continue_install_tip
                    } else {
                        R.string.zy_app_install_now
                    }
                    // The first argument is false for the receive flow and true for the use flow
                    // below. The item is remembered so the install event can match its package.
                    mNeedInstallDialog = ReceiveGiftDialogHelper.needInstallDialog(false, bean, this, btnTextId, "1")
                    mCurrentItem = bean
                    mCanClickClaimGift = true
                }
            } else if (view.text.equals(AppContext.appContext.getString(R.string.coupon_use))) {
                // The use flow never touches mCanClickClaimGift, because it starts no claim
                // request.
                if (!GcAccountManager.isUserLogin) {
                    GcAccountManager.startLogin()
                    return@setOnItemChildClickListener
                }
                if (PackageHelper.checkApkIsInstalledWithPkg(bean.packageName)) {
                    GCLog.d("BaseUIActivity", "start use")
                    if (bean.giftLevel != 1 && grade < bean.giftLevel) {
                        GCLog.e("BaseUIActivity", "use gift fail, giftLevel:${bean.giftLevel}")
                    } else {
                        // Does nothing when giftViewModel was never created.
                        giftViewModel?.let {
                            GiftHelper.goUseTLGift(it, bean.giftId, bean)
                        }
                    }
                } else {
                    val downloadInfo = XDownloadInstallHelper.findDownloadInfo(bean.packageName)
                    GCLog.d("BaseUIActivity", "downloadInfoEntity state:${downloadInfo?.state}")
                    val btnTextId = if (downloadInfo == null) {
                        R.string.dialog_receive_install_now
                    } else if (downloadInfo.state != DownloadStatus.START.status
                        && downloadInfo.state != DownloadStatus.WAITING.status
                        && downloadInfo.state != DownloadStatus.DOWNLOADING.status
                    ) {
                        R.string.continue_install_tip
                    } else {
                        R.string.zy_app_install_now
                    }
                    mNeedInstallDialog = ReceiveGiftDialogHelper.needInstallDialog(true, bean, this, btnTextId, "1")
                    mCurrentItem = bean
                }
            } else if (view.text.equals(resources.getString(R.string.app_welfare_gift_copy))) {
                copy(bean, i)
            }
        }
        initWelfareActivitiesRecycleView()
        DeviceCompatUtils.regionCompat(binding.clContent)
    }

    override fun initData() {
        // Gift list result. A null response or a null giftDetail is ignored without changing the
        // view state.
        mViewModel.appWelfareGiftVipLiveData.observe(this, BaseObserver.handleResult(success = { resp ->
            if (resp == null) return@handleResult
            val giftDetail = resp.data?.giftDetail ?: return@handleResult
            if (giftDetail.isEmpty()) {
                // An empty gift list shows the empty view only if the activity result has not
                // already marked the page as having data.
                if (isGetWelfareData == false) {
                    showEmptyView()
                }
            } else {
                isGetWelfareData = true
                // grade is set before initWelfareGiftAdapter, which passes it to the adapter ahead
                // of the new data.
                grade = resp.data?.userGrade ?: 0
                showContentView()
                binding.appWelfareTitle.visibility = View.VISIBLE
                mGifts.clear()
                mGifts.addAll(giftDetail)
                initWelfareGiftAdapter()
                // Each non-empty load fetches the app details. refreshAppIcon then writes that
                // icon and name into every gift.
                mViewModel.getAppInfoByPkgName(mPName)
                // Posted so the rows are laid out before their screen position is read. mGiftId is
                // cleared on a match, so the jump to the requested gift happens only once, not on
                // later reloads.
                binding.rvAppWelfareList.post {
                    if (mGiftId.isNotEmpty()) {
                        mGifts.forEachIndexed { index, giftBean ->
                            if (mGiftId ==  giftBean.giftId) {
                                // getViewByPosition returns null for a row that is not laid out.
                                // The location then stays [0, 0], and scrollByDistance receives 0,
                                // which scrolls by minus the cached top.
                                val window = adapter?.getViewByPosition(index, R.id.root_view)
                                mGiftId = ""
                                val location = IntArray(2)
                                window?.getLocationOnScreen(location)
                                scrollByDistance(location[1])
                                binding.rvAppWelfareList.scrollToPosition(index)
                            }
                        }

                    }
                }
            }
        }, otherError = {
            //error
            showRetryView()
        }, apiError = {
           //apiError
            showRetryView()
        }))
        // Both observers are attached before getWelfareData sends the first request.
        addWelfareDataObserve()
        getWelfareData()
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        addAppInstallSuccessListener()
        observeAccountMessage()
        binding.appGoToWelfareCenter.setOnClickListener {
            // Opens the welfare center with this page as from_page_code, then reports the click to
            // both report managers.
            val card = GoRouterHelper.build("/bu_welfware/WelfareCenterActivity")
            card.putString("from_page_code", ReportPageCode.BenefitDetails.code)
            card.putInt(assPos, "ass_pos")
            card.putInt(itemPos, "item_pos")
            GoRouterHelper.safeGo(card)
            GCReportManager.reportWelfareDetailToCenter(
                mFromPage,
                ReportPageCode.BenefitDetails.code,
                "",
                assPos,
                itemPos
            )
            XMarketingReportManager.reportWelfareDetailToCenter(
                "00",
                "",
                assPos,
                itemPos
            )

        }
        // Answers the gift-detail request that onResume makes after a token-link launch. It copies
        // the received, type, code and redeem fields into the matching gift, and clears
        // giftIdMaybeRedeemed so the next onResume does not fetch again.
        giftViewModel?.updateGiftDetailLiveData?.observe(this, {
            val giftDetailBean = it?.giftDetail
            giftDetailBean?.let { bean ->
                giftViewModel?.giftIdMaybeRedeemed = null
                mGifts.forEachIndexed { index, giftBean ->
                    if (giftBean.giftId == bean.giftId) {
                        giftBean.giftReceived = bean.giftReceived
                        giftBean.giftType = bean.giftType
                        giftBean.giftCode = bean.giftCode
                        giftBean.redeemStatus = bean.redeemStatus
                        adapter?.notifyItemChanged(index)
                    }
                }
            }
        })
        // Claim result. The lock is released first, so a null result still re-enables claiming.
        mViewModel.receiveGiftLiveData.observe(this) {
            mCanClickClaimGift = true
            if (it == null) return@observe
            val receiveGift = it.data
            mGifts.forEachIndexed { index, giftBean ->
                if (giftBean.giftId == receiveGift?.giftId) {
                    giftBean.giftReceived = true
                    giftBean.giftType = receiveGift!!.giftType  // 领取成功之后，要更新giftType,之后再做其他操作
                    giftBean.giftCode = receiveGift.giftCode
                    giftBean.redeemStatus = receiveGift.redeemStatus
                    giftBean.tokenLinkVO = receiveGift.tokenLinkVO
                    // Type 3 shows the direct-gift dialog with the chosen area and role. Type 4
                    // toasts and opens the game through the token link; when its callback reports
                    // true, the gift is marked so onResume refreshes it. Any other type shows the
                    // generic success dialog.
                    if (isDirectGift(giftBean)) {
                        ReceiveGiftDialogHelper.showDirectGiftReceiveSuccessDialog(
                            giftBean,
                            it.serviceAreaBean,
                            it.giftRoleBean,
                            this
                        )
                    } else if (giftBean.giftType == 4) {
                        XToast.showLongToast(R.string.dialog_receive_success)
                        val tokenLinkRst = giftBean.tokenLinkRst
                        if (!tokenLinkRst.isNullOrEmpty()) {
                            GiftHelper.startGameAppWithTokenLink(tokenLinkRst, giftBean.packageName) { isClear ->
                                if (isClear) {
                                    giftViewModel?.giftIdMaybeRedeemed = giftBean.giftId
                                }
                            }
                        } else {
                            GCLog.e("BaseUIActivity", "tokenLink is null")
                        }
                    } else {
                        ReceiveGiftDialogHelper.showReceiveSuccessDialog(giftBean, this)
                    }
                    adapter?.notifyItemChanged(index)
                }
            }
            // Posted after every non-null result, even when no gift matched. The observer
            // registered below reloads the page without the page-loading view.
            XEventBus.post("WELFARE_GIFT_RECEIVE_SUCCESS", "")
        }
        val receiveSuccessObserver = Observer<String> {
            getWelfareData(false)
        }
        observerReceiveSuccess = receiveSuccessObserver
        XEventBus.observe(this, "WELFARE_GIFT_RECEIVE_SUCCESS", false, receiveSuccessObserver)
        mViewModel.appDetailLiveData.observe(this) {
            refreshAppIcon(it)
        }
        // Role list result: releases the lock and shows the service-area dialog. On confirm, the
        // level is checked again and the claim is sent with the selected area and role; a gift
        // above the user's level is dropped without a message.
        mViewModel.userRoleListResp.observe(this) {
            mCanClickClaimGift = true
            ReceiveGiftDialogHelper.showServiceAreaDialog(
                it,
                object : ReceiveGiftDialogHelper.ServiceAreaDialogBtnClick{
                    override fun onClick(
                        dialog: DialogCustomFragment,
                        serviceAreaBean: GiftServiceAreaBean?,
                        giftRoleBean: GiftRoleBean?,
                        serviceAreaBeanList: DirectGiftBaseResponse?
                    ) {
                        serviceAreaBeanList?.giftInfoBean?.let { giftInfoBean ->
                            if (giftInfoBean.giftLevel != 1 && grade < giftInfoBean.giftLevel) {
                                return@let
                            }
                            viewModel.getReceiveGiftInfo(giftInfoBean, serviceAreaBean, giftRoleBean)
                        }
                    }

                },
                this
            )
        }
    }

    /**
     * A value of 1 means the user's game role must be chosen before claiming.
     */
    private fun isNeedQueryGameRole(giftInfoBean: GiftInfoBean): Boolean {
        return giftInfoBean.needQueryGameRole == 1
    }

    /**
     * giftType 3 marks a direct gift. Type 4 is handled separately as a token-link gift in the
     * claim observer.
     */
    private fun isDirectGift(giftInfoBean: GiftInfoBean): Boolean {
        return giftInfoBean.giftType == 3
    }

    /**
     * On the application-scope install event, the need-install dialog closes only when the
     * installed package equals the remembered gift's package and the dialog is showing. isShowing
     * is null when no dialog exists, so nothing happens then.
     */
    private fun addAppInstallSuccessListener() {
        AppScopeViewModelProvider.getApplicationScopeViewModel(FlowEventBusCore::class.java)?.observeEvent(
            this,
            "app_install_success",
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { packageName: String ->
            GCLog.d("BaseUIActivity", "observeEvent packageName:$packageName")
            val isShowing = mNeedInstallDialog?.isShowing
            GCLog.d("BaseUIActivity", "observeEvent isShowing:$isShowing")
            if (packageName == mCurrentItem?.packageName
                && mNeedInstallDialog != null
                && isShowing == true
            ) {
                mNeedInstallDialog?.dismiss()
                XToast.showLongToast(getString(R.string.install_complete_and_continue_claim_gift_tip))
            }
        }
    }

    /**
     * An exposure is reported for each gift, with a 0-based position, every time a non-empty gift
     * list is loaded, so a reload reports every gift again.
     */
    private fun initWelfareGiftAdapter() {
        adapter?.grade = grade
        adapter?.setNewInstance(mGifts)
        var pos = 0
        mGifts.forEach { giftInfoBean ->
            GCReportManager.reportWelfareDetailGiftExposure(
                mFromPage,
                ReportPageCode.BenefitDetails.code,
                giftInfoBean.giftId,
                pos,
                giftInfoBean.channelInfo
            )
            XMarketingReportManager.reportWelfareDetailGiftExposure(
                "F38",
                giftInfoBean.giftId,
                pos
            )
            pos++
        }
    }

    // 用应用详情的图标和名称刷新礼包列表
    private fun refreshAppIcon(appInfo: AppDetailResp) {
        // The same app icon and name are applied to every gift, followed by a full adapter
        // refresh.
        mGifts.forEachIndexed { index, _ ->
            mGifts[index].appIcon = appInfo.detailInfo?.iconUrl.toString()
            mGifts[index].appName = appInfo.detailInfo?.apkName.toString()
        }
        adapter?.notifyDataSetChanged()
    }

    override fun initParam(): Boolean {
        // Captures the shared report values before the base class handles parameters. onResume
        // restores them.
        loc_from_page_code = ReportArgsHelper.from_page_code
        loc_from_ass_id = ReportArgsHelper.from_ass_id
        loc_from_page_id = XReportParams.PagesParams.from_page_id
        loc_from_page_type = XReportParams.PagesParams.from_page_type
        return super.initParam()
    }

    override fun initViewModel() {
        super.initViewModel()
        // Scoped to this activity. It keeps giftIdMaybeRedeemed across the launch of the
        // token-link game and the return to this screen.
        giftViewModel = ViewModelProvider(this)[GiftViewModel::class.java]
    }

    // 滑动指定的位置显示在最上面
    private fun scrollByDistance(dy: Int) {
        if (nestedScrollViewTop == 0) {
            val location = IntArray(2)
            binding.nestedScrollView.getLocationOnScreen(location)
            nestedScrollViewTop = location[1]
        }

        // Example: a row at screen Y 900 with the scroll view top at 300 gives 600, which moves
        // that row to the top of the scroll view.
        val distance = dy - nestedScrollViewTop
        binding.nestedScrollView.fling(distance)
        binding.nestedScrollView.smoothScrollBy(0, distance)
    }

    override fun customEmptyLayoutId(): Int {
        return R.layout.my_receive_empty_list
    }

    override fun onEmptyViewCreated(emptyView: View) {
        super.onEmptyViewCreated(emptyView)
        // The custom empty layout gets this page's no-benefits text.
        emptyView.findViewById<TextView>(R.id.tv_empty).setText(R.string.app_welfare_no_benefits)
    }

    override fun onResume() {
        super.onResume()
        // Restores the snapshot from initParam and marks this page as the current and first page
        // for reports.
        ReportArgsHelper.from_page_code = loc_from_page_code
        XReportParams.AssParams.from_ass_id = loc_from_ass_id
        XReportParams.PagesParams.from_page_id = loc_from_page_id
        XReportParams.PagesParams.from_page_type = loc_from_page_type

        ReportArgsHelper.first_page_code = ReportPageCode.BenefitDetails.code
        ReportArgsHelper.current_page_code = ReportPageCode.BenefitDetails.code
        XReportParams.PagesParams.current_page_type = "F30"
        XReportParams.PagesParams.first_page_type = "F30"
        GCReportManager.reportWelfareDetailVisit(
            mFromPage,
            ReportPageCode.BenefitDetails.code
        )
        // Set by the token-link callback after a claim. Fetching the detail here brings the redeem
        // state up to date after the user returns from the game.
        val giftId = giftViewModel?.giftIdMaybeRedeemed
        if (!giftId.isNullOrEmpty()) {
            giftViewModel?.getGiftDetail(giftId)
        } else {
            GCLog.i("BaseUIActivity", "onResume giftIdMaybeRedeemed is not exist")
        }
    }

    private fun addWelfareDataObserve() {
        // No observer is attached while the activity is finishing.
        if (isFinishing) {
            GCLog.e("BaseUIActivity", "addWelfareDataObserve isFinishing")
            return
        }
        GCLog.d("BaseUIActivity", "addWelfareDataObserve start, mGameAssistantCustomAction: $mGameAssistantCustomAction")
        // Activity list result. The list is cleared first, so every response replaces the previous
        // one.
        viewModel.reserveActivityListLiveData.observe(
            this,
            BaseObserver.handleResult(
                success = { resp ->
                    welfareActivitiesDataList.clear()
                    resp?.data?.let {
                        // Activities are kept only when the list is non-empty and the custom
                        // action is not "1".
                        if (it.isNotEmpty() && !TextUtils.equals(mGameAssistantCustomAction, "1")) {
                            welfareActivitiesDataList.addAll(it)
                        }
                    }
                    if (welfareActivitiesDataList.isNotEmpty() && !isFinishing) {
                        GCLog.d("BaseUIActivity", "addWelfareDataObserve suc")
                        isGetWelfareData = true
                        showContentView()
                        binding.ivWelfareActivitiesTitle.visibility = View.VISIBLE
                        binding.rvWelfareActivities.visibility = View.VISIBLE
                        activitiesListAdapter.setData(welfareActivitiesDataList)
                    } else {
                        GCLog.e("BaseUIActivity", "addWelfareDataObserve error, resp == null || resp.getData() == null || resp.getData().size() == 0")
                        if (isGetWelfareData == false) {
                            showEmptyView()
                        } else {
                            binding.ivWelfareActivitiesTitle.visibility = View.GONE
                            binding.rvWelfareActivities.visibility = View.GONE
                        }
                        activitiesListAdapter.notifyDataSetChanged()
                    }
                },
                otherError = { e ->
                    GCLog.e("BaseUIActivity", "addWelfareDataObserve error, errorMsg = ${e.message}")
                    showRetryView()
                },
                apiError = { e ->
                    GCLog.e(
                        "BaseUIActivity",
                        "addWelfareDataObserve api error, errorCode = ${e.errCode} "
                                + "errorMsg = ${e.errMsg}"
                    )
                    showRetryView()
                }
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the account and claim-success observers and closes any open install dialog, so
        // no callback reaches this destroyed screen.
        removeObserveAccountMessage()
        observerReceiveSuccess?.let {
            XEventBus.removeObserve("WELFARE_GIFT_RECEIVE_SUCCESS", it)
        }
        XEventBus.removeObserve("app_install_success", this)
        mNeedInstallDialog?.dismiss()
        mNeedInstallDialog = null
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    /**
     * Account info finishing always reloads. A logout reloads only when the account manager
     * confirms no user is logged in.
     */
    private fun observeAccountMessage() {
        XEventBus.observe<AccountInfoFinishEvent>(
            this,
            "AccountInfoFinishEvent",
            false,
            getInfoSuccess
        )
        XEventBus.observe<AccountLogoutEvent>(
            this,
            "AccountLogoutEvent",
            true,
            accountLoginOutObserver
        )
    }

    private val getInfoSuccess = Observer<AccountInfoFinishEvent> {
        getWelfareData()
    }

    private val accountLoginOutObserver = Observer<AccountLogoutEvent> {
        if (!GcAccountManager.isUserLogin) {
            getWelfareData()
        }
    }

    private fun removeObserveAccountMessage() {
        XEventBus.removeObserve(
            "AccountInfoFinishEvent",
            getInfoSuccess
        )
        XEventBus.removeObserve("AccountLogoutEvent", accountLoginOutObserver)
    }

    /**
     * Resets isGetWelfareData so the next results decide again between content and empty. true
     * requests a PAGE_REFRESH load, while the claim-success reload passes false for DEFAULT.
     */
    private fun getWelfareData(showPageLoading: Boolean = true) {
        isGetWelfareData = false
        val type: BaseDataViewModel.GetListDataType = if (showPageLoading) {
            BaseDataViewModel.GetListDataType.PAGE_REFRESH
        } else {
            BaseDataViewModel.GetListDataType.DEFAULT
        }
        mViewModel.getWelfareData(mPName, type)
    }

    /**
     * The activities adapter is rebuilt from the kept list so its rows bind again under the new
     * configuration. The gift adapter is only notified.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adapter?.notifyDataSetChanged()
        activitiesListAdapter = WelfareActivitiesListAdapter(this, 0)
        activitiesListAdapter.setData(welfareActivitiesDataList)
        binding.rvWelfareActivities.adapter = activitiesListAdapter
    }

    /**
     * Retry shows the loading view and reloads both lists with the page-loading type.
     */
    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        showLoadingView()
        getWelfareData()
    }

    private fun initWelfareActivitiesRecycleView() {
        // Activities scroll horizontally, under the vertical gift list.
        binding.rvWelfareActivities.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        activitiesListAdapter = WelfareActivitiesListAdapter(this, 0)
        binding.rvWelfareActivities.adapter = activitiesListAdapter
    }

    // 复制礼包码到剪贴板并弹出复制提示
    private fun copy(giftInfoBean: GiftInfoBean, position: Int) {
        val giftCode = giftInfoBean.giftCode
        // An empty or null code shows a toast and copies nothing.
        if (TextUtils.isEmpty(giftCode)) {
            XToast.showShortToast(R.string.app_welfare_gift_code_empty)
            return
        }
        // Any failure while copying or showing the dialog is logged and swallowed, so a clipboard
        // error never crashes the screen.
        try {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(null, giftCode)
            clipboard.setPrimaryClip(clip)

            ReceiveGiftDialogHelper.showCopyDialog(
                ReportPageCode.MY_RECEIVE_GIFT_ACTIVITY.code,
                this,
                giftInfoBean,
                position
            )
        } catch (throwable: Throwable) {
            GCLog.d("BaseUIActivity", "copy failed, msg=${throwable.message}")
        }
    }

    override fun onNewIntentParams(params: Bundle?) {
        super.onNewIntentParams(params)
        // Injects the @Param fields again from the new intent's bundle, overwriting the values
        // read at launch.
        `AppWelfareDetailActivity$$Param`.inject(this, params)
    }
}
