package com.hihonor.gamecenter.scheme

import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.forum.activity.CommunityCircleContainerActivity
import com.hihonor.bu_community.forum.activity.CommunityCircleDetailContainerActivity
import com.hihonor.bu_community.forum.activity.FollowersActivity
import com.hihonor.bu_community.forum.activity.PostDetailActivity
import com.hihonor.bu_community.forum.activity.SendPostActivity
import com.hihonor.bu_community.forum.activity.UserFollowingActivity
import com.hihonor.bu_community.forum.activity.UserMyAchievementListActivity
import com.hihonor.bu_community.forum.activity.UserPostContainerActivity
import com.hihonor.bu_community.forum.strategy.CommunityStrategyGuideActivity
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.base_net.data.BigCardInfoBean
import com.hihonor.gamecenter.base_net.data.H5ConfigBean
import com.hihonor.gamecenter.base_net.data.HImgConfigBean
import com.hihonor.gamecenter.base_net.data.ImmersiveDetailBean
import com.hihonor.gamecenter.base_report.bean.SourceInfoBean
import com.hihonor.gamecenter.base_report.constant.ReportEnterCode
import com.hihonor.gamecenter.base_report.constant.ReportHomePageType
import com.hihonor.gamecenter.base_report.constant.ReportLaunchType
import com.hihonor.gamecenter.base_report.constant.ReportLocalNotificationType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.PushInfo
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportHelper
import com.hihonor.gamecenter.base_report.utils.ReportItemParamBean
import com.hihonor.gamecenter.base_report.utils.XReportPageVisitManager
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_report.utils.customizedreport.CustomizedReportDataBean
import com.hihonor.gamecenter.base_report.utils.customizedreport.CustomizedReportManager
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.boot.ams.AmsInfoCallBack
import com.hihonor.gamecenter.boot.ams.IAmsCheckResultListener
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.Constants
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.boot.export.event.AccountInfoFinishEvent
import com.hihonor.gamecenter.boot.export.event.AccountLoginCancelEvent
import com.hihonor.gamecenter.boot.export.event.AgreementUpdateEvent
import com.hihonor.gamecenter.boot.export.event.BootEventDispatcher
import com.hihonor.gamecenter.boot.export.event.BootMinorsAccountGuardianVerificationEvent
import com.hihonor.gamecenter.boot.export.event.BootShutdownEvent
import com.hihonor.gamecenter.boot.export.event.BootSwitchSitEvent
import com.hihonor.gamecenter.bu_ai.AiSearchActivity
import com.hihonor.gamecenter.bu_base.app.MainProcessStartHelper
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.constant.BizConstants
import com.hihonor.gamecenter.bu_base.constant.GcConstant
import com.hihonor.gamecenter.bu_base.ext.getSafeQueryParameter
import com.hihonor.gamecenter.bu_base.ext.getSafeQueryParameterWithCatch
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.notification.LocalFunctionNotificationManager
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.XAppStartReportManager
import com.hihonor.gamecenter.bu_base.report.XNotificationReportManager
import com.hihonor.gamecenter.bu_base.report.XTechEventReportManager
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.router.nav.CommunityNavHelper
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils
import com.hihonor.gamecenter.bu_base.uitls.GCReportUtils
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.uitls.WXAppletHelper
import com.hihonor.gamecenter.bu_base.uitls.desktop.BadgeNumHelper
import com.hihonor.gamecenter.bu_base.uitls.isFastExecute
import com.hihonor.gamecenter.bu_game_space.utils.GameManagerHelper
import com.hihonor.gamecenter.bu_gamedetailpage.NewAppDetailActivity
import com.hihonor.gamecenter.bu_games_display.splash.AmsDialogManager
import com.hihonor.gamecenter.bu_games_display.splash.CommonDialogFragmentActivity
import com.hihonor.gamecenter.bu_h5.WebViewCommonActivity
import com.hihonor.gamecenter.bu_mall.activity.FlashSaleShopActivity
import com.hihonor.gamecenter.bu_messagecenter.MsgCenterActivity
import com.hihonor.gamecenter.bu_messagecenter.MsgCenterInteractionCommunityActivity
import com.hihonor.gamecenter.bu_mine.installmanage.InstallManageActivity
import com.hihonor.gamecenter.bu_mine.manager.uninstall.GamesUninstallActivity
import com.hihonor.gamecenter.bu_mine.manager.update.UpdateManageActivity
import com.hihonor.gamecenter.bu_mine.refund.RefundEntranceActivity
import com.hihonor.gamecenter.bu_mine.reserve.MyReserveActivity
import com.hihonor.gamecenter.bu_mine.setting.AboutActivity
import com.hihonor.gamecenter.bu_mine.setting.GameServiceControlActivity
import com.hihonor.gamecenter.bu_mine.setting.OverseaAboutActivity
import com.hihonor.gamecenter.bu_mine.setting.SettingActivity
import com.hihonor.gamecenter.bu_mine.vip.VipPrivilegesActivity
import com.hihonor.gamecenter.bu_mine.voucher.detail.VoucherDetailActivity
import com.hihonor.gamecenter.bu_mine.voucher.receive.MyVoucherActivity
import com.hihonor.gamecenter.bu_mine.wishlist.MyWishListActivity
import com.hihonor.gamecenter.bu_search.SearchAppActivity
import com.hihonor.gamecenter.bu_welfare.card.WelfareEnjoyCardActivity
import com.hihonor.gamecenter.bu_welfare.detail.AppWelfareDetailActivity
import com.hihonor.gamecenter.bu_welfare.giftdetail.GiftDetailActivity
import com.hihonor.gamecenter.bu_welfare.main.MyWelfareActivity
import com.hihonor.gamecenter.bu_welfare.receive.MyReceiveGiftMainActivity
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.GetPublicParams
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarUtils
import com.hihonor.gamecenter.com_utils.utils.IntentHelper
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.com_utils.utils.ProcessHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.gamecenter.databinding.ActivitySchemeLayoutBinding
import com.hihonor.gamecenter.module.mine.account.AgtActivity
import com.hihonor.gamecenter.module.newmain.AssemblyLabelListActivity
import com.hihonor.gamecenter.module.newmain.CommAssemblyListActivity
import com.hihonor.gamecenter.module.newmain.XMainActivity
import com.hihonor.gamecenter.utils.AgreementDialogHelper
import com.hihonor.gamecenter.utils.CustomerServiceSupportHelper
import com.hihonor.secure.android.common.intent.IntentUtils
import com.hihonor.uikit.hwprogressbar.widget.HwProgressBar

import kotlinx.coroutines.launch

import unnamed.CodeHelpers

/**
 * Implements IAmsCheckResultListener so that the boot service callbacks (onServiceReady,
 * onSwitchTargetSit, onServerNotAvailable, onError) drive deep-link handling for external launches
 * that must wait for agreement or startup.
 */
class SchemeActivity : BaseUIActivity<SchemeDataViewModel, ActivitySchemeLayoutBinding>(), IAmsCheckResultListener {

    /**
     * Set from the "IS_OPEN_NEW_PAGE" extra in the APP_DETAIL web, activities and WEB branches
     * before their startActivity call. When true, web intents keep their own flags and
     * isNeedOpenMainActivity does not open the main screen under the target.
     */
    private var isOpenNewPage: Boolean = false

    /**
     * True for in-app launches (extra "is_inside", or dpType 200 or 201). Such launches skip the
     * boot wait and jump at once. report() also sets it for caller "3", uses it to choose the
     * default caller, and skips the start-app report when it is true and an activity is alive.
     */
    private var mIsInside: Boolean = false

    /**
     * Set at the start of initData; every spend-time and lifecycle report subtracts it from the
     * current time.
     */
    private var mStartTime: Long = 0L

    /**
     * Captured when the cancel-login observer is registered. Cancel events whose currentTime is
     * older than this are ignored, so an earlier cancel cannot close this instance.
     */
    private var registerCancelLoginTime = 0L

    /**
     * Captured in onLoadingViewCreated and recoloured in initData; it stays null until the base
     * class creates the view, so every access uses ?. calls.
     */
    private var mLoadingView: View? = null

    /**
     * Set by checkTimeOutRunnable when the login timeout fires while the activity is not resumed;
     * onResume then opens the main screen, reports and finishes.
     */
    private var isOnResumedToMain = false

    /**
     * Last boot-service state ("ready", "switch_target_sit", "not_available" or "error"), sent
     * with step and lifecycle reports; empty until the first callback.
     */
    private var serviceStatus: String? = ""

    companion object {
        /**
         * Query flags arrive as the strings "0" and "1" and are compared as strings, never parsed
         * to booleans.
         */
        private const val FALSE = "0"
        private const val TRUE = "1"
        const val TAG = "SchemeActivity_"

        /**
         * isFastExecute key and window: a second external launch that needs the agreement within
         * five seconds finishes at once instead of starting another boot check.
         */
        private const val FAST_CHECK_BOOT_START_UP_STATE_KEY = "SchemeActivity_checkBootStartupState"
        private const val FAST_CLICK_INTERVAL = 5 * 1000L // 五秒
        /**
         * Maps the "shortcut_page" parameter to a localized page label and, when an intent is
         * given, stores that label under the same extra name. Example: shortcut_page=ranking
         * returns getString(R.string.ranking). Any other value, a missing parameter or a parse
         * exception returns null and leaves the intent untouched.
         */
        fun handleLauncherPage(
            context: Context,
            uri: Uri?,
            intent: Intent? = null
        ): String? {
            // runCatching shields the query parse; apply runs only when the when-mapping produced
            // a non-null label.
            return runCatching { uri?.getSafeQueryParameter("shortcut_page") }.getOrNull()?.let {
                when (it) {
                    "welfare" -> context.getString(R.string.app_detail_welfare_gift)
                    "ranking" -> context.getString(R.string.ranking)
                    else -> null
                }
            }?.apply {
                intent?.putExtra("shortcut_page", this)
            }
        }

        /**
         * Derives the global ReportArgsHelper.launch_type from "caller", "pushtype" and
         * "notification_click". Without a caller it returns early, so notification_click alone
         * changes nothing. Example: caller=1&pushtype=9 gives PUSH; caller=2&notification_click=1
         * gives NOTIFICATION.
         */
        private fun initLaunchType(uri: Uri) {
            val caller = runCatching { uri.getSafeQueryParameter("caller") }.getOrNull()
            // Both a missing parameter and a thrown exception fall back to FALSE.
            val notificationClick = runCatching { uri.getSafeQueryParameter("notification_click") ?: FALSE }.getOrDefault(FALSE)
            if (caller.isNullOrEmpty()) {
                return
            }
            var launchType: String? = null
            // Caller "3" re-assigns the current global value, so launch_type stays as it was. An
            // unlisted caller leaves launchType null.
            when (caller) {
                TRUE -> {
                    // Push types "2" and "3" share PUSH_MAKE; an unlisted or missing push type
                    // leaves launchType null, and the generic PUSH below replaces it.
                    when (runCatching { uri.getSafeQueryParameter("pushtype") }.getOrNull()) {
                        "2" -> launchType = ReportLaunchType.PUSH_MAKE.code
                        "3" -> launchType = ReportLaunchType.PUSH_MAKE.code
                        "4" -> launchType = ReportLaunchType.PUSH_MARKET.code
                        "5" -> launchType = ReportLaunchType.PUSH_BLUE_LINE.code
                        "6" -> launchType = ReportLaunchType.PUSH_NON_MARKETING.code
                        "7" -> launchType = ReportLaunchType.PUSH_MARKETING.code
                    }
                    if (launchType.isNullOrEmpty()) {
                        launchType = ReportLaunchType.PUSH.code
                    }
                }

                "2" -> launchType = ReportLaunchType.THIRD.code
                "3" -> launchType = ReportArgsHelper.launch_type
                "4" -> launchType = ReportLaunchType.SHORTCUT_TOOL_BAR.code
                "5" -> launchType = ReportLaunchType.LAUNCHER_SHORTCUT_MENU.code
            }
            // The notification flag overrides any type chosen from caller, but it is only reached
            // when caller is non-empty.
            if (notificationClick == TRUE) {
                launchType = ReportLaunchType.NOTIFICATION.code
            }
            // A null result (for example caller "9" without notification_click) keeps the previous
            // global launch type.
            launchType?.let {
                ReportArgsHelper.launch_type = it
            }
        }

        fun canOpenInBasicService(uri: Uri?): Boolean {
            if (uri == null) {
                return false
            }
            val pageIdFlag = uri.toString().startsWith("gamecenter://contents")
            val marketDetailsFlag = uri.toString().startsWith("market://details")
            if (pageIdFlag || marketDetailsFlag) {
                if (marketDetailsFlag) {
                    val appId = uri.getSafeQueryParameter("id")
                    if (!appId.isNullOrEmpty()) {
                        return true
                    }
                }
                return uri.getSafeQueryParameter("pageid") == GcConstant.EPageId.APP_DETAIL.pageId
            }
            return false
        }

        /**
         * Chooses the sub-page id that the main screen should select for the given page type. HOME
         * prefers "homeid", then the launcher-shortcut label for caller "5", then "pagetype". The
         * other listed pages each read one parameter, and unlisted pages give null.
         */
        fun getJumpPageId(uri: Uri?, pageId: String): String? {
            return when (pageId) {
                GcConstant.EPageId.HOME.pageId -> {
                    val caller = uri?.let {
                        runCatching { uri.getSafeQueryParameter("caller") }.getOrNull()
                    }
                    // Caller "4" is the toolbar-shortcut caller (see initLaunchType). HOME counts
                    // as permanent-notification item 3; search, update, welfare and setting use 0,
                    // 1, 2 and 4 elsewhere.
                    if (!caller.isNullOrBlank() && caller == "4") {
                        GCReportManager.reportLocalNotificationClick(ReportLocalNotificationType.PERMANENT.code, 3)
                        XNotificationReportManager.reportNotificationClick(
                            type = ReportLocalNotificationType.PERMANENT.code,
                            item_pos = 3
                        )
                    }
                    val key = "homeid"
                    // takeIf treats an empty homeid the same as a missing one, so the fallbacks
                    // below still run.
                    getValue(uri, key).takeIf {
                        !it.isNullOrEmpty()
                    } ?: run {
                        if (caller == "5") {
                            // The label is computed with a null intent, so nothing is written to
                            // an intent here.
                            handleLauncherPage(
                                AppContext.appContext,
                                uri,
                                null
                            )?.apply {
                                // Non-local return: a non-null shortcut label becomes the result
                                // of getJumpPageId directly, and pagetype is not consulted.
                                return@getJumpPageId this
                            }
                            getValue(uri, "pagetype")
                        } else {
                            getValue(uri, "pagetype")
                        }
                    }
                }
                GcConstant.EPageId.NEWS.pageId -> getValue(uri, "newsid")
                GcConstant.EPageId.CATEGORY.pageId -> getValue(uri, "categoryid")
                GcConstant.EPageId.FORUM_HOME.pageId -> getValue(uri, "forumid")
                GcConstant.EPageId.POST_LIST.pageId -> getValue(uri, "postlistid")
                GcConstant.EPageId.GIFT_CENTER.pageId -> getValue(uri, "giftcenterid")
                GcConstant.EPageId.TOP.pageId -> getValue(uri, "topid")
                GcConstant.EPageId.NORMAL.pageId -> getValue(uri, "normalid")
                GcConstant.EPageId.SPECIAL_TOPIC.pageId -> getValue(uri, "topicid")
                else -> null
            }
        }

        /**
         * Null for a null URI, a missing caller or a parse exception.
         */
        fun getSchemeCaller(uri: Uri?): String? {
            return uri?.let { runCatching { uri.getSafeQueryParameter("caller") }.getOrNull() }
        }

        /**
         * Common accessor for query values. It returns null for a null URI, a null or empty key, a
         * missing parameter or a thrown parse error, so callers only need null checks.
         */
        fun getValue(uri: Uri?, key: String?): String? {
            if (uri == null || key.isNullOrEmpty()) {
                return null
            }
            return runCatching { uri.getSafeQueryParameter(key) }.getOrNull()
        }

        /**
         * Same as getValue but for a non-null receiver and key; exceptions become null.
         */
        private fun Uri.safeParam(key: String): String? {
            return runCatching { this.getSafeQueryParameter(key) }.getOrNull()
        }

        /**
         * Opens the topic page through the router when "topicid" is present, and does nothing
         * otherwise. from_page_code is set to All before navigation; a missing titlename becomes
         * an empty title, and channel info is passed only as found in the link.
         */
        fun jumpTopic(uri: Uri?) {
            if (uri == null) {
                return
            }
            getValue(uri, "topicid")?.let { topId ->
                val title = getValue(uri, "titlename") ?: ""
                ReportArgsHelper.from_page_code = ReportPageCode.All.code
                val card = GoRouterHelper.build("/gameCenter/PageAssemblyActivity")
                card.putString("key_external_data", topId)
                card.putString("key_page_name", title)
                card.putString("key_page_id", AssemblyLabelListActivity.PLAY_PAGE_ID.toString())
                card.putInt(ReportHomePageType.PAGE_TYPE_GC_TOPIC.code, "key_page_type")
                card.putString("key_channel_info", getValue(uri, "channelInfo"))
                card.putString("key_ext_channel_info", getValue(uri, "extChannelInfo"))
                card.putString("key_topic_id", topId)
                GoRouterHelper.run { card.safeGo() }
            }
        }

        /**
         * Copies every query parameter into a Bundle as strings. Because runCatching wraps the
         * whole loop, a failure on one key keeps the keys already copied and drops the rest; a URI
         * without a query gives an empty Bundle.
         */
        fun parseUrlToBundle(uri: Uri): Bundle {
            return Bundle().apply {
                runCatching {
                    uri.queryParameterNames.forEach { key ->
                        putString(key, uri.getSafeQueryParameter(key))
                    }
                }
            }
        }
    }
    /**
     * Builds an explicit intent for the class and hands it to the login-aware overload. Any
     * exception from that path is logged as a missing activity and the launch is skipped.
     */
    private fun startActivity(clazz: Class<*>, needJudgeLogin: Boolean = false, dpType: Int = -1) {
        runCatching {
            startActivity(Intent(this, clazz), needJudgeLogin, dpType)
        }.onFailure {
            GCLog.e(TAG, "no ${clazz.name} activity")
        }
    }

