/*
 * Shows one app's detail page. It reads the launch extras, requests the detail through
 * NewAppDetailsViewModel, and when the response arrives builds the header, the tab pager, and the
 * download and spare buttons. Tabs are always added in the same order and recorded as bits in
 * tabAddState, so getTabInsertPosition can turn a tab flag into its pager index; pageCodeMap holds
 * the report page code for each index. The app bar offset drives the toolbar, status bar and tab
 * colors through the gradient band that initScrollHeight measures, and colors from immersiveDetail
 * replace the default look. Event buses, LiveData and refreshItem keep follow, reservation and
 * download state in step.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalrarix.router.GoRouter
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.bean.Forum
import com.hihonor.gamecenter.base_net.data.AdBizPromotionInfoBean
import com.hihonor.gamecenter.base_net.data.AppDetailInfoBean
import com.hihonor.gamecenter.base_net.data.AppDetailNewLabelInfoBean
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AppType
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.BriefIntroductionSaleInfos
import com.hihonor.gamecenter.base_net.data.HeardBannerInfoBean
import com.hihonor.gamecenter.base_net.data.ImmersiveDetailBean
import com.hihonor.gamecenter.base_net.data.SubMenuBean
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.response.AppDetailResp
import com.hihonor.gamecenter.base_net.response.GameDetailRankSaleInfoBean
import com.hihonor.gamecenter.base_net.response.ShareDetailVO
import com.hihonor.gamecenter.base_net.utils.AlgorithmParamUtil
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportDownloadType
import com.hihonor.gamecenter.base_report.constant.ReportHomePageType
import com.hihonor.gamecenter.base_report.constant.ReportLaunchType
import com.hihonor.gamecenter.base_report.constant.ReportLocalNotificationType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportHelper
import com.hihonor.gamecenter.base_report.utils.ReportItemParamBean
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.base_ui.player.PagePlayManager
import com.hihonor.gamecenter.base_ui.view.AssListRecyclerView
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.boot.export.event.AccountInfoFinishEvent
import com.hihonor.gamecenter.boot.export.event.AccountLogoutEvent
import com.hihonor.gamecenter.boot.export.event.AgreementSignDialogEvent
import com.hihonor.gamecenter.boot.export.event.AgreementUpdateEvent
import com.hihonor.gamecenter.boot.export.event.BootEventDispatcher
import com.hihonor.gamecenter.bu_base.adapter.AppDetailRemovedProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.HwSubTabFragmentHwPagerAdapter
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssemblyProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.app.MainProcessStartHelper
import com.hihonor.gamecenter.bu_base.assembly.AssemblyHelper
import com.hihonor.gamecenter.bu_base.assembly.AssemblyRefreshBean
import com.hihonor.gamecenter.bu_base.bean.AppDetailHeaderBean
import com.hihonor.gamecenter.bu_base.bean.FollowChangeBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadingCountHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.InstallGuideHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadInstallHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.canAlternative
import com.hihonor.gamecenter.bu_base.budownloadinstall.canPause
import com.hihonor.gamecenter.bu_base.budownloadinstall.canStart
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.core.MainShareViewModel
import com.hihonor.gamecenter.bu_base.ext.getSaleIconTypeCanRemove
import com.hihonor.gamecenter.bu_base.ext.getSaleIdCanRemove
import com.hihonor.gamecenter.bu_base.ext.setStatusBarTransparent
import com.hihonor.gamecenter.bu_base.listener.BaseObserver
import com.hihonor.gamecenter.bu_base.listener.IHwSubTabListener
import com.hihonor.gamecenter.bu_base.manager.InstalledGuideSPManager
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseBuDownloadActivity
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.preview.XImageDetailFragment
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.ReportHelperUtils
import com.hihonor.gamecenter.bu_base.report.XAppStartReportManager
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.router.nav.MineNavHelper
import com.hihonor.gamecenter.bu_base.router.nav.SearchNavHelper
import com.hihonor.gamecenter.bu_base.share.bean.ShareParam
import com.hihonor.gamecenter.bu_base.share.manager.SharePanelManager
import com.hihonor.gamecenter.bu_base.title.ITitleShow
import com.hihonor.gamecenter.bu_base.uitls.CalendarScheduleHelper
import com.hihonor.gamecenter.bu_base.uitls.CloudGameHelper
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils
import com.hihonor.gamecenter.bu_base.uitls.DiffLanguageMatchNumUtils
import com.hihonor.gamecenter.bu_base.uitls.DownCountHelper
import com.hihonor.gamecenter.bu_base.uitls.PaletteForHeaderImageHelper
import com.hihonor.gamecenter.bu_base.uitls.ReserveTimeUtil
import com.hihonor.gamecenter.bu_base.uitls.ShowWifiDownloadTipUtils
import com.hihonor.gamecenter.bu_base.uitls.TransToAppInfoHelper
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_base.uitls.desktop.BadgeNumHelper
import com.hihonor.gamecenter.bu_base.videoplayer.FullScreenVideoActivity
import com.hihonor.gamecenter.bu_base.widget.GlowingCardView
import com.hihonor.gamecenter.bu_base.widget.SellingPointLayout
import com.hihonor.gamecenter.bu_base.widget.SellingPointNewTypeLayout
import com.hihonor.gamecenter.bu_base.widget.XProgressButton
import com.hihonor.gamecenter.bu_base.widget.decoration.FlexboxCommonDecoration
import com.hihonor.gamecenter.bu_gamedetailpage.adapter.NewDetailLabelListAdapter
import com.hihonor.gamecenter.bu_gamedetailpage.bean.AlternativeDownloadBean
import com.hihonor.gamecenter.bu_gamedetailpage.bean.AppBriefInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.bean.AppDetailResult
import com.hihonor.gamecenter.bu_gamedetailpage.bean.ReportLabelBean
import com.hihonor.gamecenter.bu_gamedetailpage.comment.CommentPageFragment
import com.hihonor.gamecenter.bu_gamedetailpage.comment.PostCommentBottomSheetActivity
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailActivityBinding
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailAppinfoInnerLayoutBinding
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailImageHeaderLayoutBinding
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailVideoHeaderLayoutBinding
import com.hihonor.gamecenter.bu_gamedetailpage.model.AppDetailDataModel
import com.hihonor.gamecenter.bu_gamedetailpage.viewmodel.LoadingManager
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_eventbus.flow.FlowEventBus
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.AlternativeDownloadHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.AppExecutors
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.GrayManager
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.IntentHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.com_utils.utils.SPreferenceWrap
import com.hihonor.gamecenter.com_utils.utils.SafeIdHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.gamecenter.com_utils.utils.getNumber
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer
import com.hihonor.immersionbar.ImmersionBar
import com.hihonor.secure.android.common.intent.IntentUtils
import com.hihonor.uikit.hnbubble.widget.HnBubbleStyle
import com.hihonor.uikit.hwimageview.widget.HwImageView
import com.hihonor.uikit.hwsubtab.widget.HwSubTab
import com.hihonor.uikit.hwsubtab.widget.HwSubTabWidget
import com.hihonor.uikit.hwviewpager.widget.HwViewPager
import com.hihonor.uikit.phone.hnbubble.widget.HnBubblePop
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.scwang.smart.refresh.footer.ClassicsFooter
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.hihonor.gamecenter.bu_gamedetailpage.setIconColor as setIconColorBlock
import unnamed.LogRegistryHelper
import unnamed.MessageLogHelper
import unnamed.logDebugFlag
import unnamed.MiscHelpers

/**
 *    游戏详情
 */
