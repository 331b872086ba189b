/*
 * Shows a bottom-anchored, self-dismissing dialog telling the user that one or more downloaded
 * apps finished installing, and offers to open the app or the install list. A host creates it with
 * newInstance, shows it, and feeds it apps through setInstalledData. Repeated feeds are merged by
 * package name into allInstalledList, each app is marked shown, and a countdown that dismisses the
 * dialog is restarted. onViewCreated binds the views, and onStart sizes and positions the window
 * for the current column layout, adding blur styling when a distinct immersive color was passed.
 * Every exit path funnels into installedGuideDialogDismiss, and each user-driven exit also reports
 * a click event.
 */
package com.hihonor.gamecenter.bu_base.widget.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout

import com.hihonor.android.view.ViewEx
import com.hihonor.android.view.WindowManagerEx
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.dialog.BaseDialogFragment
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.budownloadinstall.InstallGuideHelper
import com.hihonor.gamecenter.bu_base.manager.InstalledGuideSPManager
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper.safeGo
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.IntentHelper
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer
import com.hihonor.shadowlibrary.ShadowLayout
import com.hihonor.uikit.phone.hwbutton.widget.HwButton
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import unnamed.LogRegistryHelper

/**
 * Its shown state lives in installedGuideVisible and allInstalledList; setInstalledData sets both,
 * and installedGuideDialogDismiss resets them together.
 */
@NBSInstrumented
class InstalledGuideFragment : BaseDialogFragment() {