    /**
     * Login-aware launch used for targets that may need an account. In basic-service mode it asks
     * for agreement signing and waits. If login is missing it waits for AccountInfoFinishEvent.
     * Otherwise it clears the timeout, adds deeplink_type, sets flags and target-specific extras,
     * and launches.
     */
    private fun startActivity(it: Intent, needJudgeLogin: Boolean, dpType: Int = -1) {
        if (needJudgeLogin && BootController.isBasicServiceWork()) {
            // If the user declines full service, the registered callback finishes this activity;
            // onDestroy resets it to an empty lambda.
            AmsInfoCallBack.cancelFullService = {
                if (!isDestroyed && !isFinishing) {
                    GCLog.i(TAG, "startActivity !isDestroyed && !isFinishing finish")
                    finish()
                }
            }
            CodeHelpers.postAgreementSignEvent(false, 1, null, BootEventDispatcher)
            // A waiting flag makes jumpToActivity return before report and finish, so this
            // activity stays alive until an account or cancel event arrives.
            isWaitUserLoginJump = true
            return
        }
        if (needJudgeLogin) {
            if (!verificationLogin()) {
                isWaitUserLoginJump = true
                return
            }
        }
        // Removes any pending 15-second timeout so that it cannot send the user to the main screen
        // after the target has opened.
        binding.root.removeCallbacks(checkTimeOutRunnable)
        isWaitUserLoginJump = false
        val setDpType = dpType
        // -1 means no deep-link type was given, so nothing is added.
        if (setDpType != -1) {
            it.putExtra("deeplink_type", setDpType)
        }

        // Assignment replaces every flag already on the intent rather than adding to it.
        it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK

        try {
            // Target-specific extras are added only when the activity knows a link URI; the target
            // is identified by the explicit component's class name.
            val uriTmp = uri
            val className = it.component?.className
            if (uriTmp != null && className == MyVoucherActivity::class.java.name) {
                startMyVoucherActivity(uriTmp, it)
            } else if (uriTmp != null && className == VoucherDetailActivity::class.java.name) {
                startVoucherDetailActivity(uriTmp, it)
            } else if (uriTmp != null && className == MyReceiveGiftMainActivity::class.java.name) {
                it.putExtra("subTab", parseUrlToBundle(uriTmp).getString("subTab"))
            } else if (uriTmp != null && className == SearchAppActivity::class.java.name) {
                // The search keyword is forwarded only when thirdsourceid and the sourceInfo ssd
                // and pg fields all equal the literals compared here; otherwise SearchAppActivity
                // opens without it.
                val thirdSourceId = uriTmp.safeParam("thirdsourceid")
                val searchId = uriTmp.safeParam("searchid")
                if (thirdSourceId == "com.hihonor.gameassistant" &&
                    sourceInfo?.srcSsd == "195" &&
                    sourceInfo?.srcPg == "15"
                ) {
                    it.putExtra("key_external_keyword", searchId)
                    it.putExtra("key_external_keyword_type", 1)
                }
            }
            // Activity.startActivity(Intent) delegates to the overridden startActivity(Intent,
            // Bundle?) below, so the deep-link extras and main-screen handling apply here too.
            startActivity(it)
        } catch (e: ActivityNotFoundException) {
            GCLog.e(TAG, "startActivity error:${e.message}")
        }
    }

    /**
     * Every startActivity call from this activity passes here. It tags the intent, dismisses any
     * agreement or guardian dialog and remembers to re-show it in onDestroy, records the target
     * name, adds coupon_type for the voucher list, may open the main screen first, and then
     * launches.
     */
    override fun startActivity(intent: Intent?, options: Bundle?) {
        setIntentExtra(intent)
        val agreementHelper = AgreementDialogHelper
        if (agreementHelper.isExistAmsDialog()) {
            GCLog.d(TAG, "startActivity, isExistDialog")
            agreementHelper.agreementDismiss()
            agreementHelper.guardianVerificationDismiss()
            // Both dialogs are dismissed and the delay flag is set; onDestroy reposts
            // AgreementUpdateEvent so the dialog returns over the next screen.
            isDelayedShowAgreementDialog = true
        }
        if (agreementHelper.isExistGuardianVerificationDialog()) {
            GCLog.d(TAG, "startActivity, isExistDialog")
            agreementHelper.guardianVerificationDismiss()
            isDelayedShowGuardianVerificationDialog = true
        }
        val className = intent?.component?.className ?: ""

        // onDestroy uses this name: an empty name (intent without an explicit component) or the
        // main screen means no delayed dialog is reposted.
        targetPageName = className
        if (className == MyVoucherActivity::class.java.name) {
            // Coupon type 22 is added only when a branch has stored the compared third-source id
            // in sourceId before launching the voucher list.
            if (!sourceId.isNullOrEmpty() && "com.hihonor.gameassistant" == sourceId && intent != null) {
                intent.putExtra("coupon_type", 22)
            }
        }

        getValue(uri, "caller")

        // May call super.startActivity for the main screen before the target launch below, and may
        // add back-navigation extras to the intent.
        isNeedOpenMainActivity(intent, options)
        super.startActivity(intent, options)
    }

    /**
     * Page code reported by report() after navigation. jumpToActivity resets it to First, and each
     * branch overwrites it with the page it opened.
     */
    var firstPageCode: String = ReportPageCode.First.code

    /**
     * Shown when a SwitchSit event arrives and the activity is resumed. Confirming shuts the boot
     * controller down and runs the startup check again.
     */
    fun showAttributionDialog() {
        DialogCustomFragment.Builder().apply {
            setContent(getString(R.string.attribution_change_and_restart))
            setPositive(LanguageHelper.lowercaseWithFirstCaps(R.string.confirm))
            setOnClickPositiveListener { dialog ->
                BootController.shutdownBoot()
                BootController.checkBootStartupState()
                dialog.dismiss()
            }
        }.build().showInActivity(this)
    }

    /**
     * Fills MyVoucherActivity extras from the link. Missing appId and cpId become empty strings,
     * fromType may stay null, and sourceInfo is the decoded string kept by getSourceInfo.
     */
    private fun startMyVoucherActivity(uri: Uri, intent: Intent) {
        val map = parseUrlToBundle(uri)
        intent.putExtra("from_package_name", launchPackage)
        intent.putExtra("fromType", map.getString("fromType"))
        intent.putExtra("sourceInfo", sourceInfoString)
        intent.putExtra("appId", map.getString("appId") ?: "")
        intent.putExtra("cpId", map.getString("cpId") ?: "")
    }

    private fun startVoucherDetailActivity(uriTmp: Uri, intent: Intent) {
        val bundle = parseUrlToBundle(uriTmp)
        intent.putExtra("couponNo", bundle.getString("couponNo"))
        intent.putExtra("from_package_name", launchPackage)
        // Only the exact value "1" shows the game range; a missing value or any other value gives
        // false.
        intent.putExtra("isShowGameRange", (bundle.getString("isShowGameRange") ?: "0") == "1")
        // 链接参数都以字符串形式存入 Bundle
        intent.putExtra("voucherType", bundle.getString("voucherType")?.toIntOrNull() ?: 5)
    }

    /**
     * Ensures the login timeout is posted at most once per activity instance, even if
     * loginGameCenter runs several times while the token is still empty.
     */
    private var loginTimeOutCheckStart = false

    /**
     * Becomes true after the first onServiceReady, so a later ready callback does not dispatch the
     * same link again.
     */
    private var isServiceReady = false

    /**
     * True while navigation waits for login or a login-like result. It blocks report and finish in
     * jumpToActivity; AccountInfoFinishEvent retries the jump and AccountLoginCancelEvent falls
     * back to the main screen.
     */
    private var isWaitUserLoginJump = false

    /**
     * Link being handled: set from intent.data in initData and re-assigned at the start of each
     * jumpToActivity; null when the intent carries no data.
     */
    private var uri: Uri? = null

    /**
     * Holds "thirdsourceid" captured by some branches just before launching; the startActivity
     * override reads it for the voucher-list coupon type.
     */
    private var sourceId: String? = null

    /**
     * Parsed form of sourceInfoString, mirrored to ReportArgsHelper.sourceInfo; null when no
     * source info was found.
     */
    private var sourceInfo: SourceInfoBean? = null

    /**
     * Deep-link type from the "deeplink_type" extra or query parameter; -1 means none, and any
     * other value is forwarded to targets as an extra.
     */
    private var dpType = -1

    /**
     * The string "1" together with dpType 201 forces login before activity pages open.
     */
    private var mAuthCheck = FALSE

    /**
     * 目标页面名称，默认是空字符串
     */
    private var targetPageName: String = ""

    /**
     * Set when a dismissed agreement dialog or an incoming AgreementUpdateEvent must be shown
     * again; onDestroy reposts the event when a non-main target was launched.
     */
    private var isDelayedShowAgreementDialog = false

    /**
     * Guardian-verification counterpart of isDelayedShowAgreementDialog; onDestroy reposts
     * BootMinorsAccountGuardianVerificationEvent when it is set.
     */
    private var isDelayedShowGuardianVerificationDialog = false

    /**
     * Decoded source info taken from the "sourceInfo" query or the "key_source_info" extra;
     * MyVoucherActivity receives it unchanged.
     */
    private var sourceInfoString: String? = null

