package com.hihonor.gamecenter.bu_gamedetailpage

import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppDetailNewLabelInfoBean
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.HeardBannerInfoBean
import com.hihonor.gamecenter.base_net.data.ImmersiveDetailBean
import com.hihonor.gamecenter.base_net.data.SubMenuBean
import com.hihonor.gamecenter.base_report.constant.ReportDownloadType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.bean.AppDetailHeaderBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadInstallHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.canPause
import com.hihonor.gamecenter.bu_base.budownloadinstall.canStart
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseBuDownloadActivity
import com.hihonor.gamecenter.bu_base.uitls.CalendarScheduleHelper
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_gamedetailpage.bean.ReportLabelBean
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailActivityBinding
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.AppExecutors
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.uikit.phone.hnbubble.widget.HnBubblePop
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

@NBSInstrumented
class NewAppDetailActivity : BaseBuDownloadActivity<NewAppDetailsViewModel, ZyAppDetailActivityBinding>() {
    private var appDetailHeaderBean: AppDetailHeaderBean? = null

    /** 1:已预约 0:未预约  */
    var gameSubscribeStatus: Int? = null

    private var lastFragmentPosition: Int = 0

    /** 应用详情主色  */
    private var normalPageImmersiveColor: Int = 0

    private var hasPreAppInfoData: Boolean = false

    /** 沉浸式详情页 接口返回内容  */
    private var immersiveDetail: ImmersiveDetailBean? = null

    /**安装后引导气泡*/
    private var mInstalledGuideBubblePop: HnBubblePop? = null

    private val typeNoBanner = 0 //没有图片，没有视频
    private val typeImageBanner = 1 //有图片，没有视频
    private val typeVideoBanner = 2 //有图片，有视频

    /**预约对应的pageCode */
    private val pageCodeMap: Map<Int, String> = mapOf(
        0 to ReportPageCode.AppDetails.code,
        1 to ReportPageCode.PAGE_APP_DETAIL_CALENDAR.code
    )

    private val typeFollowClick = 0

    /** 取消预约  */
    private val typeCancelFollowClick = 1

    private var mUri: Uri? = null // 跳转到详情页的Uri  回流需要
    private var mBrowseTask: String? = null // 跳转到详情页的BrowseTask 回流需要
    private var mSafeUdId: String? = null // 跳转到详情页的mSafeUdId 回流需要
    private var jumpPageRunnable: Runnable? = null // 计时跳转task
    private var mHaveAgreementUpdate: Boolean? = null
    private var mAppInfoBean: AppInfoBean? = null

    private fun autoDownload(appInfo: AppInfoBean?) {
        // This toggles: a startable download is started, and one that can be paused is paused, so
        // a second call on a running download pauses it.
        if (canStart(appInfo?.downloadState)) {
            // The download type is set before starting so the start is reported as a deeplink
            // download when the page came from a deeplink.
            appInfo?.downloadType = if (viewModel.isDeepLinkOpen()) {
                ReportDownloadType.DEEPLINK_AUTO.code // deeplink下载（wlan自动下载）类型
            } else {
                ReportDownloadType.DOWNLOAD.code // 普通下载类型
            }
            GCLog.i(TAG, "autoDownload download start")
            XDownloadInstallHelper.startDownload(appInfo, needStart = true)
        } else if (canPause(appInfo?.downloadState)) {
            GCLog.i(TAG, "autoDownload download pause")
            pauseDownload(appInfo)
        }
    }

    internal fun autoDownloadOrOpen() {
        // Only an explicit false lets auto-download or auto-open run; true and a still-unknown
        // null both stop here.
        if (mHaveAgreementUpdate == true) {
            GCLog.e(TAG, "autoDownload or autoOpen error ,because haveAgreementUpdate")
            return
        }
        if (mHaveAgreementUpdate == null) {
            GCLog.e(TAG, "autoDownload or autoOpen error ,because haveAgreementUpdate null")
            return
        }
        // An installed app opens through the download button only when auto-open is requested
        // without auto-download; every other case falls through to the auto-download check.
        if (mAppInfoBean?.downloadState == DownloadStatus.INSTALLED.status && viewModel.mIsAutoOpen && !viewModel.mIsAutoDownload) {
            binding.btnDownload.performClick()
        } else {
            if (isCanAutoDownLoad(mAppInfoBean)) {
                autoDownload(mAppInfoBean)
            }
        }
    }

    private fun cancelJumpTask() {
        jumpPageRunnable?.let { AppExecutors.mainThread().removeCallbacks(it) }
        jumpPageRunnable = null
    }

    /**
     * 点击预约、取消预约
     */
    private fun clickFollow(view: View) {
        viewModel.apply {
            // The click is reported before the login check, so it is reported even when login is
            // then required; a position missing from pageCodeMap reports an empty page code.
            reportAppDetailsFollowClick(pageCode = pageCodeMap[lastFragmentPosition] ?: "",
                pName = mAppDetailInfo?.pName,
                apkId = mAppDetailInfo?.apkId,
                verCode = mAppDetailInfo?.verCode,
                gameSubscribeStatus = if (getFollowStatus() == 1) typeCancelFollowClick else typeFollowClick)
        }

        if (!GcAccountManager.isUserLogin()) {
            GcAccountManager.startLogin()
        } else {
            // Both callbacks request the follow, so the follow goes ahead whether or not the
            // calendar permission is granted.
            CalendarScheduleHelper.permissionCheck(this, { requestFollow(view) },
                { requestFollow(view) },
                false)
        }
    }

