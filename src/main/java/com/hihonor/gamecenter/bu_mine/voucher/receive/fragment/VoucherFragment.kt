/*
 * Shows a paged list of the user's vouchers for one voucher type, which getInstance passes in
 * through the fragment arguments. ComListPageHelper drives the first load, pull-to-refresh,
 * load-more and retry, and each of these calls viewModel.getPosts with mVoucherType and a
 * GetListDataType. The observer on mutableLiveData hands each response back to the helper and then
 * clears the LiveData. Scroll callbacks report item exposure through VoucherReportHelper, using
 * the shared mExposureIndexList and mReportBaseParams. When the hosting activity's intent has
 * coupon_type 22 and this is the type-1 list, the first delivered page scrolls to the first coupon
 * whose subBizType is 22.
 */
package com.hihonor.gamecenter.bu_mine.voucher.receive.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.gamecenter.base_net.data.VipUserCouponBean
import com.hihonor.gamecenter.base_net.response.CouponUserResp
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageCallback
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageHelper
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseUIFragment
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.vip.VoucherEx
import com.hihonor.gamecenter.bu_base.vip.VoucherReportBaseParams
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.databinding.FragmentCommonVoucherBinding
import com.hihonor.gamecenter.bu_mine.voucher.receive.MyVoucherViewModel
import com.hihonor.gamecenter.bu_mine.voucher.receive.VoucherAdapter
import com.hihonor.gamecenter.bu_mine.voucher.util.VoucherReportHelper
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.hihonor.uikit.phone.hwswiperefreshlayout.widget.HwSwipeRefreshLayout
import unnamed.MiscHelperUtils

/**
 * 待领取等列表
 */
