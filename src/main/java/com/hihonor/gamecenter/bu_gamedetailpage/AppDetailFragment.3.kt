package com.hihonor.gamecenter.bu_gamedetailpage

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.Player
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppDetailInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.response.AppNode
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.boot.export.event.AccountInfoFinishEvent
import com.hihonor.gamecenter.bu_base.listener.BaseObserver
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseCommonAssemblyFragment
import com.hihonor.gamecenter.bu_base.report.ReportManager
import com.hihonor.gamecenter.bu_gamedetailpage.adapter.AppDetailAdapter
import com.hihonor.gamecenter.bu_gamedetailpage.comment.OnCommentClickListener
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailPageFragmentBinding
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch

@NBSInstrumented
class AppDetailFragment() : BaseCommonAssemblyFragment<NewAppDetailsViewModel, ZyAppDetailPageFragmentBinding, AssemblyInfoBean>(),
    OnCommentClickListener {
    private var appDetailInfo: AppDetailInfoBean? = null
    private var expandedType: String? = ""
    private var observeDisabled = false
    private var observeStarted = false

    private val detailAdapter by lazy { AppDetailAdapter() }

    private fun reportActivityNodeClick(clickType: Int) {
        val args = ReportArgsHelper
        // Node fields come from firstNode and are null until the detail info is loaded.
        ReportManager.reportAppGameEventActivityNodeClick(
            args.getActivityCenterId(),
            ReportPageCode.AppDetails.code,
            args.getPosition(),
            args.getRefPosition(),
            args.getGamePkg(),
            args.getContentId(),
            XReportParams.AssParams.getTraceId(),
            appDetailInfo?.firstNode?.positionType,
            0,
            appDetailInfo?.pName,
            appDetailInfo?.apkId,
            appDetailInfo?.verCode,
            appDetailInfo?.firstNode?.applyId,
            appDetailInfo?.firstNode?.onlineTime,
            appDetailInfo?.firstNode?.nodeType,
            appDetailInfo?.firstNode?.jumpType,
            appDetailInfo?.firstNode?.jumpLink,
            clickType
        )
    }

    private val logTag: String = ""

    /**
     * Full-screen entry resumes only if the player was playing when it last left full screen;
     * leaving full screen records that state, then pauses.
     */
    private fun updateVideoPlayback(player: Player?, isFullscreen: Boolean) {
        val tag = logTag
        if (isFullscreen) {
            val adapter = getShotAdapter()
            if (adapter != null && adapter.isVideoPlayingBeforePause()) {
                // A null player skips play(), so only a paused player is resumed.
                if (player == null || !player.isPlaying) {
                    GCLog.d(tag, "video_tag initScrollView,play")
                    player?.play()
                }
                return
            }
            return
        }
        val adapter = getShotAdapter()
        // Saved before pause(), because after pause() isPlaying would always read false.
        adapter?.setVideoPlayingBeforePause(player != null && player.isPlaying)
        GCLog.d(tag, "video_tag initScrollView,pause")
        player?.pause()
    }

    private fun getAppReserveWelfare() {
        val appInfoBean = appDetailInfo ?: return
        // Only proType 7 loads reserve welfare. The activity null check comes first, so
        // requireActivity() cannot throw here.
        if (appInfoBean.proType != 7 || activity == null || requireActivity().isFinishing) {
            return
        }
        getViewModel().viewModelScope.launch {
            GCLog.i(logTag, "getAppReserveWelfareData() launch")
            val flowUtil = getViewModel().getReserveGiftList(appDetailInfo?.pName ?: "")
            var welfareGifts: Any? = null
            val reserve = getViewModel().getAppReserveCard(appDetailInfo?.pName ?: "")
            var welfareReserve: Any? = null
            // zip pairs one card with one gift list and stops when either flow ends. The UI is
            // updated once per pair, with both values set.
            reserve.zip(flowUtil) { appReserveCardItemDTO, giftList ->
                welfareReserve = appReserveCardItemDTO
                welfareGifts = giftList
            }.collect {
                updateWelfareUi(welfareReserve, welfareGifts)
            }
        }
    }

    private fun observeLiveData() {
        if (observeDisabled) {
            return
        }
        // 防止多次调用初始化LiveData
        if (observeStarted) {
            return
        }
        // Set before the attach check, so later calls return even if this attempt did not attach
        // the observer.
        observeStarted = true
        val activity = activity
        if (isAdded && activity != null && !activity.isFinishing) {
            // Bound to the activity lifecycle, so the observer outlives this fragment's view.
            getViewModel().getDetailStateLiveData().observe(
                activity,
                BaseObserver.create(
                    { },
                    { showLoadingState() },
                    { showContentState() },
                    { showErrorState() }
                )
            )
        }
    }

    private fun getAppDetailAdapter(): AppDetailAdapter = detailAdapter

    companion object {

        @JvmStatic
        fun showGiftPageIfExpanded(fragment: AppDetailFragment) {
            // A null activity skips the call.
            if (TextUtils.equals(fragment.expandedType, "app_detail_expanded_gift")) {
                (fragment.activity as NewAppDetailActivity?)?.showExpandedGift()
            }
        }

        @JvmStatic
        fun onTabChanged(fragment: AppDetailFragment, newName: String) {
            fragment.adjustWelfareLayoutMargin()
        }

        @JvmStatic
        fun onAccountInfoFinish(fragment: AppDetailFragment, event: AccountInfoFinishEvent) {
            GCLog.i(fragment.logTag, "getInfoSuccess")
            // Account info has arrived, so welfare and reserve data are requested again.
            fragment.loadWelfareData()
            fragment.getAppReserveWelfare()
        }

        @JvmStatic
        fun onAppNodeClick(fragment: AppDetailFragment, item: AppNode?, view: View?) {
            // Enter and exit bracket the handler so the instrumentation times the whole click.
            NBSActionInstrumentation.onClickEventEnter(view)
            // A null item or applyId opens with id 0.
            fragment.openEventNodeActivity(item?.applyId ?: 0L)
            fragment.reportActivityNodeClick(ReportManager.GameBigEventClick.APP.type)
            NBSActionInstrumentation.onClickEventExit()
        }
    }
}
