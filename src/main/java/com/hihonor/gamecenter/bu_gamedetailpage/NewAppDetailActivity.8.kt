package com.hihonor.gamecenter.bu_gamedetailpage

import android.os.Handler
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.bean.Forum
import com.hihonor.gamecenter.base_net.data.AppDetailNewLabelInfoBean
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AppType
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.response.AppDetailResp
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_base.bean.AppDetailHeaderBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.listener.BaseObserver
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseBuDownloadActivity
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.ReportHelperUtils
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_gamedetailpage.bean.ReportLabelBean
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailActivityBinding
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppDetailCallback
import unnamed.DispatchRunnable
import unnamed.ErrorLogConcatHelper
import unnamed.LogConcatHelper
import unnamed.MixedCallbackHandler

@NBSInstrumented
class NewAppDetailActivity : BaseBuDownloadActivity<NewAppDetailsViewModel, ZyAppDetailActivityBinding>() {
    private var appDetailHeaderBean: AppDetailHeaderBean? = null
    var followCircleStatus: Int? = null
    var forum: Forum? = null
    /**
     * Set once the download-button exposure is reported, so it is reported at most once per
     * activity instance.
     */
    private var isDownloadBtnExposure: Boolean = false
    private var isInitButton: Boolean = false
    private var labelLayoutManager: LabelFlexboxLayoutManager? = null
    private var mAgeForbidden: Boolean = false
    private var mAppInfoBean: AppInfoBean? = null
    private var mContentLimit: Boolean = false
    /**
     * Last applied top-bar state; resetTopBarAlpha restyles only when the requested state differs
     * from it.
     */
    private var mIsTopBarDark: Boolean = false
    var tintColor: Int? = null

    private fun refreshKidsModeConfigure() {
        mContentLimit = MinorsModeSetting.contentLimit
        binding.btnDownload.findViewById<View>(R.id.hwprogressbutton_progress_bar).layoutParams.height =
            SizeHelper.getPxFromDp(R.dimen.compat_width_height_44dp)
        // The limit tips show only when the age restriction and the content limit both apply, and
        // they replace the score. Visibility 0 is View.VISIBLE and 8 is View.GONE.
        if (mAgeForbidden && mContentLimit) {
            binding.rlViewLimitTips.visibility = 0
            binding.llScoreLayout.visibility = 8
        } else {
            binding.rlViewLimitTips.visibility = 8
            // A missing header bean passes proType 0 to the score check.
            if (AppType.doNotShowScore(appDetailHeaderBean?.proType ?: 0)) {
                binding.llScoreLayout.visibility = 8
            } else {
                binding.llScoreLayout.visibility = 0
            }
        }
    }

    private fun refreshPlayWhileDownLoad() {
        // Spare-button visibility is not synced until the download button has been set up.
        if (!this.isInitButton) {
            return
        }
        // A missing app info counts as having an installed version.
        val isInstalledOrUpdatable = this.mAppInfoBean?.downloadState == DownloadStatus.INSTALLED.status ||
            this.mAppInfoBean?.downloadState == DownloadStatus.UPDATE.status ||
            this.mAppInfoBean?.oldVersionCode != 0
        // The spare button's current visibility already matches the install state, so
        // setPlayWhileDownLoad is skipped. It runs only when the two disagree.
        if (!isInstalledOrUpdatable && binding.llSpareBtn.visibility == 0 && this.isInitButton) {
            return
        }
        if (isInstalledOrUpdatable && binding.llSpareBtn.visibility == 8 && this.isInitButton) {
            return
        }
        setPlayWhileDownLoad()
    }

