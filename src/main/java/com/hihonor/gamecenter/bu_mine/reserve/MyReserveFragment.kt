/*
 * Shows the user's reserved apps in a vertical list and keeps that list current. initParam reads
 * the page info from the arguments, initView builds the list and adapter, and initData requests
 * the data and gets the activity-scoped ReserveShareViewModel. The observers registered in
 * initLiveDataObserve then fill the adapter, react to reservation-change events and handle item
 * clicks. onDownloadProgress updates matching rows in place. Exposure reports are de-duplicated
 * through viewModel.reportList, which is cleared each time the page becomes invisible.
 */
package com.hihonor.gamecenter.bu_mine.reserve

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.PageInfoBean
import com.hihonor.gamecenter.base_net.data.SubMenuBean
import com.hihonor.gamecenter.base_report.constant.ReportConstant
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.view.TypefaceTextView
import com.hihonor.gamecenter.bu_base.bean.AppDetailHeaderBean
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseDownloadFragment
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.bu_base.report.RecyclerViewReportUtils
import com.hihonor.gamecenter.bu_base.report.ReportHelperUtils
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.databinding.FragmentMyReserveBinding
import com.hihonor.gamecenter.com_eventbus.flow.FlowEventBus
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarUtils
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer
import com.hihonor.secure.android.common.intent.IntentUtils

/**
 * Binds MyReserveVM as the view model and FragmentMyReserveBinding as the view binding type of the
 * download-aware base fragment.
 */
