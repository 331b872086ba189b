package com.hihonor.gamecenter.bu_gamedetailpage

import android.annotation.SuppressLint
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AdBizPromotionInfoBean
import com.hihonor.gamecenter.base_net.data.AppDetailInfoBean
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AppType
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.response.AppDetailResp
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportDownloadType
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.bean.AppDetailHeaderBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadingCountHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadInstallHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.canAlternative
import com.hihonor.gamecenter.bu_base.budownloadinstall.canStart
import com.hihonor.gamecenter.bu_base.listener.BaseObserver
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseBuDownloadActivity
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.share.bean.ShareParam
import com.hihonor.gamecenter.bu_base.share.manager.SharePanelManager
import com.hihonor.gamecenter.bu_base.uitls.TransToAppInfoHelper
import com.hihonor.gamecenter.bu_gamedetailpage.bean.AlternativeDownloadBean
import com.hihonor.gamecenter.bu_gamedetailpage.comment.CommentPageFragment
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailActivityBinding
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.AlternativeDownloadHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SuppressLint("CustomSplashScreen", "CheckResult")
@NBSInstrumented
class NewAppDetailActivity : BaseBuDownloadActivity<NewAppDetailsViewModel, ZyAppDetailActivityBinding>() {
    private var isPassiveEnterTab: Boolean = false

    private val pageCodeMap = mapOf(
        POSITION_DETAIL to Constants.PageCode.PAGE_APP_DETAIL,
        POSITION_RECOMMEND to Constants.PageCode.PAGE_APP_RECOMMEND,
        POSITION_COMMENT to Constants.PageCode.PAGE_COMMENT_DETAILS,
    )

    private var appDetailHeaderBean: AppDetailHeaderBean? = null

    private var appDetailFragment: AppDetailPageFragment? = null
    private var recommendFragment: AppDetailPageFragment? = null
    private var commentFragment: CommentPageFragment? = null

    private var mAdBizPromotionInfoBean: AdBizPromotionInfoBean? = null
    private var mHasAd: Boolean? = false

    private var mTrafficType:String? = null
    private var mIntergrationType:String? = null
    private var mIsSearchDistribution: Boolean? = null
    private var mLaunchPackage: String? = null
    private var mAppInfoBean: AppInfoBean? = null
    private var mAlternativeDownloadBean: AlternativeDownloadBean? = null

    private var normalPageImmersiveColor: Int = 0

    private var lastFragmentPosition = 0

    var followCircleStatus: Int? = null

    /**
     * This fills the page from a successful detail response. mAppDetailInfo is set first because
     * the welfare bubble, header view and share data all read it.
     */
    private fun setAppDetailView(appDetailResp: AppDetailResp) {
        viewModel.mAppDetailInfo = Gson().fromJson(appDetailResp.appDetail, AppDetailInfoBean::class.java)
        viewModel.mAppDetailInfo?.also {
            if(it.discountList.isNullOrEmpty()){
                binding.bubbleDownloadWelfareView.root.visibility = View.GONE
                // Marking the id as invisible means a later download click does not report a
                // welfare sell point.
                binding.bubbleDownloadWelfareView.visibleSaleId = BubbleDownloadWelfareView.INVISIBLE_SALE_ID
            } else {
                binding.bubbleDownloadWelfareView.root.visibility = View.VISIBLE
                binding.bubbleDownloadWelfareView.setData(it.discountList)
            }
        }

        mLaunchPackage = appDetailResp.mLaunchPackage
        mAlternativeDownloadBean = appDetailResp.alternativeDownloadBean
        mAppInfoBean = appDetailResp.appInfoBean
        mIsSearchDistribution = appDetailResp.isSearchDistribution
        mTrafficType = appDetailResp.trafficType
        mIntergrationType = appDetailResp.intergrationType
        mAdBizPromotionInfoBean = appDetailResp.adBizPromotionInfo
        // The ad flag depends only on whether promotion info is present. It is passed on with the
        // promotion info to each download click.
        mHasAd = mAdBizPromotionInfoBean != null
        reportAdExpose()
        appDetailHeaderBean = Gson().fromJson(appDetailResp.headerData, AppDetailHeaderBean::class.java)
        viewModel.mAppDetailInfo?.intro = appDetailResp.intro
        updateTabData(appDetailResp.tabList)
        binding.zyAppDetailBaseInfo.setData(appDetailResp, viewModel.mAppDetailInfo)
        binding.apply {
            // This prefers the colour container inside the folding header. It falls back to
            // clBgGetColor when the header view is absent or does not contain that id.
            val foldingHeaderView: LinearLayout? =
                zyAppDetailBaseInfo.foldingHeaderView
                    ?.findViewById(R.id.cl_bg_get_color) ?: clBgGetColor
            setTopSectionBottomColor(foldingHeaderView)
        }

        // Nested scrolling of the pager is turned off only when the app is not a couple app and
        // proNum is empty.
        if (!viewModel.isCoupleApp && viewModel.mAppDetailInfo?.proNum.isNullOrEmpty()) {
            binding.apply {
                ViewCompat.setNestedScrollingEnabled(zyAppDetailViewpager, false)
            }
        }
        notifyPageImmersiveBtnColorChange()
    }