    fun reportAppDetailDownloadBtnExposure(checkCloudGameResult: Int) {
        if (!this.isDownloadBtnExposure) {
            // Any cloud-game check result other than 0 is reported as a false refresh flag.
            val psRefreshBtnType = refreshBtnType(checkCloudGameResult == 0)
            val instance = GCReportManager
            val first_page_code = ReportArgsHelper.first_page_code
            val current_page_code = ReportArgsHelper.current_page_code
            val packageName = this.mAppInfoBean?.packageName
            val appId = ReportArgsHelper.app_id.toString()
            val versionCode = this.mAppInfoBean?.versionCode?.toString()
            val fromPageId = ReportArgsHelper.from_page_id.toString()
            val from_page_code = ReportArgsHelper.from_page_code
            val isImmersive = ReportArgsHelper.isImmersive
            val exposureBtnType = ReportHelperUtils.getExposureBtnType(this.mAppInfoBean)
            val channelInfo = mAppInfoBean?.channelInfo
            val originChannelInfo = mAppInfoBean?.originChannelInfo
            val visibleSaleId = binding.bubbleDownloadWelfareView.visibleSaleId
            val proType = this.mAppInfoBean?.proType

            instance.reportAppDetailDownloadBtnExposure(
                first_page_code,
                current_page_code,
                packageName,
                appId,
                versionCode,
                fromPageId,
                from_page_code,
                isImmersive,
                exposureBtnType,
                psRefreshBtnType,
                checkCloudGameResult,
                channelInfo,
                originChannelInfo,
                visibleSaleId,
                proType,
                viewModel.reportPageParamBean
            )
            this.isDownloadBtnExposure = true
        }
    }

    private fun reportNewLabelExposure(gameLabelList: ArrayList<AppDetailNewLabelInfoBean>) {
        val reportLabelList = convertExposureLabelBean(gameLabelList)
        // With no label layout manager, the whole converted list is reported at once. Otherwise
        // reporting is deferred to a later message on this thread's looper.
        if (this.labelLayoutManager == null) {
            viewModel.reportNewLabelExposure(
                reportLabelList,
                viewModel.mAppDetailInfo,
                viewModel.mLastPageCode,
                viewModel.mLastAssId,
                viewModel.labelTagIndex
            )
        } else {
            Handler().post(DispatchRunnable(this, gameLabelList, reportLabelList, 27))
        }
    }

    private fun requestData(needLoading: Boolean = true) {
        // An APN type of -1 means no network. The page shows the retry view and no request is
        // made.
        if (NetworkHelper.getAPNType() == -1) {
            hideSkeletonDiagram()
            showRetryView()
            XToast.showShortToast(R.string.zy_no_network_error)
            return
        } else if (BootController.isAmsServiceIntercept()) {
            GCLog.i(TAG, "requestData amsIntercept")
            // While boot intercepts requests, the detail is never fetched. The skeleton shows only
            // if loading was requested; otherwise the call does nothing.
            if (needLoading) {
                showSkeletonDiagram()
                return
            }
        } else {
            LogConcatHelper.logWithFlag("requestData isLoadDetail:", viewModel.isLoadDetail(), TAG)
            // The skeleton shows only on a first load, but the detail is fetched on every call.
            if (!viewModel.isLoadDetail() && needLoading) {
                showSkeletonDiagram()
            }
            viewModel.getPackageAppDetail()
        }
    }

    private fun requestFollow(view: View) {
        // Disabled before the request so repeated taps cannot send duplicate follow calls. The
        // collector receives the view.
        view.isEnabled = false
        viewModelScope.launch(Dispatchers.Main) {
            val value =
                viewModel.followCircle(
                    viewModel.mAppDetailInfo?.apkId ?: -1,
                    forum?.forumId,
                    if (followStatus == 1) 0 else 1,
                    followCircleStatus
                )
            value.collect(RequestFollowCollector(view, this@NewAppDetailActivity))
        }
    }

    private fun resIdAppDetailCallBack() {
        // Observed with this activity as lifecycle owner, so delivery stops once it is destroyed.
        viewModel.reqResIdLiveData.observe(
            this,
            BaseObserver.handleResult(
                MixedCallbackHandler(21),
                AppDetailCallback(this, 4),
                AppDetailCallback(this, 5),
                AppDetailCallback(this, 6)
            )
        )
    }

