/*
 * Shows a two-level category screen: a vertical list of second-level labels on the left and a
 * ThirdClassificationFragment placed in layout_content that is handed this fragment's view model.
 * lazyLoad and retry ask the view model for second-level data and show a loading view. The
 * LiveData observer fills the adapter, makes item 0 the current label and adjusts the child's left
 * margin. A label click writes that label's id, expand flag and position into the shared view
 * model. A side-region event widens the left list and updates the child. Blur binding is passed to
 * the child once it is added, and otherwise recorded in isCanBindBlur.
 */
package com.hihonor.gamecenter.bu_classification.china

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportHelper
import com.hihonor.gamecenter.bu_base.core.MainShareViewModel
import com.hihonor.gamecenter.bu_base.ext.initScrollListenerWithSearchAnimation
import com.hihonor.gamecenter.bu_base.mvvm.activity.DisplaySideRegionCompat
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseUIFragment
import com.hihonor.gamecenter.bu_classification.R
import com.hihonor.gamecenter.bu_classification.china.adapter.SecondClassificationAdapter
import com.hihonor.gamecenter.bu_classification.china.viewmodel.ClassificationViewModel
import com.hihonor.gamecenter.bu_classification.databinding.FragmentClassificationBinding
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.uikit.hnblurtoppattern.widget.HnBlurHeaderFrameLayout
import unnamed.MiscHelperUtils