class MyReserveFragment :
    BaseDownloadFragment<MyReserveVM, FragmentMyReserveBinding>() {
    private var mPageInfoBean: PageInfoBean? = null
    /**
     * Decides what an empty result does: when null, the page switches to its EMPTY state;
     * otherwise the empty result is handed to shareViewModel.
     */
    private var mSubTab: SubMenuBean? = null
    private var mAdapter: MyReserveAdapter? = null
    /**
     * Obtained with the activity as owner, so fragments in the same activity share one instance;
     * it stays null if no activity is attached when initData runs.
     */
    private var shareViewModel: ReserveShareViewModel? = null

    companion object {
        /**
         * The "page_info" key must match the one initParam reads; a null pageInfo leaves mSubTab
         * null, so an empty result shows this page's own empty state.
         */
        fun getInstance(pageInfo: PageInfoBean?): MyReserveFragment {
            val fragment = MyReserveFragment()
            val bundle = Bundle()
            bundle.putSerializable("page_info", pageInfo)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Nothing is loaded here; the first request is issued in initData.
     */
    override fun lazyLoad() {
    }

    override fun initParam() {
        super.initParam()
        mPageInfoBean =
            IntentUtils.safeGetSerializable(arguments, "page_info", PageInfoBean::class.java)
        // A missing or empty subMenu list yields null.
        mSubTab = mPageInfoBean?.subMenu?.firstOrNull()
    }

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_my_reserve
    }

    override fun initView() {
        setRecyclerItemDecorationPadding(
            binding.myReserveList,
            R.dimen.magic_dimens_element_vertical_middle_2,
            R.dimen.compat_margin_padding_76dp
        )
        binding.myReserveList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The non-null assertion throws if the fragment has no context at this point.
        mAdapter = MyReserveAdapter(context!!)
        binding.myReserveList.adapter = mAdapter
        DeviceCompatUtils.regionCompat(binding.myReserveList)
    }

    override fun initData() {
        // PAGE_REFRESH is used for the first load and for retries, while the reservation event
        // reloads with DEFAULT.
        viewModel.getMyReserve(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
        shareViewModel = activity?.let { ViewModelProvider(it)[ReserveShareViewModel::class.java] }
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        viewModel.myReserveLiveData.observe(this) {
            GCLog.i("ReserveMy", "myReserveLiveData ${it?.size ?: 0}")
            // A non-empty list replaces the adapter contents. A null or empty list leaves the
            // adapter's previous items untouched.
            if (it?.isNotEmpty() == true) {
                mAdapter?.setList(it)
            } else {
                if (mSubTab == null) {
                    viewModel.pageStateLiveData.value = BaseViewModel.PageState.EMPTY
                } else {
                    // Forwards the null or empty value to the shared LiveData instead of showing
                    // the empty page here.
                    shareViewModel?.myReserve?.value = it
                }
            }
        }
        // An event whose orderInfo is missing or not reserved removes that package locally. A
        // reserved one triggers a full reload.
        FlowEventBus.observeEvent<AppInfoBean>(
            lifecycleScope,
            "REFRESH_MY_RESERVATION_V2" // 预约成功或者取消预约成功的局部刷新监听
        ) { appInfoBean ->
            GCLog.i("ReserveMy","${appInfoBean.packageName}  ${appInfoBean.orderInfo?.order_id}")
            if (appInfoBean.orderInfo?.isReserved() != true) {
                // 未预约则刷新本地数据
                mAdapter?.let {
                    val listData = mAdapter?.data
                    if (listData != null) {
                        for (index in 0 until listData.size) {
                            // Every item must be an AppInfoBean, or the cast throws. Example: for
                            // list [A, B, C] and an unreserve event for B, index 1 is removed and
                            // [A, C] is set back on the adapter.
                            if ((listData[index] as AppInfoBean).packageName == appInfoBean.packageName) {
                                mAdapter?.removeAt(index)
                                mAdapter?.setList(listData)
                                // Once the last row is removed, the empty view is shown without
                                // another request.
                                if (mAdapter?.itemCount == 0) {
                                    showEmptyView()
                                }
                                // Stops after the first match, so only one row per package is
                                // removed, and the range computed before removeAt is not used past
                                // a shrunken list.
                                break
                            }
                        }
                    }
                }
            }else{
                viewModel.getMyReserve(BaseDataViewModel.GetListDataType.DEFAULT)
            }
        }
        // Registered only if initView has already created mAdapter; otherwise the safe call skips
        // registration silently.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            ReportArgsHelper.item_pos = position
            XReportParams.AssParams.item_pos = position
            // A hard cast that throws if the item is not an AppInfoBean.
            val data = adapter.getItem(position) as AppInfoBean
            when (view.id) {
                R.id.btn_download -> {
                    // 下载或打开
                    ReportArgsHelper.item_pos = position
                    ReportArgsHelper.ass_pos = 1
                    XReportParams.AssParams.ass_id = "F12"
                    data.downloadEvenId =
                        "8810131204"
                    // The download or open action itself is handled by the base fragment's
                    // dealDownloadClick, with the event id set on the bean first.
                    dealDownloadClick(data, "8810131204")

                }

                R.id.layout_provider_content -> {
                    ReportArgsHelper.current_page_id = 0
                    XReportParams.AssParams.ass_id = ""
                    // Refers to the same item as data, but via a soft cast, so the branches below
                    // see a nullable bean.
                    val bean = adapter.getItem(position) as? AppInfoBean
                    GCLog.i("ReserveMy", "app urlType = ${bean?.urlType}")
                    when (bean?.urlType) {
                        // urlType 4 opens bean.url in the in-app web view; every other value,
                        // including null, opens the app detail page.
                        4 -> {
                            // 外链跳转跳转
                            with(GoRouterHelper) {
                                build("/bu_h5/WebViewCommonActivity")
                                    .withString("key_web_url", bean.url)
                                    .withString("key_web_title", bean.name)
                                    .withBoolean("key_is_inside", true)
                                    .safeGo()
                            }
                        }

                        else -> {
                            with(GoRouterHelper) {
                                val card = build("/bu_gamedetailpage/NewAppDetailActivity")
                                // The base-info object is attached only when getAppBaseInfoBean
                                // returns non-null.
                                AppDetailHeaderBean.getAppBaseInfoBean(bean)?.let {
                                    card.withObject("KEY_APP_BASE_INFO_BEAN", it)
                                }
                                card.withString("packageName", bean?.packageName)
                                    .withString("key_channel_info", bean?.channelInfo)
                                    .withInt("refId", bean?.refId!!)
                                    .withString(
                                        "lastPageCode",
                                        ReportPageCode.MyReservation.code
                                    )
                                    .withObject(
                                        "report_item_data",
                                        ReportHelper.saveReportItemPosData(position)
                                    )
                                card.safeGo()
                            }
                        }
                    }
                    // Sent after either navigation branch. item_pos is the 0-based position here,
                    // so the first row is reported as "0", whereas the exposure report uses 1.
                    MyReserveReportManager.reportMyBookingRevItemClick(
                        first_page_code = ReportArgsHelper.first_page_code,
                        current_page_code = ReportArgsHelper.current_page_code,
                        current_page_id = XReportParams.PagesParams.current_page_id,
                        first_page_id = XReportParams.PagesParams.first_page_id,
                        from_page_code = ReportArgsHelper.from_page_code,
                        from_page_id = XReportParams.PagesParams.from_page_id,
                        from_ass_id = "",
                        ass_id = "F12",
                        item_pos = position.toString(),
                        app_package = data.packageName,
                        app_version = data.versionCode.toString(),
                        trackingParameter = data.channelInfo,
                    )
                }
            }
        }

        // The page-visibility flag is passed when the listener is created.
        binding.myReserveList.addOnScrollListener(object : RecyclerViewReportUtils.RecyclerScrollListener(mIsPageVisible) {
            override fun reportRv(rv: RecyclerView, isOnScrolled: Boolean) {
                // Scroll-triggered reports wait DELAY_REPORT_TIME; other triggers report on the
                // next message with no delay.
                val delayTime = if (isOnScrolled) {
                    ReserveShareViewModel.DELAY_REPORT_TIME
                } else {
                    0L
                }
                rv.postDelayed({
                    reportViewExposure(rv)
                }, delayTime)
            }
        })
    }

    /**
     * Its layout holds recervation_empty_text, which onEmptyViewCreated looks up.
     */
    override fun customEmptyLayoutId(): Int {
        return R.layout.zy_recervation_empty_layout
    }

    override fun onLoadingViewCreated(loadingView: View) {
        super.onLoadingViewCreated(loadingView)

        // The id comes from the bu_base module's resources, because the loading layout belongs to
        // that module.
        val loadingTextView =
            loadingView.findViewById<android.widget.TextView>(com.hihonor.gamecenter.bu_base.R.id.loading_tips_text)
        if (loadingTextView == null) {
            GCLog.e("ReserveMy", "loadingTextView is null")
            return
        }
        setViewCenter(loadingTextView)
    }

    override fun onEmptyViewCreated(emptyView: View) {
        super.onEmptyViewCreated(emptyView)

        val emptyTextView =
            emptyView.findViewById<TypefaceTextView>(R.id.recervation_empty_text)
        if (emptyTextView == null) {
            GCLog.e("ReserveMy", "emptyTextView is null")
            return
        }
        setViewCenter(emptyTextView)
    }

    /**
     * Sets the bottom padding to status bar height plus the 56dp dimension minus the navigation
     * bar height. For example, 80 px + 168 px − 0 px gives 248 px. Left, top and right take
     * paddingLeft, totalPaddingTop and paddingRight in that order.
     */
    private fun setViewCenter(textView: android.widget.TextView) {
        // Returns without changes when the fragment is detached.
        val curContext = context ?: return
        val statusBarHeight = ImmersionBarUtils.getStatusBarHeight(curContext)
        val navBarHeight = ImmersionBarUtils.getHasNavBarHeight(curContext)
        val margin = statusBarHeight + resources.getDimensionPixelSize(R.dimen.compat_margin_padding_56dp) - navBarHeight
        val textViewTop = textView.paddingLeft
        val textViewRight = textView.totalPaddingTop
        val textViewBottom = textView.paddingRight
        textView.setPadding(textViewTop, textViewRight, textViewBottom, margin)
    }

    override fun onVisible() {
        super.onVisible()
        // Order matters: the old current code must be copied into from_page_code before
        // current_page_code is overwritten. The page-type and page-id fields below follow the same
        // shift.
        ReportArgsHelper.from_page_code = ReportArgsHelper.current_page_code
        ReportArgsHelper.first_page_code = ReportPageCode.MyReservation.code
        ReportArgsHelper.current_page_code = ReportArgsHelper.first_page_code
        XReportParams.PagesParams.from_page_type =
            XReportParams.PagesParams.current_page_type
        XReportParams.PagesParams.current_page_type = "F13"
        XReportParams.PagesParams.first_page_type = "F13"
        XReportParams.PagesParams.from_page_id = XReportParams.PagesParams.current_page_id
        XReportParams.PagesParams.current_page_id = ""
        XReportParams.PagesParams.first_page_id = ""

        // Delayed so the list has laid out its rows before visible items are measured.
        binding.myReserveList.postDelayed({
            reportViewExposure(binding.myReserveList)
        }, ReserveShareViewModel.DELAY_REPORT_TIME)
    }

    override fun onInvisible() {
        super.onInvisible()
        GCLog.i("ReserveMy","onInvisible")
        // Clearing the list lets every item be reported again the next time the page becomes
        // visible.
        viewModel.reportList.clear()
    }

    /**
     * Returning true enables the retry path that ends in onRetryRequestData.
     */
    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        viewModel.getMyReserve(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    /**
     * Every row whose package matches is updated; there is no break. Payload 1 asks the adapter
     * for a partial rebind instead of a full one.
     */
    override suspend fun onDownloadProgress(downloadInfoTransfer: DownloadInfoTransfer) {
        GCLog.d("BaseUIActivity", downloadInfoTransfer.toString())
        val dataList = mAdapter?.data
        if (!dataList.isNullOrEmpty()) {
            for (index in 0 until dataList.size) {
                val data = dataList[index] as AppInfoBean

                if (TextUtils.equals(data.packageName, downloadInfoTransfer.pkgName)) {
                    data.downloadState = downloadInfoTransfer.state
                    data.downloadProgress = downloadInfoTransfer.progress

                    // 更新本级的数据显示
                    mAdapter?.notifyItemChanged(index, 1)
                    GCLog.d("ReserveMy", "level1 notifyItemChanged pos: $index")
                }
            }
        }
    }

    /**
     * Reports the visible, not yet reported items of the list as exposed.
     */
    fun reportViewExposure(recyclerView: RecyclerView) {
        // Nothing is reported when no visible positions are returned.
        val visibleItem = RecyclerViewHelper.getVisibleItem(recyclerView, false) ?: return
        val array = JsonArray()
        for (i in visibleItem.indices) {
            // Each entry is used as an adapter position, with 0 as the fallback.
            val index = visibleItem.getOrNull(i) ?: 0
            val bean = mAdapter?.data?.getOrNull(index)
            // A missing bean becomes the string "null", so all such rows share one de-duplication
            // key.
            val packageName = bean?.packageName.toString()
            if (viewModel.reportList.contains(packageName)) {
                continue
            }
            // Rows without a laid-out view are skipped without being marked, so a later call can
            // still report them.
            val view = recyclerView.layoutManager?.findViewByPosition(index) ?: continue
            // Rows that fail the visibility check are also left unmarked and can be retried.
            if (!RecyclerViewReportUtils.isRectVisible(view, index, myBlurBasePattern, recyclerView)) {
                GCLog.d("ReserveMy", "reportExposure:index=$index isVisibleRect half false continue")
                continue
            }
            // Marked as soon as they pass the checks, so each package is reported at most once per
            // visible period.
            viewModel.reportList.add(packageName)
            val jsonObject = JsonObject()
            // Positions are 1-based here: adapter index 0 is sent as 1.
            jsonObject.addProperty("item_pos", index + 1)
            jsonObject.addProperty("app_package", bean?.packageName)
            jsonObject.addProperty("app_version", bean?.versionCode)
            jsonObject.addProperty(ReportConstant.TRACKING_PARAMETER, bean?.channelInfo)
            jsonObject.addProperty("button", ReportHelperUtils.getExposureBtnType(bean, null))
            ReportHelperUtils.putExposureListCommonParams(jsonObject, bean, null)
            array.add(jsonObject)
        }
        // No report is sent when every visible row was already reported or skipped.
        if (array.isEmpty()) {
            return
        }
        // The arguments are passed by position in the same order as the named ones in the click
        // report, with "F12" as ass_id and the collected rows as a JSON array string.
        MyReserveReportManager.reportMyBookingRevExposure(
            ReportArgsHelper.first_page_code,
            ReportArgsHelper.current_page_code,
            XReportParams.PagesParams.current_page_id,
            XReportParams.PagesParams.first_page_id,
            ReportArgsHelper.from_page_code,
            XReportParams.PagesParams.from_page_id,
            "",
            "F12",
            "",
            array.toString()
        )
    }
}