    private fun resetTopBarAlpha(
        needSetTextColor: Boolean,
        dark: Boolean,
        darkBack: Boolean? = true
    ) {
        if (needSetTextColor) {
            setTitleTextColor(ContextCompat.getColor(this, R.color.transparent))
        }
        // Changes happen only on a transition, so repeated calls with the same `dark` value leave
        // the bar alone. If darkBack is null or false, only the state flag flips and the icons
        // keep their tint.
        if (dark && !this.mIsTopBarDark) {
            setTitleTextColor(ContextCompat.getColor(this, R.color.transparent))
            if (darkBack == true) {
                setToolBarImmersive(false, ContextCompat.getColor(this, R.color.transparent))
                setStatusBarStyle(true)
                tintColor = R.color.magic_appbar_title
                showBackNavBtn(true, R.drawable.title_icsvg_public_toolbar_previous, tintColor)
                showIconMenu(R.drawable.title_icsvg_public_toolbar_search, tintColor)
                showSecondIconMenu(isShow = false, tintColor = tintColor)
                showShareMenu(tintColor = tintColor)
                showFollowMenu(tintColor = tintColor)
            }
            mIsTopBarDark = true
        } else if (!dark && this.mIsTopBarDark) {
            if (darkBack == true) {
                setToolBarImmersive(true, ContextCompat.getColor(this, R.color.transparent))
                setStatusBarStyle(false)
                tintColor = R.color.color_white_p_14
                showBackNavBtn(true, R.drawable.title_icsvg_public_toolbar_previous, tintColor)
                showIconMenu(R.drawable.title_icsvg_public_toolbar_search, tintColor)
                showSecondIconMenu(isShow = true)
                showShareMenu(tintColor = tintColor)
                showFollowMenu(tintColor = tintColor)
            }
            mIsTopBarDark = false
        }
    }

    private fun resizeBanner(imageView: ImageView?) {
        if (imageView == null) {
            return
        }
        val layoutParams = imageView.layoutParams
        // Device type 0 sizes the banner from the real screen width; other types use
        // getScreenWidth. The height is derived from that width so the banner keeps its
        // column-based proportion.
        val realScreenWidth = (if (SizeHelper.getDeviceType() == 0) SizeHelper.getRealScreenWidth(this) else SizeHelper.getScreenWidth(this))
        layoutParams.width = realScreenWidth
        layoutParams.height = UIColumnHelper.getBannerHeight(realScreenWidth)
    }

    companion object {
        /**
         * Must be assigned before any logging here; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var TAG: String

        // Reports only the labels currently laid out by the label layout manager.
        private fun reportNewLabelExposureCallback(
            activity: NewAppDetailActivity,
            list: ArrayList<AppDetailNewLabelInfoBean>?,
            reportLabelList: ArrayList<ReportLabelBean>
        ) {
            // Requires labelLayoutManager to be set; a null manager throws here.
            val childCount = activity.labelLayoutManager?.getChildCount()?.minus(1)!!
            var size: Int
            // If no children are laid out, the full source list size is used instead. For example,
            // 3 laid-out children of 5 labels report the first 3, while 0 children report all 5.
            if (childCount < 0) {
                size = list?.size ?: 0
            } else {
                size = activity.labelLayoutManager?.getChildCount() ?: 0
            }
            // Nothing is reported for an empty count or when the count exceeds the converted list,
            // which keeps subList in range.
            if (size == 0 || size > reportLabelList.size || size <= 0) {
                return
            }
            activity.viewModel.reportNewLabelExposure(
                reportLabelList.subList(0, size),
                activity.viewModel.mAppDetailInfo,
                activity.viewModel.mLastPageCode,
                activity.viewModel.mLastAssId,
                activity.viewModel.labelTagIndex
            )
        }

        private fun resIdAppDetailCallBackNoOp() {
        }

        private fun resIdAppDetailCallBackError(
            activity: NewAppDetailActivity,
            requestErrorException: RequestErrorException
        ) {
            ErrorLogConcatHelper.logWithCodeAndMessage(
                "getReqResIdLiveData api error, errorCode = ",
                requestErrorException.errCode,
                " errorMsg = ",
                requestErrorException.errMsg,
                TAG
            )
            // API errors and exceptions both end on the empty view with recommendations after the
            // skeleton is removed.
            activity.hideSkeletonDiagram()
            activity.showEmptyWithRecommendView()
        }

        private fun resIdAppDetailCallBackException(activity: NewAppDetailActivity, exception: Exception) {
            GCLog.e(TAG, "getReqResIdLiveData error, errorMsg = " + exception.message)
            activity.hideSkeletonDiagram()
            activity.showEmptyWithRecommendView()
        }

        private fun resIdAppDetailCallBackResult(activity: NewAppDetailActivity, resp: AppDetailResp) {
            // The detail view is filled before the skeleton is hidden.
            activity.setAppDetailView(resp)
            activity.hideSkeletonDiagram()
        }

        fun observeInitLiveData(activity: NewAppDetailActivity, integer: Int?): Unit {
            return initLiveDataObserveLambda33(activity, integer)
        }
    }
}
