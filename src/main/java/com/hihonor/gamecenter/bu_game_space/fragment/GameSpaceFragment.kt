/*
 * Builds a game-space screen: a list of the user's games under a fixed header row, plus panels for
 * usage charts, network acceleration, one-key cleanup, game mode and device status. Loads are
 * started from onVisible and refreshData, and each result comes back through the view model's
 * LiveData observers set up in initLiveDataObserve, which rewrite the matching views. updateReport
 * runs after layout changes, scroll release and list updates, and reports rows and the chart panel
 * that sit fully inside the scroll view. The show flag and the page-report fields are shared
 * across calls: onVisible snapshots the fields, onInvisible uses them to report stay time and then
 * resets show. The setters for back, status bar and deep link must run before initView, because
 * showTopView and the click handlers read those flags.
 */
package com.hihonor.gamecenter.bu_game_space.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.utils.TimeManager
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.base_ui.dialog.DialogTheme
import com.hihonor.gamecenter.base_ui.view.BounceNestedScrollView
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.boot.export.event.AccountInfoFinishEvent
import com.hihonor.gamecenter.boot.export.event.BootEventDispatcher
import com.hihonor.gamecenter.bu_base.assembly.AssemblyRefreshBean
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseBuDownloadFragment
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.XTimeReportManager
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.router.nav.CommunityNavHelper
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_game_space.R
import com.hihonor.gamecenter.bu_game_space.adapter.GameListDiffCallback
import com.hihonor.gamecenter.bu_game_space.adapter.SpaceGameBaseAdapter
import com.hihonor.gamecenter.bu_game_space.adapter.SpaceGamePlaceholderAdapter
import com.hihonor.gamecenter.bu_game_space.bean.SpaceGameAppBean
import com.hihonor.gamecenter.bu_game_space.databinding.FragmentSpaceLayoutBinding
import com.hihonor.gamecenter.bu_game_space.databinding.GameModeChangeDialogBinding
import com.hihonor.gamecenter.bu_game_space.utils.GameManagerHelper
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.SpannableStringUtil
import com.hihonor.gamecenter.com_utils.utils.TextSizeHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.picture.lib.tools.ScreenUtils
import com.hihonor.picture.lib.utils.SpUtils
import com.hihonor.uikit.hwbutton.widget.HwButton
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import java.util.TimeZone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.CodeHelpers

/**
 * Implements the bounce scroll view's intercept callback so that every touch the scroll view
 * intercepts is also passed to the usage charts.
 */