    companion object {
        const val TAG = "InstalledGuideFragment"
        /**
         * Stores the immersive color in the arguments bundle, where initGuideDialog and initBlur
         * read it back; a value of 0 (transparent) means the blur styling is skipped.
         */
        fun newInstance(immersiveColor: Int): InstalledGuideFragment {
            val bundle = Bundle().apply {
                putInt("immersiveColor", immersiveColor)
            }
            return InstalledGuideFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Makes the navigation bar transparent and removes dimming. Only when the platform reports the
     * blur feature enabled does it also apply a transparent decor, vendor flags and blur style,
     * no-dark text and close-icon resources, the immersive color as button text, and the immersion
     * card background. It reads the view fields, so it relies on onViewCreated having run, which
     * holds when it is called from onStart.
     */
    @SuppressLint("ResourceType")
    private fun initBlur(window: Window?) {
        window?.apply {
            setNavigationBarColor(Color.TRANSPARENT)
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            if (WindowManagerEx.getBlurFeatureEnabled()) {
                val decorView = window.decorView
                decorView.background = ColorDrawable(Color.TRANSPARENT)
                val layoutParams = window.attributes
                val lpWrapper = WindowManagerEx.LayoutParamsEx(layoutParams)
                // The flag and style values are passed to the vendor wrapper as given, and reach
                // the window when the attributes are written back below.
                lpWrapper.addHwFlags(33554432)
                lpWrapper.setBlurStyle(103)
                val blurInstalledBtnBackgroundRes = R.drawable.shape_bg_no_dark_white_20
                mBtnGo?.background = resources.getDrawable(blurInstalledBtnBackgroundRes)
                mTitle1?.setTextColor(resources.getColor(R.color.color_text_no_dark_primary))
                mTitle2?.setTextColor(resources.getColor(R.color.color_text_no_dark_primary))
                mSubTitle1?.setTextColor(resources.getColor(R.color.color_text_no_dark_secondary))
                mImgClose?.setImageResource(R.drawable.icon_close_no_dark)
                // getInt yields 0 for a missing key, so the transparent fallback applies only when
                // there are no arguments at all.
                val color = arguments?.getInt("immersiveColor") ?: Color.TRANSPARENT
                mBtnGo?.setTextColor(color)
                val shadowLayout = decorView.findViewById<ShadowLayout>(R.id.dialog_install_guide_sl)
                shadowLayout.setLayoutBackground(resources.getColor(R.color.install_guide_card_background_immersion_color))

                val linearLayout = decorView.findViewById<LinearLayout>(R.id.dialog_install_guide_ll)
                linearLayout.setBackgroundColor(resources.getColor(R.color.install_guide_card_background_immersion_color))
                // Blur is enabled on the card layout through both vendor helpers, with 12 passed
                // for both corner radius arguments.
                WindowManagerEx.setBlurEnabled(linearLayout, true)
                ViewEx.setBlurEnabled(linearLayout, true)
                ViewEx.setBlurCornerRadius(linearLayout, 12, 12)
                // Writes the params back to the window after the wrapper has set its flags and
                // blur style.
                window.attributes = layoutParams

                // Registers attach/detach handling so blur settings are applied while the window
                // is attached and reset when it detaches.
                setupWindowBlurListener(linearLayout, window)
            }
        }
    }

    private var mIcon: HwImageView? = null
    private var mTitle1: HwTextView? = null
    private var mSubTitle1: HwTextView? = null
    private var mTitle2: HwTextView? = null
    private var mBtnGo: HwButton? = null
    private var mImgClose: HwImageView? = null
    /**
     * Auto-dismiss timer. It is replaced by downFiveSecondDismiss on each setInstalledData call
     * and cancelled on dismiss and in onDestroy.
     */
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Public field so Java callers can read it directly. It is true from setInstalledData until
     * the next dismiss, selects merge versus replace in setInstalledData, and guards the timer's
     * onFinish.
     */
    @JvmField
    var installedGuideVisible = false
    private var mLinear1: LinearLayout? = null
    private var mLinear2: LinearLayout? = null
    private val mOneSecond = 1000L
    private val mDismissTime = 5
    /**
     * Countdown length in ms: 5 × 1000 = 5000; resetDownTime restores this value.
     */
    private var mTotalDownTime = mDismissTime * mOneSecond
    private val COLUMN_SIX = 6
    private val COLUMN_EIGHT = 8
    private val COLUMN_TWELVE = 12
    /**
     * Bottom offset of the window in dp, converted to px in initGuideDialog; setBottomHeight must
     * run before onStart to affect the first positioning.
     */
    private var BOTTOM_HEIGHT = 36f
    /**
     * Fixed window height in dp; the margin below is subtracted from the screen width before the
     * column split.
     */
    private val INSTALLED_GUIDE_HEIGHT = 112f
    private val PHONE_MARGIN_HORIZON = 12f
    /**
     * Apps currently shown. Index 0 supplies the icon, name and click target, and the list size
     * picks the one-app or multi-app layout.
     */
    private var allInstalledList = arrayListOf<DownloadInfoTransfer>()

    /**
     * When the guide is hidden, the incoming list replaces the current one. When it is visible,
     * apps whose pkgName is not already present are appended, and the countdown is cancelled and
     * reset. Either way an exposure is reported with "3" for one app or "9" for several, each app
     * is marked shown and cleared from InstallGuideHelper, and a new timer starts. Errors are
     * logged, not rethrown.
     */
    fun setInstalledData(
        installedList: ArrayList<DownloadInfoTransfer>,
        reportPageParamBean: ReportPageParamBean? = null
    ) {
        try {
            // An empty batch changes nothing, so a visible guide keeps its timer and data.
            if (installedList.isEmpty()) {
                return
            }
            if (!installedGuideVisible) {
                // Keeps the caller's list by reference rather than a copy, so later appends and
                // the clear on dismiss act on that same list.
                allInstalledList = installedList
                if (allInstalledList.size == 1) {
                    reportInstalledGuideExposure(allInstalledList[0], "3")
                } else {
                    reportInstalledGuideExposure(allInstalledList[0], "9")
                }
            } else {
                // Duplicates are matched by pkgName only; for example, showing [A] and then
                // receiving [A, B] leaves [A, B] and switches to the multi-app layout.
                for (item in installedList) {
                    if (allInstalledList.isNotEmpty()) {
                        var isSame = false
                        allInstalledList.forEach {
                            if (it.pkgName == item.pkgName) {
                                isSame = true
                            }
                        }
                        if (!isSame) {
                            allInstalledList.add(item)
                        }
                    }
                }
                mCountDownTimer?.cancel()
                resetDownTime()
                if (allInstalledList.size == 1) {
                    reportInstalledGuideExposure(allInstalledList[0], "3")
                } else {
                    reportInstalledGuideExposure(allInstalledList[0], "9")
                }
            }
            installedGuideVisible = true
            // Each app is marked shown and its guide data cleared as soon as it is displayed,
            // before the user acts.
            allInstalledList.forEach {
                InstalledGuideSPManager.saveInstalledGuideShow(it.pkgName, true)
                InstallGuideHelper.clearData(it)
            }
            // Builds a fresh timer over the current list and starts it, so each batch gets the
            // full countdown.
            downFiveSecondDismiss(allInstalledList)
            mCountDownTimer?.start()
            val installedApp = allInstalledList[0]
            if (allInstalledList.size == 1) {
                // 视图尚未创建时不再继续设置
                if (mIcon == null) {
                    return
                }
                mIcon?.visibility = View.VISIBLE
                mLinear1?.visibility = View.VISIBLE
                mLinear2?.visibility = View.INVISIBLE
                GlideHelper.loadImage(
                    activity,
                    mIcon,
                    installedApp.imgUrl,
                    8,
                    R.drawable.place_holder_default
                )
                mTitle1?.text = installedApp.appName
                mSubTitle1?.text = AppContext.appContext.getString(R.string.installed_guide_succes)
                mBtnGo?.text = AppContext.appContext.getString(R.string.zy_app_open)
            } else {
                mIcon?.visibility = View.VISIBLE
                mLinear1?.visibility = View.INVISIBLE
                mLinear2?.visibility = View.VISIBLE
                GlideHelper.loadImage(
                    activity,
                    mIcon,
                    installedApp.imgUrl,
                    8,
                    R.drawable.place_holder_default
                )
                // The plural form is chosen by list size and formatted with the first app's name
                // and the count; for example, 3 apps selects the form for 3 with that name and 3.
                val installedGuideSucces = String.format(
                    AppContext.appContext.resources.getQuantityString(
                        R.plurals.installed_guide_apps_succes,
                        allInstalledList.size,
                        installedApp.appName,
                        allInstalledList.size
                    )
                )
                mTitle2?.text = installedGuideSucces
                mBtnGo?.text = AppContext.appContext.getString(R.string.assembly_link_button_examine)
            }

            // Listeners are rebound on every call so they capture the current first app, while the
            // handlers read allInstalledList.size when tapped rather than when bound.
            dialog?.setOnCancelListener {
                onDialogCancel(
                    installedApp,
                    it
                )
            }
            mIcon?.setOnClickListener {
                NBSActionInstrumentation.onClickEventEnter(it)
                onGuideBodyClick(
                    installedApp,
                    reportPageParamBean,
                    it
                )
                NBSActionInstrumentation.onClickEventExit()
            }
            // linear_content_1 is made visible only in the one-app layout and linear_content_2
            // only in the multi-app layout.
            mLinear1?.setOnClickListener { onDetailClick(installedApp, it) }
            mLinear2?.setOnClickListener {
                NBSActionInstrumentation.onClickEventEnter(it)
                onManagerClick(
                    installedApp,
                    reportPageParamBean,
                    it
                )
                NBSActionInstrumentation.onClickEventExit()
            }
            mImgClose?.setOnClickListener { onDismissClick(installedApp, it) }
            mBtnGo?.setOnClickListener {
                NBSActionInstrumentation.onClickEventEnter(it)
                openInstalledApp(
                    installedApp,
                    reportPageParamBean,
                    it
                )
                NBSActionInstrumentation.onClickEventExit()
            }
        } catch (e: Throwable) {
            // A failure is swallowed after logging, so state set earlier in the call stays even if
            // views or listeners were only partly updated.
            LogRegistryHelper.logError("setInstalledData msg = ", e.message, TAG)
        }
    }

    /**
     * Enables closing on outside touch; such a touch cancels the dialog and goes through the
     * cancel listener set in setInstalledData.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        dialog?.setCanceledOnTouchOutside(true)
        val view = inflater.inflate(R.layout.item_installed_guide_view, container)
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.InstalledBottomDialog)
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        // Runs after super.onStart, when the dialog window exists, and after onViewCreated, so
        // initBlur has views to restyle.
        initGuideDialog()
        NBSFragmentSession.fragmentStartEnd(this)
    }

    /**
     * Binds the view references used by setInstalledData and initBlur; until this runs they are
     * null and those calls skip them through safe calls.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mIcon = view.findViewById(R.id.iv_app_icon)
        mTitle1 = view.findViewById(R.id.tv_title)
        mSubTitle1 = view.findViewById(R.id.tv_subTitle)
        mTitle2 = view.findViewById(R.id.tv_title_2)
        mLinear1 = view.findViewById(R.id.linear_content_1)
        mLinear2 = view.findViewById(R.id.linear_content_2)
        mBtnGo = view.findViewById(R.id.btn_go)
        mImgClose = view.findViewById(R.id.img_close)
    }

    /**
     * Sets the bottom offset in dp that initGuideDialog uses to position the window.
     */
    fun setBottomHeight(bottomHeight: Float) {
        BOTTOM_HEIGHT = bottomHeight
    }

    /**
     * Opens the app detail page with the package name, channel info, app name and a refId of 0.
     */
    private fun gotoAppDetail(downloadInfo: DownloadInfoTransfer) {
        GoRouterHelper.build("/bu_gamedetailpage/NewAppDetailActivity")
            .withString("packageName", downloadInfo.pkgName)
            .withString(
                "key_channel_info",
                downloadInfo.mmsChannelInfo
            )
            .withString("appName", downloadInfo.appName)
            .withInt("refId", 0)
            .safeGo()
    }

    /**
     * Adds the shared page codes and ids, the fixed ass id "F177", and the app's package and
     * version to a click report; a null app reports nothing.
     */
    private fun reportInstalledGuideClick(
        installedDownload: DownloadInfoTransfer?,
        clickType: String,
        button: String,
    ) {
        installedDownload?.let {
            reportInstalledDialogClick(
                ReportArgsHelper.first_page_code,
                ReportArgsHelper.current_page_code,
                ReportArgsHelper.first_page_id.toString(),
                ReportArgsHelper.current_page_id.toString(),
                "F177",
                installedDownload.pkgName,
                installedDownload.versionCode.toString(),
                clickType,
                button,
            )
        }
    }

    /**
     * The timer runs for mTotalDownTime plus one second, ticking every second with no per-tick
     * work: 5000 + 1000 = 6000 ms. On finish it dismisses only if the guide is still marked
     * visible, so a guide the user already closed is not dismissed again.
     */
    private fun downFiveSecondDismiss(downloadList: List<DownloadInfoTransfer>) {
        mCountDownTimer =
            object : CountDownTimer(mTotalDownTime + mOneSecond, mOneSecond) {
                override fun onTick(millisUntilFinished: Long) { }

                override fun onFinish() {
                    if (!installedGuideVisible) {
                        return
                    }
                    installedGuideDialogDismiss(downloadList)
                }
            }
    }

    /**
     * With one app, it reports the open click, launches the app by package if installed, and
     * otherwise opens its detail page. With several apps, it reports and opens the install
     * manager. Both cases dismiss, and an empty package name skips navigation but still dismisses.
     */
    private fun openInstalledApp(
        downloadInfo: DownloadInfoTransfer,
        reportPageParamBean: ReportPageParamBean?,
        view: View
    ) {
        if (allInstalledList.size == 1) {
            reportInstalledGuideClick(
                downloadInfo,
                "2",
                "3",
            )
            val pkgName = downloadInfo.pkgName
            if (pkgName.isNotEmpty()) {
                if (PackageHelper.checkApkIsInstalledWithPkg(pkgName)) {
                    IntentHelper.openCurrentActivity(activity, pkgName)
                } else {
                    GoRouterHelper.build("/bu_gamedetailpage/NewAppDetailActivity")
                        .withString("package_name", pkgName)
                        .safeGo(activity)
                }
            }
        } else {
            reportInstalledGuideClick(
                downloadInfo,
                "2",
                "9",
            )
            gotoInstalledManager(reportPageParamBean)
        }
        installedGuideDialogDismiss(allInstalledList)
    }

    /**
     * Tags the source ass id "F177" both globally and on the page bean, then opens the install
     * manager on tab index 1 with the bean attached; a null bean is still put under the key.
     */
    private fun gotoInstalledManager(reportPageParamBean: ReportPageParamBean? = null) {
        XReportParams.AssParams.from_ass_id = "F177"
        GoRouterHelper.build("/bu_mine/installmanage/InstallManageActivity")
            .withInt("tabIndex", 1)
            .apply {
                if (reportPageParamBean != null) {
                    reportPageParamBean.intentAssId = "F177"
                }
                putSerializable("report_from_page_param_bean", reportPageParamBean)
            }
            .safeGo()
    }

    /**
     * The body is empty; the call carries its values through the parameters and the event id on
     * the annotation.
     */
    @GCVarReportPoint(eventId = "88100017703")
    private fun reportInstalledDialogClick(
        first_page_code: String,
        current_page_code: String,
        first_page_id: String,
        current_page_id: String,
        ass_id: String,
        app_package: String,
        app_version: String,
        click_type: String,
        button: String,
    ) {
    }

    /**
     * On attach it sets blur progress 0.25, alpha 0.95, blur mode 3 and the mask color on the
     * card; on detach it returns progress and mode to 0 and turns the mask off.
     */
    private fun setupWindowBlurListener(contentView: View, window: Window?) {
        // 窗口附加时开启毛玻璃效果，分离时清除
        window?.decorView?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                WindowManagerEx.setBlurProgress(contentView, 0.25f)
                contentView.alpha = 0.95f
                WindowManagerEx.setBlurMode(contentView, 3)
                WindowManagerEx.setMaskColorEnabled(contentView, true)
            }

            override fun onViewDetachedFromWindow(v: View) {
                WindowManagerEx.setBlurProgress(contentView, 0.0f)
                WindowManagerEx.setBlurMode(contentView, 0)
                WindowManagerEx.setMaskColorEnabled(contentView, false)
            }
        })
    }

    /**
     * Exposure counterpart of reportInstalledGuideClick; buttonType is "3" for one app and "9" for
     * several, as passed by setInstalledData.
     */
    private fun reportInstalledGuideExposure(
        installedDownload: DownloadInfoTransfer?,
        buttonType: String,
    ) {
        installedDownload?.let {
            reportInstalledGuideExpo(
                ReportArgsHelper.first_page_code,
                ReportArgsHelper.current_page_code,
                ReportArgsHelper.first_page_id.toString(),
                ReportArgsHelper.current_page_id.toString(),
                "F177",
                installedDownload.pkgName,
                installedDownload.versionCode.toString(),
                buttonType,
            )
        }
    }

    /**
     * Empty body like reportInstalledDialogClick, but with its own event id on the annotation.
     */
    @GCVarReportPoint(eventId = "88100017702")
    private fun reportInstalledGuideExpo(
        first_page_code: String,
        current_page_code: String,
        first_page_id: String,
        current_page_id: String,
        ass_id: String,
        app_package: String,
        app_version: String,
        button: String,
    ) {
    }

    /**
     * Restores the 5000 ms countdown; the next downFiveSecondDismiss reads it when building the
     * timer.
     */
    private fun resetDownTime() {
        mTotalDownTime = mDismissTime * mOneSecond
    }

    /**
     * Returns early when there is no dialog. Otherwise it anchors the window at the bottom, raised
     * by BOTTOM_HEIGHT dp, with no dim and a transparent background. It then sets the width by
     * column type: full width for 0, six of eight columns for 1, six of twelve otherwise. It is
     * called from onStart and onConfigurationChanged, so the width follows the current layout.
     */
    private fun initGuideDialog() {
        if (dialog == null) return
        val window = dialog!!.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val lp = window?.attributes
        lp?.dimAmount = 0.0f
        lp?.y = SizeHelper.dp2px(getBottomHeight())
        lp?.gravity = Gravity.BOTTOM
        window?.attributes = lp
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        window?.statusBarColor = resources.getColor(R.color.common_color_black)
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        val params = when (UIColumnHelper.getColumnType()) {
            0 -> metrics.widthPixels
            // Example: 1080 px wide with a 12 dp margin of 36 px gives (1080 − 36) × 6 / 8 = 783
            // px; integer division drops any fraction.
            1 -> (metrics.widthPixels - SizeHelper.dp2px(PHONE_MARGIN_HORIZON)) * COLUMN_SIX / COLUMN_EIGHT
            else -> (metrics.widthPixels - SizeHelper.dp2px(PHONE_MARGIN_HORIZON)) * COLUMN_SIX / COLUMN_TWELVE
        }
        window?.setLayout(params, SizeHelper.dp2px(INSTALLED_GUIDE_HEIGHT))
        val color = arguments?.getInt("immersiveColor") ?: Color.TRANSPARENT
        // Blur styling applies only for a nonzero immersive color that differs from the default
        // card background color.
        if (color != 0 && color != AppContext.appContext.getColor(R.color.magic_color_bg_cardview)) {
            initBlur(window)
        }
    }

    /**
     * 关闭安装指引弹窗，并将已安装应用标记为已展示
     */
    private fun installedGuideDialogDismiss(
        downloadList: List<DownloadInfoTransfer>
    ) {
        // Callers pass allInstalledList itself, so the list is iterated to mark apps shown before
        // it is cleared at the end.
        dismiss()
        mCountDownTimer?.cancel()
        downloadList.forEach {
            InstalledGuideSPManager.saveInstalledGuideShow(it.pkgName, true)
            InstallGuideHelper.clearData(it)
        }
        // Resetting visibility makes the next setInstalledData replace rather than merge, and
        // makes a pending timer's onFinish return early.
        installedGuideVisible = false
        allInstalledList.clear()
    }

    /**
     * Tap on the icon. One app reports "1"/"3" and opens the detail page; several apps report
     * "1"/"9" and open the install manager; both cases dismiss.
     */
    private fun onGuideBodyClick(
        installedApp: DownloadInfoTransfer,
        reportPageParamBean: ReportPageParamBean?,
        view: View
    ) {
        if (allInstalledList.size == 1) {
            reportInstalledGuideClick(
                installedApp,
                "1",
                "3",
            )
            gotoAppDetail(installedApp)
        } else {
            reportInstalledGuideClick(
                installedApp,
                "1",
                "9",
            )
            gotoInstalledManager(reportPageParamBean)
        }
        installedGuideDialogDismiss(allInstalledList)
    }

    /**
     * Tap on the multi-app content row: always reports as multi-app, opens the install manager and
     * dismisses.
     */
    private fun onManagerClick(
        installedApp: DownloadInfoTransfer,
        reportPageParamBean: ReportPageParamBean?,
        view: View
    ) {
        reportInstalledGuideClick(
            installedApp,
            "1",
            "9",
        )
        gotoInstalledManager(reportPageParamBean)
        installedGuideDialogDismiss(allInstalledList)
    }

    /**
     * Tap on the one-app content row; it wraps its own instrumentation enter/exit calls because
     * its listener lambda does not.
     */
    private fun onDetailClick(installedApp: DownloadInfoTransfer, view: View) {
        NBSActionInstrumentation.onClickEventEnter(view)
        reportInstalledGuideClick(
            installedApp,
            "1",
            "3",
        )
        gotoAppDetail(installedApp)
        installedGuideDialogDismiss(allInstalledList)
        NBSActionInstrumentation.onClickEventExit()
    }

    /**
     * Close icon: reports click type "0" with "3" or "9" by list size, then dismisses.
     */
    private fun onDismissClick(installedApp: DownloadInfoTransfer, view: View) {
        NBSActionInstrumentation.onClickEventEnter(view)
        if (allInstalledList.size == 1) {
            reportInstalledGuideClick(
                installedApp,
                "0",
                "3",
            )
        } else {
            reportInstalledGuideClick(
                installedApp,
                "0",
                "9",
            )
        }
        installedGuideDialogDismiss(allInstalledList)
        NBSActionInstrumentation.onClickEventExit()
    }

    fun getInstalledGuideVisible() = installedGuideVisible

    /**
     * Setting false without dismissing makes the timer's onFinish skip its dismiss and makes the
     * next setInstalledData replace the list.
     */
    fun setInstalledGuideVisible(installedGuideVisible: Boolean) {
        this.installedGuideVisible = installedGuideVisible
    }

    private fun getBottomHeight() = BOTTOM_HEIGHT

    /**
     * Cancels the timer so its onFinish cannot call dismiss after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mCountDownTimer?.cancel()
    }

    /**
     * When recreated from saved state, the fragment stops acting as a dialog and posts a dismiss
     * to the main thread, so a restored guide with an empty app list is removed.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        var layoutInflater = if (savedInstanceState != null) {
            // 如果 savedInstanceState 不为空
            // 不显示 DialogFragment 的样式
            setShowsDialog(false)
            // 在主线程关闭弹窗
            val handler = Handler(Looper.getMainLooper())
            handler.post { dismiss() }
            super.onGetLayoutInflater(savedInstanceState)
        } else {
            super.onGetLayoutInflater(savedInstanceState)
        }
        return layoutInflater
    }

    /**
     * Forwards the dismissal to fragmentDismissListener, when one is set, after the default
     * handling.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        fragmentDismissListener?.onDismiss(dialog)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        fragmentCancelListener?.onCancel(dialog)
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    /**
     * Re-runs window sizing so the width and position match the new screen and column type.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        initGuideDialog()
    }

    /**
     * Cancel by back press or outside touch: reports click type "6" with "3" or "9" by list size,
     * then dismisses and clears state.
     */
    private fun onDialogCancel(installedApp: DownloadInfoTransfer, it: android.content.DialogInterface) {
        if (allInstalledList.size == 1) {
            reportInstalledGuideClick(
                installedApp,
                "6",
                "3",
            )
        } else {
            reportInstalledGuideClick(
                installedApp,
                "6",
                "9",
            )
        }
        installedGuideDialogDismiss(allInstalledList)
    }
}
