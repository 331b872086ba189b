/*
 * Shows the permission list for one app package. initView reads the package name from the
 * launching intent and sets up the list, and initData then asks the view model for that package's
 * details and observes permissionResp. Each result goes to changeViewStatus, which switches
 * between the loading layout, the no-network page and the scrolling list. A retry button on the
 * no-network page repeats the same request. The lifecycle, touch and key overrides only wrap the
 * base behaviour in instrumentation calls.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.hihonor.gamecenter.bu_base.listener.BaseObserver
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.bu_gamedetailpage.adapter.PermissionDetailAdapter
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ActivityPermissionDetailBinding
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import unnamed.LogRegistryHelper
import unnamed.MiscHelpers

@NBSInstrumented
class PermissionDetailActivity:
    BaseUIActivity<PermissionDetailViewModel, ActivityPermissionDetailBinding>() {
    /**
     * Holds the package name from the "pName" intent extra; while it is null, no request is sent,
     * either at start or on retry.
     */
    var pName: String? = null

    private val LOG_TAG = "PermissionDetailActivity"

    override fun getActivityTitle(): String {
        return resources.getString(R.string.zy_app_permission_detail)
    }

    /**
     * A single adapter instance is attached in initView and receives every later successful result
     * through setData.
     */
    private val permissionDetailAdapter: PermissionDetailAdapter by lazy {
        PermissionDetailAdapter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_permission_detail
    }

    /**
     * The request is sent only if initView has already set pName; otherwise the observer below is
     * registered but nothing triggers a result.
     */
    override fun initData() {
        pName?.let {
            viewModel.getPackageAppDetail(it)
        }
        viewModel.permissionResp.observe(
            this,
            BaseObserver.handleResult(
                success = { resp ->
                    changeViewStatus(false)
                    resp?.permission?.run {
                        // If the response or its permission list is null, the list is still made
                        // visible but the adapter keeps whatever data it already held.
                        permissionDetailAdapter.setData(
                            this
                        )
                    }
                },
                apiError = {
                    MiscHelpers.logErrorWithInt(
                        "permissionResp api error, errorCode = ",
                        it.errCode,
                        " errorMsg = ",
                        it.errMsg,
                        LOG_TAG
                    )
                    changeViewStatus(true)
                },
                otherError = { th ->
                    LogRegistryHelper.logError("permissionResp error, errorMsg = ",
                        th.message, LOG_TAG)
                    changeViewStatus(true)
                },
                loading = {
                    binding.loadingLayout.visibility = View.VISIBLE
                }
            )
        )
    }

    /**
     * Always hides the loading layout and leaves exactly one of the no-network page and the
     * permission list visible: true shows the error page, false shows the list.
     */
    private fun changeViewStatus(requestFailed: Boolean) {
        if (requestFailed) {
            binding.loadingLayout.visibility = View.GONE
            binding.noNetworkPage.root.visibility = View.VISIBLE
            binding.permissionScrollView.visibility = View.GONE
        } else {
            binding.loadingLayout.visibility = View.GONE
            binding.noNetworkPage.root.visibility = View.GONE
            binding.permissionScrollView.visibility = View.VISIBLE
        }
    }

    override fun initView() {
        pName = intent.getStringExtra("pName")
        LogRegistryHelper.logDebug("pName = ", pName, LOG_TAG)
        binding.rvPermissionDetails.layoutManager = LinearLayoutManager(this)
        binding.rvPermissionDetails.adapter = permissionDetailAdapter
        binding.rvPermissionDetails.addItemDecoration(
            VerticalItemDecoration(
                SizeHelper.getPxFromDp(R.dimen.magic_dimens_element_vertical_middle_2),
                SizeHelper.getPxFromDp(R.dimen.magic_dimens_element_vertical_large_2)
            )
        )
        // Retry hides the error page and repeats the request; if the view model reports loading,
        // the loading callback shows the loading layout, and the result calls changeViewStatus
        // again.
        binding.noNetworkPage.commonRefreshBtn.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            binding.noNetworkPage.root.visibility = View.GONE
            pName?.let {
                viewModel?.getPackageAppDetail(it)
            }
            NBSActionInstrumentation.onClickEventExit()
        }
        binding.permissionScrollView.run {
            DeviceCompatUtils.regionCompat(this)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Passes each touch to the gesture instrumentation first, then returns the normal dispatch
        // result unchanged.
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The create, restart, resume and start overrides call a begin hook before super and an end
     * hook after it, so each measured span covers only the base class work.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    /**
     * Stop has only one hook, and it is called before super.onStop.
     */
    public override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

}