@NBSInstrumented
class GameSpaceFragment : BaseBuDownloadFragment<SpaceDataViewModel, FragmentSpaceLayoutBinding>(),
    BounceNestedScrollView.InterceptTouchCallback {
    companion object {
        private const val TAG = "GameSpaceFragment"
    }

    /**
     * Set only through setShowBack. When true, the back arrow is shown, the title row gets new
     * layout params, and tapping the empty-list button also finishes the host activity.
     */
    private var isShowBack = false
    /**
     * When true, showTopView pulls the whole container up by the status bar height with a negative
     * top margin.
     */
    private var isHideStatusBar = false
    /**
     * When true, back and the empty-list button route through gotoMainActivity, which may start
     * the main activity in a new task.
     */
    private var isFromDeepLink = false

    /**
     * Created in initView, and the spaceGames observer uses it, so initView must run before the
     * first list emission.
     */
    lateinit var mAdapter: SpaceGameBaseAdapter

    /**
     * Inflated once, on the first spaceGames emission. The null check keeps the empty view from
     * being built and attached again on later emissions.
     */
    private var emptyView: View? = null

    /**
     * Whether the usage charts were fully inside the scroll view at the last check. The duration
     * report fires only on a change from false to true, and onInvisible resets the flag so each
     * visit can report once more.
     */
    private var show = false

    /**
     * Reruns the exposure pass after every global layout of the charts view. The list observer
     * removes it before adding it, so repeated emissions never stack several copies.
     */
    private val chartsLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { updateReport() }

    /**
     * Holds the open mode dialog so the option clicks can dismiss it. The dialog's dismiss
     * listener and onDestroy set it back to null.
     */
    private var gameModeChangeDialog: DialogCustomFragment? = null

    /**
     * These six fields are copied from XReportParams.PagesParams in onVisible and handed to
     * reportPageStayTime in onInvisible, so the stay-time report uses the values that were current
     * when the page became visible.
     */
    private var firstPageType: String = ""
    private var firstPageId: String = ""
    private var currentPageType: String = ""
    private var currentPageId: String = ""
    private var fromPageType: String = ""
    private var fromPageId: String = ""

    /**
     * Text size bounds and button width passed to TextSizeHelper.setAutoTextSize for both the
     * acceleration and cleanup buttons.
     */
    private val minTextSize = 9
    private val maxTextSize = 14
    private val buttonWidth = 72f

    /**
     * Called from lazyLoad. It ties the account-info observer to this fragment's lifecycle so that
     * a finished account fetch re-queries the acceleration state.
     */
    private fun addObserve() {
        XEventBus.observe(this, "AccountInfoFinishEvent", true, getInfoSuccess)
    }

    /**
     * Called from onDestroy to detach the same observer instance that addObserve registered.
     */
    private fun removeObserve() {
        XEventBus.removeObserve("AccountInfoFinishEvent", getInfoSuccess)
    }

    /**
     * Ignores the event's contents and only reruns the login-dependent acceleration queries.
     */
    private val getInfoSuccess = Observer<AccountInfoFinishEvent> {
        changeAccelStatusByLogin()
    }

    // The point cut's invoke classes proceed into these, which run the method bodies below.
    fun toAddGameActivityAndroidAOP() = toAddGameActivity()

    fun systemInfoClickAndroidAOP() = systemInfoClick()

    fun accelSwitchAndroidAOP() = accelSwitch()

    /**
     * Opens the add-game screen with an explicit intent to the assistant package, flagged as
     * coming from this app. Any Throwable from startActivity, such as no matching activity, is
     * logged, and the acceleration status is requested again instead.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88104915603")
    private fun toAddGameActivity() {
        try {
            val intent = Intent().apply {
                action = "com.hihonor.gameassistant.ADD_GAME_ACTION"
                putExtra("from_game_center", true)
                `package` = "com.hihonor.gameassistant"
            }
            startActivity(intent)
        } catch (throwable: Throwable) {
            GCLog.d(TAG, "toAddGameActivity startActivity exception message:${throwable.message}")
            viewModel.getAccelStatus(GcAccountManager.getUserId())
        }
    }

    /**
     * The body only logs.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "89114915003")
    fun systemInfoClick() {
        GCLog.d(TAG, "systemInfoClick")
    }

    /**
     * Opens the assistant's leisure-time update screen with an explicit intent. Unlike the
     * add-game path, a failure is only logged and nothing is re-queried.
     */
    private fun toLeisureTimeUpdateActivity() {
        try {
            val intent = Intent().apply {
                action = "com.hihonor.gameassistant.LEISURE_TIME_UPDATE_ACTION"
                `package` = "com.hihonor.gameassistant"
            }
            startActivity(intent)
        } catch (e: Throwable) {
            GCLog.d(
                TAG,
                "toLeisureTimeUpdateActivity startActivity exception message:" + e.message
            )
        }
    }

    /**
     * Each call starts a new main-thread coroutine that is not tied to the fragment's lifecycle.
     * It waits 500 ms so layout can settle, and then checks that the fragment is still attached
     * before it touches the binding.
     */
    private fun updateReport() {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                delay(500)
                // The fragment may have been detached during the delay. Without this guard,
                // binding or viewModel access on a destroyed view could throw, and the catch below
                // would silently swallow it.
                if (isAdded && view != null && !isRemoving) {
                    val layoutManager =
                        binding.hwRecyclerView.layoutManager as LinearLayoutManager

                    val firstVisibleItemPosition =
                        layoutManager.findFirstVisibleItemPosition()
                    val lastVisibleItemPosition =
                        layoutManager.findLastVisibleItemPosition()
                    // Position 0 is the header row added in initView. Positions past the
                    // spaceGames size are skipped, and when spaceGames is null the size counts as
                    // 0, so no row is reported.
                    for (position in firstVisibleItemPosition..lastVisibleItemPosition) {
                        if (position == 0 || position > (viewModel.spaceGames.value?.size
                                ?: 0)
                        ) {
                            continue
                        }

                        // findViewByPosition returns null for positions that have no laid-out
                        // child, and those rows are skipped without a report.
                        val childAt =
                            layoutManager.findViewByPosition(position)
                        if (childAt != null) {
                            val location = IntArray(2)
                            childAt.getLocationOnScreen(location)
                            val scrollLocation = IntArray(2)
                            binding.gameSpaceScroll.getLocationOnScreen(scrollLocation)
                            // Positions are measured relative to the scroll view, not the screen.
                            // For example, a row at screen y 900 inside a scroll view at y 200 has
                            // top 700. With height 300, bottom is 1000, so in an 800 px tall
                            // scroll view the row is skipped as only partly visible.
                            val top = location[1] - scrollLocation[1]
                            val bottom = top + childAt.height
                            if (top < 0 || bottom > binding.gameSpaceScroll.height) {
                                continue
                            }
                            // The adapter position is passed as is, so the first game row is
                            // reported as 1 because the header occupies 0.
                            viewModel.onGamesReport(position)
                        }
                    }

                    // The charts use the same full-containment test as the rows. A chart that is
                    // cut off at either edge counts as hidden.
                    val location = IntArray(2)
                    binding.gameSpaceGameUsageCharts.getLocationOnScreen(location)
                    val scrollLocation = IntArray(2)
                    binding.gameSpaceScroll.getLocationOnScreen(scrollLocation)
                    val top = location[1] - scrollLocation[1]
                    val bottom = top + binding.gameSpaceGameUsageCharts.height
                    val isShow =
                        top >= 0 && bottom <= binding.gameSpaceScroll.height
                    if (isShow) {
                        // The duration report fires only when the charts turn from hidden to fully
                        // shown, not on every pass while they stay on screen.
                        if (!show) {
                            GCLog.d(TAG, "show status change,Report")
                            GCReportManager.reportGameSpaceGameDuration()
                        }
                        GCLog.d(TAG, "GameUsageCharts is show")
                    } else {
                        GCLog.d(TAG, "GameUsageCharts is dismiss")
                    }
                    show = isShow
                }
            } catch (throwable: Throwable) {
                // exposure reporting is best effort, failures are ignored
            }
        }
    }

    /**
     * Does nothing while the AMS service intercept is active. A logged-out user is sent to login.
     * A logged-in user gets the assistant's acceleration screen, with the requested state set to
     * the opposite of the current one.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "88104915203")
    fun accelSwitch() {
        if (BootController.isAmsServiceIntercept()) {
            return
        }
        if (GcAccountManager.isUserLogin()) {
            // A null status counts as off, so the first tap asks to turn acceleration on.
            val currentStatus = viewModel.accelStatus.value == true
            // The interim turning-on text is shown only when switching on. Switching off keeps the
            // current text until the accelStatus observer rewrites it.
            if (!currentStatus) {
                binding.oneKeyAccel.text =
                    requireContext().resources.getText(R.string.game_space_accel_turning_on)
                // The open-accel string is passed as the sizing reference rather than the
                // displayed text. This keeps the button's font size the same across its texts.
                TextSizeHelper.setAutoTextSize(
                    requireContext(), binding.oneKeyAccel,
                    getString(R.string.game_space_open_accel), maxTextSize, minTextSize, buttonWidth
                )
            }
            try {
                val intent = Intent().apply {
                    action = "com.hihonor.gameassistant.NET_ACCEL_AUTH"
                    putExtra("accelStatus", !currentStatus)
                    `package` = "com.hihonor.gameassistant"
                }
                startActivity(intent)
            } catch (throwable: Throwable) {
                GCLog.d(
                    TAG,
                    "toAddGameActivity startActivity exception message:${throwable.message}"
                )
                // When the assistant cannot be opened, the status is re-queried. The accelStatus
                // observer is what rewrites the button text afterwards.
                viewModel.getAccelStatus(GcAccountManager.getUserId())
            }
        } else {
            GcAccountManager.startLogin()
        }
    }

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_space_layout
    }

    /**
     * Server acceleration support is fetched only after the UDID agreement. Until then
     * gameSpaceAccelSupportLiveData does not emit from here, and the acceleration panel keeps
     * whatever visibility the layout gives it.
     */
    override fun initData() {
        if (BootController.amsServiceContext.isUdidAgreed()) {
            viewModel.getAccelSupportFromServer()
        }
    }

    @SuppressLint("StringFormatInvalid")
    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // Handles every game-list emission. It sets up the empty view once, pushes a filtered diff
        // to the adapter, toggles the chart and weekly panels, and hides the placeholder list.
        viewModel.spaceGames.observe(this) {
            if (emptyView == null) {
                emptyView = LayoutInflater.from(requireActivity()).inflate(
                    R.layout.item_space_game_no_game_layout,
                    binding.hwRecyclerView,
                    false
                )
                emptyView?.findViewById<HwButton>(R.id.game_space_item_add_game)
                    ?.setOnClickListener {
                        GCReportManager.reportGameSpaceEmptyAddGamesClick()
                        gotoMainActivity()
                        // In standalone use with a back arrow, the host activity is closed after
                        // jumping to the main screen so the user does not return to this one.
                        if (isShowBack) {
                            requireActivity().finish()
                        }
                    }
                emptyView?.let { empty ->
                    mAdapter.setEmptyView(empty)
                }
                // The first emission hides the charts and weekly panels. A non-null list then sets
                // them again right below, so they stay hidden only for a null first emission.
                binding.gameSpaceGameUsageCharts.visibility = View.GONE
                binding.gameSpaceWeekly.visibility = View.GONE
            }
            // A null list leaves the adapter contents as they are, but the placeholder is still
            // hidden below.
            it?.let {
                // The list is filtered through removeUninstallApp first, so the emptiness checks
                // below look at the filtered list, not at the raw emission.
                val newList = viewModel.removeUninstallApp(it)
                GCLog.d("grugsum", "$it")
                mAdapter.setDiffNewData(newList.toMutableList())
                // Removing before adding keeps exactly one copy of the listener no matter how many
                // lists arrive.
                binding.gameSpaceGameUsageCharts.viewTreeObserver.removeOnGlobalLayoutListener(chartsLayoutListener)
                binding.gameSpaceGameUsageCharts.viewTreeObserver.addOnGlobalLayoutListener(chartsLayoutListener)
                binding.gameSpaceGameUsageCharts.visibility =
                    if (newList.isEmpty()) View.GONE else View.VISIBLE
                binding.gameSpaceWeekly.visibility =
                    if (newList.isEmpty()) View.GONE else View.VISIBLE
                updateReport()

            }
            // The skeleton placeholder list is hidden after the first emission of any kind, null
            // included.
            binding.placeholderHwRecyclerView.visibility = View.GONE
            // onInvisible sets spaceEnterTime to 0, so emissions that come in after the page is
            // hidden skip the rendering-time report.
            if (GameManagerHelper.spaceEnterTime > 0) {
                GameManagerHelper.reportGameSpaceRenderingTime()
            }
        }
        // A true status shows the switched-on text. A false or null status shows the open-accel
        // prompt.
        viewModel.accelStatus.observe(this) {
            if (it == true) {
                binding.oneKeyAccel.text =
                    requireContext().resources.getText(R.string.switch_on)
            } else {
                binding.oneKeyAccel.text =
                    requireContext().resources.getText(R.string.game_space_open_accel)
            }
            TextSizeHelper.setAutoTextSize(
                requireContext(), binding.oneKeyAccel,
                getString(R.string.game_space_open_accel), maxTextSize, minTextSize, buttonWidth
            )
        }

        // A null or empty time hides the validity line. Otherwise the time is parsed as yyyy-MM-dd
        // HH:mm:ss in the Asia/Shanghai zone and compared with the server-synced clock, not the
        // device clock.
        viewModel.accelValidTime.observe(this) {
            if (TextUtils.isEmpty(it)) {
                binding.gameSpaceAccelContent.visibility = View.GONE
            } else {
                if (DateTimeUtils.getStringToTime(
                        it, "yyyy-MM-dd HH:mm:ss",
                        TimeZone.getTimeZone("Asia/Shanghai")
                    ) < TimeManager.getSyncServerTimeMillis()
                ) {
                    // A time earlier than the synced server time shows the expired hint instead of
                    // a date.
                    binding.gameSpaceAccelContent.text = AppContext.appContext.resources
                        .getString(R.string.net_accel_expired_hint)
                } else {
                    // A time that has not yet passed is shown inside the validity-period string,
                    // reformatted for the current locale from the same pattern and zone.
                    binding.gameSpaceAccelContent.text = resources.getString(
                        R.string.net_accel_validity_period,
                        DateTimeUtils.getDataStringLocale(
                            it, "yyyy-MM-dd HH:mm:ss",
                            TimeZone.getTimeZone("Asia/Shanghai")
                        )
                    )
                }
                binding.gameSpaceAccelContent.visibility = View.VISIBLE
            }
        }

        // The array is read by index: 0 and 1 are pings, 2 is RAM and 3 is CPU, and -1 marks a
        // missing ping. For example, with [40, 25, 60, 30] and acceleration on, the ping line
        // shows 25ms in the accent colour; with acceleration off it shows 40ms.
        viewModel.accelInfo.observe(this) { info ->
            if (info != null) {
                val pingVoid = requireContext().getString(R.string.game_space_ping_void)
                // When the plain ping at index 0 is -1, the void text is shown even if the
                // accelerated ping at index 1 has a value.
                if (info[0] != -1) {
                    // index 1 holds the accelerated ping, index 0 the plain one
                    val ping = if (viewModel.accelStatus.value == true) info[1] else info[0]
                    binding.gameSpacePingValue.text = if (ping != -1) {
                        SpannableStringUtil.setTextColor(
                            requireContext().getString(R.string.game_space_ping, ping.toString()),
                            "${ping}ms",
                            requireContext().getColor(R.color.common_color_256FFF)
                        )
                    } else {
                        SpannableStringUtil.setTextColor(
                            pingVoid, pingVoid,
                            requireContext().getColor(R.color.magic_color_text_secondary)
                        )
                    }
                } else {
                    binding.gameSpacePingValue.text = SpannableStringUtil.setTextColor(
                        pingVoid, pingVoid,
                        requireContext().getColor(R.color.magic_color_text_secondary)
                    )
                }
                // RAM and CPU are formatted from indexes 2 and 3 whether or not a ping was shown.
                binding.gameSpaceRamValue.text =
                    requireContext().getString(R.string.game_space_ram, info[2].toString())
                binding.gameSpaceCpuValue.text =
                    requireContext().getString(R.string.game_space_cpu, info[3].toString())
            }
        }
        // Mode 201 shows the game-mode label. Any other non-null value shows the balance label,
        // and null leaves the label unchanged.
        viewModel.gameMode.observe(this) { mode ->
            mode?.let {
                binding.gameSpaceGameModeSelectedTv.text =
                    requireContext().getText(if (mode == 201) R.string.game_mode else R.string.balance_mode)
            }
        }

        // A response whose data is null counts as unsupported, which hides both the acceleration
        // panel and its divider line.
        viewModel.gameSpaceAccelSupportLiveData.observe(this) {
            val accelSupport = it.data?.isSupport == true
            GCLog.d(
                TAG,
                "gameSpaceAccelSupportLiveData: ${
                    accelSupport
                }"
            )
            binding.gameSpaceAccelLayout.visibility = if (accelSupport) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.gameSpaceAccelLayoutLine.visibility =
                if (!accelSupport) View.GONE else View.VISIBLE
        }

        // Only an exact true shows the cleanup panel and its divider. False or null hides both.
        viewModel.cleanSupport.observe(this) {
            binding.gameSpaceCleanLayout.visibility =
                if (it == true) View.VISIBLE else View.GONE
            binding.gameSpaceCleanLayoutLine.visibility =
                if (it == true) View.VISIBLE else View.GONE
        }
        // While cleanup runs, the button shows the cleaning text and stops taking clicks. When the
        // status turns false, the original text and clickability come back.
        viewModel.cleanStatus.observe(this) {
            binding.oneKeyClearUpBtn.text =
                if (it) getString(R.string.game_space_cleaning) else getString(R.string.game_space_one_key_clean_up)
            TextSizeHelper.setAutoTextSize(
                requireContext(),
                binding.oneKeyClearUpBtn,
                getString(R.string.game_space_one_key_clean_up),
                maxTextSize,
                minTextSize,
                buttonWidth
            )
            binding.oneKeyClearUpBtn.isClickable = !it
        }
    }

    /**
     * Sets absolute padding and layout params, so it can run again safely from
     * onConfigurationChanged. top stays 0 on devices that need the status bar height removed, and
     * then the negative margin below is also 0.
     */
    private fun showTopView() {
        var top: Int = 0
        if (HonorDeviceUtils.isNeedRemoveStatusBarHeight(activity)) {
            binding.gameSpaceTitleLl.setPadding(0, 0, 0, 0)
        } else {
            top = ScreenUtils.getStatusBarHeight(activity)
            binding.gameSpaceTitleLl.setPadding(0, top, 0, 0)
        }

        if (isHideStatusBar) {
            binding.zyGameSpaceContainer.layoutParams =
                FrameLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                ).apply {
                    // For example, with an 80 px status bar the title row gets 80 px top padding
                    // and the container is moved up 80 px, so the title area draws under the
                    // hidden status bar.
                    topMargin = -top
                }
        }
        // The title layout gets a fixed height and a start margin to make room for the back arrow.
        // The flag is never cleared here, so a later false does not undo these params.
        if (isShowBack) {
            binding.gameSpaceBack.visibility = View.VISIBLE
            val layoutParams = LinearLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                AppContext.appContext.resources
                    .getDimensionPixelSize(R.dimen.hwsearchview_dimen_back)
            ).apply {
                leftMargin = AppContext.appContext.resources
                    .getDimensionPixelSize(R.dimen.magic_dimens_default_start)
            }
            binding.gameSpaceTitleLayout.layoutParams = layoutParams
        }
    }

    /**
     * Wires both lists, the adapter, the header and all click handlers. The placeholder list shows
     * skeleton rows until the first spaceGames emission hides it.
     */
    override fun initView() {
        binding.fragment = this
        showTopView()

        binding.hwRecyclerView.layoutManager = LinearLayoutManager(
            activity, LinearLayoutManager.VERTICAL, false
        )
        binding.placeholderHwRecyclerView.layoutManager = LinearLayoutManager(
            activity, LinearLayoutManager.VERTICAL, false
        )
        binding.placeholderHwRecyclerView.adapter =
            SpaceGamePlaceholderAdapter(requireContext())
        // Overscroll, fling and all item animations are turned off, so diff updates apply at once
        // without animated moves.
        binding.hwRecyclerView.enableOverScroll(false)
        binding.hwRecyclerView.enablePhysicalFling(false)
        binding.hwRecyclerView.clearAnimation()
        binding.hwRecyclerView.itemAnimator?.apply {
            addDuration = 0
            changeDuration = 0
            moveDuration = 0
            removeDuration = 0
        }
        mAdapter = SpaceGameBaseAdapter()
        mAdapter.setShowLeisureTimeUpdate(true)
        mAdapter.setDiffCallback(GameListDiffCallback())
        binding.hwRecyclerView.adapter = mAdapter
        // Releasing a touch on the scroll view reruns the exposure pass. Returning false leaves
        // the event for the scroll view to handle.
        binding.gameSpaceScroll.setOnTouchListener { v, event ->
            if (event?.action == MotionEvent.ACTION_UP) {
                updateReport()
            }
            false
        }
        mAdapter.setOnItemClickListener { adapter, _, position ->
            jumpNewAppDetailActivity(adapter, position)
        }
        // Each child tap stores the position in both report holders before dispatching on the
        // tapped view's id. The reports send position + 1 as item_pos.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            ReportArgsHelper.item_pos = position
            XReportParams.AssParams.apply {
                this.item_pos = position
            }
            // A nullable cast, so each branch below must cope with a missing item, and the reports
            // then carry null package and version.
            val item = adapter.getItem(position) as SpaceGameAppBean?
            when (view.id) {
                R.id.group_community -> {
                    GCReportManager.reportGameSpaceClick(
                        first_page_code = ReportArgsHelper.first_page_code,
                        current_page_code = ReportArgsHelper.current_page_code,
                        first_page_id = ReportArgsHelper.first_page_id,
                        current_page_id = ReportArgsHelper.current_page_id,
                        ass_id = ReportArgsHelper.ass_id,
                        item_pos = position + 1,
                        app_package = item?.pkgName,
                        app_version = item?.versionCode,
                        button = null,
                        clickType = ReportClickType.GAME_SPACE_COMMUNITY_CLICK.code
                    )
                    CommunityNavHelper.toForumDetailActivity(
                        item?.gameRelationalDetail?.forumId,
                        item?.appName,
                        ReportPageCode.Mine.code
                    )
                }
                R.id.group_welfare -> {
                    GCReportManager.reportGameSpaceClick(
                        first_page_code = ReportArgsHelper.first_page_code,
                        current_page_code = ReportArgsHelper.current_page_code,
                        first_page_id = ReportArgsHelper.first_page_id,
                        current_page_id = ReportArgsHelper.current_page_id,
                        ass_id = ReportArgsHelper.ass_id,
                        item_pos = position + 1,
                        app_package = item?.pkgName,
                        app_version = item?.versionCode,
                        button = null,
                        clickType = ReportClickType.GAME_SPACE_WELFARE_CLICK.code
                    )
                    // The welfare page is keyed by honorPackageName when it is set and non-empty,
                    // and falls back to pkgName otherwise.
                    val card = GoRouterHelper.build("/bu_welfware/AppWelfareDetailActivity")
                    card.putString(
                        "p_name",
                        if (item?.honorPackageName.isNullOrEmpty()) item?.pkgName else item?.honorPackageName
                    )
                    GoRouterHelper.safeGo(card = card)
                }
                R.id.group_activity -> {
                    GCReportManager.reportGameSpaceClick(
                        first_page_code = ReportArgsHelper.first_page_code,
                        current_page_code = ReportArgsHelper.current_page_code,
                        first_page_id = ReportArgsHelper.first_page_id,
                        current_page_id = ReportArgsHelper.current_page_id,
                        ass_id = ReportArgsHelper.ass_id,
                        item_pos = position + 1,
                        app_package = item?.pkgName,
                        app_version = item?.versionCode,
                        button = null,
                        clickType = ReportClickType.GAME_SPACE_ACTIVITY_CLICK.code
                    )
                    val card = GoRouterHelper.build("/bu_h5/WebViewCommonActivity")
                    card.putString("key_web_url", item?.gameRelationalDetail?.url)
                    card.putString("key_web_title", item?.gameRelationalDetail?.title)
                    card.putBoolean("key_is_inside", true)
                    GoRouterHelper.safeGo(card = card)
                }
                R.id.game_space_item_app_open -> {
                    GCReportManager.reportGameSpaceClickOpen(
                        first_page_code = ReportArgsHelper.first_page_code,
                        current_page_code = ReportArgsHelper.current_page_code,
                        first_page_id = ReportArgsHelper.first_page_id,
                        current_page_id = ReportArgsHelper.current_page_id,
                        ass_id = ReportArgsHelper.ass_id,
                        item_pos = position + 1,
                        app_package = item?.pkgName,
                        app_version = item?.versionCode,
                        button = 3,
                        trackingParameter = item?.channelInfo
                    )
                    // Only items that carry a start intent can be opened. A failed launch is
                    // logged, not rethrown.
                    item?.startIntent?.let { startIntent ->
                        runCatching {
                            requireActivity().startActivity(startIntent)
                        }.onFailure {
                            GCLog.e(TAG, "startActivity SpaceGame error")
                        }
                    }
                }
                R.id.btn_download -> {
                    ReportArgsHelper.item_pos = position
                    item?.appInfoBean?.let {
                        dealDownloadClick(it)
                    }
                }
                // When a leisure-time switch is present on the item, the name tap opens the
                // leisure update screen and reports click type 1 instead of opening the detail
                // page.
                R.id.game_space_item_app_name -> {
                    item?.leisureTimeUpdateSwitch?.let {
                        toLeisureTimeUpdateActivity()
                        reportGameSpaceGameItemServerClick(item, position + 1, 1)
                        return@setOnItemChildClickListener
                    }
                    jumpNewAppDetailActivity(adapter, position)
                }
            }
        }
        // While isBasicServiceWork is true, this handler posts the agreement-sign event instead of
        // acting. The game-mode and cleanup handlers below use the same gate.
        binding.gameSpaceAddGame.setOnClickListener {
            if (BootController.isBasicServiceWork()) {
                CodeHelpers.postAgreementSignEvent(false, 1, null, BootEventDispatcher)
            } else {
                toAddGameActivity()
            }
        }
        // A deep-link entry first routes to the main screen; in every case the host activity is
        // then closed.
        binding.gameSpaceBack.setOnClickListener {
            if (isFromDeepLink) {
                gotoMainActivity()
            }
            requireActivity().finish()
        }
        // This header row is adapter position 0, which updateReport skips. headerWithEmptyEnable
        // keeps it shown above the empty view.
        val headView = LayoutInflater.from(requireActivity()).inflate(
            R.layout.item_space_game_list_header_layout,
            binding.hwRecyclerView, false
        )
        mAdapter.addHeaderView(headView)
        mAdapter.headerWithEmptyEnable = true

        // The dialog opens only when the current activity is a FragmentActivity, but both mode
        // reports are sent either way.
        binding.gameSpaceGameModeSelectedTv.setOnClickListener {
            if (BootController.isBasicServiceWork()) {
                CodeHelpers.postAgreementSignEvent(false, 1, null, BootEventDispatcher)
            } else {
                if (ActivityManagerHelper.getCurrentActivity() is FragmentActivity) {
                    showGameModeChangeDialog()
                }
                GCReportManager.reportGameSpaceGameModeClick()
                GCReportManager.reportGameSpaceGameModeDialog()
            }
        }
        binding.gameSpaceScroll.setInterceptTouchCallback(this)
        // The first tap only shows the tip dialog, and confirming it stores clean_tip_show. From
        // the next tap on, cleanup runs directly and shows a toast when its completion callback
        // fires.
        binding.oneKeyClearUpBtn.setOnClickListener {
            if (BootController.isBasicServiceWork()) {
                CodeHelpers.postAgreementSignEvent(false, 1, null, BootEventDispatcher)
            } else if (SpUtils.getBoolean(AppContext.appContext, "clean_tip_show", false)) {
                GCReportManager.reportCleanupClick()
                viewModel.cleanUp {
                    XToast.showShortToast(R.string.game_space_clean_up_done)
                }
            } else {
                DialogCustomFragment.Builder()
                    .setTitle(getString(R.string.game_space_one_key_clean_up))
                    .setContent(getString(R.string.game_space_one_click_cleanup_tips))
                    .setPositive(R.string.i_see)
                    .setOnClickPositiveListener {
                        SpUtils.putBoolean(AppContext.appContext, "clean_tip_show", true)
                        it.dismiss()
                    }
                    .build()
                    .showInActivity(requireActivity())
            }
        }
        DeviceCompatUtils.regionCompat(binding.gameSpaceScroll)
        // The system info and function backgrounds follow the stored head-info preference each
        // time the view is set up.
        if (GcSPHelper.isShowGameSpaceHeadInfo) {
            binding.gameSpaceSystemInfoBg.visibility = View.VISIBLE
            binding.gameSpaceSystemFunBg.visibility = View.VISIBLE
        } else {
            binding.gameSpaceSystemInfoBg.visibility = View.GONE
            binding.gameSpaceSystemFunBg.visibility = View.GONE
        }
    }

    /**
     * Opens the detail page for the tapped row, choosing the package name the same way as the
     * welfare branch. It sends an empty channel info, the game-zone page code and saved position
     * data.
     */
    private fun jumpNewAppDetailActivity(adapter: BaseQuickAdapter<*, *>, position: Int) {
        val bean = adapter.getItem(position) as SpaceGameAppBean
        ReportArgsHelper.item_pos = position
        val card = GoRouterHelper.build("/bu_gamedetailpage/NewAppDetailActivity")
        card.putString(
            "packageName",
            if (bean.honorPackageName.isNullOrEmpty()) bean.pkgName else bean.honorPackageName
        )
        card.putString("key_channel_info", "")
        card.putString("lastPageCode", ReportPageCode.GAME_ZONE.code)
        card.putSerializable("report_item_data", ReportHelper.saveReportItemPosData(position))
        GoRouterHelper.safeGo(card = card)
    }

    /**
     * Returns without reporting when the item or its pkgName is null. For example, an item with an
     * apkId and an empty benefit list gets service type 2, and a non-null leisure switch makes
     * leisureUpdateType 1.
     */
    private fun reportGameSpaceGameItemServerClick(item: SpaceGameAppBean?, count: Int, clickType: Int) {
        val pkgName = item?.pkgName ?: return
        val apkId = item.apkId
        val benefitInfoList = item.benefitInfoList
        // 0: no service, 1: apk and benefits, 2: apk only, 3: benefits only
        val serviceType = when {
            apkId == null && benefitInfoList.isNullOrEmpty() -> 0
            apkId != null && !benefitInfoList.isNullOrEmpty() -> 1
            apkId != null -> 2
            else -> 3
        }
        val leisureUpdateType = if (item.leisureTimeUpdateSwitch == null) 0 else 1
        GCReportManager.reportGameSpaceGameItemServerClick(pkgName, serviceType, leisureUpdateType, clickType, count)
    }

    /**
     * Public entry point for a reload from outside. It does nothing until the view model exists.
     * It repeats the visible-time loads, but it does not register the acceleration listener.
     */
    public fun refreshData() {
        if (viewModelInitialized()) {
            initData()
            if (!BootController.isAmsServiceIntercept()) {
                viewModel.getSpaceGames(localAssId = "F157")
                viewModel.refreshCleanSupport()
                context?.let {
                    viewModel.getAssistantMode(it)
                }
                changeAccelStatusByLogin()
            }
        }
    }

    /**
     * Account events are observed only after the first lazy load, not from creation.
     */
    override fun lazyLoad() {
        addObserve()
    }

    /**
     * Logged-in users get a status query, plus a validity-time query only once the privacy
     * agreement is recorded. Logged-out users have the validity line hidden and the view model
     * told to log out.
     */
    private fun changeAccelStatusByLogin() {
        if (GcAccountManager.isUserLogin()) {
            val userId = GcAccountManager.getUserId()
            viewModel.getAccelStatus(userId)
            val agreeXunyouPrivacyAgreement = viewModel.isAgreeXunyouPrivacyAgreementByUser(userId)
            // The agreement result may be null, and only an exact true counts as agreed.
            if (agreeXunyouPrivacyAgreement == true) {
                viewModel.getAccelValidTime(userId)
            } else {
                binding.gameSpaceAccelContent.visibility = View.GONE
            }
        } else {
            binding.gameSpaceAccelContent.visibility = View.GONE
            viewModel.setLogout()
        }
    }

    /**
     * Uses the same 201 test as the gameMode observer, so the label set right after a dialog
     * choice matches the one the observer would set.
     */
    private fun getGameModeString(gameModeSelected: Int): String {
        return if (gameModeSelected == 201) {
            this.resources.getString(R.string.game_mode)
        } else {
            this.resources.getString(R.string.balance_mode)
        }
    }

    /**
     * A fresh main activity is started only for a deep-link entry when the main screen is not
     * active. Otherwise an event is posted for the existing main screen to handle.
     */
    private fun gotoMainActivity() {
        if (isFromDeepLink && !ActivityManagerHelper.isMainActive()) {
            val card = GoRouterHelper.build("/gameCenter/XMainActivity")
            card.orFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            GoRouterHelper.safeGo(card = card)
        } else {
            XEventBus.post("game_space_jump_to_main", "game_space_jump_to_main")
        }
    }

    /**
     * A missing mode defaults to 202, so the balance option starts checked. Each option stores the
     * new mode, updates the label at once without waiting for LiveData, reports the click and
     * dismisses the dialog.
     */
    private fun showGameModeChangeDialog() {
        val view = GameModeChangeDialogBinding.inflate(LayoutInflater.from(context))
        val gameModeSelected = viewModel.gameMode.value ?: 202
        if (gameModeSelected == 201) {
            view.dialogGameModeChecked.isChecked = true
            view.dialogBalancedModeChecked.isChecked = false
        } else {
            view.dialogGameModeChecked.isChecked = false
            view.dialogBalancedModeChecked.isChecked = true
        }
        view.dialogGameModeChecked.setOnClickListener {
            view.dialogBalancedModeChecked.isChecked = false
            GCLog.d(TAG, "gameModeSelected: 201")
            viewModel.setAssistantMode("", 201)
            binding.gameSpaceGameModeSelectedTv.text = getGameModeString(201)
            GCReportManager.reportGameSpaceGameModeDialogClick()
            gameModeChangeDialog?.dismiss()
        }
        view.dialogBalancedModeChecked.setOnClickListener {
            view.dialogGameModeChecked.isChecked = false
            GCLog.d(TAG, "gameModeSelected: 202")
            viewModel.setAssistantMode("", 202)
            binding.gameSpaceGameModeSelectedTv.text = getGameModeString(202)
            GCReportManager.reportGameSpaceGameModeDialogClick()
            gameModeChangeDialog?.dismiss()
        }
        // Without an attached activity, no dialog is built and the stored reference stays null.
        val currentActivity = activity
        gameModeChangeDialog = if (currentActivity == null) {
            null
        } else {
            DialogCustomFragment.Builder()
                .setDialogType(DialogCustomFragment.DIALOG_CUSTOM_VIEW)
                .setDialogTheme(DialogTheme.ALERT)
                .setCustomView(view.root)
                .setNegative(LanguageHelper.lowercaseWithFirstCaps(R.string.zy_cancel))
                .setOnClickNegativeListener {
                    it.dismiss()
                }
                .setOnDismissListener {
                    // Clearing the reference on dismiss means a later option click's dismiss call
                    // does nothing.
                    gameModeChangeDialog = null
                    GCLog.i(TAG, "gameModeChangeDialog dismiss, = null")
                }
                .build().showInActivity(currentActivity)
        }
    }

    /**
     * Registers for acceleration changes, then reloads the list, cleanup support, game mode and
     * acceleration state. The reloads are skipped while the AMS intercept is active, and the
     * page-report parameters are snapshotted in every case.
     */
    override fun onVisible() {
        super.onVisible()
        GCLog.d(TAG, "onVisible")
        viewModel.regAccelChangeListener()
        if (!BootController.isAmsServiceIntercept()) {
            viewModel.getSpaceGames(localAssId = "F157")
            viewModel.refreshCleanSupport()
            viewModel.getAssistantMode(requireContext())
            changeAccelStatusByLogin()
        }
        firstPageType = XReportParams.PagesParams.first_page_type
        firstPageId = XReportParams.PagesParams.first_page_id
        currentPageType = XReportParams.PagesParams.current_page_type
        currentPageId = XReportParams.PagesParams.current_page_id
        fromPageType = XReportParams.PagesParams.from_page_type
        fromPageId = XReportParams.PagesParams.from_page_id
    }

    /**
     * The status bar height can differ after a configuration change, so padding and margins are
     * recomputed.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        showTopView()
    }

    /**
     * Resets the chart bubble only when games were shown and unregisters from acceleration
     * changes. It clears the view model's report list, reports the visible time, and resets the
     * chart-shown flag and the enter time for the next visit.
     */
    override fun onInvisible() {
        super.onInvisible()
        GCLog.d(TAG, "onInvisible")
        viewModel.spaceGames.value?.let {
            if (it.isNotEmpty()) {
                binding.gameSpaceGameUsageCharts.resetChartAndDismissBubble()
            }
        }
        viewModel.unRegAccelChangeListener()
        viewModel.cleanReportList()
        GCReportManager.reportGameSpaceTime(visibleTime)
        XTimeReportManager.reportPageStayTime(visibleTime, firstPageType, firstPageId,
            currentPageType, currentPageId, fromPageType, fromPageId)
        show = false
        GameManagerHelper.spaceEnterTime = 0
    }

    /**
     * Drops the acceleration listener and the account observer, and releases the dialog reference
     * before the base teardown.
     */
    override fun onDestroy() {
        viewModel.unRegAccelChangeListener()
        removeObserve()
        gameModeChangeDialog = null
        super.onDestroy()
    }

    /**
     * Asks every data row to rebind with the refresh payload. The range starts after the header
     * rows, so the header is not rebound, and notify runs on the main thread.
     */
    override suspend fun refreshItem(refreshBean: AssemblyRefreshBean) {
        val list = mAdapter.data
        if (list.isNotEmpty()) {
            withContext(Dispatchers.Main) {
                mAdapter.notifyItemRangeChanged(mAdapter.headerLayoutCount, list.size, refreshBean)
            }
        }
    }

    /**
     * Null events are ignored, and every other intercepted event reaches the charts.
     */
    override fun onInterceptTouch(event: MotionEvent?) {
        event?.let {
            binding.gameSpaceGameUsageCharts.setOnTouchOutside(it)
        }
    }

    /**
     * Must be called before initView, because showTopView reads the flag there.
     */
    fun setShowBack(showBack: Boolean) {
        isShowBack = showBack
    }

    /**
     * Must be called before initView or before a configuration change for showTopView to pick it
     * up.
     */
    fun setHideStatusBar(hideStatus: Boolean) {
        isHideStatusBar = hideStatus
    }

    /**
     * Read when back or the empty-list button is tapped, so it can change at any time before then.
     */
    fun setFromDeepLink(fromDeepLink: Boolean) {
        isFromDeepLink = fromDeepLink
    }
}
