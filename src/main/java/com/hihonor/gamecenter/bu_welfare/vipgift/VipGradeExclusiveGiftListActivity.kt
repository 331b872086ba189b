/*
 * Shows a paged list of exclusive gifts for the grade in the launching intent, and handles
 * claiming, using and opening each gift. initView reads the grades and wires up the swipe refresh,
 * the exposure reporting on scroll, the adapter's load-more and its item and child-click
 * listeners; initData then asks the model for the first page. Results arrive through LiveData
 * observed in initLiveDataObserve, which patch the matching adapter rows in place by giftId and
 * re-bind them. mCanClickClaimGift blocks claim taps while a request is pending. A
 * giftIdMaybeRedeemed set after a token-link launch makes onResume re-fetch that gift's detail.
 */
package com.hihonor.gamecenter.bu_welfare.vipgift

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.text.TextUtils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.ExclusiveGiftDataBean
import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import com.hihonor.gamecenter.base_net.data.GiftRoleBean
import com.hihonor.gamecenter.base_net.data.GiftServiceAreaBean
import com.hihonor.gamecenter.base_net.response.DirectGiftBaseResponse
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.basewelfare.util.ReceiveGiftDialogHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadInstallHelper
import com.hihonor.gamecenter.bu_base.ext.disableOverScroll
import com.hihonor.gamecenter.bu_base.ext.enableOverScroll
import com.hihonor.gamecenter.bu_base.gift.GiftHelper
import com.hihonor.gamecenter.bu_base.gift.GiftViewModel
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseDownloadActivity
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.report.XMarketingReportManager
import com.hihonor.gamecenter.bu_base.router.nav.WelfareNavHelper
import com.hihonor.gamecenter.bu_base.vip.state.BaseRankFactory
import com.hihonor.gamecenter.bu_base.widget.LoadingMoreView
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.databinding.ActivityRefreshListBinding
import com.hihonor.gamecenter.bu_welfare.util.WelfareHelper
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_eventbus.flow.FlowEventBus
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer

import unnamed.LogRegistryHelper
import unnamed.MiscHelperUtils
import unnamed.NetworkLoggerHelper

/**
 * Drives VipGradeExclusiveGiftModel for list and claim requests, and GiftViewModel for gift-detail
 * refreshes and token-link use.
 */
