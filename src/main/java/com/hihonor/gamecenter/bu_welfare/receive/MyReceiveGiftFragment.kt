/*
 * Shows a paged list of the user's received gifts, filtered by a post type that getInstance stores
 * under "gift_type_key" and initView reads back. lazyLoad, onRefresh, onRetryRequestData and
 * onLoadMore ask the list view model for a page. observeReceivedGiftList hands each page to
 * ComListPageHelper and asks for app info by package, which observeAppInfoList then uses to fill
 * in icons and names. Row clicks and receive-button clicks branch on gift type and post type: they
 * copy a code, show a dialog, or check the install first and then fetch the user's roles, which
 * lead to a service-area dialog and a take-gift result that updates the row. mCurrentGiftInfoBean
 * and mNeedInstallDialog link the install prompt to the install-success listener, and
 * mExposureIndexList keeps each gift from being reported as exposed more than once.
 */
package com.hihonor.gamecenter.bu_welfare.receive

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.GiftDetailBean
import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import com.hihonor.gamecenter.base_net.response.AppInfoListResp
import com.hihonor.gamecenter.base_net.data.GiftRoleBean
import com.hihonor.gamecenter.base_net.data.GiftServiceAreaBean
import com.hihonor.gamecenter.base_net.response.DirectGiftBaseResponse
import com.hihonor.gamecenter.base_net.response.WelfareReceivedGiftResp
import com.hihonor.gamecenter.base_net.response.WelfareTakeGiftResp
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.basewelfare.util.ReceiveGiftDialogHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadInstallHelper
import com.hihonor.gamecenter.bu_base.ext.disableOverScroll
import com.hihonor.gamecenter.bu_base.ext.enableOverScroll
import com.hihonor.gamecenter.bu_base.gift.GiftHelper
import com.hihonor.gamecenter.bu_base.gift.GiftViewModel
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageCallback
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageHelper
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseUIFragment
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.XMarketingReportManager
import com.hihonor.gamecenter.bu_base.uitls.WelfareDialogTextHelper
import com.hihonor.gamecenter.bu_mine.provider.getWelfareProvider
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.databinding.ActivityMyReceiveGiftListNewBinding
import com.hihonor.gamecenter.bu_welfare.databinding.ViewReceiveGiftItemFootViewBinding
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_eventbus.flow.FlowEventBus
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.DialogHelper
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.hihonor.uikit.phone.hwswiperefreshlayout.widget.HwSwipeRefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Passed to ComListPageHelper in initView both as the fragment and as the list callback, so the
 * helper can call getAdapter, getRecyclerView and onItemChildClick here.
 */
