/*
 * Shows the user's received gifts as four tabbed pages and reports each visit to the page.
 * onCreate reads the starting tab from the intent and saves the source page code before the base
 * class builds the pager. getFragmentList and getTitleList give matching fragments and titles for
 * the pager. The toolbar tips icon opens a bubble that hides itself after a delay, and a jump
 * index from the ViewModel switches the page and raises a refresh flag.
 */
package com.hihonor.gamecenter.bu_welfare.receive

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.databinding.ComPageLayoutBinding
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseComViewPageActivity
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.hnbubble.widget.HnBubbleStyle
import com.hihonor.uikit.hwsubtab.widget.HwSubTabWidget
import com.hihonor.uikit.hwviewpager.widget.HwViewPager
import com.hihonor.uikit.phone.hnbubble.widget.HnBubblePop
import unnamed.LogRegistryHelper

class MyReceiveGiftMainActivity : BaseComViewPageActivity<MyReceiveGiftMainActivityViewModel, ComPageLayoutBinding>() {

    // 0领取完成,1待领取,2已发放,3已过期
    var subTab: Int = 0

    /**
     * Created on the first tips click and reused after that; dismissed on configuration change.
     */
    private var bubblePop: HnBubblePop? = null
    /**
     * Time in milliseconds before the bubble dismisses itself.
     */
    private val delayTime = 10000L //停留时间
    // 上一个页面的上报信息
    private var mFromPageCode: String? = ""

    override fun getViewPage() = binding.viewPager

    override fun getIndicator() = binding.indicatorContainer

    override fun getActivityTitle() = getString(R.string.app_gift)

    override fun getLayoutId() = R.layout.com_page_layout

    /**
     * Switches pages without animation when a new index arrives, then sets refreshLivedata to true
     * for any observer of this ViewModel.
     */
    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        viewModel.clickJumpToLivedata.observe(this) {
            binding.viewPager.setCurrentItem(it, false)
            GCLog.d(TAG, "switchToPage position = $it")
            viewModel.refreshLivedata.value = true
        }
    }

    /**
     * Position i holds MyReceiveGiftFragment.getInstance(i); it must match position i in
     * getTitleList and the codes listed on subTab.
     */
    override fun getFragmentList(): MutableList<Fragment> {
        val fragmentList = mutableListOf<Fragment>()
        fragmentList.add(MyReceiveGiftFragment.getInstance(0))
        fragmentList.add(MyReceiveGiftFragment.getInstance(1))
        fragmentList.add(MyReceiveGiftFragment.getInstance(2))
        fragmentList.add(MyReceiveGiftFragment.getInstance(3))
        return fragmentList
    }

    override fun getTitleList(): MutableList<String> {
        val titleList = mutableListOf<String>()
        titleList.add(getString(R.string.app_welfare_gift_receive_finish))
        titleList.add(getString(R.string.app_welfare_gift_waiting_receive))
        titleList.add(getString(R.string.gift_issued))
        titleList.add(getString(R.string.app_welfare_gift_receive_dated))
        return titleList
    }

    /**
     * Gives subTab as the starting page; onCreate sets it before super.onCreate.
     */
    override fun getSelectedIndex(): Int {
        return subTab
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        intent.extras?.let {
            // The extra is a String that is converted to an Int, and a missing extra leaves tab 0;
            // a value that is not a number makes toInt throw.
            subTab = it.getString("subTab")?.toInt() ?: 0
        }
        ReportArgsHelper.apply {
            // Saved before super.onCreate, so onResume can put this value back into from_page_code
            // on every return to this page.
            mFromPageCode = first_page_code
            from_page_id = 0
        }
        super.onCreate(savedInstanceState)
        showIconMenu(R.drawable.title_icsvg_public_toolbar_tips)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A new configuration can move the anchor, so the bubble is closed rather than left at its
        // old position.
        bubblePop?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any delayed dismiss still pending.
        bubblePop?.removeDismissDelayAction()
    }

    override fun onIconMenuClick(view: View) {
        super.onIconMenuClick(view)
        showBubblePop(view)
    }

    override fun onResume() {
        super.onResume()
        XReportParams.PagesParams.apply {
            current_page_type = "F66"
            first_page_type = "F66"
        }
        ReportArgsHelper.apply {
            // Sets the page codes first, then restores the saved source code, so the visit report
            // reads the updated values.
            LogRegistryHelper.setPageCodes(ReportPageCode.MY_RECEIVE_GIFT_ACTIVITY, this)
            from_page_code = mFromPageCode.toString()
        }
        reportMyReceiveGiftPageVisit()

        DeviceCompatUtils.regionCompat(binding.viewPager)
    }

    /**
     * The body is empty. Its default arguments are read from ReportArgsHelper at each call, so
     * onResume calls it after it updates them.
     */
    @GCVarReportPoint(eventId = "8810667301")
    fun reportMyReceiveGiftPageVisit(
        first_page_code: String? = ReportArgsHelper.first_page_code,
        current_page_code: String? = ReportArgsHelper.current_page_code,
        first_page_id: String? = ReportArgsHelper.first_page_id.toString(),
        current_page_id: String? = ReportArgsHelper.current_page_id.toString(),
        from_page_code: String? = ReportArgsHelper.from_page_code,
        from_page_id: Int? = ReportArgsHelper.from_page_id,
        from_ass_id: String? = ReportArgsHelper.from_ass_id,
    ) {
    }

    private fun showBubblePop(view: View) {
        if (bubblePop == null) {
            // Built once with the given anchor, message and top arrow; later calls only move it.
            bubblePop = HnBubblePop(this, 258).apply {
                setAnchorView(view)
            }
            bubblePop?.setMessage(getString(R.string.my_booking_reminder_information))
            bubblePop?.arrowDirection = HnBubbleStyle.ArrowDirection.TOP
        }

        // 使用 IntArray 而不是 Array<Int>
        val location = IntArray(2)
        // 获取锚点视图在窗口中的位置
        view.getLocationInWindow(location)

        // 计算X位置 - 将箭头对准锚点视图的中心
        // location[0] 是锚点视图的X坐标起点，加上视图宽度的一半即为中心位置，再减去4dp作为气泡位置的偏移量
        val offsetX = location[0] + view.width / 2 - SizeHelper.dp2px(4f)

        // 计算Y位置 - 气泡出现在锚点视图下方，减去12dp作为垂直偏移量
        // location[1] 是锚点视图的Y坐标起点，加上视图高度即为底部位置
        val offsetY = location[1] + view.height - SizeHelper.dp2px(12f)

        // 设置气泡的位置
        bubblePop?.setAnchorLocation(offsetX, offsetY)

        //气泡已显示则不重复显示
        if (true == bubblePop?.isShowing) return
        // Clears the pending delayed dismiss when the bubble closes for any reason, including a
        // user tap.
        bubblePop?.setOnBubbleDismissListener {
            bubblePop?.removeDismissDelayAction()
        }
        bubblePop?.activityIsEmbedded = true
        // Sets the bubble to close itself after delayTime (10 s).
        bubblePop?.dismissDelay(delayTime)
        bubblePop?.show()
    }

}
