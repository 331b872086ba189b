/*
 * Shows the user's reservation screen. It reads a page-info object from the launching intent and
 * puts a tagged list fragment into the shared container. When that object is present, each
 * emission of the view model's `myReserve` data puts a second tagged fragment into the same
 * container. It also sizes the history-reservation button from the screen's column count, both at
 * setup and after configuration changes. Window-inset dispatches are used to keep the button
 * container's bottom padding in step with the navigation-bar height. The lifecycle, touch and key
 * overrides wrap each `super` call in instrumentation hooks.
 */
package com.hihonor.gamecenter.bu_mine.reserve

import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePaddingRelative
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.PageInfoBean
import com.hihonor.gamecenter.bu_base.ext.getNavigationBarHeight
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.router.nav.SearchNavHelper
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.databinding.ActivityMyReserveBinding
import com.hihonor.secure.android.common.intent.IntentUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class MyReserveActivity : BaseUIActivity<ReserveShareViewModel, ActivityMyReserveBinding>() {

    /**
     * Set only in initView from the intent extra. It decides whether initLiveDataObserve registers
     * the `myReserve` observer at all.
     */
    var mPageInfoBean: PageInfoBean? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_my_reserve
    }

    override fun getActivityTitle(): String {
        return getString(R.string.zy_my_reservation)
    }

    override fun initView() {
        // Null when the extra is missing. It is passed to the first fragment either way.
        mPageInfoBean = IntentUtils.safeGetSerializableExtra(intent, PAGE_INFO, PageInfoBean::class.java)
        GCLog.d(TAG, "mPageInfoBean$mPageInfoBean")
        val menuItem = showIconMenu(R.drawable.title_icsvg_public_toolbar_search)
        menuItem?.contentDescription = getString(R.string.zy_search)
        // Looking up the tag first reuses a fragment that was restored after recreation. Only a
        // newly built one is placed into the container, so a second copy is not added.
        var fragment = supportFragmentManager.findFragmentByTag(MY_RESERVE_FRAGMENT)
        val transaction = supportFragmentManager.beginTransaction()
        if (fragment == null) {
            fragment = MyReserveFragment.getInstance(mPageInfoBean)
            transaction.replace(R.id.fragment_container, fragment, MY_RESERVE_FRAGMENT)
        }
        // commitAllowingStateLoss lets this run even after state has been saved. The cost is that
        // the transaction may be lost on restore.
        transaction.show(fragment).commitAllowingStateLoss()
        // The width comes from the column count and the height is a fixed dimen.
        // onConfigurationChanged repeats this so the width follows column changes.
        binding.tvHistoryReserve.layoutParams = LinearLayout.LayoutParams(
            getItemWidth(),
            resources.getDimensionPixelSize(R.dimen.compat_width_height_44dp)
        )
        // The insets themselves are ignored and only the dispatch is used as a trigger. Returning
        // CONSUMED keeps them from reaching child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, _ ->
            onApplyWindowInsetsListener()
            WindowInsetsCompat.CONSUMED
        }
        getMBlurLayout()?.hnBlurPattern?.setTopBlurEnabled(false)
        getMBlurLayout()?.hnBlurPattern?.setBottomBlurEnabled(false)
        getMBlurLayout()?.hnBlurPattern?.useTransparentNav(false)
    }

    override fun initData() {
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // The observer is registered only when page info exists, and the `!!` below relies on the
        // field still being non-null when data arrives.
        mPageInfoBean?.let {
            viewModel.myReserve.observe(this) {
                // The first emission creates the tagged fragment and swaps it into the container.
                // Later emissions find it by tag and only show it again.
                val myReserveFragment = supportFragmentManager.findFragmentByTag(MY_RESERVE_REC)
                val transaction = supportFragmentManager.beginTransaction()
                val fragmentToShow =
                    myReserveFragment ?: MyReserveAssFragment.getInstance(mPageInfoBean!!).also {
                        transaction.replace(R.id.fragment_container, it, MY_RESERVE_REC)
                    }
                transaction.show(fragmentToShow).commitAllowingStateLoss()
            }
        }
        binding.tvHistoryReserve.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            // The early return still calls the exit hook, so every enter call stays paired with an
            // exit.
            if (ViewClickUtil.isFastDoubleClick()) {
                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }
            with(GoRouterHelper) { GoRouterHelper.build("/bu_mine/reserve/HistoryReserveActivity").safeGo() }
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    override fun onIconMenuClick(view: View) {
        super.onIconMenuClick(view)
        SearchNavHelper.toSearchAppActivity()
    }

    /**
     * Worked example for a 1080 px screen: count 1 gives 540, 2 gives 1080*3/8 = 405, 3 gives 360,
     * and any other count gives 540. Multiplying before dividing keeps the 3/8 from truncating to
     * 0 in integer math.
     */
    private fun getItemWidth(): Int {
        val screenWidth = UIColumnHelper.screenWidth
        val commCount = UIColumnHelper.commCount
        return when (commCount) {
            1 -> screenWidth / 2
            2 -> screenWidth * 3 / 8
            3 -> screenWidth / 3
            else -> screenWidth / 2
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    /**
     * Each lifecycle override brackets its `super` call with the begin/end instrumentation calls,
     * so that ordering should be kept.
     */
    public override fun onCreate(bundle: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(bundle)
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

    public override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        GCLog.i("BaseUIActivity", "onConfigurationChanged")
        super.onConfigurationChanged(newConfig)
        binding.tvHistoryReserve.layoutParams = LinearLayout.LayoutParams(
            getItemWidth(),
            resources.getDimensionPixelSize(R.dimen.compat_width_height_44dp)
        )
    }

    /**
     * The navigation-bar height most recently added to the container's bottom padding; it starts
     * at 0.
     */
    private var mLastNavigationBarHeight = 0

    /**
     * Worked example: with a base padding of 16, a first height of 120 gives 16 - 0 + 120 = 136. A
     * later height of 48 then gives 136 - 120 + 48 = 64.
     */
    private fun onApplyWindowInsetsListener() {
        val navigationBarHeight = getNavigationBarHeight()
        // Insets can be dispatched many times. Without this check the padding would be updated
        // again on every dispatch. The last height starts at 0, so a zero-height
        // bar never changes the padding.
        if (navigationBarHeight == mLastNavigationBarHeight) return
        val params = binding.llHistoryReserveBtnContainer.layoutParams as? ViewGroup.MarginLayoutParams
        GCLog.d(
            "BaseUIActivity",
            "setBottomMargin navigationBarHeight=$navigationBarHeight llMarginBottom=${params?.bottomMargin ?: 0}"
        )
        // The previous height is swapped for the new one on top of the base padding rather than
        // setting the padding to it.
        binding.llHistoryReserveBtnContainer.updatePaddingRelative(
            bottom = binding.llHistoryReserveBtnContainer.paddingBottom - mLastNavigationBarHeight + navigationBarHeight
        )
        // This must be recorded after the padding update, or the next dispatch would subtract the
        // wrong height.
        mLastNavigationBarHeight = navigationBarHeight
    }

    /**
     * The two fragment tags drive the lookups in initView and the observer. PAGE_INFO is the
     * intent extra key.
     */
    companion object {
        const val TAG = "ReserveMy"
        const val MY_RESERVE_FRAGMENT = "MyReserveFragment"
        const val MY_RESERVE_REC = "MyReserveRec"
        const val PAGE_INFO = "page_info"
    }
}
