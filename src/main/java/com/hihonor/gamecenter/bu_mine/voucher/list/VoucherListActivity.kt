/*
 * Shows the VIP coupon batches for the grade in VipEx.selectGrade and lets the user claim or open
 * each one. Requests go through the view model, and its four LiveData streams are routed to
 * companion functions that update mAdapter, the loading state and the empty-list hint. Claiming
 * passes the row position to the view model, and the success stream hands that index back, so only
 * that row is patched. mAdapter and emptyTextView are set in initView and customEmptyView, and the
 * companion functions depend on both.
 */
package com.hihonor.gamecenter.bu_mine.voucher.list

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.VipUserCouponBean
import com.hihonor.gamecenter.base_net.response.VipUserCouponResp
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.databinding.ItemVoucherBinding
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageCallback
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageHelper
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.vip.VoucherEx
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.base.VipBaseActivity
import com.hihonor.gamecenter.bu_mine.databinding.ActivityVoucherBinding
import com.hihonor.gamecenter.bu_mine.vip.util.VipEx
import com.hihonor.gamecenter.bu_mine.voucher.detail.VoucherDetailActivity
import com.hihonor.gamecenter.bu_mine.voucher.detail.VoucherGoodsActivity
import com.hihonor.gamecenter.com_eventbus.flow.FlowEventBus
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.IpAddressHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout
import com.hihonor.uikit.hwtextview.widget.HwTextView
import com.hihonor.uikit.phone.hwbutton.widget.HwButton
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument

