/*
 * Shows the network acceleration card for the selected VIP grade in a vertical list under a
 * transparent overlay top bar. initView sets up the top bar, the adapter and a scroll listener.
 * initData requests the card details only when the selected grade is positive, and shows the empty
 * view otherwise. The LiveData observer turns the returned bean into a list of zero or one item.
 * Scrolling adds up into totalScrollY, which fades the background view from fully visible to
 * transparent over a fixed pixel distance. The lifecycle, key and touch overrides wrap their super
 * calls with NBS instrumentation hooks.
 */
package com.hihonor.gamecenter.bu_mine.vip.network

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.NetWorkAccelerateCardBean
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.base.VipBaseActivity
import com.hihonor.gamecenter.bu_mine.databinding.ActivityNetworkAccelerateBinding
import com.hihonor.gamecenter.bu_mine.vip.util.VipEx
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.immersionbar.BarHide
import com.hihonor.immersionbar.ImmersionBar
import com.hihonor.picture.lib.tools.ScreenUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class NetWorkAccelerateActivity :
    VipBaseActivity<NetWorkAccelerateViewModel, ActivityNetworkAccelerateBinding>() {
    /**
     * Sum of signed vertical scroll deltas: it grows when scrolling down and shrinks when
     * scrolling up, and only setBgAlpha reads it.
     */
    private var totalScrollY = 0

    /**
     * Fade distance in pixels, taken from the 203dp dimension resource.
     */
    private val size = SizeHelper.getPxFromDp(R.dimen.compat_width_height_203dp)

    /**
     * Assigned in initAdapter; setCardList fails if data arrives before initAdapter has run.
     */
    private lateinit var mAdapter: NetWorkAccelerateAdapter
    override fun initData() {
        // A grade of 0 or below sends no request.
        if (VipEx.selectGrade > 0) {
            viewModel.getVipUserNetWorkAccelerateCardDetails(VipEx.selectGrade)
        } else {
            showEmptyView()
        }
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        viewModel.userVipAvailableInfoLiveData.observe(this) {
            setCardList(it)
        }
    }

    private fun setCardList(bean: NetWorkAccelerateCardBean?) {
        // A null bean gives an empty list, which clears the adapter; otherwise the card is the
        // only row.
        val list = bean?.let { listOf(it) } ?: emptyList()
        mAdapter.setList(list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The NBS begin and end hooks bracket the super call so the creation time is measured
        // around it.
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun setStatusBar() {
        // Masks the night bit out of uiMode; in dark mode the status bar font and navigation icons
        // are set light.
        val isDark = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_YES) != 0
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_SHOW_BAR)
            .statusBarDarkFont(!isDark)
            .keyboardEnable(true)
            .navigationBarDarkIcon(!isDark)
            .navigationBarColor(R.color.magic_color_bg_cardview)
            .init()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_network_accelerate
    }

    override fun initView() {
        initTopBar()
        initAdapter()
        addOnScrollListener()
    }

    private fun addOnScrollListener() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Recomputed on every scroll callback, so the fade tracks the finger with no extra
                // state.
                totalScrollY += dy
                setBgAlpha()
            }
        })
    }

    private fun initAdapter() {
        // With no item animator, setList changes show without change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.enableOverScroll(false)
        binding.recyclerView.enablePhysicalFling(false)
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mAdapter = NetWorkAccelerateAdapter()
        binding.recyclerView.adapter = mAdapter
    }

    private fun initTopBar() {
        // Sizes the placeholder view to the real status bar height so content under the
        // transparent overlay bar starts below it.
        val statusBarHeight = ScreenUtils.getStatusBarHeight(this)
        val lps = binding.viewStatus.layoutParams
        lps.height = statusBarHeight
        binding.viewStatus.layoutParams = lps
        HonorDeviceUtils.showViewStatus(this, binding.viewStatus)
        setActivityTitle(R.string.network_acceleration_card)
        setTopBarTransparent(true)
        setTopBarWithColor(Color.TRANSPARENT)
        setTopBarStatusBarHeight()
    }


    override fun getTopbarStyle(): BaseUIActivity.TOPBAR_STYLE {
        // Overlay lets the list and the fading background draw beneath the transparent top bar.
        return BaseUIActivity.TOPBAR_STYLE.OVERLAY
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    private fun setBgAlpha() {
        // With size 600 and totalScrollY 150, alpha is 450/600 = 0.75; at 600 or more it stays 0.
        val alpha = if (totalScrollY >= size) {
            0f
        } else {
            (size - totalScrollY).toFloat() / size
        }
        GCLog.d("BaseUIActivity", "setBgAlpha: totalScrollY=$totalScrollY, size=$size, calculated alpha=$alpha")
        binding.viewBg.alpha = alpha
    }


    override fun customEmptyView(): View? {
        // The shared voucher empty layout is reused, and only its text is swapped for the
        // acceleration message.
        val emptyView = layoutInflater.inflate(R.layout.activity_voucher_empty_list, null)
        emptyView.findViewById<TextView>(R.id.tv_empty).setText(R.string.network_acceleration_empty_text)
        return emptyView
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The status view and top bar height are applied again because a configuration change can
        // alter the status bar.
        HonorDeviceUtils.showViewStatus(this, binding.viewStatus)
        setTopBarStatusBarHeight()
    }
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun supportBlurTopAndBottomBar(): Boolean {
        return false
    }
}
