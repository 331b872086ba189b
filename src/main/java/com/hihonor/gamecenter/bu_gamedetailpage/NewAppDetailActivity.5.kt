package com.hihonor.gamecenter.bu_gamedetailpage

import android.graphics.Color
import android.os.RemoteException
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.bean.Forum
import com.hihonor.gamecenter.base_net.data.AppDetailInfoBean
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.ImmersiveDetailBean
import com.hihonor.gamecenter.boot.export.event.AgreementUpdateEvent
import com.hihonor.gamecenter.bu_base.bean.FollowChangeBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.budownloadinstall.InstallGuideHelper
import com.hihonor.gamecenter.bu_base.manager.InstalledGuideSPManager
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseBuDownloadActivity
import com.hihonor.gamecenter.bu_base.router.nav.MineNavHelper
import com.hihonor.gamecenter.bu_base.uitls.TransToAppInfoHelper
import com.hihonor.gamecenter.bu_base.widget.XProgressButton
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailActivityBinding
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailAppinfoInnerLayoutBinding
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailImageHeaderLayoutBinding
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.IntentHelper
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.util.ArrayList
import java.util.Locale

@NBSInstrumented
class NewAppDetailActivity :
    BaseBuDownloadActivity<NewAppDetailsViewModel, ZyAppDetailActivityBinding>() {

    private var mAppInfoBean: AppInfoBean? = null
    private var mHaveAgreementUpdate: Boolean? = false
    private var mImageHeaderBinding: ZyAppDetailImageHeaderLayoutBinding? = null
    private var mInnerAppInfoBinding: ZyAppDetailAppinfoInnerLayoutBinding? = null

    private var followButtonLayout: Int = 1
    private var tintColor: Int? = Color.BLACK
    private var followCircleStatus: Int? = null
    private var gameSubscribeStatus: Int? = null
    private var forum: Forum? = null

    private var immersiveDetail: ImmersiveDetailBean? = null


    private fun initFollowBtnStatus(appDetailInfoBto: AppDetailInfoBean) {
        binding.followTestOne.setOnClickListener { onIconFollowClick(it) }
        // The inner layout may not be inflated yet, in which case only the main follow button gets
        // the listener.
        mInnerAppInfoBinding?.followTestTwo?.setOnClickListener { onIconFollowClick(it) }
    }


    private fun initGameScore(gameScore: Float) {
        // Both rating views start hidden, and at most one is shown: the header one for layout 2,
        // the inner one otherwise. Scores of 0 or below show neither.
        binding.zyAppDetailUserRating?.visibility = View.GONE
        mInnerAppInfoBinding?.layoutUserRating?.visibility = View.GONE
        if (followButtonLayout == 2) {
            gameScore.takeIf { it > 0f }?.let {
                // The plural form is chosen from the truncated score while the full value is
                // formatted, e.g. 4.7 picks the form for 4 and prints 4.7.
                binding.zyAppDetailHwRating.text = AppContext.appContext.resources.getQuantityString(
                    R.plurals.app_score,
                    it.toInt(),
                    it
                )
                binding.zyAppDetailUserRating?.visibility = View.VISIBLE
            }
        } else {
            gameScore.takeIf { it > 0.0f }?.let {
                mInnerAppInfoBinding?.tvAppScore?.text = it.toString()
                setStarView(it)
                mInnerAppInfoBinding?.layoutUserRating?.visibility = View.VISIBLE
            }
        }
    }

    private fun initImageHeaderBinding() {
        // A ViewStub can inflate only once. The check on the inflated root's id stops a second
        // inflate, and in that case the binding is left as it was.
        if (findViewById<View>(R.id.appDetailImageHeader) == null) {
            val viewStub: ViewStub? = findViewById(R.id.zy_app_detail_image_header)
            mImageHeaderBinding = ZyAppDetailImageHeaderLayoutBinding.bind(viewStub?.inflate())
        }
    }

    private fun initImmersiveToolbar(position: Int) {
        // Without an H5 URL the toolbar is left untouched.
        if (immersiveDetail?.h5Config?.h5Url == null) return

        val targetOffset = position
        if (targetOffset == 0) {
            initScrollHeight()
            binding.zyAppDetailHeader.visibility = View.GONE
            binding.zyAppDetailDownloadBtnContainer.visibility = View.VISIBLE
            setToolbarBg(1f, true)
            when (immersiveDetail?.h5Config?.barColor.isNullOrEmpty().not()) {
                true -> {
                    ColorUtils.getColorFormStringColor(immersiveDetail?.h5Config?.barColor)
                }
                else -> {
                    resources.getColor(R.color.magic_color_bg_cardview)
                }
            }.let {
                // A color of 0 leaves the gradient as it was.
                if (it != 0)
                    setGradientBG(it)
            }
        } else {
            // Runs only while the header is hidden, so repeated nonzero positions do not redo this
            // setup.
            if (binding.zyAppDetailHeader.visibility != View.VISIBLE) {
                initScrollHeight()
                updateNewLabelView()
                binding.zyAppDetailHeader.visibility = View.VISIBLE
                binding.zyAppDetailDownloadBtnContainer.visibility = View.VISIBLE
                setToolbarBg(0f, false)
                when (immersiveDetail?.hImgConfig?.bgColor.isNullOrEmpty().not()) {
                    true -> {
                        ColorUtils.getColorFormStringColor(immersiveDetail?.hImgConfig?.bgColor)
                    }
                    else -> {
                        resources.getColor(R.color.magic_color_bg_cardview)
                    }
                }.let { if (it != 0) setGradientBG(it) }
            }
        }
    }

    private fun initInnerAppInfoBinding() {
        // Same single-inflate guard as the image header.
        if (findViewById<View>(R.id.appDetailAppInfoInner) == null) {
            val viewStub: ViewStub? = findViewById(R.id.zy_app_detail_appinfo_inner)
            mInnerAppInfoBinding = ZyAppDetailAppinfoInnerLayoutBinding.bind(viewStub?.inflate())
        }
    }

    private fun onInstalledListChanged(
        activity: NewAppDetailActivity,
        it: MutableList<DownloadInfoTransfer>
    ) {
        GCLog.i(TAG, "initLiveDataObserve installed count changed")
        runCatching {
            // The return exits onInstalledListChanged itself because runCatching is inline, so an
            // empty list shows nothing. Any failure below is only logged.
            if (it.isEmpty()) return
            val filterList: ArrayList<DownloadInfoTransfer> = arrayListOf()
            // Iterates a copy made by toList, so changes to the passed list during the loop cannot
            // disturb it.
            it.toList().forEach { downloadInfo ->
                if (downloadInfo.pkgName == activity.viewModel.mPackageName) {//当前应用
                    GCLog.i(TAG, "current app installed,show guide dialog")
                    val bubbleView = activity.binding.btnDownload
                    activity.showAppInstalledGuideBubblePop(bubbleView)
                    // The current app gets the bubble on the download button instead of the
                    // dialog. It is flagged as shown and its guide data cleared so it is not
                    // offered again.
                    InstalledGuideSPManager.saveInstalledGuideShow(
                        downloadInfo.pkgName,
                        true
                    )
                    InstallGuideHelper.clearData(downloadInfo)
                } else {
                    filterList.add(downloadInfo)
                }
            }
            //如果在其他应用中点击了此弹窗，则无需再弹
            InstalledGuideSPManager.getAllInstalledGuideClickShow()
                ?.let { alreadyShowArea ->
                    if (alreadyShowArea.isNullOrEmpty().not()) {
                        // Removes through the iterator, because removing from filterList inside a
                        // for-each loop would throw ConcurrentModificationException.
                        val iterator = filterList.iterator()
                        while (iterator.hasNext()) {
                            val downloadInfo = iterator.next()
                            for (area in alreadyShowArea) {
                                if (downloadInfo.pkgName == area) {
                                    iterator.remove()
                                    break
                                }
                            }
                        }
                    }
                }
            // The dialog appears only if some other installed package is still left after
            // filtering.
            if (filterList.isNotEmpty()) {
                activity.showInstalledGuideDialog(
                    filterList,
                    54f,
                    activity.reportActivityParams()
                )
            }
        }.onFailure { e -> GCLog.e(TAG, "installed msg = ${e.message}") }
    }


    private fun onOpenButtonClick(activity: NewAppDetailActivity, view: View) = activity.run {
        if (view is XProgressButton) {
            val text: String = view.getText()
            // The label is compared in its Locale.ROOT uppercase form. On a match both models are
            // marked installed before the event is processed.
            if (text == AppContext.getString(R.string.zy_app_open).uppercase(Locale.ROOT)) {
                viewModel.mAppDetailInfo?.downloadState = DownloadStatus.INSTALLED.status
                mAppInfoBean?.downloadState = DownloadStatus.INSTALLED.status
            }
        }
        processDownLoadEvent(false, "8810080004")
    }

    private fun onReserveClick(activity: NewAppDetailActivity, view: View) = activity.run {
        GCLog.i(TAG, "initLiveDataObserve -> btnReverse.OnClickListener")
        viewModel.autoReserve(binding.bubbleDownloadWelfareView.visibleSaleId)
        // The welfare bubble is hidden once the reservation is requested.
        binding.bubbleDownloadWelfareView.showOrHide(false, true)
    }

    private fun onEventType(activity: NewAppDetailActivity, type: NewAppDetailsViewModel.EventType) {
        when (type) {
            NewAppDetailsViewModel.EventType.OPEN_CUR_ACTIVITY -> {
                viewModel.mAppDetailInfo?.pName?.let { IntentHelper.openCurrentActivity(activity, it) }
            }
            NewAppDetailsViewModel.EventType.PAUSE_DOWNLOAD_APK -> {
                try {
                    activity.pauseDownload(viewModel.mAppDetailInfo?.let { TransToAppInfoHelper.transAppInfo(it) })
                } catch (e: RemoteException) {
                    GCLog.e(TAG, "initListener -> pauseDownloadApk catch exception")
                }
            }
            else -> {}
        }
    }

    private fun onContentLimitClick(view: View) {
        MineNavHelper.toContentLimitActivity()
    }

    private fun onAppInfoChanged(activity: NewAppDetailActivity, appInfo: AppInfoBean) = activity.run {
        GCLog.i(
            TAG,
            "${appInfo.packageName}  ${appInfo.orderInfo?.order_id}"
        )

        viewModel.mAppDetailInfo?.let {
            // Updates from other packages are ignored.
            if (TextUtils.equals(appInfo.packageName, it.pName)) {
                it.orderInfo = appInfo.orderInfo
                // Order status 2 counts as booked.
                val isReserved = it.orderInfo?.status == 2
                binding.btnSpare.setText(if (isReserved) R.string.zy_Booked else R.string.zy_reserve)
                showCloudGameIcon(false)
            }
        }
    }

    private fun onAgreementUpdate(activity: NewAppDetailActivity, it: AgreementUpdateEvent) = activity.run {
        GCLog.i(TAG, "observerEvent AgreementUpdateEvent: ${it.peek()} ${it.source}")
        // A pending agreement update blocks auto download. Only once it clears, and an app is
        // loaded, does download or open resume.
        if (it.peek()) {
            mHaveAgreementUpdate = true
        } else {
            mHaveAgreementUpdate = false
            if (mAppInfoBean != null) {
                autoDownloadOrOpen()
            }
        }
    }

    private fun onFollowChanged(activity: NewAppDetailActivity, it: FollowChangeBean) {
        // Events posted by this same page are skipped, since it already holds that state.
        if (it.pageHashCode == activity.hashCode()) return
        followCircleStatus = it.intState
        gameSubscribeStatus = it.intState
        showFollowMenu(tintColor = tintColor)
        forum?.let { circle ->
            circle.followStatus = followCircleStatus ?: 0
            XEventBus.post("refresh_circle_preload_data", forum)
        }
    }
}