class VoucherFragment :
    BaseUIFragment<MyVoucherViewModel, FragmentCommonVoucherBinding>(),
    ComListPageCallback<VipUserCouponBean, VoucherAdapter> {

    private val TAG = "VoucherFragment"

    /**
     * 是否待领取
     */
    private var mVoucherType: Int = 1
    /**
     * Read from the activity intent, not from the fragment arguments, so it is separate from
     * mVoucherType even though both use the key "coupon_type". It defaults to 21, and 22 enables
     * the one-time scroll.
     */
    private var couponType: Int = 21
    /**
     * Becomes false the first time toGameassistantCoupon runs, even if no matching coupon is
     * found, so the scroll is tried at most once.
     */
    private var isFirstData = true

    /** ComListPageHelper帮助类 */
    private lateinit var listPageHelper: ComListPageHelper<VipUserCouponBean, VoucherAdapter>
    /**
     * Created in initView, passed to every exposure report made from the scroll listener, and
     * cleared in onDestroy.
     */
    private var mExposureIndexList: MutableList<Int>? = null
    /**
     * Set directly by getInstance rather than through the bundle. When it is null, the page code
     * falls back to COUPON_LIST.
     */
    private var mReportBaseParams: VoucherReportBaseParams? = null


    override fun getRecyclerView(): HwRecyclerView {
        return binding.recyclerView
    }

    override fun getSwipeRefreshLayout(): HwSwipeRefreshLayout {
        return binding.swipeRefreshLayout
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    override fun customEmptyLayoutId(): Int {
        return R.layout.activity_myvoucher_empty_list
    }

    override fun initData() {
        activity?.intent?.let {
            // Falls back to 21 when the intent has no such extra.
            couponType = it.getIntExtra("coupon_type", 21)

        }
    }

    override fun initView() {
        // Falls back to type 1 only when arguments is null. A bundle without the key gives 0 from
        // getInt.
        mVoucherType = arguments?.getInt("coupon_type") ?: 1
        viewModel.mAppId = arguments?.getString("appId") ?: ""
        viewModel.mCpId = arguments?.getString("cpId") ?: ""

        // Must be assigned before the observer delivers data, because both setListData and
        // onItemChildClick use this lateinit field.
        listPageHelper = ComListPageHelper(
            viewModel,
            this,
            this
        )

        binding.recyclerView.setAnimation(null)
        mExposureIndexList = ArrayList()
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // These three constants cover every RecyclerView scroll state, so any state change
                // triggers a report.
                if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    mExposureIndexList?.let {
                        VoucherReportHelper.reportCouponListItem(
                            recyclerView, it, mReportBaseParams
                        )
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mExposureIndexList?.let {
                    // Also reports on every scroll offset change, so a single fling can produce
                    // many report calls.
                    VoucherReportHelper.reportCouponListItem(recyclerView, it, mReportBaseParams)
                }
            }
        })
    }

    override fun lazyLoad() {
        // The first visible load uses PAGE_REFRESH, the same kind as a retry.
        viewModel.getPosts(mVoucherType, BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        viewModel.getPosts(mVoucherType, BaseDataViewModel.GetListDataType.PAGE_REFRESH)
        // A retry also reloads the user's coupon count, which a normal load does not do.
        viewModel.getUserCouponNum()
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        viewModel.mutableLiveData.observe(this@VoucherFragment) { resp: CouponUserResp? ->
            resp?.let {
                val list: List<VipUserCouponBean> = it.data
                // The response carries the GetListDataType of the request that produced it.
                listPageHelper.setListData(list, it.getListDataType)
                // Example: the intent has coupon_type 22 and the arguments give type 1, so the
                // first page scrolls once. Later pages skip this because isFirstData is false.
                if (mVoucherType == 1 && couponType == 22 && isFirstData) {
                    toGameassistantCoupon(list)
                }
                // Posting null makes the observer run again with null, which the let skips. This
                // keeps an already consumed page from being delivered to a later observer.
                viewModel.mutableLiveData.postValue(null)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mExposureIndexList?.clear()
    }

    override fun onRefresh() {
        super.onRefresh()
        viewModel.getPosts(mVoucherType, BaseDataViewModel.GetListDataType.PULL_REFRESH)
    }

    override fun onLoadMore() {
        super.onLoadMore()
        viewModel.getPosts(mVoucherType, BaseDataViewModel.GetListDataType.LOAD_MORE)
    }


    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return super.getLayoutManager()
    }

    override fun getLayoutId(
        inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_common_voucher
    }

    companion object {
        /**
         * Only type, appId and cpId go into the bundle. reportBaseParams lives only on the
         * instance.
         */
        fun getInstance(
            type: Int, reportBaseParams: VoucherReportBaseParams? = null, appId: String?,
            cpId: String?
        ): VoucherFragment {
            val fragment = VoucherFragment()
            fragment.mReportBaseParams = reportBaseParams
            val bundle = Bundle()
            bundle.putInt("coupon_type", type)
            bundle.putString("appId", appId)
            bundle.putString("cpId", cpId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun toGameassistantCoupon(data: List<VipUserCouponBean>) {
        // Cleared before the search, so a page with no match still ends further attempts.
        isFirstData = false
        data.forEachIndexed { index, couponBean ->
            if (couponBean.subBizType == 22) {
                // The return exits toGameassistantCoupon, so only the first match is used.
                // Example: subBizTypes [21, 22, 22] scroll to position 1.
                binding.recyclerView.scrollToPosition(index)
                MiscHelperUtils.logDebugInt("  scrollToPosition =  ", index, TAG)
                return
            }
        }
    }

    /**
     * 待领取、已领取列表点击条目
     * @param data VipUserCouponBean
     * @param position Int
     */
    override fun onItemClick(data: VipUserCouponBean, position: Int) {
        super.onItemClick(data, position)
    }

    override fun onItemChildClick(data: VipUserCouponBean, v: View, position: Int) {
        super.onItemChildClick(data, v, position)
        // Passes the adapter's voucherType, not mVoucherType, along with the clicked position.
        VoucherEx.goToDetail(data, listPageHelper.mAdapter.voucherType, position,
            reportBaseParams = mReportBaseParams,
            reportPageParamBean = ReportPageParamBean().also {
                // When no report params were given, or they carry no page code, COUPON_LIST is
                // used.
                it.current_page_code = mReportBaseParams?.current_page_code ?: ReportPageCode.COUPON_LIST.code
                it.current_page_id = mReportBaseParams?.current_page_id
            })
    }

    /**
     * Builds the adapter from mVoucherType, so it gives the right type only after initView has
     * read the arguments.
     */
    override fun getAdapter(): VoucherAdapter =
        VoucherAdapter(
            voucherType = mVoucherType,
            reportBaseParams = mReportBaseParams,
            reportPageParamBean = ReportPageParamBean().also {
                it.current_page_code = mReportBaseParams?.current_page_code ?: ReportPageCode.COUPON_LIST.code
                it.current_page_id = mReportBaseParams?.current_page_id
            }
        )
}
