/*
 * Tracks notification red dots for the main screen's bottom tabs and their second-level tabs,
 * stored in notifyMap by first-level and then second-level index. refreshTabNotifyDot stores each
 * bean and recomputes the bottom-tab dot from all stored entries of that tab. It then shows the
 * second-level dot through the MainNavFragment tagged with the first-level index and marks the
 * bean consumed. Beans whose fragment is not found stay unconsumed, so sendNotify can replay a
 * tab's stored beans later through refreshTabNotifyDotList.
 */
package com.hihonor.gamecenter.module.newmain

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_base.bean.MainTabNotifyDotBean
import com.hihonor.uikit.hwbottomnavigationview.widget.HwBottomNavigationView

class MainTabNotifyDotManager {

    private val TAG = "MainTabNotifyDotManager"

    // 一级tab索引 -> (二级tab索引 -> 红点信息)
    var notifyMap = mutableMapOf<Int, MutableMap<Int, MainTabNotifyDotBean>>()

    /**
     * 新增/修改红点通知
     */
    fun addNotify(bean: MainTabNotifyDotBean) {
        val firstIndex = bean.firstTabIndex
        val secondIndex = bean.secondTabIndex
        // A first-level index of -1 is never stored; a second-level index of -1 is stored but
        // never lights the bottom dot.
        if (firstIndex == -1) return
        (notifyMap[firstIndex] ?: mutableMapOf()).also { notifyMapByFirstIndex ->
            notifyMapByFirstIndex[secondIndex] = bean
            // Putting back a map that already came from notifyMap changes nothing; the step
            // matters when a new map was just created for this first-level index. A bean with the
            // same second-level index replaces the earlier one.
            notifyMap[firstIndex] = notifyMapByFirstIndex
        }
    }

    /**
     * 刷新底部+二级tab通知红点
     */
    fun refreshTabNotifyDot(
        dotBean: MainTabNotifyDotBean,
        supportFragmentManager: FragmentManager,
        navBottom: HwBottomNavigationView
    ) {
        GCLog.i(TAG, "refreshTabNotifyDot() MainTaNotifyDotBean:$dotBean")
        val firstIndex = dotBean.firstTabIndex
        val secondIndex = dotBean.secondTabIndex
        if (firstIndex == -1) return

        //红点如果已经消费，直接返回
        if (dotBean.isConsumed) return

        //保存通知信息
        addNotify(dotBean)

        //刷新底部导航Tab是否显示通知角标
        setFirstTabNotifyDot(dotBean, navBottom)

        if (secondIndex != -1) {
            // Expects each bottom tab's fragment to be registered under its first-level index as a
            // string tag, for example "2" for index 2.
            val currentFragment = supportFragmentManager.findFragmentByTag(firstIndex.toString())
            //确保该Fragment是MainNavFragment
            if (currentFragment is MainNavFragment) {
                // The bean is marked consumed only once the fragment is found, so a bean that
                // arrives before the fragment exists is kept for sendNotify to apply.
                dotBean.isConsumed = true
                currentFragment.showRedDot(secondIndex, dotBean.isShowNotifyDot)
            }
        }
    }

    /**
     * 刷新底部Tab通知红点
     * @param mainTaNotifyDotBean
     * @param navBottom
     */
    private fun setFirstTabNotifyDot(
        mainTaNotifyDotBean: MainTabNotifyDotBean,
        navBottom: HwBottomNavigationView
    ) {
        val firstIndex = mainTaNotifyDotBean.firstTabIndex
        if (firstIndex == -1) return
        var isShowNotifyDot = false
        // The bottom dot stays on while any stored second-level entry of this tab asks for a dot,
        // so clearing it needs every such entry updated to isShowNotifyDot false.
        notifyMap[firstIndex]?.forEach { (_, value) ->
            if (value.secondTabIndex >= 0 && value.isShowNotifyDot) {
                isShowNotifyDot = true
            }
        }
        GCLog.i(TAG, "setFirstTabNotifyDot() isShowNotifyDot:$isShowNotifyDot")
        navBottom.notifyDotMessage(mainTaNotifyDotBean.firstTabIndex, isShowNotifyDot)
    }

    /**
     * 刷新Tab通知红点图层
     */
    fun refreshTabNotifyDotList(
        dotList: MutableMap<Int, MainTabNotifyDotBean>,
        supportFragmentManager: FragmentManager,
        navBottom: HwBottomNavigationView
    ) {
        GCLog.i(TAG, "refreshTabNotifyDotList()")
        for ((_, value) in dotList) {
            refreshTabNotifyDot(value, supportFragmentManager, navBottom)
        }
    }

    /**
     * 发送通知
     */
    fun sendNotify(
        index: Int,
        supportFragmentManager: FragmentManager,
        navBottom: HwBottomNavigationView
    ) {
        // refreshTabNotifyDot skips consumed beans, so only entries not yet shown on a fragment
        // are applied again.
        val notifyMapByFirstIndex = notifyMap[index]
        if (notifyMapByFirstIndex != null) {
            refreshTabNotifyDotList(notifyMapByFirstIndex, supportFragmentManager, navBottom)
        }
    }
}