class VipGradeExclusiveGiftListActivity :
    BaseDownloadActivity<VipGradeExclusiveGiftModel, ActivityRefreshListBinding>() {

    /**
     * Created in initView; every use is null-safe, so adapter updates before then are skipped.
     */
    private var mAdapter: VipGradeExclusiveGiftListAdapter? = null

    /**
     * Kept so the install-success listener can dismiss it once the app is installed, and so
     * onDestroy can close it.
     */
    private var mNeedInstallDialog: DialogCustomFragment? = null

    /**
     * Gift whose install dialog was shown last; its packageName is matched against install-success
     * events.
     */
    private var mCurrentItem: GiftInfoBean? = null

    /**
     * Read once in initView to decide whether the load-more module gets its view and listener.
     */
    private var isEnableLoadMore = true

    /**
     * Holds giftIdMaybeRedeemed and the gift-detail LiveData; it is null until initViewModel runs.
     */
    private var giftViewModel: GiftViewModel? = null

    /**
     * Passed to every exposure report made from the scroll listener; created in initView and
     * cleared in onDestroy.
     */
    private var mExposureIndexList: MutableList<String>? = null
    /**
     * Comes from the "grade" extra (default 1). A gift may be claimed or used when its giftLevel
     * is 1 or grade >= giftLevel; with grade 3, level 2 passes and level 4 does not.
     */
    var grade = 1

    /**
     * Comes from the "selectGrade" extra (default 1); it picks the grade whose list is requested
     * and the activity title.
     */
    private var selectGrade = 1

    /**
     * REQUEST_CODE_GIFT_DETAIL ties the detail screen result to onActivityResult; the REPORT_
     * values are the last argument of the click reports and tell detail (1), receive (2) and use
     * (3) clicks apart.
     */
    companion object {
        const val REQUEST_CODE_GIFT_DETAIL = 1
        const val REPORT_GIFT_DETAIL_CLICK = 1
        const val REPORT_GIFT_USE_CLICK = 3
        const val REPORT_GIFT_RECEIVE_CLICK = 2
    }

    /**
     * Reacts only while the activity is at least STARTED. When the installed package is the
     * pending gift's app and the install dialog is showing, it closes the dialog and asks the user
     * to tap claim again; nothing is claimed automatically.
     */
    private fun addAppInstallSuccessListener() {
        FlowEventBus.observeEvent(
            this,
            "app_install_success",
            Lifecycle.State.STARTED
        ) { packageName: String ->
            GCLog.d("BaseUIActivity", "observeEvent packageName:$packageName")
            // isShowing is a nullable Boolean and is null when no dialog exists, hence the == true
            // check below.
            val isShowing = mNeedInstallDialog?.isShowing
            GCLog.d("BaseUIActivity", "observeEvent isShowing:$isShowing")
            if (packageName == mCurrentItem?.packageName &&
                mNeedInstallDialog != null && isShowing == true
            ) {
                mNeedInstallDialog?.dismiss()
                XToast.showLongToast(getString(R.string.install_complete_and_continue_claim_gift_tip))
            }
        }
    }

    /**
     * ViewModelProvider(this) returns the same GiftViewModel for this activity across
     * configuration changes.
     */
    override fun initViewModel() {
        super.initViewModel()
        giftViewModel = ViewModelProvider(this)[GiftViewModel::class.java]
    }

    /**
     * PAGE_REFRESH makes setListData replace the list (through isPullOrPageRefresh) instead of
     * appending to it.
     */
    override fun initData() {
        viewModel.getGradeGiftListData(selectGrade, BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        addAppInstallSuccessListener()

        with(viewModel) {
            // Every response ends the refresh animation, even one with null data; only non-null
            // data reaches setListData.
            giftListResp.observe(this@VipGradeExclusiveGiftListActivity) {
                binding.layoutSwipeRefresh.notifyRefreshStatusEnd()
                it?.data?.let {
                    setListData(it)
                }
            }

            // A false result marks the end of paging; true or null leaves the load-more state
            // alone.
            loadMoreResult.observe(this@VipGradeExclusiveGiftListActivity) {
                it?.let {
                    if (it.not()) {
                        mAdapter?.loadMoreModule?.loadMoreEnd()
                    }
                }
            }

            // Registered only if giftViewModel already exists. A non-null detail clears
            // giftIdMaybeRedeemed, so onResume will not fetch it again, then copies five fields
            // into the first row with the same giftId and re-binds only that row.
            giftViewModel?.updateGiftDetailLiveData?.observe(this@VipGradeExclusiveGiftListActivity) {
                if (it?.giftDetail != null) {
                    giftViewModel?.giftIdMaybeRedeemed = null
                    mAdapter?.data?.let { data ->
                        for (indexData in data.indices) {
                            if (data[indexData].giftId == it.giftDetail!!.giftId) {
                                data[indexData].giftReceived =
                                    it.giftDetail!!.giftReceived
                                data[indexData].giftType =
                                    it.giftDetail!!.giftType
                                data[indexData].giftCode =
                                    it.giftDetail!!.giftCode
                                data[indexData].redeemStatus =
                                    it.giftDetail!!.redeemStatus
                                data[indexData].tokenLinkVO =
                                    it.giftDetail!!.tokenLinkVO

                                mAdapter?.notifyItemChanged(indexData)
                                break
                            }
                        }
                    }
                }
            }

            // The claim gate reopens first, whatever the response holds. Every row whose giftId
            // matches is marked received, gets the server's type, code, redeem status and token
            // link, and adds 1 to acquireCount. Feedback depends on the type: 3 gets the
            // direct-gift dialog with the chosen area and role, 4 gets a toast plus a game launch,
            // and any other type gets the generic success dialog.
            receiveGiftLiveData.observe(this@VipGradeExclusiveGiftListActivity) { resp ->
                mCanClickClaimGift = true
                resp?.data?.let { data ->
                    mAdapter?.data?.let { list ->
                        for (index in list.indices) {
                            val giftInfoBean = list[index] as GiftInfoBean
                            if (giftInfoBean.giftId == data.giftId) {
                                giftInfoBean.giftReceived = true
                                with(data) {
                                    giftInfoBean.giftType = giftType
                                    giftInfoBean.giftCode = giftCode
                                    giftInfoBean.redeemStatus = redeemStatus
                                    giftInfoBean.tokenLinkVO = tokenLinkVO
                                }
                                viewModel.acquireCount += 1
                                if (isDirectGift(giftInfoBean)) {
                                    ReceiveGiftDialogHelper.showDirectGiftReceiveSuccessDialog(
                                        giftInfoBean,
                                        resp.serviceAreaBean,
                                        resp.giftRoleBean,
                                        this@VipGradeExclusiveGiftListActivity
                                    )
                                } else {
                                    // Type 4 launches the game through tokenLinkRst, read from the
                                    // bean; an empty link only logs.
                                    if (data.giftType == 4) {
                                        XToast.showLongToast(R.string.dialog_receive_success)
                                        val jumpByTokenLink = giftInfoBean.tokenLinkRst
                                        if (jumpByTokenLink.isNullOrEmpty()) {
                                            GCLog.e("BaseUIActivity", "tokenLink is null")
                                        } else {
                                            GiftHelper.startGameAppWithTokenLink(
                                                jumpByTokenLink,
                                                giftInfoBean.packageName
                                            ) { isStarted ->
                                                // once the game is opened, the gift may get redeemed there
                                                if (isStarted) {
                                                    // onResume sees this id and re-fetches the gift
                                                    // detail, so the row reflects a redemption made
                                                    // inside the game.
                                                    giftViewModel?.giftIdMaybeRedeemed = giftInfoBean.giftId
                                                }
                                            }
                                        }
                                    } else {
                                        ReceiveGiftDialogHelper.showReceiveSuccessDialog(
                                            giftInfoBean,
                                            this@VipGradeExclusiveGiftListActivity
                                        )
                                    }
                                }
                                mAdapter?.notifyItemChanged(index)
                            }
                        }
                    }
                }

                // Posted after every receive response, including one with null data.
                XEventBus.post("WELFARE_GIFT_RECEIVE_SUCCESS", "")
            }

            // The role list reopens the claim gate and shows the server/role picker. On confirm,
            // the gift from the response is claimed with the picked area and role only when it
            // passes the grade rule; otherwise the tap does nothing.
            userRoleListResp.observe(this@VipGradeExclusiveGiftListActivity) {
                mCanClickClaimGift = true
                ReceiveGiftDialogHelper.showServiceAreaDialog(
                    it,
                    object : ReceiveGiftDialogHelper.ServiceAreaDialogBtnClick {
                        override fun onClick(
                            dialog: DialogCustomFragment,
                            serviceAreaBean: GiftServiceAreaBean?,
                            giftRoleBean: GiftRoleBean?,
                            serviceAreaBeanList: DirectGiftBaseResponse?,
                        ) {
                            serviceAreaBeanList?.giftInfoBean?.let { giftInfoBean ->
                                if (giftInfoBean.giftLevel == 1 || grade >= giftInfoBean.giftLevel) {
                                    viewModel.getReceiveGiftInfo(
                                        giftInfoBean,
                                        serviceAreaBean,
                                        giftRoleBean
                                    )
                                }
                            }
                        }
                    },
                    this@VipGradeExclusiveGiftListActivity
                )
            }
        }
    }

    /**
     * Set to false when a claim tap sends a request or starts a role query. It is set back to true
     * by the receive and role-list responses, by a failed grade check, or when the install dialog
     * is shown instead of a request.
     */
    private var mCanClickClaimGift = true

    /**
     * giftType 3 is treated as a direct gift; a null bean gives false.
     */
    private fun isDirectGift(giftInfoBean: GiftInfoBean?): Boolean {
        return giftInfoBean?.giftType == 3
    }

    /**
     * needQueryGameRole == 1 means the user must pick a server and role before claiming; a null
     * bean gives false.
     */
    private fun isNeedQueryGameRole(giftInfoBean: GiftInfoBean?): Boolean {
        return giftInfoBean?.needQueryGameRole == 1
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        grade = intent.getIntExtra("grade", 1)
        selectGrade = intent.getIntExtra("selectGrade", 1)
        setActivityTitle(BaseRankFactory.getNameByGrade(selectGrade))
        binding.layoutSwipeRefresh.run {
            // Posted to the view's queue, so the padding is cleared after the current setup code
            // has finished.
            post {
                setPadding(0, 0, 0, 0)
            }
            setIsShowText(false)
            setCallback(object : com.hihonor.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout.Callback {
                // Load-more is switched off during a pull refresh; setListData switches it back on
                // from the new list size.
                override fun onRefreshStart() {
                    mAdapter?.loadMoreModule?.isEnableLoadMore = false
                    viewModel.pageStateLiveData
                    viewModel.getGradeGiftListData(
                        selectGrade,
                        BaseDataViewModel.GetListDataType.PULL_REFRESH
                    )
                }

                override fun onScrollUp() {
                    // nothing to do
                }

                override fun isEnabled(): Boolean {
                    return true
                }

                override fun needToWait(): Boolean {
                    return true
                }
            })
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Overscroll stays off until an empty page arrives in setListData.
        binding.recyclerView.disableOverScroll()
        mExposureIndexList = ArrayList()
        // Exposure is reported when scrolling settles and when onScrolled fires with zero deltas
        // while visible, which RecyclerView does after a layout change, so the first screen is
        // reported without a scroll.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mExposureIndexList?.let {
                        WelfareHelper.reportExclusiveGiftMoreData(recyclerView, it)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dx == 0 && dy == 0 && mIsActivityVisible) {
                    mExposureIndexList?.let {
                        WelfareHelper.reportExclusiveGiftMoreData(recyclerView, it)
                    }
                }
            }
        })
        mAdapter = VipGradeExclusiveGiftListAdapter(grade)
        binding.recyclerView.adapter = mAdapter
        // With auto load-more enabled even for pages that do not fill the screen, onLoadMore can
        // fire right after the first page is shown.
        mAdapter?.loadMoreModule?.isEnableLoadMore = true
        if (isEnableLoadMore) {
            mAdapter?.loadMoreModule?.isEnableLoadMoreIfNotFullPage = true
            mAdapter?.loadMoreModule?.loadMoreView = LoadingMoreView()
            mAdapter?.loadMoreModule?.isAutoLoadMore = true
            mAdapter?.loadMoreModule?.isEnableLoadMore = true
            mAdapter?.loadMoreModule?.setOnLoadMoreListener {
                onLoadMore()
            }
        }

        // Opens the gift detail with its position and REQUEST_CODE_GIFT_DETAIL; onActivityResult
        // uses the returned position to mark that row received. The click is then reported to both
        // reporters with REPORT_GIFT_DETAIL_CLICK.
        mAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as GiftInfoBean
            WelfareNavHelper.toGiftDetailActivity(
                grade,
                position,
                bean,
                activity = this,
                requestCode = REQUEST_CODE_GIFT_DETAIL
            )
            WelfareHelper.reportExclusiveGiftMoreClick(
                ReportPageCode.ExclusiveGift.code,
                ReportPageCode.ExclusiveGiftMore.code,
                position,
                bean.giftLevel,
                "F64",
                bean.packageName,
                REPORT_GIFT_DETAIL_CLICK
            )
            XMarketingReportManager.reportExclusiveGiftMoreClick(
                position,
                bean.giftLevel,
                "F64",
                bean.packageName,
                REPORT_GIFT_DETAIL_CLICK
            )
        }

        // The tapped position goes into both report-parameter holders before anything else. Only
        // the tv_receive button is handled, and a user who is not logged in is sent to login
        // first.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            ReportArgsHelper.item_pos = position
            XReportParams.AssParams.item_pos = position
            mAdapter?.getItemOrNull(position)?.let {
                val giftInfoBean = it as GiftInfoBean
                if (view.id == R.id.tv_receive) {
                    val loginWrap = GcAccountManager
                    if (!loginWrap.isUserLogin()) {
                        loginWrap.startLogin()
                        return@setOnItemChildClickListener
                    }
                    // An already-received gift acts only when it is type 4 with redeemStatus 0
                    // (token-link gift not yet used); every other received gift just logs.
                    if (giftInfoBean.giftReceived) {
                        if (giftInfoBean.giftType == 4 &&
                            giftInfoBean.redeemStatus == 0
                        ) {
                            // If the game is installed and the grade rule passes, the gift is used
                            // through its token link; if the game is missing, the install dialog
                            // is shown.
                            if (PackageHelper.checkApkIsInstalledWithPkg(giftInfoBean.packageName)) {
                                GCLog.d("BaseUIActivity", "start use")
                                if (giftInfoBean.giftLevel == 1 || grade >= giftInfoBean.giftLevel) {
                                    giftViewModel?.let { viewModel ->
                                        GiftHelper.goUseTLGift(
                                            viewModel,
                                            giftInfoBean.giftId,
                                            giftInfoBean
                                        )
                                    }
                                } else {
                                    NetworkLoggerHelper.logErrorInt(
                                        "use gift fail, giftLevel:",
                                        giftInfoBean.giftLevel,
                                        "BaseUIActivity"
                                    )
                                }
                            } else {
                                // Default title is install-now. If a download record exists in any
                                // state other than START, WAITING or DOWNLOADING, the
                                // continue-install tip is used; for example, a record in WAITING
                                // gets zy_app_install_now.
                                var dialogTitleId = R.string.dialog_receive_install_now

                                val downloadInfoEntity =
                                    XDownloadInstallHelper.findDownloadInfo(giftInfoBean.packageName)
                                MiscHelperUtils.logDebugInteger(
                                    "downloadInfoEntity state:",
                                    downloadInfoEntity?.state,
                                    "BaseUIActivity"
                                )
                                if (downloadInfoEntity != null) {
                                    dialogTitleId =
                                        if (downloadInfoEntity.state != DownloadStatus.START.status &&
                                            downloadInfoEntity.state != DownloadStatus.WAITING.status &&
                                            downloadInfoEntity.state != DownloadStatus.DOWNLOADING.status
                                        ) {
                                            R.string.continue_install_tip
                                        } else {
                                            R.string.zy_app_install_now
                                        }
                                }
                                // true marks this dialog as coming from the use path; the claim
                                // path below passes false.
                                mNeedInstallDialog = ReceiveGiftDialogHelper.needInstallDialog(
                                    true,
                                    giftInfoBean,
                                    this,
                                    dialogTitleId,
                                    "1"
                                )
                                mCurrentItem = giftInfoBean
                            }
                            val reportPageCode = ReportPageCode.ExclusiveGift.code
                            WelfareHelper.reportExclusiveGiftMoreClick(
                                reportPageCode,
                                ReportPageCode.ExclusiveGiftMore.code,
                                position,
                                giftInfoBean.giftLevel,
                                "F64",
                                giftInfoBean.packageName,
                                REPORT_GIFT_USE_CLICK
                            )
                        } else {
                            GCLog.d("BaseUIActivity", "just check")
                        }
                    } else {
                        // Drops repeated taps while a claim or role query is still in progress.
                        if (!mCanClickClaimGift) return@setOnItemChildClickListener
                        mCanClickClaimGift = false
                        if (PackageHelper.checkApkIsInstalledWithPkg(giftInfoBean.packageName)) {
                            // Direct gifts that need a role go through userRoleListResp first; all
                            // other gifts are claimed directly once the grade rule passes.
                            if (isDirectGift(giftInfoBean) && isNeedQueryGameRole(giftInfoBean)) {
                                viewModel.getUserRoleListResp(giftInfoBean)
                            } else {
                                GCLog.d("BaseUIActivity", "start receive")
                                if (giftInfoBean.giftLevel == 1 || grade >= giftInfoBean.giftLevel) {
                                    viewModel.getReceiveGiftInfo(giftInfoBean, null, null)
                                } else {
                                    // No request was sent, so the gate must reopen here or later
                                    // taps would be ignored.
                                    mCanClickClaimGift = true
                                }
                            }
                        } else {
                            // Same title choice as the use path: a finished or paused download
                            // gets continue-install, and one in progress gets zy_app_install_now.
                            var dialogTitleId = R.string.dialog_receive_install_now

                            val downloadInfoEntity =
                                XDownloadInstallHelper.findDownloadInfo(giftInfoBean.packageName)
                            MiscHelperUtils.logDebugInteger(
                                "downloadInfoEntity state:",
                                downloadInfoEntity?.state,
                                "BaseUIActivity"
                            )
                            if (downloadInfoEntity != null) {
                                dialogTitleId =
                                    if (downloadInfoEntity.state != DownloadStatus.START.status &&
                                        downloadInfoEntity.state != DownloadStatus.WAITING.status &&
                                        downloadInfoEntity.state != DownloadStatus.DOWNLOADING.status
                                    ) {
                                        R.string.continue_install_tip
                                    } else {
                                        R.string.zy_app_install_now
                                    }
                            }
                            mNeedInstallDialog = ReceiveGiftDialogHelper.needInstallDialog(
                                false,
                                giftInfoBean,
                                this,
                                dialogTitleId,
                                "1"
                            )
                            mCurrentItem = giftInfoBean
                            // Showing a dialog sends no request, so the gate reopens at once.
                            mCanClickClaimGift = true
                        }
                        // Reported for every claim tap that passes the login and gate checks,
                        // whatever branch ran above.
                        WelfareHelper.reportExclusiveGiftMoreClick(
                            ReportPageCode.ExclusiveGift.code,
                            ReportPageCode.ExclusiveGiftMore.code,
                            position,
                            giftInfoBean.giftLevel,
                            "F64",
                            giftInfoBean.packageName,
                            REPORT_GIFT_RECEIVE_CLICK
                        )
                    }
                }
            }
        }
    }

    /**
     * A null or empty code only shows a toast; otherwise the code is put on the clipboard as plain
     * text with no label.
     */
    private fun copy(giftInfoBean: GiftInfoBean) {
        val giftCode = giftInfoBean.giftCode
        if (TextUtils.isEmpty(giftCode)) {
            XToast.showShortToast(R.string.app_welfare_gift_code_empty)
        } else {
            val mClipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val mClipData = ClipData.newPlainText(null, giftCode)
            mClipboardManager.setPrimaryClip(mClipData)
            XToast.showShortToast(R.string.app_welfare_gift_copy_success)
        }
    }

    /**
     * Null giftDetails changes nothing. An empty page stops load-more, allows overscroll and
     * returns, leaving the current rows as they are.
     */
    private fun setListData(it: ExclusiveGiftDataBean) {
        it.giftDetails?.let {
            if (it.isEmpty()) {
                mAdapter?.loadMoreModule?.loadMoreEnd(true)
                mAdapter?.loadMoreModule?.isEnableLoadMore = false
                binding.recyclerView.enableOverScroll()
                return
            }
            // A refresh replaces the rows. Load-more appends them and re-binds the row that was
            // last before, so with 10 rows and 10 new ones, row 9 is refreshed.
            if (viewModel.isPullOrPageRefresh()) {
                mAdapter?.setList(it)
            } else {
                val positionStart = mAdapter?.data?.size ?: 0
                mAdapter?.addData(it)
                if (positionStart > 0) {
                    mAdapter?.notifyItemChanged(positionStart - 1)
                }
            }
            MiscHelperUtils.logDebugInt("it.size = ", it.size, "BaseUIActivity")
            val size = mAdapter?.data?.size ?: 0
            mAdapter?.loadMoreModule?.run {
                // Paging continues only while the whole list holds at least 10 rows; a first page
                // of 7 turns load-more off.
                isEnableLoadMore = size >= 10
                loadMoreComplete()
            }
            mAdapter?.loadMoreModule?.loadMoreComplete()
        }
    }

    @Deprecated("Deprecated in Java")
    @Suppress("NestedBlockDepth")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_GIFT_DETAIL && resultCode == RESULT_OK) {
            if (null != data) {
                try {
                    val position = data.getIntExtra("position", -1)
                    GCLog.d("BaseUIActivity", "onActivityResult data size  position = $position")

                    if (position != -1 && mAdapter?.data?.size ?: 0 > position) {
                        val temp = mAdapter?.data?.get(position) as GiftInfoBean
                        // Mirrors a claim made on the detail screen: the row is marked received
                        // and acquireCount goes up by 1.
                        temp.giftReceived = true
                        viewModel.acquireCount += 1
                        mAdapter?.notifyItemChanged(position)
                    } else {
                        GCLog.e("BaseUIActivity", "data size error position = $position")
                    }
                } catch (e: Throwable) {
                    LogRegistryHelper.logError(
                        "onActivityResult: error=",
                        e.message,
                        "BaseUIActivity"
                    )
                }
            }
        }
    }

    /**
     * Clears the exposure list, removes the install event observer and closes any open install
     * dialog before the base teardown.
     */
    override fun onDestroy() {
        mExposureIndexList?.clear()
        XEventBus.removeObserve(
            "app_install_success",
            this
        )
        mNeedInstallDialog?.dismiss()
        mNeedInstallDialog = null
        super.onDestroy()
    }

    /**
     * Download progress is not shown in this list; the method is empty.
     */
    override suspend fun onDownloadProgress(downloadInfoTransfer: DownloadInfoTransfer) {
    }

    /**
     * LOAD_MORE makes setListData append the next page.
     */
    override fun onLoadMore() {
        super.onLoadMore()
        viewModel.getGradeGiftListData(selectGrade, BaseDataViewModel.GetListDataType.LOAD_MORE)
    }

    /**
     * Only a retry from the retry view reloads the first page.
     */
    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        if (isRetryView) {
            viewModel.getGradeGiftListData(selectGrade, BaseDataViewModel.GetListDataType.PAGE_REFRESH)
        }
    }

    /**
     * Sets the page codes and reports a page visit on every resume. If a token-link launch left a
     * gift id, that gift's detail is fetched again, and the result reaches the row through
     * updateGiftDetailLiveData.
     */
    override fun onResume() {
        super.onResume()
        val reportPageCode = ReportPageCode.ExclusiveGiftMore.code

        LogRegistryHelper.setPageCodes(ReportPageCode.ExclusiveGiftMore, ReportArgsHelper)
        XReportParams.PagesParams.current_page_type = "F59"
        XReportParams.PagesParams.first_page_type = "F59"
        WelfareHelper.reportExclusiveGiftMoreVisit(
            ReportPageCode.ExclusiveGift.code,
            reportPageCode
        )

        val giftId = giftViewModel?.giftIdMaybeRedeemed
        if (!giftId.isNullOrEmpty()) {
            giftViewModel?.getGiftDetail(giftId)
        } else {
            GCLog.i("BaseUIActivity", "onResume giftIdMaybeRedeemed is not exist")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_refresh_list
    }

    /**
     * Layout shown when the list has no gifts.
     */
    override fun customEmptyLayoutId(): Int {
        return R.layout.activity_gift_pack_empty_list
    }

    /**
     * true turns on the base class's loading and retry views, which call onRetryRequestData.
     */
    override fun supportLoadAndRetry(): Boolean {
        return true
    }
}
