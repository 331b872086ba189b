/*
 * Shows a bottom dialog that lists recommended apps from a DapWindowBean in a four-column grid,
 * where the user ticks apps and starts downloads for the ticked ones. initView drives setup:
 * initData reads and checks the bundle arguments, then layout, buttons, the network tip and the
 * grid are filled in, with the first row pre-ticked. Visible items are exposure-reported once per
 * apkId, and button clicks are reported through GCReportManager and XTechEventReportManager using
 * copies of the incoming DialogReportBean. The install button starts a coroutine kept in
 * mInstallJob, and onDestroy cancels it before passing the view model to
 * AppStartUpRecommendDialogHelper.nextDialog.
 */
package com.hihonor.gamecenter.appstartup

import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.DapWindowBean
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportConstant
import com.hihonor.gamecenter.base_report.constant.XReportDialogType
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadInstallHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.isCompleted
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseDialogFragment
import com.hihonor.gamecenter.bu_base.report.DialogReportBean
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.XTechEventReportManager
import com.hihonor.gamecenter.bu_base.uitls.TransToAppInfoHelper
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.gamecenter.module.newmain.XMainViewModel
import com.hihonor.secure.android.common.intent.IntentUtils
import com.hihonor.uikit.phone.hwbutton.widget.HwButton
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import androidx.lifecycle.ViewModelProvider

/**
 * Create it through getInstance so the arguments bundle carries the window data; without that
 * data, initData dismisses the dialog.
 */
class AppStartupAppListDialogFragment : BaseDialogFragment(80, true) {
    /**
     * initData may trim details in place, and reportExposure indexes details by grid position, so
     * it relies on the adapter list being built from details in the same order.
     */
    private var mData: DapWindowBean? = null
    private var mAdapter: AppStartupAppListAdapter? = null
    private var mViewModel: XMainViewModel? = null
    private var mReportBean: DialogReportBean? = null
    /**
     * Holds the apkIds already sent as exposures, so repeated scroll-idle events report each app
     * once; duplicate apkIds in details are reported only once; cleared in onDestroy.
     */
    private val mAlreadyReportList: MutableList<Int> = ArrayList()
    /**
     * Holds the job from the most recent install click.
     */
    private var mInstallJob: Job? = null

    override fun getLayoutId(): Int = R.layout.dialog_recommend_app

    /**
     * With a visible navigation bar outside free-form mode, the padding is 16dp plus the bar
     * height (for example 48px + 48px = 96px at density 3); otherwise it is a flat 24dp.
     */
    private fun initBottomMarginAndWidth() {
        val navigationBarHeight = SizeHelper.visibleNavigationBarHeight(activity)
        val bottomMargin = if (navigationBarHeight > 0 && !isSmallWindowMode()) {
            SizeHelper.dp2px(context, 16f) + navigationBarHeight
        } else {
            SizeHelper.dp2px(context, 24f)
        }
        rootView?.findViewById<ViewGroup>(R.id.content)?.setPadding(0, 0, 0, bottomMargin)
        // Called again on window-inset and configuration changes, so the padding and card width
        // follow rotation and resizing.
        rootView?.findViewById<View>(R.id.cardView)?.layoutParams?.width =
            UIColumnHelper.getStartUpOrWelfareEnjoyCardActivatedWidth()
    }

