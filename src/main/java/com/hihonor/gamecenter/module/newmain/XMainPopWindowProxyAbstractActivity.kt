/*
 * Runs the startup pop-up pipeline on top of the splash activity layer. initData builds a dialog
 * manager, wraps it in a queue proxy and then registers bus observers. From then on, LiveData
 * observers, event-bus events and the notification-permission flow add dialog orders to that
 * queue. The notification step gates the first dialog: once the splash is hidden and the
 * permission outcome is known, addFirstDialog marks the check done and may enqueue the
 * country-change dialog. On a recreate that the user did not start, onDestroy saves pending orders
 * in RestartManager.dialogQueue, and the next instance replays them.
 */
package com.hihonor.gamecenter.module.newmain

import android.Manifest
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.forum.fragment.CommunityCircleListFragment
import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.bu_community.util.CommunityCircleHelper
import com.hihonor.gamecenter.appstartup.AppStartUpDialogQueueProxy
import com.hihonor.gamecenter.appstartup.AppStartUpRecommendDialogHelper
import com.hihonor.gamecenter.appstartup.AppStartUpShowDialogManager
import com.hihonor.gamecenter.appstartup.AppStartupDialogOrder
import com.hihonor.gamecenter.base_net.data.ImitateScene
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportHomePageType
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.boot.export.event.AccountInfoFinishEvent
import com.hihonor.gamecenter.boot.export.event.AgreementUpdateEvent
import com.hihonor.gamecenter.boot.export.event.BootAmsReadyEvent
import com.hihonor.gamecenter.boot.export.event.BootChildModeWithNotLoginEvent
import com.hihonor.gamecenter.boot.export.event.BootErrorEvent
import com.hihonor.gamecenter.boot.export.event.BootMinorsAccountGuardianVerificationEvent
import com.hihonor.gamecenter.boot.export.event.BootSwitchSitEvent
import com.hihonor.gamecenter.bu_base.bean.MainTabNotifyDotBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadInstallHelper
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.permission.IPermissionListener
import com.hihonor.gamecenter.bu_base.permission.PermissionHelper
import com.hihonor.gamecenter.bu_base.report.DialogReportBean
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.XDialogReportManager
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_games_display.splash.RestartManager
import com.hihonor.gamecenter.bu_messagecenter.MsgCenterShowRedHotHelper
import com.hihonor.gamecenter.bu_mine.setting.selfupdate.SelfUpdateType
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_eventbus.flow.FlowEventBus
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.GcDownInstallProxy
import com.hihonor.gamecenter.module.mine.MineFragment
import com.hihonor.gamecenter.module.mine.PreMineRepository
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class XMainPopWindowProxyAbstractActivity : XMainSplashProxyAbstractActivity(){

        /**
         * Set to true just before the system permission prompt and never reset here, so one
         * activity instance prompts at most once. Later calls return early unless the splash check
         * or the basic-service shortcut returns first.
         */
        private var mIsRequestNoticePermission: Boolean    = false
        /**
         * Reset to false in initData and set to true only by addFirstDialog. That happens after an
         * allow, a refuse, or the basic-service shortcut in requestNoticePermission.
         */
        var mIsNoticePermissionChecked: Boolean            = false
        /**
         * Stays null until initData wraps mStartUpShowDialogManager. Every add goes through ?., so
         * dialog orders sent before then are dropped without any error.
         */
        var mAppStartUpDialogQueueProxy: AppStartUpDialogQueueProxy? = null
        /**
         * When this is false, addFirstDialog only records that the notification check finished and
         * enqueues nothing.
         */
        var isDelayAddFirstDialog = false

        /**
         * The order matters. The queue proxy must exist before initEventBus, because initEventBus
         * replays the saved restart queue into the proxy and then clears it. If the proxy were
         * still null, the replayed orders would be lost.
         */
        override fun initData() {
            super.initData()
            mIsNoticePermissionChecked = false
            mStartUpShowDialogManager = AppStartUpShowDialogManager(this)
            mStartUpShowDialogManager?.let {
                mAppStartUpDialogQueueProxy = AppStartUpDialogQueueProxy(it)
            }
            initEventBus()

            // Reads preview extras from the launching intent. Any preview result arrives through
            // getPreviewAppRecommendDapLiveData, which is observed in initLiveDataObserve.
            loadingImitatePreview()
        }


        override fun initLiveDataObserve() {
            super.initLiveDataObserve()
            mainShareViewModel.comSubLazyLoadLiveData.observe(this){
                GCLog.i("BaseUIActivity", "comSubLazyLoadLiveData $it")
                // Only the value 0 starts the permission flow; null and every other value are
                // ignored.
                if (it != null && it == 0){
                    requestNoticePermission()
                }
            }

            // The cast requires the subclass's viewModel to be an XMainViewModel; any other type
            // throws ClassCastException here.
            val xmainViewModel = viewModel as XMainViewModel
            xmainViewModel.getForceShowDialogsLiveData().observe(this){
                GCLog.i("BaseUIActivity", "forceShowDialogsLiveData:$it")
                if (it){
                    requestNoticePermission()
                }
            }

            // Acts as a one-shot observer. It unregisters itself after the first non-null value
            // that arrives once the queue proxy exists. If the proxy is still null, the observer
            // stays and waits for the next value.
            BaseConfigMonitor.notifySwitchListLiveData.observe(this){
                if (it != null && mAppStartUpDialogQueueProxy != null) {
                    GCLog.i("BaseUIActivity", "notifySwitchListLiveData")
                    val isShouldShowWifiAutoUpdate = mStartUpShowDialogManager?.isShouldShowWifiAutoUpdate() ?: false
                    val isNotUserRecreateActivity = RestartManager.isNotUserRecreateActivity()
                    // The Wi-Fi auto-update entry is added even when hidden. Example: manager says
                    // show (true) and the recreate is user-driven (false), so isShow(true). If the
                    // recreate is not user-driven, the result is isShow(false).
                    mAppStartUpDialogQueueProxy?.addDialog(
                        AppStartupDialogOrder.WIFI_AUTO_UPDATE_APP.isShow(isShouldShowWifiAutoUpdate && !isNotUserRecreateActivity)
                    )
                    BaseConfigMonitor.notifySwitchListLiveData.removeObservers(this)
                }
            }

            // Fires when requestNoticePermission sets the value to true, and unregisters after its
            // first handled value.
            mainShareViewModel.sysNotifyPermissionLiveData.observe(this){
                if (it != null && mAppStartUpDialogQueueProxy != null) {
                    GCLog.i("BaseUIActivity", "sysNotifyPermissionLiveData")
                    val isShouldShowWifiAutoUpdate = mStartUpShowDialogManager?.isShouldShowWifiAutoUpdate() ?: false
                    val isNotUserRecreateActivity = RestartManager.isNotUserRecreateActivity()
                    val isShouldShowNotify = mStartUpShowDialogManager?.isShouldShowNotify() ?: false
                    // NOTICE_EMPOWER and the Wi-Fi dialog exclude each other. Example: Wi-Fi true
                    // and notify true gives isShow(false). Wi-Fi false, notify true and a
                    // user-driven recreate gives isShow(true).
                    mAppStartUpDialogQueueProxy?.addDialog(
                        AppStartupDialogOrder.NOTICE_EMPOWER.isShow(
                            !isShouldShowWifiAutoUpdate && isShouldShowNotify && !isNotUserRecreateActivity
                        )
                    )
                    mainShareViewModel.sysNotifyPermissionLiveData.removeObservers(this)
                }
            }

            xmainViewModel.getAppRecommendDapWindowInfoLiveData().observe(this){
                GCLog.i("BaseUIActivity", "showRecommendAppDialog")
                // After a recreate that the user did not start, the recommendation dialog is
                // skipped entirely.
                if (RestartManager.isNotUserRecreateActivity()) {
                    return@observe
                }
                var dialogReportBean: DialogReportBean? = null
                // A report bean is built only when the first page has sub-menus. It uses the first
                // sub-menu's pageId, or "0" when that id is null. Otherwise the dialog is shown
                // with a null report bean.
                if (!mPageInfoList.isNullOrEmpty() && !mPageInfoList?.getOrNull(0)?.subMenu.isNullOrEmpty()) {
                    val subMenuBean = mPageInfoList?.getOrNull(0)?.subMenu?.getOrNull(0)
                    dialogReportBean = DialogReportBean(
                        "",
                        ReportArgsHelper.first_page_code,
                        ReportArgsHelper.second_page_code,
                        (subMenuBean?.pageId ?: 0).toString(),
                        ReportArgsHelper.second_page_pos.toString(),
                        it.assInfo?.assId,
                        null
                    )
                }
                // it!! throws NullPointerException if the LiveData ever emits null.
                mStartUpShowDialogManager?.showRecommendAppDialog(it!!, dialogReportBean)
            }

            xmainViewModel.getPreviewAppRecommendDapLiveData().observe(this){
                // A preview uses a separate manager built with null and no report bean, so it does
                // not go through the startup queue.
                AppStartUpShowDialogManager(null).showRecommendAppDialog(it!!, null)
            }
        }

        /**
         * add CountryChangeDialog
         */
        fun addCountryChangeDialog() {
            GCLog.i("BaseUIActivity", "addCountryChangeDialog:mIsHideSplash:$mIsHideSplash,isNeedShowFirstDialog=${isNeedShowFirstDialog},isNeedShowFirstDialog=${isNeedShowFirstDialog}")
            // Whether COUNTRY_CHANGE shows depends on isNeedShowFirstDialog, which comes from the
            // parent class.
            mAppStartUpDialogQueueProxy?.addDialog(AppStartupDialogOrder.COUNTRY_CHANGE.isShow(isNeedShowFirstDialog))
        }

        /**
         * add ChildMode WithNotLogin Dialog
         */
        fun addChildNotLoginDialog(isShow: Boolean) {
            GCLog.i("BaseUIActivity", "addChildNotLoginDialog:mIsHideSplash:$mIsHideSplash,isNeedShowChildDialog=${isNeedShowFirstDialog}")
            // Visibility comes from the caller's isShow argument; isNeedShowFirstDialog appears
            // only in the log.
            mAppStartUpDialogQueueProxy?.addDialog(AppStartupDialogOrder.CHILD_MODE_WITH_NOT_LOGIN.isShow(isShow))
        }

        /**
         * add MinorsMode Start Up Tips Dialog
         */
        fun addMinorsModeStartUpTipsDialog() {
            // The child-mode tips entry is added at once. The kids-mode entry follows later, after
            // the account queries on appScope finish and control returns to the main thread.
            mAppStartUpDialogQueueProxy?.addDialog(AppStartupDialogOrder.CHILD_MODE_START_UP_TIPS.isShow(MinorsModeSetting.getChildMode()))

            appScope.launch {
                // Both flags are stored before the main-thread block reads getKidsAccount, so the
                // kids entry reflects the account just queried.
                MinorsModeSetting.setKidsAccount(GcAccountManager.isKidsAccount())
                MinorsModeSetting.setAdolescentAccount(GcAccountManager.isAdolescentAccount())
                // Switches back to the main thread because the queue proxy is driven from UI code.
                withContext(Dispatchers.Main) {
                    //the call back add kids mode StartUp Dialog
                    mAppStartUpDialogQueueProxy?.addDialog(
                        AppStartupDialogOrder.KIDS_MODE_START_UP_TIPS.isShow(MinorsModeSetting.getKidsAccount())
                    )
                }
            }
        }

        private fun initEventBus() {
            //检查启动过程中是否有拉起弹窗
            RestartManager.dialogQueue?.forEach {
                if (it == AppStartupDialogOrder.COUNTRY_CHANGE
                    || it== AppStartupDialogOrder.CHILD_MODE_WITH_NOT_LOGIN || it == AppStartupDialogOrder.CHILD_MODE_START_UP_TIPS
                    || it==AppStartupDialogOrder.KIDS_MODE_START_UP_TIPS || it==AppStartupDialogOrder.MINORS_ACCOUNT_GUARDIAN_VERIFICATION
                    || it==AppStartupDialogOrder.AGREE_UPDATE ){
                    mAppStartUpDialogQueueProxy?.addDialog(it)
                }
            }
            RestartManager.dialogQueue = null

            XEventBus.observe<BootErrorEvent>(this, "BootStartupError", true) {
                // launchWhenResumed delays the handler until the activity reaches at least the
                // resumed state.
                lifecycleScope.launchWhenResumed {
                    checkBootAndShowRetry(it)
                }
            }

            XEventBus.observe<BootChildModeWithNotLoginEvent>(
                this,
                "ChildModeWithNotLogin",
                true
            ) {
                lifecycleScope.launchWhenResumed {
                    checkBootAndShowRetry(it)
                }
            }
            XEventBus.observe<BootMinorsAccountGuardianVerificationEvent>(
                this, "ChildAccountNeedVerify", true
            ) {
                lifecycleScope.launchWhenResumed {
                    checkBootAndShowRetry(it)
                }
            }

            XEventBus.observe<AgreementUpdateEvent>(
                this, "AgreementUpdateEvent", true
            ) {
                lifecycleScope.launchWhenResumed {
                    checkBootAndShowRetry(it)
                }
            }


            XEventBus.observe<BootSwitchSitEvent>(
                this, "SwitchSit", true
            ) {
                lifecycleScope.launchWhenResumed {
                    checkBootAndShowRetry(it)
                }
            }

            /**
             * 策略接口返回
             */
            XEventBus.observe<SelfUpdateType.SelfUpdateFrequencyInfoResp>(
                this, "SELF_UPDATE_CHECK", false
            ) { policy ->
                if (policy.selfUpdateType == -1) {
                    // Type -1 records a negative click and stamps today's date plus the version.
                    // That stamp suppresses type-2 prompts for the same day and version. The queue
                    // then moves on without adding a self-update entry.
                    GCReportManager.reportAppStartUpDialogClick(
                        AppStartupDialogOrder.SELF_UPDATE.order,
                        ReportClickType.DIALOG_NEGATIVE_CLICK.code
                    )
                    // For date string D and version V, the stored value is D followed by V. The
                    // same concatenation is compared in the else branch.
                    GcSPHelper.selfUpdateFrequencyInfo =
                        DateTimeUtils.getDateString(System.currentTimeMillis()) + policy.appUpdateVersion
                    mAppStartUpDialogQueueProxy?.findNextDialog()
                } else {
                    val downloadInfo = XDownloadInstallHelper.findDownloadInfo(AppContext.appContext.packageName)
                    downloadInfo?.state
                    // This is true only if a type -1 or a shown prompt stored D+V today for this
                    // same version. A new version or a new day makes it false.
                    val isShownToday = GcSPHelper.selfUpdateFrequencyInfo ==
                        DateTimeUtils.getDateString(System.currentTimeMillis()) + policy.appUpdateVersion
                    // Type 1 always qualifies, type 2 only when isShownToday is false, and any
                    // other value never does. In all cases, a running task for the package's
                    // pkgVerName blocks the prompt. When no download info exists, an empty name is
                    // checked instead.
                    val isShow = (policy.selfUpdateType == 1 || (policy.selfUpdateType == 2 && !isShownToday))
                        && !GcDownInstallProxy.isRunningTask(downloadInfo?.pkgVerName ?: "")
                    // The entry is added even when isShow is false, so the queue always gets a
                    // decision for SELF_UPDATE.
                    mAppStartUpDialogQueueProxy?.addDialog(AppStartupDialogOrder.SELF_UPDATE.isShow(isShow))
                }
            }
            /**
             * ams ready
             */
            XEventBus.observe<BootAmsReadyEvent>(this, "BootAmsReadyEvent", true) {
                // The log line runs at once, while checkBootAndShowRetry waits for the resumed
                // state.
                lifecycleScope.launchWhenResumed {
                    checkBootAndShowRetry(it)
                }
                GCLog.i("BaseUIActivity", "BootAmsReadyEvent ,onMainStartUp")
            }
            /**
             * welfare changed, notify refresh
             */
            XEventBus.observe<String>(this, "RESERVATION_WELFARE_GIFT_ONLINE", false) {
                MsgCenterShowRedHotHelper.refreshWelfareCount()
            }

            /**
             * community login state changed
             */
            XEventBus.observe<CommunityUserInfoManager.LoginStatusBean>(
                this,
                "community_login_state",
                false
            ) {
                // Unread counts refresh only on login, but the red dot and cached circle data are
                // cleared on every state change.
                if (it.isLogin()) {
                    MsgCenterShowRedHotHelper.refreshCommunityUnRead()
                }
                CommunityCircleHelper.clearCommunityRedDot()
                CommunityCircleHelper.clearData()
            }
            /**
             * jump to community home page
             */
            XEventBus.observe<String>(this, "community_for_your_jump_forum", false) {
                // Switches to the index path that MainSubPageFilterHelper finds for the community
                // home page type in mPageInfoList.
                switchPage(
                    MainSubPageFilterHelper.findPageIndexByType(
                        mPageInfoList,
                        ReportHomePageType.PAGE_TYPE_COMMUNITY_HOME.code
                    )
                )
            }
            /**
             * switch to classification fragment
             */
            XEventBus.observe<String>(this, "jump_to_classification", false) {
                // Jumps to the fixed index path 0, 0, 0; the event's string payload is ignored.
                switchPage(listOf(0, 0, 0))
            }
            /**
             * 游戏空间跳转主页下tab
             */
            XEventBus.observe<String>(this, "game_space_jump_to_main", false) {
                // The event's string payload is passed on unchanged as the page id to jump to.
                pageIdJump(it)
            }

            /**
             * 消息中心红点数同步
             */
            MsgCenterShowRedHotHelper.unreadAllCountLiveData.observe(this) {
                // The message dot goes on the last bottom-navigation child and shows only when the
                // unread count is above zero, for example 3 shows it and 0 hides it.
                updateBottomNavNotifyDotMessage(binding.navBottom.childCount - 1, it > 0)
            }

            /**
             * 悬浮球加载成功，未成年人模式下隐藏
             */
            XEventBus.observe<File>(this, "refresh_float_ball_load_success", true) {
                // The float ball is set up first, then hidden if either the minors account or
                // child mode is active.
                viewModel.initFloatBallView()
                val isMinors = MinorsModeSetting.minorsAccount || MinorsModeSetting.getChildMode()
                GCLog.i("BaseUIActivity", "state:$isMinors")
                if (isMinors) {
                    binding.layoutFloatBall.visibility = View.GONE
                }
            }

            /**
             * 悬浮球功能开关
             */
            XEventBus.observe<Boolean>(this, "refresh_float_ball_switch", true) {
                // True sets up the float ball again; false only hides it.
                if (it) {
                    viewModel.initFloatBallView()
                } else {
                    binding.layoutFloatBall.visibility = View.GONE
                }
            }

            /**
             * 未成年人模式同步
             */
            XEventBus.observe<Boolean>(this, "sync_minors_mode", true) {
                GCLog.d("BaseUIActivity", "observe SYNC_MINORS_MODE")
                showFloatLayout()
            }

            /**
             * account info finish
             */
            XEventBus.observe<AccountInfoFinishEvent>(
                this,
                "AccountInfoFinishEvent",
                false
            ) {
                // Mine info is prefetched only when a current fragment reference exists and it is
                // not MineFragment.
                if (mCurFragment != null && mCurFragment?.get() !is MineFragment) {
                    GCLog.d("BaseUIActivity", "preGetMineInfo by AccountInfoFinishEvent")
                    PreMineRepository.preGetMineInfo(true)
                }
            }

            /**
             * 同步灰度模式
             */
            XEventBus.observe<Boolean>(this, "sync_gray_mode", true) {
                GCLog.d("BaseUIActivity", "observe SYNC_GRAY_MODE")
                // Gray mode is applied only after the splash has been hidden.
                if (mIsHideSplash) {
                    showWithGrayModel()
                }
            }
            // This collection is tied to lifecycleScope, so it ends with that scope rather than
            // through removeObserve.
            FlowEventBus.observeEvent<MainTabNotifyDotBean>(
                lifecycleScope,
                "refresh_tab_red_dot"
            ) {
                mTabNotifyDotManager?.refreshTabNotifyDot(it, supportFragmentManager, binding.navBottom)
            }

            /**
             * 更新主页icon
             */
            XEventBus.observe<Boolean>(this, "refresh_circle_icon", false) {
                GCLog.i("BaseUIActivity", "observe REFRESH_CIRCLE_ICON")
                resetCircleIcon()
            }

            XEventBus.observe<Int>(this, "downloading_count_changed", false) {
                MsgCenterShowRedHotHelper.refreshDownloadingCount()
            }

            // All three community circle events trigger the same icon refresh, with the first flag
            // set to true.
            XEventBus.observe<List<*>>(this, "refresh_add_community_had_circle_event", false){
                viewModel.getGameCircleIconShow(true, false, false, false, findCircleFragmentReportBean())
            }

            XEventBus.observe<List<*>>(this, "refresh_modify_community_had_circle_event", false){
                viewModel.getGameCircleIconShow(true, false, false, false, findCircleFragmentReportBean())
            }

            XEventBus.observe<Boolean>(this, "replace_community_circle_event", false){
                viewModel.getGameCircleIconShow(true, false, false, false, findCircleFragmentReportBean())
            }

        }

        private fun checkBootAndShowRetry(event: Any?) {

        }

        /**
         * Failures while reading the preview extras are logged and swallowed. Only the
         * APP_RECOMMEND_DIALOG scene requests a preview; the default scene 0 and every other scene
         * do nothing.
         */
        private fun loadingImitatePreview() {
            val isImitatePreview = intent.getBooleanExtra("key_is_imitate_preview", false)
            runCatching {
                if (isImitatePreview) {
                    val scene = intent.getIntExtra("key_imitate_preview_scene", 0)
                    val pageId = intent.getStringExtra("KEY_IMITATE_PREVIEW_PAGE_ID") ?: ""
                    if (scene == ImitateScene.APP_RECOMMEND_DIALOG.pageType) {
                        viewModel.previewAppStartupDialog(pageId)
                    }
                }
            }.onFailure {
                GCLog.e("BaseUIActivity", "obtain params fail")
            }
        }

        override fun onStop() {
            super.onStop()

            // Lets the queue proxy react to the activity leaving the foreground.
            mAppStartUpDialogQueueProxy?.activityOnStop()
        }

        override fun onDestroy() {
            super.onDestroy()
            GCLog.i("BaseUIActivity", "XMainActivity onDestroy")
            PermissionHelper.destroy()
            // Clears the shared recommendation list so a new instance does not reuse it.
            AppStartUpRecommendDialogHelper.dapWindowBeanList = null
            // Pending orders are saved only for a recreate that the user did not start. The copy
            // is taken before activityOnDestroy, so it does not depend on what the proxy does to
            // recordDialogQueue afterwards.
            if (RestartManager.isNotUserRecreateActivity()) {
                val dialogQueue = mutableListOf<AppStartupDialogOrder>()
                mAppStartUpDialogQueueProxy?.recordDialogQueue?.forEach {
                    dialogQueue.add(it)
                }
                RestartManager.dialogQueue = dialogQueue
            }
            mAppStartUpDialogQueueProxy?.activityOnDestroy()
            XEventBus.removeObserve("BootStartupError", this)
            XEventBus.removeObserve("AgreementUpdateEvent", this)
            XEventBus.removeObserve("SwitchSit", this)
            XEventBus.removeObserve("BootAmsReadyEvent", this)
            XEventBus.removeObserve("RESERVATION_WELFARE_GIFT_ONLINE", this)
            XEventBus.removeObserve("community_login_state", this)
            XEventBus.removeObserve("community_for_your_jump_forum", this)
            XEventBus.removeObserve("game_space_jump_to_main", this)
            XEventBus.removeObserve("SELF_UPDATE_CHECK", this)
            XEventBus.removeObserve("refresh_float_ball_load_success", this)
            XEventBus.removeObserve("refresh_float_ball_switch", this)
            XEventBus.removeObserve("sync_minors_mode", this)
            XEventBus.removeObserve("sync_gray_mode", this)
            XEventBus.removeObserve("refresh_circle_icon", this)
            XEventBus.removeObserve("downloading_count_changed", this)
            GCReportManager.updateNeedReportBackToForeground(false)
            XEventBus.removeObserve("refresh_add_community_had_circle_event", this)
            XEventBus.removeObserve("refresh_modify_community_had_circle_event", this)
            XEventBus.removeObserve("replace_community_circle_event", this)
        }

        /**
         * Runs from both the comSubLazyLoad value 0 and the force-show signal, so it may be called
         * more than once. Before the splash is hidden it only stores the rationale flag and sets
         * the LiveData. After that, basic service work skips the prompt and goes straight to
         * addFirstDialog. Otherwise the system prompt is requested at most once per instance.
         */
        override fun requestNoticePermission() {
            val shouldShowSystemNotify = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)
            GcSPHelper.shouldShowSystemNotify = shouldShowSystemNotify
            GCLog.d("BaseUIActivity","ShowNotify$shouldShowSystemNotify")
            // Setting the value drives the one-shot observer in initLiveDataObserve, which
            // enqueues NOTICE_EMPOWER. LiveData.setValue must be called on the main thread.
            mainShareViewModel.sysNotifyPermissionLiveData.value=true
            GCLog.i("BaseUIActivity","requestNoticePermission,mIsHideSplash=$mIsHideSplash,mIsRequestNoticePermission=$mIsRequestNoticePermission")
            if (!mIsHideSplash) {
                GCLog.i("BaseUIActivity","requestNoticePermission,mIsHideSplash=$mIsHideSplash,return")
                return
            }
            // Cancels the view model's pending dialog-check job before this call decides how the
            // first dialog proceeds.
            viewModel.cancelDialogCheckJob()
            if (BootController.isBasicServiceWork()) {
                addFirstDialog()
                return
            }
            if (mIsRequestNoticePermission) {
                GCLog.i("BaseUIActivity","already requestNoticePermission ,return")
                return
            }

            mIsRequestNoticePermission = true

            // Both outcomes end in addFirstDialog, so the startup queue continues whether the user
            // allows or refuses. Only an allow updates the push service status, and only a refuse
            // is reported.
            PermissionHelper.request(Manifest.permission.POST_NOTIFICATIONS, object : IPermissionListener {
                override fun onAllowed(isFirstEmpower: Boolean) {
                    GCLog.i("BaseUIActivity","requestNoticePermission onAllowed:isFirstEmpower=$isFirstEmpower ")
                    GcSPHelper.isShowSysNotifyDialogClick = false
                    viewModel.updatePushServiceStatus(true)
                    addFirstDialog()
                }

                override fun onRefused(permissions: MutableList<String>?) {
                    GCLog.i("BaseUIActivity","requestNoticePermission:onRefused")
                    GcSPHelper.isShowSysNotifyDialogClick = false
                    addFirstDialog()
                    GCReportManager.refuseNoticePermission()
                    XDialogReportManager.refuseNoticePermission()
                }
            })
        }

        /**
         * Reached only from requestNoticePermission, after the basic-service shortcut or a
         * permission outcome.
         */
        private fun addFirstDialog() {
            GCLog.d("BaseUIActivity","addFirstDialog:addCountryChangeDialog，isDelayAddFirstDialog=$isDelayAddFirstDialog")
            mIsNoticePermissionChecked = true
            if (isDelayAddFirstDialog) {
                GCLog.d("BaseUIActivity","addFirstDialog：addCountryChangeDialog")
                addCountryChangeDialog()
            }
        }

        abstract fun resetCircleIcon()

        /**
         * Looks up the fragment tagged with the first tabCircleIndex element's string form. It
         * returns null when that list is empty, no fragment has the tag, or the fragment is not a
         * CommunityCircleListFragment.
         */
        fun findCircleFragmentReportBean(): ReportPageParamBean?{
            return CommunityCircleHelper.tabCircleIndex.getOrNull(0)?.run {
                val fragment = supportFragmentManager.findFragmentByTag(this.toString()) as? CommunityCircleListFragment
                fragment?.reportFragmentParamBean
            }
        }

}
