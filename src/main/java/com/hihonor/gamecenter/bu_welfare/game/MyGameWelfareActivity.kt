/*
 * Shows the welfare list for the user's games as a wrapping flexbox grid of cards. initView must
 * run first: it reads the source page code and creates mAdapter, which the live-data callback, the
 * configuration change handler and the download progress handler all use. initData and the retry
 * path request a page refresh, and the result arrives through myWelfareListLiveData, which
 * switches between the empty view and the filled list. Item clicks open the web page or app detail
 * route and report the click; download clicks go to dealDownloadClick.
 */
package com.hihonor.gamecenter.bu_welfare.game

import android.content.res.Configuration
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.response.WelfareHomeListResp
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportHelper
import com.hihonor.gamecenter.base_ui.layoutManager.WrapFlexboxLayoutManager
import com.hihonor.gamecenter.bu_base.bean.AppDetailHeaderBean
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseDownloadActivity
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.center.WelfareCenterViewModel
import com.hihonor.gamecenter.bu_welfare.databinding.ActivityMyGameWelfareNewBinding
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer

/**
 * 我的游戏福利列表界面
 *
 */
class MyGameWelfareActivity :
    BaseDownloadActivity<WelfareCenterViewModel, ActivityMyGameWelfareNewBinding>() {
    private lateinit var mAdapter: ScrollWelfareAppListAdapter

    /**
     * Page code of the calling screen, taken from the from_page_code extra or empty when that
     * extra is absent. It is passed to the adapter and to the click report.
     */
    private lateinit var mPagePage: String

    override fun getLayoutId(): Int = R.layout.activity_my_game_welfare_new

    override fun initView() {
        mPagePage = intent.getStringExtra("from_page_code") ?: ""
        // The item click lambda passes -1 as the position, so the detail route's report data and
        // the click report always carry position -1; only the child position varies.
        mAdapter = ScrollWelfareAppListAdapter(this,
            ReportPageCode.BenefitCenter.code,
            "",
            "",
            "",
            -1,
            -1,
            false,
            mPagePage,
            { appInfo: AppInfoBean, childPosition: Int -> gotoAppDetail(appInfo, childPosition, -1) })
        // Items are laid out in rows that wrap onto the next line and pack toward the start.
        val manager = WrapFlexboxLayoutManager(this)
        manager.flexDirection = FlexDirection.ROW
        manager.flexWrap = FlexWrap.WRAP
        manager.justifyContent = JustifyContent.FLEX_START
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = mAdapter
        mAdapter.setOnClickDownloadListener(object :
            ScrollWelfareAppListAdapter.OnClickDownloadListener {
            override fun onClick(appInfo: AppInfoBean) {
                dealDownloadClick(appInfo)
            }
        })
    }

    override fun initData() {
        viewModel.getInstallAppList(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    override fun initLiveDataObserve() {
        viewModel.myWelfareListLiveData.observe(this, ::onWelfareListChanged)
    }

    override fun getActivityTitle(): String {
        return getString(R.string.welfare_my_game_list)
    }

    /**
     * Replaces the default empty-view text with the no-benefits message, on the custom layout
     * given by customEmptyLayoutId.
     */
    override fun onEmptyViewCreated(emptyView: View) {
        super.onEmptyViewCreated(emptyView)
        emptyView.findViewById<TextView>(R.id.tv_empty).setText(R.string.app_welfare_no_benefits)
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    override fun customEmptyLayoutId(): Int {
        return R.layout.my_receive_empty_list
    }

    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        viewModel.getInstallAppList(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    /**
     * A null response, a null list and an empty list all show the empty view; only a non-empty
     * list replaces the adapter data.
     */
    private fun onWelfareListChanged(data: WelfareHomeListResp?) {
        if (data?.data.isNullOrEmpty()) {
            showEmptyView()
        } else {
            showContentView()
            mAdapter.setListData(data?.data)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        HonorDeviceUtils.initDevice(this)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Copies the state and progress onto every item whose package matches the transfer;
     * TextUtils.equals also treats two null names as equal. The whole list is rebound even when no
     * item matched.
     */
    override suspend fun onDownloadProgress(downloadInfoTransfer: DownloadInfoTransfer) {
        mAdapter.data.forEach {
            it.appInfo?.apply {
                if (TextUtils.equals(packageName, downloadInfoTransfer.pkgName)) {
                    downloadState = downloadInfoTransfer.state
                    downloadProgress = downloadInfoTransfer.progress
                }
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    private fun gotoAppDetail(appInfoBean: AppInfoBean, childPosition: Int, position: Int) {
        GCLog.i("BaseUIActivity", "app urlType = ${appInfoBean.urlType}")
        // urlType 4 uses the web view route with the item's URL and name. Any other value uses the
        // app detail route, which adds the base info bean only when one can be built and falls
        // back to refId 0.
        if (appInfoBean.urlType == 4) {
            GoRouterHelper.build("/bu_h5/WebViewCommonActivity")
                .R("key_web_url", appInfoBean.url)
                .R("key_web_title", appInfoBean.name)
                .M("key_is_inside", true)
                .D()
        } else {
            val card = GoRouterHelper.build("/bu_gamedetailpage/NewAppDetailActivity")
            val appBaseInfoBean = AppDetailHeaderBean.getAppBaseInfoBean(appInfoBean)
            if (appBaseInfoBean != null) {
                card.Q("KEY_APP_BASE_INFO_BEAN", appBaseInfoBean)
            }
            card.R("packageName", appInfoBean.packageName)
            card.R("key_channel_info", appInfoBean.channelInfo)
            card.O(appInfoBean.refId ?: 0, "refId")
            card.Q("report_item_data", ReportHelper.saveReportItemPosData(position))
            card.R("lastPageCode", ReportPageCode.BenefitCenter.code)
            card.D()
        }
        // The click is reported after either route, with an empty package name and version code 0
        // as fallbacks.
        GCReportManager.reportWelfareCenterMyGameClick(mPagePage,
            ReportPageCode.BenefitCenter.code,
            "",
            -1,
            position,
            childPosition,
            appInfoBean.packageName ?: "",
            appInfoBean.versionCode ?: 0,
            2)
    }
}