    private fun initButtonClick() {
        rootView?.findViewById<HwButton>(R.id.button_negative)?.text = 
            LanguageHelper.lowercaseWithFirstCaps(R.string.zy_cancel)
        rootView?.findViewById<HwButton>(R.id.button_negative)?.setOnClickListener {
            reportClick()
            dismiss()
        }
        // Reports the cancel on ACTION_UP only while the dialog is showing, and returns false so
        // the default back handling still closes the dialog.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (event?.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                if (isShowing()) {
                    reportClick()
                }
            }
            false
        }
        rootView?.findViewById<HwButton>(R.id.button_positive)?.text = 
            LanguageHelper.lowercaseWithFirstCaps(R.string.zy_necessary_install_wifi)
        rootView?.findViewById<HwButton>(R.id.button_positive)?.setOnClickListener {
            // Runs on an IO scope that is not tied to the view lifecycle; onDestroy cancels it
            // through mInstallJob.
            mInstallJob = CoroutineScope(Dispatchers.IO).launch {
                val data = mAdapter?.data
                // Null adapter data gives a null list, which reportInstallApps accepts and which
                // counts as size 0 below.
                val checkedList = if (data == null) null else {
                    val listToClick = ArrayList<AssemblyInfoBean>()
                    for (assemblyInfoBean in data) {
                        if (assemblyInfoBean.appStartUpChecked) {
                            listToClick.add(assemblyInfoBean)
                        }
                    }
                    listToClick
                }
                reportInstallApps( checkedList)
                val size = checkedList?.size ?: 0

                // With nothing ticked, the dialog only closes on the main thread; normally
                // checkInstallButtonEnable already keeps the button disabled in this case.
                if (size == 0) {
                    withContext(Dispatchers.Main) { dismiss() }
                    return@launch
                }

                // emit the selected indexes one by one, 100 ms apart
                flow {
                    for (index in 0 until size) {
                        emit(index)
                    }
                }
                    .onEach { delay(100) }
                    .flowOn(Dispatchers.IO)
                    .collect { index ->
                        checkedList!![index].let { item ->
                            val entity = item.appInfo

                            if (entity != null) {
                                // An app is started only if it has a URL and an md5, is not a GP
                                // link, and is not already in a completed state, so finished
                                // downloads are not restarted.
                                val isDownloadable = !entity.downUrl.isNullOrEmpty() &&
                                        !entity.md5.isNullOrEmpty() &&
                                        !entity.isLinkGP()

                                val isFinishState = isCompleted(entity.downloadState)
                                if (!isFinishState && isDownloadable) {
                                    // The index here is the position within the ticked list, not
                                    // the grid position.
                                    entity.itemPosition = index
                                    entity.downloadEvenId = "8810011304"
                                    XDownloadInstallHelper.startDownload(entity)
                                }
                            }
                        }
                        // Closes after the last ticked item is handled; if the job is cancelled
                        // first, this dismiss never runs.
                        if (index == size - 1) {
                            withContext(Dispatchers.Main) { dismiss() }
                        }
                    }
            }
        }
    }

    /**
     * Each argument is read inside runCatching, so a failed read leaves that field null instead of
     * throwing.
     */
    private fun initData() {
        activity?.let { activityNullable ->
            mViewModel = ViewModelProvider(activityNullable)[XMainViewModel::class.java]
        }
        arguments?.let {
            runCatching {
                mData = IntentUtils.safeGetSerializable(
                    it,
                    KEY_DIALOG_INFO,
                    DapWindowBean::class.java
                )
            }
            runCatching {
                mReportBean = IntentUtils.safeGetSerializable(
                    it,
                    KEY_REPORT_BEAN,
                    DialogReportBean::class.java
                )
                if (null != mReportBean) {
                    // Writes the assembly id and position into the shared XReportParams.AssParams
                    // and ReportArgsHelper objects, with a missing position giving 0.
                    val params = XReportParams.AssParams
                    params.ass_id = mReportBean?.ass_id?.toString() ?: ""
                    params.ass_pos = mReportBean?.ass_pos?.toInt() ?: 0

                    val args = ReportArgsHelper
                    args.ass_pos = mReportBean?.ass_pos?.toInt() ?: 0
                }
            }
        }
        // Returning here does not stop initView; it goes on with mData null, so the titles are
        // skipped and the grid gets an empty list.
        if (null == mData) {
            GCLog.e(TAG, "RecommendAppDialogFragment onCreateDialog data == null")
            dismiss()
            return
        }
        mData?.details?.let { details ->
            if (details.size < MIN_SHOW_SIZE) {
                GCLog.e(TAG, "RecommendAppDialogFragment onCreateDialog size < 8")
                dismiss()
                return
            } else if (details.size > MAX_SHOW_SIZE) {
                mData?.details = details.filterIndexedTo(ArrayList()) { index, _ ->
                    index < MAX_SHOW_SIZE
                }
            }
        }
        // Replaces the bundle's ass_id with the window's assembly id, so later reports carry the
        // value from the data.
        mData?.let {
            mReportBean?.ass_id = it.assInfo?.assId
        }
    }

    private fun initWlanTipTxt() {
        rootView?.findViewById<TextView>(R.id.start_up_list_net_tip)?.let {
            var tipStrId = R.string.start_up_app_list_wlan_enable_tip
            var iconId = R.drawable.ic_dialog_wlan_enable
            // Any non-WiFi connection, including none, shows the WLAN-disabled text and icon.
            if (!NetworkHelper.isWifiNetWork()) {
                tipStrId = R.string.start_up_app_list_wlan_disable_tip
                iconId = R.drawable.ic_dialog_wlan_disable
            }
            val drawable = it.context.getDrawable(iconId)
            drawable?.setBounds(
                0, SizeHelper.dp2px(it.context, 20f),
                0, SizeHelper.dp2px(it.context, 20f)
            )
            it.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
            it.text = getString(tipStrId)
        }
    }

    /**
     * True when the activity mode equals the free-form mode reported by HonorDeviceUtils.
     */
    private fun isSmallWindowMode(): Boolean {
        return HonorDeviceUtils.getActivityMode(requireActivity()) ==
                HonorDeviceUtils.getActivityFreeFormMode()
    }

    /**
     * Builds a new bean for the given event id and copies four context fields from mReportBean;
     * with no mReportBean it returns a bare bean.
     */
    private fun getReportBean(eventId: String): DialogReportBean {
        return mReportBean?.run {
            val bean = DialogReportBean(eventId)
            bean.first_page_code = first_page_code
            bean.ass_id = ass_id
            bean.current_page_id = current_page_id
            bean.second_page_pos = second_page_pos
            bean
        } ?: DialogReportBean(eventId)
    }

    /**
     * Always sends the negative-click report, while the detailed report and the tech-event clone
     * are sent only when a report bean came with the arguments.
     */
    private fun reportClick() {
        GCReportManager.reportAppStartUpDialogClick(
            AppStartupDialogOrder.RECOMMEND_DIALOG.order,
            ReportClickType.DIALOG_NEGATIVE_CLICK.code
        )
        if (null != mReportBean) {
            val bean = getReportBean("8810011303")
            bean.dialog_click_type = ReportClickType.START_UP_APP_LIST_CLICK_CANCEL.code
            GCReportManager.reportDialogComm(bean)
        }
        mReportBean?.let {
            it.clone()?.run {
                eventId = "881000000003"
                dialog_type = XReportDialogType.HOME_PAGE_RECOMMEND_APP_LIST.code
                dialog_click_type = ReportClickType.START_UP_APP_LIST_CLICK_CANCEL.code
                XTechEventReportManager.reportDialogComm(this)
            }
        }
    }

    /**
     * Reports on every scroll-idle and once 400 ms after setup, so items visible at first are
     * reported without any scrolling.
     */
    private fun reportEvent(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportExposure(recyclerView)
                }
            }
        })
        recyclerView.postDelayed({ reportExposure(recyclerView) }, 400)
    }

    private fun reportExposure(recyclerView: RecyclerView) {
        // Positions past the end of details are skipped, which covers a grid that is out of step
        // with details.
        val visibleItem = RecyclerViewHelper.getVisibleItem(recyclerView, false) ?: return
        val details = if (null == mData) return else mData?.details ?: return
        for (index in visibleItem) {
            if (index < details.size) {
                val detailInfo = details[index]
                if (!mAlreadyReportList.contains(detailInfo.apkId)) {
                    mAlreadyReportList.add(detailInfo.apkId)
                    val reportBean = getReportBean("8810011302")
                    reportBean.item_pos = index
                    reportBean.app_package = detailInfo.pName
                    reportBean.app_version = detailInfo.verCode
                    // Adds "|", the equals-sign constant and exItemReportInfo to channelInfo only
                    // if the sign is not already there, so later reports do not add it again; this
                    // changes the detail object itself.
                    if (!detailInfo.exItemReportInfo.isNullOrEmpty()) {
                        if (!detailInfo.channelInfo.contains(
                                ReportConstant.EX_ITEM_REPORT_INFO_EQUALS_SIGN, false
                            )
                        ) {
                            detailInfo.channelInfo =
                                detailInfo.channelInfo + "|" + "${ReportConstant.EX_ITEM_REPORT_INFO_EQUALS_SIGN}${detailInfo.exItemReportInfo}"
                        }
                    }
                    reportBean.trackingParameter = detailInfo.channelInfo
                    GCReportManager.reportDialogComm(reportBean)

                    // The tech-event copy keeps the item fields but takes its own event id and
                    // dialog type.
                    reportBean.clone()?.run {
                        eventId = "881000000002"
                        dialog_type = XReportDialogType.HOME_PAGE_RECOMMEND_APP_LIST.code
                        XTechEventReportManager.reportDialogComm(this)
                    }
                }
            }
        }
    }

    /**
     * Builds a JSON array with the package, version and tracking parameter of each selected app;
     * with a null appInfo, org.json's put with a null value leaves those keys out of the entry.
     */
    internal fun reportInstallApps(selectedList: List<AssemblyInfoBean>?) {
        GCReportManager.reportAppStartUpDialogClick(
            AppStartupDialogOrder.RECOMMEND_DIALOG.order,
            ReportClickType.DIALOG_POSITIVE_CLICK.code
        )
        // Sets shared report state that is read outside this class.
        ReportArgsHelper.recommendClickType = ReportClickType.AllButton.code
        if (null != mReportBean) {
            val exposureArray = JSONArray()
            selectedList?.forEach { assemblyBean ->
                val checkedApp = assemblyBean.appInfo
                val item = JSONObject()
                item.put(ReportConstant.APP_PACKAGE, checkedApp?.packageName)
                item.put(ReportConstant.APP_VERSION, checkedApp?.versionCode)
                if (null != checkedApp) {
                    if (!checkedApp.exItemReportInfo.isNullOrEmpty()) {
                        if (!checkedApp.channelInfo.contains(
                                ReportConstant.EX_ITEM_REPORT_INFO_EQUALS_SIGN, false
                            )
                        ) {
                            checkedApp.channelInfo =
                                checkedApp.channelInfo + "|" + "${ReportConstant.EX_ITEM_REPORT_INFO_EQUALS_SIGN}${checkedApp.exItemReportInfo}"
                        }
                    }
                }
                item.put(ReportConstant.TRACKING_PARAMETER, checkedApp?.channelInfo)
                exposureArray.put(item)
            }
            val reportBean = getReportBean("8810011303")
            reportBean.dialog_click_type = ReportClickType.START_UP_APP_LIST_CLICK_INSTALL_LIST.code
            reportBean.exposure = exposureArray.toString()
            GCReportManager.reportDialogComm(reportBean)
        }
        mReportBean?.run {
            clone()?.run {
                eventId = "881000000003"
                dialog_type = XReportDialogType.HOME_PAGE_RECOMMEND_APP_LIST.code
                dialog_click_type = ReportClickType.START_UP_APP_LIST_CLICK_INSTALL_LIST.code
                XTechEventReportManager.reportDialogComm(this)
            }
        }
    }

    /**
     * Over-scroll and physical fling are on only in free-form window mode and off otherwise.
     */
    private fun resetRecycleViewOverScrollState(rv: HwRecyclerView?) {
        if (null != rv) {
            val isSmallWindowMode = isSmallWindowMode()
            rv.enableOverScroll(isSmallWindowMode)
            rv.enablePhysicalFling(isSmallWindowMode)
        }
    }

    /**
     * initData runs first because the later steps read mData and the report bean.
     */
    override fun initView() {
        initData()
        initBottomMarginAndWidth()
        initButtonClick()
        initWlanTipTxt()
        mData?.let {
            rootView?.findViewById<TextView>(R.id.main_title)?.let { title ->
                title.text = it.assInfo?.assName ?: ""
            }
            rootView?.findViewById<TextView>(R.id.second_title)?.let { title ->
                title.text = it.assInfo?.desc ?: ""
                title.visibility = if (title.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }

        rootView?.findViewById<View>(R.id.iv_top_game)?.let {
            // Dims the top image in dark mode.
            it.alpha = if (ImmersionBarHelper.isDarkMode(requireActivity())) 0.85f else 1f
        }

        rootView?.findViewById<HwRecyclerView>(R.id.recycler_view)?.let { recyclerView ->
            resetRecycleViewOverScrollState(recyclerView)
            val layoutManager = GridLayoutManager(context, SPAN_COUNT)
            recyclerView.layoutManager = layoutManager
            mAdapter = AppStartupAppListAdapter()
            // Flips the tick on the tapped item, redraws only that cell and then rechecks whether
            // the install button can be enabled.
            mAdapter?.setOnItemClickListener { _, _, position ->
                ReportArgsHelper.item_pos = position
                XReportParams.AssParams.item_pos = position
                mAdapter?.let {
                    val checkedNew = !it.data[position].appStartUpChecked
                    it.data[position].appStartUpChecked = checkedNew
                    it.notifyItemChanged(position)
                    checkInstallButtonEnable()
                }
            }
            // With no item animator, toggling a tick redraws the cell without a change animation.
            recyclerView.itemAnimator = null
            recyclerView.adapter = mAdapter
            val list = ArrayList<AssemblyInfoBean>()
            mData?.details?.forEachIndexed { index, item ->
                val appInfo = TransToAppInfoHelper.transAppInfo(item)
                appInfo.downloadEvenId = "8810011304"
                val assemblyBean = AssemblyInfoBean()
                assemblyBean.appInfo = appInfo
                // Pre-ticks the first SPAN_COUNT items, which is the first grid row; with 10 apps,
                // indices 0–3 start ticked.
                assemblyBean.appStartUpChecked = index < SPAN_COUNT
                list.add(assemblyBean)
            }
            mAdapter?.setList(list)
            checkInstallButtonEnable()
            reportEvent(recyclerView)
            rootView?.let {
                // Recomputes padding and width whenever insets change and returns CONSUMED, so
                // child views do not receive the insets.
                ViewCompat.setOnApplyWindowInsetsListener(it) { _, _ ->
                    initBottomMarginAndWidth()
                    WindowInsetsCompat.CONSUMED
                }
            }
        }
    }

    /**
     * Enables the install button only when at least one item is ticked; empty or null adapter data
     * leaves it disabled.
     */
    private fun checkInstallButtonEnable() {
        var checkEnable = false
        mAdapter?.data?.let { data ->
            val dataSize = data.size
            for (index in 0 until dataSize) {
                val itemData = data[index]
                if (itemData.appStartUpChecked) {
                    checkEnable = true
                    break
                }
            }
        }
        rootView?.findViewById<HwButton>(R.id.button_positive)?.isEnabled = checkEnable
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mAdapter?.run {
            // Uses the RecyclerView that the adapter holds; the safe cast gives null if it is not
            // an HwRecyclerView, and the reset then does nothing.
            resetRecycleViewOverScrollState(recyclerView as? HwRecyclerView)
            initBottomMarginAndWidth()
        }
    }

    /**
     * Cancels any download job still running, clears the exposure record and, when a view model
     * was obtained, passes it to AppStartUpRecommendDialogHelper.nextDialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        mInstallJob?.cancel()
        mAlreadyReportList.clear()
        mViewModel?.let {
            AppStartUpRecommendDialogHelper.nextDialog(it)
        }
    }

    companion object {
        const val KEY_DIALOG_INFO = "key_dialog_info"
        const val KEY_REPORT_BEAN = "key_report_bean"
        private const val TAG = "RecommendAppDialogFragment"
        /**
         * initData closes the dialog below MIN_SHOW_SIZE entries and cuts the list down to
         * MAX_SHOW_SIZE entries.
         */
        private const val MIN_SHOW_SIZE = 8
        private const val MAX_SHOW_SIZE = 16
        /**
         * This is the grid column count and also the number of items pre-ticked.
         */
        const val SPAN_COUNT: Int = 4

        /**
         * reportBean may be null; the dialog still works, but the reports that need mReportBean
         * are skipped.
         */
        fun getInstance(data: DapWindowBean, reportBean: DialogReportBean?) =
            AppStartupAppListDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_DIALOG_INFO, data)
                    putSerializable(KEY_REPORT_BEAN, reportBean)
                }
            }
    }
}
