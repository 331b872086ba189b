package com.hihonor.gamecenter.bu_gamedetailpage

import android.view.View
import androidx.core.view.isVisible
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_report.constant.ReportLocalNotificationType
import com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.bean.AppDetailHeaderBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseBuDownloadActivity
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.uitls.CloudGameHelper
import com.hihonor.gamecenter.bu_base.uitls.DownCountHelper
import com.hihonor.gamecenter.bu_base.uitls.ShowWifiDownloadTipUtils
import com.hihonor.gamecenter.bu_base.uitls.TransToAppInfoHelper
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailActivityBinding
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailAppinfoInnerLayoutBinding
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewAppDetailActivity : BaseBuDownloadActivity<NewAppDetailsViewModel, ZyAppDetailActivityBinding>() {

    companion object {
        private val TAG: String = NewAppDetailActivity::class.java.simpleName
    }

    private var mAppInfoBean: AppInfoBean? = null
    private var mInnerAppInfoBinding: ZyAppDetailAppinfoInnerLayoutBinding? = null
    private var appDetailHeaderBean: AppDetailHeaderBean? = null

    /**
     * Tab tracking starts on the overview tab.
     */
    private var lastFragmentPosition = TabFragmentCreator.TAB_OVERVIEW_POSITION
    private var downloadFailWifiToFlowType: String = ""
    private var commentExposurePostCommentIcon: Boolean = false
    private var mCloudGameStarting: Boolean = false
    private val pageCodeMap: Map<Int, String> = TabFragmentCreator.mPagePosMap

    private fun showGprsTipDialog() {
        // Missing app info is reported as size 0.
        ShowWifiDownloadTipUtils.reportMobileDataSaveTipsEposure(mAppInfoBean?.fileSize ?: 0, 0L, 2)
        val content = AppContext.getString(
            R.string.cloud_play_dialog_net_content,
            DownCountHelper.byteCount(viewModel.mAppDetailInfo?.fileSize ?: 0, false)
        )
        DialogCustomFragment.Builder().setDialogType(0)
            .setTitle(R.string.play_while_download_dialog_net_title)
            .setContent(content!!)
            .setPositive(R.string.play_while_download_dialog_net_positive)
            .setNegative(R.string.zy_cancel)
            .isCancelable(false)
            .isCancelByBackPress(false)
            .setOnClickPositiveListener(object : DialogBtnClick {
                override fun onClick(dialog: DialogCustomFragment) {
                    GCLog.i(TAG, "PlayWhileDownLoad click continue")
                    // Without an account only login is started; the cloud game is not started from
                    // this click.
                    if (BootController.isLoginAccount()) {
                        startCloudGame()
                    } else {
                        GCLog.i(TAG, "PlayWhileDownLoad not login start login.")
                        GcAccountManager.startLogin()
                    }
                    viewModel.mAppDetailInfo?.setDownloadInWifi(false)
                    // Once the download is no longer limited to Wi-Fi, a download still WAITING is
                    // moved to PAUSED. Both changes come before processDownLoadEvent so the event
                    // sees the new state.
                    if (viewModel.mAppDetailInfo?.downloadState == DownloadStatus.WAITING.status) {
                        viewModel.mAppDetailInfo?.setDownloadState(DownloadStatus.PAUSED.status)
                    }
                    processDownLoadEvent(true, "8810080004")
                    ShowWifiDownloadTipUtils.reportMobileDataSaveTipsClick(
                        mAppInfoBean?.fileSize ?: 0L,
                        2,
                        0L,
                        2
                    )
                    dialog.dismiss()
                }
            })
            .setOnClickNegativeListener(object : DialogBtnClick {
                override fun onClick(dialog: DialogCustomFragment) {
                    GCLog.i(TAG, "PlayWhileDownLoad click cancel")
                    // Cancelling keeps the download Wi-Fi only and puts the button text and icon
                    // back to the cloud-play state.
                    mCloudGameStarting = false
                    viewModel.mAppDetailInfo?.setDownloadInWifi(true)
                    processDownLoadEvent(true, "8810080004")
                    binding.btnSpare.setText(R.string.cloud_play_btn)
                    showCloudGameIcon(true)
                    ShowWifiDownloadTipUtils.reportMobileDataSaveTipsClick(
                        mAppInfoBean?.fileSize ?: 0L,
                        1,
                        0L,
                        2
                    )
                    dialog.dismiss()
                }
            }).build().showInActivity(this)
    }

    private fun showPostCommentIcon() {
        if (PackageHelper.checkApkIsInstalledWithPkg(viewModel.mAppDetailInfo?.pName)
            && isAddTab(8)
            && lastFragmentPosition == getTabInsertPosition(8)
        ) {
            binding.ivSendPost.isVisible = true
            if (lastFragmentPosition == getTabInsertPosition(8)) {
                // The post-comment exposure is reported at most once per activity instance,
                // because the flag is never reset here.
                if (commentExposurePostCommentIcon) {
                    return
                }
                viewModel.reportAppDetailsPostCommentExposure(
                    viewModel.mAppDetailInfo?.pName,
                    viewModel.mAppDetailInfo?.apkId,
                    viewModel.mAppDetailInfo?.verCode,
                    pageCodeMap[lastFragmentPosition] ?: ""
                )
                commentExposurePostCommentIcon = true
            }
        } else {
            binding.ivSendPost.isVisible = false
        }
    }

    private fun showSaleInfo() {
        // Without detail info nothing is laid out and no sale info is shown.
        viewModel.mAppDetailInfo ?: return
        var backColor = getImmersiveBtnColor()
        // A colour of 0 is taken as "no immersive colour", and the accent colour is used instead.
        if (backColor == 0) {
            backColor = AppContext.getColor(R.color.game_accent)
        }
        viewModel.mAppDetailInfo?.let {
            val appInfoBean = TransToAppInfoHelper.transAppInfo(it)
            // Width left for sale points is the screen minus start and end margins, two middle
            // gaps, the 76dp icon and one large gap. For example, 1080 - 48 - 48 - 2*24 - 228 - 36
            // = 672 px.
            var width = (UIColumnHelper.getScreenWidth() - UIColumnHelper.getStartSize() -
                UIColumnHelper.getEndSize() - 2 * resources.getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_middle_2) -
                resources.getDimensionPixelSize(R.dimen.compat_width_height_76dp)) -
                    resources.getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_large)
            // Only the first matching branch applies, so a visible rating takes priority and at
            // most one extra block is subtracted.
            when {
                mInnerAppInfoBinding?.layoutUserRating?.isVisible == true -> width -=
                        (resources.getDimensionPixelSize(R.dimen.compat_width_height_54dp) +
                                resources.getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_large))
                mInnerAppInfoBinding?.followTestTwo?.isVisible == true -> width -=
                        (resources.getDimensionPixelSize(R.dimen.compat_width_height_76dp) +
                                resources.getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_large))
            }

            mInnerAppInfoBinding?.sellingPointNewTypeContainer?.setData(
                appInfoBean,
                appInfoBean.saleInfo?.detailPageVisibleSaleInfo,
                width,
                isSupportImmersive(),
                ColorUtils.intToHexColor(backColor),
                resources.getDimensionPixelSize(R.dimen.dp_4),
                { isHidden ->
                    if (isHidden) {
                        GCLog.i(TAG, "showSaleInfo# appInfo sale info hidden")
                        mInnerAppInfoBinding?.sellingPointNewTypeContainer?.visibility = View.GONE
                    } else {
                        GCLog.i(TAG, "showSaleInfo# appInfo sale info show")
                        mInnerAppInfoBinding?.sellingPointNewTypeContainer?.visibility = View.VISIBLE
                        // When sale info shows, it replaces the labels, rank container and
                        // divider. The exposure is reported each time the callback reports "not
                        // hidden".
                        mInnerAppInfoBinding?.llLabelContent?.visibility = View.GONE
                        binding.zyAppDetailRankContainer.isVisible = false
                        binding.div1.isVisible = false
                        GCReportManager.reportAppDetailSellPointExposureOrClick(
                            "8810008233002",
                            packageName = appDetailHeaderBean?.packageName,
                            appId = appDetailHeaderBean?.apkId,
                            versionCode = appDetailHeaderBean?.versionCode,
                            detailPosition = mInnerAppInfoBinding?.sellingPointNewTypeContainer?.getSalePointIds(),
                            reportPageParamBean = viewModel.reportPageParamBean
                        )
                    }
                }
            )
            // Both click kinds go to the same handler.
            mInnerAppInfoBinding?.sellingPointNewTypeContainer?.setSalePointClickListener(
                { info -> sellInfoViewClick(info) }, { info -> sellInfoViewClick(info) }
            )
        }
    }

    private fun showSkeletonDiagram() {
        showLoadingView()
    }

    private fun showWifiToFlowDialog() {
        // The prompt only applies after one of the two Wi-Fi-to-mobile download failure types.
        if (downloadFailWifiToFlowType == ReportLocalNotificationType.DOWNLOAD_FAILED_SILENT_WIFI_FLOW.code
            || downloadFailWifiToFlowType == ReportLocalNotificationType.DOWNLOAD_FAILED_WIFI_FLOW.code
        ) {
            // The mobile-data prompt is skipped unless a mobile network is connected.
            if (!NetworkHelper.isMobileNetworkConnected()) {
                GCLog.i(TAG, "showWifiToFlowDialog MobileNetwork disConnected return")
                return
            }
            val fileSize = mAppInfoBean?.fileSize ?: 0L
            ShowWifiDownloadTipUtils.showMobileDataSaveTips(
                fileSize,
                object : ShowWifiDownloadTipUtils.OnShowMobileDataSaveTipsListener {
                    override fun continueDownload() {
                        GCLog.i(TAG, "continueDownload in NewAppDetailActivity")
                        // false is passed when downloading over mobile data after the user agrees.
                        downloadOnAppInfo(mAppInfoBean, false)
                    }

                    override fun waitForWifi() {
                        GCLog.i(TAG, "wait wlan in NewAppDetailActivity")
                    }
                }
            )
        }
    }

    private fun startCloudGame() {
        GCLog.i(TAG, "PlayWhileDownLoad start play while download sdk.")
        CloudGameHelper.startCloudGame(mAppInfoBean,
            { isRunning -> mCloudGameStarting = isRunning }, { showCloudGameIcon(it) }, viewModel.reportPageParamBean)
        // after a short delay, finish the start on the main thread
        viewModelScope.launch(Dispatchers.IO) {
            // The flag is cleared 800 ms after launch whatever the start callback reported, so it
            // cannot stay set if no later callback arrives. The write is switched to Main, so the
            // field is not written from an IO thread.
            delay(800)
            withContext(Dispatchers.Main) { mCloudGameStarting = false }
        }
    }
}