class VoucherListActivity : VipBaseActivity<VoucherListViewModel, ActivityVoucherBinding>(),
    ComListPageCallback<VipUserCouponBean, VoucherListAdapter> {

    /**
     * Log tag, also read by the companion functions through the activity reference.
     */
    private val TAG = "VoucherListActivity"
    /**
     * Built in initView with this activity as both owner and callback; mAdapter is taken from it.
     */
    private lateinit var listPageHelper: ComListPageHelper<VipUserCouponBean, VoucherListAdapter>
    private lateinit var mAdapter: VoucherListAdapter
    /**
     * Held so onVipCouponResp can rewrite the empty hint after the view is inflated.
     */
    private var emptyTextView: HwTextView? = null
    override fun customEmptyView(): View? {
        val emptyView: View =
            layoutInflater.inflate(R.layout.activity_voucher_empty_list, null)
        emptyTextView = emptyView.findViewById(R.id.tv_empty_coupon)
        return emptyView
    }

    /**
     * Only tv_receive is registered as a child click view in the adapter, so the cast to HwButton
     * assumes that id.
     */
    override fun onItemChildClick(data: VipUserCouponBean, view: View, position: Int) {
        val btn: HwButton = view as HwButton
        if (btn.id == R.id.tv_receive) {
            // The button's current text decides the action: the receive label starts a claim, and
            // any other label opens the coupon's detail screen.
            if (TextUtils.equals(
                    btn.text,
                    getString(R.string.app_welfare_gift_receive)
                )
            ) {
                delayShowLoading()
                // The position is sent with the request so the success callback can update this
                // exact row.
                getViewModel().getVipUserObtainCoupon(
                    position,
                    GcSPHelper.vipId,
                    1, data.batchTag, GcAccountManager.userId,
                    IpAddressHelper.getLocalIpAddress() ?: "",
                )
            } else {
                val intent: Intent
                // Coupons with subBizType 22 open VoucherGoodsActivity; all others open
                // VoucherDetailActivity, both receiving the bean under "scopeInfo".
                if (data.subBizType == 22) {
                    intent = Intent(AppContext.appContext, VoucherGoodsActivity::class.java)
                } else {
                    intent = Intent(AppContext.appContext, VoucherDetailActivity::class.java)
                }
                intent.putExtra("scopeInfo",data)
                startActivity(intent)
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev)
    }

    override fun getActivityTitle(): String {
        return getString(R.string.exclusive_gift_certificate)
    }

    override fun getAdapter(): VoucherListAdapter {
        return VoucherListAdapter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_voucher
    }

    override fun getRecyclerView(): HwRecyclerView {
        return binding.recyclerView
    }

    /**
     * No pull-to-refresh layout is supplied to the list helper.
     */
    override fun getSwipeRefreshLayout(): HwSwipeRefreshLayout? {
        return null
    }

    override fun initData() {
        // A grade of zero or below skips the request and shows the empty view at once; for
        // example, selectGrade 0 never queries.
        if(VipEx.selectGrade > 0) {
            getViewModel().getVipUserQueryCouponBatchsByTagsQry(
                GcSPHelper.vipId, VipEx.selectGrade.toString()
            )
        } else {
            showEmptyView()
        }
    }

    /**
     * Success lists, claim results, claim errors and empty responses are each sent to a companion
     * function with this activity.
     */
    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        getViewModel().userVipAvailableInfoLiveData.observe(this) {
            onCouponListLoaded(this, it)
        }
        getViewModel().isVipUserObtainCouponLiveData.observe(this) {
            onObtainCouponIndex(this, it)
        }
        getViewModel().getErrorCodeLiveData.observe(this) {
            onObtainCouponError(this, it)
        }
        getViewModel().getEmptyCodeLiveData.observe(this) {
            onVipCouponResp(this, it)
        }
    }

    override fun initView() {
        listPageHelper = ComListPageHelper(
            getViewModel(), this, this, false, true, false,
        )
        // Clears any view animation set on the recycler view.
        binding.recyclerView.setAnimation(null)
        // The companion functions read mAdapter, a lateinit field, so they rely on this assignment
        // having run first.
        mAdapter = listPageHelper.mAdapter
    }

    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        // Reissues the same batch query as initData only when the retry came from the retry view.
        if (isRetryView) {
            getViewModel().getVipUserQueryCouponBatchsByTagsQry(
                GcSPHelper.vipId, VipEx.selectGrade.toString()
            )
        }
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    companion object {
        fun onVipCouponResp(activity: VoucherListActivity, vipCouponResp: VipUserCouponResp) {
            // If the empty view was never inflated, it is inflated now so that a text view exists
            // to hold the hint.
            if (null == activity.emptyTextView) {
                val emptyView = activity.customEmptyView()
                activity.emptyTextView = emptyView?.findViewById(R.id.tv_empty_coupon)
            }
            // Empty hint depends on the receive type and whether the cycle is monthly (1) or weekly
            if ((vipCouponResp.data?.exclusiveCouponsInfo?.receiveType ?: 0) != 0) {
                if ((vipCouponResp.data?.exclusiveCouponsInfo?.receiveCycle ?: 1) != 1) {
                    activity.emptyTextView?.run {
                        text = String.format(
                            activity.getString(R.string.coupon_finished_list_week),
                            VoucherEx.getWeekDay(vipCouponResp.data?.exclusiveCouponsInfo?.receiveDay ?: 0)
                        )
                    }
                } else {
                    activity.emptyTextView?.run {
                        text = String.format(
                            activity.getString(R.string.coupon_finished_list_monthly),
                            (vipCouponResp.data?.exclusiveCouponsInfo?.receiveDay ?: 1).toString()
                        )
                    }
                }
            } else {
                if ((vipCouponResp.data?.exclusiveCouponsInfo?.receiveCycle ?: 1) != 1) {
                    // With receiveType 0 and a non-monthly cycle, the Monday string fills both
                    // slots of the format.
                    val week = AppContext.appContext.getString(R.string.monday)
                    activity.emptyTextView?.run {
                        text = String.format(activity.getString(R.string.coupon_finished_list_by_week), week, week)
                    }
                } else {
                    activity.emptyTextView?.run {
                        text = activity.getString(R.string.coupon_finished_list)
                    }
                }
            }
        }

        fun onObtainCouponIndex(activity: VoucherListActivity, index: Int) {
            // A non-negative index means the claim succeeded for that row; any other value only
            // ends the loading state below.
            if (index >= 0) {
                GCLog.d(
                    activity.TAG, "index:$index" +
                            "----mdapter.size" + activity.mAdapter.getItem(index).isReceive
                )
                (activity.mAdapter.getBinding(index) as ItemVoucherBinding?)
                    ?.tvReceive?.text = activity.getString(R.string.app_welfare_gift_show)
                activity.mAdapter.getItem(index).isReceive = false
                activity.mAdapter.notifyItemChanged(index)
                XToast.showShortToast(R.string.dialog_receive_success)
                GCLog.i(activity.TAG,
                    "Receive coupon is Success and send refresh welfare center page data by coupon update")
                // Tells other screens that coupon data changed.
                FlowEventBus.postEvent(
                    "REFRESH_WELFARE_CENTER",
                    true
                )
            }
            // Runs on both paths, closing the loading state begun by delayShowLoading in
            // onItemChildClick.
            activity.delayDismissLoading()
        }

        fun onCouponListLoaded(
            activity: VoucherListActivity,
            data: List<VipUserCouponBean>?,
        ) {
            // Replaces the adapter's whole item list with the result.
            activity.mAdapter.setList(data)
        }

        fun onObtainCouponError(
            activity: VoucherListActivity,
            errorCode: Int?,
        ) {
            GCLog.i(activity.TAG, "getVipUserObtainCoupon errorCode -> $errorCode")
            // Closes the loading state right away, shows a failure toast and then reloads the list
            // so the buttons match the server again.
            activity.dismissLoadingDialog()
            activity.setShowDelayLoading(false)
            XToast.showShortToast(R.string.pin_fail)
            activity.getViewModel().getVipUserQueryCouponBatchsByTagsQry(
                GcSPHelper.vipId, VipEx.selectGrade.toString()
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Instrumentation calls bracket each lifecycle super call.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns();
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns();
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns();
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns();
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop()
    }
}