class ClassificationFragment :
    BaseUIFragment<ClassificationViewModel, FragmentClassificationBinding>() {
    var pagePos = 0
    var pageId = 0
    private var mMainShareViewModel: MainShareViewModel? = null

    /**
     * Set to true by blurBindRecyclerView when the child fragment is not yet added, and never
     * cleared in this class.
     */
    var isCanBindBlur: Boolean = false

    override val rollView: View? get() = null
    override fun isAutoBindBlur(): Boolean = false
    val recyclerView: RecyclerView
        get() = binding.rvClassificationSecond
    val menuContainer: LinearLayout
        get() = binding.menuContainer
    val leftView: RelativeLayout
        get() = binding.rlLeft
    val headerFrameLayout: HnBlurHeaderFrameLayout
        get() = binding.headerFramelayout
    private val mAdapter = SecondClassificationAdapter()
    var thirdFragment: ThirdClassificationFragment? = null
    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = R.layout.fragment_classification

    override fun initParam() {
        super.initParam()
        // A missing arguments bundle or missing key falls back to 0; the keys match those written
        // by newInstance.
        pagePos = arguments?.getInt(PAGE_POS, 0) ?: 0
        pageId = arguments?.getInt(PAGE_ID, 0) ?: 0
        viewModel.setPageId(pageId)
    }

    override fun initView() {
        val activity = activity
        val context = context
        mMainShareViewModel = activity?.let {
            // The activity-scoped view model is null when the fragment has no activity, and the
            // scroll listener below then receives null.
            MiscHelperUtils.getViewModel(it, MainShareViewModel::class.java) as MainShareViewModel
        }
        val transaction = childFragmentManager.beginTransaction()

        val thirdClassificationFragment = ThirdClassificationFragment.newInstance(reportFragmentParamBean)
        thirdFragment = thirdClassificationFragment
        binding.rvClassificationSecond.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvClassificationSecond.adapter = mAdapter

        //标记列表滑动的状态, 控制顶部搜索框和搜索老图标的展示
        binding.rvClassificationSecond.initScrollListenerWithSearchAnimation(mMainShareViewModel)

        // The click flow sets the label id, expand flag and selectPosition in the view model, then
        // clears every bean's selected flag and marks only the clicked one. Clicking position 2 of
        // 5 leaves beans 0, 1, 3 and 4 unselected.
        mAdapter.setOnItemClickListener { _, _, position ->
            viewModel.setSecondLabelId(mAdapter.data[position].labelId)
            viewModel.setExpand(mAdapter.data[position].expand)
            viewModel.selectPosition = position
            mAdapter.data.forEach { bean ->
                bean.selected = false
            }
            mAdapter.data.getOrNull(position)?.selected = true
            mAdapter.selectedItemChange(position)
        }
        // The view model is assigned before the transaction is committed, so the child holds it by
        // the time it is attached.
        thirdClassificationFragment.mClassificationViewModel = viewModel
        // commitAllowingStateLoss does not throw if the state is already saved, but the
        // replacement may then be lost on restore.
        transaction.replace(R.id.layout_content, thirdClassificationFragment, "thirdClassificationFragment")
            .commitAllowingStateLoss()

        /**
         * 侧边区域初始化完成后, 设置侧边预留间距和左侧分类列表宽度
         */
        XEventBus.observe<String>(this, "side_region_init_success", true) {
            binding.rvClassificationSecond.run {
                // The width grows by mPaddingStart each time the event fires. For example, a 200
                // px list with a 16 px padding becomes 216 px.
                val rvLeftParams = (layoutParams as RelativeLayout.LayoutParams).also {
                    it.width += DisplaySideRegionCompat.mPaddingStart
                }
                layoutParams = rvLeftParams
            }
            thirdClassificationFragment.setCategorySideRegion()
            // All rows are rebound so they are laid out again after the side-region change.
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun initData() {
        //key值相等才把页面的intent交给ViewModel
        if (pageId.toString() == activity?.intent?.getStringExtra("key_home_id")) {
            viewModel.intent = activity?.intent
        }

        viewModel.secondClassificationLiveData.observe(this) { resp ->
            hideLoadingView()
            showContentView()
            if (resp != null && !resp.data.isNullOrEmpty()) {
                resp.data?.let {
                    // Item 0 becomes the default label: the view model gets the same id, expand
                    // flag and position that a click on item 0 would set. The beans' selected
                    // flags are not touched here.
                    viewModel.setSecondLabelId(it[0].labelId)
                    viewModel.setExpand(it[0].expand)
                    mAdapter.selectedItemChange(0)
                    mAdapter.setList(it)
                    viewModel.selectPosition = 0
                }
                binding.rlLeft.setBackgroundResource(R.color.magic_listcard_bg)
                thirdFragment?.setLeftRecyclerViewMargin()
            }
        }
    }

    override fun lazyLoad() {
        // Fetching only shows the loading view; the secondClassificationLiveData observer in
        // initData is what hides it.
        viewModel.getSecondClassification()
        showLoadingView()
    }

    override fun supportLoadAndRetry(): Boolean = true
    override fun isNeedReportPageVisit(): Boolean {
        return false
    }

    override fun onVisible() {
        super.onVisible()
        // The home-page visit is reported only when the host activity's simple class name is
        // XMainActivity, and current_page_code is set before the report call.
        if (activity?.javaClass?.simpleName == "XMainActivity") {
            ReportArgsHelper.current_page_code = ReportPageCode.Classification.code
            MainAssReportHelper.reportHomePageVisit(
                pageId,
                reportPageParamBean = reportFragmentParamBean
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This removes the side-region observer registered in initView, under the same event name.
        XEventBus.removeObserve("side_region_init_success", this)
    }

    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        viewModel.getSecondClassification()
        showLoadingView()
    }

    fun blurBindRecyclerView() {
        //三级分类fragment未添加时先记录, 待其添加后再绑定模糊效果
        GCLog.i(TAG, "blur_log blurBindRecyclerView thirdFragment=${thirdFragment == null} isAdded=${thirdFragment?.isAdded}")
        // The child is bound only once it is both created and attached; before that, the request
        // is remembered in isCanBindBlur.
        if ((thirdFragment != null) && (thirdFragment!!.isAdded)) {
            thirdFragment?.blurBindRecyclerView()
        } else {
            isCanBindBlur = true
        }
    }

    companion object {
        private const val TAG = "ClassificationFragment"
        private const val PAGE_POS = "page_pos"
        private const val PAGE_ID = "page_id"

        fun newInstance(
            pagePos: Int,
            pageId: Int,
            reportPageParamBean: ReportPageParamBean? = null
        ): ClassificationFragment {
            val bundle = Bundle()
            // The literal keys equal PAGE_POS and PAGE_ID, which initParam reads. The report bean
            // is stored under its own key and may be null.
            bundle.putInt("page_pos", pagePos)
            bundle.putInt("page_id", pageId)
            bundle.putSerializable(
                "report_page_param_bean",
                reportPageParamBean
            )
            return ClassificationFragment().apply {
                arguments = bundle
            }
        }
    }
}