    // 登录超时后回到首页
    private val checkTimeOutRunnable = Runnable {
        // Posted by loginGameCenter with a 15-second delay. If the activity is not resumed when it
        // fires, the fallback is deferred to onResume through isOnResumedToMain, because launching
        // and finishing are left to the foreground state.
        GCLog.e(TAG, "checkTimeOutRunnable: login timeout")
        if (mResumed) {
            XMainActivity.schemeStart(this, null)
            uri?.let { report(it, ReportPageCode.First.code) }
            GCLog.i(TAG, "checkTimeOutRunnable mResumed finish")
            finish()
        } else {
            isOnResumedToMain = true
        }
    }

    override fun getTopbarStyle(): BaseUIActivity.TOPBAR_STYLE {
        return BaseUIActivity.TOPBAR_STYLE.NONE
    }

    override fun initView() {
        setActivityTitle("")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_scheme_layout
    }

    /**
     * Enables the base retry view that onError shows; a retry runs onRetryRequestData, which
     * re-runs initData.
     */
    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    /**
     * Package that launched the link: the "key_launch_package" extra for external launches, or
     * "thirdsourceid" set by report() when still empty; it is copied to
     * ReportArgsHelper.launch_package.
     */
    private var launchPackage: String? = null
    /**
     * Decides whether the main screen should sit under the target and returns [third-party link,
     * needs back to main]. It first opens the main screen when the target is not main, main is
     * inactive, newtask is not "0" and no new page was requested. For a third-party link it also
     * marks the intent.
     */
    private fun isNeedOpenMainActivity(
        intent: Intent?,
        options: Bundle?
    ): Array<Boolean> {
        val newTask = getValue(uri, "newtask")
        GCLog.d(TAG, "isNeedOpenMainActivity newTask:$newTask")
        // A missing newtask (null) counts as not "0", so the main screen is opened unless the link
        // explicitly says newtask=0.
        if (intent?.component?.className != XMainActivity::class.java.name &&
            !ActivityManagerHelper.isMainActive() &&
            newTask != FALSE &&
            !isOpenNewPage
        ) {
            val delayIntent = Intent(this, XMainActivity::class.java).also {
                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            if (dpType != -1) {
                delayIntent.putExtra("deeplink_type", dpType)
            }
            // super.startActivity bypasses the override, so the main-screen intent is not tagged
            // with deep-link extras.
            super.startActivity(delayIntent, options)
            if (isThirdAppDeepLink()) {
                intent?.putExtra("deeplinkFromThirdApp", true)
                intent?.putExtra("needBackToMainActivity", true)
                return arrayOf(true, true)
            }
        } else {
            // When main is already active or was skipped: third-party links with newtask other
            // than "0" get back-to-main extras. needToMainTab is sent only if the resolved target
            // is not main itself; otherwise the previous back-to-main is cancelled through the
            // shared flag.
            if (isThirdAppDeepLink() && newTask != FALSE) {
                val needBackToMainActivity = needClickBackToMainActivity()
                if (needBackToMainActivity) {
                    val resolveInfo = intent?.resolveActivity(packageManager)
                    val className = resolveInfo?.className
                    if (XMainActivity::class.java.name != className) {
                        val mainIntent = Intent(this, XMainActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                            putExtra("needToMainTab", true)
                        }
                        super.startActivity(mainIntent, options)
                    } else {
                        BizConstants.SchemeActivity.cancelLastBackToMainActivity = true
                    }
                    intent?.putExtra("deeplinkFromThirdApp", true)
                    intent?.putExtra("needBackToMainActivity", true)
                    return arrayOf(true, true)
                }
                intent?.putExtra("deeplinkFromThirdApp", true)
                intent?.putExtra("needBackToMainActivity", false)
                // The result is [true, false] when a listed activity is alive, so back does not go
                // to the main screen.
                return arrayOf(true, false)
            }
        }
        return arrayOf(false, false)
    }

    /**
     * 是否第三方应用Url深度链接拉起
     */
    private fun isThirdAppDeepLink(): Boolean {
        // True when the "key_launch_package" extra is non-empty and differs from this app's
        // package and from the two other package names listed; an empty or missing extra gives
        // false.
        val deepLinkLaunchPackage = IntentUtils.safeGetStringExtra(intent, "key_launch_package")
        GCLog.d(TAG, "isThirdAppDeepLink deepLinkLaunchPackage: ${deepLinkLaunchPackage}")
        if (!deepLinkLaunchPackage.isNullOrEmpty() &&
            deepLinkLaunchPackage != AppContext.appContext.packageName &&
            deepLinkLaunchPackage != "com.hihonor.mcs" &&
            deepLinkLaunchPackage != "com.hihonor.android.pushagent"
        ) {
            return true
        }
        return false
    }

    /**
     * False as soon as any live activity's simple class name is in the blacklist. Cleared weak
     * references are skipped, so an empty activity list gives true.
     */
    private fun needClickBackToMainActivity(): Boolean {
        ActivityManagerHelper.activities.forEach { activityRef ->
            val activity = activityRef.get()
            if (null != activity &&
                BizConstants.SchemeActivity.CLICK_BACK_TO_MAIN_ACTIVITY_BLACK_LIST.contains(activity.javaClass.simpleName)
            ) {
                return false
            }
        }
        return true
    }

    override fun isNeedReportPageVisit(): Boolean {
        return false
    }

    override fun initParam(): Boolean {
        // Intent validation is left to IntentHelper.checkIntent; its result tells the base
        // activity whether to continue.
        return IntentHelper.checkIntent(intent)
    }

    /**
     * Back-to-foreground reporting is turned off for this entry, and boot initialization starts
     * here when the boot controller is not yet ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GCReportManager.updateNeedReportBackToForeground(false)
        if (!BootController.isBootReady()) {
            BootController.appStartInit("SchemeActivity onCreate")
        }
    }

    /**
     * Main entry, also re-run by onRetryRequestData. It styles the loading view, validates the
     * intent, and reads the URI, push ids, source info, launch type and package. It sends the
     * use-deeplink reports, resolves authcheck and dpType, and then dispatches at once or waits
     * for the boot service.
     */
    override fun initData() {
        mStartTime = System.currentTimeMillis()
        ImmersionBarUtils.setStatusBar(this, true, false)
        showLoadingView()
        // Dark mode uses inverse colours for the tip text and the progress bar; light mode uses
        // one focus colour for both. The background colour is the same in both modes.
        val isNightMode = ImmersionBarHelper.isDarkMode(this)
        if (isNightMode) {
            val normalProgressColor =
                AppContext.appContext.getColor(R.color.magic_primary_inverse)
            val progressTextColor =
                AppContext.appContext.getColor(R.color.magic_text_secondary_inverse)
            mLoadingView?.apply {
                this.findViewById<TextView>(R.id.loading_tips_text)?.setTextColor(progressTextColor)
                this.findViewById<HwProgressBar>(R.id.loading_progress_bar_text)
                    ?.setIndeterminateColor(normalProgressColor)
            }
            mLoadingView?.setBackgroundColor(AppContext.getColor(R.color.magic_color_bg_cardview))
            window.decorView.setBackgroundColor(AppContext.getColor(R.color.magic_color_bg_cardview))
        } else {
            val normalProgressColor =
                AppContext.appContext.getColor(R.color.magic_focused_color_2)
            mLoadingView?.apply {
                this.findViewById<TextView>(R.id.loading_tips_text)?.setTextColor(normalProgressColor)
                this.findViewById<HwProgressBar>(R.id.loading_progress_bar_text)
                    ?.setIndeterminateColor(normalProgressColor)
            }
            mLoadingView?.setBackgroundColor(AppContext.getColor(R.color.magic_color_bg_cardview))
            window.decorView.setBackgroundColor(AppContext.getColor(R.color.magic_color_bg_cardview))
        }
        // The null check comes after the UI setup, so the loading view is styled even when the
        // activity finishes at once.
        if (intent == null) {
            GCLog.i(TAG, "initData,intent == null finish")
            finish()
            return
        }
        runCatching {
            mIsInside = IntentUtils.safeGetBooleanExtra(intent, "is_inside", false)
        }.onFailure {
            GCLog.e(TAG, "isInside is error: ${it.message}")
        }

        // 判断scheme中是否有newtask参数，并下发给相关模块
        uri = intent?.data
        val urlStr = uri?.toString()
        // Global flag read elsewhere: true only when newtask is exactly "0"; onDestroy resets it
        // to false.
        Constants.SCHEME_NO_NEW_TASK = getValue(uri, "newtask") == FALSE

        // Push identifiers are saved only when non-empty, so a link without them keeps the values
        // stored by an earlier launch.
        val taskId = uri?.getSafeQueryParameterWithCatch("task_id")
        if (!taskId.isNullOrEmpty()) {
            PushInfo.taskId = taskId
        }

        val cid = uri?.getSafeQueryParameterWithCatch("cid")
        if (!cid.isNullOrEmpty()) {
            PushInfo.cid = cid
        }
        val wi = uri?.getSafeQueryParameterWithCatch("wi")
        if (!wi.isNullOrEmpty()) {
            PushInfo.wi = wi
        }

        // Runs before the reports below, so sourceInfo fields are filled when reportUseDeeplink
        // reads them.
        getSourceInfo(intent, uri)

        uri?.let { initLaunchType(it) }

        // In-app launches never take the package from the extra; for them report() may later fill
        // it from thirdsourceid.
        if (launchPackage.isNullOrEmpty() && !mIsInside) {
            launchPackage = IntentUtils.safeGetStringExtra(intent, "key_launch_package")
        }

        launchPackage?.let { ReportArgsHelper.launch_package = it }

        // For external launches the literal page type is written as both the current and the first
        // page type before the page-visit report.
        if (!mIsInside) {
            XReportParams.PagesParams.current_page_type = "F37"
            XReportParams.PagesParams.first_page_type = "F37"
        }
        GCReportManager.reportUseDeeplink(
            urlStr,
            taskId,
            sourceInfo?.srcPackage,
            sourceInfo?.srcChannel,
            sourceInfo?.srcPg,
            sourceInfo?.srcSsd,
            sourceInfo?.srcPos,
            sourceInfo?.srcType
        )
        XReportPageVisitManager.reportPageVisit(addSpecialReportVisitParam())

        XTechEventReportManager.reportUseDeeplink(urlStr, taskId)
        CustomizedReportManager.report(
            "USE_DEEPLINK",
            CustomizedReportDataBean(uri = urlStr)
        )
        runCatching {
            // A missing authcheck gives FALSE; if the parse throws, the previous value (initially
            // FALSE) remains.
            mAuthCheck = uri?.getSafeQueryParameter("authcheck") ?: FALSE
        }.onFailure {
            GCLog.e(TAG, "intent.data?.getQueryParameter: error=${it.message}")
        }
        // The extra takes priority, and the query parameter is read only when the extra is absent
        // (-1). Example: no extra and deeplink_type=201 in the link gives 201; a non-numeric value
        // gives -1.
        var dpType1 = runCatching {
            IntentUtils.safeGetIntExtra(intent, "deeplink_type", -1)
        }.onFailure {
            GCLog.e(TAG, "dpType is error: ${it.message}")
        }.getOrDefault(-1)
        if (dpType1 == -1) {
            dpType1 = runCatching {
                uri?.getSafeQueryParameter("deeplink_type")?.toIntOrNull() ?: -1
            }.onFailure {
                GCLog.e(TAG, "intent.data?.getQueryParameter: error=${it.message}")
            }.getOrDefault(-1)
        }
        dpType = dpType1
        GCLog.i(TAG, "mAuthCheck=$mAuthCheck,dpType=$dpType,mIsInside=$mIsInside, isBasicServiceWork=${BootController.isBasicServiceWork()}")
        if (dpType == 200 || dpType == 201 || mIsInside) {
            mIsInside = true
            runCatching {
                uri?.apply {
                    if (this.toString().startsWith("gamecenter://contents")) {
                        jumpToActivity(this)
                    }
                }
            }.onFailure {
                GCLog.e(TAG, "deeplink url is error: ${it.message}")
            }
        } else {
            mIsInside = false
            // External launch: when neither basic-service mode nor UDID agreement allows direct
            // handling, it waits for the boot service callbacks. Otherwise it fetches the account
            // in the background and dispatches immediately.
            if (!BootController.isBasicServiceWork() && !BootController.amsServiceContext.isUdidAgreed()) {
                // Finishes when isFastExecute reports another call with this key inside
                // FAST_CLICK_INTERVAL.
                if (isFastExecute(
                        interval = FAST_CLICK_INTERVAL,
                        key = FAST_CHECK_BOOT_START_UP_STATE_KEY
                    )
                ) {
                    GCLog.e(TAG, "show agreement isFastExecute, finish")
                    finish()
                    return
                }
                // 保持注册监听
                BootController.amsServiceContext.registerAmsCheckResultListener(this)
                // The returned startup state is only reported. For state 4, finishing happens only
                // when isAgreementPageShowSuccess is exactly false; null continues.
                val bootStartupState = BootController.checkBootStartupState()
                if (bootStartupState == 4) {
                    val isPageShowSuccess = BootController.isAgreementPageShowSuccess
                    if (isPageShowSuccess == false) {
                        GCLog.i(TAG, "agreement page show fail ,finish")
                        finish()
                        return
                    }
                }
                GCLog.i(TAG, "reportSchemeActivityStep,boot_state=$bootStartupState")
                XTechEventReportManager.reportSchemeActivityStep(
                    uri?.toString(),
                    isServiceReady,
                    serviceStatus,
                    bootStartupState
                )
            } else {
                // requestAccount runs on appScope, so it continues after this activity finishes;
                // onServiceReady does not wait for it.
                appScope.launch {
                    GcAccountManager.requestAccount()
                }
                GCLog.i(TAG, "agree udid open deeplink")
                onServiceReady()
            }
        }
    }

    private fun getWebUrl(uri: Uri): String {
        val url = uri.toString()
        val key = "weburl"
        val keyIndex = url.indexOf(key)
        if (keyIndex < 0) {
            return ""
        }
        // 跳过 "weburl="
        val index = keyIndex + key.length + 1
        // A link ending in "weburl=" gives an index equal to the length, which returns an empty
        // string.
        if (index >= url.length) {
            return ""
        }
        val webUrl = url.substring(index)
        return if (DeepLinkUtils.isEncodedUrl(webUrl)) {
            Uri.decode(webUrl)
        } else {
            webUrl
        }
    }

    /**
     * 跳转至【我的】相关页面
     * @param uri Uri
     * @return 为 true 时调用方直接返回，不再上报和关闭页面
     */
    private fun jumpToMine(uri: Uri): Boolean {
        // Each branch sets firstPageCode for the later report. Branches that wait for login or
        // service return true; every other path returns false and reaches report and finish.
        val profileId = getValue(uri, "profileid")
        // Missing or unreadable notification_click becomes FALSE, so key_notification_click
        // becomes false.
        val notificationClick =
            runCatching { uri.getSafeQueryParameter("notification_click") ?: FALSE }.getOrDefault(FALSE)
        when (profileId) {
            GcConstant.EUserPageId.UPDATE_MANAGER.pageId -> {
                firstPageCode = ReportPageCode.UpdateManage.code
                getValue(uri, "caller")?.let {
                    if (!it.isBlank() && it == "4") {
                        GCReportManager.reportLocalNotificationClick(
                            ReportLocalNotificationType.PERMANENT.code,
                            1
                        )
                        XNotificationReportManager.reportNotificationClick(
                            type = ReportLocalNotificationType.PERMANENT.code,
                            item_pos = 1
                        )
                    }
                }
                // Launched through the plain startActivity path, not the login overload, so these
                // CLEAR_TOP and SINGLE_TOP flags are kept.
                val update = Intent(this, UpdateManageActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
                // key_notification_click comes from the link, while key_is_notification_click is
                // always true for this branch.
                update.putExtra("key_notification_click", notificationClick == TRUE)
                // 扩展信息上报，点击通知拉起
                update.putExtra("key_is_notification_click", true)
                startActivity(update)
            }
            GcConstant.EUserPageId.INSTALL_MANAGER.pageId -> {
                firstPageCode = ReportPageCode.InstallManage.code
                val installManagerIntent =
                    Intent(this, InstallManageActivity::class.java).apply {
                        putExtra("key_notification_click", notificationClick == TRUE)
                    }
                startActivity(installManagerIntent)
            }
            GcConstant.EUserPageId.UNINSTALL_MANAGER.pageId -> {
                firstPageCode = ReportPageCode.APPUninstall.code
                startActivity(GamesUninstallActivity::class.java)
            }
            GcConstant.EUserPageId.MY_RESERVE.pageId -> {
                firstPageCode = ReportPageCode.MyReservation.code
                // needJudgeLogin=true: without login or token, the login overload waits and
                // jumpToActivity skips report and finish.
                startActivity(MyReserveActivity::class.java, true)
            }
            GcConstant.EUserPageId.WISH_LIST.pageId -> {
                firstPageCode = ReportPageCode.WishList.code
                startActivity(MyWishListActivity::class.java, true)
            }
            GcConstant.EUserPageId.MY_WELFARE.pageId -> {
                getValue(uri, "caller")?.let {
                    if (!it.isBlank() && it == "4") {
                        GCReportManager.reportLocalNotificationClick(
                            ReportLocalNotificationType.PERMANENT.code,
                            2
                        )
                        XNotificationReportManager.reportNotificationClick(
                            type = ReportLocalNotificationType.PERMANENT.code,
                            item_pos = 2
                        )
                    }
                }
                firstPageCode = ReportPageCode.MyBenefitCenter.code
                startActivity(MyWelfareActivity::class.java, true, dpType)
            }
            GcConstant.EUserPageId.VIP.pageId -> {
                // VIP needs login. Without it, login starts and the method returns true. With
                // login but an empty token, it waits for AccountInfoFinishEvent. Otherwise
                // vipExist runs, and the vipExistLiveData observer opens the page, reports and
                // finishes.
                val isUserLogin = GcAccountManager.isUserLogin
                // GC账号登录态为未登录，则需要登录并跳转
                if (!isUserLogin) {
                    isWaitUserLoginJump = true
                    GCReportManager.updateNeedWaitDeeplink(true)
                    appScope.launch {
                        GcAccountManager.startLogin()
                    }
                    return true
                } else {
                    // No timeout is posted on this path; only AccountInfoFinishEvent or a cancel
                    // event ends the wait.
                    if (GcAccountManager.accessToken.isEmpty()) {
                        isWaitUserLoginJump = true
                        return true
                    }
                }
                viewModel.vipExist()
                return true
            }
            GcConstant.EUserPageId.SETTING.pageId -> {
                getValue(uri, "caller")?.let {
                    if (!it.isBlank() && it == "4") {
                        GCReportManager.reportLocalNotificationClick(
                            ReportLocalNotificationType.PERMANENT.code,
                            4
                        )
                        XNotificationReportManager.reportNotificationClick(
                            type = ReportLocalNotificationType.PERMANENT.code,
                            item_pos = 4
                        )
                    }
                }
                firstPageCode = ReportPageCode.Setting.code
                val setting = Intent(this, SettingActivity::class.java)
                // Only checkselfupdate=1 requests a self-update check; auto_self_update is copied
                // from this activity's own launch intent.
                val isCheckSelfUpdate =
                    getValue(uri, "checkselfupdate") == TRUE
                setting.putExtra(
                    "key_check_self_update",
                    isCheckSelfUpdate
                )
                val isAutoCheckUpdate =
                    IntentUtils.safeGetBooleanExtra(intent, "auto_self_update", false)
                setting.putExtra("auto_self_update", isAutoCheckUpdate)
                startActivity(setting)
            }
            GcConstant.EUserPageId.ONLINE_SERVICE.pageId -> { // 专属客服
                // In basic-service mode it asks for agreement signing and returns true, so the
                // activity waits; declining full service finishes it through the callback.
                if (BootController.isBasicServiceWork()) {
                    AmsInfoCallBack.cancelFullService = {
                        if (!isDestroyed && !isFinishing) {
                            GCLog.i(TAG, "ONLINE_SERVICE !isDestroyed && !isFinishing end finish")
                            finish()
                        }
                    }
                    CodeHelpers.postAgreementSignEvent(false, 1, null, BootEventDispatcher)
                    return true
                }
                // In a floating window the main-screen decision is made before opening customer
                // service and passed along; otherwise [false, false] is passed.
                firstPageCode = ReportPageCode.HelpAndCustomService.code
                // 如果是悬浮窗模式需要提前处理跳转到主页，再跳转到在线客服
                val needOpenMainActivity =
                    if (HonorDeviceUtils.isFloatingWindow(this)) {
                        isNeedOpenMainActivity(intent, null)
                    } else {
                        arrayOf(false, false)
                    }
                CustomerServiceSupportHelper.toHelpAndService(
                    HonorDeviceUtils.isFloatingWindow(this),
                    needOpenMainActivity
                )
            }
            // 优惠券列表
            GcConstant.EUserPageId.COUPON_LIST.pageId -> {
                firstPageCode = ReportPageCode.COUPON_LIST.code
                // Stored so that the startActivity override can add coupon_type for the matching
                // third-source id.
                sourceId = uri.safeParam("thirdsourceid")
                startActivity(MyVoucherActivity::class.java, true, dpType)
            }

            // 我的礼包
            GcConstant.EUserPageId.GIFT_LIST.pageId -> {
                firstPageCode = ReportPageCode.MY_RECEIVE_GIFT_ACTIVITY.code
                sourceId = uri.safeParam("thirdsourceid")
                startActivity(MyReceiveGiftMainActivity::class.java, true, dpType)
            }
            // 我的退款
            GcConstant.EUserPageId.REFUND_ENTRANCE.pageId -> {
                startActivity(RefundEntranceActivity::class.java, true, dpType)
            }

            // 畅爽卡页
            GcConstant.EUserPageId.ENJOY_CARD.pageId -> {
                // The named argument keeps needJudgeLogin false, so this page opens without a
                // login check but still carries deeplink_type.
                startActivity(WelfareEnjoyCardActivity::class.java, dpType = dpType)
            }

            // 成就列表
            GcConstant.EUserPageId.ACHIEVEMENT_LIST.pageId -> {
                startActivity(UserMyAchievementListActivity::class.java, true, dpType)
            }
            // 优惠券详情
            GcConstant.EUserPageId.COUPON_DETAIL.pageId -> {
                startActivity(VoucherDetailActivity::class.java, true, dpType)
            }

            else -> {
                // An unknown profileid opens the main screen with the link and reports
                // firstPageCode First, set in jumpToActivity.
                XMainActivity.schemeStart(this, uri)
            }
        }
        return false
    }

    /**
     * Handles pageid CUSTOM through "customid", which is used directly as the reported page code.
     * A missing id opens the main screen. Every branch returns false, so jumpToActivity always
     * reports and finishes unless a launch waits for login.
     */
    private fun jumpToOther(uri: Uri): Boolean {
        val customId = uri.safeParam("customid")
        if (customId.isNullOrEmpty()) {
            XMainActivity.schemeStart(this, null)
            return false
        }
        firstPageCode = customId
        when (customId) {
            ReportPageCode.PersonalMsgRemind.code -> {
                // 消息中心
                val isLogin = GcAccountManager.isUserLogin
                // Login is checked only for users who are logged in but have no token; users who
                // are not logged in open the message center without a login prompt.
                val needJudgeLogin =
                    (isLogin && GcAccountManager.accessToken.isEmpty())
                startActivity(MsgCenterActivity::class.java, needJudgeLogin)
            }

            ReportPageCode.PersonalPost.code -> {
                // 我的帖子
                startActivity(UserPostContainerActivity::class.java, true)
            }

            ReportPageCode.PersonalFollow.code -> {
                // 关注列表
                startActivity(UserFollowingActivity::class.java, true)
            }

            ReportPageCode.PersonalFans.code -> {
                // 粉丝列表
                startActivity(FollowersActivity::class.java, true)
            }

            ReportPageCode.Post.code -> {
                // 发帖
                startActivity(SendPostActivity::class.java, true)
            }

            ReportPageCode.GAME_SERVICES_CONTROL.code -> {
                GameServiceControlActivity.startAct(this)
                // Assigned after launching, so the report uses Setting rather than the custom id.
                firstPageCode = ReportPageCode.Setting.code
            }
            else -> {
                firstPageCode = ReportPageCode.First.code
                XMainActivity.schemeStart(this, uri)
            }
        }
        return false
    }

    /**
     * 跳转至【积分商城】Tab 页
     */
    private fun jumpMall() {
        // Opens the flash-sale shop only when the system config allows the mall; otherwise it
        // opens the main screen and reports First.
        if (BaseConfigMonitor.isShowMall()) {
            Intent(this, FlashSaleShopActivity::class.java).apply {
                putExtra("key_source_link", uri.toString())
                // Inside apply, this is the shop intent, so the login-aware overload runs with
                // login required and the default dpType.
                startActivity(this, true)
            }
            firstPageCode = ReportPageCode.FLASH_SALE_HOME.code
        } else {
            XMainActivity.schemeStart(this, null)
            firstPageCode = ReportPageCode.First.code
        }
    }

    /**
     * Used when the mall branch finds no system config yet. The first non-null emission opens the
     * mall, reports and finishes, because jumpToActivity returned before doing so. onDestroy
     * removes the observer.
     */
    private fun gameSysConfigListener() {
        BaseConfigMonitor.gameSysConfigLiveData.observe(this) {
            if (BaseConfigMonitor.gameSysConfigLiveData.value != null) {
                jumpMall()
                uri?.let { report(it, firstPageCode) }
                GCLog.i(TAG, "gameSysConfigListener end finish")
                finish()
            }
        }
    }

    /**
     * Channel info is read from the current uri field rather than passed in; a null topicId is
     * sent as an empty string.
     */
    private fun jumpCommAssemblyActivity(pageId: String, pageType: Int, title: String, topicId: String? = "") {
        CommAssemblyListActivity.schemeStart(
            this,
            pageId,
            pageType,
            topicId ?: "",
            title,
            getValue(uri, "channelInfo"),
            getValue(uri, "extChannelInfo"),
            true
        )
    }

    /**
     * Builds search big-card data from the link. It returns null when neither imageList nor
     * videoUrl is present. Example: imageList="a.png,b.png" gives two entries, while an empty
     * imageList value gives one empty entry and still counts as present.
     */
    private fun getBigCardInfoBean(uri: Uri): BigCardInfoBean? {
        val bigCardInfoBean = BigCardInfoBean()
        uri.getSafeQueryParameterWithCatch("buttonPosition")?.let {
            bigCardInfoBean.buttonPosition = StringUtil.parseInt(it)
        }
        bigCardInfoBean.atmosphereImgUrl =
            uri.getSafeQueryParameterWithCatch("atmosphereImgUrl")
        bigCardInfoBean.materialSource = uri.getSafeQueryParameterWithCatch("materialSource")
        bigCardInfoBean.imageList = uri.getSafeQueryParameterWithCatch("imageList")?.split(",")
        bigCardInfoBean.videoUrl = uri.getSafeQueryParameterWithCatch("videoUrl")
        bigCardInfoBean.videoImgUrl = uri.getSafeQueryParameterWithCatch("videoImgUrl")
        // 判断大卡片信息是否为空
        if (bigCardInfoBean.imageList == null && bigCardInfoBean.videoUrl == null) {
            return null
        }
        return bigCardInfoBean
    }

    /**
     * Builds immersive detail-page data. It returns null unless h5Url is present or both hImgUrl
     * and bgColor are present. Example: only hImgUrl gives null; hImgUrl with bgColor=FF0000 gives
     * a bean whose bgColor is "#FF0000".
     */
    private fun getImmersiveDetailBean(uri: Uri): ImmersiveDetailBean? {
        val immersiveDetailBean = ImmersiveDetailBean()
        val h5ConfigBean = H5ConfigBean()
        immersiveDetailBean.h5Config = h5ConfigBean
        h5ConfigBean.h5Url = uri.getSafeQueryParameterWithCatch("h5Url")
        h5ConfigBean.titleTxt = uri.getSafeQueryParameterWithCatch("titleTxt")
        h5ConfigBean.barColor = uri.getSafeQueryParameterWithCatch("barColor").addColorPrefix()

        val hImgConfigBean = HImgConfigBean()
        immersiveDetailBean.hImgConfig = hImgConfigBean
        hImgConfigBean.hImgUrl = uri.getSafeQueryParameterWithCatch("hImgUrl")
        hImgConfigBean.bgColor = uri.getSafeQueryParameterWithCatch("bgColor").addColorPrefix()
        hImgConfigBean.btnColor = uri.getSafeQueryParameterWithCatch("btnColor").addColorPrefix()

        // 判断沉浸式卡片信息是否为空
        if ((hImgConfigBean.hImgUrl == null || hImgConfigBean.bgColor == null) &&
            h5ConfigBean.h5Url == null
        ) {
            return null
        }

        return immersiveDetailBean
    }

    /**
     * Adds "#" to colours given without one: "FF0000" becomes "#FF0000", "#FF0000" stays
     * unchanged, null stays null and an empty value becomes "#".
     */
    private fun String?.addColorPrefix(): String? {
        return if (this != null && !this.startsWith("#")) {
            "#$this"
        } else {
            this
        }
    }

    /**
     * The "sourceInfo" query parameter takes priority over the "key_source_info" extra; either is
     * decoded when DeepLinkUtils reports it as encoded. If both are absent, sourceInfoString keeps
     * any value from an earlier call, which matters because the event observers call this again.
     */
    private fun getSourceInfo(intent: Intent?, uri: Uri?) {
        val uriSourceInfo = uri?.getSafeQueryParameterWithCatch("sourceInfo")
        if (!uriSourceInfo.isNullOrEmpty()) {
            sourceInfoString = if (DeepLinkUtils.isEncodedSourceInfo(uriSourceInfo)) {
                Uri.decode(uriSourceInfo)
            } else {
                uriSourceInfo
            }
        } else {
            val extraSourceInfo = runCatching {
                intent?.getStringExtra("key_source_info")
            }.onFailure {
                GCLog.e(TAG, "get source info string extra fail:${it.message}")
            }.getOrNull()
            if (!extraSourceInfo.isNullOrEmpty()) {
                sourceInfoString = if (DeepLinkUtils.isEncodedSourceInfo(extraSourceInfo)) {
                    Uri.decode(extraSourceInfo)
                } else {
                    extraSourceInfo
                }
            }
        }

        // An empty result clears both the field and the global report copy, so stale source info
        // is not reported.
        if (!sourceInfoString.isNullOrEmpty()) {
            this.sourceInfo = GCReportUtils.dealSourceInfo(sourceInfoString)
            ReportArgsHelper.sourceInfo = this.sourceInfo
        } else {
            this.sourceInfo = null
            ReportArgsHelper.sourceInfo = null
        }
    }

    /**
     * Tags each outgoing intent as coming from a deep link and copies channel info, sub-page ids
     * and search, topic and gift-centre ids from the link; values that are absent are not written.
     */
    private fun setIntentExtra(intent: Intent?) {
        intent?.putExtra("key_is_from_deeplink", true)
        getValue(uri, "channelInfo")?.let {
            GCLog.i(TAG, "setIntentExtra channelInfo")
            intent?.putExtra("key_channel_info", it)
        }
        runCatching {
            // Reads this activity's own launch intent (this.intent), not the outgoing one.
            this.intent.getStringExtra("key_origin_channel_info")?.let {
                GCLog.i(TAG, "setIntentExtra originChannelInfo")
                intent?.putExtra("key_origin_channel_info", it)
            }
        }.onFailure {
            GCLog.e(TAG, "fail to intent.getStringExtra:${it.message}")
        }
        getValue(uri, "extChannelInfo")?.let {
            GCLog.i(TAG, "setIntentExtra externalJson:$it")
            intent?.putExtra("key_ext_channel_info", it)
        }
        getValue(uri, "pageid")?.let { pageId ->
            val jumpPageId = getJumpPageId(uri, pageId)
            if (jumpPageId != null) {
                intent?.putExtra("key_home_id", jumpPageId)
            }
            if (pageId == GcConstant.EPageId.HOME.pageId) {
                val caller = runCatching { uri?.getSafeQueryParameter("caller") }.getOrNull()
                // Launcher-shortcut HOME links also put the shortcut_page label on the outgoing
                // intent.
                if (caller == "5") {
                    handleLauncherPage(this, uri, intent)
                }
            }
        }
        getValue(uri, "searchid")?.let {
            intent?.putExtra("key_search_id", it)
        }
        getValue(uri, "topicid")?.let {
            intent?.putExtra("key_topic_id", it)
        }
        getValue(uri, "giftcenterid")?.let {
            intent?.putExtra("key_gift_center_id", it)
        }
    }

    /**
     * Without login it starts login in the background, marks the jump as waiting and returns
     * false; with login the token check decides.
     */
    private fun verificationLogin(): Boolean {
        if (!GcAccountManager.isUserLogin) {
            GCLog.i(TAG, "verificationLogin not login")
            isWaitUserLoginJump = true
            GCReportManager.updateNeedWaitDeeplink(true)
            appScope.launch {
                GcAccountManager.startLogin()
            }
            return false
        }
        return loginGameCenter()
    }

    /**
     * An empty token means the login is not finished: the 15-second fallback is posted once and
     * the jump waits for AccountInfoFinishEvent.
     */
    private fun loginGameCenter(): Boolean {
        if (GcAccountManager.accessToken.isEmpty()) {
            GCLog.i(TAG, "loginGameCenter TOKEN EMPTY")
            if (!loginTimeOutCheckStart) {
                loginTimeOutCheckStart = true
                binding.root.postDelayed(checkTimeOutRunnable, 15000L)
            }
            isWaitUserLoginJump = true
            return false
        }
        return true
    }

    /**
     * Stop and destroy both report the elapsed time, service status and the number of live
     * activities through both report managers.
     */
    override fun onStop() {
        super.onStop()
        GCReportManager.reportActivityLifecycle(
            uri?.toString(),
            System.currentTimeMillis() - mStartTime,
            isServiceReady,
            serviceStatus,
            "LIFECYCLE_STOP",
            ActivityManagerHelper.activities.size
        )
        XTechEventReportManager.reportActivityLifecycle(
            uri?.toString(),
            System.currentTimeMillis() - mStartTime,
            isServiceReady,
            serviceStatus,
            "LIFECYCLE_STOP",
            ActivityManagerHelper.activities.size
        )
    }

    override fun onServiceReady() {
        // Only the first ready callback dispatches the link. A false result from dealDeeplink (no
        // scheme, no URI, unsupported prefix or jump exception) finishes the activity.
        if (!isServiceReady) {
            serviceStatus = "ready"
            val spendTime = System.currentTimeMillis() - mStartTime
            GCLog.i(TAG, "onServiceReady,spendTime=${spendTime}")
            GCReportManager.reportServiceReady(uri?.toString(), spendTime)
            XTechEventReportManager.reportServiceReady(uri?.toString(), spendTime)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            val result = dealDeeplink()
            if (!result) {
                GCLog.i(TAG, "onServiceReady startActivity !dealDeeplink() finish")
                finish()
            }
        }
        // Set after dispatch, so isServiceReady is still false in any report sent during this
        // first dispatch.
        isServiceReady = true
    }

    /**
     * Only records and reports the status; the activity keeps waiting for a later ready callback.
     */
    override fun onSwitchTargetSit() {
        GCLog.i(TAG, "onSwitchTargetSit")
        serviceStatus = "switch_target_sit"
        XTechEventReportManager.reportSchemeActivityStep(
            uri?.toString(),
            isServiceReady,
            serviceStatus
        )
    }

    override fun onServerNotAvailable() {
        GCLog.i(TAG, "onServerNotAvailable")
        serviceStatus = "not_available"
        XTechEventReportManager.reportSchemeActivityStep(
            uri?.toString(),
            isServiceReady,
            serviceStatus
        )
    }

    /**
     * Shows the retry view, whose retry re-runs initData.
     */
    override fun onError() {
        GCLog.i(TAG, "SchemeActivity: error() ")
        showRetryView()
        serviceStatus = "error"
        XTechEventReportManager.reportSchemeActivityStep(
            uri?.toString(),
            isServiceReady,
            serviceStatus
        )
    }

    /**
     * Clears global and callback state, unregisters listeners and observers and removes the
     * timeout. Then, only when a non-main target was launched, it reposts the agreement and
     * guardian events that were postponed while this activity was on top.
     */
    override fun onDestroy() {
        super.onDestroy()
        Constants.SCHEME_NO_NEW_TASK = false
        GCReportManager.reportActivityLifecycle(
            uri?.toString(),
            System.currentTimeMillis() - mStartTime,
            isServiceReady,
            serviceStatus,
            "LIFECYCLE_DESTROY",
            ActivityManagerHelper.activities.size
        )
        XTechEventReportManager.reportActivityLifecycle(
            uri?.toString(),
            System.currentTimeMillis() - mStartTime,
            isServiceReady,
            serviceStatus,
            "LIFECYCLE_DESTROY",
            ActivityManagerHelper.activities.size
        )
        // 移除由于取消签署所注册的隐私协议弹窗消失回调。
        AmsInfoCallBack.cancelFullService = { }
        BootController.amsServiceContext.unRegisterAmsCheckResultListener(this)
        XEventBus.removeObserve("AccountLoginCancelEvent", this)
        XEventBus.removeObserve("AccountInfoFinishEvent", this)
        XEventBus.removeObserve("BootShutdown", this)
        XEventBus.removeObserve("community_login_state", this)
        XEventBus.removeObserve("AgreementUpdateEvent", this)
        XEventBus.removeObserve("SwitchSit", this)
        BaseConfigMonitor.gameSysConfigLiveData.removeObservers(this)
        binding.root.removeCallbacks(checkTimeOutRunnable)
        // With no recorded target or the main screen as target, it returns without reposting
        // delayed dialogs.
        if (targetPageName.isEmpty() || targetPageName == XMainActivity::class.java.name) {
            return
        }
        if (isDelayedShowAgreementDialog) {
            val agreementHelper = AgreementDialogHelper
            BootEventDispatcher.postEvent(
                AgreementUpdateEvent(
                    true,
                    "SchemeActivity_",
                    agreementHelper.agreementUpdateContent,
                    agreementHelper.privacyUpdateContent
                )
            )
        }
        if (isDelayedShowGuardianVerificationDialog) {
            BootEventDispatcher.postEvent(BootMinorsAccountGuardianVerificationEvent(true))
        }
    }

    override fun onResume() {
        super.onResume()
        if (!mIsInside) {
            XReportParams.PagesParams.current_page_type = "F37"
            XReportParams.PagesParams.first_page_type = "F37"
        }
        // Completes the deferred login timeout: the main screen opens, First is reported and the
        // activity finishes.
        if (isOnResumedToMain) {
            XMainActivity.schemeStart(this, null)
            uri?.let { report(it, ReportPageCode.First.code) }
            finish()
        }
        val dialogManager = AmsDialogManager
        val type = dialogManager.waitToForegroundShowUpdateDialogType
        // A full-service agreement dialog waiting for the foreground is shown now in its own
        // activity, and the pending type is cleared so that it shows only once.
        if (type == "agree_full_service_dialog") {
            AmsInfoCallBack.cancelFullService = {
                if (!isDestroyed && !isFinishing) {
                    finish()
                }
            }
            Intent().apply {
                setClass(this@SchemeActivity, CommonDialogFragmentActivity::class.java)
                putExtra("dialog_type", type)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }.run {
                // This goes through the override, so the dialog intent is tagged and
                // targetPageName becomes the dialog activity.
                startActivity(this)
            }
            dialogManager.waitToForegroundShowUpdateDialogType = ""
        }
    }

    /**
     * The page-visit report carries the full link under "url"; without a URI the value is an empty
     * string.
     */
    override fun addSpecialReportVisitParam(): LinkedHashMap<String, String> {
        val hashMap = LinkedHashMap<String, String>()
        val webUrl = uri?.toString() ?: ""
        hashMap["url"] = webUrl
        return hashMap
    }

    override fun supportBlurTopAndBottomBar(): Boolean {
        return false
    }

    override fun canOpenInBasicService(): Boolean {
        // Uses the same rule as the companion check, applied to this activity's launch data.
        return SchemeActivity.canOpenInBasicService(intent.data)
    }

    override fun onLoadingViewCreated(loadingView: View) {
        super.onLoadingViewCreated(loadingView)
        mLoadingView = loadingView
    }
    /**
     * Registers the event observers that finish waiting flows: account ready retries the jump,
     * shutdown stores the link for restart, and login cancel falls back to the main screen. It
     * also handles the attribution switch, the VIP result and the delayed-dialog events.
     */
    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        XEventBus.observe(this, "AccountInfoFinishEvent", false) { _: AccountInfoFinishEvent ->
            GCLog.i(TAG, "AccountInfoFinishEvent")
            // Only a jump that is waiting reacts. Source info is refreshed first and the whole
            // dispatch runs again, including login checks, so a still-empty token keeps waiting.
            if (uri != null && isWaitUserLoginJump) {
                getSourceInfo(intent, uri)
                jumpToActivity(uri!!)
            }
        }
        XEventBus.observe(this, "BootShutdown", false) { _: BootShutdownEvent ->
            uri?.apply {
                // The link is stored with a "[GCDP] " prefix so that a restart after shutdown can
                // replay it.
                GcSPHelper.restartDeeplinkUri = "[GCDP] $this"
            }
        }
        registerCancelLoginTime = System.currentTimeMillis()
        XEventBus.observe(this, "AccountLoginCancelEvent", false) { eventData: AccountLoginCancelEvent ->
            GCLog.i(TAG, "AccountLoginCancelEvent,isWaitUserLoginJump=$isWaitUserLoginJump")
            // Ignores cancel events created before this observer was registered.
            if (registerCancelLoginTime > eventData.currentTime) {
                return@observe
            }
            if (isWaitUserLoginJump) {
                getSourceInfo(intent, uri)
                XMainActivity.schemeStart(this, null)
                uri?.let { report(it, ReportPageCode.First.code) }
                GCReportManager.updateNeedWaitDeeplink(false)
                finish()
            }
        }
        XEventBus.observe(this, "SwitchSit", true) { _: BootSwitchSitEvent ->
            lifecycleScope.launchWhenResumed {
                showAttributionDialog()
            }
        }
        // Completes the VIP branch of jumpToMine: VIP users get the privileges page, others the
        // main screen. The matching page code is reported, then the activity finishes.
        viewModel.vipExistLiveData.observe(this) { isVip ->
            if (isVip) {
                startActivity(VipPrivilegesActivity::class.java)
            } else {
                XMainActivity.schemeStart(this, null)
            }
            uri?.let {
                report(it, (if (isVip) ReportPageCode.VIP else ReportPageCode.First).code)
            }
            finish()
        }
        XEventBus.observe(this, "AgreementUpdateEvent", true) { event: AgreementUpdateEvent ->
            if (event.isHasConsumed) {
                GCLog.e(TAG, "AgreementUpdateEvent: isHasConsumed = true, return")
                return@observe
            }
            GCLog.d(TAG, "AgreementUpdateEvent: isDelayedShowAgreementDialog = true")
            // The event is consumed once; its peeked value sets the delay flag, and the update
            // texts are stored on the helper for onDestroy to repost.
            isDelayedShowAgreementDialog = event.peek()
            event.consumed()
            val helper = AgreementDialogHelper
            helper.agreementUpdateContent = event.agreementUpdateContent
            helper.privacyUpdateContent = event.privacyUpdateContent
        }
        XEventBus.observe(this, "ChildAccountNeedVerify", true) { e: BootMinorsAccountGuardianVerificationEvent ->
            if (e.isHasConsumed) {
                GCLog.e(TAG, "BootMinorsAccountGuardianVerificationEvent: isHasConsumed = true, return")
                return@observe
            }
            // Consumed once, like the agreement event; the flag drives the guardian event reposted
            // in onDestroy.
            isDelayedShowGuardianVerificationDialog = e.peek()
            e.consumed()
        }
    }

    /**
     * Dispatches only supported link prefixes and returns true once jumpToActivity completes
     * without throwing. A missing scheme or URI, another prefix or a thrown exception returns
     * false, so onServiceReady finishes.
     */
    private fun dealDeeplink(): Boolean {
        GCLog.i(TAG, "dealDeeplink")
        intent?.run {
            // return@run leaves the run block only, so control reaches the final return false.
            this.scheme ?: return@run
            uri?.let {
                val urlStr = it.toString()
                if (urlStr.startsWith("gamecenter://contents") || urlStr.startsWith("market://details")) {
                    try {
                        jumpToActivity(it)
                        return true
                    } catch (er: Exception) {
                        GCLog.e(TAG, "jumpToActivity Exception: ${er.message}")
                    }
                }
            } ?: return false
        }
        return false
    }

    /**
     * Central dispatcher. It reports the jump, stores the link, reads the common parameters and
     * launches by pageid. Unless a branch returned early or a login wait is pending, it then
     * reports firstPageCode and finishes.
     */
    private fun jumpToActivity(uri: Uri) {
        GCReportManager.reportJumpToActivity(uri.toString(), System.currentTimeMillis() - mStartTime)
        XTechEventReportManager.reportJumpToActivity(uri.toString(), System.currentTimeMillis() - mStartTime)
        if (!mIsInside) {
            // External launches reset the source page id to 0 before the target page reads it.
            ReportArgsHelper.from_page_id = 0
        }
        firstPageCode = ReportPageCode.First.code
        this.uri = uri
        var setPageid: String? = null
        var appId: String? = null
        var autoOpen: String? = null
        var titleName: String? = null
        var appInfoUrl: String? = null
        var appInfoUrlType: String? = null
        var internalAppId: String? = null
        var isNoticeStr: String? = null
        // If one read throws, the values read before it are kept and the later ones stay null.
        try {
            setPageid = uri.getSafeQueryParameter("pageid")
            appId = uri.getSafeQueryParameter("apkname")
            uri.getSafeQueryParameter("autodownload")
            autoOpen = uri.getSafeQueryParameter("autoopen")
            titleName = uri.getSafeQueryParameter("titlename")
            appInfoUrl = uri.getSafeQueryParameter("appinfourl") ?: ""
            appInfoUrlType = uri.getSafeQueryParameter("appinfourltype") ?: ""
            internalAppId = uri.getSafeQueryParameter("id")
            isNoticeStr = uri.getSafeQueryParameter("isnotification") ?: ""
        } catch (e: Throwable) {
            GCLog.e(TAG, "uri.getQueryParameter: error=${e.message}")
        }

        // appinfourl is decoded only when DeepLinkUtils reports it as encoded; an empty value
        // stays empty.
        val url = if (!appInfoUrl.isNullOrEmpty() && DeepLinkUtils.isEncodedUrl(appInfoUrl)) {
            Uri.decode(appInfoUrl)
        } else {
            appInfoUrl
        }
        val uriStr = uri.toString()
        if (uriStr.contains("market://details") && !internalAppId.isNullOrEmpty()) {
            setPageid = GcConstant.EPageId.APP_DETAIL.pageId
        } else {
            internalAppId = appId
        }

        // The literal string "null" counts as a missing pageid and opens the main screen.
        if (setPageid.isNullOrEmpty() || setPageid == "null") {
            XMainActivity.schemeStart(this, null)
        } else {
            when (setPageid) {
                // These page types are handed to the main screen with the link, where
                // getJumpPageId-based extras select the sub-page.
                GcConstant.EPageId.HOME.pageId, GcConstant.EPageId.NEWS.pageId, GcConstant.EPageId.CATEGORY.pageId,
                GcConstant.EPageId.FORUM_HOME.pageId, GcConstant.EPageId.POST_LIST.pageId,
                GcConstant.EPageId.NORMAL.pageId, GcConstant.EPageId.LOGIN_PAGE.pageId,
                GcConstant.EPageId.COMMUNITY_CIRCLE.pageId,
                -> {
                    XMainActivity.schemeStart(this, uri)
                }

                GcConstant.EPageId.GIFT_CENTER.pageId -> {
                    // Only notification links (isnotification non-empty) go to the welfare centre
                    // through the router, after recording the notification click when an app id
                    // exists; others open the main screen with the link.
                    if (!isNoticeStr.isNullOrEmpty()) {
                        if (!internalAppId.isNullOrEmpty()) {
                            LocalFunctionNotificationManager.clickGameUseLongTime(internalAppId)
                        }
                        val card = GoRouterHelper.build("/bu_welfware/WelfareCenterActivity")
                        card.putString("deep_link_uri", uri.toString())
                        GoRouterHelper.run { card.safeGo(this@SchemeActivity) }
                    } else {
                        XMainActivity.schemeStart(this, uri)
                    }
                }

                // A ranking list opens directly only when topid is present and newtask is "0". A
                // topid with another newtask opens the main screen with the link, and a missing
                // topid opens the main screen without it.
                GcConstant.EPageId.TOP.pageId -> {
                    val topId = uri.safeParam("topid")
                    if (!topId.isNullOrEmpty()) {
                        val newTask = getValue(uri, "newtask")
                        if (newTask == "0") {
                            sourceId = uri.safeParam("thirdsourceid")
                            // A link from the listed push-service source also counts as a click on
                            // the uninstall-game notification.
                            if (!sourceId.isNullOrEmpty() && sourceId == "com.hihonor.android.pushagent.HiPushService") {
                                LocalFunctionNotificationManager.clickUninstallGameNotification()
                            }
                            ReportArgsHelper.from_page_code = ReportPageCode.All.code
                            jumpCommAssemblyActivity(
                                topId,
                                ReportHomePageType.PAGE_TYPE_RANKING_LIST.code,
                                getValue(uri, "titlename") ?: ""
                            )
                        } else {
                            XMainActivity.schemeStart(this, uri)
                        }
                    } else {
                        XMainActivity.schemeStart(this, null)
                    }
                }

                GcConstant.EPageId.APPLET.pageId -> {
                    // Missing applet values become empty strings; a failed jump is only logged,
                    // and the activity still reports and finishes.
                    val appletId = uri.safeParam("appletid") ?: ""
                    val appletPath = uri.safeParam("appletPath") ?: ""
                    val query = uri.safeParam("query") ?: ""
                    if (!WXAppletHelper.jumpApplet(appletId, appletPath, query)) {
                        GCLog.e(TAG, "jumpApplet failed")
                    }
                }

                GcConstant.EPageId.GAME_SPACE.pageId -> {
                    // The main screen is started first when it is not active, so the game space
                    // opens above it.
                    if (!ActivityManagerHelper.isMainActive()) {
                        val main = Intent(this, XMainActivity::class.java)
                        startActivity(main)
                    }
                    val caller = runCatching {
                        uri.getSafeQueryParameter("caller")
                    }.getOrDefault("")
                    // The entry time is taken from elapsedRealtime, which keeps counting through
                    // deep sleep and ignores wall-clock changes.
                    GameManagerHelper.spaceEnterTime = SystemClock.elapsedRealtime()
                    val card = GoRouterHelper.build("/bu_game_space/GameSpaceActivity")
                    // Caller "3" is recorded as a shortcut entry; any other caller, including a
                    // missing one, counts as the game-assistant entry.
                    card.putString(
                        "enter_from",
                        (if (caller == "3") ReportEnterCode.SHORTCUT else ReportEnterCode.GAME_ASSISTANT).code
                    )
                    GoRouterHelper.run { card.safeGo(this@SchemeActivity) }
                }

                GcConstant.EPageId.USER.pageId -> {
                    // True only when jumpToMine waits for login, service or the VIP result; then
                    // report and finish are skipped here.
                    if (jumpToMine(uri)) {
                        return
                    }
                }
                GcConstant.EPageId.APP_DETAIL.pageId -> {
                    if (!internalAppId.isNullOrEmpty()) {
                        GCLog.i(TAG, " app urlType = $appInfoUrlType")
                        // Channel info comes from this activity's launch-intent extra, not from
                        // the link.
                        val channelInfo = runCatching {
                            intent?.getStringExtra("key_channel_info")
                        }.onFailure {
                            GCLog.e(TAG, "get channel info string extra fail:${it.message}")
                        }.getOrNull()

                        // URL type "4" opens the web view with appinfourl after DeepLinkUtils adds
                        // the original channel info; any other type opens the native detail page.
                        if (appInfoUrlType == "4") { // 4:网址
                            val extraChannelInfo =
                                DeepLinkUtils.dealDpOriginChannelInfo(url, intent) ?: url
                            Intent(this, WebViewCommonActivity::class.java).apply {
                                putExtra("key_web_url", extraChannelInfo)
                                putExtra("key_web_title", titleName)
                                putExtra("key_is_inside", false)
                                putExtra("key_channel_info", channelInfo)
                                // Assigned before startActivity so that isNeedOpenMainActivity,
                                // called from the override, sees the new-page request.
                                isOpenNewPage = runCatching {
                                    IntentUtils.safeGetBooleanExtra(intent, "IS_OPEN_NEW_PAGE", false)
                                }.getOrDefault(false)

                                if (!isOpenNewPage) {
                                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                                startActivity(this)
                            }
                        } else {
                            // A new-page request forces newtask "0"; otherwise the link's newtask
                            // is passed and may be null.
                            val newtask = when (
                                runCatching {
                                    IntentUtils.safeGetBooleanExtra(intent, "IS_OPEN_NEW_PAGE", false)
                                }.getOrDefault(false)
                                ) {
                                true -> {
                                    FALSE
                                }

                                else -> {
                                    getValue(uri, "newtask")
                                }
                            }
                            // Report position data is derived from this activity's intent; with no
                            // intent an empty bean is used.
                            val reportItemParamBean = intent?.let {
                                ReportHelper.initReportItemPosData(it)
                            } ?: ReportItemParamBean()
                            val notificationType = getValue(uri, "notification_type")
                            NewAppDetailActivity.schemeStart(
                                this,
                                internalAppId,
                                "",
                                internalAppId,
                                false,
                                TextUtils.equals(autoOpen, "1"),
                                true,
                                false,
                                getImmersiveDetailBean(uri),
                                newtask,
                                channelInfo,
                                notificationType,
                                reportItemParamBean,
                                ReportPageCode.DEEP_LINK_ACTIVITY.code,
                                uri.toString(),
                                launchPackage
                            )
                            firstPageCode = ReportPageCode.AppDetails.code
                        }
                    } else {
                        XMainActivity.schemeStart(this, null)
                    }
                }

                GcConstant.EPageId.POST_DETAIL.pageId -> {
                    val postId = uri.safeParam("postid")
                    sourceId = uri.safeParam("thirdsourceid")
                    // The game card is hidden only when thirdsourceid equals the compared package
                    // literal.
                    val isHideGameCard = "com.hihonor.gameassistant" == sourceId
                    GCLog.i(TAG, "postDetail isHideGameCard = $isHideGameCard")
                    PostDetailActivity.startPage(
                        from = this,
                        postId = postId,
                        previousPageCode = "",
                        previousAssCode = "",
                        previousAssId = "",
                        isHideGameCard = isHideGameCard,
                        uriStr = uri.toString()
                    )
                    firstPageCode = ReportPageCode.PostDetails.code
                }

                GcConstant.EPageId.PART_DETAIL.pageId -> {
                    val partId = uri.safeParam("partid")
                    val apkId = uri.safeParam("apkid")
                    // A notification link records the community-notification click with the app id
                    // taken from apkname.
                    if (!isNoticeStr.isNullOrEmpty()) {
                        LocalFunctionNotificationManager.clickExitGameCommunityNotification(
                            internalAppId
                        )
                    }
                    // A part id or apk id opens that circle's detail page; with neither, the
                    // circle container opens. Both use the login overload without a login check,
                    // so deeplink_type and flags are added there.
                    if (!partId.isNullOrEmpty() || !apkId.isNullOrEmpty()) {
                        Intent(this, CommunityCircleDetailContainerActivity::class.java).apply {
                            putExtra("forumId", partId)
                            putExtra("apkId", apkId)
                            putExtra("is_deeplink", true)
                            startActivity(this, false, this@SchemeActivity.dpType)
                        }
                        firstPageCode = ReportPageCode.ForumDetails.code
                    } else {
                        Intent(this, CommunityCircleContainerActivity::class.java).apply {
                            putExtra("is_deeplink", true)
                            startActivity(this, false, this@SchemeActivity.dpType)
                        }
                        firstPageCode = ReportPageCode.COMM_CIRCLE_DETAIL.code
                    }
                }

                GcConstant.EPageId.COOPERATION_ACTIVITIES.pageId,
                GcConstant.EPageId.ACTIVITIES_DETAIL.pageId,
                -> {
                    // Only type 201 with authcheck=1 requires login. Without it, login starts and
                    // the method returns before report and finish, so AccountInfoFinishEvent
                    // re-runs the jump.
                    if (dpType == 201 && mAuthCheck == TRUE
                    ) {
                        if (!GcAccountManager.isUserLogin) {
                            isWaitUserLoginJump = true
                            GCReportManager.updateNeedWaitDeeplink(true)
                            appScope.launch {
                                GcAccountManager.startLogin()
                            }
                            return
                        }
                    }
                    val rawUrl = uri.safeParam("activitiesurl") ?: ""

                    val activitiesUrl = if (DeepLinkUtils.isEncodedUrl(rawUrl)) {
                        Uri.decode(rawUrl)
                    } else {
                        rawUrl
                    }
                    // An empty activities URL shows a failure toast and finishes without the visit
                    // report.
                    if (activitiesUrl.isEmpty()) {
                        GCLog.e(TAG, "jumpToActivity activitiesUrl is null")
                        XToast.showShortToast(R.string.pin_fail)
                        GCReportManager.updateNeedWaitDeeplink(false)
                        finish()
                        return
                    }
                    isOpenNewPage = runCatching {
                        IntentUtils.safeGetBooleanExtra(intent, "IS_OPEN_NEW_PAGE", false)
                    }.getOrDefault(false)
                    val extraChannelInfo =
                        DeepLinkUtils.dealDpOriginChannelInfo(activitiesUrl, intent)
                            ?: activitiesUrl
                    Intent(this, WebViewCommonActivity::class.java).apply {
                        putExtra("key_web_url", extraChannelInfo)
                        putExtra("key_web_title", titleName)
                        // Added here directly because this launch does not go through the login
                        // overload.
                        if (dpType != -1) {
                            putExtra("deeplink_type", dpType)
                        }
                        if (!isOpenNewPage) {
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        startActivity(this)
                    }
                    firstPageCode = ReportPageCode.H5.code
                }
                GcConstant.EPageId.WELFARE_DETAIL.pageId -> {
                    // The app id (from apkname) is required; without it the main screen opens.
                    // firstPageCode is BenefitDetails after either branch.
                    if (!internalAppId.isNullOrEmpty()) {
                        if (!isNoticeStr.isNullOrEmpty()) {
                            LocalFunctionNotificationManager.clickExitGameGiftNotification(
                                internalAppId
                            )
                        }
                        val gameAssistantGiftCustomAction =
                            uri.getSafeQueryParameter("gameassistantcustomaction")
                        Intent(this, AppWelfareDetailActivity::class.java).apply {
                            putExtra("p_name", internalAppId)
                            putExtra(
                                "gameAssistantGiftCustomActionKey",
                                gameAssistantGiftCustomAction
                            )
                            startActivity(this, false, this@SchemeActivity.dpType)
                        }
                    } else {
                        XMainActivity.schemeStart(this, null)
                    }
                    firstPageCode = ReportPageCode.BenefitDetails.code
                }

                GcConstant.EPageId.WEB.pageId -> {
                    isOpenNewPage = runCatching {
                        IntentUtils.safeGetBooleanExtra(intent, "IS_OPEN_NEW_PAGE", false)
                    }.getOrDefault(false)
                    // The web URL is cut from the raw link by getWebUrl; when it is empty, a toast
                    // is shown and the activity finishes without reporting.
                    val webUrl: String = getWebUrl(uri)
                    if (webUrl.isEmpty()) {
                        GCLog.e(TAG, "webUrl is null")
                        XToast.showShortToast(R.string.pin_fail)
                        GCReportManager.updateNeedWaitDeeplink(false)
                        finish()
                        return
                    }
                    val extraChannelInfo =
                        DeepLinkUtils.dealDpOriginChannelInfo(webUrl, intent) ?: webUrl
                    Intent(this, WebViewCommonActivity::class.java).apply {
                        putExtra("key_web_url", extraChannelInfo)
                        putExtra("key_web_title", titleName)
                        // isFromPush is set for every web link opened through this branch.
                        putExtra("isFromPush", true)
                        if (!isOpenNewPage) {
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        startActivity(this)
                    }
                }

                GcConstant.EPageId.AGREEMENT_ACTIVITY.pageId -> { // 协议页面
                    // In-app launches never registered in initData, so the agreement page
                    // registers here to receive service callbacks.
                    if (mIsInside) {
                        BootController.amsServiceContext.registerAmsCheckResultListener(this)
                    }
                    val intent = Intent(this, AgtActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    if (dpType != -1) {
                        intent.putExtra("deeplink_type", dpType)
                    }
                    startActivity(intent)
                }

                GcConstant.EPageId.SPECIAL_TOPIC.pageId -> {
                    val topicId = uri.safeParam("topicid") ?: ""
                    // An empty topicid opens the main screen; otherwise the topic list opens with
                    // the play-page id and the topic type.
                    if (topicId.isNotEmpty()) {
                        ReportArgsHelper.from_page_code = ReportPageCode.All.code
                        jumpCommAssemblyActivity(
                            AssemblyLabelListActivity.PLAY_PAGE_ID.toString(),
                            ReportHomePageType.PAGE_TYPE_GC_TOPIC.code,
                            getValue(uri, "titlename") ?: "",
                            topicId
                        )
                    } else {
                        XMainActivity.schemeStart(this, null)
                    }
                }

                GcConstant.EPageId.SEARCH.pageId -> {
                    val caller = uri.safeParam("caller")
                    // Caller "4" records the permanent-notification click as item 0.
                    if (!caller.isNullOrBlank() && caller == "4") {
                        GCReportManager.reportLocalNotificationClick(
                            ReportLocalNotificationType.PERMANENT.code,
                            0
                        )
                        XNotificationReportManager.reportNotificationClick(
                            type = ReportLocalNotificationType.PERMANENT.code,
                            item_pos = 0
                        )
                    }
                    // searchid and big-card data are added only when present; this path uses the
                    // plain override, not the login overload's keyword rule.
                    Intent(this, SearchAppActivity::class.java).apply {
                        val externalKeyword = uri.safeParam("searchid")
                        if (externalKeyword != null) {
                            putExtra("key_external_keyword", externalKeyword)
                        }
                        val bigCardInfoBean = getBigCardInfoBean(uri)
                        if (bigCardInfoBean != null) {
                            putExtra("key_external_big_card", bigCardInfoBean)
                        }
                        startActivity(this)
                    }
                    firstPageCode = ReportPageCode.SearchResult.code
                }

                GcConstant.EPageId.AI_SEARCH.pageId -> {
                    // Only the parameters present in the link are forwarded; missing ones leave
                    // the extras unset.
                    Intent(this, AiSearchActivity::class.java).apply {
                        val externalKeyword = uri.safeParam("searchid")
                        if (externalKeyword != null) {
                            putExtra("key_external_keyword", externalKeyword)
                        }
                        val packageName = uri.safeParam("package_name")
                        if (packageName != null) {
                            putExtra("key_package_name", packageName)
                        }
                        val characterName = uri.safeParam("character_name")
                        if (characterName != null) {
                            putExtra("key_character_name", characterName)
                        }
                        startActivity(this)
                    }
                    firstPageCode = ReportPageCode.AI_SEARCH.code
                }

                // 跳转至 运营位 对应的列表页
                GcConstant.EPageId.ASSEMBLY.pageId -> {
                    val assId = uri.safeParam("assid")
                    val nonStandardType = uri.safeParam("nonstandardtype")
                    // A non-numeric assid is sent as 0 through StringUtil.parseInt;
                    // nonstandardtype may be null.
                    if (assId != null && assId.isNotEmpty()) {
                        Intent(this, AssemblyLabelListActivity::class.java).apply {
                            putExtra("key_ass_id", StringUtil.parseInt(assId, 0))
                            putExtra("KEY_NON_STANDARD_TYPE", nonStandardType)
                            startActivity(this)
                        }
                        firstPageCode = ReportPageCode.ASS_MORE.code
                    } else {
                        XMainActivity.schemeStart(this, null)
                    }
                }

                GcConstant.EPageId.SEARCH_HOT_WORDS.pageId -> {
                    uri.safeParam("searchid")
                    // Goes through the login overload without a login check, so the
                    // SearchAppActivity keyword rule for the listed source there still applies.
                    startActivity(SearchAppActivity::class.java)
                    firstPageCode = ReportPageCode.SearchActivation.code
                }

                GcConstant.EPageId.ABOUT_PAGE.pageId -> {
                    // The country code decides between the domestic and overseas About screens;
                    // both report Setting.
                    when (AMSCountryCodeHelper.isChinaCountryCode(BootController.countryCode)) {
                        true -> AboutActivity.start(this)
                        false -> OverseaAboutActivity.start(this)
                    }
                    firstPageCode = ReportPageCode.Setting.code
                }

                GcConstant.EPageId.MALL.pageId -> {
                    // 积分商城：查询系统配置，数据返回后才能判断是否开放积分商城入口
                    if (BaseConfigMonitor.gameSysConfigLiveData.value == null) {
                        gameSysConfigListener()
                        return
                    }
                    jumpMall()
                }

                GcConstant.EPageId.GIFT_DETAIL.pageId -> {
                    val giftId = uri.safeParam("giftId")
                    GCLog.d(TAG, " giftId = $giftId")
                    if (!giftId.isNullOrEmpty()) {
                        Intent(this, GiftDetailActivity::class.java).apply {
                            // A missing or empty giftId opens the main screen; otherwise the gift
                            // page opens through the login overload without a login check.
                            putExtra("giftId", giftId)
                            startActivity(this, false, this@SchemeActivity.dpType)
                        }
                        firstPageCode = ReportPageCode.BenefitDetails.code
                    } else {
                        XMainActivity.schemeStart(this, null)
                    }
                }

                GcConstant.EPageId.CUSTOM.pageId -> {
                    // jumpToOther returns false on every path, so this branch always continues to
                    // the shared report and finish.
                    if (jumpToOther(uri)) {
                        return
                    }
                }

                GcConstant.EPageId.REFUND_ENTRANCE.pageId -> {
                    startActivity(RefundEntranceActivity::class.java, true, dpType)
                }

                GcConstant.EPageId.COMMUNITY_INTERACTION.pageId -> {
                    val indexString = getValue(uri, "index")
                    // The index is parsed with StringUtil.parseInt; the page refreshes community
                    // unread counts and needs login.
                    val index = StringUtil.parseInt(indexString)
                    val intent = Intent(
                        this,
                        MsgCenterInteractionCommunityActivity::class.java
                    )
                    intent.putExtra("KEY_KEY_POSITION", index)
                    intent.putExtra("KEY_IS_REFRESH_COMMUNITY_UN_READ", true)
                    startActivity(intent, true, dpType)
                }

                GcConstant.EPageId.COMMUNITY_STRATEGY.pageId -> {
                    val forumId = getValue(uri, "partid") ?: ""
                    sourceId = uri.safeParam("thirdsourceid")
                    val isHideGameCard = "com.hihonor.gameassistant" == sourceId
                    GCLog.i(TAG, "communityStrategy isHideGameCard = $isHideGameCard")
                    // The assembly id for reports is set to the literal used for this page before
                    // launching.
                    XReportParams.AssParams.ass_id = "F09"
                    val intent = Intent(
                        this,
                        CommunityStrategyGuideActivity::class.java
                    )
                    intent.let {
                        it.putExtra("forumId", forumId)
                        it.putExtra("is_hide_game_card", isHideGameCard)
                        startActivity(it, false, this@SchemeActivity.dpType)
                    }
                }

                GcConstant.EPageId.COMMUNITY_HERO.pageId -> {
                    val tagId = uri.safeParam("tagid")
                    val tagName = uri.safeParam("tagname")
                    // The single tag id is used both as the tag list and as the third-level tag,
                    // with its name as title.
                    CommunityNavHelper.toStrategyGuideMoreActivity(
                        title = tagName,
                        tagIds = tagId,
                        isHeroCard = true,
                        isSingleHero = true,
                        threeTagId = tagId,
                        threeTagName = tagName
                    )
                }

                // 网络加速页面
                GcConstant.EPageId.NETWORK_ACCELERATE.pageId -> {
                    GoRouterHelper.run {
                        // Opened through the router path; no page code is set, so First is
                        // reported.
                        build("/bu_mine/NetWorkAccelerateActivity").safeGo(this@SchemeActivity)
                    }
                }

                GcConstant.EPageId.OPEN_GAME.pageId -> {
                    // 直接拉起游戏信息上报
                    if (!internalAppId.isNullOrEmpty()) {
                        // Missing push identifiers default to "0". A task id selects push type "1"
                        // and uses the task id as reqId; otherwise it is push type "2" with reqId
                        // cid_wi. Example: no task_id, cid=12, wi=7 gives pushType "2", reqId
                        // "12_7" and srcType {"pushType":"2","taskId":"0","cid":"12","wi":"7"}.
                        var taskIdDefault = uri.getSafeQueryParameterWithCatch("task_id")
                        if (taskIdDefault.isNullOrEmpty()) {
                            taskIdDefault = "0"
                        }
                        var cidDefault = uri.getSafeQueryParameterWithCatch("cid")
                        if (cidDefault.isNullOrEmpty()) {
                            cidDefault = "0"
                        }
                        var wiDefault = uri.getSafeQueryParameterWithCatch("wi")
                        if (wiDefault.isNullOrEmpty()) {
                            wiDefault = "0"
                        }
                        val pushType = if (taskIdDefault != "0") {
                            "1"
                        } else {
                            "2"
                        }
                        val pagePosId = if (taskIdDefault != "0") {
                            "gm00202|v=3|pg=F37|ssd=00|pos=1|reqId=$taskIdDefault|impId=0"
                        } else {
                            "gm00202|v=3|pg=F37|ssd=00|pos=1|reqId=${cidDefault}_$wiDefault|impId=0"
                        }

                        val srcType =
                            "{\"pushType\":\"$pushType\",\"taskId\":\"$taskIdDefault\",\"cid\":\"$cidDefault\",\"wi\":\"$wiDefault\"}"
                        // The open-game click is reported only when notification permission is
                        // granted.
                        if (LocalFunctionNotificationManager.hasNotificationPermission()) {
                            GCReportManager.reportOpenGameClick(
                                packageName = internalAppId,
                                pagePosId = pagePosId,
                                srcType = srcType
                            )
                        }
                        try {
                            // An installed app starts through a PendingIntent and this activity
                            // finishes without the visit report. An installed app with no launch
                            // intent falls through to report and finish. An app that is not
                            // installed opens its detail page instead.
                            if (PackageHelper.checkApkIsInstalledWithPkg(internalAppId)) {
                                val launchIntentForPackage = internalAppId?.let {
                                    AppContext.appContext.packageManager.getLaunchIntentForPackage(
                                        it
                                    )
                                }

                                if (launchIntentForPackage != null) {
                                    // Request code 1 with FLAG_UPDATE_CURRENT reuses and updates
                                    // any existing matching PendingIntent; FLAG_IMMUTABLE is
                                    // required for PendingIntents on Android 12 and later.
                                    val openPendingIntent = PendingIntent.getActivity(
                                        AppContext.appContext,
                                        1,
                                        launchIntentForPackage,
                                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                    )
                                    openPendingIntent.send()
                                    finish()
                                    return
                                }
                            } else {
                                val isOpenNewPage = runCatching {
                                    IntentUtils.safeGetBooleanExtra(intent, "IS_OPEN_NEW_PAGE", false)
                                }.getOrDefault(false)
                                // Same newtask rule as APP_DETAIL: a new-page request forces "0",
                                // otherwise the link's value is used.
                                val newtask = when (isOpenNewPage) {
                                    true -> {
                                        FALSE
                                    }

                                    else -> {
                                        getValue(uri, "newtask")
                                    }
                                }
                                val reportItemParamBean = intent?.let {
                                    ReportHelper.initReportItemPosData(it)
                                } ?: ReportItemParamBean()
                                val notificationType = getValue(uri, "notification_type")

                                NewAppDetailActivity.schemeStart(
                                    this,
                                    internalAppId,
                                    "",
                                    internalAppId,
                                    false,
                                    TextUtils.equals(autoOpen, "1"),
                                    true,
                                    false,
                                    getImmersiveDetailBean(uri),
                                    newtask,
                                    "",
                                    notificationType,
                                    reportItemParamBean,
                                    ReportPageCode.DEEP_LINK_ACTIVITY.code,
                                    null
                                )
                                firstPageCode = ReportPageCode.AppDetails.code
                            }
                        } catch (e: Throwable) {
                            // Any failure while opening is only logged, and the shared report and
                            // finish still run.
                            GCLog.e(TAG, "open game fail:${e.message}")
                        }
                    }
                }

                else -> {
                    // Unknown page ids open the main screen without the link.
                    XMainActivity.schemeStart(this, null)
                }
            }
        }
        // A pending login wait keeps the activity alive without reporting; a later event re-runs
        // or ends the jump.
        if (isWaitUserLoginJump) {
            GCLog.i(TAG, "jumpToActivity:isWaitUserLoginJump")
            return
        }
        val spendTime = System.currentTimeMillis() - mStartTime
        GCLog.i(TAG, "jumpToActivity:spendTime=${spendTime}")
        // Reported before the wait flag is cleared and the activity finishes, so the report reads
        // the final firstPageCode.
        report(uri, firstPageCode)
        GCReportManager.updateNeedWaitDeeplink(false)
        finish()
    }

    /**
     * Reports the visit and app start for a handled link. It derives caller, launch type and
     * source package; notification links send notification-click reports, and other links send
     * deeplink-visit reports. It updates the ReportArgsHelper globals and sends start-app reports
     * unless an in-app launch happens while activities are alive.
     */
    private fun report(uri: Uri, pageCode: String) {
        GCLog.i(TAG, "report")
        var thirdSourceId = uri.safeParam("thirdsourceid")
        var caller: String? = uri.safeParam("caller")
        val shortcutTag: String = runCatching {
            uri.getSafeQueryParameter("notification_click") ?: FALSE
        }.getOrDefault(FALSE)
        // A missing or unreadable xph5 is reported as "-1".
        val xph5 = runCatching { uri.getSafeQueryParameter("xph5") ?: "-1" }.getOrDefault(
            "-1"
        )
        var urlStr = uri.toString()
        var pageLaunchType: String? = null
        // Example: a link without caller from an external launch gets caller "2", and "&caller=2"
        // is appended to the reported URL; an in-app launch gets "3".
        if (!caller.isNullOrEmpty()) {
            when (caller) {
                TRUE -> {
                    when (runCatching { uri.getSafeQueryParameter("pushtype") }.getOrNull()) {
                        "2" -> pageLaunchType = ReportLaunchType.PUSH_MAKE.code
                        "3" -> pageLaunchType = ReportLaunchType.PUSH_MAKE.code
                        "4" -> pageLaunchType = ReportLaunchType.PUSH_MARKET.code
                        "5" -> pageLaunchType = ReportLaunchType.PUSH_BLUE_LINE.code
                        "6" -> pageLaunchType = ReportLaunchType.PUSH_NON_MARKETING.code
                        "7" -> pageLaunchType = ReportLaunchType.PUSH_MARKETING.code
                    }
                    if (pageLaunchType.isNullOrEmpty()) {
                        pageLaunchType = ReportLaunchType.PUSH.code
                    }
                    caller = TRUE
                }

                "2" -> pageLaunchType = ReportLaunchType.THIRD.code
                "3" -> {
                    pageLaunchType = ReportArgsHelper.launch_type
                    // Caller "3" marks the launch as in-app, which can skip the start-app report
                    // below.
                    mIsInside = true
                }

                "4" -> {
                    pageLaunchType = ReportLaunchType.SHORTCUT_TOOL_BAR.code
                    // Toolbar-shortcut launches report this app's own package as the source.
                    thirdSourceId = AppContext.appContext.packageName
                }

                "5" -> pageLaunchType = ReportLaunchType.LAUNCHER_SHORTCUT_MENU.code
            }
        } else {
            caller = when (mIsInside) {
                true -> {
                    "3"
                }

                else -> {
                    "2"
                }
            }
            urlStr = "$urlStr&caller=$caller"
        }
        // Notification launches replace the caller with the stored global caller and send
        // notification-specific reports instead of the deeplink-visit report.
        if (shortcutTag == TRUE) {
            pageLaunchType = ReportLaunchType.NOTIFICATION.code
            thirdSourceId = AppContext.appContext.packageName
            caller = ReportArgsHelper.caller
            getValue(uri, "notification_type")?.let {
                when (it) {
                    ReportLocalNotificationType.INACTIVE_REMINDER_INSTALLED.code -> {
                        val pkgName = getValue(uri, "apkname")
                        val msgSourceType = getValue(uri, "msg_source_type")
                        val msgTemplateType = getValue(uri, "msg_template_type")
                        val msgScenesType = getValue(uri, "msg_scenes_type")
                        val msgId = getValue(uri, "msg_id")
                        // Inactive-reminder clicks carry the message fields and package from the
                        // link; each may be null.
                        GCReportManager.reportInactiveReminderInstalledNotificationClick(
                            it,
                            msgSourceType,
                            msgTemplateType,
                            msgScenesType,
                            msgId,
                            pkgName
                        )
                    }
                    ReportLocalNotificationType.DOWNLOAD_FAILED_SILENT_WIFI_FLOW.code -> {
                        val pkgName = getValue(uri, "apkname")
                        LocalFunctionNotificationManager.clickDownloadFailWifiFlowNotification(
                            pkgName,
                            1
                        )
                    }

                    ReportLocalNotificationType.DOWNLOAD_FAILED_WIFI_FLOW.code -> {
                        val pkgName = getValue(uri, "apkname")
                        LocalFunctionNotificationManager.clickDownloadFailWifiFlowNotification(
                            pkgName,
                            2
                        )
                    }

                    else -> {
                        // Any other notification type sends the generic local-notification click.
                        GCReportManager.reportLocalNotificationClick(it)
                    }
                }
            }
        } else {
            val channel = runCatching {
                uri.getSafeQueryParameter("channel") ?: ""
            }.getOrDefault("")
            // The channel is stored globally so that the start-app report below uses the same
            // value.
            ReportArgsHelper.channel = channel
            GCReportManager.reportDeeplinkVisit(
                pageCode,
                urlStr,
                xph5,
                caller,
                channel,
                sourceInfo?.srcPackage,
                sourceInfo?.srcChannel,
                sourceInfo?.srcPg,
                sourceInfo?.srcSsd,
                sourceInfo?.srcPos,
                sourceInfo?.srcType
            )
            XTechEventReportManager.reportDeeplinkVisit(
                urlStr,
                xph5,
                caller,
                channel
            )
        }
        pageLaunchType?.let { ReportArgsHelper.launch_type = it }
        // The source id becomes the launch package only when none was set by initData or earlier.
        thirdSourceId?.let {
            if (launchPackage.isNullOrEmpty()) {
                launchPackage = it
                ReportArgsHelper.launch_package = it
            }
        }
        // A DEFAULT launch type is turned into THIRD, and pageLaunchType is set as well so the
        // empty check below does not apply.
        if (ReportArgsHelper.launch_type == ReportLaunchType.DEFAULT.code) {
            pageLaunchType = ReportLaunchType.THIRD.code
            ReportArgsHelper.launch_type = pageLaunchType ?: ""
        }
        ReportArgsHelper.caller = caller
        // An in-app launch with live activities is not a new app start, so no start-app report is
        // sent.
        if (ActivityManagerHelper.hasAliveActivity() && mIsInside) {
            return
        }
        // A cold start means no live activity; it also resets the process start-up scene to NORMAL
        // and updates launch type and package from it.
        val isCold = if (!ActivityManagerHelper.hasAliveActivity()) 1 else 0
        ReportArgsHelper.is_cold = isCold
        if (isCold == 1) {
            ProcessHelper.processStartUpType = ProcessHelper.ProcessStartUpScene.NORMAL.scene
            ReportArgsHelper.updateLaunchTypeAndPkg(ProcessHelper.processStartUpType)
        }
        // With no launch type from caller or notification, THIRD overwrites the global type.
        // Example: an external link without caller or notification flag is reported as THIRD.
        if (pageLaunchType.isNullOrEmpty()) {
            ReportArgsHelper.launch_type = ReportLaunchType.THIRD.code
        }
        GCReportManager.startApp(
            launch_type = ReportArgsHelper.launch_type,
            launch_package = ReportArgsHelper.launch_package,
            red_num = BadgeNumHelper.getTotalNum(),
            isCold = ReportArgsHelper.is_cold,
            caller = caller,
            channel = ReportArgsHelper.channel,
            internal_badge = BadgeNumHelper.getInternalBadge(),
            push_trans_badge = BadgeNumHelper.getPushTransBadge(),
            badge_style = MainProcessStartHelper.badgeStyle,
            badge_state = MainProcessStartHelper.badgeSwitch
        )
        XAppStartReportManager.reportStartApp(
            launch_type = ReportArgsHelper.launch_type,
            launch_package = ReportArgsHelper.launch_package,
            isCold = ReportArgsHelper.is_cold,
            caller = caller,
            channel = ReportArgsHelper.channel
        )
        // Cleared again after reporting, so returning to the foreground does not send another
        // start report for this launch.
        GCReportManager.updateNeedReportBackToForeground(false)
    }

    /**
     * Retry shows a no-network toast when no network type is available; otherwise it re-runs
     * initData in full, including its deep-link reports.
     */
    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        if (GetPublicParams.availableNetWorkType == -1) {
            XToast.showShortToast(resources.getString(R.string.zy_no_network_error))
        } else {
            initData()
        }
    }
}