    private fun updateTabData(voucherList: List<String>?) {
        // Voucher tabs are filled only once: when the page was opened from voucher detail and the
        // adapter has no pages yet.
        if (viewModel.isFromVoucherDetail && mViewPagerAdapter?.pageSize == 0) {
            voucherList?.let {
                mViewPagerAdapter?.setVoucherTabList(
                    it.map { item ->
                        val map = gson.fromJson(item, Map::class.java)
                        // A missing key turns into the string "null", because toString on a null
                        // value returns "null".
                        val page: String = map["page"].toString()
                        val title = StringUtils.nullOrValue(map["title"].toString())
                        val id: Int = (map["id"].toString()).toDouble().toInt()
                        VoucherSingleBean(page, title, id)
                    },
                )
            }
        }
    }

    private fun openSharePanel(webUrl: String) {
        GCLog.i(TAG, "openSharePanel")
        val summary = AppContext.getString(R.string.detail_share_content)
        val param = ShareParam.builder().supportScene("0,1,3,4,6,5").sortList("0,1,3,2").shareBean(
            SharePanelManager.getShareWebPageBean(
                viewModel.mAppDetailInfo?.apkName,
                summary!!,
                webUrl,
                viewModel.mAppDetailInfo?.iconUrl,
            ),
        ).appId(viewModel.mAppDetailInfo?.apkId ?: 0).appVersion(viewModel.mAppDetailInfo?.verCode.toString()).packageName(
            viewModel.mAppDetailInfo?.pName,
        ).from("FROM_APP_DETAIL").builder()
        // The share panel task runs on the Default dispatcher, off the main thread. The scene list
        // passed here matches the one given to the builder.
        lifecycleScope.launch(Dispatchers.Default) {
            openSharePanelTask(param, this@NewAppDetailActivity, webUrl, "0,1,3,4,6,5")
        }
    }

    private fun packageAppDetailCallBack() {
        viewModel.reqPackageLiveData.observe(
            this,
            BaseObserver.handleResult(
                {},
                { _: RequestErrorException ->
                    hideSkeletonDiagram()
                    // A request error and any other exception both end on the empty view with
                    // recommendations.
                    showEmptyWithRecommendView()
                },
                { _: Exception ->
                    hideSkeletonDiagram()
                    showEmptyWithRecommendView()
                },
                { appDetailResp: AppDetailResp ->
                    GCLog.i(TAG, "packageAppDetailCallBack appDetailResp")
                    // The view is filled before the skeleton is removed, so the skeleton does not
                    // disappear ahead of the content.
                    setAppDetailView(appDetailResp)
                    hideSkeletonDiagram()
                },
            ),
        )
    }