@NBSInstrumented
class NewAppDetailActivity :
    BaseBuDownloadActivity<NewAppDetailsViewModel, ZyAppDetailActivityBinding>() {

    /**
     * Dark mode as read in onCreate; onSaveInstanceState compares it with the current mode to
     * detect a theme switch.
     */
    var isDarkMode: Boolean? = null
        private set
    /**
     * Game circle picked from the detail's forum categories. Null means there is no circle:
     * addForumTab then adds no tab, and the unfollow dialog uses its no-forum text.
     */
    internal var forum: Forum? = null
    /**
     * Read and then removed from the launch intent in initParam; setInstallButton copies it onto
     * the synced AppInfoBean.
     */
    private var originChannelInfo: String? = null

    /**
     * Cached share URL. Once it is set, later share taps open the panel without a new request.
     */
    private var shareH5Link: String? = null

    /**
     * Download welfare sale info passed in the intent; while it is null,
     * showDownloadWelfareSellInfo keeps the welfare bubble hidden.
     */
    private var mDownloadWelfareSellInfoBean: BriefIntroductionSaleInfos? = null

    /**
     * Set by the first setPlayWhileDownLoad call; until then refreshPlayWhileDownLoad returns at
     * once.
     */
    private var isInitButton: Boolean = false

    /**
     * Binding for the inner app info ViewStub. It stays null until initInnerAppInfoBinding
     * inflates the stub, so every use goes through a safe call.
     */
    private var mInnerAppInfoBinding: ZyAppDetailAppinfoInnerLayoutBinding? = null

    /** 1:已预约 0:未预约  */
    var gameSubscribeStatus: Int? = null
    /**
     * Tab widget, bound in initView to the pager indicator; tab helpers return early while it is
     * null.
     */
    private var subTabWidget: HwSubTabWidget? = null
    /**
     * Tab fragments are kept so that colors and bottom padding can be pushed to them later. Each
     * one is null until its tab is added.
     */
    private var appDetailFragment: AppDetailPageFragment? = null
    private var recommendFragment: AppDetailPageFragment? = null
    private var jumpCircleFragment: AppDetailJumpFragment? = null
    private var jumpStrategyFragment: AppDetailJumpFragment? = null

    /**
     * 1 when the user follows the game circle, 0 otherwise. requestFollow sends the opposite
     * value.
     */
    var followCircleStatus: Int? = null
    /**
     * While true, onPageSelected skips all reporting. onResume clears it and clicks the last tab
     * again.
     */
    @JvmField
    var isAutoJumpPage: Boolean = false
    /**
     * From the auto_reservation extra. setAppDetailView reserves once if the app is not yet
     * reserved, then clears the flag.
     */
    private var mIsAutoReservation: Boolean = false
    /**
     * Entry from a search small card. The flag is forwarded to the intro tab, and the app bar
     * collapses once the tabs are built.
     */
    private var isFromSmallCard: Boolean = false
    /**
     * True when an account is logged in but has no access token yet; onAccountInfoFinish then
     * requests the detail again.
     */
    private var isUserTokenEmpty: Boolean = false
    private var mKidsForbidden: Boolean = false
    /**
     * Combined with mContentLimit: when both are set, the limit tips replace the score and the
     * beta spare button is disabled.
     */
    private var mAgeForbidden: Boolean = false
    private var isLoadReCommand: Boolean = false
    /**
     * The browse_task value from the deep link URI. A non-empty value lets extReportParamHashMap
     * add the browse report parameters.
     */
    private var mBrowseTask: String? = null

    // 是否是被动进入到tab栏
    private var isPassiveEnterTab: Boolean = false
    /**
     * Content limit from the minors settings, refreshed in initParam and refreshKidsModeConfigure.
     * It blocks auto download, the comment tab and the comment bubble.
     */
    private var mContentLimit: Boolean = false

    /**
     * Holds the launcher and the event and click handlers. They take the activity as a parameter
     * and, being nested in the class, can read its private members.
     */
    companion object {
        internal val TAG: String = NewAppDetailActivity::class.java.simpleName
        const val NORMAL = 0
        const val RESERVED = 1
        const val DOWNLOAD = 2
        const val SCHEME1 = 1
        const val SCHEME2 = 2
        private const val IS_NEW_TASK = "isNewTask"
        /**
         * Bit flags for the tabs in tabAddState; a higher bit means an earlier pager position. The
         * methods below pass the same values as the literals 1, 2, 4, 8, 16 and 32.
         */
        private const val TAB_CIRCLE = 1
        private const val TAB_RECOMMEND = 4
        private const val TAB_COMMENT = 8
        private const val TAB_INTRODUCTION = 16
        private const val TAB_H5 = 32
        private const val PREORDER_TIPS_AUTO_DISMISS_DELAY = 5 * 1000
        private const val MAX_TAB_COUNT = 6
        private const val TAB_STRATEGY = 2 // 攻略Tab

        private const val JUMP_PAGE_DELAY = 800L
        private const val POSITION_START = 0.0f
        private const val POSITION_MIDDLE = 0.33333334f
        private const val POSITION_END = 1.0f

        /**
         * Runs after account info arrives. If the token was missing at start, the detail is
         * requested again when there is a connection, and the flag is recomputed. A pending cloud
         * game start goes ahead only for an app that is not installed and outside minors mode;
         * otherwise it is dropped and the spare button hidden. The subscribe status is refreshed
         * in every case.
         */
        private fun onAccountInfoFinish(activity: NewAppDetailActivity, accountInfoFinishEvent: AccountInfoFinishEvent) {
            GCLog.i(
                TAG,
                "accinfoevent usrtoEmpty:" + activity.isUserTokenEmpty + " autoReserve:" + activity.mIsAutoReservation
            )
            if (activity.isUserTokenEmpty) {
                if (NetworkHelper.getAPNType() != -1) {
                    activity.viewModel.getPackageAppDetail()
                }
                // Stays true only while the token is still empty, so a later event tries again.
                activity.isUserTokenEmpty = GcAccountManager.isUserLogin() && GcAccountManager.getAccessToken().isEmpty()
            }
            // A null mAppInfoBean counts as not installed, so a pending cloud game start can still
            // go ahead.
            val isInstalled = activity.mAppInfoBean != null && activity.mAppInfoBean!!.downloadState == DownloadStatus.INSTALLED.status
            val isMinorsMode = MinorsModeSetting.getMinorsMode()
            GCLog.i(TAG, "PlayWhileDownLoad login success: mCloudGameStarting: " + activity.mCloudGameStarting + ", isInstalled: " + isInstalled + ", isMinorsMode:" + isMinorsMode)
            if (activity.mCloudGameStarting) {
                if (!isInstalled && !isMinorsMode) {
                    activity.startCloudGame()
                } else {
                    activity.mCloudGameStarting = false
                    activity.binding.llSpareBtn.visibility = View.GONE
                }
            }
            activity.viewModel.refreshSubscribeStatus()
        }

        /**
         * Resets the follow states to 0. gameSubscribeStatus is reset only if it was already set,
         * so an unknown status stays null. The updated circle is pushed to listeners and the
         * follow control is redrawn with the current tint.
         */
        private fun onAccountLogout(activity: NewAppDetailActivity, accountLogoutEvent: AccountLogoutEvent) {
            activity.followCircleStatus = 0
            activity.gameSubscribeStatus?.let { activity.gameSubscribeStatus = 0 }
            activity.forum?.let {
                it.followStatus = 0
                XEventBus.post("refresh_circle_preload_data", activity.forum)
            }
            activity.showFollowMenu(tintColor = activity.tintColor)
        }

        // Reports only the labels currently laid out by the label layout manager.
        private fun reportNewLabelExposureCallback(
            activity: NewAppDetailActivity,
            list: ArrayList<AppDetailNewLabelInfoBean>?,
            reportLabelList: ArrayList<ReportLabelBean>
        ) {
            // This value is the child count minus one. A negative value means no label is laid out
            // yet, and then the whole label list is counted instead.
            val childCount = activity.labelLayoutManager?.getChildCount()?.minus(1)!!
            var size: Int
            if (childCount < 0) {
                size = list?.size ?: 0
            } else {
                size = activity.labelLayoutManager?.getChildCount() ?: 0
            }
            // Returns when nothing is counted or when more labels are counted than report entries
            // exist, so subList never runs past the end.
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

        /**
         * Empty handler for the first result slot of BaseObserver.handleResult.
         */
        private fun resIdAppDetailCallBackNoOp() {
        }

        /**
         * A failed detail request by resource id logs the server code and message, then shows the
         * empty page with recommendations in place of the skeleton.
         */
        private fun resIdAppDetailCallBackError(
            activity: NewAppDetailActivity,
            requestErrorException: RequestErrorException
        ) {
            MiscHelpers.logErrorWithInt(
                "getReqResIdLiveData api error, errorCode = ",
                requestErrorException.errCode,
                " errorMsg = ",
                requestErrorException.errMsg,
                TAG
            )
            activity.hideSkeletonDiagram()
            activity.showEmptyWithRecommendView()
        }

        /**
         * Same fallback when the request throws: log, hide the skeleton, show the empty page.
         */
        private fun resIdAppDetailCallBackException(activity: NewAppDetailActivity, exception: Exception) {
            GCLog.e(TAG, "getReqResIdLiveData error, errorMsg = " + exception.message)
            activity.hideSkeletonDiagram()
            activity.showEmptyWithRecommendView()
        }

        /**
         * Success path. The response, null included, goes to setAppDetailView, which chooses the
         * content page or the empty page.
         */
        private fun resIdAppDetailCallBackResult(activity: NewAppDetailActivity, resp: AppDetailResp?) {
            activity.setAppDetailView(resp)
            activity.hideSkeletonDiagram()
        }

        /**
         * Tap on the welfare (type 5) rank container: reports with the rank-list click type, then
         * opens the deep link stored in imgUrl, or an empty one when it is missing.
         */
        private fun onRankSaleImageClick(
            context: NewAppDetailActivity,
            rankSaleInfo: GameDetailRankSaleInfoBean,
            view: View
        ) {
            context.viewModel.reportAppDetailsFollowClick(
                context.pageCodeMap[context.lastFragmentPosition].orEmpty(),
                context.appDetailHeaderBean?.packageName,
                context.appDetailHeaderBean?.apkId,
                context.appDetailHeaderBean?.versionCode,
                context.typeRankListClick
            )
            DeepLinkUtils.deeplinkJump(rankSaleInfo.imgUrl.orEmpty())
        }

        /**
         * Tap on a rank (type 4) container that has a subtype: reports the click, then opens the
         * contents deep link built from that subtype.
         */
        private fun onRankSaleFollowClick(
            context: NewAppDetailActivity,
            rankSaleInfo: GameDetailRankSaleInfoBean,
            view: View
        ) {
            context.viewModel.reportAppDetailsFollowClick(
                context.pageCodeMap[context.lastFragmentPosition].orEmpty(),
                context.appDetailHeaderBean?.packageName,
                context.appDetailHeaderBean?.apkId,
                context.appDetailHeaderBean?.versionCode,
                context.typeRankListClick
            )
            DeepLinkUtils.deeplinkJump(
                "gamecenter://contents?pageid=1014&newtask=0&topid=${rankSaleInfo.subtype}"
            )
        }

        /**
         * Handles a spare button tap while play-while-download is offered. With no connection the
         * button is restored and a toast shown. On mobile data a confirm dialog decides. On Wi-Fi
         * the download starts as play-while-download; the cloud game starts at once when logged
         * in, otherwise after login.
         */
        private fun setPlayWhileDownLoadClick(
            activity: NewAppDetailActivity,
            view: View
        ) {
            if (activity.mCloudGameStarting) {
                GCLog.i(TAG, "PlayWhileDownLoad starting return")
                return
            }

            // Set before any check, so a second tap during the dialog or the login is ignored.
            activity.mCloudGameStarting = true
            activity.binding.btnSpare.setText(R.string.play_while_download_loading)
            activity.showCloudGameIcon(false)
            GCLog.i(TAG, "PlayWhileDownLoad clicked btn.")
            // -1 from getAPNType is the no-connection value this class tests for everywhere.
            if (NetworkHelper.getAPNType() == -1) {
                GCLog.e(TAG, "PlayWhileDownLoad no Internet connection so return!")
                activity.mCloudGameStarting = false
                activity.binding.btnSpare.setText(R.string.cloud_play_btn)
                activity.showCloudGameIcon(true)
                XToast.showShortToast(R.string.zy_no_network_error)
            } else if (!NetworkHelper.isWifiNetWork()) {
                GCLog.i(TAG, "PlayWhileDownLoad GPRS net show dialog.")
                activity.showGprsTipDialog()
            } else {
                // wifi 环境下使用边下边玩
                activity.processDownLoadEvent(true, "8810080004")
                // Without a login the start waits; onAccountInfoFinish calls startCloudGame if
                // mCloudGameStarting is still set.
                if (!BootController.isLoginAccount()) {
                    GCLog.i(TAG, "PlayWhileDownLoad not login start login.")
                    GcAccountManager.startLogin()
                } else {
                    activity.startCloudGame()
                }
            }
        }

        // Back on the page with a cloud game start pending and still no account: the start is
        // dropped and the button reads as before the tap, as in the no-network case.
        private fun onResumeCloudGameCheck(activity: NewAppDetailActivity) {
            activity.mCloudGameStarting = false
            activity.binding.btnSpare.setText(R.string.cloud_play_btn)
            activity.showCloudGameIcon(true)
        }

        /**
         * Starts the detail page with all launch data as extras. The immersive bean travels as a
         * Serializable in a separate bundle that is merged into the extras. Any isNewTask other
         * than "0", including null and the default empty string, adds NEW_TASK and CLEAR_TOP so
         * the page starts in its own task.
         */
        fun schemeStart(
            context: Context, packageName: String?, appName: String?, selfPackageName: String?,
            autoDownload: Boolean, autoOpen: Boolean = false, isDeepLinkOpen: Boolean,
            isReservation: Boolean, immersiveDetailBean: ImmersiveDetailBean? = null,
            isNewTask: String? = "", channelInfo: String? = null, notifyType: String? = null,
            reportItemPosData: ReportItemParamBean = ReportItemParamBean(),
            fromPageCode: String? = null, uriStr: String? = null, launchPackage: String? = null,
        ) {
            val intent = Intent(context, NewAppDetailActivity::class.java)
            intent.putExtra("packageName", packageName)
            intent.putExtra("appName", appName)
            intent.putExtra("selfPackageName", selfPackageName)
            intent.putExtra("auto_download", autoDownload)
            intent.putExtra("auto_open", autoOpen)
            intent.putExtra("isDeepLinkOpen", isDeepLinkOpen)
            intent.putExtra("auto_reservation", isReservation)
            intent.putExtra("report_item_data", reportItemPosData)
            intent.putExtra("lastPageCode", fromPageCode)
            intent.putExtra("key_channel_info", channelInfo)
            intent.putExtra("notification_type", notifyType)
            intent.putExtra("key_launch_package", launchPackage)
            intent.putExtra("deep_link_uri", uriStr)
            // Example: isNewTask "1" or null gives isApp true and the task flags; "0" gives false
            // and the page joins the caller's task.
            val isApp = isNewTask != "0"
            intent.putExtra("isNewTask", isApp)
            val mBundle = Bundle()
            mBundle.putSerializable("immersiveDetailBean", immersiveDetailBean)
            intent.putExtras(mBundle)
            if (isApp) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            IntentUtils.safeStartActivity(context, intent)
        }
    }

    /**
     * Ad data from the intent, copied onto every AppInfoBean this class builds for a download or a
     * sync.
     */
    private var mHasAd: Boolean? = false
    /**
     * Bitmask of the tabs added so far, using the TAB_* flags. getTabInsertPosition and isAddTab
     * read it, and bits are only ever added.
     */
    private var tabAddState: Int = 0
    /**
     * Gradient band set by initScrollHeight. Between startGradientHeight and endGradientHeight of
     * app bar scroll, the toolbar fades in over changeAlphaHeight pixels. While start equals end,
     * as both are 0 before the first measure, the fade is off.
     */
    private var changeAlphaHeight: Int = 0
    private var startGradientHeight: Int = 0
    private var endGradientHeight: Int = 0
    /**
     * Lower bound for the band height, so the alpha division never uses a tiny or negative span.
     */
    private val minGradientHeight = SizeHelper.dp2px(10f)
    /**
     * Alpha values for the two colors of the banner shadow gradient built in setHeadBanner.
     */
    private var maskStartAlpha = 0f
    private val maskEndAlpha = 0.5f

    /**
     * Last app bar vertical offset (0 or negative). initScrollHeight replays a nonzero value once
     * the band is measured, then resets it.
     */
    private var appbarOffset: Int = 0

    /**
     * Header kinds returned by getBannerType. The video type is defined as image + 1, so the three
     * values are 1, 2 and 3.
     */
    private val typeNoBanner = 1
    private val typeImageBanner = 2
    private val typeVideoBanner = typeImageBanner + 1
    /**
     * Stays the image header until showBaseData classifies the banner.
     */
    private var currentType: Int = typeImageBanner
    /**
     * From the isNeedSelectCommentTab extra. It picks the comment tab as the default only when
     * that tab exists.
     */
    private var isNeedSelectCommentTab = false
    /**
     * Delay in ms before header positions are measured, giving the layout time to settle.
     */
    private val delayInitScrollHeight: Long = 500
    /**
     * Pager index of the last content tab. Circle and strategy selections leave it unchanged, so
     * report codes keep pointing at the previous tab.
     */
    private var lastFragmentPosition = 0
    /**
     * Skips the visit report on the first onResume; every later resume reports again.
     */
    private var isFirst = true

    /**
     * Makes reportAppDetailDownloadBtnExposure report the button exposure only once per activity.
     */
    private var isDownloadBtnExposure: Boolean = false

    /**
     * Makes showPostCommentIcon report the post icon exposure on the comment tab only once.
     */
    private var commentExposurePostCommentIcon: Boolean = false

    //详情页摘要简评曝光
    private var detailExposurePostCommentIcon = false

    /**
     * Last value passed to setToolBarImmersive. The overload that takes a color skips requests
     * that would not change it.
     */
    private var isToolbarImmersiveEnable: Boolean = false
    // Filled with each tab's page code as the tab is added.
    private val pageCodeMap: MutableMap<Int, String> = mutableMapOf()

    /**
     * Report source values captured in initParam. onResume writes them back to the global report
     * args, because other pages overwrite those globals. Reading them before initParam throws,
     * since they are lateinit.
     */
    private lateinit var loc_from_page_id: String
    private lateinit var loc_from_ass_id: String
    private lateinit var loc_from_page_code: String
    private lateinit var loc_from_page_type: String
    /**
     * Main-looper handler; onDestroy removes showPostCommentIconRunnable from it.
     */
    private val messageHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Pending delayed report for the circle or strategy tab. cancelJumpTask removes it on the next
     * tab change and on destroy.
     */
    private var jumpPageRunnable: Runnable? = null

    private val delayCheckTime: Long = 200
    /**
     * Built from the detail in initAppDetailHeader and passed to the label click reports.
     */
    internal var appBriefInfoBean: AppBriefInfoBean? = null
    /**
     * Download-state view of the app, set from syncItemAppInfo in setInstallButton and kept
     * current by refreshItem. It is null until the first sync.
     */
    private var mAppInfoBean: AppInfoBean? = null
    private var mPageIndicatorColor = 0
    private var mRecyclerView: HwRecyclerView? = null
    /**
     * Adapter for the empty-page recommendation list created in customEmptyView. Its item count
     * decides between the plain empty view and the list.
     */
    private var mEmptyAppAdapter: AppDetailRemovedProviderMultiAdapter? = null
    /**
     * Delayed loading indicator shown around the share link request; released in onDestroy.
     */
    var loadingManager = LoadingManager(this)
    private var mImageHeaderBinding: ZyAppDetailImageHeaderLayoutBinding? = null
    private var immersiveDetail: ImmersiveDetailBean? = null
    /**
     * Click type codes passed to reportAppDetailsFollowClick for the toolbar and follow actions.
     */
    private val typeFollowClick = 1
    private val typeCancelFollowClick = 2
    private val typeRankListClick: Int = 2
    private val typeSearchClick = 4
    private val typeInstallManagerClick = 5
    private val typeBackClick = 6
    /**
     * Detail from the last successful response. Its fixed list and community switch decide whether
     * the recommend and circle tabs appear.
     */
    private var detailInfo: AppDetailInfoBean? = null
    //开始云游戏
    var mCloudGameStarting = false
    /**
     * True while an agreement update is pending, and null also blocks. Only false lets
     * autoDownloadOrOpen go ahead.
     */
    private var mHaveAgreementUpdate: Boolean? = false
    private var mEmptyView: View? = null
    private var mAdapter: HwSubTabFragmentHwPagerAdapter? = null
    /**
     * Tab that basic service mode pins the pager to, and the one restoreDefaultSubTab selects.
     */
    private var mDefaultSubTabIndex = 0
    private var commentFragment: CommentPageFragment? = null
    /**
     * Where the follow control goes, taken from the detail: 1 shows followTestOne, 2 the inner
     * followTestTwo, and any other value the toolbar follow icon.
     */
    private var followButtonLayout: Int = 1
    private var typeFollow = 0
    /**
     * True for the headerless page. It decides the toolbar style and the top margin of the inner
     * info block.
     */
    private var isDefaultHeader: Boolean = false
    /**
     * Tab and button accent for non-immersive pages, set by setNormalTabViewColor.
     * getImmersiveBtnColor falls back to it.
     */
    private var normalPageImmersiveColor: Int = 0
    private var mTrafficType: String? = null
    private var mIntergrationType: String? = null
    private var mVideoHeaderBinding: ZyAppDetailVideoHeaderLayoutBinding? = null
    /**
     * Color resource last used for the toolbar icons. It is reused when the follow menu is redrawn
     * outside the style methods.
     */
    var tintColor: Int? = null
    private var bannerData: HeardBannerInfoBean? = null
    /**
     * Notification type extra. The two download-failed Wi-Fi types make initView offer the mobile
     * data dialog.
     */
    private var downloadFailWifiToFlowType: String = ""

    private var immersiveImgUrl: String? = null
    private var mUri: Uri? = null
    private var reportItemPosData: ReportItemParamBean = ReportItemParamBean()
    private var mInstalledGuideBubblePop: HnBubblePop? = null
    /**
     * Flexbox manager for the label row, null until labels exist. Once it exists, exposure
     * reporting counts only the laid-out labels.
     */
    private var labelLayoutManager: LabelFlexboxLayoutManager? = null

    private var mSafeUdId: String? = null
    /**
     * Set only when the deep link carries a download URL and a launch package is known.
     * processDownLoadEvent may then swap the download URL.
     */
    private var mAlternativeDownloadBean: AlternativeDownloadBean? = null
    private var mIsSearchDistribution: Boolean? = null

    /**
     * Current toolbar icon style for resetTopBarAlpha; initView starts it as true.
     */
    private var mIsTopBarDark: Boolean = false
    private var mAdBizPromotionInfoBean: AdBizPromotionInfoBean? = null

    private var mExpandedType: String? = null
    private var mQueryAppName: String? = null

    private var mLaunchPackage: String? = null

    /**
     * Header data. It comes first from the intent as cached data, later from the response through
     * showBaseData, and setEmptyPageData clears it.
     */
    private var appDetailHeaderBean: AppDetailHeaderBean? = null
    /**
     * Selected and unselected tab text colors from setNormalTabViewColor. While it is null,
     * setTabColor uses the default game selector.
     */
    private var colorStateList: ColorStateList? = null
    /**
     * True only when the intent carried header data; getIconMainColor needs it.
     */
    private var hasPreAppInfoData: Boolean = false
    private var spaceViewHeight = 0

    private val showPostCommentIconRunnable = Runnable { showPostCommentIcon() }

    /**
     * Fades the toolbar in as the app bar collapses through the gradient band. Inside the band,
     * alpha = (offset - start) / changeAlphaHeight; for example start 300, end 600 and offset -450
     * give 150 / 300 = 0.5, so background and title get half alpha. Outside the band both colors
     * stay transparent and alpha stays 0. Nothing happens before the band is measured or while the
     * H5 tab is selected.
     */
    private fun setStatusBarStyle(verticalOffset: Int) {
        if (startGradientHeight != endGradientHeight && !isSelectH5Page()) {
            val realOffset = abs(verticalOffset)
            var colorBackground = ContextCompat.getColor(
                this,
                R.color.transparent
            )
            var colorForeGround = ContextCompat.getColor(
                this,
                R.color.transparent
            )
            var alpha = 0f
            if (realOffset in startGradientHeight..endGradientHeight) {
                alpha = 1.0f * (realOffset - startGradientHeight) / changeAlphaHeight
                val immersiveBgColor = ColorUtils.getColorFormStringColor(
                    immersiveDetail?.hImgConfig?.bgColor
                )
                var color = ContextCompat.getColor(
                    this,
                    R.color.common_color_black
                )
                // An immersive config with a nonzero background uses that background and light
                // text; otherwise the card background and black text are used.
                var bgColor = immersiveBgColor
                if (immersiveBgColor != 0 && isSupportImmersive()) {
                    color = ContextCompat.getColor(this, R.color.magic_primary_inverse)
                } else {
                    bgColor = ContextCompat.getColor(this, R.color.magic_color_bg_cardview)
                }
                colorBackground = ColorUtils.setAlphaComponent(bgColor, alpha = alpha)
                colorForeGround = ColorUtils.setAlphaComponent(color, alpha = alpha)
            }
            setTopBarWithColor(colorBackground)
            setTitleTextColor(colorForeGround)
            // Headerless pages keep the style set by setNoHeaderTopView. A transparent or
            // immersive bar gets light icons and a light status bar. Once a plain background
            // shows, the icons turn dark, and dark status text is set only in light mode.
            if (!isDefaultHeader) {
                if (alpha == 0f || isSupportImmersive()) {
                    setToolBarImmersive(true, colorForeGround)
                    tintColor = R.color.color_white_p_10
                    showBackNavBtn(true, R.drawable.title_icsvg_public_toolbar_previous, tintColor)
                    showIconMenu(R.drawable.title_icsvg_public_toolbar_search, tintColor)
                    showSecondIconMenu(isDark = true)
                    showShareMenu(tintColor = tintColor)
                    showFollowMenu(tintColor = tintColor)
                    setStatusBarStyle(false)
                } else {
                    setToolBarImmersive(false, colorForeGround)
                    tintColor = R.color.magic_appbar_title
                    showBackNavBtn(true, R.drawable.title_icsvg_public_toolbar_previous,
                        tintColor
                    )
                    showIconMenu(R.drawable.title_icsvg_public_toolbar_search, tintColor)
                    showSecondIconMenu(isDark = false, tintColor = tintColor)
                    showShareMenu(tintColor = tintColor)
                    showFollowMenu(tintColor = tintColor)
                    if (!ImmersionBarHelper.isDarkMode(AppContext.appContext))
                        setStatusBarStyle(true)
                }
            }
        }
    }

    /**
     * Paints the status bar with the immersive header color while that header is visible, or with
     * the H5 bar color on the H5 tab while the header is hidden. With neither, the bar is
     * transparent and darkStyle picks dark or light text.
     */
    private fun setStatusBarStyle(darkStyle: Boolean) {
        val intData =
            if (binding.zyAppDetailHeader.visibility == View.VISIBLE && isSupportImmersive()) {
                immersiveDetail?.hImgConfig?.bgColor
            }
            else if (binding.zyAppDetailHeader.visibility != View.VISIBLE && isSelectH5Page()) {
                immersiveDetail?.h5Config?.barColor
            } else {
                null
            }
        if (intData.isNullOrEmpty()) {
            setStatusBarTransparent(darkStyle, false)
        } else
            setStatusBarTransparent(intData, false)
    }



    /**
     * Shows a one-time bubble over the comment tab for an app in the update state. It returns
     * early when the state is not UPDATE, when the version or package is missing, when the bubble
     * was already shown for this version code, when comments are not allowed, or when there is no
     * text. The record is saved before showing, so each package and version code gets the bubble
     * once.
     */
    private fun addCommentBubblePopView(downloadState: Int? = 0) {
        if (downloadState != DownloadStatus.UPDATE.status) {
            GCLog.i(TAG, "addCommentBubblePopView is not update")
            return
        }
        val realVerCode = viewModel.mAppDetailInfo?.verCode
        val packageName = viewModel.mAppDetailInfo?.pName
        if (realVerCode == null || packageName.isNullOrEmpty()) {
            GCLog.i(TAG, "addCommentBubblePopView verCode or packageName is null")
            return
        }

        // 比较是否已提醒弹泡,不是则弹
        if (viewModel.getBubbleRecordFromKey(packageName) == realVerCode) {
            GCLog.i(TAG, "addCommentBubblePopView update is remind")
            return
        }

        if (TextUtils.isEmpty(viewModel.mAppDetailInfo?.scoreNum)
            || AppType.doNotShowScore(viewModel.mAppDetailInfo?.proType ?: 0)
            || mContentLimit
            || MinorsModeSetting.getMinorsMode()
        ) {
            GCLog.i(TAG, "addCommentBubblePopView is not support comment")
            return
        }

        val bubbleContent = viewModel.mAppDetailInfo?.bubbleContent
        if (bubbleContent.isNullOrEmpty()) {
            GCLog.i(TAG, "addCommentBubblePopView is not support bubble")
            return
        }

        //保存弹泡后续不在弹出
        viewModel.saveBubbleRecordToSp(packageName, realVerCode)

        // The layout root is expected to be an HnBubblePop; the cast throws otherwise.
        val pop: HnBubblePop = LayoutInflater.from(this).inflate(
            R.layout.dialog_bubble_pup, null
        ) as HnBubblePop
        val immersiveBtnColor = getImmersiveBtnColor()
        if (immersiveBtnColor != 0) {
            pop.setBubbleColor(immersiveBtnColor)
        }
        pop.findViewById<TextView>(R.id.content_view)?.text = bubbleContent

        pop.setWindowBlurEnable(true)
        //根据布局特征适当偏移
        pop.setBubbleOffsetY(
            AppContext.appContext.resources
                .getDimensionPixelOffset(R.dimen.download_bar_item_icon_size)
        )
        // getTabInsertPosition(8) is the comment tab's pager index.
        pop.setAnchorView(subTabWidget?.getSubTabViewAt(getTabInsertPosition(8)))
        pop.setArrowDirection(HnBubbleStyle.ArrowDirection.BOTTOM)
        pop.show()
        // The bubble hides itself 1200 ms after it is shown.
        pop.dismissDelay(1200)
    }

    /**
     * Adds the game circle jump tab, titled with the post count in smaller text. It is skipped
     * when already added, when there is no forum, or when the config hides the community. The
     * circle bit is set even if the widget returns no tab, and a preload of the circle detail is
     * posted with the forum id.
     */
    private fun addForumTab() {
        GCLog.i(TAG, "addForumTab")
        //游戏圈点击跳转fragment增加
        val forum = forum
        if (isAddTab(1) || forum == null) {
            GCLog.i(TAG, "addForumTab,forum=" + forum)
            return
        }

        val isSocialCommunityOn = detailInfo?.isSocialCommunityOn == true

        if (BaseConfigMonitor.isNeedHideCommunityAtDetailPage(isSocialCommunityOn)) {
            GCLog.i(TAG, "addForumTab,forum=" + forum)
            return
        }

        // A post count that fails to parse stays 0, so the title shows 0.
        var totalPost = 0L
        try {
            totalPost = StringUtil.parseLong(forum.totalPost)
        } catch (e: Throwable) {
            GCLog.e(TAG, "addForumTab fail, " + e.message)
        }
        // The count is formatted before display, and getTextSize measures it with a leading space,
        // as it will be drawn.
        val totalPostStr = DiffLanguageMatchNumUtils.formatNumberToWan(totalPost)
        val size = getTextSize(" $totalPostStr")
        val title = AppContext.getString(R.string.app_circle)
        val text = "$title $totalPostStr"
        val spannableString = SpannableString(text)
        // The count span is 3dp smaller than the chosen size. For example, 42px chosen with 3dp =
        // 9px draws the count at 33px. The span starts right after the title, so it covers the
        // space and the number.
        val textSize = size - SizeHelper.dp2px(this, 3f)
        spannableString.setSpan(
            AbsoluteSizeSpan(textSize.toInt(), false),
            title.length, text.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        val newCircleTab = subTabWidget?.newSubTab(spannableString)
        val subTabCount = subTabWidget?.subTabCount ?: 0
        // 最后一个tab已是论坛tab时不重复添加
        if (subTabCount > 0) {
            val subTabView = subTabWidget?.getSubTabViewAt(subTabCount - 1)
            if (subTabView?.text.toString() == spannableString.toString()) {
                GCLog.i(TAG, "addForumTab,isAddTab return")
                return
            }
        }
        if (newCircleTab != null) {
            // Circle has the lowest bit, so it lands after every other added tab.
            val tabCirclePos = getTabInsertPosition(1)
            GCLog.i(TAG, "addForumTab,AppDetailJumpFragment:tabCirclePos=$tabCirclePos")
            jumpCircleFragment = AppDetailJumpFragment()
            mAdapter?.addSubTab(
                newCircleTab,
                jumpCircleFragment,
                Bundle().apply {
                    putInt("jump_target_key", 1)
                    putBoolean("STYLE_NEED_WHITE", needSetWhiteTab())
                },
                false
            )
            setTabColor(needSetWhiteTab())
        }
        tabAddState = tabAddState or 1
        forum.forumId?.let {
            XEventBus.post("preloading_circle_detail", it)
        }
    }

    /**
     * Reads the downloadurl query parameter of the deep link, URL-decoded, into an
     * AlternativeDownloadBean together with the launch package. If any part is missing the bean
     * stays null and the URL swap in processDownLoadEvent is off.
     */
    private fun alternativeDownloadBeanParam(uri: Uri?) {
        if (uri == null) {
            return
        }
        val downloadUrl = DeepLinkUtils.getUriValue(uri, "downloadurl")
        if (downloadUrl.isNullOrEmpty()) {
            return
        }
        //只有检测到穿透数据，且mLaunchPackage不为空。才会启用这个方案
        if (mLaunchPackage.isNullOrEmpty()) {
            return
        }
        val tempBean = AlternativeDownloadBean()
        tempBean.alternativeDownUrl = Uri.decode(downloadUrl)
        tempBean.launchPackage = mLaunchPackage
        mAlternativeDownloadBean = tempBean
    }

    /**
     * Adds the recommend tab only when the config returns fixed page info for the detail's fixed
     * list and the tab is not there yet. The bundle passes the detail, the report source, the
     * immersive flag and both colors. The page code is stored under the adapter count before
     * adding, which is the new tab's index.
     */
    private fun addRecommendTab() {
        val immersiveInfo = BaseConfigMonitor.getFixedPageInfoAtDetailPage(detailInfo?.fixedList)
        if (immersiveInfo == null) {
            return
        }
        val subTabWidget = subTabWidget ?: return
        if (isAddTab(4)) {
            return
        }
        recommendFragment = AppDetailPageFragment()
        val bundle = Bundle()
        bundle.putSerializable("app_detail_info", viewModel.mAppDetailInfo)
        bundle.putString("lastAssId", viewModel.mLastAssId)
        bundle.putString("lastPageCode", viewModel.mLastPageCode)
        bundle.putInt("lastPageId", viewModel.mLastPageId)
        bundle.putBoolean("KEY_IS_IMMERSIVE", isSupportImmersive())
        bundle.putString("request_id", viewModel.mDetailRequestId)
        bundle.putString(
            "KEY_TAB_TYPE",
            ReportPageCode.PAGE_APP_DETAIL_RECOMMEND.code
        )
        val buttonColor = getImmersiveBtnColor()
        bundle.putInt(
            "KEY_IMMERSIVE_BUTTON_COLOR",
            buttonColor
        )
        bundle.putInt(
            "KEY_IMMERSIVE_BACKGROUND_COLOR",
            ColorUtils.getColorFormStringColor(
                immersiveDetail?.hImgConfig?.bgColor
            )
        )

        val recommendTitleCode: String = ReportPageCode.PAGE_APP_DETAIL_RECOMMEND.code
        pageCodeMap.put(mAdapter?.count ?: 0, recommendTitleCode)
        mAdapter?.addSubTab(
            subTabWidget.newSubTab(AppContext.getString(R.string.gc_recommend)),
            recommendFragment, bundle, false
        )
        setTabColor(needSetWhiteTab())

        tabAddState = tabAddState or 4
    }

    /**
     * Adds the strategy guide jump tab when the detail has a guide. It posts a preload with the
     * forum id, then sets a badge of 1 on the tab until the stored record for this package says
     * the guide was opened; onResume refreshes the badge.
     */
    private fun addStrategyTab() {
        val isSupport = viewModel.mAppDetailInfo?.hasStrategyGuide
        GCLog.i(TAG, "addStrategyTab,hasStrategyGuide=$isSupport")
        if (isSupport != true) {
            return
        }
        val subTabWidget = subTabWidget ?: return

        if (isAddTab(2)) {
            return
        }
        jumpStrategyFragment = AppDetailJumpFragment()
        GCLog.i(
            TAG,
            "addStrategyTab,AppDetailJumpFragment:tabStrategyPos=" + getTabInsertPosition(2)
        )
        mAdapter?.let {
            val newSubTab = subTabWidget.newSubTab(
                AppContext.getString(R.string.community_strategy_guide_tab_name)
            )
            it.addSubTab(
                newSubTab, jumpStrategyFragment,
                Bundle().apply {
                    putInt("jump_target_key", 2)
                    putBoolean("STYLE_NEED_WHITE", needSetWhiteTab())
                },
                false
            )
        }
        forum?.let { mForum ->
            mForum.forumId?.let {
                XEventBus.post("preloading_strategy_guide_detail", it)
            }
        }
        // 策略指南tab未打开过时显示红点
        val pName = viewModel.mAppDetailInfo?.pName ?: ""
        // Delegated read of a stored boolean keyed by package name, false by default.
        val isStrategyGuideOpened by SPreferenceWrap("sp_strategy_guide_open_record", pName, false)
        this.subTabWidget?.getTargetEventBadgeDrawable(getTabInsertPosition(2))
            ?.setBadgeCount(if (!isStrategyGuideOpened) 1 else 0)

        setTabColor(needSetWhiteTab())

        tabAddState = tabAddState or 2
    }

    /**
     * Handles the empty detail result in one of three ways. If a retry is needed, it shows the
     * retry view, but only while the activity is alive. With no list it shows the plain empty
     * page. With a list it shows either the configured removed-app fragment or the recommendations
     * on the empty page; setEmptyPageData clears the header state first in those last two cases.
     */
    private fun appEmptyCallBack() {
        viewModel.appEmptyLiveData.observe(this) { result: AppDetailResult ->
            GCLog.i(TAG, "appEmptyCallBack")

            if (result.needShowRetry) {
                // 页面未销毁时展示重试
                if (!isFinishing && !isDestroyed) {
                    showRetryView()
                }
                hideSkeletonDiagram()
            } else if (result.result == null) { //如果列表资源为空，显示空界面
                setEmptyPageData()
                showEmptyWithRecommendView()
                hideSkeletonDiagram()
            } else {
                setEmptyPageData()
                // 配置了应用已下架页面时展示该页面
                if (BaseConfigMonitor.getAppDetailRemovePage() != null) {
                    binding.zyAppDetailDownloadBtnContainer.visibility = View.GONE
                    val fragment = AppDetailRemovedFragment.newInstance()
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.layout_content, fragment, "AppDetailRemovedFragment")
                        .show(fragment)
                        .commitNowAllowingStateLoss()
                } else {
                    // The list is filled only once, while the adapter is still empty, and its
                    // first draw is registered for timing.
                    if (mEmptyAppAdapter != null && mEmptyAppAdapter?.itemCount == 0) {
                        mEmptyAppAdapter?.setList(result.result)
                        if (mRecyclerView is AssListRecyclerView) {
                            registerMainContentDrawCallback(
                                mRecyclerView as AssListRecyclerView,
                                "app_detail", 6, "0",
                                System.currentTimeMillis()
                            )
                        }
                    }
                    showEmptyWithRecommendView()
                    hideSkeletonDiagram()
                }
            }
        }
    }

    /**
     * Starts a startable download, typed as a deep-link auto download when the page was opened by
     * deep link and as a normal download otherwise. A pausable state is paused instead.
     */
    private fun autoDownload(appInfo: AppInfoBean?) {
        if (canStart(appInfo?.downloadState)) {
            appInfo?.downloadType = if (viewModel.isDeepLinkOpen) {
                ReportDownloadType.DEEPLINK_AUTO.code // deeplink下载（wlan自动下载）类型
            } else {
                ReportDownloadType.DOWNLOAD.code // 普通下载类型
            }
            GCLog.i(TAG, "autoDownload download start")
            XDownloadInstallHelper.startDownload(appInfo, enableReport = true)
        } else if (canPause(appInfo?.downloadState)) {
            GCLog.i(TAG, "autoDownload download pause")
            pauseDownload(appInfo)
        }
    }

    /**
     * Needs both the app info and a settled agreement state. An installed app opened with
     * auto_open and without auto_download is opened by clicking the download button; otherwise
     * isCanAutoDownLoad decides whether to download.
     */
    internal fun autoDownloadOrOpen() {
        if (mHaveAgreementUpdate == true) {
            GCLog.e(TAG, "autoDownload or autoOpen error ,because haveAgreementUpdate")
            return
        }
        if (mHaveAgreementUpdate == null) {
            GCLog.e(TAG, "autoDownload or autoOpen error ,because haveAgreementUpdate null")
            return
        }
        if (mAppInfoBean?.downloadState == DownloadStatus.INSTALLED.status && viewModel.mIsAutoOpen && !viewModel.mIsAutoDownload) {
            binding.btnDownload.performClick()
        } else {
            if (isCanAutoDownLoad(mAppInfoBean)) {
                autoDownload(mAppInfoBean)
            }
        }
    }

    /**
     * Removes the pending circle or strategy report from the main executor and forgets it.
     */
    private fun cancelJumpTask() {
        jumpPageRunnable?.let { AppExecutors.mainThread().removeCallbacks(it) }
        jumpPageRunnable = null
    }

    /**
     * 点击预约、取消预约
     */
    private fun clickFollow(view: View) {
        // Reports the tap first: the cancel type when already following, else the follow type.
        viewModel.apply {
            reportAppDetailsFollowClick(currentPageCode = pageCodeMap[lastFragmentPosition] ?: "",
                appPackage = mAppDetailInfo?.pName,
                appId = mAppDetailInfo?.apkId,
                appVersion = mAppDetailInfo?.verCode,
                clickType = if (getFollowStatus() == 1) typeCancelFollowClick else typeFollowClick)
        }

        // Without a login, only the login starts and no follow is sent. With a login, the calendar
        // permission check runs requestFollow whether or not permission is granted.
        if (!GcAccountManager.isUserLogin()) {
            GcAccountManager.startLogin()
        } else {
            CalendarScheduleHelper.permissionCheck(this, { requestFollow(view) },
                { requestFollow(view) },
                false)
        }
    }

    /**
     * Maps labels to report beans with 1-based positions; a null list gives an empty result.
     * Example: labels with ids 7 and 9 give (1, "7") and (2, "9").
     */
    private fun convertExposureLabelBean(gameLabelList: ArrayList<AppDetailNewLabelInfoBean>?): ArrayList<ReportLabelBean> {
        val labelReport = ArrayList<ReportLabelBean>()
        gameLabelList?.let {
            for ((index, labelBean) in it.withIndex()) {
                labelReport.add(ReportLabelBean(index + 1, labelBean.labelId.toString()))
            }
        }
        return labelReport
    }

    /**
     * Cancels the pending auto-dismiss, closes the installed bubble and drops it, so the next show
     * builds a new one.
     */
    private fun dismissAppInstalledGuideTipsView() {
        mInstalledGuideBubblePop?.let {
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
        // Tags the download with the detail page event id before starting it.
        appInfo?.downloadEvenId = "8810080004"
        appInfo?.downloadInWifi = mustInWifi
        XDownloadInstallHelper.startDownload(appInfo, true)
    }

    /**
     * Fills mExtActivityReportParamMap with browse-task parameters only when the loaded app
     * matches the requested package and the deep link carried both a URI and browse_task.
     * Otherwise the map is cleared so no stale values reach the report. The map is created on
     * first use and cleared before each fill.
     */
    private fun extReportParamHashMap(eventId: String) {
        if (TextUtils.equals(viewModel.mAppDetailInfo?.pName,
                viewModel.mPackageName) && !TextUtils.isEmpty(mBrowseTask) && !TextUtils.isEmpty(mUri?.toString())) {
            if (mExtActivityReportParamMap == null) {
                mExtActivityReportParamMap = ConcurrentHashMap<String, String>()
            }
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

    /**
     * Builds page report params from a sub menu: the recommend or intro page code, with the
     * first-page fields set to the same id and type plus the detail page code.
     */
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
            first_page_code = ReportPageCode.AppDetails.code
            first_page_type = current_page_type
        }
    }

    /**
     * With no banner image there is no header, even when a video URL exists. A video URL together
     * with an image gives the video header, and an image alone gives the image header.
     */
    private fun getBannerType(bannerData: HeardBannerInfoBean?): Int {
        if (bannerData == null || TextUtils.isEmpty(bannerData.banner)) {
            return typeNoBanner
        }

        if (!TextUtils.isEmpty((bannerData.bannerVideo))) {
            return typeVideoBanner
        }

        return typeImageBanner
    }

    /**
     * Joins the test tip and the localized end time. Both present gives "tip | end text", one
     * present gives just that one, and neither gives an empty string. The end text is formatted
     * even without an end time but is used only when one exists.
     */
    private fun getBetaAppDesc(): String {
        val tip = appDetailHeaderBean?.innerTestInfo?.tip
        val endTime = appDetailHeaderBean?.innerTestInfo?.overTm


        val endTimeStr = String.format(
            StringUtil.deleteSpaceInCN(AppContext.getString(R.string.provide_test_end_time)),
            DateTimeUtils.getDateLocalization(endTime ?: "",
                AppContext.appContext)
        )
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
        // Null, before any data arrives, reads as 0.
        return gameSubscribeStatus ?: 0
    }

    /**
     * 获取icon主色调
     **/
    private fun getIconMainColor() {
        // Picks an accent from the app icon only when the auto color config is on and header data
        // came with the intent. The icon loads as a bitmap into GetIconMainColorSimpleTarget,
        // which holds the activity only weakly.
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

    /**
     * 0 means the config has no button color, so the normal page accent is used instead.
     */
    private fun getImmersiveBtnColor(): Int {
        val color = immersiveDetail?.hImgConfig?.btnColor
        val immersiveBtnColor = ColorUtils.getColorFormStringColor(color)
        return if (immersiveBtnColor == 0) {
            normalPageImmersiveColor
        } else {
            immersiveBtnColor
        }
    }

    /**
     * Copies the launch extras into the view model and fields. It returns false only for a deep
     * link open without a package name, which makes initParam fail. The package name comes from
     * package_name, is replaced by packageName for one particular intent action, and falls back to
     * packageName when still empty.
     */
    private fun getIntentInfo(): Boolean {
        val intent = intent ?: return false
        viewModel.mRefId = intent.getIntExtra("refId", -1)
        isNeedSelectCommentTab = intent.getBooleanExtra("isNeedSelectCommentTab", false)

        downloadFailWifiToFlowType = intent.getStringExtra("notification_type") ?: ""
        viewModel.mIsAutoDownload = intent.getBooleanExtra("auto_download", false)
        viewModel.mIsAutoOpen = intent.getBooleanExtra("auto_open", false)

        viewModel.mPagePath = intent.getStringExtra("page_path")
        viewModel.mParentPath = intent.getStringExtra("parent_path")
        viewModel.mSourceFlag = intent.getStringExtra("source_flag")

        viewModel.quickGameCenter = intent.getBooleanExtra("key_app_type_quick_game_center", false)
        viewModel.mTopicId = intent.getIntExtra("assId", -1)
        viewModel.mPackageName = intent.getStringExtra("package_name")
        mExpandedType = intent.getStringExtra("expanded_type")
        if (!TextUtils.isEmpty(intent.getAction()) && intent.getAction() == "com.hihonor.appDetailInfo") {
            viewModel.mPackageName = intent.getStringExtra("packageName")
        }
        //try to open uri
        val uriStr = IntentUtils.safeGetStringExtra(intent, "deep_link_uri")
        mUri = DeepLinkUtils.uriStrToUri(uriStr)
        mLaunchPackage = IntentUtils.safeGetStringExtra(intent, "key_launch_package")
        isFromSmallCard = IntentUtils.safeGetBooleanExtra(intent, "KEY_SEARCH_IS_SMALL_CARD_ITEM", false)
        alternativeDownloadBeanParam(mUri)
        mBrowseTask = DeepLinkUtils.getUriValue(mUri, "browse_task")
        viewModel.isDeepLinkOpen = intent.getBooleanExtra("isDeepLinkOpen", false)
        if (viewModel.mPackageName.isNullOrEmpty()) {
            viewModel.mPackageName = intent.getStringExtra("packageName")
        }
        if (viewModel.isDeepLinkOpen) {
            mQueryAppName = intent.getStringExtra("appName")
            viewModel.isDeepLinkOpen = true
            if (TextUtils.isEmpty(viewModel.mPackageName)) {
                return false
            }
        }
        // A notification launch counts as an app start, with is_cold 1 when no other activity is
        // alive. Any failure here is logged and does not stop the launch.
        runCatching {
            if (intent.getBooleanExtra("generalize", false)) {
                viewModel.isGeneralize = true
            }

            if (intent.getBooleanExtra("notification_click", false)) {
                ReportArgsHelper.launch_type = ReportLaunchType.NOTIFICATION.code
                ReportArgsHelper.is_cold = if (!ActivityManagerHelper.hasAliveActivity()) 1 else 0
                ReportArgsHelper.launch_package = AppContext.appContext.packageName
                GCReportManager.startApp(
                    ReportLaunchType.NOTIFICATION.code,
                    AppContext.appContext.packageName,
                    BadgeNumHelper.getTotalNum(),
                    ReportArgsHelper.is_cold,
                    internal_badge = BadgeNumHelper.getInternalBadge(),
                    push_trans_badge = BadgeNumHelper.getPushTransBadge(),
                    badge_style = MainProcessStartHelper.badgeStyle,
                    badge_state = MainProcessStartHelper.badgeSwitch,
                    reportPageParamBean = viewModel.reportPageParamBean
                )
                XAppStartReportManager.reportStartApp(
                    ReportLaunchType.NOTIFICATION.code,
                    AppContext.appContext.packageName,
                    BadgeNumHelper.getTotalNum(),
                    ReportArgsHelper.is_cold
                )
            }
        }.onFailure {
            GCLog.e(TAG, "Exception e is: ${it.message}")
        }
        // A missing lastPageCode becomes an empty string, which initParam then replaces with the
        // first page code.
        viewModel.mLastPageCode = intent.getStringExtra("lastPageCode") ?: ""
        mIsAutoReservation = intent.getBooleanExtra("auto_reservation", false)
        mIsSearchDistribution = intent.getBooleanExtra("key_search_distribution", false)
        return true
    }

    /**
     * Maps a pager index to a tab click type: recommend 3, comment 4, intro 5, circle 1, strategy
     * 2, H5 6, otherwise -1. A tab that was never added can share an index with one that was, so
     * the first matching branch wins. Example: intro at 0 with no H5 tab gives 5 for index 0,
     * because intro is checked before H5.
     */
    private fun getReportClickType(position: Int): Int {
        return when (position) {
            getTabInsertPosition(4) -> {
                3
            }
            getTabInsertPosition(8) -> {
                4
            }
            getTabInsertPosition(16) -> {
                5
            }
            getTabInsertPosition(1) -> {
                1
            }
            getTabInsertPosition(2) -> {
                2
            }
            getTabInsertPosition(32) -> {
                6
            }
            else -> -1
        }
    }

    /**
     * Reuses a cached link if there is one. Otherwise it shows the delayed loader and requests a
     * link on the main dispatcher. A returned URL gets share and source parameters appended, is
     * cached, and opens the panel; an empty result shows a failure toast and hides the loader.
     */
    private fun getShareLink() {
        GCLog.i(TAG, "getShareLink")
        // 已有分享链接时直接打开分享面板
        if (!shareH5Link.isNullOrEmpty()) {
            openSharePanel(shareH5Link!!)
            return
        }
        loadingManager.showDelayLoading()
        getViewModelScope().launch(Dispatchers.Main) {
            GCLog.i(TAG, "getShareLink launch(Dispatchers.Main)")
            val pName = viewModel.mAppDetailInfo?.pName ?: ""
            val data: ShareDetailVO? = viewModel.getShareLinkLiveData(pName).data
            val shareUrl = data?.shareUrl
            if (!shareUrl.isNullOrEmpty()) {
                shareH5Link = shareUrl + "&shareTo=?&fromPageCode=" + ReportPageCode.AppDetails.code + "&assId=F196"
                openSharePanel(shareH5Link!!)
                return@launch
            }
            showToast(R.string.pin_fail)
            loadingManager.hideDelayLoading()
        }
    }

    /**
     * Tabs are ordered by flag from high bit to low: H5 32, intro 16, comment 8, recommend 4,
     * strategy 2, circle 1. The result is the number of added tabs with a higher bit. Example:
     * tabAddState 29 (16+8+4+1) gives 3 for tab 1 and 1 for tab 8. A tab that was never added
     * still gets the index it would take.
     */
    private fun getTabInsertPosition(tab: Int): Int {
        //按bit从高到低统计在目标tab之前已添加的tab数量，即插入位置
        var position = 0
        for (i in 5 downTo 0) {
            if (tab shr i and 1 == 1) {
                break
            }
            //判断当前位置是否已经插入tab；
            if (tabAddState shr i and 1 == 1) {
                position++
            }
        }
        return position
    }

    /**
     * 获取合适的字体大小
     */
    private fun getTextSize(postNum: String?): Float {
        // Starts at 16dp and steps down 2px at a time until the tab titles plus six times the
        // maximum size fit the screen width; 10dp is the floor. Example: with 16dp = 48px, titles
        // 500px wide need a screen wider than 500 + 288 = 788px.
        val textSizeMax = SizeHelper.dp2px(this, 16f).toFloat()
        val textSizeMin = SizeHelper.dp2px(this, 10f).toFloat()
        val screenWidth = SizeHelper.getScreenWidth(this)
        val paint = Paint()
        var textSize = textSizeMax
        while (textSize > textSizeMin) {
            val textWidth = getTextWidth(postNum, paint, textSize)
            if (screenWidth > textWidth + textSizeMax * 6) {
                return textSize
            }
            textSize -= 2.0f
        }
        return textSizeMin
    }

    /**
     * Sums the widths of the intro, comment and forum titles at textSize, counting the comment
     * title only when the adapter has more than one tab, plus the post count measured 3dp smaller,
     * as it is drawn.
     */
    private fun getTextWidth(postNum: String?, paint: Paint, textSize: Float): Float {
        paint.textSize = textSize
        val introduction = AppContext.getString(R.string.zy_detail_introduction)
        val comment = if (mAdapter != null && mAdapter!!.count > 1) AppContext.getString(R.string.zy_detail_comments) else ""
        val note = AppContext.getString(R.string.gc_forum)
        val introductionWidth = paint.measureText(introduction)
        val commentWidth = paint.measureText(comment)
        val posWidth = paint.measureText(note)
        paint.textSize = textSize - SizeHelper.dp2px(this, 3.0f)
        val posNumWidth = paint.measureText(postNum)
        return introductionWidth + commentWidth + posWidth + posNumWidth
    }

    /**
     * Applies a fresh detail. It sets the global report args and picks the forum, follow and
     * subscribe states. It then renders the header with showBaseData before building the tabs,
     * because setupDetailAndScorePage reads the immersive config that showBaseData sets. Bottom
     * padding is applied after the fragments exist.
     */
    @SuppressLint("SetTextI18n")
    private fun initAppDetailHeader(appDetailInfoBto: AppDetailInfoBean?) {
        ReportArgsHelper.main_app_package = appDetailInfoBto?.pName ?: ""
        ReportArgsHelper.main_app_version = appDetailInfoBto?.verCode?.toString() ?: ""
        ReportArgsHelper.main_app_id = appDetailInfoBto?.apkId ?: 0
        ReportArgsHelper.isImmersive = if (isSupportImmersive()) 1 else 0
        forum = AppDetailDataModel.getForumData(appDetailInfoBto?.forumDetail?.categoryList)
        followCircleStatus = forum?.followStatus ?: 0
        gameSubscribeStatus = appDetailInfoBto?.subscribeInfo?.status
        followButtonLayout = viewModel.mAppDetailInfo?.followButtonLayout ?: 0
        val abSId = viewModel.mAppDetailInfo?.abSId ?: ""
        // A non-empty AB test id from the response is stored for the algorithm parameters.
        if (abSId.isNotEmpty()) {
            AlgorithmParamUtil.setAbTestID(abSId, true)
        }
        appDetailInfoBto?.let {
            initFollowBtnStatus(it)
        }
        initGameScore(viewModel.mAppDetailInfo?.stars ?: 0.0f)
        appBriefInfoBean = AppBriefInfoBean.getAppBriefInfoBean(viewModel, viewModel.mAppDetailInfo)
        showBaseData(AppDetailHeaderBean.getAppBaseInfoBean(appDetailInfoBto), false)
        showFollowMenu()?.contentDescription = AppContext.getString(R.string.gc_follow)
        showFollowMenu(tintColor = tintColor)
        setupDetailAndScorePage()
        setFragmentBottomPadding()
        showSaleInfo()
    }

    /**
     * 初始化伪标题栏
     */
    private fun initFakerToolbarHeight() {
        binding.fakeToolBar.layoutParams.height = suspendedBarHeight
    }

    /**
     * Height of the floating toolbar: status bar height plus 56dp. It also offsets the
     * measurements in initScrollHeight and the top margin of a headerless page.
     */
    private val suspendedBarHeight: Int
        get() {
            val barHeight = SizeHelper.getPxFromDp(R.dimen.compat_width_height_56dp)
            return getPageTopBarStatusBarHeight() + barHeight
        }

    /**
     * Both follow buttons route to onIconFollowClick, so they share its double-tap guard and the
     * unfollow confirmation.
     */
    private fun initFollowBtnStatus(appDetailInfoBto: AppDetailInfoBean) {
        binding.followTestOne.setOnClickListener { onIconFollowClick(it) }
        mInnerAppInfoBinding?.followTestTwo?.setOnClickListener { onIconFollowClick(it) }
    }

    /**
     * Hides both rating views first; only a positive score shows one of them. Layout 2 uses the
     * top rating with a plural string, and other layouts use the inner score and the star row. A
     * score of 0 shows nothing.
     */
    private fun initGameScore(gameScore: Float) {
        binding.zyAppDetailUserRating?.visibility = View.GONE
        mInnerAppInfoBinding?.layoutUserRating?.visibility = View.GONE
        if (followButtonLayout == 2) {
            gameScore.takeIf { it > 0f }?.let {
                // The plural form is picked from the whole part of the score; for example, 4.5
                // uses the form for 4.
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

    /**
     * Inflates the image header stub once. When the inflated view already exists, the stub is gone
     * and the binding is left as it is.
     */
    private fun initImageHeaderBinding() {
        if (findViewById<View>(R.id.appDetailImageHeader) == null) {
            val viewStub: ViewStub? = findViewById(R.id.zy_app_detail_image_header)
            mImageHeaderBinding = ZyAppDetailImageHeaderLayoutBinding.bind(viewStub?.inflate()!!)
        }
    }

    /**
     * Applies only to pages with an H5 tab, which sits at index 0. Selecting that tab hides the
     * header, makes the toolbar opaque and paints backgrounds with the H5 bar color, or the card
     * color. Selecting another tab while the header is hidden restores the header, labels and
     * transparent toolbar with the immersive background. A color of 0 skips the gradient.
     */
    private fun initImmersiveToolbar(position: Int) {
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
                if (it != 0)
                    setGradientBG(it)
            }
        } else {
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
        if (findViewById<View>(R.id.appDetailAppInfoInner) == null) {
            val viewStub: ViewStub? = findViewById(R.id.zy_app_detail_appinfo_inner)
            mInnerAppInfoBinding = ZyAppDetailAppinfoInnerLayoutBinding.bind(viewStub?.inflate()!!)
        }
    }

    /**
     * Reacts to newly installed apps. For this page's package it shows the installed bubble over
     * the download button, marks the guide as shown and clears its data. Other packages, minus
     * those whose guide was already clicked elsewhere, go to showInstalledGuideDialog. An empty
     * list returns at once, and errors are logged.
     */
    private fun onInstalledListChanged(
        activity: NewAppDetailActivity,
        it: MutableList<DownloadInfoTransfer>
    ) {
        GCLog.i(TAG, "initLiveDataObserve installed count changed")
        runCatching {
            // This return leaves onInstalledListChanged itself, because runCatching is inline.
            if (it.isEmpty()) return
            val filterList: ArrayList<DownloadInfoTransfer> = arrayListOf()
            it.toList().forEach { downloadInfo ->
                if (downloadInfo.pkgName == activity.viewModel.mPackageName) {//当前应用
                    GCLog.i(TAG, "current app installed,show guide dialog")
                    val bubbleView = activity.binding.btnDownload
                    activity.showAppInstalledGuideBubblePop(bubbleView)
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
            if (filterList.isNotEmpty()) {
                activity.showInstalledGuideDialog(
                    filterList,
                    54f,
                    activity.reportActivityParams()
                )
            }
        }.onFailure { e -> GCLog.e(TAG, "installed msg = ${e.message}") }
    }

    /**
     * If the button shows the upper-case open text, the detail and app info are forced to
     * INSTALLED before the click is processed. Every click then goes through processDownLoadEvent.
     */
    private fun onOpenButtonClick(activity: NewAppDetailActivity, view: View) = activity.run {
        if (view is XProgressButton) {
            val text: String = view.getText()
            if (text == AppContext.getString(R.string.zy_app_open).uppercase(Locale.ROOT)) {
                viewModel.mAppDetailInfo?.downloadState = DownloadStatus.INSTALLED.status
                mAppInfoBean?.downloadState = DownloadStatus.INSTALLED.status
            }
        }
        processDownLoadEvent(false, "8810080004")
    }

    /**
     * Default spare button action: reserve with the visible welfare sale id and hide the bubble.
     * setPlayWhileDownLoad replaces this listener when play-while-download is offered.
     */
    private fun onReserveClick(activity: NewAppDetailActivity, view: View) = activity.run {
        GCLog.i(TAG, "initLiveDataObserve -> btnReverse.OnClickListener")
        viewModel.autoReserve(binding.bubbleDownloadWelfareView.getVisibleSaleId())
        binding.bubbleDownloadWelfareView.showOrHide(false, true)
    }

    /**
     * Handles view model events: open the app for the current package, or pause its download. A
     * RemoteException from pausing is logged.
     */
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

    /**
     * Reservation refresh for the same package: copies the order info and sets the spare text to
     * booked for status 2, otherwise to reserve, without the cloud icon.
     */
    private fun onAppInfoChanged(activity: NewAppDetailActivity, appInfo: AppInfoBean) = activity.run {
        GCLog.i(
            TAG,
            "${appInfo.packageName}  ${appInfo.orderInfo?.order_id}"
        )

        viewModel.mAppDetailInfo?.let {
            if (TextUtils.equals(appInfo.packageName, it.pName)) {
                it.orderInfo = appInfo.orderInfo
                val isReserved = it.orderInfo?.status == 2
                binding.btnSpare.setText(if (isReserved) R.string.zy_Booked else R.string.zy_reserve)
                showCloudGameIcon(false)
            }
        }
    }

    /**
     * A pending update sets mHaveAgreementUpdate to true, which blocks auto actions. A cleared
     * update sets it to false and, if the app info is already synced, runs autoDownloadOrOpen.
     */
    private fun onAgreementUpdate(activity: NewAppDetailActivity, it: AgreementUpdateEvent) = activity.run {
        GCLog.i(TAG, "observerEvent AgreementUpdateEvent: ${it.peek()} ${it.source}")
        if (it.peek()) {
            mHaveAgreementUpdate = true
        } else {
            mHaveAgreementUpdate = false
            if (mAppInfoBean != null) {
                autoDownloadOrOpen()
            }
        }
    }

    /**
     * Follow changes made on other pages. An event carrying this activity's hash code came from
     * here and is ignored. The same state is applied to both circle follow and game subscription,
     * then the menu and the circle preload data are refreshed.
     */
    private fun onFollowChanged(activity: NewAppDetailActivity, it: FollowChangeBean) {
        if (it.pageHashCode == activity.hashCode()) return
        followCircleStatus = it.getIntState()
        gameSubscribeStatus = it.getIntState()
        showFollowMenu(tintColor = tintColor)
        forum?.let { circle ->
            circle.followStatus = followCircleStatus ?: 0
            XEventBus.post("refresh_circle_preload_data", forum)
        }
    }

    //刷新顶部下载按钮的角标数量
    private fun onDownloadCountChanged(count: Int) {
        // Negative counts are ignored, and the badge changes only while the install manager icon
        // is visible; a count of 0 hides it.
        if (count >= 0) {
            if (topBarBinding?.ivRightSecond?.visibility == View.VISIBLE) {
                val downloadRedView = topBarBinding?.downloadRedView ?: return
                val downloadRedLinearlayout = topBarBinding?.downloadRedLinearlayout ?: return
                if (count <= 0) {
                    downloadRedLinearlayout.visibility = View.GONE
                } else {
                    downloadRedLinearlayout.visibility = View.VISIBLE
                    downloadRedView.setCount(count)
                }
            }
        }
    }

    //详情返回后更新圈子关注与预约状态
    private fun onAppDetailResult(resp: AppDetailResp) {
        // Only a successful refresh changes state; on failure the current follow display stays.
        if (resp.isSuccess()) {
            val forumData = AppDetailDataModel.getForumData(resp.detailInfo?.forumDetail?.categoryList)
            forum = forumData
            followCircleStatus = forumData?.followStatus ?: 0
            gameSubscribeStatus = resp.detailInfo?.subscribeInfo?.status
            forum?.let {
                it.followStatus = followCircleStatus ?: 0
                XEventBus.post("refresh_circle_preload_data", forum)
            }
            showFollowMenu(tintColor = tintColor)
        }
    }

    private fun initVideoHeaderBinding() {
        if (findViewById<View>(R.id.appDetailVideoHeader) == null) {
            val appDetailVideo = findViewById<ViewStub>(R.id.zy_app_detail_video_header)
            mVideoHeaderBinding = ZyAppDetailVideoHeaderLayoutBinding.bind(appDetailVideo?.inflate()!!)
        }
    }

    /**
     * Sets the toolbar's starting colors. The H5 tab gets its bar color at full alpha, and
     * immersive pages get their background at alpha 0; otherwise the bar is transparent. A
     * transparent background also makes the title transparent; any other background gets the
     * inverse primary text color.
     */
    private fun initTopBarStyle() {
        var bgColor = Color.TRANSPARENT
        var alpha = 1f

        if (isSelectH5Page()) {
            //topBar颜色需要与当前h5状态栏一致
            val barColor = immersiveDetail?.h5Config?.barColor
            bgColor = ColorUtils.getColorFormStringColor(barColor)
        } else if (isSupportImmersive()) {
            val colorBgValue = immersiveDetail?.hImgConfig?.bgColor
            bgColor = ColorUtils.getColorFormStringColor(colorBgValue)
            alpha = 0f
        }
        var iconColor: Int
        if (bgColor == Color.TRANSPARENT) {
            bgColor = ContextCompat.getColor(this, R.color.transparent)
            iconColor = ContextCompat.getColor(this, R.color.transparent)
        } else {
            iconColor = ContextCompat.getColor(this, R.color.magic_primary_inverse)
        }
        setTopBarWithColor(ColorUtils.setAlphaComponent(bgColor, alpha))
        setTitleTextColor(ColorUtils.setAlphaComponent(iconColor, alpha))
    }

    /**
     * The H5 tab, when present, has the highest bit and so always sits at index 0; this is true
     * while it is selected.
     */
    private fun isSelectH5Page() = lastFragmentPosition == 0 && immersiveDetail?.h5Config?.h5Url != null

    /**
     *  判断是否支持沉浸式
     */
    private fun isSupportImmersive() = immersiveDetail?.hImgConfig?.hImgUrl != null &&
            immersiveDetail?.hImgConfig?.bgColor != null

    /**
     * Shows at most the first two labels in a single flex line; an empty or null list hides the
     * row. The old item decoration is removed before one is added, so repeated calls do not stack
     * spacing. The layout manager's state callback measures the gradient band again and reports
     * exposure.
     */
    private fun initNewLabelView(newLabelList: ArrayList<AppDetailNewLabelInfoBean>?) {
        val labelList = newLabelList?.takeIf { it.isNotEmpty() }
        if (labelList == null) {
            mInnerAppInfoBinding?.apply {
                llLabelContent.visibility = View.GONE
            }
            return
        }

        mInnerAppInfoBinding?.apply {
            llLabelContent.visibility = View.VISIBLE
        }
        val isSupportImmersive = isSupportImmersive()
        val newLabelListAdapter = NewDetailLabelListAdapter(isSupportImmersive).apply {
            //默认只展示前2个
            if (labelList.size > 2){
                setList(labelList.subList(0,2))
            }else {
                setList(labelList)
            }
            // Clicks pass the full label list and the tapped position to the tag click handler.
            setOnItemClickListener { _, _, position ->
                NewAppDetailsViewModel.clickGameTag(appBriefInfoBean, labelList, position,
                    1, 1, position, reportActivityParams())
            }
        }

        mInnerAppInfoBinding?.apply {
            rvLabelList.adapter = newLabelListAdapter
        }

        //先把需要的ItemDecoration先去掉，避免多次设置UI错乱
        mInnerAppInfoBinding?.apply {
            if (rvLabelList.itemDecorationCount > 0) {
                rvLabelList.removeItemDecorationAt(0)
            }
        }

        mInnerAppInfoBinding?.apply {
            val horizontalSpacing = AppContext.appContext.resources.getDimensionPixelSize(
                com.hihonor.gamecenter.bu_gamedetailpage.R.dimen.magic_dimens_element_horizontal_middle)
            val verticalSpacing = AppContext.appContext.resources.getDimensionPixelSize(
                com.hihonor.gamecenter.bu_gamedetailpage.R.dimen.magic_dimens_element_vertical_small)
            rvLabelList.addItemDecoration(
                FlexboxCommonDecoration(horizontalSpacing, verticalSpacing)
            )
        }

        labelLayoutManager = LabelFlexboxLayoutManager(AppContext.appContext,
            object : LabelFlexboxLayoutManager.OnLabelStateListener{
                override fun labelStateChange(state: LabelFlexboxLayoutManager.State) {
                    initScrollHeight()
                    reportNewLabelExposure(labelList)
                }

            }).apply {
                setMaxShowLine(1)
            }
        mInnerAppInfoBinding?.apply {
            rvLabelList.layoutManager = labelLayoutManager
        }
        updateNewLabelView()

    }

    /**
     * After a 500 ms delay, measures the gradient band from screen positions relative to the app
     * bar. Example: name 300px below the bar top, tab widget 800px below, floating bar 200px:
     * subBtnTop 600, band 300, start 300, end 600. A band under 10dp is widened to 10dp. A nonzero
     * saved offset is then applied and cleared.
     */
    private fun initScrollHeight() {
        val delay = delayInitScrollHeight
        titleShow?.getToolBarLayout()?.postDelayed({
            val location = IntArray(2)
            binding.zyAppDetailAppBar.getLocationOnScreen(location)
            val appBarTop = location[1]

            mInnerAppInfoBinding?.apply {
                zyAppDetailName.getLocationOnScreen(location)
            }
            val nameTop = location[1] - appBarTop

            subTabWidget?.getLocationOnScreen(location)

            val subBtnTop = location[1] - appBarTop - suspendedBarHeight

            var totalGradientHeight = subBtnTop - nameTop
            if (totalGradientHeight < minGradientHeight) {
                totalGradientHeight = minGradientHeight
            }

            changeAlphaHeight = totalGradientHeight
            startGradientHeight = subBtnTop - totalGradientHeight
            endGradientHeight = subBtnTop
            if (appbarOffset != 0) {
                setStatusBarStyle(appbarOffset)
                appbarOffset = 0
            }
        }, delay)
    }

    /**
     * True when any bit of tab is set in tabAddState.
     */
    private fun isAddTab(tab: Int): Boolean {
        return tabAddState and tab != 0
    }

    /**
     * 判断是否可以自动下载
     *
     * @param info  应用信息
     * @return true 可以自动下载，false 不自动下载
     */
    private fun isCanAutoDownLoad(info: AppInfoBean?): Boolean {

        // Requires the auto_download extra, no content limit, no minors mode, a state other than
        // downloading or waiting, and Wi-Fi. A null info passes the state checks.
        GCLog.i(TAG, "isCanAutoDownLoad start")
        if (!viewModel.mIsAutoDownload) {
            GCLog.i(TAG, "isCanAutoDownLoad not auto download")
            return false
        }

        //有内容限制，不自动下载
        if (mContentLimit) {
            GCLog.i(TAG, "isCanAutoDownLoad content Limit")
            return false
        }

        //未成年人模式中不自动下载
        if (MinorsModeSetting.getMinorsMode()) {
            GCLog.i(TAG, "isCanAutoDownLoad child mode")
            return false
        }

        //下载中,不自动下载
        if ((info != null) &&
            (info.downloadState == DownloadStatus.DOWNLOADING.status)
        ) {
            GCLog.i(TAG, "isCanAutoDownLoad downloading status")
            return false
        }

        //队列中,不下载
        if ((info != null) &&
            (info.downloadState == DownloadStatus.WAITING.status)
        ) {
            GCLog.i(TAG, "isCanAutoDownLoad waitting status")
            return false
        }

        if (!NetworkHelper.isWifiNetWork()) {
            GCLog.i(TAG, "isCanAutoDownLoad not wifi")
            return false
        }

        GCLog.i(TAG, "isCanAutoDownLoad auto download")
        return true
    }

    /**
     * Tabs are white on the H5 tab when its bar color is not transparent, or while the immersive
     * header is visible.
     */
    private fun needSetWhiteTab(): Boolean {
        if (isSelectH5Page()) {
            val barColor = immersiveDetail?.h5Config?.barColor
            if (ColorUtils.getColorFormStringColor(barColor) != Color.TRANSPARENT) {
                return true
            }
        }
        return binding.zyAppDetailHeader.isVisible && isSupportImmersive()
    }

    /**
     * With detail data, shows the content, keeps the header's immersive config when the response
     * has none, stores the detail and syncs the install button. Without it, reports the visit; if
     * no recommendations are loaded, a deep-link open searches the label list and finishes,
     * otherwise the empty page shows. A pending auto reservation then runs once either way.
     */
    private fun setAppDetailView(appDetailResp: AppDetailResp?) {
        GCLog.i(TAG, "setAppDetailView")
        if (appDetailResp?.detailInfo != null) {
            showContentView()
            if (appDetailResp.detailInfo?.immersiveDetail == null &&
                appDetailHeaderBean?.immersiveDetail != null
            ) {
                appDetailResp.detailInfo?.immersiveDetail =
                    appDetailHeaderBean?.immersiveDetail
                GCLog.i(TAG, "setAppDetailView use latest page immersive data")
            }
            viewModel.setAppDetailInfo(appDetailResp.detailInfo)
            if (viewModel.mAppDetailInfo?.isLinkToGP() == true) {
                GCLog.i(TAG, "isLinkToGP")
            }
            detailInfo = appDetailResp.detailInfo
            detailInfo?.also {
                initAppDetailHeader(it)
            }
            setInstallButton()
        } else {
            extReportParamHashMap("8810080001")
            viewModel.reportAppDetailsVisit(null, 0, extReportParamMap = mExtActivityReportParamMap)
            GCLog.e(TAG, "setAppDetailView getReqResIdLiveData error, resp == null || resp.getAppDetailInfo == null")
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
                    card.putSerializable("report_page_data", ReportHelper.saveReportPageData())
                    card.putString("key_query_name", queryName)
                    GoRouterHelper.safeGo(card)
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
        // Reserves only when the converted app info is not yet reserved. The flag is cleared even
        // when there is no detail.
        if (mIsAutoReservation) {
            val appDetailInfo = viewModel.mAppDetailInfo
            if (appDetailInfo != null &&
                !TransToAppInfoHelper.transAppInfo(
                    item = appDetailInfo
                ).isReserved()
            ) {
                viewModel.autoReserve(binding.bubbleDownloadWelfareView.getVisibleSaleId())
            }
            mIsAutoReservation = false
        }
    }

    /**
     * Builds share params for the web page, with the scene and sort strings passed as they are and
     * the app id, version and package taken from the detail. The call that opens the panel runs on
     * the Default dispatcher.
     */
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
        lifecycleScope.launch(Dispatchers.Default) {
            this@NewAppDetailActivity.openSharePanel(param, webUrl, "0,1,3,4,6,5")
        }
    }

    /**
     * Observes the detail request by package name. Error and exception both hide the skeleton and
     * show the empty page with recommendations, and success goes to setAppDetailView. The first
     * handler is empty.
     */
    private fun packageAppDetailCallBack() {
        viewModel.reqPackageLiveData.observe(
            this,
            BaseObserver.handleResult<AppDetailResp>(
                {},
                { _: RequestErrorException ->
                    hideSkeletonDiagram()
                    showEmptyWithRecommendView()
                },
                { _: Exception ->
                    hideSkeletonDiagram()
                    showEmptyWithRecommendView()
                },
                { appDetailResp: AppDetailResp? ->
                    GCLog.i(TAG, "packageAppDetailCallBack appDetailResp")
                    setAppDetailView(appDetailResp)
                    hideSkeletonDiagram()
                },
            ),
        )
    }

    /**
     * Turns the detail into an AppInfoBean, tags it with ad, traffic and click type data, picks a
     * download type and hands it to dealDownloadClick. Along the way it may switch to the
     * recommend tab, auto-follow on a fresh download, or swap in the alternative URL. Without a
     * detail nothing happens.
     */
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
            appInfoBean.isPlayWhileDownload = isPlayWhileDownload
            // Reset after the conversion above, so a Wi-Fi choice made in the mobile data dialog
            // is present only while that one AppInfoBean is built.
            viewModel.mAppDetailInfo?.downloadInWifi = null

            val downloadInfo = XDownloadInstallHelper.findDownloadInfo(appInfoBean.packageName, appInfoBean.versionCode)
            // An existing download record keeps its type. Otherwise play-while-download, then
            // update, then a normal download is chosen, in that order.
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

            // Outside basic service mode, a startable download on a page with a recommend tab
            // moves the pager there and collapses the app bar; the move counts as a passive entry.
            if (isAddTab(4) && appInfoBean.downloadState.canStart()) {
                if (!BootController.isBasicServiceWork()) {
                    isPassiveEnterTab = true
                    binding.zyAppDetailViewpager.currentItem = getTabInsertPosition(4)
                    binding.zyAppDetailAppBar.setExpanded(false)
                }
            }
            ReportArgsHelper.app_id = appDetailInfoBean.apkId.toLong()
            XReportParams.BusinessParams.app_id = appDetailInfoBean.apkId.toLong()
            appInfoBean.currentPageCode = pageCodeMap[lastFragmentPosition]
            if (viewModel.quickGameCenter) {
                appInfoBean.gameType = 2
            }
            // Auto-follow applies only to a fresh normal download (state none or canceled) of
            // proType 0, by a logged-in user not yet following, with age level 0 or less and a
            // network. A toast confirms it.
            if ((appInfoBean.downloadState == DownloadStatus.NONE.status || appInfoBean.downloadState == DownloadStatus.CANCELED.status) &&
                appInfoBean.downloadType == ReportDownloadType.DOWNLOAD.code &&
                appInfoBean.proType == 0 &&
                getFollowStatus() == 0 &&
                GcAccountManager.isUserLogin() &&
                MinorsModeSetting.getAgeLevel() <= 0 &&
                NetworkHelper.isNetAvailable()
            ) {
                DownloadingCountHelper.autoFollow(
                    appInfoBean.refId,
                    appInfoBean.packageName,
                    followCircleStatus,
                )

                XToast.showShortToast(getString(R.string.game_detail_follow_success_download_toast))
            }
            // return@run leaves only this block, so the download below still goes ahead with the
            // original URL.
            run {
                if (appInfoBean.downloadState.canAlternative() && !appInfoBean.isDiff()) {
                    val alternativeDownloadBean = mAlternativeDownloadBean ?: return@run

                    val isUrlValid = AlternativeDownloadHelper.checkApkUrlValid(alternativeDownloadBean.alternativeDownUrl)

                    val isInWhiteList: Boolean =
                        AlternativeDownloadHelper.inAlternativeDownloadThirdSourceIdWhiteList(alternativeDownloadBean.launchPackage.orEmpty())
                    val isSHA256Safe =
                        AlternativeDownloadHelper.checkSHA256(alternativeDownloadBean.launchPackage.orEmpty())
                    if (!isUrlValid || !isInWhiteList || !isSHA256Safe) {
                        // Failure bits: 1 = invalid url, 16 = not in white list, 256 = SHA-256 check failed
                        var errorCode = if (isUrlValid) 0 else 1
                        // Example: an invalid URL plus a failed SHA-256 check give 1 + 256 = 257
                        // before formatting.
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
                    // The swap needs exactly one APK entry; any other count keeps the original
                    // URLs.
                    if (appInfoBean.apks?.size != 1) return@run

                    try {
                        val originDownloadUrl = appInfoBean.apks?.get(0)?.downUrl

                        // Only the first APK's URL is replaced. The original URL is reported
                        // together with the alternative one.
                        appInfoBean.apks?.get(0)?.downUrl = alternativeDownloadBean.alternativeDownUrl.orEmpty()

                        appInfoBean.isAlternativeDownload = true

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
            // The visible welfare sale id goes with the download, and the bubble is hidden.
            appInfoBean.welfareSellPointId = binding.bubbleDownloadWelfareView.getVisibleSaleId()
            binding.bubbleDownloadWelfareView.showOrHide(false, false)
            dealDownloadClick(appInfoBean, eventId)
        }
    }

    /**
     * Button type for reports: 1 when the play button shows. For beta apps without it, 2 when the
     * spare button is visible, otherwise 0. The value is stored on both the app info and the
     * detail.
     */
    private fun refreshBtnType(isShowPlayBtn: Boolean): Int {
        var btnType = if(isShowPlayBtn) 1 else 0
        if(!isShowPlayBtn && AppType.showBateType(appDetailHeaderBean?.proType ?:0)){
            btnType = if(binding.llSpareBtn.visibility == View.VISIBLE) 2 else  0
        }
        mAppInfoBean?.buttonShowType = btnType
        viewModel.mAppDetailInfo?.buttonShowType = btnType
        return btnType
    }

    /**
     * Pushes the normal page accent into each of the three content fragments that exist.
     */
    fun notifyPageImmersiveBtnColorChange() {
        appDetailFragment?.notifyPageImmersiveBtnColorChange(normalPageImmersiveColor)
        recommendFragment?.notifyPageImmersiveBtnColorChange(normalPageImmersiveColor)
        commentFragment?.notifyPageImmersiveBtnColorChange(normalPageImmersiveColor)
    }

    private fun isAddTabOpen(): Boolean? {
        return false
    }

    /**
     * Reads the content limit again and fixes the progress bar height at 44dp.
     */
    private fun refreshKidsModeConfigure() {
        mContentLimit = MinorsModeSetting.getContentLimit()
        binding.btnDownload.findViewById<View>(R.id.hwprogressbutton_progress_bar).layoutParams.height =
            SizeHelper.getPxFromDp(R.dimen.compat_width_height_44dp)
        // The limit tips show only when the age restriction and the content limit both apply, and
        // they replace the score.
        if (mAgeForbidden && mContentLimit) {
            binding.rlViewLimitTips.visibility = View.VISIBLE
            binding.llScoreLayout.visibility = View.GONE
        } else {
            binding.rlViewLimitTips.visibility = View.GONE
            if (AppType.doNotShowScore(appDetailHeaderBean?.proType ?: 0)) {
                binding.llScoreLayout.visibility = View.GONE
            } else {
                binding.llScoreLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Runs setPlayWhileDownLoad again only when the spare button disagrees with the install state:
     * hidden for an app that is neither installed nor updatable, or visible for one that is.
     */
    private fun refreshPlayWhileDownLoad() {
        if (!this.isInitButton) {
            return
        }
        // A missing app info counts as having an installed version.
        val isInstalledOrUpdatable = this.mAppInfoBean?.downloadState == DownloadStatus.INSTALLED.status ||
            this.mAppInfoBean?.downloadState == DownloadStatus.UPDATE.status ||
            this.mAppInfoBean?.oldVersionCode != 0
        if (!isInstalledOrUpdatable && binding.llSpareBtn.visibility == View.VISIBLE && this.isInitButton) {
            return
        }
        if (isInstalledOrUpdatable && binding.llSpareBtn.visibility == View.GONE && this.isInitButton) {
            return
        }
        setPlayWhileDownLoad()
    }

    /**
     * Reports the download button exposure once per activity, with the button type from
     * refreshBtnType. A check result of 0 means the play button is showing.
     */
    fun reportAppDetailDownloadBtnExposure(checkCloudGameResult: Int) {
        if (!this.isDownloadBtnExposure) {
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
            val visibleSaleId = binding.bubbleDownloadWelfareView.getVisibleSaleId()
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

    /**
     * Without a label layout manager, every label is reported at once. With one, the report is
     * posted to the calling thread's looper so it runs after layout and counts only the laid-out
     * labels.
     */
    private fun reportNewLabelExposure(gameLabelList: ArrayList<AppDetailNewLabelInfoBean>?) {
        val reportLabelList = convertExposureLabelBean(gameLabelList)
        if (this.labelLayoutManager == null) {
            viewModel.reportNewLabelExposure(
                reportLabelList,
                viewModel.mAppDetailInfo,
                viewModel.mLastPageCode,
                viewModel.mLastAssId,
                viewModel.labelTagIndex
            )
        } else {
            Handler().post { reportNewLabelExposureCallback(this, gameLabelList, reportLabelList) }
        }
    }

    /**
     * With no network: retry view and a toast. Under AMS interception, only the skeleton shows,
     * and only when needLoading is true; no request is sent. Otherwise the skeleton shows when the
     * tabs are not built and needLoading is true, and the package detail is requested.
     */
    private fun requestData(needLoading: Boolean = true) {
        if (NetworkHelper.getAPNType() == -1) {
            hideSkeletonDiagram()
            showRetryView()
            XToast.showShortToast(R.string.zy_no_network_error)
            return
        } else if (BootController.isAmsServiceIntercept()) {
            GCLog.i(TAG, "requestData amsIntercept")
            if (needLoading) {
                showSkeletonDiagram()
                return
            }
        } else {
            logDebugFlag("requestData isLoadDetail:", viewModel.isLoadDetail, TAG)
            if (!viewModel.isLoadDetail && needLoading) {
                showSkeletonDiagram()
            }
            viewModel.getPackageAppDetail()
        }
    }

    /**
     * Disables the view for the request and toggles the status: 1 sends an unfollow (0), and any
     * other status sends a follow (1). RequestFollowCollector collects the result flow on the main
     * dispatcher.
     */
    private fun requestFollow(view: View) {
        view.isEnabled = false
        getViewModelScope().launch(Dispatchers.Main) {
            val value =
                viewModel.followCircle(
                    viewModel.mAppDetailInfo?.apkId ?: -1,
                    forum?.forumId,
                    if (followCircleStatus == 1) 0 else 1,
                    followCircleStatus
                )
            value.collect(RequestFollowCollector(view, this@NewAppDetailActivity))
        }
    }

    /**
     * Sends the result of the detail request by resource id to the companion handlers.
     */
    private fun resIdAppDetailCallBack() {
        viewModel.reqResIdLiveData.observe(
            this,
            BaseObserver.handleResult<AppDetailResp>(
                { resIdAppDetailCallBackNoOp() },
                { resIdAppDetailCallBackError(this, it) },
                { resIdAppDetailCallBackException(this, it) },
                { resIdAppDetailCallBackResult(this, it) }
            )
        )
    }

    /**
     * Switches the toolbar between dark and light icon styles only when the style changes, tracked
     * by mIsTopBarDark. needSetTextColor also clears the title color. With darkBack false, the
     * flag is updated without restyling the icons.
     */
    private fun resetTopBarAlpha(
        needSetTextColor: Boolean,
        dark: Boolean,
        darkBack: Boolean? = true
    ) {
        if (needSetTextColor) {
            setTitleTextColor(ContextCompat.getColor(this, R.color.transparent))
        }
        if (dark && !this.mIsTopBarDark) {
            setTitleTextColor(ContextCompat.getColor(this, R.color.transparent))
            if (darkBack == true) {
                setToolBarImmersive(false, ContextCompat.getColor(this, R.color.transparent))
                setStatusBarStyle(true)
                tintColor = R.color.magic_appbar_title
                showBackNavBtn(true, R.drawable.title_icsvg_public_toolbar_previous, tintColor)
                showIconMenu(R.drawable.title_icsvg_public_toolbar_search, tintColor)
                showSecondIconMenu(isDark = false, tintColor = tintColor)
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
                showSecondIconMenu(isDark = true)
                showShareMenu(tintColor = tintColor)
                showFollowMenu(tintColor = tintColor)
            }
            mIsTopBarDark = false
        }
    }

    /**
     * The banner spans the screen width, using the real width when the device type is 0, and takes
     * the height that the column helper derives from that width.
     */
    private fun resizeBanner(imageView: ImageView?) {
        if (imageView == null) {
            return
        }
        val layoutParams = imageView.layoutParams
        val realScreenWidth = (if (SizeHelper.getDeviceType() == 0) SizeHelper.getRealScreenWidth(this) else SizeHelper.getScreenWidth(this))
        layoutParams.width = realScreenWidth
        layoutParams.height = UIColumnHelper.getBannerHeight(realScreenWidth)
    }

    /**
     * Ignores fast double taps and reports the click with the sale point id. For type 9 it opens
     * either a strategy rank list or a ranking page; a missing id or page id returns without
     * navigating.
     */
    private fun sellInfoViewClick(sellingPointInfo: BriefIntroductionSaleInfos?) {
        if (ViewClickUtil.isFastDoubleClick()) {
            return
        }
        if (sellingPointInfo != null) {
            GCReportManager.reportAppDetailSellPointExposureOrClick(
                eventId = "8810008233003",
                main_app_package = appDetailHeaderBean?.packageName,
                main_app_id = appDetailHeaderBean?.apkId,
                main_app_version = appDetailHeaderBean?.versionCode,
                sell_point_id = "${sellingPointInfo.id}",
                ass_id = ReportArgsHelper.ass_id,
                reportPageParamBean = viewModel.reportPageParamBean
            )

            // Only type 9 navigates; other types are only reported.
            when (sellingPointInfo.type) {
                //跳转策略榜单
                9 -> {
                    if (sellingPointInfo.isStrategyList()) {
                        val id = sellingPointInfo.generalRankStrategyId ?: return
                        val card = GoRouterHelper.build("/gameCenter/AssemblyLabelListActivity")
                        card.putLong(id, "key_strategy_id")
                        card.putString("key_personalization_title", sellingPointInfo.rankDisplayName)
                        card.putInt(10, "key_strategy_type")
                        card.putInt(-1, "key_strategy_ass_id")
                        card.putInt(sellingPointInfo.strategySource ?: 1, "key_strategy_source")
                        card.putString("key_general_rank_id", sellingPointInfo.generalRankId ?: "")
                        GoRouterHelper.safeGo(card)
                    } else {
                        val pageId = sellingPointInfo.pageId ?: return
                        val card = GoRouterHelper.build("/gameCenter/PageAssemblyActivity")
                        card.putString("key_page_id", "$pageId")
                        card.putString("key_page_name", sellingPointInfo.rankDisplayName)
                        card.putInt(ReportHomePageType.PAGE_TYPE_RANKING_LIST.code, "key_page_type")
                        card.putString("key_from_page_code", ReportArgsHelper.current_page_code)
                        GoRouterHelper.safeGo(card)
                    }
                }
            }
        }
    }

    /**
     * Loads the icon and name, then sets the subtitle by product type: beta, reservation (7) or
     * normal.
     */
    private fun setAppBaseInfoView() {
        val innerAppInfoBinding = mInnerAppInfoBinding ?: return
        GlideHelper.loadImage(
            this,
            innerAppInfoBinding.zyAppDetailIcon,
            appDetailHeaderBean?.imgUrl,
            16,
            0
        )
        mInnerAppInfoBinding?.zyAppDetailName?.text = appDetailHeaderBean?.name
        if (AppType.showBateType(appDetailHeaderBean?.proType ?: 0)) { //公测的title
            setBeatAppView()
        } else if (appDetailHeaderBean?.proType == 7) { //预约的title
            setReservationAppView()
        } else { //普通新游的title
            setNormalAppView()
        }
    }

    /**
     * Fills the score row. The row is hidden for types without a score, and also when the age and
     * content limits both apply. Sale type 4 shows the rank order and name, and is clickable only
     * with a subtype; type 5 shows the welfare text and opens its link. Downloads show with a
     * plural unit, followers only above 9999, and age with a plus sign.
     */
    private fun setAppExtendInfoView() {
        if (AppType.doNotShowScore(appDetailHeaderBean?.proType ?: 0)) {
            binding.llScoreLayout.visibility = View.GONE
            return
        } else {
            binding.llScoreLayout.visibility = if (mAgeForbidden && mContentLimit) View.GONE
            else View.VISIBLE
        }
        val saleInfo = appDetailHeaderBean?.gameDetailRankSaleInfo
        val saleDesc = saleInfo?.saleDesc ?: ""
        if (saleDesc.isNotEmpty() && saleInfo?.type != null) {
            if (saleInfo!= null && (saleInfo.type == 4 || saleInfo.type == 5)){
                binding.zyAppDetailRankContainer.visibility = View.VISIBLE
                binding.div1.visibility = View.INVISIBLE
                if (saleInfo.type == 4) {
                    binding.zyAppDetailRankOrder.text = "${saleInfo.order ?: 0}"
                    binding.zyAppDetailRankName.text = saleDesc
                    if (saleInfo.subtype != null) {
                        binding.zyAppDetailRankContainer.setOnClickListener(
                            { onRankSaleFollowClick(this@NewAppDetailActivity, saleInfo, it) }
                        )
                    } else {
                        binding.zyAppDetailRankName.setCompoundDrawablesRelative(null, null, null, null)
                    }
                } else {
                    binding.zyAppDetailRankOrder.text = saleDesc
                    binding.zyAppDetailRankName.text = AppContext.getString(R.string.app_welfare_gift_show)
                    binding.zyAppDetailRankContainer.setOnClickListener(
                        { onRankSaleImageClick(this@NewAppDetailActivity, saleInfo, it) }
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
        // A non-numeric or negative download count shows as 0.
        val downloadNum = try {
            appDetailHeaderBean?.downTimes?.toLongOrNull() ?: 0L
        } catch (e: Throwable) {
            0L
        }.coerceAtLeast(0L)
        binding.zyAppDetailDownloadNum.text = DiffLanguageMatchNumUtils.getDownNum(downloadNum)
        binding.appDetailDownloadUnit.text =
            AppContext.appContext.resources.getQuantityString(R.plurals.app_download, downloadNum.toInt())
        val follow =
            appDetailHeaderBean?.forumDetail?.categoryList?.getOrNull(0)?.forumList?.getOrNull(0)?.followers ?: 0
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
            binding.zyAppDetailAge.text = "${appDetailHeaderBean?.ageLimit}+"
            binding.zyAppDetailAgeExplain.text =
                AppContext.getString(R.string.detail_age_limit_explain, appDetailHeaderBean?.ageLimit)
            binding.zyAppDetailAgeContainer.contentDescription =
                String.format(AppContext.getString(R.string.age_desc), appDetailHeaderBean?.ageLimit ?: "")
        }
    }

    /**
     * Video and image headers make the toolbar immersive. With no banner, an immersive config
     * still gets the image header; otherwise the page is headerless.
     */
    private fun setBannerView() {
        when (currentType) {
            typeVideoBanner -> {
                setToolBarImmersive(true)
                isToolbarImmersiveEnable = true
                setVideoTopView()
            }
            typeImageBanner -> {
                setToolBarImmersive(true)
                isToolbarImmersiveEnable = true
                setImageTopView()
            }
            else -> {
                if (isSupportImmersive()) {
                    setImageTopView()
                } else {
                    setNoHeaderTopView()
                }
            }
        }
    }

    /**
     * Beta apps hide the reserve row and show the test description when there is one. For order
     * status 1 or 2 the spare button shows reserve or booked, disabled when both limits apply; any
     * other or missing status hides it.
     */
    private fun setBeatAppView() {
        binding.llReserveLayout.visibility = View.GONE
        binding.viewDivideLine.visibility = View.GONE

        getBetaAppDesc().let {
            if (it.isEmpty()) {
                mInnerAppInfoBinding?.zyAppDetailPayment?.visibility = View.GONE
            } else {
                mInnerAppInfoBinding?.zyAppDetailPayment?.visibility = View.VISIBLE
                (mInnerAppInfoBinding?.zyAppDetailPayment as TextView?)?.text = it
            }
        }

        appDetailHeaderBean?.orderInfo?.status?.let {
            if (it == 1 || it == 2) {
                binding.llSpareBtn.visibility = View.VISIBLE
                showForbiddenButton(
                    binding.llSpareBtn,
                    mAgeForbidden && mContentLimit
                )
                binding.btnSpare.setText(
                    when (appDetailHeaderBean?.orderInfo?.status) {
                        2 -> R.string.zy_Booked
                        else -> R.string.zy_reserve
                    }
                )
                showCloudGameIcon(false)
            } else {
                binding.llSpareBtn.visibility = View.GONE
            }
        } ?: run { binding.llSpareBtn.visibility = View.GONE }
    }

    /**
     * Clears the header and immersive state and hides the app bar, fake toolbar and bottom
     * skeleton for the empty page. super.setActivityTitle is called directly because this class's
     * override ignores empty titles.
     */
    private fun setEmptyPageData() {
        appDetailHeaderBean = null
        bannerData = null
        immersiveDetail = null
        findViewById<View>(R.id.base_container_layout)?.setBackgroundColor(
            AppContext.getColor(
                R.color.magic_color_bg_cardview
            )
        )
        setToolbarBg(1f, false)
        super.setActivityTitle("")
        binding.fakeToolBar.visibility = View.GONE
        binding.zyAppDetailAppBar.visibility = View.GONE
        findViewById<GlowingCardView>(R.id.glowing_card_view1)?.stopGlowing()
        findViewById<View>(R.id.bottomFrameLayout)?.visibility = View.GONE
    }

    /**
     * Padding equals the app bar scroll still left: totalScrollRange plus the offset, which is 0
     * or negative. Example: range 600 and offset -200 give 400. The recommend and comment tabs get
     * 60dp more.
     */
    private fun setFragmentBottomPadding() {
        val bottomPadding = binding.zyAppDetailAppBar.totalScrollRange + appbarOffset
        jumpCircleFragment?.setBottomPadding(bottomPadding)
        jumpStrategyFragment?.setBottomPadding(bottomPadding)
        recommendFragment?.setBottomPadding(SizeHelper.dp2px(60f) + bottomPadding)
        commentFragment?.setBottomPadding(SizeHelper.dp2px(60f) + bottomPadding)
    }

    /**
     * Paints the download bar with a gradient from the color with its alpha cleared to the opaque
     * color. Layout 1 adds a stop at 1/3 with alpha 0xF2, since -0xe000000 is 0xF2000000 as an
     * Int. The header shadow fades the same way, and the comment area, tab widget and page root
     * get the plain color.
     */
    private fun setGradientBG(bgColor: Int) {
        if (followButtonLayout == 1) {
            binding.zyAppDetailDownloadBtnContainer.background =
                PaletteForHeaderImageHelper.getGradientDrawable(
                    intArrayOf(
                        bgColor and 0xFFFFFF,
                        (bgColor and 0xFFFFFF) or -0xe000000,
                        bgColor or -0x1000000
                    ),
                    floatArrayOf(0f, 1.0f / 3.0f, 1f)
                )
        } else {
            binding.zyAppDetailDownloadBtnContainer.background =
                PaletteForHeaderImageHelper.getGradientDrawable(
                    intArrayOf(
                        bgColor and 0xFFFFFF,
                        bgColor
                    )
                )
        }
        binding.headerShadowView.background = PaletteForHeaderImageHelper.getGradientDrawable(
            intArrayOf(
                bgColor and 0xFFFFFF,
                bgColor
            )
        )

        binding.llCommentLayout.setBackgroundColor(bgColor)
        subTabWidget?.setBackgroundColor(bgColor)
        findViewById<View>(R.id.base_container_layout)?.setBackgroundColor(bgColor)
    }

    /**
     * Headerless pages color the comment layout from the app icon, applying the background filter
     * when the auto color config is on.
     */
    private fun setGradientBanner() {
        val mPicUrl = viewModel.mAppDetailInfo?.iconUrl ?: return
        val filter =
            if (BaseConfigMonitor.checkDetailPageAutoColor()) PaletteForHeaderImageHelper.APP_DETAIL_BG_COLOR_FILTER else null
        PaletteForHeaderImageHelper.setHeaderImage(
            this,
            mPicUrl,
            binding.llCommentLayout,
            filter = filter
        )
    }

    /**
     * Sizes the banner and loads either the immersive image or the normal banner. Normal banners
     * also get 20dp of top padding and the compat_margin_padding_m_20dp top margin on the comment
     * layout. It then sets the shadow gradient and a transparent toolbar.
     */
    private fun setHeadBanner(imgView: ImageView?, shadowView: View?) {
        imgView ?: return
        resizeBanner(imgView)

        var marginPadding = 0
        var marginAppInfoLayout = 0
        if (isSupportImmersive()) {
            //支持沉浸式状态
            updateBannerImage(imgView, immersiveImgUrl)
        } else {
            marginPadding = SizeHelper.getPxFromDp(R.dimen.compat_margin_padding_20dp)
            marginAppInfoLayout = SizeHelper.getPxFromDp(R.dimen.compat_margin_padding_m_20dp)
            updateBannerImage(imgView, bannerData?.banner)
        }
        binding.llCommentLayout.setPadding(0, marginPadding, 0, 0)
        val params = binding.llCommentLayout.layoutParams as LinearLayout.LayoutParams
        params.topMargin = marginAppInfoLayout
        (mInnerAppInfoBinding?.layoutContent?.layoutParams as ViewGroup.MarginLayoutParams?)?.apply {
            topMargin = 0
        }
        var bgColors = IntArray(2)
        bgColors[0] = GlideHelper.getColorWithAlpha(
            maskStartAlpha,
            ContextCompat.getColor(this, R.color.color_black_p_40)
        )
        bgColors[1] = GlideHelper.getColorWithAlpha(
            maskEndAlpha,
            ContextCompat.getColor(this, R.color.transparent)
        )
        // The orientation given to the constructor is overridden to bottom-to-top, so the first
        // color sits at the bottom.
        val shadeBackground =
            GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, bgColors).apply {
                gradientType = GradientDrawable.LINEAR_GRADIENT
                orientation = GradientDrawable.Orientation.BOTTOM_TOP
            }

        shadowView?.background = shadeBackground
        setTopBarTransparent(true)
    }

    /**
     * Applies the icon color through setIconColorBlock on the main dispatcher.
     */
    private fun setIconColor(color: Int) {
        getViewModelScope().launch(Dispatchers.Main) {
            setIconColorBlock(color)
        }
    }

    /**
     * Image header: light toolbar and status bar, the video header hidden, stubs inflated, and the
     * banner loaded.
     */
    private fun setImageTopView() {
        GCLog.d(TAG, "initAppDetailHeader, image head")
        isDefaultHeader = false
        resetTopBarAlpha(true,false)
        setStatusBarStyle(false)

        findViewById<View>(R.id.appDetailVideoHeader)?.visibility = View.GONE
        initImageHeaderBinding()
        initInnerAppInfoBinding()
        mImageHeaderBinding?.run {
            setHeadBanner(zyAppDetailHeaderImage, viewImageShadowTop)
        }
    }

    /**
     * Applies the immersive colors to the header, or falls back to the icon main color
     * when immersive mode is not supported.
     */
    private fun setImmersiveBg() {
        if (!isSupportImmersive()) {
            GCLog.i(TAG, "setImmersiveBg is not support immersive")
            getIconMainColor()
            return
        }
        GCLog.i(TAG, "setImmersiveBg is support immersive")
        setToolBarImmersive()
        isToolbarImmersiveEnable = true
        mInnerAppInfoBinding?.zyAppDetailName?.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.magic_primary_inverse
            )
        )
        mInnerAppInfoBinding?.zyAppDetailPayment?.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.magic_text_secondary_inverse
            )
        )
        mInnerAppInfoBinding?.zyAppDetailAdChecking?.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.magic_text_secondary_inverse
            )
        )
        binding.viewDivideLine.setBackgroundColor(
            ContextCompat.getColor(
                AppContext.appContext,
                R.color.color_white_p_85
            )
        )
        binding.zyAppDetailFollow.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.magic_text_secondary_inverse
            )
        )
        binding.zyAppDetailFollowLabel.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.magic_text_secondary_inverse
            )
        )
        binding.zyAppDetailReserveNum.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.magic_text_secondary_inverse
            )
        )
        binding.appDetailReserveNumLabel.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.magic_text_secondary_inverse
            )
        )
        binding.zyAppDetailOnlineTime.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.magic_text_secondary_inverse
            )
        )
        binding.zyAppDetailOnlineLabel.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.magic_text_secondary_inverse
            )
        )
        binding.zyAppDetailRankOrder.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.magic_text_secondary_inverse
            )
        )
        binding.zyAppDetailRankName.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.magic_text_secondary_inverse
            )
        )
        val iconArrow = AppContext.getDrawable(R.drawable.list_item_right_immersive1)
        iconArrow.setBounds(
            0, 0,
            iconArrow.minimumWidth, iconArrow.minimumHeight
        )
        setMirrorArrow(binding.zyAppDetailRankName, iconArrow)
        binding.zyAppDetailDownloadNum.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.magic_text_secondary_inverse
            )
        )
        binding.appDetailDownloadUnit.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.magic_text_secondary_inverse
            )
        )
        binding.zyAppDetailAge.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.magic_text_secondary_inverse
            )
        )
        binding.zyAppDetailAgeExplain.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.magic_text_secondary_inverse
            )
        )
        binding.zyAppDetailHwRating.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.magic_text_secondary_inverse
            )
        )
        binding.zyAppDetailRating.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.magic_text_secondary_inverse
            )
        )
        binding.followTestOne.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.magic_text_secondary_inverse
            )
        )
        // The H5 bar color, when set, takes precedence over the header background for the
        // gradient; a color of 0 skips it.
        val barColor = if (!immersiveDetail?.h5Config?.barColor.isNullOrEmpty())
                immersiveDetail?.h5Config?.barColor else immersiveDetail?.hImgConfig?.bgColor

        val colorFormStringCo =
            ColorUtils.getColorFormStringColor(barColor)
        if (colorFormStringCo != 0) setGradientBG(colorFormStringCo)

        val btnColor = immersiveDetail?.hImgConfig?.btnColor
        // The button color goes to setImmersiveIconColor, which does nothing for 0.
        val i = ColorUtils.getColorFormStringColor(btnColor)
        setImmersiveIconColor(i)
    }

    // 沉浸式时，更改右按钮/数量背景色
    internal fun setImmersiveIconColor(immersiveColor: Int) {
        // 0 means no color. Non-immersive pages restyle the download button through setRightBtnBg,
        // while immersive pages use background type 2 with the color. The spare button, rating
        // badge and post button are tinted in both cases.
        if (immersiveColor != 0) {
            if (!isSupportImmersive()) {
                setRightBtnBg(immersiveColor)
            } else {
                binding.btnDownload.setBackgroundType(2)
                binding.btnDownload.setBg(immersiveColor)
            }
            val drawable = ColorUtils.reviseBgColor(
                R.drawable.hwprogressbutton_btn_normal_bg_immersive,
                immersiveColor
            )
            binding.llSpareBtn.background = drawable
            binding.btnSpare.setTextColor(AppContext.getColor(R.color.hwprogressbutton_selector_button_text_emphasize))
            if (mInnerAppInfoBinding?.layoutUserRating != null)
                mInnerAppInfoBinding?.layoutUserRating
                    ?.background = ColorUtils.reviseBgColor(
                    R.drawable.ic_user_rating_bg, immersiveColor
                )
            binding.ivSendPost.background =
                ColorUtils.reviseBgColor(R.drawable.shape_send_post_bg, immersiveColor)
        }
    }

    /**
     * Syncs the detail's download state on the IO dispatcher and copies ad and channel data onto
     * the result and back into the detail. It then reports the visit and updates the button on
     * main. A null sync result stops there.
     */
    private fun setInstallButton() {
        viewModel.mAppDetailInfo?.let { appDetailInfo ->
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                appDetailInfo.run {
                    viewModel.syncItemAppInfo(
                        TransToAppInfoHelper.transAppInfo(this),
                        "F08",
                        null,
                        -1,
                        null,
                        intent,
                        viewModel.mDetailRequestId,
                        "F183",
                        null,
                        null
                    )?.apply {
                        adInfo = mAdBizPromotionInfoBean
                        hasAd = mHasAd
                        trafficType = mTrafficType
                        intergrationType = mIntergrationType
                        isPreDownload = viewModel.mAppDetailInfo?.isPreDownload
                        effectTime = viewModel.mAppDetailInfo?.effectTime
                        originChannelInfo = this@NewAppDetailActivity.originChannelInfo
                        viewModel.mAppDetailInfo?.downloadState = downloadState
                        viewModel.mAppDetailInfo?.oldVersionCode = oldVersionCode
                        viewModel.mAppDetailInfo?.channelInfo = channelInfo
                        viewModel.mAppDetailInfo?.extraChannelInfo = extraChannelInfo
                        viewModel.mAppDetailInfo?.downloadProgress = downloadProgress
                        viewModel.mAppDetailInfo?.originChannelInfo = originChannelInfo
                    }
                }?.also {
                    this@NewAppDetailActivity.mAppInfoBean = it
                    extReportParamHashMap("8810080001")
                    viewModel.reportAppDetailsVisit(
                        pageCodeMap[lastFragmentPosition], if (isSupportImmersive()) 1 else 0,
                        it, mExtActivityReportParamMap
                    )
                    withContext(Dispatchers.Main) {
                        setInstallButtonDownload(it)
                    }
                }
            }
        }
    }

    private fun setMirrorArrow(textView: HwTextView, iconArrow: Drawable) {
        textView.setCompoundDrawablesRelative(null, null, iconArrow, null)
    }

    /**
     * Headerless page: dark toolbar, status text chosen by theme, both headers hidden, the inner
     * info pushed below the floating bar, and the comment area colored from the icon.
     */
    private fun setNoHeaderTopView() {
        GCLog.d(TAG, "initAppDetailHeader, empty head")
        isDefaultHeader = true
        resetTopBarAlpha(true, true)
        setStatusBarStyle(!ImmersionBarHelper.isDarkMode(AppContext.appContext)) // 依赖模式

        findViewById<View>(R.id.appDetailImageHeader)?.visibility = View.GONE
        findViewById<View>(R.id.appDetailVideoHeader)?.visibility = View.GONE

        initInnerAppInfoBinding()
        updateAppInfoMarginTop()
        setGradientBanner()

        binding.llCommentLayout.setPadding(0, 0, 0, 0)
        (binding.llCommentLayout.layoutParams as LinearLayout.LayoutParams).topMargin = 0
    }

    /**
     * Normal apps show the company under the name, or hide that line when the company is empty.
     */
    private fun setNormalAppView() {
        binding.llReserveLayout.visibility = View.GONE
        binding.viewDivideLine.visibility = View.VISIBLE
        if (appDetailHeaderBean?.company.isNullOrEmpty()) {
            mInnerAppInfoBinding?.zyAppDetailPayment?.visibility = View.GONE
        } else {
            mInnerAppInfoBinding?.zyAppDetailPayment?.visibility = View.VISIBLE
            mInnerAppInfoBinding?.zyAppDetailPayment?.text = appDetailHeaderBean?.company
        }
        mInnerAppInfoBinding?.zyAppDetailAdChecking?.visibility = View.GONE
    }

    /**
     * 设置普通页面 tab 的颜色，主要初始化状态选择器。
     * @param immersiveColor Int
     */
    internal fun setNormalTabViewColor(immersiveColor: Int) {
        normalPageImmersiveColor = immersiveColor
        val grayColor = AppContext.getColor(R.color.common_color_99000000)
        // Two states: selected gets the accent, and the empty state array matches every other
        // state, which gets gray.
        val states = arrayOfNulls<IntArray>(2)
        states[0] = intArrayOf(android.R.attr.state_selected)
        states[1] = IntArray(0)
        val colors = intArrayOf(immersiveColor, grayColor)
        colorStateList = ColorStateList(states, colors)
        val tabNum = subTabWidget?.subTabCount ?: 0
        if (tabNum > 0) {
            for (tabIndex in 0 until tabNum) {
                val subTabView: HwSubTabWidget.SubTabView? = subTabWidget?.getSubTabViewAt(tabIndex)
                if (needSetWhiteTab()) {
                    subTabView?.setSubTabColor(getColorStateList(R.color.tab_immersive_color_selector))
                    subTabWidget?.subTabContentView?.setSelectedIndicatorColor(AppContext.getColor(R.color.magic_primary_inverse))
                } else {
                    subTabView?.setSubTabColor(colorStateList)
                    subTabWidget?.subTabContentView?.setSelectedIndicatorColor(immersiveColor)
                }
            }
        }
    }

    /**
     * Set play while download
     */
    internal fun setPlayWhileDownLoad(): Int {
        // Marks the button as set up. A result of 0 from checkCloudGameResult means
        // play-while-download is offered: the spare button shows with the cloud icon and its click
        // handler. Cloud games (gameType 3) without the offer hide the button, and for cloud games
        // the report button type is refreshed. Returns the check result.
        isInitButton = true
        val cloudGameType = 1
        val result: Int = CloudGameHelper.checkCloudGameResult(mAppInfoBean, cloudGameType)
        GCLog.i(TAG, "PlayWhileDownLoad isPlayWhileDownload "
            + "packageName: ${mAppInfoBean?.packageName}"
            + " result: $result")
        val isPlayWhileDownload = result == 0
        val isCloudGame = mAppInfoBean?.gameType == 3

        if (isPlayWhileDownload) {
            binding.llSpareBtn.visibility = View.VISIBLE
            binding.btnSpare.setText(R.string.cloud_play_btn)
            // 云游戏按钮的新icon
            showCloudGameIcon(true)
            binding.llSpareBtn.setOnClickListener { view -> setPlayWhileDownLoadClick(this, view) }
        } else if (isCloudGame) {
            binding.llSpareBtn.visibility = View.GONE
        }
        if (isCloudGame) {
            refreshBtnType(isPlayWhileDownload)
        }
        return result
    }

    /**
     * 预约
     */
    private fun setReservationAppView() {
        // Reservation apps show the reservation count and online time in the reserve row. The
        // reserve label text is stripped from the online time so that only the time remains. The
        // inner subtitle is filled but stays hidden.
        binding.llReserveLayout.visibility = View.VISIBLE
        binding.viewDivideLine.visibility = View.VISIBLE
        val reservationNum = DiffLanguageMatchNumUtils.getDownNum(
            appDetailHeaderBean?.orderInfo?.num ?: 0L)
        mInnerAppInfoBinding?.zyAppDetailPayment?.text = resources.getQuantityString(
            R.plurals.provide_reserve_num, reservationNum.getNumber(), reservationNum)
        binding.zyAppDetailReserveNum.text = reservationNum
        binding.appDetailReserveNumLabel.text = AppContext.getString(R.string.zy_reserve)
        mInnerAppInfoBinding?.zyAppDetailPayment?.visibility = View.GONE
        mInnerAppInfoBinding?.zyAppDetailAdChecking?.visibility = View.VISIBLE
        val publishTime = appDetailHeaderBean?.orderInfo?.publishTime ?: ""
        val formalOnlineDesc = appDetailHeaderBean?.orderInfo?.formalOnlineDesc ?: ""
        val adChecking = ReserveTimeUtil.getFullReserveTime(formalOnlineDesc, publishTime)
        mInnerAppInfoBinding?.zyAppDetailAdChecking?.text = adChecking
        val reserveTitle =
            AppContext.getString(R.string.reserve_online_time_tips, "")
        binding.zyAppDetailOnlineTime.text = adChecking.replace(reserveTitle, "")
        binding.zyAppDetailOnlineLabel.text = reserveTitle
        mInnerAppInfoBinding?.zyAppDetailAdChecking?.visibility = View.GONE
        binding.llSpareBtn.visibility = View.GONE
    }

    /**
     * 按钮设置背景
     * @param immersiveColor Int
     */
    private fun setRightBtnBg(immersiveColor: Int) {
        // Custom style with full and 20% alpha variants of the color for the button states, plus a
        // 38% variant while installing.
        binding.btnDownload.setBackgroundType(5)
        // 使用自定义的背景颜色初始化按钮

        binding.btnDownload.initCustomStyleColor(
            MiscHelpers.setAlphaComponent(immersiveColor, ColorUtils, 1.0f),
            MiscHelpers.setAlphaComponent(immersiveColor, ColorUtils, 0.2f),
            AppContext.getColor(R.color.common_color_white),
            MiscHelpers.setAlphaComponent(immersiveColor, ColorUtils, 0.2f),
            AppContext.getColor(R.color.game_center_base_white),
            AppContext.getColor(R.color.magic_color_text_primary),
            AppContext.getColor(R.color.game_center_base_white),
            immersiveColor
        )
        // 设置安装相关的颜色
        binding.btnDownload.setCustomStyleColor(
            DownloadStatus.INSTALLING.status,
            MiscHelpers.setAlphaComponent(immersiveColor, ColorUtils, 0.38f),
            AppContext.getColor(R.color.common_color_white),
            AppContext.getColor(R.color.installing_btn_color))
        binding.btnDownload.refreshCustomStyleColor()
    }

    /**
     * Draws five stars to one decimal place. Example: score 3.7 gives raw 37, so three full stars,
     * the fourth drawn with fill image 7, and the fifth empty. A score of 5.0 fills all five.
     */
    private fun setStarView(score: Float) {
        // 先乘以 10 取整
        val raw = (score * 10).toInt()
        val fullStars = raw / 10
        val partFill = raw % 10

        val starViews = arrayOf<HwImageView?>(
            mInnerAppInfoBinding?.ivStar1,
            mInnerAppInfoBinding?.ivStar2,
            mInnerAppInfoBinding?.ivStar3,
            mInnerAppInfoBinding?.ivStar4,
            mInnerAppInfoBinding?.ivStar5
        )

        val starResMap = intArrayOf(
            R.drawable.ic_detail_star0,
            R.drawable.ic_detail_star1,
            R.drawable.ic_detail_star2,
            R.drawable.ic_detail_star3,
            R.drawable.ic_detail_star4,
            R.drawable.ic_detail_star5,
            R.drawable.ic_detail_star6,
            R.drawable.ic_detail_star7,
            R.drawable.ic_detail_star8,
            R.drawable.ic_detail_star9,
            R.drawable.ic_detail_star10
        )


        // styleMap maps each fill level from 0 to 10 to its drawable.
        val styleMap = HashMap<Int, Int>()
        for (i in starResMap.indices) {
            styleMap[i] = starResMap[i]
        }

        for (i in 0 until 5) {
            val starRes = when {
                i < fullStars -> R.drawable.ic_detail_star10   // 满星
                i == fullStars -> styleMap[partFill] ?: R.drawable.ic_detail_star0   // 部分星
                else -> R.drawable.ic_detail_star0        // 0 星
            }
            starViews.getOrNull(i)?.setImageResource(starRes)
        }
    }

    /**
     * When isWhite is true, uses white selectors and indicator. Otherwise it uses the accent list
     * from setNormalTabViewColor, or the default game style when that list does not exist yet.
     */
    @SuppressLint("ResourceType")
    private fun setTabColor(isWhite: Boolean) {
        val tabWidget = subTabWidget ?: return
        for (i in 0 until tabWidget.getSubTabCount()) {
            val tabView = subTabWidget?.getSubTabViewAt(i)
            if (isWhite) {
                tabView?.setSubTabColor(
                    getColorStateList(
                        R.color.tab_immersive_color_selector
                    )
                )
                subTabWidget?.getSubTabContentView()
                    ?.setSelectedIndicatorColor(AppContext.getColor(R.color.magic_primary_inverse))
            } else {
                if (colorStateList != null) {
                    tabView?.setSubTabColor(this.colorStateList)
                    subTabWidget?.getSubTabContentView()
                        ?.setSelectedIndicatorColor(normalPageImmersiveColor)
                } else {
                    tabView?.setSubTabColor(
                        getColorStateList(
                            R.drawable.tab_item_text_game_style
                        )
                    )
                    subTabWidget?.getSubTabContentView()
                        ?.setSelectedIndicatorColor(AppContext.getColor(R.color.game_accent))
                }
            }
        }
    }

    /**
     * Acts only on newer OS versions, when the value changes, and on non-immersive pages with a
     * banner header. The title is cleared and set again around the switch so that it picks up
     * color i.
     */
    private fun setToolBarImmersive(enable: Boolean, i: Int) {
        if (ITitleShow.isGreaterOS9 &&
            isToolbarImmersiveEnable != enable &&
            !isSupportImmersive() && (
                currentType == typeImageBanner ||
                    currentType == typeVideoBanner
                )
        ) {
            super.setActivityTitle("")
            setToolBarImmersive(enable)
            isToolbarImmersiveEnable = enable
            setTitleTextColor(i)
            setActivityTitle(viewModel.mAppDetailInfo?.apkName ?: "")
        }
    }

    /**
     * Sets the toolbar, tab and pager backgrounds and the title color for a fade factor. A nonzero
     * config color (H5 or immersive) is used, otherwise the card color; text is black without a
     * config color and inverse with one. Dark icons apply on a headerless non-H5 page or a showing
     * bar without a config color; otherwise icons are light and H5 or immersive pages get white
     * tabs.
     */
    private fun setToolbarBg(offsetFactor: Float, isH5Page: Boolean) {
        val bgColor = if (isH5Page) {
            ColorUtils.getColorFormStringColor(
                immersiveDetail?.h5Config?.barColor
            )
        } else {
            if (isSupportImmersive()) {
                ColorUtils.getColorFormStringColor(
                    immersiveDetail?.hImgConfig?.bgColor
                )
            } else {
                0
            }
        }

        val finalBgColor = if (bgColor == 0) {
            ContextCompat.getColor(this, R.color.common_color_black)
        } else {
            ContextCompat.getColor(this, R.color.magic_primary_inverse)
        }
        val finalNormalPageBgColor = if (bgColor == 0) {
            ContextCompat.getColor(this, R.color.magic_color_bg_cardview)
        } else {
            bgColor
        }

        setTopBarWithColor(
            ColorUtils.setAlphaComponent(finalNormalPageBgColor, offsetFactor)
        )
        subTabWidget?.setBackgroundColor(finalNormalPageBgColor)
        binding.zyAppDetailViewpager.setBackgroundColor(finalNormalPageBgColor)
        setTitleTextColor(ColorUtils.setAlphaComponent(finalBgColor, offsetFactor))
        when (isDefaultHeader && !isH5Page || offsetFactor != 0f && bgColor == 0) {
            true -> {
                setToolBarImmersive(false, ColorUtils.setAlphaComponent(finalBgColor, offsetFactor))
                tintColor = R.color.magic_appbar_title
                showBackNavBtn(
                    true,
                    R.drawable.title_icsvg_public_toolbar_previous,
                    tintColor
                )

                showIconMenu(
                    R.drawable.title_icsvg_public_toolbar_search,
                    tintColor
                )
                showSecondIconMenu(
                    isDark = false,
                    tintColor = tintColor
                )
                showShareMenu(
                    tintColor = tintColor
                )
                showFollowMenu(
                    tintColor = tintColor
                )
                setStatusBarStyle(!ImmersionBarHelper.isDarkMode(AppContext.appContext))
                setTabColor(false)
            }

            false -> {
                setToolBarImmersive(true, ColorUtils.setAlphaComponent(finalBgColor, offsetFactor))
                tintColor = R.color.color_white_p_14
                showBackNavBtn(
                    true,
                    R.drawable.title_icsvg_public_toolbar_previous,
                    tintColor
                )
                showIconMenu(
                    R.drawable.title_icsvg_public_toolbar_search,
                    tintColor
                )
                showSecondIconMenu(
                    isDark = true
                )
                showShareMenu(
                    tintColor = tintColor
                )
                showFollowMenu(
                    tintColor = tintColor
                )
                setStatusBarStyle(false)
                setTabColor(isH5Page || isSupportImmersive())
            }
        }
    }

    /**
     * Video header: like the image header, but non-immersive pages get a play icon that opens the
     * video full screen, mirrored in RTL layouts.
     */
    private fun setVideoTopView() {
        GCLog.d(TAG, "initAppDetailHeader, video head")
        isDefaultHeader = false
        resetTopBarAlpha(true, false)
        setStatusBarStyle(false)
        findViewById<View?>(R.id.appDetailImageHeader)?.visibility = View.GONE
        this.initVideoHeaderBinding()
        this.initInnerAppInfoBinding()
        setHeadBanner(this.mVideoHeaderBinding?.zyVideoImg, this.mVideoHeaderBinding?.viewImageShadowTop)
        if (isSupportImmersive()) {
            this.mVideoHeaderBinding?.zyVideoStart?.visibility = View.GONE
        } else {
            this.mVideoHeaderBinding?.zyVideoStart?.visibility = View.VISIBLE
            this.mVideoHeaderBinding?.zyAppDetailHeaderContainer?.setOnClickListener {
                val intent = Intent(this, FullScreenVideoActivity::class.java)
                intent.putExtra("video_url", bannerData?.bannerVideo)
                startActivity(intent)
            }
            if (LayoutHelper.isRtl(this)) {
                this.mVideoHeaderBinding?.zyVideoStart?.rotationY = 180.0f
            }
        }
    }

    /**
     * 详情与评分tab处理
     */
    private fun setupDetailAndScorePage() {
        // Runs once per detail load, guarded by isLoadDetail. Tabs are added in bit order: H5 when
        // configured, intro always, comment when allowed, then recommend, strategy and circle.
        // Each content tab's page code is stored at its index before the tab is added. Comments
        // are allowed only with a score count, a type that shows scores, no content limit and no
        // minors mode.
        if (viewModel.isLoadDetail) return
        val tabWidget = subTabWidget ?: return
        viewModel.isLoadDetail = true
        val canClickComment = !TextUtils.isEmpty(viewModel.mAppDetailInfo?.scoreNum)
                && !AppType.doNotShowScore(viewModel.mAppDetailInfo?.proType
            ?: 0) && !mContentLimit && !MinorsModeSetting.getMinorsMode()
        //详情为空时mRefId置为-1，apkId为0时不覆盖
        if (viewModel.mAppDetailInfo == null || (viewModel.mAppDetailInfo != null && viewModel.mAppDetailInfo!!.apkId != 0)) {
            viewModel.mRefId = viewModel.mAppDetailInfo?.apkId ?: -1
        }
        if (mAdapter == null) {
            mAdapter = HwSubTabFragmentHwPagerAdapter(this@NewAppDetailActivity, binding.zyAppDetailViewpager, tabWidget)
            mAdapter?.hwSubTabListener = object : IHwSubTabListener {
                // In basic service mode, tapping another tab asks for the agreement and snaps back
                // to the default tab; returning true consumes the selection.
                override fun onSubTabSelected(subTab: HwSubTab): Boolean {
                    //基础服务模式下禁止切换到其他tab
                    if (subTab.position != mDefaultSubTabIndex && BootController.isBasicServiceWork()) {
                        //需要弹窗弹出
                        BootEventDispatcher.postEvent(AgreementSignDialogEvent(true))
                        binding.zyAppDetailViewpager.currentItem = mDefaultSubTabIndex
                        subTabWidget?.setSubTabSelected(mDefaultSubTabIndex)
                        return true
                    }
                    return false
                }
            }
        }
        //基础服务模式下禁止滑动切换tab
        binding.zyAppDetailViewpager.setScrollable(!BootController.isBasicServiceWork())
        //=======增加沉浸式h5 tab部分=======
        var hasH5Tab = false
        immersiveDetail?.h5Config?.let {
            val h5Url = it.h5Url
            if (h5Url != null) {
                val tabTitle = it.titleTxt
                    ?: AppContext.getString(R.string.detail_exciting_content)
                // The H5 fragment comes from the router and is selected as soon as it is added.
                val fragmentH5 = GoRouterHelper.build("/bu_h5/TabWebViewFragment").navigation() as Fragment
                val bundle = Bundle()
                bundle.putString("key_web_url", h5Url)
                bundle.putBoolean("KEY_IS_IMMERSIVE", isSupportImmersive())
                bundle.putBoolean("fromPage", true)
                //添加上报位置
                pageCodeMap[mAdapter?.count ?: 0] = ReportPageCode.PAGE_APP_DETAIL_H5.code
                mAdapter?.addSubTab(tabWidget.newSubTab(tabTitle), fragmentH5, bundle, true)
                //更新tab绑定fragment状态
                tabAddState = tabAddState or (1 shl 5)
                setTabColor(needSetWhiteTab())
                initImmersiveToolbar(0)
                viewModel.reportAppTabClick(6, 2)
                hasH5Tab = true
            }

        }
        val bundle = Bundle()
        bundle.putSerializable("app_detail_info", viewModel.mAppDetailInfo)
        bundle.putString("source_flag", viewModel.mSourceFlag)
        bundle.putString("report_flag", viewModel.mSourceFlag)
        bundle.putString("page_path", viewModel.mPagePath)
        bundle.putString("parent_path", viewModel.mParentPath)
        bundle.putInt("topic_id", viewModel.mTopicId)
        bundle.putString("brief", viewModel.mAppDetailInfo?.brief)
        bundle.putString("lastAssId", viewModel.mLastAssId)
        bundle.putString("lastPageCode", viewModel.mLastPageCode)
        bundle.putInt("lastPageId", viewModel.mLastPageId)
        bundle.putString("lastFirstPage", ReportArgsHelper.first_page_code)
        bundle.putString("expanded_type", mExpandedType)
        bundle.putBoolean("KEY_IS_IMMERSIVE", isSupportImmersive())
        bundle.putString("request_id", viewModel.mDetailRequestId)
        bundle.putString("KEY_TAB_TYPE", ReportPageCode.PAGE_APP_DETAIL_INTRODUCE.code)
        bundle.putInt(
            "KEY_IMMERSIVE_BUTTON_COLOR",
            getImmersiveBtnColor()
        )
        bundle.putInt(
            "KEY_IMMERSIVE_BACKGROUND_COLOR",
            ColorUtils.getColorFormStringColor(immersiveDetail?.hImgConfig?.bgColor)
        )
        bundle.putBoolean(
            "KEY_SEARCH_IS_SMALL_CARD_ITEM",
            isFromSmallCard
        )
        //添加上报位置
        pageCodeMap[mAdapter?.count ?: 0] =
            ReportPageCode.PAGE_APP_DETAIL_INTRODUCE.code
        appDetailFragment = AppDetailPageFragment()
        //简介tab必加，没有h5 tab时默认选中
        mAdapter?.addSubTab(
            tabWidget.newSubTab(AppContext.getString(R.string.Details)),
            appDetailFragment,
            bundle,
            !hasH5Tab
        )
        if (!hasH5Tab) {
            viewModel.reportAppTabClick(5, 2)
        }
        //更新tab绑定fragment状态
        tabAddState = tabAddState or (1 shl 4)
        setTabColor(needSetWhiteTab())
        if (canClickComment) {
            val commentBundle = Bundle()
            commentBundle.putString("appIcon", viewModel.mAppDetailInfo?.iconUrl)
            commentBundle.putString("appName", viewModel.mAppDetailInfo?.apkName)
            commentBundle.putString("packageName", viewModel.mAppDetailInfo?.pName)
            commentBundle.putInt("appId", viewModel.mAppDetailInfo?.apkId ?: 0)
            commentBundle.putInt("versionCode", viewModel.mAppDetailInfo?.verCode ?: 0)
            commentBundle.putString("versionName", viewModel.mAppDetailInfo?.verName)
            commentBundle.putString(
                "appInfo",
                "${viewModel.mAppDetailInfo?.company} " + resources.getQuantityString(
                    R.plurals.app_score,
                    viewModel.mAppDetailInfo?.stars?.toInt() ?: 0,
                    viewModel.mAppDetailInfo?.stars
                )
            )
            commentBundle.putString("lastAssId", viewModel.mLastAssId)
            commentBundle.putString("lastPageCode", viewModel.mLastPageCode)
            commentBundle.putInt("lastPageId", viewModel.mLastPageId)
            commentBundle.putBoolean("KEY_IS_IMMERSIVE", isSupportImmersive())
            commentBundle.putInt(
                "KEY_IMMERSIVE_BACKGROUND_COLOR",
                ColorUtils.getColorFormStringColor(immersiveDetail?.hImgConfig?.bgColor)
            )
            commentBundle.putInt(
                "KEY_IMMERSIVE_BUTTON_COLOR",
                getImmersiveBtnColor()
            )

            //添加上报位置
            pageCodeMap[mAdapter?.count ?: 0] =
                ReportPageCode.PAGE_APP_DETAIL_COMMENT.code
            //更新tab绑定fragment状态
            commentFragment = CommentPageFragment()
            mAdapter?.addSubTab(
                tabWidget.newSubTab(AppContext.getString(R.string.zy_detail_comments)),
                commentFragment,
                commentBundle,
                false
            )
            tabAddState = tabAddState or (1 shl 3)
            setTabColor(needSetWhiteTab())
        }

        addRecommendTab()
        addStrategyTab()
        addForumTab()
        mAdapter?.notifyDataSetChanged()
        // Index 1 is chosen only when the comment tab exists and the launch asked for it.
        mDefaultSubTabIndex =
            if (canClickComment && isNeedSelectCommentTab) 1 else 0
        // Posted so the selection happens after the pager has laid out its pages.
        binding.zyAppDetailViewpager.post {
            binding.zyAppDetailViewpager.currentItem = mDefaultSubTabIndex
        }
        binding.zyAppDetailViewpager.addOnPageChangeListener(object :
            HwViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            // Cancels any pending jump report first. Circle and strategy tabs schedule their click
            // report after 800 ms and keep lastFragmentPosition; other tabs update it and report
            // at once. The post icon, toolbar and visit report then follow the new tab.
            override fun onPageSelected(position: Int) {
                cancelJumpTask()
                //自动跳转tab时不处理
                if (isAutoJumpPage) return
                val currentPageCode = pageCodeMap.getOrDefault(position, "")
                XReportParams.PagesParams.current_page_type = currentPageCode
                reportActivityParams()?.run {
                    this.current_page_type = currentPageCode
                }
                val pageCode = when {
                    position == getTabInsertPosition(4) && isAddTab(
                        4
                    ) -> {
                        ReportPageCode.PAGE_APP_DETAIL_RECOMMEND.code
                    }

                    position == getTabInsertPosition(16) && isAddTab(
                        16
                    ) -> {
                        ReportPageCode.PAGE_APP_DETAIL_INTRODUCE.code
                    }

                    position == getTabInsertPosition(8) && isAddTab(
                        8
                    ) -> {
                        ReportPageCode.PAGE_APP_DETAIL_COMMENT.code
                    }

                    position == getTabInsertPosition(32) && isAddTab(
                        32
                    ) -> {
                        ReportPageCode.PAGE_APP_DETAIL_H5.code
                    }

                    else -> {
                        ReportPageCode.AppDetails.code
                    }
                }
                ReportArgsHelper.current_page_code = pageCode
                reportActivityParams()?.run {
                    this.current_page_code = pageCode
                }
                if (position == getTabInsertPosition(1)) {
                    //延迟执行跳转任务，切换tab时取消
                    val passiveEnter = isPassiveEnterTab
                    // passiveEnter was captured just above, before isPassiveEnterTab is set to
                    // true below, so the delayed report uses the value at selection time.
                    val executeRunnable = Runnable {
                        viewModel.reportAppTabClick(
                            getReportClickType(getTabInsertPosition(1)),
                            if (passiveEnter) 2 else 1
                        )
                    }
                    AppExecutors.mainThread().execute(executeRunnable, 800L)
                    jumpPageRunnable = executeRunnable
                    //重置被动跳转属性
                    isPassiveEnterTab = true
                } else if (position == getTabInsertPosition(2)) {
                    //延迟执行跳转任务，切换tab时取消
                    val passiveEnter = isPassiveEnterTab
                    val executeRunnable = Runnable {
                        viewModel.reportAppTabClick(
                            getReportClickType(getTabInsertPosition(2)),
                            if (passiveEnter) 2 else 1
                        )
                    }
                    AppExecutors.mainThread().execute(executeRunnable, 800L)
                    jumpPageRunnable = executeRunnable
                    //重置被动跳转属性
                    isPassiveEnterTab = true
                } else {
                    //记录当前tab位置
                    lastFragmentPosition = position
                    //上报tab点击
                    viewModel.reportAppTabClick(
                        getReportClickType(position),
                        if (isPassiveEnterTab) {
                            2
                        } else {
                            1
                        }
                    )
                    //重置被动跳转属性
                    isPassiveEnterTab = false
                }
                //切换tab时刷新发帖图标
                showPostCommentIcon()
                initImmersiveToolbar(position)
                extReportParamHashMap("8810080001")
                viewModel.mIsReportVisit = false
                viewModel.reportAppDetailsVisit(pageCodeMap[lastFragmentPosition], if (isSupportImmersive()) 1 else 0, mAppInfoBean, mExtActivityReportParamMap)
            }
        })
        //首次进入上报
        if (pageCodeMap.isNotEmpty()) {
            XReportParams.PagesParams.current_page_type = pageCodeMap.getOrDefault(0, "")
        }
        showPostCommentIcon()
        //跳转评论弹窗
        binding.ivSendPost.setOnClickListener { onPostCommentClick(it) }
        // Initial page code for the tab selected first, using the same mapping as onPageSelected.
        val pageCode = when {
            lastFragmentPosition == getTabInsertPosition(4) && isAddTab(4) -> {
                ReportPageCode.PAGE_APP_DETAIL_RECOMMEND.code
            }

            lastFragmentPosition == getTabInsertPosition(16) && isAddTab(16) -> {
                ReportPageCode.PAGE_APP_DETAIL_INTRODUCE.code
            }

            lastFragmentPosition == getTabInsertPosition(8) && isAddTab(8) -> {
                ReportPageCode.PAGE_APP_DETAIL_COMMENT.code
            }

            lastFragmentPosition == getTabInsertPosition(32) && isAddTab(32) -> {
                ReportPageCode.PAGE_APP_DETAIL_H5.code
            }

            else -> {
                ReportPageCode.AppDetails.code
            }
        }
        ReportArgsHelper.current_page_code = pageCode
        reportActivityParams()?.run {
            this.current_page_code = pageCode
        }
        if (isFromSmallCard) {
            binding.zyAppDetailAppBar.setExpanded(false)
        }
    }

    /**
     * Renders header data from the intent cache or from a response. An immersive bean in the
     * intent wins over the header's own, and a failed read falls back to the header's. Labels are
     * built only from fresh data. The banner type and immersive config are set before the views
     * that read them, and the band is measured last.
     */
    private fun showBaseData(appDetailHeaderBean: AppDetailHeaderBean?, isCacheData: Boolean) {
        if (appDetailHeaderBean == null) return
        this.appDetailHeaderBean = appDetailHeaderBean
        bannerData = appDetailHeaderBean.heardBannerInfo
        currentType = getBannerType(bannerData)
        // the immersive config passed by the caller takes precedence over the one in the header data
        runCatching {
            val bean = IntentUtils.safeGetSerializableExtra(intent, "immersiveDetailBean",
                ImmersiveDetailBean::class.java)
            immersiveDetail = bean ?: appDetailHeaderBean.immersiveDetail
        }.onFailure {
            immersiveDetail = appDetailHeaderBean.immersiveDetail
        }
        immersiveImgUrl = immersiveDetail?.hImgConfig?.hImgUrl
        mKidsForbidden = appDetailHeaderBean.kidsForbidden
        mAgeForbidden = appDetailHeaderBean.ageForbidden
        refreshKidsModeConfigure()

        // title
        setActivityTitle(appDetailHeaderBean.name ?: "")
        title = appDetailHeaderBean.name ?: ""

        setBannerView()
        setImmersiveBg()

        //标签头
        if (!isCacheData) {
            initNewLabelView(appDetailHeaderBean.gameLabelList)
        }

        //基础信息
        setAppBaseInfoView()

        //扩展信息
        setAppExtendInfoView()

        initScrollHeight()

        initTopBarStyle()
    }

    //发布评论
    private fun onPostCommentClick(view: View) {
        // Reports the tap, then requires a login and a network before opening the comment sheet
        // with the immersive button color.
        viewModel.reportAppDetailsPostCommentClick(viewModel.mAppDetailInfo?.pName,
            viewModel.mAppDetailInfo?.apkId,
            viewModel.mAppDetailInfo?.verCode,
            pageCodeMap[lastFragmentPosition] ?: "")
        if (!GcAccountManager.isUserLogin()) {
            GcAccountManager.startLogin()
            return
        }
        val apnType = NetworkHelper.getAPNType()
        val verName = viewModel.mAppDetailInfo?.verName
        if (apnType != -1) {
            PostCommentBottomSheetActivity.start(this,
                null,
                viewModel.mAppDetailInfo?.iconUrl,
                viewModel.mAppDetailInfo?.apkName,
                viewModel.mAppDetailInfo?.pName,
                viewModel.mAppDetailInfo?.apkId,
                viewModel.mAppDetailInfo?.verCode,
                verName,
                0,
                ReportPageCode.AppDetails.code,
                pageCodeMap[lastFragmentPosition] ?: "",
                viewModel.mLastPageCode,
                viewModel.mLastPageId.toString(),
                viewModel.mLastAssId,
                getImmersiveBtnColor())
        } else {
            XToast.showShortToast(AppContext.getString(R.string.zy_no_network_error))
        }
    }

    //已安装引导提示
    private fun showAppInstalledGuideBubblePop(view: View) {
        // Creates the bubble once and reuses it. Each call re-anchors it at the horizontal center
        // of the top edge of view, in window coordinates. A bubble already showing is not shown
        // again; otherwise it hides itself after 4 s, and its dismissal clears the reference.
        if (mInstalledGuideBubblePop == null) {
            val hnBubbleFrameLayout = HnBubblePop(this, 258)
            hnBubbleFrameLayout.setAnchorView(view)
            hnBubbleFrameLayout.setMessage(AppContext.getString(R.string.app_detail_installed_guide_pop_tip))
            hnBubbleFrameLayout.setArrowDirection(HnBubbleStyle.ArrowDirection.BOTTOM)
            hnBubbleFrameLayout.setBubbleColor(AppContext.getColor(R.color.white_80))
            val tvContent = hnBubbleFrameLayout.findViewById<HwTextView>(R.id.hnbubble_message)
            tvContent.setTextColor(AppContext.getColor(R.color.game_center_base_black))
            if (GrayManager.getInstance().isGrayModel()) {
                GrayManager.getInstance().setLayerGrayType(hnBubbleFrameLayout)
            }
            mInstalledGuideBubblePop = hnBubbleFrameLayout
        }

        val viewPER = IntArray(2)
        val viewWidth = view.width / 2

        view.getLocationInWindow(viewPER)

        val anchorX = viewWidth + viewPER[0]
        val anchorY = viewPER[1]

        mInstalledGuideBubblePop?.setAnchorLocation(anchorX, anchorY)

        if (mInstalledGuideBubblePop?.isShowing == true) {
            return
        }
        mInstalledGuideBubblePop?.setOnBubbleDismissListener {
            clearInstalledGuideBubblePop()
        }
        mInstalledGuideBubblePop?.setActivityIsEmbedded(true)
        mInstalledGuideBubblePop?.dismissDelay(4000)
        mInstalledGuideBubblePop?.show()
    }

    //移除气泡提示
    private fun clearInstalledGuideBubblePop() {
        // Cancels the bubble's auto-dismiss and drops the reference without closing the bubble.
        if (mInstalledGuideBubblePop != null) {
            mInstalledGuideBubblePop?.removeDismissDelayAction()
            mInstalledGuideBubblePop = null
        }
    }

    //选中默认的二级tab
    private fun restoreDefaultSubTab() {
        // Moves the pager back to the default tab.
        binding.zyAppDetailViewpager.currentItem = mDefaultSubTabIndex
    }

    /**
     * Shows the bottom glow while cached header data is on screen. Immersive pages glow
     * transparent, then the background color, then transparent.
     */
    private fun showBottomSkeletonDiagram() {
        val bottomFrameLayout: View? = findViewById(R.id.bottomFrameLayout)
        bottomFrameLayout?.visibility = View.VISIBLE
        var bgGui: GlowingCardView? = findViewById(R.id.glowing_card_view1)

        if (isSupportImmersive()) {
            val bottomBar: String? = immersiveDetail?.hImgConfig?.bgColor
            if (bottomBar != null) {
                val color = ColorUtils.getColorFormStringColor(bottomBar)
                val alpha = ColorUtils.setAlphaComponent(color, 0.0f)
                val colorArray = intArrayOf(alpha, color, alpha)
                bgGui?.colors = colorArray
            }
        }
        bgGui?.startGlowing()
    }

    /**
     * Puts a 13.3 × 20dp lightning icon, tinted white, at the start of the spare button text.
     * mutate keeps the tint from reaching other users of the drawable.
     */
    fun showCloudGameIcon(isShow: Boolean) {
        if (isShow) {
            val drawable: Drawable? = ResourcesCompat.getDrawable(resources,
                R.drawable.icon_flashing_lightning, null)?.mutate()
            drawable?.setTint(resources.getColor(R.color.common_color_no_dark_white))
            drawable?.setBounds(0, 0, SizeHelper.dp2px(13.3f), SizeHelper.dp2px(20.0f))
            binding.btnSpare.setCompoundDrawablesRelative(drawable, null, null, null)
        } else {
            binding.btnSpare.setCompoundDrawablesRelative(null, null, null, null)
        }
    }

    /**
     * Fills the welfare bubble from the intent's sale info and the current app info, or hides it
     * when there is no sale info.
     */
    fun showDownloadWelfareSellInfo() {
        val sellInfo = mDownloadWelfareSellInfoBean
        if (sellInfo != null) {
            binding.bubbleDownloadWelfareView.setData(binding, sellInfo, mAppInfoBean)
        } else {
            binding.bubbleDownloadWelfareView.visibility = View.GONE
        }
    }

    /**
     * Shows the plain empty view when no recommendations are loaded, otherwise the recommendation
     * list, then switches the page to its empty state.
     */
    private fun showEmptyWithRecommendView() {
        MiscHelpers.logWarningConcat("showRecommendView itemCount:", mEmptyAppAdapter?.itemCount.toString(), TAG)
        if (mEmptyAppAdapter?.itemCount == 0) {
            mEmptyView?.visibility = View.VISIBLE
            mRecyclerView?.visibility = View.GONE
        } else {
            mEmptyView?.visibility = View.GONE
            mRecyclerView?.visibility = View.VISIBLE
        }
        showEmptyView()
    }

    /**
     * Forbidden buttons are dimmed to 30% and disabled; others are fully opaque and enabled.
     */
    private fun showForbiddenButton(view: View, isForbidden: Boolean) {
        if (isForbidden) {
            view.alpha = 0.3f
            view.isEnabled = false
        } else {
            view.alpha = 1.0f
            view.isEnabled = true
        }
    }

    /**
     * Mobile data confirmation for play-while-download; it cannot be dismissed. Continue starts
     * the game or a login, allows mobile data, turns waiting into paused and downloads as
     * play-while-download. Cancel drops the start, keeps the download Wi-Fi only and restores the
     * button.
     */
    private fun showGprsTipDialog() {
        ShowWifiDownloadTipUtils.reportMobileDataSaveTipsEposure(mAppInfoBean?.getFileSize() ?: 0, 0L, 2)
        val content = AppContext.getString(
            R.string.cloud_play_dialog_net_content,
            DownCountHelper.byteCount(viewModel.mAppDetailInfo?.getFileSize() ?: 0, false)
        )
        DialogCustomFragment.Builder().setDialogType(DialogCustomFragment.DIALOG_DEFAULT_TYPE)
            .setTitle(R.string.play_while_download_dialog_net_title)
            .setContent(content!!)
            .setPositive(R.string.play_while_download_dialog_net_positive)
            .setNegative(R.string.zy_cancel)
            .isCancelable(false)
            .isCancelByBackPress(false)
            .setOnClickPositiveListener(object : DialogBtnClick {
                override fun onClick(dialog: DialogCustomFragment) {
                    GCLog.i(TAG, "PlayWhileDownLoad click continue")
                    if (BootController.isLoginAccount()) {
                        startCloudGame()
                    } else {
                        GCLog.i(TAG, "PlayWhileDownLoad not login start login.")
                        GcAccountManager.startLogin()
                    }
                    viewModel.mAppDetailInfo?.downloadInWifi = false
                    if (viewModel.mAppDetailInfo?.downloadState == DownloadStatus.WAITING.status) {
                        viewModel.mAppDetailInfo?.downloadState = DownloadStatus.PAUSED.status
                    }
                    processDownLoadEvent(true, "8810080004")
                    ShowWifiDownloadTipUtils.reportMobileDataSaveTipsClick(
                        mAppInfoBean?.getFileSize() ?: 0L,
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
                    mCloudGameStarting = false
                    viewModel.mAppDetailInfo?.downloadInWifi = true
                    processDownLoadEvent(true, "8810080004")
                    binding.btnSpare.setText(R.string.cloud_play_btn)
                    showCloudGameIcon(true)
                    ShowWifiDownloadTipUtils.reportMobileDataSaveTipsClick(
                        mAppInfoBean?.getFileSize() ?: 0L,
                        1,
                        0L,
                        2
                    )
                    dialog.dismiss()
                }
            }).build().showInActivity(this)
    }

    /**
     * The post button shows only when the app is installed and the comment tab is current; its
     * exposure is reported once.
     */
    private fun showPostCommentIcon() {
        if (PackageHelper.checkApkIsInstalledWithPkg(viewModel.mAppDetailInfo?.pName)
            && isAddTab(8)
            && lastFragmentPosition == getTabInsertPosition(8)
        ) {
            binding.ivSendPost.isVisible = true
            if (lastFragmentPosition == getTabInsertPosition(8)) {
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

    /**
     * Lays out selling points in the width left beside the icon and the rating or follow block.
     * When they are shown, the label row, the rank and the first divider are hidden and the
     * exposure is reported.
     */
    private fun showSaleInfo() {
        viewModel.mAppDetailInfo ?: return
        var backColor = getImmersiveBtnColor()
        if (backColor == 0) {
            backColor = AppContext.getColor(R.color.game_accent)
        }
        viewModel.mAppDetailInfo?.let {
            val appInfoBean = TransToAppInfoHelper.transAppInfo(it)
            // Screen width minus the column margins, two middle gaps, the 76dp icon block and a
            // large gap. The rating block (54dp) or the follow block (76dp), each with a gap, is
            // then taken off as well.
            var width = (UIColumnHelper.screenWidth - UIColumnHelper.startSize -
                UIColumnHelper.endSize - 2 * resources.getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_middle_2) -
                resources.getDimensionPixelSize(R.dimen.compat_width_height_76dp)) -
                    resources.getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_large)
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
                appInfoBean.saleInfo?.getDetailPageVisibleSaleInfo(),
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
                        mInnerAppInfoBinding?.llLabelContent?.visibility = View.GONE
                        binding.zyAppDetailRankContainer.isVisible = false
                        binding.div1.isVisible = false
                        GCReportManager.reportAppDetailSellPointExposureOrClick(
                            "8810008233002",
                            main_app_package = appDetailHeaderBean?.packageName,
                            main_app_id = appDetailHeaderBean?.apkId,
                            main_app_version = appDetailHeaderBean?.versionCode,
                            sell_point_id = mInnerAppInfoBinding?.sellingPointNewTypeContainer?.salePointIds,
                            ass_id = ReportArgsHelper.ass_id,
                            reportPageParamBean = viewModel.reportPageParamBean
                        )
                    }
                }
            )
            mInnerAppInfoBinding?.sellingPointNewTypeContainer?.setSalePointClickListener(
                { info -> sellInfoViewClick(info) }, { info -> sellInfoViewClick(info) }
            )
        }
    }

    private fun showSkeletonDiagram() {
        showLoadingView()
    }

    /**
     * Applies only to launches from the two download-failed Wi-Fi notifications, and only while
     * mobile data is connected. Continue restarts the download with mobile data allowed; waiting
     * for Wi-Fi does nothing further.
     */
    private fun showWifiToFlowDialog() {
        if (downloadFailWifiToFlowType == ReportLocalNotificationType.DOWNLOAD_FAILED_SILENT_WIFI_FLOW.code
            || downloadFailWifiToFlowType == ReportLocalNotificationType.DOWNLOAD_FAILED_WIFI_FLOW.code
        ) {
            if (!NetworkHelper.isMobileNetworkConnected()) {
                GCLog.i(TAG, "showWifiToFlowDialog MobileNetwork disConnected return")
                return
            }
            val fileSize = mAppInfoBean?.getFileSize() ?: 0L
            ShowWifiDownloadTipUtils.showMobileDataSaveTips(
                fileSize,
                object : ShowWifiDownloadTipUtils.OnShowMobileDataSaveTipsListener {
                    override fun continueDownload() {
                        GCLog.i(TAG, "continueDownload in NewAppDetailActivity")
                        downloadOnAppInfo(mAppInfoBean, false)
                    }

                    override fun waitForWifi() {
                        GCLog.i(TAG, "wait wlan in NewAppDetailActivity")
                    }
                }
            )
        }
    }

    /**
     * Starts the cloud game; its callbacks clear the starting flag and restore the icon. The flag
     * is also cleared on main 800 ms later, whatever the outcome.
     */
    private fun startCloudGame() {
        GCLog.i(TAG, "PlayWhileDownLoad start play while download sdk.")
        CloudGameHelper.startCloudGame(mAppInfoBean,
            { mCloudGameStarting = false }, { showCloudGameIcon(true) }, viewModel.reportPageParamBean)
        // after a short delay, finish the start on the main thread
        getViewModelScope().launch(Dispatchers.IO) {
            delay(800)
            withContext(Dispatchers.Main) { mCloudGameStarting = false }
        }
    }

    /**
     * Glide target that sets the bitmap on an ImageView held only weakly; once the view is
     * collected, the result is dropped.
     */
    private class MySimpleTarget(imageView: ImageView?) : SimpleTarget<Bitmap>() {
        private val wkImageView = WeakReference<ImageView?>(imageView)
        override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
            val imageViewTemp = wkImageView.get() ?: return
            imageViewTemp.setImageBitmap(bitmap)
        }
    }

    /**
     * Keeps both buttons at one text size by shrinking whichever is larger to the smaller size.
     */
    private fun synBtnFontSize() {
        if (binding.btnSpare.textSize > (binding.btnDownload.getTextView()?.textSize ?: 0f)) {
            binding.btnSpare.setAutoTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                binding.btnDownload.getTextView()?.textSize ?: 0f,
            )
        } else {
            binding.btnDownload.getTextView()?.setAutoTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                binding.btnSpare.textSize,
            )
        }
    }

    /**
     * Only a headerless page pushes the inner info below the floating bar plus 8dp.
     */
    private fun updateAppInfoMarginTop() {
        if (!isDefaultHeader) {
            return
        }
        (mInnerAppInfoBinding?.layoutContent?.layoutParams as ViewGroup.MarginLayoutParams?)?.apply {
            val top = suspendedBarHeight + SizeHelper.getPxFromDp(R.dimen.compat_margin_padding_8dp)
            topMargin = top
        }
    }

    /**
     * Loads the banner as a bitmap into the image view; a missing URL or view is logged, and a
     * load exception is caught and logged.
     */
    private fun updateBannerImage(imageView: ImageView?, bannerUrl: String?) {
        if (bannerUrl == null || imageView == null) {
            GCLog.e(TAG, "updateBannerImage -> fail,param is null")
            return
        }
        try {
            GlideHelper.getBitmap(this, bannerUrl, 0, 0, MySimpleTarget(imageView))
        } catch (e: Exception) {
            GCLog.e(TAG, "updateBannerImage -> fail,msg = ${e.message}")
        }
    }

    /**
     * Waits for the next global layout of the label list. It reports exposure when every label
     * fits on one line, and otherwise only outside the China country code.
     */
    private fun updateNewLabelView() {
        if (labelLayoutManager == null) return
        mInnerAppInfoBinding?.rvLabelList?.run {
            val treeObserver: ViewTreeObserver = viewTreeObserver ?: return@run
            treeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val lastVisibleItem: Int = labelLayoutManager!!.findLastCompletelyVisibleItemPosition()
                    run {
                        // All labels are shown on a single line
                        val hideData =
                            lastVisibleItem >= labelLayoutManager!!.itemCount - 1 && labelLayoutManager!!.flexLinesInternal.size - 1 <= 0
                        if (hideData) {
                            reportNewLabelExposure(viewModel.mAppDetailInfo?.gameLabelList)
                            return@run
                        }
                        if (!AMSCountryCodeHelper.isChinaCountryCode(BootController.getCountryCode())) {
                            reportNewLabelExposure(viewModel.mAppDetailInfo?.gameLabelList)
                        }
                    }
                    // The listener removes itself after its first pass, so each call measures
                    // once.
                    mInnerAppInfoBinding?.rvLabelList?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    /**
     * Resizes and reloads the banner for the current header after a configuration change. A
     * non-immersive page without a banner stops early.
     */
    private fun updateTopBannerImageSize() {
        val bannerUrl = if (isSupportImmersive()) {
            immersiveImgUrl
        } else {
            bannerData?.banner ?: return
        }
        val bannerImageView = if (currentType == typeVideoBanner) {
            mVideoHeaderBinding?.zyVideoImg
        } else {
            mImageHeaderBinding?.zyAppDetailHeaderImage
        }
        resizeBanner(bannerImageView)
        updateBannerImage(bannerImageView, bannerUrl)
    }

    fun getFollowButtonLayout(): Int {
        return followButtonLayout
    }

    fun getOriginChannelInfo(): String? {
        return originChannelInfo
    }

    /**
     * Collapses the app bar with animation when the page was launched for the gift section.
     */
    fun appbarExpanded() {
        if (TextUtils.equals(mExpandedType, "app_detail_expanded_gift")) {
            binding.zyAppDetailAppBar.setExpanded(false, true)
        }
    }

    override fun canOpenInBasicService(): Boolean {
        return true
    }

    /**
     * Builds the empty page: a recommendation list whose scrolling reports the visible apps, plus
     * an empty view. appEmptyCallBack and setAppDetailView fill and toggle them.
     */
    override fun customEmptyView(): View {
        val view = View.inflate(this, R.layout.list_more_empty_view, null)
        mRecyclerView = view.findViewById<HwRecyclerView>(R.id.recyclerView)!!
        mEmptyView = view.findViewById<View>(R.id.empty_view)!!
        mEmptyAppAdapter = AppDetailRemovedProviderMultiAdapter()
        mRecyclerView?.adapter = mEmptyAppAdapter
        mRecyclerView?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                viewModel.reportAppVisitApp(recyclerView, true)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    viewModel.reportAppVisitApp(recyclerView, false)
                }
            }
        })
        return view
    }

    override fun customLoadingLayoutId(): Int {
        return R.layout.news_frame_layout1
    }

    /**
     * Handles clicks on the empty-page list. Position 0 returns false. Other items report the
     * click with the position minus one for the header, then open that item's detail. A null item
     * goes to the base class.
     */
    override fun dispatchItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ): Boolean {
        if (position == 0) {
            return false
        }
        val data = mEmptyAppAdapter?.getItemOrNull(position) as AssemblyInfoBean?
        data?.let { assemblyInfoBean ->
            // The first list position is taken by the header
            val posInScene = 1
            val isPositionModule = false
            ReportArgsHelper.item_pos = position - posInScene
            XReportParams.AssParams.item_pos = position - posInScene
            val appBaseInfoBean = assemblyInfoBean.appInfo
            val saleType = SellingPointLayout.getSaleType(appBaseInfoBean)
            val salePointId = SellingPointNewTypeLayout.getSalePointId(appBaseInfoBean)
            val filteredSalePointId =
                SellingPointNewTypeLayout.getFilteredSalePointId(appBaseInfoBean)
            GCReportManager.reportAppDetailRemovedClick(
                ReportPageCode.AppDetails.code,
                ReportClickType.ITEM.code,
                appBaseInfoBean?.packageName ?: "",
                appBaseInfoBean?.versionCode ?: 0,
                position - posInScene,
                ass_id = assemblyInfoBean.assId.toString(),
                sale_id = appBaseInfoBean?.salePointFeatureInfo.getSaleIdCanRemove(),
                sale_type = saleType,
                sell_point_id = salePointId,
                sell_point_filtered = filteredSalePointId,
                sale_icon_type = appBaseInfoBean?.salePointFeatureInfo.getSaleIconTypeCanRemove(),
                trackingParameter = appBaseInfoBean?.channelInfo,
                first_page_id = ReportArgsHelper.first_page_id,
                current_page_id = ReportArgsHelper.current_page_id,
                reportPageParamBean = reportActivityParams(),
            )
            GCReportManager.xReportAppDetailRemovedClick(
                ReportPageCode.AppDetails.code,
                ReportClickType.ITEM.code,
                appBaseInfoBean?.packageName ?: "",
                appBaseInfoBean?.versionCode ?: 0,
                position - posInScene,
                ass_id = assemblyInfoBean.assId.toString(),
                sale_id = appBaseInfoBean?.salePointFeatureInfo.getSaleIdCanRemove(),
                sale_type = saleType,
                sale_icon_type = appBaseInfoBean?.salePointFeatureInfo.getSaleIconTypeCanRemove(),
                reportPageParamBean = viewModel.reportPageParamBean,
            )
            AssemblyHelper.jumpDetailPage(
                assemblyInfoBean, -1, isPositionModule,
                reportPageParamBean = reportActivityParams(),
            )
            return false
        }
        return super.dispatchItemClick(adapter, view, position)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Empty until the view model exists, then the app name from the detail.
     */
    override fun getActivityTitle(): String {
        if (isViewModelCreated()) {
            return viewModel.mAppDetailInfo?.apkName ?: ""
        }
        return ""
    }

    /**
     * Uses the H5 bar color when set, otherwise the header background, converted through
     * ColorUtils.
     */
    override fun getBackgroundColorForImmersivePage(): Int {
        val statusBarColor =
            if (immersiveDetail?.h5Config?.barColor.isNullOrEmpty()) {
                immersiveDetail?.hImgConfig?.bgColor
            } else {
                immersiveDetail?.h5Config?.barColor
            }
        return ColorUtils.getColorFormStringColor(statusBarColor)
    }

    override fun getLayoutId(): Int {
        return R.layout.zy_app_detail_activity
    }

    /**
     * Deep link that reopens this page for the same package after signing; null without a package
     * name.
     */
    override fun getRestartDeepLinkWhenSignService(): String? {
        return viewModel.mPackageName.takeIf { !it.isNullOrEmpty() }
            ?.let { "gamecenter://contents?pageid=1002&apkname=$it" }
    }

    fun getReportItemPosData(): ReportItemParamBean {
        return reportItemPosData
    }

    override fun getSingleAssemblyAdapter(): BaseAssemblyProviderMultiAdapter<AssemblyInfoBean>? {
        return mEmptyAppAdapter
    }

    override fun getTopbarStyle(): BaseUIActivity.TOPBAR_STYLE {
        return BaseUIActivity.TOPBAR_STYLE.OVERLAY
    }

    /**
     * Hides the loading view, both glow cards and the bottom skeleton.
     */
    fun hideSkeletonDiagram() {
        hideLoadingView()
        val glowingCardView = findViewById<GlowingCardView>(
            R.id.glowing_card_view1
        )
        glowingCardView?.stopGlowing()
        findViewById<View>(
            R.id.bottomFrameLayout
        )?.visibility = View.GONE
    }

    /**
     * Also stops the top glow card that showLoadingView starts.
     */
    override fun hideLoadingView() {
        super.hideLoadingView()
        val glowingCardView = findViewById<GlowingCardView>(
            R.id.glowing_card_view
        )
        glowingCardView?.stopGlowing()
    }

    /**
     * Registers the account observers and reads the cached header, ad and welfare beans from the
     * intent; each failed read is logged and skipped. Online, it requests data and shows the
     * cached header with the bottom skeleton, or the full skeleton; offline, the retry view.
     * isLoadDetail is reset last so the first response builds the tabs.
     */
    override fun initData() {
        XEventBus.observe<AccountInfoFinishEvent>(this, "AccountInfoFinishEvent",
            false) { onAccountInfoFinish(this, it) }
        XEventBus.observe<AccountLogoutEvent>(this, "AccountLogoutEvent",
            false) { onAccountLogout(this, it) }

        val netState = NetworkHelper.getAPNType()
        MiscHelpers.logInfoWithInt("initData apnType:", netState, TAG)
        runCatching {
            appDetailHeaderBean = IntentUtils.safeGetSerializableExtra(
                intent,
                "KEY_APP_BASE_INFO_BEAN",
                AppDetailHeaderBean::class.java
            )
            hasPreAppInfoData = appDetailHeaderBean != null
        }.onFailure {
            MessageLogHelper.logWithMessage("appBaseInfoBean onFail -> ", it.message, TAG)
            hasPreAppInfoData = false
        }

        runCatching {
            mAdBizPromotionInfoBean = IntentUtils.safeGetSerializableExtra(
                intent,
                "KEY_APP_AD_INFO_BEAN",
                AdBizPromotionInfoBean::class.java
            )
            mHasAd = intent.getBooleanExtra("KEY_APP_HAS_AD", false)
            mTrafficType = intent.getStringExtra("key_traffic_type")
            mIntergrationType = intent.getStringExtra("key_intergration_type")
        }.onFailure {
            MessageLogHelper.logWithMessage("mBusinessPromotionAdInfoBean onFail -> ", it.message, TAG)
        }

        runCatching {
            mDownloadWelfareSellInfoBean = IntentUtils.safeGetSerializableExtra(intent,
                "key_sale_info_download_gift", BriefIntroductionSaleInfos::class.java)
        }.onFailure {
            MessageLogHelper.logWithMessage("mDownloadWelfareSellInfoBean onFail -> ", it.message, TAG)
        }

        // requestData(false) keeps the skeleton out of the request, since the lines below choose
        // it by whether cached data exists.
        if (netState != -1) {
            requestData(false)
            appDetailHeaderBean?.let {
                showBaseData(it, true)
                GCLog.i(TAG, "appBaseInfoBean is not null")
                showBottomSkeletonDiagram()
            } ?: run {
                showSkeletonDiagram()
            }
        } else {
            if (!isSupportImmersive()) {
                getIconMainColor()
            }
            showRetryView()
        }

        MainProcessStartHelper.getMainFrameFromNet.invoke("app detail")
        viewModel.isLoadDetail = false
    }

    /**
     * Registers the install, agreement, follow, reservation and badge observers and the button
     * listeners. The agreement observer passes true where the others pass false.
     */
    override fun initLiveDataObserve() {
        XEventBus.observe<MutableList<DownloadInfoTransfer>>(this, "installed_count_changed", false) {
            onInstalledListChanged(this, it)
        }
        val accountMgr = GcAccountManager
        isUserTokenEmpty = accountMgr.isUserLogin() && accountMgr.accessToken.isEmpty()

        binding.btnDownload.setOnClickListener { onOpenButtonClick(this, it) }

        binding.llSpareBtn.setOnClickListener { onReserveClick(this, it) }

        viewModel.eventLiveData.observe(this, NewAppDetailActivitySamObserver { onEventType(this, it as NewAppDetailsViewModel.EventType) })

        FlowEventBus.observeEvent<AppInfoBean>(this, "REFRESH_MY_RESERVATION_V2", false) { onAppInfoChanged(this, it) }

        XEventBus.observe<AgreementUpdateEvent>(this, "AgreementUpdateEvent",
            true) { onAgreementUpdate(this, it) }

        XEventBus.observe<FollowChangeBean>(this, "forum_follow_change",
            false) { onFollowChanged(this, it) }

        BadgeNumHelper.unreadDownloadingCountLiveData.observe(this) { onDownloadCountChanged(it) }

        viewModel.refreshSubscribeStatusLiveData.observe(this) { onAppDetailResult(it) }
        binding.kidsModeSetting.setOnClickListener { onContentLimitClick(it) }
    }

    /**
     * Reads launch data before the page is built. The origin channel extra is removed after
     * reading, so later reads of this intent do not see it. Report sources are saved into the loc_
     * fields, and a blank last page code becomes the first page code. Returns false when
     * getIntentInfo fails.
     */
    override fun initParam(): Boolean {
        originChannelInfo = intent.getStringExtra("key_origin_channel_info")
        intent.removeExtra("key_origin_channel_info")
        loc_from_page_code = ReportArgsHelper.from_page_code
        loc_from_ass_id = ReportArgsHelper.from_ass_id
        loc_from_page_id = XReportParams.PagesParams.from_page_id
        loc_from_page_type = XReportParams.PagesParams.from_page_type
        if (!getIntentInfo()) {
            return false
        }
        mContentLimit = MinorsModeSetting.getContentLimit()
        if (viewModel.mLastPageCode.isBlank() || viewModel.mLastPageCode.isEmpty()) {
            viewModel.mLastPageCode = ReportArgsHelper.first_page_code
        }
        loc_from_page_code = viewModel.mLastPageCode
        viewModel.mLastAssId = loc_from_ass_id
        viewModel.mLastPageId = StringUtil.parseInt(loc_from_page_id)
        if (intent != null) {
            reportItemPosData = ReportHelper.initReportItemPosData(intent)
        }
        mSafeUdId = SafeIdHelper.getSafeUdId()
        return true
    }

    /**
     * Page params with the detail page as the first page and F08 as its type.
     */
    override fun initReportPageParams(): ReportPageParamBean {
        val pageParamBean = ReportPageParamBean()
        pageParamBean.first_page_code = ReportPageCode.AppDetails.code
        pageParamBean.first_page_type = "F08"
        return pageParamBean
    }

    /**
     * Sets up the toolbar menus and descriptions, the app bar listener, button text sizing and the
     * detail observers. A text change resets both buttons to body size, and a layout change
     * shrinks the larger one to match. It ends by possibly showing the mobile data dialog.
     */
    override fun initView() {
        setTopBarStatusBarHeight()
        initFakerToolbarHeight()
        ClassicsFooter.REFRESH_FOOTER_LOADING = AppContext.getString(R.string.text_loading_tips)
        ClassicsFooter.REFRESH_FOOTER_FAILED = AppContext.getString(R.string.zy_no_net_connect_hint)
        val indicator = binding.zyAppDetailViewpagerIndicator
        subTabWidget = indicator
        indicator?.setVibrationEnabled(false)
        spaceViewHeight = SizeHelper.dp2px(this, 20.0f)
        setTopBarTransparent(true)
        mIsTopBarDark = true
        val searchMenu = showIconMenu(R.drawable.title_icsvg_public_toolbar_search)
        searchMenu?.contentDescription = AppContext.getString(R.string.zy_search)
        val installManageMenu = showSecondIconMenu(isDark = false)
        installManageMenu?.contentDescription = AppContext.getString(R.string.zy_app_install_manage)
        val shareMenu = showShareMenu()
        shareMenu?.contentDescription = AppContext.getString(R.string.share)
        setToolBarTitleContentDescription(
            AppContext.getString(R.string.zy_search),
            AppContext.getString(R.string.zy_app_install_manage),
            AppContext.getString(R.string.share),
            AppContext.getString(R.string.gc_follow)
        )
        mPageIndicatorColor = ContextCompat.getColor(AppContext.appContext, R.color.common_color_256FFF)
        binding.zyAppDetailAppBar.addOnOffsetChangedListener(AppBarOffsetChangedListener())
        binding.btnDownload.getTextView()?.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> synBtnFontSize() }
        binding.btnSpare.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> synBtnFontSize() }
        binding.btnDownload.getTextView()?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.btnDownload.getTextView()?.setAutoTextSize(
                    0, resources.getDimension(R.dimen.magic_text_size_body1)
                )
                binding.btnSpare.setAutoTextSize(0, resources.getDimension(R.dimen.magic_text_size_body1))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.btnSpare.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.btnDownload.getTextView()?.setAutoTextSize(
                    0, resources.getDimension(R.dimen.magic_text_size_body1)
                )
                binding.btnSpare.setAutoTextSize(0, resources.getDimension(R.dimen.magic_text_size_body1))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.btnDownload.getTextView()?.setAutoTextSize(0, resources.getDimension(R.dimen.magic_text_size_body1))
        packageAppDetailCallBack()
        resIdAppDetailCallBack()
        appEmptyCallBack()
        showWifiToFlowDialog()
    }

    override fun isNeedReportPageVisit(): Boolean {
        return false
    }

    override fun needHwColumnRelativeLayout(): Boolean {
        return false
    }

    override fun needFinishActivityWhenShowAgreeDialog(): Boolean {
        return true
    }

    /**
     * [获取空卡片上报的opType ID]
     */
    override fun itemDownloadEventId(): String {
        // While recommendations are loaded, empty-page downloads use their own event id.
        mEmptyAppAdapter?.let {
            if (it.itemCount > 0) {
                return "8810085104"
            }
        }
        return super.itemDownloadEventId()
    }

    /**
     * Moves to the comment tab as a passive entry, unless the agreement dialog has to show.
     */
    fun jumpToCommentPage() {
        if (BootController.shouldShowAgreementSignDialog()) {
            GCLog.i(TAG, "jumpToCommentPage, isBasicServiceWork return")
            return
        }
        isPassiveEnterTab = true
        binding.zyAppDetailViewpager.currentItem = getTabInsertPosition(8)
    }

    /**
     * With a back stack, only a visible image preview fragment handles back, and nothing else
     * happens. Otherwise the activity handles it. The back click is reported in every case.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            val fragment = supportFragmentManager.findFragmentByTag("_XImageDetailFragment")
            if (fragment is XImageDetailFragment && fragment.isVisible) {
                fragment.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
        viewModel.reportAppDetailsFollowClick(
            pageCodeMap[lastFragmentPosition] ?: "",
            appDetailHeaderBean?.packageName,
            appDetailHeaderBean?.apkId,
            appDetailHeaderBean?.versionCode,
            typeBackClick
        )
    }

    /**
     * resetNavigationBarColor runs only for request 1001 with result 1002.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == 1002) {
            resetNavigationBarColor()
        }
    }

    /**
     * Records the dark mode at creation so onSaveInstanceState can detect a theme switch.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        isDarkMode = ImmersionBarHelper.isDarkMode(AppContext.appContext)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Opens search with the page report params and reports the search click.
     */
    override fun onIconMenuClick(view: View) {
        super.onIconMenuClick(view)
        SearchNavHelper.toSearchAppActivity(
            activity = this,
            reportParamBean = reportActivityParams()
        )
        getViewModel().reportAppDetailsFollowClick(
            pageCodeMap[lastFragmentPosition] ?: "",
            appDetailHeaderBean?.packageName,
            appDetailHeaderBean?.apkId,
            appDetailHeaderBean?.versionCode,
            typeSearchClick
        )
    }

    /**
     * Sets the source assembly id F183 globally and on the passed report params, opens install
     * management, and reports the click.
     */
    override fun onIconMenuSecondClick(view: View) {
        super.onIconMenuSecondClick(view)
        XReportParams.AssParams.from_ass_id = "F183"
        with(GoRouterHelper) {
            build("/bu_mine/installmanage/InstallManageActivity")
                .withObject(
                    "report_from_page_param_bean",
                    reportActivityParams()?.apply {
                        intentAssId = "F183"
                    }
                )
                .safeGo(this@NewAppDetailActivity)
        }
        getViewModel().reportAppDetailsFollowClick(
            pageCodeMap[lastFragmentPosition] ?: "",
            appDetailHeaderBean?.packageName,
            appDetailHeaderBean?.apkId,
            appDetailHeaderBean?.versionCode,
            typeInstallManagerClick
        )
    }

    /**
     * Ignores fast double taps and does nothing while the agreement dialog must show; otherwise it
     * reports the share tap and fetches or reuses the link.
     */
    override fun onIconShareClick(view: View) {
        if (ViewClickUtil.isFastDoubleClick()) {
            return
        }
        if (BootController.shouldShowAgreementSignDialog()) {
            GCLog.i(TAG, "onIconShareClick, isBasicServiceWork return")
            return
        }
        GCReportManager.reportDetailsShareMenuClick(
            first_page_code = ReportArgsHelper.first_page_code,
            current_page_code = ReportArgsHelper.current_page_code,
            first_page_id = ReportArgsHelper.first_page_id,
            current_page_id = ReportArgsHelper.current_page_id,
            main_app_package = getViewModel().mAppDetailInfo?.pName,
            main_app_id = getViewModel().mAppDetailInfo?.apkId,
            main_app_version = getViewModel().mAppDetailInfo?.verCode,
            reportPageParamBean = getViewModel().reportPageParamBean
        )
        getShareLink()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        val isDarkModeTemp = ImmersionBarHelper.isDarkMode(AppContext.appContext)
        GCLog.i(Companion.TAG, "onSaveInstanceState   isDarkModeTemp = $isDarkModeTemp    isDarkMode = $isDarkMode")
        if (isDarkMode != isDarkModeTemp) {
            isDarkMode = isDarkModeTemp
            viewModelStore.clear()
        }
    }

    /**
     * Recomputes everything that depends on screen size: label fit, margins, banner, toolbar
     * height, gradient band and selling point width.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mInnerAppInfoBinding?.llLabelContent?.let {
            if (it.visibility == View.VISIBLE) {
                updateNewLabelView()
            }
        }
        updateAppInfoMarginTop()
        updateTopBannerImageSize()
        initFakerToolbarHeight()
        setTopBarStatusBarHeight()
        initScrollHeight()
        showDownloadWelfareSellInfo()
        showSaleInfo()
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    /**
     * Restores the report sources saved in initParam and sets the page codes for the current tab.
     * A pending auto jump is finished by clicking the last tab. Each resume after the first
     * reports a visit. The strategy badge is refreshed, and a pending cloud game start without a
     * login is dropped.
     */
    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        ReportArgsHelper.from_page_code = loc_from_page_code
        XReportParams.AssParams.from_ass_id = loc_from_ass_id
        XReportParams.PagesParams.apply {
            from_page_id = loc_from_page_id
            from_page_type = loc_from_page_type
        }
        ReportArgsHelper.apply {
            first_page_code = ReportPageCode.AppDetails.code
            current_page_code = when {
                lastFragmentPosition == getTabInsertPosition(4) && isAddTab(4) -> {
                    ReportPageCode.PAGE_APP_DETAIL_RECOMMEND.code
                }

                lastFragmentPosition == getTabInsertPosition(16) && isAddTab(16) -> {
                    ReportPageCode.PAGE_APP_DETAIL_INTRODUCE.code
                }

                lastFragmentPosition == getTabInsertPosition(8) && isAddTab(8) -> {
                    ReportPageCode.PAGE_APP_DETAIL_COMMENT.code
                }

                lastFragmentPosition == getTabInsertPosition(32) && isAddTab(32) -> {
                    ReportPageCode.PAGE_APP_DETAIL_H5.code
                }

                else -> {
                    ReportPageCode.AppDetails.code
                }
            }
        }
        XReportParams.PagesParams.first_page_type = "F08"
        ReportHelper.setReportItemPosData(reportItemPosData)
        refreshKidsModeConfigure()
        if (isAutoJumpPage) {
            isAutoJumpPage = false
            subTabWidget?.let {
                subTabWidget?.getSubTabViewAt(lastFragmentPosition)?.performClick()
            }
        }
        if (isFirst) {
            isFirst = false
        } else {
            extReportParamHashMap("8810080001")
            getViewModel().mIsReportVisit = false
            getViewModel().reportAppDetailsVisit(
                pageCodeMap[lastFragmentPosition],
                if (isSupportImmersive()) 1 else 0,
                mAppInfoBean,
                mExtActivityReportParamMap
            )
        }
        if (isAddTab(2)) {
            getViewModel().mAppDetailInfo?.pName.orEmpty().run {
                val isStrategyGuideOpened by SPreferenceWrap(
                    "sp_strategy_guide_open_record",
                    this,
                    false
                )
                subTabWidget?.getTargetEventBadgeDrawable(getTabInsertPosition(2))
                    ?.apply {
                        badgeCount = if (isStrategyGuideOpened) {
                            0
                        } else {
                            1
                        }
                    }
            }
        }
        getViewModelScope().launch(Dispatchers.IO) {
            // The login check runs on IO; the UI change goes back to main.
            if (mCloudGameStarting && !GcAccountManager.isLoginHonorId()) {
                withContext(Dispatchers.Main) {
                    onResumeCloudGameCheck(this@NewAppDetailActivity)
                }
            }
        }
        XReportParams.PagesParams.current_page_type = pageCodeMap.getOrDefault(lastFragmentPosition, "")
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onRetryViewCreated(retryView: View) {
        super.onRetryViewCreated(retryView)
        // Retrying reissues the page's detail request.
        retryView.setOnClickListener {
            requestData()
        }
    }

    /**
     * Refreshes the main app report fields when header data with a package exists.
     */
    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        appDetailHeaderBean?.let {
            if (it.packageName != null) {
                ReportArgsHelper.main_app_package = it.packageName ?: ""
                ReportArgsHelper.main_app_version = it.versionCode?.toString() ?: ""
                ReportArgsHelper.main_app_id = it.apkId ?: 0
            }
        }
        NBSAppInstrumentation.activityStartEndIns()
    }

    /**
     * Clears the view model's exposed label list when the page stops.
     */
    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
        getViewModel().clearExposureLabelList()
    }

    /**
     * Releases delayed tasks, the player, the loader, the cloud game callbacks, the bubble, the
     * pager listeners and three bus observers before calling super.
     */
    override fun onDestroy() {
        binding.btnDownload.textClearSpans()
        cancelJumpTask()
        PagePlayManager.release(hashCode().toString())
        loadingManager.release()
        messageHandler.removeCallbacks(showPostCommentIconRunnable)
        CloudGameHelper.mOnCloudGameResult = null
        CloudGameHelper.mRequestGameData = null
        dismissAppInstalledGuideTipsView()
        ReportArgsHelper.isImmersive = null
        binding.zyAppDetailViewpager.removeAllViews()
        binding.zyAppDetailViewpager.clearOnPageChangeListeners()
        XEventBus.removeObserve("AccountInfoFinishEvent", this)
        XEventBus.removeObserve("AccountLogoutEvent", this)
        XEventBus.removeObserve("forum_follow_change", this)
        super.onDestroy()
    }

    /**
     * Ignores fast taps. While following, a dialog asks for confirmation: its positive button,
     * with the cancel text, does nothing, and its negative button, with the ensure text, runs
     * clickFollow. When not following, clickFollow runs directly.
     */
    override fun onIconFollowClick(view: View) {
        if (ViewClickUtil.isFastDoubleClick()) {
            return
        }
        if (getFollowStatus() == 1) {
            getViewModel().reportFollowCancelDialog(
                pageCodeMap[lastFragmentPosition] ?: "",
                getViewModel().mAppDetailInfo?.pName ?: "",
                getViewModel().mAppDetailInfo?.verCode ?: 0,
                getViewModel().mAppDetailInfo?.apkId ?: 0
            )
            DialogCustomFragment.Builder()
                .setDialogType(DialogCustomFragment.DIALOG_DEFAULT_TYPE)
                .setTitle(R.string.game_detail_cancel_follow_dialog_title)
                .setContent(
                    if (null == forum) {
                        R.string.game_detail_cancel_follow_dialog_content_no_forum
                    } else {
                        R.string.game_detail_cancel_follow_dialog_content_obtain_forum
                    }
                )
                .setPositive(R.string.game_detail_cancel_follow_dialog_button_cancel)
                .setNegative(R.string.game_detail_cancel_follow_dialog_button_ensure)
                .isCancelable(true)
                .isCancelByBackPress(true)
                .setOnClickPositiveListener {
                }
                .setOnClickNegativeListener {
                    clickFollow(view)
                }
                .build()
                .showInActivity(this)
        } else {
            clickFollow(view)
        }
    }

    /**
     * Applies a download refresh for this app: copies the state fields, updates the button, and
     * opens the app when installed with auto open. It also refreshes play-while-download and the
     * post icon. For the none or canceled state the welfare bubble shows, unless the refreshed
     * order info is reserved, in which case the method returns.
     */
    override suspend fun refreshItem(refreshBean: AssemblyRefreshBean) {
        val detailInfo = viewModel.mAppDetailInfo ?: return
        if (isCanRefreshItem(TransToAppInfoHelper.transAppInfo(detailInfo), refreshBean)) {
            refreshBean.downloadState?.let {
                detailInfo.downloadState = it
                mAppInfoBean?.downloadState = it
            }
            refreshBean.oldVersionCode?.let {
                detailInfo.oldVersionCode = it
                mAppInfoBean?.oldVersionCode = it
            }
            refreshBean.downloadProgress?.let {
                detailInfo.downloadProgress = it
            }
            refreshBean.proType?.let {
                detailInfo.proType = it
            }
            refreshBean.orderInfo?.let {
                detailInfo.orderInfo = it
            }

            refreshXBtnProgress(binding.btnDownload, TransToAppInfoHelper.transAppInfo(detailInfo), refreshBean, true, false)
            //自动打开，下载完成之后显示打开按钮，自动点击打开
            if (detailInfo.downloadState == DownloadStatus.INSTALLED.status && viewModel.mIsAutoOpen) {
                binding.btnDownload.performClick()
            }
            refreshPlayWhileDownLoad()

            showPostCommentIcon()
            if (mAppInfoBean?.downloadState == DownloadStatus.NONE.status ||
                mAppInfoBean?.downloadState == DownloadStatus.CANCELED.status
            ) {
                val isVisibility = refreshBean.orderInfo?.run {
                    if (isReserved()) {
                        // Returns from refreshItem itself, because run is inline.
                        return
                    }
                    binding.llSpareBtn.visibility == View.VISIBLE
                } ?: false
                if (binding.bubbleDownloadWelfareView.isInitialized()) {
                    binding.bubbleDownloadWelfareView.showOrHide(true, isVisibility)
                } else {
                    showDownloadWelfareSellInfo()
                }
            }
        }
    }

    /**
     * Status text dark in light mode and light in dark mode.
     */
    fun resetNavigationBarColor() {
        val isDarkMode = ImmersionBarHelper.isDarkMode(AppContext.appContext)
        setStatusBarStyle(!isDarkMode)
    }

    /**
     * Empty titles are ignored; callers call super to clear the title.
     */
    override fun setActivityTitle(title: String) {
        if (title.isEmpty()) return
        super.setActivityTitle(title)
    }

    fun setDarkMode(isDarkMode: Boolean?) {
        this.isDarkMode = isDarkMode
    }

    fun setFollowButtonLayout(followButtonLayout: Int) {
        this.followButtonLayout = followButtonLayout
    }

    fun setOriginChannelInfo(originChannelInfo: String?) {
        this.originChannelInfo = originChannelInfo
    }

    /**
     * 发帖按钮的收起与展开动画
     */
    fun setPostIconAnimal(animationModel: MainShareViewModel.AnimaModel?) {
        // START slides the post button out by its width minus 24dp, leaving a 24dp edge, and only
        // when it has not moved yet; END slides it back. Both take 250 ms, in the opposite
        // direction for RTL.
        val isRtl = LayoutHelper.isRtl()
        var translation = binding.layoutSendPost.width -
            AppContext.appContext.resources.getDimensionPixelSize(R.dimen.compat_width_height_24dp)
        // RTL布局时向反方向移动
        if (isRtl) {
            translation = -translation
        }
        if (animationModel == MainShareViewModel.AnimaModel.START) {
            if (binding.layoutSendPost.translationX == 0f) {
                binding.layoutSendPost.animate().setDuration(250L).translationX(translation.toFloat()).start()
            }
        } else if (animationModel == MainShareViewModel.AnimaModel.END) {
            binding.layoutSendPost.animate().setDuration(250L).translationX(0f).start()
        }
    }

    /**
     * Navigation bar in the card color, with dark icons and dark status font in light mode; a
     * failure is logged.
     */
    override fun setStatusBar() {
        val isDarkMode = ImmersionBarHelper.isDarkMode(AppContext.appContext)
        runCatching {
            ImmersionBar.with(this)
                .navigationBarDarkIcon(!isDarkMode)
                .navigationBarColor(R.color.magic_color_bg_cardview)
                .statusBarDarkFont(!isDarkMode)
                .init()
        }.exceptionOrNull()?.let {
            LogRegistryHelper.logError("setStatusBarTransparent Exception is: ", it.message, TAG)
        }
    }

    /**
     * Runs Palette on the icon with the header filter and passes the vibrant color, white when
     * there is none, to the activity if it is still referenced.
     */
    internal class GetIconMainColorSimpleTarget(val wkActivity: WeakReference<NewAppDetailActivity>) :
        SimpleTarget<Bitmap>() {
        override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
            Palette.from(bitmap)
                .clearFilters()
                .addFilter(PaletteForHeaderImageHelper.APP_DETAIL_BG_COLOR_FILTER)
                .generate { palette ->
                    palette?.run {
                        val color = getVibrantColor(Color.WHITE)
                        wkActivity.get()?.run {
                            setIconColor(color)
                        }
                    }
                }
        }
    }

    /**
     * 添加关注控件
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun showFollowMenu(@DrawableRes drawableResId: Int, @ColorInt tintColor: Int?): View? {
        // Hides the toolbar icon first, then shows a single follow control by followButtonLayout:
        // 1 the main-row button, 2 the inner button with the score redrawn, any other value the
        // toolbar icon, selected when following. Beta or reservation apps with a nonzero layout,
        // and minors mode, show none. Only the last case returns a view.
        GCLog.i(TAG, "followButtonLayout= $followButtonLayout")
        viewModel.mAppDetailInfo ?: return null
        if (mInnerAppInfoBinding == null) {
            initInnerAppInfoBinding()
        }
        binding.zyAppDetailUserRating?.visibility = View.GONE
        val followMenu = super.showFollowMenu(R.drawable.title_icsvg_public_toolbar_follow, tintColor)
        followMenu?.contentDescription = AppContext.getString(R.string.gc_follow)
        followMenu?.visibility = View.GONE
        // 此时不在详情页显示右上角的关注按钮
        if (AppType.showBateType(viewModel.mAppDetailInfo?.proType ?: 0) && followButtonLayout != 0) return null
        // 此时不在详情页显示右上角的关注按钮
        if (viewModel.mAppDetailInfo?.proType == 7 && followButtonLayout != 0) return null
        if (MinorsModeSetting.getMinorsMode()) {
            GCLog.i(TAG, "showFollowMenu false")
            return null
        }
        val followStatus = getFollowStatus()
        when (followButtonLayout) {
            !in 1..2 -> {
                val followMenu =
                    super.showFollowMenu(
                        if (followStatus == 1) R.drawable.title_icsvg_public_toolbar_follow_select
                        else R.drawable.title_icsvg_public_toolbar_follow, tintColor
                    )
                followMenu?.visibility = View.VISIBLE
                followMenu?.contentDescription = AppContext.getString(R.string.gc_follow)
                return followMenu
            }

            1 -> {
                binding.followTestOne.setButtonType(
                    1,
                    followStatus,
                    needSetWhiteTab(),
                    binding
                )
                binding.followTestOne.visibility = View.VISIBLE
                binding.zyAppDetailUserRating.visibility = View.GONE
                return null
            }

            else -> {
                mInnerAppInfoBinding?.followTestTwo?.setButtonType(
                    1,
                    followStatus,
                    needSetWhiteTab(),
                    normalPageImmersiveColor
                )
                mInnerAppInfoBinding?.layoutUserRating?.visibility = View.GONE
                mInnerAppInfoBinding?.followTestTwo?.visibility = View.VISIBLE
                binding.zyAppDetailUserRating?.visibility = View.GONE
                initGameScore(viewModel.mAppDetailInfo?.stars ?: 0f)
                return null
            }
        }
    }

    /**
     * Lets the base class show loading and retry views for this page.
     */
    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    /**
     * Also starts the top glow card.
     */
    override fun showLoadingView() {
        super.showLoadingView()
        findViewById<GlowingCardView>(R.id.glowing_card_view)?.startGlowing()
    }

    /**
     * 顶部和底部栏不使用Blur
     */
    override fun supportBlurTopAndBottomBar(): Boolean {
        return false
    }

    /**
     * On each app bar change: saves the offset, updates padding and the toolbar fade, then lets
     * the intro tab check preview playback or the comment tab react to the scroll.
     */
    inner class AppBarOffsetChangedListener : AppBarStateChangeListener() {
        override fun onStateChanged(appBarLayout: AppBarLayout, state: State, verticalOffset: Int) {
            appbarOffset = verticalOffset
            setFragmentBottomPadding()
            setStatusBarStyle(verticalOffset)
            if (lastFragmentPosition == getTabInsertPosition(16)) {
                appDetailFragment?.checkPreviewPlayState()
            }
            if (lastFragmentPosition == getTabInsertPosition(8)) {
                commentFragment?.activityScroll()
            }
        }
    }
}

// This file shows part of the class NewAppDetailActivity: its startup data loading,
// live-data and event observers, toolbar and view setup, and back-press handling.
// Members it uses that are declared in other parts of the class:
//   private fun appEmptyCallBack()
//   private fun getIconMainColor()
//   private fun getIntentInfo(): Boolean
//   private fun getTabInsertPosition(tab: Int): Int
//   private fun initFakerToolbarHeight()
//   private fun isSupportImmersive(): Boolean
//   private fun packageAppDetailCallBack()
//   private fun requestData(needLoading: Boolean)
//   private fun resIdAppDetailCallBack()
//   private fun showBaseData(appDetailHeaderBean: AppDetailHeaderBean, isCacheData: Boolean)
//   private fun showBottomSkeletonDiagram()
//   private fun showSkeletonDiagram()
//   private fun showWifiToFlowDialog()
//   fun resetNavigationBarColor()
//   inner class AppBarOffsetChangedListener : AppBarStateChangeListener

private const val TAG = "NewAppDetailActivity"
