package com.hihonor.gamecenter.bu_gamedetailpage

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.ActivityInfoBean
import com.hihonor.gamecenter.base_net.data.AppDetailInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout
import com.hihonor.gamecenter.boot.export.AccountManager
import com.hihonor.gamecenter.bu_base.basewelfare.util.ReceiveGiftDialogHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadInstallHelper
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseCommonAssemblyFragment
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.report.ReportManager
import com.hihonor.gamecenter.bu_base.report.XMarketingReportManager
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.router.nav.WelfareNavHelper
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_base.uitls.isFastClick
import com.hihonor.gamecenter.bu_gamedetailpage.adapter.AppDetailHorizontalScroll1Adapter
import com.hihonor.gamecenter.bu_gamedetailpage.adapter.AppWelfareListAdapter
import com.hihonor.gamecenter.bu_gamedetailpage.comment.OnCommentClickListener
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailPageFragmentBinding
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.RouterBuilders

@NBSInstrumented
class AppDetailFragment : BaseCommonAssemblyFragment<NewAppDetailsViewModel, ZyAppDetailPageFragmentBinding, AssemblyInfoBean>(),
    OnCommentClickListener {

    private val logTag = ""

    /** 应用详情数据  */
    private var appDetailInfo: AppDetailInfoBean? = null
    private var currentPackageName: String? = null
    private var isFirstLoad = false

    private var commentEnabled = false
    private var recyclerView: RecyclerView? = null
    private var dialogFragment: DialogCustomFragment? = null
    private var pendingGift: GiftInfoBean? = null

    private fun updateGiftLayoutParams(
        layoutParams1: ViewGroup.MarginLayoutParams?,
        fragment: AppDetailFragment,
        layout1: RoundedConstraintLayout
    ) {
        layoutParams1?.let { params ->
            val gift = fragment.mBinding.linearGift
            // The width is linearGift's current width minus the compat_width_height_24dp
            // dimension, taken once for each side. For example, with linearGift at 1000px and the
            // dimension at 60px, the result is 880px.
            val layoutWidth = gift.width - SizeHelper.getDimensionPixelSize(R.dimen.compat_width_height_24dp) * 2
            params.width = layoutWidth
        }
        // Assigned even when layoutParams1 is null, in which case the view gets null params.
        layout1.layoutParams = layoutParams1
    }

    private fun getWelfareData() {
        // proType 7 gets no welfare section. The activity null check must come before
        // requireActivity(), which throws when the fragment is detached.
        if (appDetailInfo?.proType == 7 || activity == null || requireActivity().isFinishing) {
            GCLog.i(logTag, "getWelfareData type = ${appDetailInfo?.proType} return")
            return
        }
        mViewModel.viewModelScope.launch {
            GCLog.i(logTag, "getWelfareData() launch")

            // A missing package name is sent as an empty string, not skipped.
            val giftFlow = mViewModel.getWelfareGiftVipList(appDetailInfo?.pName ?: "")

            // coupon list
            var couponFlow =
                mViewModel.couponList(appDetailInfo?.pName ?: "")

            // zip pairs the nth coupon emission with the nth gift emission, so the block runs only
            // once both flows have emitted. It stops when either flow completes. The pair is
            // reordered to (gifts, coupons).
            couponFlow.zip(giftFlow) { couponList, giftList ->
                giftList to couponList
            }.collect { (giftList, couponList) ->
                GCLog.d(logTag, "getWelfareDataallWelfareResult giftList size: ${giftList.size}, couponList size: ${couponList.couponList?.size ?: 0}")

                // The collector may be running off the main thread, so all view changes are
                // switched to Dispatchers.Main.
                withContext(Dispatchers.Main) {
                    // With no gifts and no coupons, the welfare list and its continue entry are
                    // hidden and nothing else on the welfare section is touched.
                    if (giftList.isNullOrEmpty() && couponList.couponList.isNullOrEmpty()) {

                        // The scroll listener is replaced with a no-op, so scrolling does nothing
                        // here while the welfare section is empty.
                        mBinding.zyAppDetailScrollView.setOnScrollChangeListener{ _, _, _, _, _ -> }

                        mBinding.zyAppDetailWelfareRecyclerview.visibility = View.GONE
                        mBinding.zyAppDetailWelfareContinue.visibility = View.GONE
                        return@withContext
                    }
                    // A new adapter is built on every zip emission. Gifts and coupons are then
                    // added to this same adapter, with gifts first.
                    val adapter = AppWelfareListAdapter(
                        isFirstScroll = true,
                        onScrolledCallback = null,
                        requireContext(),
                        mutableListOf(),
                        onItemClickListener = { adapter, view, position ->
                            handleGiftItemClick(this@AppDetailFragment, adapter, view, position)
                        })

                    // Gifts take precedence. The adapter is attached at the end of this branch,
                    // before any coupons are appended below.
                    if (!giftList.isNullOrEmpty()) {
                        mBinding.zyAppDetailWelfareRecyclerview.visibility = View.VISIBLE
                        adapter.addAll(giftList)
                        mBinding.appDetailWelfareHeaderTitle.text =
                            getString(R.string.zy_app_detail_welfare_content_title,
                                appDetailInfo?.apkName)
                        if (appDetailInfo?.isSpread() == true) {
                            mBinding.zyAppDetailWelfareHeaderLayout.apply {
                                visibility = View.VISIBLE
                                val layoutParams1 =
                                    layoutParams as ViewGroup.MarginLayoutParams?
                                updateGiftLayoutParams(layoutParams1, this@AppDetailFragment, this)
                            }
                            mBinding.gameGiftInfoCl.apply {
                                visibility = View.VISIBLE
                                val layoutParams2 =
                                    layoutParams as ViewGroup.MarginLayoutParams?
                                updateGiftLayoutParams(layoutParams2, this@AppDetailFragment, this)
                            }
                            // Which footer is shown depends on mViewModel.appDetailInfo.giftInfos,
                            // not on the gift list just received. It is the continue entry when
                            // that is empty and the bottom view otherwise.
                            if (mViewModel.appDetailInfo?.giftInfos.isNullOrEmpty()) {
                                mBinding.zyAppDetailWelfareContinue.visibility = View.VISIBLE
                            } else {
                                mBinding.zyAppDetailWelfareBottom.visibility = View.VISIBLE
                            }
                        }
                        mBinding.zyAppDetailWelfareRecyclerview.adapter = adapter

                    } else if (appDetailInfo?.isSpread() == true && !couponList.couponList.isNullOrEmpty()) {
                        mBinding.zyAppDetailWelfareHeaderLayout.apply {
                            visibility = View.VISIBLE
                            val layoutParams1 =
                                layoutParams as ViewGroup.MarginLayoutParams?
                            updateGiftLayoutParams(layoutParams1, this@AppDetailFragment, this)
                        }
                        mBinding.gameGiftInfoCl.apply {
                            visibility = View.VISIBLE
                            val layoutParams2 =
                                layoutParams as ViewGroup.MarginLayoutParams?
                            updateGiftLayoutParams(layoutParams2, this@AppDetailFragment, this)
                        }
                        if (mViewModel.appDetailInfo?.giftInfos.isNullOrEmpty()) {
                            mBinding.zyAppDetailWelfareContinue.visibility = View.VISIBLE
                        } else {
                            mBinding.zyAppDetailWelfareBottom.visibility = View.VISIBLE
                        }
                    }

                    // 单个优惠券列表
                    if (!couponList.couponList.isNullOrEmpty()) {
                        mBinding.zyAppDetailWelfareHeaderLayout.apply {
                            visibility = View.VISIBLE
                            val layoutParams1 =
                                layoutParams as ViewGroup.MarginLayoutParams?
                            updateGiftLayoutParams(layoutParams1, this@AppDetailFragment, this)
                        }
                        mBinding.gameGiftInfoCl.apply {
                            visibility = View.VISIBLE
                            val layoutParams2 =
                                layoutParams as ViewGroup.MarginLayoutParams?
                            updateGiftLayoutParams(layoutParams2, this@AppDetailFragment, this)
                        }
                        mBinding.zyAppDetailWelfareRecyclerview.visibility = View.VISIBLE
                        adapter.setCanReceiveCoupon(couponList.canReceiveCoupon)
                        val couponBeans = couponList.couponList?.map { couponGiftBean ->
                            CouponItem(
                                giftNum = couponGiftBean.giftNum,
                                giftSurplus = if (couponGiftBean.giftNum==-99) Int.MAX_VALUE else couponGiftBean.giftSurplus,
                                receiveStatus = couponGiftBean.receiveStatus,
                                coupon = couponGiftBean.coupon,
                                startValidTime = couponGiftBean.startValidTime,
                                endValidTime = couponGiftBean.endValidTime
                            )
                        } ?: emptyList()
                        adapter.addAll(couponBeans)
                        // The adapter is still null here only when there were no gifts and nothing
                        // was attached earlier. Otherwise the attached adapter is told that its
                        // data changed.
                        if (mBinding.zyAppDetailWelfareRecyclerview.adapter == null) {
                            mBinding.zyAppDetailWelfareRecyclerview.adapter = adapter
                        } else {
                            mBinding.zyAppDetailWelfareRecyclerview.adapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    companion object {

        private fun handleGiftItemClick(
            fragment: AppDetailFragment,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // Repeated taps within the isFastClick window are dropped before any reporting.
            if (isFastClick(0L, "AppDetailFragment", 3)) {
                return
            }
            // The position is recorded for reporting before the item is read, so it is set even if
            // the item turns out to be null.
            ReportArgsHelper.setItemPosition(position)
            XReportParams.AssParams.setItemPosition(position)
            // A null item ends the click with nothing reported.
            val gift = adapter.getItem(position) as GiftInfoBean? ?: return
            if (view.id == R.id.zy_app_detail_welfare_receive) {
                if (view is TextView && fragment.isAdded) {
                    // Receive and view are told apart by the button's current label. Any label
                    // other than the receive text opens the gift package page.
                    if (view.text == AppContext.context.resources.getText(R.string.app_welfare_gift_receive)) {
                        handleReceiveGift(fragment, gift, adapter)
                    } else {
                        WelfareNavHelper.toGiftPackage(
                            fragment.appDetailInfo?.pName,
                            fragment.appDetailInfo?.apkName,
                            gift.giftId,
                            ReportPageCode.AppDetails.code
                        )
                        ReportManager.reportClickGiftList(
                            ReportPageCode.AppDetails.code,
                            fragment.appDetailInfo?.pName ?: "",
                            fragment.appDetailInfo?.apkId ?: 0,
                            fragment.appDetailInfo?.verCode ?: 0,
                            gift.giftId,
                            2,
                            3
                        )
                        XMarketingReportManager.reportClickGiftList(
                            fragment.appDetailInfo?.pName ?: "",
                            fragment.appDetailInfo?.apkId ?: 0,
                            fragment.appDetailInfo?.verCode ?: 0,
                            gift.giftId,
                            2,
                            3
                        )
                    }
                }
            } else {
                handleGiftDetail(fragment, gift)
            }
        }

        private fun handleReceiveGift(
            fragment: AppDetailFragment,
            gift: GiftInfoBean,
            adapter: BaseQuickAdapter<*, *>
        ) {
            val accountManager = AccountManager.instance
            // A logged-out user gets the account cleared and the click ends there with no report.
            if (!accountManager.isLoggedIn()) {
                accountManager.clearAccount()
                return
            }
            // giftReceived gates receiving. It is cleared here so that repeated taps return early
            // until one of the branches below sets it back to true. After a role query or a
            // receive call, it stays false when this method returns.
            if (!fragment.giftReceived) {
                return
            }
            fragment.giftReceived = false
            if (PackageHelper.isAppInstalled(gift.packageName)) {
                if (gift.giftType == 3 && gift.needQueryGameRole == 1) {
                    fragment.mViewModel.queryGameRole(gift)
                } else {
                    GCLog.d(BaseUIActivity.tag, "start receive")
                    val giftLevel = (adapter as AppWelfareListAdapter).getUserLevel()
                    // Level-1 gifts can always be received. Other gifts need the adapter's user
                    // level to be at least the gift level, otherwise the gate is reopened.
                    if (gift.giftLevel == 1 || giftLevel >= gift.giftLevel) {
                        fragment.mViewModel.receiveGift(gift, null, null)
                    } else {
                        fragment.giftReceived = true
                    }
                }
            } else {
                val defaultStringId = R.string.dialog_receive_install_now
                val downloadInfo = XDownloadInstallHelper.getDownloadInfo(gift.packageName)

                GCLog.d(fragment.logTag, "downloadInfoEntity state:${downloadInfo?.state}")

                // An active download (start, waiting or downloading) shows the install-now label.
                // Any other recorded state asks to continue installing. With no download record,
                // the default label is used.
                val finalStringId = if (downloadInfo != null) {
                    if (downloadInfo.state == DownloadStatus.START.status
                        || downloadInfo.state == DownloadStatus.WAITING.status
                        || downloadInfo.state == DownloadStatus.DOWNLOADING.status
                    ) {
                        R.string.zy_app_install_now
                    } else {
                        R.string.continue_install_tip
                    }
                } else {
                    defaultStringId
                }
                fragment.dialogFragment = ReceiveGiftDialogHelper.showReceiveGiftDialog(
                    false,
                    gift,
                    fragment.activity,
                    finalStringId
                )
                // The gift is kept so the receive can carry on once the app is installed from the
                // dialog.
                fragment.pendingGift = gift
                fragment.giftReceived = true
            }
            // Reached by every path after the login check, including a receive that was refused
            // for level.
            ReportManager.reportClickGiftList(
                ReportPageCode.AppDetails.code,
                fragment.appDetailInfo?.pName ?: "",
                fragment.appDetailInfo?.apkId ?: 0,
                fragment.appDetailInfo?.verCode ?: 0,
                gift.giftId,
                2,
                2
            )
            XMarketingReportManager.reportClickGiftList(
                fragment.appDetailInfo?.pName ?: "",
                fragment.appDetailInfo?.apkId ?: 0,
                fragment.appDetailInfo?.verCode ?: 0,
                gift.giftId,
                2,
                2
            )
        }

        private fun handleGiftDetail(fragment: AppDetailFragment, gift: GiftInfoBean) {
            WelfareNavHelper.toGiftDetail(giftId = gift.giftId)
            ReportManager.reportClickGiftList(
                ReportPageCode.AppDetails.code,
                fragment.appDetailInfo?.pName ?: "",
                fragment.appDetailInfo?.apkId ?: 0,
                fragment.appDetailInfo?.verCode ?: 0,
                gift.giftId,
                1,
                0,
                gift.channelInfo
            )
            XMarketingReportManager.reportClickGiftList(
                fragment.appDetailInfo?.pName ?: "",
                fragment.appDetailInfo?.apkId ?: 0,
                fragment.appDetailInfo?.verCode ?: 0,
                gift.giftId,
                1,
                0
            )
        }

        fun openAppDescription(fragment: AppDetailFragment, view: View) {
            // Every exit path must call onClickEventExit to match this enter, including the
            // fast-double-click return.
            NBSActionInstrumentation.onClickEventEnter(view)
            GCLog.d(fragment.logTag, "AppDescVBActivity onCreate")
            if (ViewClickUtil.isFastDoubleClick()) {
                GCLog.d(fragment.logTag, "isFastDoubleClick")
                NBSActionInstrumentation.onClickEventExit()

                return
            }
            val intent = Intent(fragment.context, AppDescActivity::class.java)
            // appDetailInfo may be null here, and it is passed as the extra anyway.
            intent.putExtra("app_detail_info", fragment.appDetailInfo)
            fragment.context?.startActivity(intent)
            NBSActionInstrumentation.onClickEventExit()

        }

        fun onActivityBannerClick(fragment: AppDetailFragment, bean: ActivityInfoBean?, view: View) {
            NBSActionInstrumentation.onClickEventEnter(view)
            val top = fragment
            if (ViewClickUtil.isFastDoubleClick()) {
                GCLog.d(top.logTag, "isFastDoubleClick")
                NBSActionInstrumentation.onClickEventExit()

                return
            }
            // Opens the common web page with the banner's URL and title and the inside flag set. A
            // null bean gives a null URL and title.
            RouterBuilders.withStringAndBoolean(
                RouterBuilders.buildWithString(
                    GoRouterHelper,
                    "/bu_h5/WebViewCommonActivity",
                    "key_web_url",
                    bean?.url
                ),
                "key_web_title",
                bean?.title,
                "key_is_inside",
                true
            )
            // Missing app fields are sent as empty string or 0 in this report. The
            // XAppDetailPageReportManager call below passes them through as nulls.
            ReportManager.reportActivitiesItemClick(
                ReportPageCode.AppDetails.code,
                top.appDetailInfo?.pName ?: "",
                top.appDetailInfo?.verCode ?: 0,
                top.appDetailInfo?.channelInfo ?: "",
                bean?.activityCode,
                ReportClickType.ITEM.code
            )
            XAppDetailPageReportManager.reportActivitiesItemClick(
                ReportPageCode.AppDetails.code,
                top.appDetailInfo?.pName,
                top.appDetailInfo?.verCode,
                bean?.activityCode,
                ReportClickType.ITEM.code
            )
            NBSActionInstrumentation.onClickEventExit()

        }

    }

    /**
     * Starts false, so handleReceiveGift returns at its gate until something sets this true.
     */
    private var giftReceived = false

    /**
     * The page number falls back to 1 when getPageNum() is null.
     */
    private fun loadListData(type: BaseDataViewModel.GetListDataType) {
        mViewModel.getListData(
            type,
            getPageInfo(),
            getPageNum() ?: 1,
            getPageId(),
            getAssemblyId(),
            getPageCode(),
            getPageType(),
            "app_detail",
            1,
            2
        )
    }

    /**
     * Returns null when the fragment is not added, the binding is not ready, or the shot list
     * holds a different adapter type.
     */
    private fun getShotAdapter(): AppDetailHorizontalScroll1Adapter? {
        if (isAdded && isBindingInitialized()) {
            val adapter = mBinding.zyAppDetailShotList.adapter
            if (adapter is AppDetailHorizontalScroll1Adapter) {
                return adapter
            }
        } else {
            GCLog.i(logTag,"addCommentReportListener fragment is not added")
        }
        return null
    }

}