    private fun processDownLoadEvent(isPlayWhileDownload: Boolean, eventId:String ) {
        val appDetailInfoBean = viewModel.mAppDetailInfo
        if (appDetailInfoBean != null) {
            val appInfoBean = TransToAppInfoHelper.transAppInfo(appDetailInfoBean)
            appInfoBean.clickBtnType =
                if (isPlayWhileDownload) ReportClickType.CLOUD_GAME_TYPE.code else ReportClickType.NONE_DEFAULT_TYPE.code
            appInfoBean.adInfo =  mAdBizPromotionInfoBean
            appInfoBean.hasAd = mHasAd
            appInfoBean.trafficType = mTrafficType
            appInfoBean.intergrationType = mIntergrationType
            appInfoBean.playWhileDownload = isPlayWhileDownload
            // This clears the flag on the view model's bean, not on the converted appInfoBean.
            viewModel.mAppDetailInfo?.downloadInWifi = null

            val downloadInfo = XDownloadInstallHelper.findDownloadInfo(appInfoBean.packageName, appInfoBean.versionCode)
            // A type already stored on an existing download record takes priority. Otherwise
            // play-while-download wins over update, and update wins over a plain download.
            if (downloadInfo?.downloadType.isNullOrEmpty()){
                if (isPlayWhileDownload) appInfoBean.downloadType = ReportDownloadType.PLAY_WHILE_DOWNLOAD.code
                else if (appInfoBean.downloadState == DownloadStatus.UPDATE.status){
                    appInfoBean.downloadType = ReportDownloadType.UPDATE.code
                } else appInfoBean.downloadType = ReportDownloadType.DOWNLOAD.code
            } else {
                appInfoBean.downloadType =downloadInfo?.downloadType?:""
            }
            if (mIsSearchDistribution == true && appInfoBean.downloadState == DownloadStatus.NONE.status) {
                XEventBus.post("search_distribution_download", true)
            }

            if (isAddTab(4) && appInfoBean.downloadState.canStart()) {
                if (!BootController.isBasicServiceWork()) {
                    isPassiveEnterTab = true
                    binding.zyAppDetailViewpager.currentItem = getTabInsertPosition(4)
                    binding.zyAppDetailAppBar.setExpanded(false)
                }
            }
            ReportArgsHelper.setApp_id(appDetailInfoBean.apkId)
            XReportParams.BusinessParams.setApp_id(appDetailInfoBean.apkId)
            // This is null when lastFragmentPosition is not one of the three positions in
            // pageCodeMap.
            appInfoBean.currentPageCode = pageCodeMap[lastFragmentPosition]
            if (viewModel.quickGameCenter) {
                appInfoBean.gameType = 2
            }
            // Auto-follow happens only for a fresh (none or canceled) plain download with proType
            // 0, a follow status of 0, a logged-in user, ageLevel <= 0 and an available network.
            if ((appInfoBean.downloadState == DownloadStatus.NONE.status || appInfoBean.downloadState == DownloadStatus.CANCELED.status) &&
                appInfoBean.downloadType == ReportDownloadType.DOWNLOAD.code &&
                appInfoBean.proType == 0 &&
                getFollowStatus() == 0 &&
                GcAccountManager.isUserLogin() &&
                MinorsModeSetting.ageLevel <= 0 &&
                NetworkHelper.isNetAvailable()
            ) {
                DownloadingCountHelper.autoFollow(
                    appInfoBean.refId,
                    appInfoBean.packageName,
                    followCircleStatus,
                )

                XToast.showToast(getString(R.string.game_detail_follow_success_download_toast))
            }
            run {
                if (appInfoBean.downloadState.canAlternative() && !appInfoBean.isDiff()) {
                    // return@run leaves only this block. The welfare id and dealDownloadClick
                    // below still run with the normal download url.
                    val alternativeDownloadBean = mAlternativeDownloadBean ?: return@run

                    val isUrlValid = AlternativeDownloadHelper.checkApkUrlValid(alternativeDownloadBean.alternativeDownUrl)

                    val isInWhiteList: Boolean =
                        AlternativeDownloadHelper.inAlternativeDownloadThirdSourceIdWhiteList(alternativeDownloadBean.launchPackage.orEmpty())
                    val isSHA256Safe =
                        AlternativeDownloadHelper.checkSHA256(alternativeDownloadBean.launchPackage.orEmpty())
                    if (!isUrlValid || !isInWhiteList || !isSHA256Safe) {
                        // Failure bits: 1 = invalid url, 16 = not in white list, 256 = SHA-256 check failed
                        var errorCode = if (isUrlValid) 0 else 1
                        // Each failed check adds its own bit, so several failures are reported
                        // together. Example: a valid url that is not whitelisted and fails the
                        // hash check gives 0 + 16 + 256 = 272.
                        if (!isInWhiteList) {
                            errorCode += 16
                        }
                        if (!isSHA256Safe) {
                            errorCode += 256
                        }
                        val appInfoDownUrl = appInfoBean.apks?.get(0)?.downUrl
                        GCReportManager.reportAlternativeDownload(
                            packageName = appInfoBean.packageName,
                            alternativeDownUrl = alternativeDownloadBean.alternativeDownUrl,
                            downUrl = appInfoDownUrl,
                            launchPackage = mLaunchPackage,
                            errorCode = AlternativeDownloadHelper.ErrorCode.errorCodeTo16StringWith3Pad(errorCode),
                        )
                        return@run
                    }

                    if (alternativeDownloadBean.alternativeDownUrl == null) return@run
                    // Only a single-apk entry has its url swapped. With zero or several apks the
                    // original urls are kept.
                    if (appInfoBean.apks?.size != 1) return@run

                    try {
                        // The original url is kept before it is overwritten, so the success report
                        // can carry both urls.
                        val originDownloadUrl = appInfoBean.apks?.get(0)?.downUrl

                        appInfoBean.apks?.get(0)?.downUrl = Uri.decode(alternativeDownloadBean.alternativeDownUrl)

                        appInfoBean.setAlternativeDownload(true)

                        GCReportManager.reportAlternativeDownload(
                            packageName = appInfoBean.packageName,
                            alternativeDownUrl = alternativeDownloadBean.alternativeDownUrl,
                            downUrl = originDownloadUrl,
                            launchPackage = mLaunchPackage,
                            errorCode = AlternativeDownloadHelper.ErrorCode.errorCodeTo16StringWith3Pad(0),
                        )

                        GCLog.i(TAG, "The alternative download url task finish.")
                    } catch (e: Throwable) {
                        GCLog.e(TAG, "The alternative download url task is failed, the reason that ${e.message}")
                    }
                }
            }
            // The sale id must be read before the bubble is hidden on the next line. When no
            // discount bubble was shown, it is INVISIBLE_SALE_ID.
            appInfoBean.welfareSellPointId = binding.bubbleDownloadWelfareView.visibleSaleId
            binding.bubbleDownloadWelfareView.showOrHide(false, false)
            dealDownloadClick(appInfoBean, eventId)
        }
    }