class MyReceiveGiftFragment : BaseUIFragment<MyReceiveGiftListViewModel, ActivityMyReceiveGiftListNewBinding>(),
        ComListPageCallback<GiftInfoBean, MyReceiveGiftAdapter> {

    val TAG = "MyReceiveGiftFragment"
    /**
     * Holds 0 to 3 in the shown branches. It decides click handling, the reported page position,
     * and whether the footer is used (post type 3 only); any other value takes the default
     * branches.
     */
    private var mPostType: Int = 0
    /**
     * The gift last clicked. The install-success listener compares its package with the installed
     * one.
     */
    private var mCurrentGiftInfoBean: GiftInfoBean? = null
    /**
     * The install prompt opened by checkApkInstallState. It is dismissed before a new prompt
     * replaces it, or when the matching app finishes installing.
     */
    private var mNeedInstallDialog: DialogCustomFragment? = null
    private lateinit var mAdapter: MyReceiveGiftAdapter
    /**
     * Inflated once in initView. It is attached only for post type 3 when the list has no more
     * pages, and removed again on pull refresh.
     */
    private lateinit var footerView: ViewReceiveGiftItemFootViewBinding
    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.activity_my_receive_gift_list_new
    }

    override fun customEmptyLayoutId(): Int {
        return R.layout.my_receive_empty_list
    }

    override fun isEnableRegionCompat(): Boolean {
        return super.isEnableRegionCompat()
    }

    override fun isEnabledSwipeRefresh(): Boolean {
        return super.isEnabledSwipeRefresh()
    }

    override fun initView() {
        // Falls back to post type 0 when the fragment has no arguments.
        mPostType = arguments?.getInt("gift_type_key", 0) ?: 0
        // mAdapter is lateinit and is taken from this helper on the next line, so touching
        // mAdapter before initView runs throws.
        listPageHelper = ComListPageHelper(viewModel, this, this, false, false, true)
        mAdapter = listPageHelper.mAdapter
        //奖励的列表里面需要用到gift_type_key来对应相应的由谁显示
        mAdapter.setPostType(mPostType)
        // Over-scroll stays off while more pages may load. loadMoreComplete turns it on, and
        // onRefresh turns it off again.
        binding.rvMyReceiveGift.disableOverScroll()
        footerView = ViewReceiveGiftItemFootViewBinding.inflate(LayoutInflater.from(activity))
        // The scroll callbacks below report only once this list exists.
        mExposureIndexList = ArrayList()
        // IDLE, DRAGGING and SETTLING are the only scroll states RecyclerView has, so every state
        // change, as well as every scroll step, runs the exposure check.
        getRecyclerView().addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (mExposureIndexList != null) {
                    reportListItem(recyclerView)
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING
                    || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    if (mExposureIndexList != null) {
                        reportListItem(recyclerView)
                    }
                }
            }

        })
        GCLog.i(TAG, "initView")
    }

    /**
     * Default arguments are evaluated at each call, so the page codes come from ReportArgsHelper
     * as it stands at that moment, which onResume sets. The body is empty; the reporting is tied
     * to the annotation's event id.
     */
    @GCVarReportPoint(eventId = "8810667302")
    private fun reportMyReceiveGiftListExposure(
        first_page_code: String? = ReportArgsHelper.first_page_code,
        current_page_code: String? = ReportArgsHelper.current_page_code,
        from_page_code: String? = ReportArgsHelper.from_page_code,
        from_page_id: Int? = ReportArgsHelper.from_page_id,
        from_ass_id: String? = ReportArgsHelper.from_ass_id, page_pos: Int?,
        ass_id: String? = "F73", gift_id: String?,
        item_pos: Int?, app_package: String?,
        trackingParameter: String?
    ) {
    }

    override fun getSwipeRefreshLayout(): HwSwipeRefreshLayout {
        return binding.swipeRefreshLayout
    }

    /**
     * giftViewModel is scoped to this fragment. activityViewModel is scoped to the host activity,
     * so any component of that activity that asks for the same class gets the same instance and
     * its live data.
     */
    override fun initViewModel() {
        super.initViewModel()
        giftViewModel =
                ViewModelProvider(this).get(GiftViewModel::class.java)
        activityViewModel = ViewModelProvider(requireActivity()).get(
                MyReceiveGiftMainActivityViewModel::class.java)
    }

    override fun initData() {
        // Registers the install listener; the list itself is loaded by lazyLoad.
        addAppInstallSuccessListener()
    }

    override fun getRecyclerView(): HwRecyclerView {
        return binding.rvMyReceiveGift
    }

    /**
     * Ids of gifts already reported as exposed while this fragment lives. It is cleared in
     * onDestroy.
     */
    private var mExposureIndexList: MutableList<String>? = null
    /**
     * Walks the positions RecyclerViewHelper reports as visible and reports each gift id once,
     * through both the annotated report and XMarketingReportManager. Any exception is swallowed,
     * so a reporting failure never breaks scrolling.
     */
    fun reportListItem(recyclerView: RecyclerView) {
        try {
            val firstVisibleItemPosition = RecyclerViewHelper.getVisibleItem(recyclerView, false) ?: return
            if (recyclerView.adapter is MyReceiveGiftAdapter) {
                val adapter = recyclerView.adapter as MyReceiveGiftAdapter? ?: return
                val giftInfoDataList = adapter.data ?: return
                // A visible position with no entry in adapter.data yields null from getOrNull and
                // is skipped.
                for (pos in firstVisibleItemPosition) {
                    val giftInfoBean = giftInfoDataList.getOrNull(pos) ?: continue
                    val giftId = giftInfoBean.giftId
                    // For example, a gift with id "A" that stays on screen over many scroll events
                    // is reported on the first one only, because "A" is added to the list before
                    // reporting.
                    if (mExposureIndexList?.contains(giftId) == false) {
                        mExposureIndexList?.add(giftId ?: "")
                        reportMyReceiveGiftListExposure(page_pos = getPagePos(), ass_id = "F73",
                            gift_id = giftInfoBean.giftId, item_pos = pos, app_package = giftInfoBean.packageName,
                            trackingParameter = giftInfoBean.channelInfo)
                        // 活动曝光上报
                        XMarketingReportManager.reportMyReceiveGiftListExposure(page_pos = getPagePos(), gift_id = giftInfoBean.giftId, item_pos = pos)
                    }

                }
            }
        } catch (e: Throwable) {
            //ignored
        }
    }

    /**
     * Each observer uses the fragment as lifecycle owner. The view-model live data that can be
     * replayed is reset to null after handling, and the handlers ignore null.
     */
    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        viewModel.appWelfareGiftLiveData.observe(this, Observer {
            observeReceivedGiftList(it)
        })
        // Lets the host activity force this list to reload from the top.
        activityViewModel?.refreshLivedata?.observe(this) {
            onRefresh()
        }
        viewModel.appDetailLiveData.observe(this, Observer {
            observeAppInfoList(it)
        })
        giftViewModel?.userRoleListResp?.observe(this, Observer {
            observeDirectGiftResponse(it)
        })
        giftViewModel?.receiveGiftLiveData?.observe(this, Observer {
            observeTakeGiftResult(it)
        })
        giftViewModel?.updateGiftDetailLiveData?.observe(this, Observer {
            observeGiftDetail(it)
        })
    }

    /**
     * The first load is a PAGE_REFRESH for this fragment's post type; onRetryRequestData uses the
     * same type, and pull refresh uses PULL_REFRESH.
     */
    override fun lazyLoad() {
        viewModel.getReceivedGiftList(BaseDataViewModel.GetListDataType.PAGE_REFRESH, mPostType)
    }

    override fun onLoadMore() {
        super.onLoadMore()
        viewModel.getReceivedGiftList(BaseDataViewModel.GetListDataType.LOAD_MORE, mPostType)
    }

    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        viewModel.getReceivedGiftList(BaseDataViewModel.GetListDataType.PAGE_REFRESH, mPostType)
    }

    override fun onRefresh() {
        super.onRefresh()
        GCLog.d(TAG, "refresh")
        viewModel.getReceivedGiftList(BaseDataViewModel.GetListDataType.PULL_REFRESH, mPostType)
        // The footer is taken off while the list reloads from the top; loadMoreComplete puts it
        // back once the last page is known.
        if (mPostType == 3) {
            mAdapter.removeFooterView(footerView.root)
        }
        binding.rvMyReceiveGift.disableOverScroll()
    }

    override fun onResume() {
        super.onResume()
        // These codes become the default arguments of both report methods for every report made
        // while this page is shown.
        ReportArgsHelper.first_page_code = ReportPageCode.MY_RECEIVE_GIFT_ACTIVITY.code
        ReportArgsHelper.current_page_code = ReportPageCode.MY_RECEIVE_GIFT_ACTIVITY.code
        ReportArgsHelper.from_page_id = 0

        // When giftViewModel holds a non-empty id, that gift's detail is fetched again on every
        // resume. observeGiftDetail clears the id once a detail arrives, which stops the repeat.
        val giftId = giftViewModel?.giftIdMaybeRedeemed
        if (!giftId.isNullOrEmpty()) {
            giftViewModel?.getGiftDetail(giftId)
        } else {
            GCLog.i(TAG,"onResume giftIdMaybeRedeemed is not exist")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mExposureIndexList?.clear()
        // The install listener is registered through FlowEventBus with this fragment as owner in
        // addAppInstallSuccessListener.
        XEventBus.removeObserve("app_install_success", this)
    }

    private fun addAppInstallSuccessListener() {
        // Acts only when the installed package matches the last clicked gift and its install
        // prompt is still showing; the prompt is then closed and the user is told to claim again.
        FlowEventBus.observeEvent<String>(this, "app_install_success") { packageName ->
            val isShowing = mNeedInstallDialog?.isShowing
            GCLog.d(TAG, "observeEvent packageName:$packageName, isShowing:$isShowing")
            if (packageName == mCurrentGiftInfoBean?.packageName && mNeedInstallDialog != null && isShowing == true) {
                mNeedInstallDialog?.dismiss()
                XToast.showLongToast(getString(R.string.install_complete_and_continue_claim_gift_tip))
            }
        }
    }

    /**
     * Called by the list helper to build the adapter. A tap on a whole row goes to
     * onAdapterItemClick.
     */
    override fun getAdapter(): MyReceiveGiftAdapter {
        return MyReceiveGiftAdapter { item, position ->
            onAdapterItemClick(item, position)
        }
    }

    /**
     * clickType keeps its start value 1 only for a gift of type 3 in post type 1, where the
     * install check runs and then the role list is fetched; every other handled path sets it to 0.
     * Example: a type 3 gift in post type 0 opens the success dialog and reports click_type 0. A
     * type 3 gift with no login starts login and returns before mCurrentGiftInfoBean is set or
     * anything is reported.
     */
    private fun onAdapterItemClick(item: GiftInfoBean, position: Int) {
        var clickType = 1
        if (item.giftType == 3) {
            if (!GcAccountManager.isUserLogin()) {
                GcAccountManager.startLogin()
                return
            }
            when (mPostType) {
                0 -> {
                    showReceiveSuccessDialog(item, false, position, false)
                    clickType = 0
                }
                1 -> checkApkInstallState(item) {
                    fetchUserRoleListOnAdapterClick(item)
                }
                else -> clickType = 0
            }
        } else {
            // A type 1 gift whose purpose is "7" passes isAdapterClick as true, so showDialog
            // skips the copy report and keeps the app name as the title.
            if (item.giftType == 1 && item.giftPurpose == "7") {
                showReceiveSuccessDialog(item, false, position, true)
            } else {
                showReceiveSuccessDialog(item, false, position, false)
            }
            clickType = 0
        }
        mCurrentGiftInfoBean = item
        // status is 1 when the gift's package is installed at the moment of the click, otherwise
        // 0.
        reportMyReceiveGiftListClick(page_pos = getPagePos(),
                gift_id = item.giftId, item_pos = position,
                click_type = clickType,
                app_package = item.packageName,
                status = if (PackageHelper.checkApkIsInstalledWithPkg(item.packageName)) 1 else 0)
    }

    private lateinit var listPageHelper: ComListPageHelper<GiftInfoBean, MyReceiveGiftAdapter>

    /**
     * Internal, so other code in the same module can reach it; it is null until initViewModel
     * runs.
     */
    internal var giftViewModel: GiftViewModel? = null
    private var activityViewModel: MyReceiveGiftMainActivityViewModel? = null

    /**
     * Handles only the receive button. finalType becomes the reported click_type: 2 for type 1
     * code gifts, 3 when a success dialog is shown, 1 for a type 3 gift in post type 1, 0 for a
     * type 3 gift in other post types, and 4 for a type 4 gift. The early returns report nothing.
     */
    override fun onItemChildClick(data: GiftInfoBean, view: View, position: Int) {
        super.onItemChildClick(data, view, position)
        //只用来表征领取按钮的点击操作
        if (view.id == R.id.tv_receive_btn) {
            val bean: GiftInfoBean = mAdapter.getItem(position)
            mCurrentGiftInfoBean = bean
            val finalType: Int
            when (bean.giftType) {
                1 -> {
                    // For purpose "7" the copy dialog opens only when the package is installed.
                    // Otherwise showDialog runs the special-code path, which reports the copy and
                    // uses the copy-success title. Other type 1 gifts always get the copy dialog.
                    finalType = if (bean.giftPurpose == "7") {
                        copy(bean, position, PackageHelper.checkApkIsInstalledWithPkg(bean.packageName))
                        2
                    } else {
                        copy(bean, position, true)
                        2
                    }
                }
                3 -> {
                    if (!GcAccountManager.isUserLogin()) {
                        GcAccountManager.startLogin()
                        return
                    }
                    when (mPostType) {
                        0 -> {
                            showReceiveSuccessDialog(bean, false, position, false)
                            finalType = 3
                        }
                        1 -> {
                            // The role list is requested only when the package is already
                            // installed; otherwise only the install prompt appears.
                            checkApkInstallState(bean) {
                                giftViewModel?.getUserRoleListResp(bean)
                            }
                            finalType = 1
                        }
                        else -> finalType = 0
                    }

                }
                4 -> {
                    val redeemStatus = bean.redeemStatus
                    // A type 4 gift can be used only while redeemStatus is 0; any other status
                    // logs and returns without a report.
                    if (redeemStatus != 0) {
                        // 不能用 进行操作
                        GCLog.e(
                            "GiftDetailActivity",
                            "click use, type:${bean.giftType} redeemStatus:${bean.redeemStatus}"
                        )
                        return
                    }
                    if (!GcAccountManager.isUserLogin()) {
                        GcAccountManager.startLogin()
                        return
                    }
                    // The gift is used only after the package is confirmed installed.
                    checkApkInstallState(bean) {
                        giftViewModel?.let {
                            GiftHelper.goUseTLGift(it, bean.giftId, bean)
                        }
                    }
                    finalType = 4
                }
                else -> {
                    showReceiveSuccessDialog(bean, false, position, false)
                    finalType = 3
                }
            }
            // One report per handled click.
            reportMyReceiveGiftListClick(page_pos = getPagePos(),
                    ass_id = "F73",
                    gift_id = data.giftId, item_pos = position,
                    app_package = data.packageName,
                    click_type = finalType,
                    status = if (PackageHelper.checkApkIsInstalledWithPkg(bean.packageName)) 1 else 0)
        }
    }

    /**
     * Maps post type to the reported page position. Example: post type 1 reports page_pos 3, type
     * 2 reports 1, type 3 reports 2, and type 0 or any unknown type reports 0.
     */
    private fun getPagePos(): Int {
        return when (mPostType) {
            0 -> 0
            1 -> 3
            2 -> 1
            3 -> 2
            else -> 0
        }
    }

    /**
     * Shows the service-area and role picker for the fetched role list, only while attached to an
     * activity. On confirm it asks giftViewModel to receive the response's gift with the chosen
     * area and role, and the outcome arrives in observeTakeGiftResult.
     */
    private fun observeDirectGiftResponse(response: DirectGiftBaseResponse?) {
        activity?.let {
            ReceiveGiftDialogHelper.showServiceAreaDialog(response, object : ReceiveGiftDialogHelper.ServiceAreaDialogBtnClick {
                override fun onClick(
                    dialog: DialogCustomFragment, serviceAreaBean: GiftServiceAreaBean?,
                    giftRoleBean: GiftRoleBean?, serviceAreaBeanList: DirectGiftBaseResponse?
                ) {
                    serviceAreaBeanList?.giftInfoBean?.let { giftViewModel?.getReceiveGiftInfo(it, serviceAreaBean, giftRoleBean) }
                }
            }, it)
        }
    }

    private fun fetchUserRoleListOnAdapterClickHolder(): (GiftInfoBean) -> Unit = {
        giftViewModel?.getUserRoleListResp(it)
    }

    /**
     * The response comes back through userRoleListResp and is handled by
     * observeDirectGiftResponse.
     */
    private fun fetchUserRoleListOnAdapterClick(item: GiftInfoBean) {
        giftViewModel?.getUserRoleListResp(item)
    }

    /**
     * A null response does nothing. Otherwise every row whose giftId matches the returned detail
     * takes its received flag, type, code, redeem status and token link, and is redrawn. For a
     * direct-charge gift (type 3) the activity's jump value is set to 0 and the success dialog
     * opens.
     */
    private fun observeTakeGiftResult(resp: WelfareTakeGiftResp?) {
        if (resp != null) {
            val takeGiftDetailBean = resp.data
            for ((index, value) in mAdapter.data.withIndex()) {
                if (value.giftId == takeGiftDetailBean?.giftId) {
                    value.giftReceived = true
                    value.giftType = takeGiftDetailBean.giftType

                    value.giftCode = takeGiftDetailBean.giftCode
                    value.redeemStatus = takeGiftDetailBean.redeemStatus
                    value.tokenLinkVO = takeGiftDetailBean.tokenLinkVO
                    mAdapter.notifyItemChanged(index)
                    //弹直充领取成功对话框
                    if (takeGiftDetailBean.giftType == 3) {
                        activityViewModel?.clickJumpToLivedata?.value = 0
                        ReceiveGiftDialogHelper.showDirectGiftReceiveSuccessDialog(
                                value,
                                resp.serviceAreaBean,
                                resp.giftRoleBean,
                                activity
                        )
                    }
                }
            }
            // A non-zero error code reports the code and message only; a zero code also reports
            // the chosen realm and role names.
            if (resp.errorCode != 0) {
                GCReportManager.reportWelfareGiftRedemptionResult(
                    giftId = takeGiftDetailBean?.giftId, packageName = takeGiftDetailBean?.packageName,
                    errorCode = resp.errorCode, errorMsg = resp.errorMessage
                )
            } else {
                GCReportManager.reportWelfareGiftRedemptionResult(
                    giftId = takeGiftDetailBean?.giftId, packageName = takeGiftDetailBean?.packageName,
                    resp.errorCode, resp.errorMessage, resp.serviceAreaBean?.realmName, resp.giftRoleBean?.roleName
                )
            }
            // Posted after every non-null response, whatever the error code.
            XEventBus.post("WELFARE_GIFT_RECEIVE_SUCCESS", "")
        }
    }

    /**
     * Clears giftIdMaybeRedeemed before updating, so onResume stops fetching. Matching rows take
     * received flag, type, code and redeem status; the token link is not touched here. A null bean
     * or detail leaves the id set.
     */
    private fun observeGiftDetail(bean: GiftDetailBean?) {
        bean?.giftDetail?.let { item ->
            giftViewModel?.giftIdMaybeRedeemed = null
            for ((index, value) in mAdapter.data.withIndex()) {
                if (value.giftId == item.giftId) {
                    value.giftReceived = item.giftReceived
                    value.giftType = item.giftType
                    value.giftCode = item.giftCode
                    value.redeemStatus = item.redeemStatus
                    mAdapter.notifyItemChanged(index)
                }

            }

        }
    }

    /**
     * Posting null afterwards means a replay of this live data delivers null, which the guard
     * ignores, so icons are not applied twice.
     */
    private fun observeAppInfoList(resp: AppInfoListResp?) {
        resp?.let {
            it.giftList?.let { list ->
                refreshAppIcon(list, it)
                viewModel.appDetailLiveData.postValue(null)
            }
        }
    }



    /**
     * Every argument has a default, so callers name only the fields they know, and the page codes
     * come from ReportArgsHelper at call time. The body is empty.
     */
    @GCVarReportPoint(eventId = "8810667303")
    private fun reportMyReceiveGiftListClick(
        from_page_code: String? = ReportArgsHelper.from_page_code,
        current_page_code: String? = ReportArgsHelper.current_page_code,
        first_page_code: String? = ReportArgsHelper.first_page_code,
        from_page_id: Int? = ReportArgsHelper.from_page_id,
        from_ass_id: String? = ReportArgsHelper.from_ass_id,
        page_pos: Int? = null, ass_id: String? = "F73", gift_id: String? = null,
        item_pos: Int? = null, click_type: Int? = null, app_package: String? = null, status: Int? = null
    ) {
    }

    @AopKeep
    fun `reportMyReceiveGiftListClick$$6b0b88b9c247f9d600a6748379c76421$$AndroidAOP`(from_page_code: String?, current_page_code: String?, first_page_code: String?, from_page_id: Int?, from_ass_id: String?, page_pos: Int?, ass_id: String?, gift_id: String?, item_pos: Int?, click_type: Int?, app_package: String?, status: Int?) {
    }

    @AopKeep
    fun `reportMyReceiveGiftListExposure$$f27bcc9bcec3244139d3d1589588bdd0$$AndroidAOP`(first_page_code: String?, current_page_code: String?, from_page_code: String?, from_page_id: Int?, from_ass_id: String?, page_pos: Int?, ass_id: String?, gift_id: String?, item_pos: Int?, app_package: String?, trackingParameter: String?) {
    }

    /**
     * Runs callback at once when the package is installed. Otherwise callback is never called.
     * Instead, any showing prompt is dismissed and a new install prompt is shown, whose text
     * depends on the download record: START, WAITING or DOWNLOADING gives zy_app_install_now, any
     * other state gives continue_install_tip, and no record keeps dialog_receive_install_now.
     */
    private fun checkApkInstallState(item: GiftInfoBean, callback: () -> Unit) {
        var dialogTextHint = R.string.dialog_receive_install_now
        val useStatus = PackageHelper.checkApkIsInstalledWithPkg(item.packageName)
        if (useStatus) {
            callback.invoke()
        } else {
            if (mNeedInstallDialog != null && mNeedInstallDialog?.isShowing == true) {
                mNeedInstallDialog?.dismiss()
            }
            val downloadInfoEntity = XDownloadInstallHelper.findDownloadInfo(item.packageName)
            GCLog.d("GiftDetailActivity", "downloadInfoEntity state:${downloadInfoEntity?.state}")
            if (downloadInfoEntity != null) {
                dialogTextHint =
                        if (downloadInfoEntity.state == DownloadStatus.START.status || downloadInfoEntity.state == DownloadStatus.WAITING.status
                            || downloadInfoEntity.state == DownloadStatus.DOWNLOADING.status) {
                            R.string.zy_app_install_now
                        } else {
                            R.string.continue_install_tip
                        }
            }
            mNeedInstallDialog = ReceiveGiftDialogHelper.needInstallDialog(true, item, activity,
                    dialogTextHint, "1")
        }
    }

    /**
     * An empty code only shows a toast, with no dialog. A clipboard failure is logged, and the
     * dialog still opens, so the user sees it even when nothing was copied.
     */
    private fun copy(giftInfoBean: GiftInfoBean, position: Int, isCopy: Boolean) {
        val code = giftInfoBean.giftCode
        if (TextUtils.isEmpty(code)) {
            XToast.showShortToast(R.string.app_welfare_gift_code_empty)
            return
        }
        try {
            val cm =
                    AppContext.appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val cd = ClipData.newPlainText(null, code)
            cm.setPrimaryClip(cd)
        } catch (e: Throwable) {
            GCLog.e("GiftDetailActivity", "copy failed, msg=${e.message}")
        }
        showReceiveSuccessDialog(giftInfoBean, isCopy, position, false)

    }

    /**
     * With a known app name the dialog opens at once. Otherwise the app info is fetched on the IO
     * dispatcher and the dialog opens on the main thread with the fetched name. A non-zero error
     * code or an exception uses the unknown-data string instead. The coroutine belongs to
     * viewModelScope, so it is cancelled when the view model is cleared.
     */
    private fun showReceiveSuccessDialog(
            giftInfoBean: GiftInfoBean,
            isCopy: Boolean, position: Int, isAdapterClick: Boolean
    ) {
        if (giftInfoBean.appName.isNotEmpty()) {
            showDialog(giftInfoBean, giftInfoBean.appName, isCopy, position,isAdapterClick)
        } else {
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                try {
                    val appDetailResp = withContext(Dispatchers.IO) {
                        fetchReceiveSuccessAppInfo(giftInfoBean)
                    }
                    if (appDetailResp?.errorCode == 0) {
                        // A successful response without detail info gives an empty title.
                        val apkName = appDetailResp.detailInfo?.apkName ?: ""
                        showDialog(giftInfoBean, apkName, isCopy, position,isAdapterClick)
                    } else {
                        val result = AppContext.appContext.resources
                                .getString(R.string.zy_download_unknow_data)
                        showDialog(giftInfoBean, result, isCopy, position,isAdapterClick)
                    }
                } catch (e: Exception) {
                    val result = AppContext.appContext.resources
                            .getString(R.string.zy_download_unknow_data)
                    showDialog(giftInfoBean, result, isCopy, position,isAdapterClick)
                    GCLog.e("$TAG" + "getPageInfo Error, errorMsg:" + e.message)
                }
            }
        }
    }

    /**
     * With isCopy true only the copy dialog opens. Otherwise a special-code gift (type 1, purpose
     * "7") not opened from a row tap is reported as copied and titled with the copy-success text.
     * No dialog opens while the activity already shows one, and the dialog can be closed only
     * through its negative button.
     */
    private fun showDialog(
            giftInfoBean: GiftInfoBean, appName: String?,
            isCopy: Boolean, position: Int,isAdapterClick:Boolean
    ) {
        var title = appName
        val pageCode = ReportPageCode.MY_RECEIVE_GIFT_ACTIVITY.code
        if (isCopy) {
            activity?.let {
                ReceiveGiftDialogHelper.showCopyDialog(pageCode, it, giftInfoBean, position)
            }
            return
        } else {
            if (giftInfoBean.giftType == 1 && giftInfoBean.giftPurpose == "7"
                    && !isAdapterClick) {
                // 特殊码进行复制并弹框前先进行复制数据上报
                GCReportManager.reportWelfareGiftCopy(
                        current_page_code = pageCode,
                        gift_id = giftInfoBean.giftId,
                        app_package = giftInfoBean.packageName,
                        first_page_code = pageCode,
                        from_page_code = ReportPageCode.MyBenefitCenter.code

                )
                title = AppContext.appContext.resources
                        .getString(com.hihonor.gamecenter.bu_base.R.string.app_welfare_gift_copy_success)
            }
            val dialogTitle = title!!

            activity?.let {
                // This return leaves showDialog itself, since let is inline; a null result from
                // isCurrentHaveDialog counts as no dialog.
                if (isCurrentHaveDialog() == true) return
                DialogCustomFragment.Builder()
                        .setTitle(dialogTitle)
                        .setSubTitle(R.string.go_game_use)
                        .setContent(
                                WelfareDialogTextHelper.getContent(giftInfoBean)
                        )
                        .setNegative(R.string.i_see)
                        .setDialogType(4)
                        .isCancelable(false)
                        .setOnClickNegativeListener { dialog ->
                            dismissCustomDialog(dialog)
                        }
                        .build()
                        .showInActivity(activity = it)
            }

        }
    }

    private fun dismissCustomDialog(it: DialogCustomFragment) {
        it.dismiss()
    }

    private fun refreshAppIcon(list: List<GiftInfoBean>, appInfoList: AppInfoListResp) {
        //要更改图标与titile
        try {

            // Each gift takes the detailInfo entry of its own package, so the order and count of the
            // app info do not matter; a gift whose package is missing keeps its icon and name.
            list.forEach { gift ->
                val item = appInfoList.detailInfo?.find { it.pName == gift.packageName } ?: return@forEach
                gift.appIcon = item.iconUrl.toString()
                gift.appName = item.apkName.toString()
            }
            // Redraws every row once, after all gifts are updated.
            mAdapter.notifyDataSetChanged()
        } catch (e: ArrayIndexOutOfBoundsException) {
            //ignored
        }

    }

    /**
     * Returns null when the fragment has no activity.
     */
    private fun isCurrentHaveDialog(): Boolean? {
        return activity?.supportFragmentManager?.let {
            DialogHelper.isCurrentHaveDialog(fragmentManager = it)
        }
    }


    /**
     * Package names keep the gift order, duplicates included. The gifts are passed along so the
     * response can carry them back as giftList for refreshAppIcon.
     */
    private fun getAppInfoListByPkgName(list: List<GiftInfoBean>) {
        val pkgNameList = ArrayList<String>()
        list.forEach {
            pkgNameList.add(it.packageName)
        }
        viewModel.getAppInfoListByPkgName(pkgNameList, list)
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return super.getLayoutManager()
    }


    // 获取礼包列表的响应
    private fun observeReceivedGiftList(resp: WelfareReceivedGiftResp?) {
        // An empty page counts as empty. On page 1 it shows the empty view. On a later page the
        // helper gets null and loading is closed. Example: if getLoadPageSize returned 10 and 7
        // gifts arrived, the gifts are shown and loading ends, because 7 < 10.
        resp?.let {
            var running = false
            if (it.data?.giftDetail.isNullOrEmpty()) {
                running = true
            }
            if (running && viewModel.getLoadPageIndex() == 1) {
                showEmptyView()
            } else {
                showContentView()
                if (!running) {
                    // A copy, so the helper and the app-info request get their own list object
                    // holding the same gift beans.
                    val list = ArrayList(resp.data!!.giftDetail!!)
                    getAppInfoListByPkgName(list)
                    listPageHelper.setListData(list, resp.getListDataType)
                    // The welfare count is refreshed after every non-empty page.
                    getWelfareProvider()?.refreshWelfareCount()
                    if (list.size < viewModel.getLoadPageSize()) {
                        loadMoreComplete()
                    }
                } else {
                    listPageHelper.setListData(null, resp.getListDataType)
                    loadMoreComplete()
                }
            }
            viewModel.appWelfareGiftLiveData.postValue(null)
        }
    }

    /**
     * Ends load-more for good with loadMoreEnd(true). For post type 3 it also attaches the footer,
     * and it turns over-scroll back on.
     */
    private fun loadMoreComplete() {
        listPageHelper.mAdapter.loadMoreModule.loadMoreComplete()
        listPageHelper.mAdapter.loadMoreModule.loadMoreEnd(true)
        if (mPostType == 3) {
            mAdapter.setFooterView(footerView.root)
        }
        binding.rvMyReceiveGift.enableOverScroll()
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Redraws all rows so they pick up the new configuration.
        mAdapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * The post type is stored under "gift_type_key", which initView reads back.
         */
        fun getInstance(postType: Int): MyReceiveGiftFragment {
            val myGiftFragment = MyReceiveGiftFragment()
            val bundle = Bundle()
            bundle.putInt("gift_type_key", postType)
            myGiftFragment.arguments = bundle
            return myGiftFragment
        }
    }
}
