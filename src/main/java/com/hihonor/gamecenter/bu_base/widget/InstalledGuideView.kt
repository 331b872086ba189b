/*
 * Shows a self-dismissing banner after apps finish installing: a single-app layout with the app's
 * name and an open button, or a multi-app layout with a count summary and a button to the install
 * manager. setData merges incoming install records into allInstalledList, marks each record as
 * shown in InstalledGuideSPManager, clears it from InstallGuideHelper, fills the views and click
 * handlers, and starts a countdown that hides the banner. Every click, close and timeout ends in
 * installedGuideDialogDismiss, which hides the view, stops the timer and empties the list.
 * installedGuideVisible tells setData whether to replace the list or merge into it.
 */
package com.hihonor.gamecenter.bu_base.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.budownloadinstall.InstallGuideHelper
import com.hihonor.gamecenter.bu_base.manager.InstalledGuideSPManager
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.IntentHelper
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer
import com.hihonor.uikit.phone.hwbutton.widget.HwButton
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

import unnamed.LogRegistryHelper

class InstalledGuideView : ConstraintLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Only this constructor does work; the two shorter ones delegate here, so the views are always
     * looked up before setData can run.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private val TAG = "InstalledGuideView"
    /**
     * Records currently on the banner. setData may assign the caller's list itself here, and
     * dismissal clears it in place.
     */
    private var allInstalledList = arrayListOf<DownloadInfoTransfer>()
    private val mOneSecond = 1000L
    private val mDismissTime = 5
    /**
     * Countdown length in ms: 5 × 1000 = 5000. The timer adds one more second on top of this.
     */
    private var mTotalDownTime = (mDismissTime * mOneSecond)
    private var mCountDownTimer: CountDownTimer? = null
    private var mLinear1: LinearLayout? = null
    private var mLinear2: LinearLayout? = null
    private var mIcon: HwImageView? = null
    private var mTitle1: HwTextView? = null
    private var mSubTitle1: HwTextView? = null
    private var mTitle2: HwTextView? = null
    private var mBtnGo: HwButton? = null
    private var mImgClose: HwImageView? = null

    /**
     * True from setData until dismissal. It decides whether setData replaces the list or merges
     * into it, and whether the timer's finish hides the view.
     */
    var installedGuideVisible: Boolean = false

    /**
     * Does nothing on an empty list. Any Throwable raised while building the banner is logged and
     * swallowed, so the banner may be left half set up.
     */
    fun setData(installedList: ArrayList<DownloadInfoTransfer>, reportPageParamBean: ReportPageParamBean? = null) {
        try {
            if (installedList.isNotEmpty()) {
                if (!installedGuideVisible) {
                    // When nothing is showing, the incoming list replaces the old one without a
                    // copy.
                    allInstalledList = installedList
                    if (allInstalledList.size == 1) {
                        // The exposure report uses button "3" for a single record and "9" for
                        // several. The report always names the first record.
                        reportInstalledGuideExposure(allInstalledList[0], "3")
                    } else {
                        reportInstalledGuideExposure(allInstalledList[0], "9")
                    }
                } else {
                    // While a banner is showing, new records are appended unless their pkgName is
                    // already present. For example, [a] plus [a, b] gives [a, b].
                    installedList.forEach { installedInfo ->
                        if (allInstalledList.isNotEmpty()) {
                            var isDifferent = false
                            allInstalledList.forEach {
                                if (it.pkgName == installedInfo.pkgName) {
                                    // The flag turns true when the package is already listed, so
                                    // only unmatched records are added.
                                    isDifferent = true
                                }
                            }
                            if (!isDifferent) {
                                allInstalledList.add(installedInfo)
                            }
                        }
                    }
                    // Stops the running countdown before a new one is built below, so the merged
                    // banner gets a full timeout again.
                    mCountDownTimer?.cancel()
                    resetDownTime()
                    if (allInstalledList.size == 1) {
                        reportInstalledGuideExposure(allInstalledList[0], "3")
                    } else {
                        reportInstalledGuideExposure(allInstalledList[0], "9")
                    }
                }
                installedGuideVisible = true
                allInstalledList.forEach {
                    // Every record on the banner, not only the new ones, is marked as shown and
                    // cleared from InstallGuideHelper.
                    InstalledGuideSPManager.saveInstalledGuideShow(it.pkgName, true)
                    InstallGuideHelper.clearData(it)
                }
                // Replaces mCountDownTimer with a new timer bound to this list. It must run before
                // start() on the next line.
                downFiveSecondDismiss(allInstalledList)
                mCountDownTimer?.start()
                // The handlers below capture this first record. They read allInstalledList.size
                // only when clicked, so the single or multi branch follows the list at click time.
                val firstInstalledInfo = allInstalledList[0]
                if (allInstalledList.size == 1) {
                    (mIcon ?: return).visibility = VISIBLE
                    mLinear1?.visibility = VISIBLE
                    mLinear2?.visibility = INVISIBLE
                    //加载icon
                    GlideHelper.loadImage(context, mIcon, firstInstalledInfo.imgUrl, 8, R.drawable.place_holder_default)
                    mTitle1?.text = firstInstalledInfo.appName
                    mSubTitle1?.text = AppContext.appContext.getString(R.string.installed_guide_succes)
                    mBtnGo?.text = AppContext.appContext.getString(R.string.zy_app_open)
                } else {
                    mIcon?.visibility = VISIBLE
                    mLinear1?.visibility = INVISIBLE
                    mLinear2?.visibility = VISIBLE
                    //加载icon
                    GlideHelper.loadImage(context, mIcon, firstInstalledInfo.imgUrl, 8, R.drawable.place_holder_default)
                    // The plural form is chosen by the record count. The arguments are the first
                    // app's name and the count, e.g. 3 records give the form for 3.
                    val result = AppContext.appContext.resources.getQuantityString(
                        R.plurals.installed_guide_apps_succes,
                        allInstalledList.size,
                        firstInstalledInfo.appName,
                        allInstalledList.size
                    )
                    mTitle2?.text = result
                    mBtnGo?.text = AppContext.appContext.getString(R.string.assembly_link_button_examine)
                }
                // Click types passed to the reports: "1" for the icon or content, "0" for close,
                // "2" for the button. Each handler finishes with dismissal.
                mIcon?.setOnClickListener {
                    if (allInstalledList.size == 1) {
                        reportInstalledGuideClick(firstInstalledInfo, "1", "3")
                        gotoAppDetail(firstInstalledInfo)
                    } else {
                        reportInstalledGuideClick(firstInstalledInfo, "1", "9")
                        gotoInstalledManager(reportPageParamBean)
                    }
                    installedGuideDialogDismiss(allInstalledList)
                }
                mLinear1?.setOnClickListener {
                    reportInstalledGuideClick(firstInstalledInfo, "1", "3")
                    gotoAppDetail(firstInstalledInfo)
                    installedGuideDialogDismiss(allInstalledList)
                }
                mLinear2?.setOnClickListener {
                    reportInstalledGuideClick(firstInstalledInfo, "1", "9")
                    gotoInstalledManager(reportPageParamBean)
                    installedGuideDialogDismiss(allInstalledList)
                }
                mImgClose?.setOnClickListener {
                    if (allInstalledList.size == 1) {
                        reportInstalledGuideClick(firstInstalledInfo, "0", "3")
                    } else {
                        reportInstalledGuideClick(firstInstalledInfo, "0", "9")
                    }
                    installedGuideDialogDismiss(allInstalledList)
                }
                mBtnGo?.setOnClickListener {
                    if (allInstalledList.size == 1) {
                        reportInstalledGuideClick(firstInstalledInfo, "2", "3")
                        // Opens the app if the package is installed, otherwise routes to the
                        // detail page under the "package_name" key. An empty pkgName only reports
                        // and dismisses.
                        firstInstalledInfo.pkgName.let { pkgName ->
                            if (pkgName.isNotEmpty()) {
                                if (PackageHelper.checkApkIsInstalledWithPkg(pkgName)) {
                                    IntentHelper.openCurrentActivity(context, pkgName)
                                } else {
                                    GoRouterHelper.safeGo(GoRouterHelper.build("/bu_gamedetailpage/NewAppDetailActivity")
                                        .also {
                                            it.putString("package_name", pkgName)
                                        }, context
                                    )
                                }
                            }
                        }
                    } else {
                        reportInstalledGuideClick(firstInstalledInfo, "2", "9")
                        gotoInstalledManager(reportPageParamBean)
                    }
                    installedGuideDialogDismiss(allInstalledList)
                }
            }
        } catch (e: Throwable) {
            // Only the exception message is logged, not the stack trace.
            LogRegistryHelper.logError("setInstalledData msg = ", e.message, TAG)
        }
    }

    private fun downFiveSecondDismiss(downloadList: List<DownloadInfoTransfer>) {
        // Runs for 5000 + 1000 = 6000 ms with 1000 ms ticks. onTick does nothing, so only onFinish
        // matters.
        mCountDownTimer = object : CountDownTimer(mTotalDownTime + mOneSecond, mOneSecond) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // Skips dismissal if a click already hid the banner before time ran out.
                if (installedGuideVisible) {
                    installedGuideDialogDismiss(downloadList)
                }
            }
        }
    }

    private fun gotoAppDetail(downloadInfo: DownloadInfoTransfer) {
        // Passes the record's package, channel info and name to the detail page. This call gives
        // no context, unlike the one in the button handler.
        GoRouterHelper.safeGo(GoRouterHelper.build("/bu_gamedetailpage/NewAppDetailActivity")
            .also {
                it.putString(
                    "packageName",
                    downloadInfo.pkgName
                )
                it.putString(
                    "key_channel_info",
                    downloadInfo.mmsChannelInfo
                )
                it.putString("appName", downloadInfo.appName)
                it.putInt(
                    0,
                    "refId"
                )
            })
    }
    private fun gotoInstalledManager(reportPageParamBean: ReportPageParamBean?) {
        // Sets the global assembly id before routing, so it is in place when the install manager
        // page opens.
        XReportParams.AssParams.from_ass_id = "F177"
        GoRouterHelper.safeGo(
            GoRouterHelper.build("/bu_mine/installmanage/InstallManageActivity")
                .also {
                    it.putInt(
                        1,
                        "tabIndex"
                    )
                    // apply changes the caller's bean itself, setting intentAssId to "F177". A
                    // null bean is passed on as null.
                    it.putSerializable("report_from_page_param_bean", reportPageParamBean?.apply {
                        intentAssId = "F177"
                    })
                })
    }

    private fun initView() {
        // attachToRoot is true, so the layout's children are added to this view and the lookups
        // below search that inflated tree.
        val view = LayoutInflater.from(context).inflate(R.layout.item_installed_guide_view, this, true)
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
     * 消失
     */
    private fun installedGuideDialogDismiss(downloadList: List<DownloadInfoTransfer>){
        // Hides this view. setData does not set it visible again.
        visibility = GONE
        mCountDownTimer?.cancel()
        // Persistence runs before allInstalledList.clear() below. The timer passes
        // allInstalledList itself as downloadList, so clearing first would leave nothing to loop
        // over.
        downloadList.forEach {
            InstalledGuideSPManager.saveInstalledGuideShow(it.pkgName, true)
            InstallGuideHelper.clearData(it)
        }
        installedGuideVisible = false
        allInstalledList.clear()
    }

    private fun resetDownTime() {
        // Restores the 5000 ms base length. The timer adds its extra second when it is built.
        mTotalDownTime = (mDismissTime * mOneSecond)
    }

    /**
     * Empty body. A call only hands these arguments to the method carrying this report event id
     * annotation.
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
     * Empty body, like the click point above. It receives the exposure fields under its own event
     * id.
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
     * 展示上报
     */
    private fun reportInstalledGuideExposure(
        installedDownload: DownloadInfoTransfer?,
        buttonType: String
    ) {
        // A null record sends no report. Page ids are sent as strings, and the assembly id is
        // always "F177".
        installedDownload?.let {
            reportInstalledGuideExpo(
                first_page_code = ReportArgsHelper.first_page_code,
                current_page_code = ReportArgsHelper.current_page_code,
                first_page_id = ReportArgsHelper.first_page_id.toString(),
                current_page_id = ReportArgsHelper.current_page_id.toString(),
                ass_id = "F177",
                app_package = it.pkgName,
                app_version = it.versionCode.toString(),
                button = buttonType,
            )
        }
    }

    /**
     * 点击上报
     */
    private fun reportInstalledGuideClick(
        installedDownload: DownloadInfoTransfer?,
        clickType: String,
        button: String
    ) {
        // Same fields as the exposure report, plus the click type. Nothing is sent for a null
        // record.
        installedDownload?.let {
            reportInstalledDialogClick(
                first_page_code = ReportArgsHelper.first_page_code,
                current_page_code = ReportArgsHelper.current_page_code,
                first_page_id = ReportArgsHelper.first_page_id.toString(),
                current_page_id = ReportArgsHelper.current_page_id.toString(),
                ass_id = "F177",
                app_package = it.pkgName,
                app_version = it.versionCode.toString(),
                click_type = clickType,
                button = button,
            )
        }
    }

}