    private fun refreshBtnType(isShowPlayBtn: Boolean): Int {
        // Button types: 1 shows the play button. For a proType that showBateType accepts and no
        // play button, the type is 2 when the spare button is visible, otherwise 0. The result is
        // written to both beans.
        var btnType = if(isShowPlayBtn) 1 else 0
        if(!isShowPlayBtn && AppType.showBateType(appDetailHeaderBean?.proType ?:0)){
            btnType = if(binding.llSpareBtn.visibility == View.VISIBLE) 2 else  0
        }
        mAppInfoBean?.buttonShowType = btnType
        viewModel.mAppDetailInfo?.buttonShowType = btnType
        return btnType
    }

    private fun MutableList<TabItem>.hasAddedExtraTab(): Boolean =
        this.contains(ZHelper.commentTab)

    fun isFromInstallDesktopSuccessClick(): Boolean {
        return viewModel.isFromInstallDesktopSuccessClick
    }

    fun notifyPageImmersiveBtnColorChange() {
        appDetailFragment?.notifyPageImmersiveBtnColorChange(normalPageImmersiveColor)
        recommendFragment?.notifyPageImmersiveBtnColorChange(normalPageImmersiveColor)
        commentFragment?.notifyPageImmersiveBtnColorChange(normalPageImmersiveColor)
    }

    private fun isAddTab(tab: Int): Boolean {
        return false
    }

    private fun isAddTabOpen(): Boolean? {
        return false
    }

    fun initTabPosition() {
        if (viewModel.isOpenFromGamePushSummary) {
            // The loop stops at the first tab name that has no matching tab. The position kept is
            // from the last name that did match. Example: with names A, B, C where B has no tab,
            // A's position is used.
            for (i in viewModel.gameSummaryTypePairList.indices) {
                val tabName = viewModel.gameSummaryTypePairList[i].first
                val tabPosition = getTabPosition(tabName)
                if (tabPosition == -1) {
                    break
                } else {
                    viewModel.gameSummaryPagePosition = tabPosition
                }
            }
            mViewPagerAdapter?.setPagePosition(viewModel.gameSummaryPagePosition)
            return
        }
        if (viewModel.isFromVoucherDetail) {
            viewModel.gameSummaryTypePairList[0].first
            mViewPagerAdapter?.setPagePosition(viewModel.gameSummaryPagePosition)
            return
        }
        val tabPosition = getTabPosition(viewModel.mTemplateInfo?.tabName)
        if (tabPosition != -1) {
            mViewPagerAdapter?.setPagePosition(tabPosition)
        } else {
            // With no template tab, an empty tab layout opens POSITION_DETAIL. Otherwise the page
            // right after it is opened.
            when (binding.zyAppDetailTabLayout.tabCount) {
                0 -> {
                    mViewPagerAdapter?.setPagePosition(POSITION_DETAIL)
                }
                else -> {
                    mViewPagerAdapter?.setPagePosition(POSITION_DETAIL + 1)
                }
            }
        }
    }

    private fun getTabPosition(tabName: String?): Int {
        // A null tab name is treated the same as a name that is not found.
        tabName ?: return -1
        return binding.zyAppDetailTabLayout.getPositionOnTitle(tabName)
    }
}
