/*
 * Shows a vertical list of second-level classification labels fetched by the view model, and opens
 * a third-level classification activity when a row is tapped. onCreate copies the arguments
 * written by newInstance into fields. initView looks up the recycler view, and initData registers
 * the LiveData observer, requests the labels, then sets up the adapter, click handling and scroll
 * listener. The observer keeps labelBeanList identical to the adapter's list, so a click position
 * can index it directly. onVisible sends visit reports, and a retry re-requests the same labels
 * while showing the loading view.
 */
package com.hihonor.gamecenter.bu_classification.oversea

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.hihonor.gamecenter.base_net.response.ClassificationSecondResp
import com.hihonor.gamecenter.base_report.constant.ReportHomePageType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportHelper
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportManager
import com.hihonor.gamecenter.bu_base.core.MainShareViewModel
import com.hihonor.gamecenter.bu_base.ext.initScrollListenerWithSearchAnimation
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseUIFragment
import com.hihonor.gamecenter.bu_classification.R
import com.hihonor.gamecenter.bu_classification.databinding.FragmentOverseaClassificationBinding
import com.hihonor.gamecenter.bu_classification.oversea.adapter.OverseaSecondClassificationAdapter
import com.hihonor.gamecenter.bu_classification.oversea.viewmodel.OverseaClassificationSecondViewModel
import com.hihonor.secure.android.common.intent.IntentUtils
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView
import unnamed.MiscHelperUtils

class OverseaClassificationFragment :
    BaseUIFragment<OverseaClassificationSecondViewModel, FragmentOverseaClassificationBinding>() {

    private var mRecyclerView: HwRecyclerView? = null
    private var mPageId: Int = 0
    private var mPagePos: Int = 0
    private var mPageType: Int = 0
    private var mParentPath: String? = null
    /**
     * Starts empty and is replaced only by a non-empty response, so it always mirrors what the
     * adapter shows.
     */
    private var labelBeanList: List<ClassificationSecondResp.LabelBean> = ArrayList()
    private var mAdapter: OverseaSecondClassificationAdapter? = null
    private var mMainShareViewModel: MainShareViewModel? = null

    companion object {
        const val TAG = "NewClassificationFragment"
        /**
         * Builds the fragment with its arguments; the bundle keys must match the ones read back in
         * onCreate, and a null reportPageParamBean is stored as null.
         */
        fun newInstance(
            pageId: Int,
            pagePos: Int,
            pageType: Int,
            parentPath: String,
            reportPageParamBean: ReportPageParamBean? = null
        ): OverseaClassificationFragment {
            val fragment = OverseaClassificationFragment()
            val bundle = Bundle()
            bundle.putInt("page_id", pageId)
            bundle.putInt("page_pos", pagePos)
            bundle.putInt("page_type", pageType)
            bundle.putString("parent_path", parentPath)
            bundle.putSerializable("report_page_param_bean", reportPageParamBean)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun lazyLoad() {

    }

    override fun isAutoBindBlur(): Boolean {
        return false
    }

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_oversea_classification
    }

    override fun initData() {
        // The observer is registered here, before the request below is issued.
        classificationLeftCallBack()
        viewModel.getClassificationLeft()
        // Layout manager, adapter and scroll listener are applied only if initView already found
        // the recycler view; otherwise these safe calls silently do nothing.
        mRecyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mAdapter = OverseaSecondClassificationAdapter()
        mRecyclerView?.adapter = mAdapter
        mAdapter?.setOnItemClickListener { _, _, position ->
            if (activity != null) {
                // Uses the adapter position as an index into labelBeanList, which is valid because
                // the observer sets the same list into the adapter.
                val labelBean = labelBeanList[position]
                val intent = Intent(activity, OverseaClassificationThirdActivity::class.java)
                intent.putExtra("activity_title", labelBean.labelName)
                intent.putExtra("firstPageCode", ReportArgsHelper.first_page_code)
                intent.putExtra("secondPageCode", ReportPageCode.SecondaryClassification.code)
                intent.putExtra("pageId", mPageId)
                intent.putExtra("pagePos", mPagePos)
                intent.putExtra("labelId", labelBean.labelId)
                intent.putExtra("report_page_param_bean", reportFragmentParamBean)
                // NEW_TASK with CLEAR_TOP makes an existing instance of the third-level activity
                // come to the front instead of stacking a duplicate.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            }
        }
        mRecyclerView?.initScrollListenerWithSearchAnimation(mMainShareViewModel)
    }


    override fun initView() {
        mRecyclerView = view?.findViewById(R.id.recyclerView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to the host activity so state is shared with it; it stays null
        // when there is no activity, and the scroll listener then receives null.
        mMainShareViewModel = activity?.let { MiscHelperUtils.getViewModel(it, MainShareViewModel::class.java) }
        // Any missing argument falls back to 0, or to null for the parent path.
        mPageId = arguments?.getInt("page_id") ?: 0
        mPagePos = arguments?.getInt("page_pos") ?: 0
        mPageType = arguments?.getInt("page_type") ?: 0
        mParentPath = arguments?.getString("parent_path")
        reportFragmentParamBean = IntentUtils.safeGetSerializable(arguments, "report_page_param_bean",
            ReportPageParamBean::class.java)
    }

    /**
     * Requests the labels again after a failure; the observer then swaps the loading view for the
     * content or empty view.
     */
    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        viewModel.getClassificationLeft()
        showLoadingView()
    }

    override fun onVisible() {
        super.onVisible()
        // Only ranking-list pages report the ranking visit, keyed by the page id.
        if (mPageType == ReportHomePageType.PAGE_TYPE_RANKING_LIST.code) {
            //上报点击进入的榜单
            MainAssReportManager.reportVisitRankingList(mPageId)
        }
        ReportArgsHelper.current_page_code = ReportPageCode.Classification.code
        // The home-page visit is reported only when the host activity's simple class name is
        // exactly XMainActivity.
        if (activity?.javaClass?.simpleName == "XMainActivity") {
            MainAssReportHelper.reportHomePageVisit(
                mPageId, null, null,
                reportFragmentParamBean, null
            )
        }
    }

    override fun supportLoadAndRetry(): Boolean = true


    private fun classificationLeftCallBack() {
        viewModel.classificationLeftLiveData.observe(this) { resp ->
            if (resp?.data.isNullOrEmpty().not()) {
                showContentView()
                // The elvis return only satisfies nullability, since non-empty data was already
                // checked.
                labelBeanList = resp?.data ?: return@observe
                mAdapter?.setList(labelBeanList.toMutableList())
            } else {
                showEmptyView()
            }
        }
    }
}