    private fun convertExposureLabelBean(gameLabelList: ArrayList<AppDetailNewLabelInfoBean>?): ArrayList<ReportLabelBean> {
        val labelReport = ArrayList<ReportLabelBean>()
        gameLabelList?.let {
            for ((index, labelBean) in it.withIndex()) {
                // Positions are 1-based, e.g. label ids [7, 9] give (1, "7") and (2, "9"); a null
                // list gives an empty list.
                labelReport.add(ReportLabelBean(index + 1, labelBean.labelId.toString()))
            }
        }
        return labelReport
    }

    private fun dismissAppInstalledGuideTipsView() {
        mInstalledGuideBubblePop?.let {
            // The delayed dismiss is removed first; clearing the field makes later calls do
            // nothing.
            it.removeDismissDelayAction()
            it.dismiss()
            mInstalledGuideBubblePop = null
        }
    }

    /**
     * 下载或者唤起下载
     *
     * @param appInfo  app
     * @param mustInWifi  是否必须在wifi条件下 区别于在设置中允许移动网络下载
     */
    private fun downloadOnAppInfo(appInfo: AppInfoBean?, mustInWifi: Boolean) {
        appInfo?.downloadEvenId = "8810080004"
        appInfo?.downloadInWifi = mustInWifi
        XDownloadInstallHelper.startDownload(appInfo, true)
    }

    private fun extReportParamHashMap(eventId: String) {
        // Browse parameters are kept only when the shown app is the package this page was opened
        // for and both the browse task and the Uri are non-empty; otherwise any earlier ones are
        // cleared.
        if (TextUtils.equals(viewModel.mAppDetailInfo?.pName,
                viewModel.mPackageName) && !TextUtils.isEmpty(mBrowseTask) && !TextUtils.isEmpty(mUri?.toString())) {
            if (mExtActivityReportParamMap == null) {
                mExtActivityReportParamMap = ConcurrentHashMap<String, String>()
            }
            // Cleared before refilling so entries from an earlier event do not carry over.
            mExtActivityReportParamMap?.clear()
            activityBrowseExtReportParamMap(mBrowseTask,
                mUri?.toString(),
                mSafeUdId,
                mExtActivityReportParamMap,
                eventId)
        } else {
            clearExtReportParamMap()
        }
    }

    private fun getAppDetailReportPageInfoBean(
        subMenuBean: SubMenuBean? = null,
        isRecommendPage: Boolean = false,
    ): ReportPageParamBean {
        return ReportPageParamBean().apply {
            current_page_id = subMenuBean?.pageId?.toString()
            current_page_type = subMenuBean?.pageType?.toString()
            current_page_code = if (isRecommendPage) {
                ReportPageCode.PAGE_APP_DETAIL_RECOMMEND.code
            } else {
                ReportPageCode.PAGE_APP_DETAIL_INTRODUCE.code
            }

            first_page_id = current_page_id
            // The first page code is always the detail page, while the first page id and type copy
            // the current ones.
            first_page_code = ReportPageCode.AppDetails.code
            first_page_type = current_page_type
        }
    }

    private fun getBannerType(bannerData: HeardBannerInfoBean?): Int {
        if (bannerData == null || TextUtils.isEmpty(bannerData.banner)) {
            return typeNoBanner
        }

        // A video counts only when a banner image is also present; a video with an empty banner
        // still gives typeNoBanner.
        if (!TextUtils.isEmpty((bannerData.bannerVideo))) {
            return typeVideoBanner
        }

        return typeImageBanner
    }

    private fun getBetaAppDesc(): String {
        val tip = appDetailHeaderBean?.innerTestInfo?.tip
        val endTime = appDetailHeaderBean?.innerTestInfo?.overTm


        // Built even when unused; a missing end time is passed on as an empty string.
        val endTimeStr = String.format(
            StringUtil.deleteSpaceInCN(AppContext.getString(R.string.provide_test_end_time)),
            DateTimeUtils.getDateLocalization(endTime ?: "",
                AppContext.appContext)
        )
        // Both empty gives "", only one present gives that one, and both give "tip | endTimeStr".
        return if ((tip.isNullOrEmpty() && endTime.isNullOrEmpty())) {
            ""
        } else if (!tip.isNullOrEmpty() && endTime.isNullOrEmpty()) {
            tip
        } else if (tip.isNullOrEmpty() && !endTime.isNullOrEmpty()) {
            endTimeStr
        } else {
            tip + " | " + endTimeStr
        }
    }

    // 预约状态 1 已预约 0 未预约
    internal fun getFollowStatus(): Int {
        // An unknown status counts as not followed.
        return gameSubscribeStatus ?: 0
    }

    /**
     * 获取icon主色调
     **/
    private fun getIconMainColor() {
        if (!BaseConfigMonitor.checkDetailPageAutoColor()) {
            GCLog.i(TAG, "getIconMainColor return but AutoColor  false")
            return
        } else if (!hasPreAppInfoData) {
            GCLog.i(TAG, "getIconMainColor return hasPreAppInfoData is false")
            return
        } else {
            GlideHelper.getBitmap(this@NewAppDetailActivity,
                appDetailHeaderBean?.imgUrl,
                0,
                0,
                GetIconMainColorSimpleTarget(WeakReference(this)))
        }
    }

    private fun getImmersiveBtnColor(): Int {
        val color = immersiveDetail?.hImgConfig?.btnColor
        val immersiveBtnColor = ColorUtils.getColorFormStringColor(color)
        // A parsed color of 0 is taken as no configured color, so the page's main color is used
        // instead.
        return if (immersiveBtnColor == 0) {
            normalPageImmersiveColor
        } else {
            immersiveBtnColor
        }
    }

    companion object {
        private lateinit var TAG: String
    }
}
