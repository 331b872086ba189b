/*
 * Message center screen whose tabs come from the server layout: initData requests the layout, and
 * its observer filters the tabs, rebuilds the indicator and marks the selected tab read. The
 * fragment and title lists are derived from mTabs, so they match the filtered list at the time the
 * base class asks for them.
 */
package com.hihonor.gamecenter.bu_messagecenter

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.hihonor.gamecenter.base_net.data.MsgLayoutBean
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.databinding.ComPageLayoutBinding
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseComViewPageActivity

/**
 * 消息中心：一级页签由服务端下发（消息、游戏动态、互动），切到页签即置该页签已读
 */
class MsgCenterActivity : BaseComViewPageActivity<MsgCenterViewModel, ComPageLayoutBinding>() {

    private var mTabs: List<MsgLayoutBean> = emptyList()

    override fun getViewPage() = binding.viewPager

    override fun getIndicator() = binding.indicatorContainer

    override fun getActivityTitle() = getString(R.string.message_center)

    override fun getLayoutId() = R.layout.com_page_layout

    override fun initData() {
        super.initData()
        viewModel.getMyMsgLayout()
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        viewModel.mMsgLayoutLiveData.observe(this) { layoutItems ->
            mTabs = layoutItems.filterNotNull().filter {
                it.tabType != MsgTabType.TAB_TYPE_INTERACTION || !BaseConfigMonitor.isHideCommunity()
            }
            initIndicator()
            // Reselecting the current index after a rebuild marks whichever tab now sits there as
            // read.
            onPageSelected(getSelectedIndex())
        }
        MsgCenterShowRedHotHelper.unreadStationCountLiveData.observe(this) {
            // The unread dot goes on the message tab, or on index 0 when no message tab exists.
            showDot(mTabs.indexOfFirst { tab -> tab.tabType == MsgTabType.TAB_TYPE_MSG }.coerceAtLeast(0), it > 0)
        }
        viewModel.unreadLiveData.observe(this) {
            // An unread change from the view model refreshes the station unread count, which feeds
            // the dot observer above.
            MsgCenterShowRedHotHelper.refreshStationUnreadCount()
        }
    }

    override fun getFragmentList(): List<Fragment> {
        val fromPageCode = ReportArgsHelper.current_page_code
        val fromPageId = ReportArgsHelper.current_page_id
        // Any tab type other than dynamics and interaction gets the message list fragment, and
        // each fragment gets the report codes captured when the list is built.
        return mTabs.map {
            when (it.tabType) {
                MsgTabType.TAB_TYPE_DYNAMICS -> MsgCenterGameDynamicsFragment.getInstance(fromPageCode, fromPageId)
                MsgTabType.TAB_TYPE_INTERACTION -> MsgCenterInteractionCommunityFragment.getInstance(fromPageCode, fromPageId)
                else -> MsgCenterMsgFragment.getInstance(fromPageCode, fromPageId, "")
            }
        }
    }

    override fun getTitleList(): List<String> = mTabs.map { it.tabName ?: "" }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        mTabs.getOrNull(position)?.tabType?.let { viewModel.readMsgByTab(it) }
        // The current page code is reset on every selection, after the tab is marked read.
        ReportArgsHelper.current_page_code = ReportPageCode.PersonalMsgRemind.code
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, MsgCenterActivity::class.java))
        }
    }
}
