package com.hihonor.gamecenter.bu_gamedetailpage

import android.text.TextUtils
import android.view.View
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppDetailInfoBean
import com.hihonor.gamecenter.base_net.data.AppType
import com.hihonor.gamecenter.base_net.data.BriefIntroductionSaleInfos
import com.hihonor.gamecenter.base_net.response.AppDetailResp
import com.hihonor.gamecenter.base_report.constant.ReportHomePageType
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportHelper
import com.hihonor.gamecenter.bu_base.adapter.AppDetailRemovedProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.bean.AppDetailHeaderBean
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseBuDownloadActivity
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.uitls.DiffLanguageMatchNumUtils
import com.hihonor.gamecenter.bu_base.uitls.TransToAppInfoHelper
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailActivityBinding
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailAppinfoInnerLayoutBinding
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import unnamed.RankSaleClickListener

@NBSInstrumented
class NewAppDetailActivity :
    BaseBuDownloadActivity<NewAppDetailsViewModel, ZyAppDetailActivityBinding>() {

    private var mInnerAppInfoBinding: ZyAppDetailAppinfoInnerLayoutBinding? = null
    private var mRecyclerView: HwRecyclerView? = null
    private var mEmptyView: View? = null
    private var mEmptyAppAdapter: AppDetailRemovedProviderMultiAdapter? = null

    private var detailInfo: AppDetailInfoBean? = null
    private var appDetailHeaderBean: AppDetailHeaderBean? = null

    private var mContentLimit = false
    private var mAgeForbidden = false

    //查询的游戏名称
    private var mQueryAppName: String? = null

    //是否是自动预约
    private var mIsAutoReservation = false


    /**
     * Rapid repeat taps are ignored. The click report is sent before any navigation, and only type
     * 9 navigates.
     */
    private fun sellInfoViewClick(sellingPointInfo: BriefIntroductionSaleInfos?) {
        if (ViewClickUtil.isFastDoubleClick()) {
            return
        }
        if (sellingPointInfo != null) {
            GCReportManager.reportAppDetailSellPointExposureOrClick(
                reportId = "8810008233003",
                pkgName = appDetailHeaderBean?.packageName,
                appId = appDetailHeaderBean?.apkId,
                versionCode = appDetailHeaderBean?.versionCode,
                recommendId = "${sellingPointInfo.id}",
                reportPageParamBean = viewModel.reportPageParamBean
            )

            when (sellingPointInfo.type) {
                //跳转策略榜单
                9 -> {
                    if (sellingPointInfo.isStrategyList) {
                        // A missing strategy id ends the handler after the report has already been
                        // sent. The source defaults to 1 and the general rank id to an empty
                        // string.
                        val id = sellingPointInfo.generalRankStrategyId ?: return
                        val card = GoRouterHelper.build("/gameCenter/AssemblyLabelListActivity")
                        card.Q(id, "key_strategy_id")
                        card.S("key_personalization_title", sellingPointInfo.rankDisplayName)
                        card.P(10, "key_strategy_type")
                        card.P(-1, "key_strategy_ass_id")
                        card.P(sellingPointInfo.strategySource ?: 1, "key_strategy_source")
                        card.S("key_general_rank_id", sellingPointInfo.generalRankId ?: "")
                        GoRouterHelper.safeGo(card)
                    } else {
                        // A missing page id likewise ends the handler without navigating.
                        val pageId = sellingPointInfo.pageId ?: return
                        val card = GoRouterHelper.build("/gameCenter/PageAssemblyActivity")
                        card.S("key_page_id", "$pageId")
                        card.S("key_page_name", sellingPointInfo.rankDisplayName)
                        card.P(ReportHomePageType.PAGE_TYPE_RANKING_LIST.code, "key_page_type")
                        card.S("key_from_page_code", ReportArgsHelper.current_page_code)
                        GoRouterHelper.safeGo(card)
                    }
                }
            }
        }
    }

    private fun setAppBaseInfoView() {
        // Nothing is set up until the inner info binding exists.
        val innerAppInfoBinding = mInnerAppInfoBinding ?: return
        GlideHelper.loadImage(
            this,
            innerAppInfoBinding.zyAppDetailIcon,
            appDetailHeaderBean?.imgUrl,
            16,
            0
        )
        mInnerAppInfoBinding?.zyAppDetailName?.text = appDetailHeaderBean?.name
        // A null proType is treated as 0. The beta check wins over the type 7 reservation title.
        if (AppType.showBateType(appDetailHeaderBean?.proType ?: 0)) { //公测的title
            setBeatAppView()
        } else if (appDetailHeaderBean?.proType == 7) { //预约的title
            setReservationAppView()
        } else { //普通新游的title
            setNormalAppView()
        }
    }



    private fun setAppDetailView(appDetailResp: AppDetailResp?) {
        GCLog.i(TAG, "setAppDetailView")
        if (appDetailResp?.detailInfo != null) {
            showContentView()
            // If the fresh response has no immersive data but the header bean does, copy it in
            // before handing the info to the view model, so the header data is kept.
            if (appDetailResp.detailInfo?.immersiveDetail == null &&
                appDetailHeaderBean?.immersiveDetail != null
            ) {
                appDetailResp.detailInfo?.immersiveDetail =
                    appDetailHeaderBean?.immersiveDetail
                GCLog.i(TAG, "setAppDetailView use latest page immersive data")
            }
            viewModel.setAppDetailInfo(appDetailResp.detailInfo)
            if (viewModel.mAppDetailInfo?.isLinkToGP == true) {
                GCLog.i(TAG, "isLinkToGP")
            }
            detailInfo = appDetailResp.detailInfo
            detailInfo?.also {
                initAppDetailHeader(it)
            }
            setInstallButton()
        } else {
            extReportParamHashMap("8810080001")
            viewModel.reportAppDetailsVisit(null, 0, extParams = mExtActivityReportParamMap)
            GCLog.e(TAG, "setAppDetailView getReqResIdLiveData error, resp == null || resp.getAppDetailInfo == null")
            // With nothing to list, a deep link that carries a package name redirects to the label
            // list page. The query uses the queried name, or the package name when that is empty.
            // This activity then finishes.
            if (mEmptyAppAdapter?.itemCount == 0) {
                if (viewModel.isDeepLinkOpen &&
                    !TextUtils.isEmpty(viewModel.mPackageName)
                ) {
                    val queryName = if (!TextUtils.isEmpty(mQueryAppName)) {
                        mQueryAppName
                    } else {
                        viewModel.mPackageName
                    }
                    GCLog.i(TAG, "queryName=$queryName,navigation start")
                    val card = GoRouterHelper.build("/gameCenter/AssemblyLabelListActivity")
                    card.R("report_page_data", ReportHelper.saveReportPageData())
                    card.S("key_query_name", queryName)
                    GoRouterHelper.safeGo(card)
                    // Clear the deep-link flag so a later failed load shows the empty page instead
                    // of redirecting again.
                    viewModel.isDeepLinkOpen = false
                    GCLog.i(TAG, "navigation end")
                    finish()
                } else {
                    mEmptyView?.visibility = View.VISIBLE
                    mRecyclerView?.visibility = View.GONE
                    showEmptyView() //空数据 下架等展示空页面
                }
            } else {
                mEmptyView?.visibility = View.GONE
                mRecyclerView?.visibility = View.VISIBLE
                showEmptyView() //下架等展示内容页面
            }
        }
        // This runs after both the success and the failure branch. It reserves only when detail
        // info exists and is not already reserved. The flag is always cleared afterwards, so one
        // request triggers at most one attempt.
        if (mIsAutoReservation) {
            val appDetailInfo = viewModel.mAppDetailInfo
            if (appDetailInfo != null &&
                !TransToAppInfoHelper.transAppInfo(
                    appInfoBean = appDetailInfo
                ).isReserved
            ) {
                viewModel.autoReserve(binding.bubbleDownloadWelfareView.visibleSaleId)
            }
            mIsAutoReservation = false
        }
    }

    private fun setAppExtendInfoView() {
        // When the app type hides the score, return here, so the rank, download count, followers
        // and age rows below are never updated.
        if (AppType.doNotShowScore(appDetailHeaderBean?.proType ?: 0)) {
            binding.llScoreLayout.visibility = View.GONE
            return
        } else {
            // The score layout is hidden only when the age is forbidden and the content is limited
            // together. Either one alone still shows it.
            binding.llScoreLayout.visibility = if (mAgeForbidden && mContentLimit) View.GONE
            else View.VISIBLE
        }
        val saleInfo = appDetailHeaderBean?.gameDetailRankSaleInfo
        val saleDesc = saleInfo?.saleDesc ?: ""
        // The rank row shows only for sale types 4 and 5 with a non-empty description. Any other
        // case hides the row and its divider.
        if (saleDesc.isNotEmpty() && saleInfo?.type != null) {
            if (saleInfo!= null && (saleInfo.type == 4 || saleInfo.type == 5)){
                binding.zyAppDetailRankContainer.visibility = View.VISIBLE
                binding.div1.visibility = View.INVISIBLE
                // Type 4 shows the order (0 when missing) and the description. It is clickable
                // only when a subtype exists, otherwise the name's drawables are removed. Type 5
                // puts the description in the order field and is always clickable.
                if (saleInfo.type == 4) {
                    binding.zyAppDetailRankOrder.text = "${saleInfo.order ?: 0}"
                    binding.zyAppDetailRankName.text = saleDesc
                    if (saleInfo.subtype != null) {
                        binding.zyAppDetailRankContainer.setOnClickListener(
                            RankSaleClickListener(
                                this@NewAppDetailActivity,
                                saleInfo,
                                0
                            )
                        )
                    } else {
                        binding.zyAppDetailRankName.setCompoundDrawablesRelative(null, null, null, null)
                    }
                } else {
                    binding.zyAppDetailRankOrder.text = saleDesc
                    binding.zyAppDetailRankName.text = AppContext.getString(R.string.app_welfare_gift_show)
                    binding.zyAppDetailRankContainer.setOnClickListener(
                        RankSaleClickListener(
                            this@NewAppDetailActivity,
                            saleInfo,
                            1
                        )
                    )
                }
            } else {
                binding.zyAppDetailRankContainer.visibility = View.GONE
                binding.div1.visibility = View.GONE
            }
        } else {
            binding.zyAppDetailRankContainer.visibility = View.GONE
            binding.div1.visibility = View.GONE
        }
        // A missing or non-numeric count becomes 0 and a negative one is raised to 0. For example
        // "1200" gives 1200, while "abc" and "-5" both give 0.
        val downloadNum = try {
            appDetailHeaderBean?.downTimes?.toLongOrNull() ?: 0L
        } catch (e: Throwable) {
            0L
        }.coerceAtLeast(0L)
        binding.zyAppDetailDownloadNum.text = DiffLanguageMatchNumUtils.getDownNum(downloadNum)
        binding.appDetailDownloadUnit.text =
            AppContext.appContext.resources.getQuantityString(R.plurals.app_download, downloadNum.toInt())
        // Only the first forum of the first category is read. Any missing level gives 0 followers.
        val follow =
            appDetailHeaderBean?.forumDetail?.categoryList?.getOrNull(0)?.forumList?.getOrNull(0)?.followers ?: 0
        // Followers show only from 10000 up. For example 9999 hides the row and 10000 shows it.
        if (follow <= 9999) {
            binding.zyAppDetailFollowContainer.visibility = View.GONE
            binding.div3.visibility = View.GONE
        } else {
            binding.zyAppDetailFollowContainer.visibility = View.VISIBLE
            binding.div3.visibility = View.INVISIBLE
            binding.zyAppDetailFollow.text = DiffLanguageMatchNumUtils.getDownNum(follow.toLong())
        }

        if (TextUtils.isEmpty(appDetailHeaderBean?.ageLimit)) {
            binding.zyAppDetailAgeContainer.visibility = View.GONE
        } else {
            binding.zyAppDetailAgeContainer.visibility = View.VISIBLE
            // An age limit of "12" displays as "12+".
            binding.zyAppDetailAge.text = "${appDetailHeaderBean?.ageLimit}+"
            binding.zyAppDetailAgeExplain.text =
                AppContext.getString(R.string.detail_age_limit_explain, appDetailHeaderBean?.ageLimit)
            binding.zyAppDetailAgeContainer.contentDescription =
                String.format(AppContext.getString(R.string.age_desc), appDetailHeaderBean?.ageLimit ?: "")
        }
    }

}
