/*
 * Shows the installed games that can be uninstalled, with a recommendation section below them, in
 * one RecyclerView that uses the adapter and item decoration from the base manager activity. The
 * view model's uninstallable-app LiveData fills the list with a title item, the app cards and,
 * past three apps, a collapse item. Its first emission also asks the view model for
 * recommendations, which are appended under a second title. Package-removed events from the
 * app-wide event bus remove the matching card in place and keep the title count current. onResume
 * and onStop set report parameters and reset exposure state.
 */
package com.hihonor.gamecenter.bu_mine.manager.uninstall

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.ext.init
import com.hihonor.gamecenter.bu_base.notification.LocalFunctionNotificationManager
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.databinding.ActivityUninstallBinding
import com.hihonor.gamecenter.bu_mine.manager.base.BaseManagerActivity
import com.hihonor.gamecenter.bu_mine.manager.bean.AppManagerBean
import com.hihonor.gamecenter.bu_mine.manager.report.AppManagerReportHelper
import com.hihonor.gamecenter.bu_mine.utils.MineUtils
import com.hihonor.gamecenter.com_eventbus.flow.AppScopeViewModelProvider
import com.hihonor.gamecenter.com_eventbus.flow.FlowEventBusCore
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@NBSInstrumented
class GamesUninstallActivity :
    BaseManagerActivity<GamesUninstallViewModel, ActivityUninstallBinding>() {
    /**
     * Guards the recommendation request so it is made once, on the first emission of the
     * uninstallable list, and not again on later emissions such as a retry.
     */
    private var mHasGetRecommendList = false
    /**
     * Lets onResume skip the exposure report on the first resume; later resumes report again after
     * onStop has cleared exposure.
     */
    private var mIsFirst = true
    /**
     * Package and display name of the last card whose uninstall button was tapped. Both stay empty
     * until then and are read in onActivityResult for request code 100.
     */
    private var mCurUninstallPkgName = ""
    private var mCurUninstallAppName = ""

    override fun canOpenInBasicService(): Boolean {
        return true
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun getActivityTitle(): String {
        return getString(R.string.zy_uninstall_title)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_uninstall
    }

    override fun initData() {
        viewModel.getInstalledGameNames()
    }

    @SuppressLint("StringFormatMatches", "NotifyDataSetChanged")
    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // Resulting data layout: index 0 is the title, then the apps, then a collapse item if
        // there are more than three. For example, 4 apps give [title, a1, a2, a3, a4, collapse],
        // so the collapse item sits at index 5.
        viewModel.mUninstallableAppLiveData.observe(this, Observer<List<AppManagerBean>> {
            //首次回调时请求“猜你喜欢”
            if (!mHasGetRecommendList) {
                viewModel.getCommonRecommendAppList()
                mHasGetRecommendList = true
            }
            // With no apps, the list becomes a single placeholder item of view type -1. Clearing
            // data also drops any recommendation items already appended.
            if (it.isEmpty()) {
                // 无应用可卸载时展示空状态数据
                if (mAdapter.hasHeaderLayout()) {
                    mAdapter.removeAllHeaderView()
                }
                mAdapter.data.clear()
                val emptyBean = AppManagerBean().apply {
                    itemViewType = -1
                    type = 1
                }
                mAdapter.addData(emptyBean)
            } else {
                val list: MutableList<AssemblyInfoBean> = ArrayList()
                list.addAll(it)
                // Apps past the third are hidden rather than removed, so they keep their adapter
                // positions, which the uninstall handler relies on.
                if (it.size > 3) {
                    //超出3个应用收缩
                    for (i in 3 until list.size) {
                        (list[i] as AppManagerBean).isVisible = false
                    }
                    //应用 查看更多 item
                    val appManagerCollapseBean = AppManagerBean().apply {
                        this.type = 1
                        this.itemViewType = 3003
                    }
                    list.add(appManagerCollapseBean)
                }

                //标题 item
                val headerBean = AppManagerBean().apply {
                    // The count shown in the title is the full app count, hidden cards included.
                    this.assName = resources.getString(R.string.can_uninstall_app_with_num, it.size)
                    this.itemViewType = 3001
                }
                list.add(0, headerBean)
                mAdapter.setList(list)
            }
        })
        viewModel.mRecommendAppLiveData.observe(this, Observer {
            if (it.isNotEmpty()) {
                // Recommendation items go after the uninstall section under their own title item,
                // which is also of view type 3001.
                val list: MutableList<AssemblyInfoBean> = ArrayList()
                //标题 item
                val headerBean = AppManagerBean().apply {
                    this.assName = resources.getString(R.string.hot_recommend)
                    this.itemViewType = 3001
                }
                list.add(headerBean)

                var recommendBeanList: MutableList<AppManagerBean> = ArrayList()
                it.forEachIndexed { index, it ->
                    AppManagerBean().apply {
                        appInfo = it.appInfo
                        // appInfo is the same object as the source item's, so this download event
                        // id is written onto the view model's data as well.
                        appInfo?.downloadEvenId = "8810122404"
                        itemViewType = it.itemViewType
                        cardType = it.cardType
                        // index is the position within the recommendation list, not the adapter
                        // position.
                        this.index = index
                    }.run {
                        recommendBeanList.add(this)
                    }
                }

                // The adapter keeps its own reference to the recommendation items as well as
                // getting them as data.
                mAdapter.setRecommendList(recommendBeanList)
                list.addAll(recommendBeanList)
                mAdapter.addData(list)
            }
            // Two columns in pad landscape, otherwise one. This runs even when no recommendations
            // arrive.
            mDecoration.setSpanCount(if (UIColumnHelper.isPadLand()) 2 else 1)
            mDecoration.setBottomSpacing(
                resources.getDimensionPixelSize(
                    R.dimen.margin_xl
                )
            )
            binding.rvUninstall.addItemDecoration(mDecoration)
            AppManagerReportHelper.reportExposure(binding.rvUninstall, false, 3)
        })
    }

    override fun initParam(): Boolean {
        // The launching intent is handed to the view model only for deep-link launches.
        if (intent.getBooleanExtra("key_is_from_deeplink", false)) {
            viewModel.intent = intent
        }
        return super.initParam()
    }

    override fun initView() {
        super.initView()
        // The same value 3 is passed to the exposure report calls for this page.
        mAdapter.type = 3
        binding.rvUninstall.init(this, mAdapter, layoutManager, true, true)
        binding.rvUninstall.apply {
            clearAnimation()
            // With zero durations, the removals and item changes made by the uninstall handler
            // show at once, without animation.
            itemAnimator?.addDuration = 0
            itemAnimator?.changeDuration = 0
            itemAnimator?.moveDuration = 0
            itemAnimator?.removeDuration = 0
        }
        observeGameUninstallEvent()
    }

    // 应用卸载成功后将其从可卸载列表中移除
    @SuppressLint("StringFormatMatches")
    private fun observeGameUninstallEvent() {
        // Each event carries the removed package name. Packages that are not in the uninstallable
        // list are ignored.
        AppScopeViewModelProvider.getApplicationScopeViewModel(FlowEventBusCore::class.java)
            ?.observeEvent(
                this,
                "app_package_removed_success",
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) { packageName: String ->
                GCLog.d("${TAG}receive uninstall, packageName = $packageName")
                // getUninstallList holds only the app cards, so an index in it is one less than
                // the adapter position because of the title at index 0.
                mAdapter.getUninstallList().let {
                    if (it.isEmpty()) return@let
                    // 列表首项为标题，位置需加1
                    val pos = it.indexOfFirst { installGameInfoBean ->
                        installGameInfoBean.appInfo?.packageName == packageName
                    }.let { pos ->
                        if (pos == -1) {
                            return@observeEvent
                        }
                        pos + 1
                    }
                    // Branches on the app count before removal, which decides whether a collapse
                    // item exists and which card has to be redrawn.
                    when (it.size) {
                        // Last app: remove the card, then the title at 0. A placeholder is
                        // inserted at index 0 so any recommendation items stay after it.
                        1 -> {
                            // 删除最后一个应用，还原到空状态
                            mAdapter.removeAt(pos)
                            mAdapter.removeAt(0)
                            AppManagerBean().apply {
                                itemViewType = -1
                                type = 1
                            }.run {
                                mAdapter.addData(0, this)
                            }
                        }
                        // One card remains, at index 1. It is redrawn and the title count becomes
                        // 1.
                        2 -> {
                            //  剩2个应用时 1个将被删除
                            mAdapter.removeAt(pos)
                            mAdapter.notifyItemChanged(1)
                            notifyHeader(1)
                        }

                        // Two cards remain. The one now at index 2 is redrawn and the title count
                        // becomes 2.
                        3 -> {
                            mAdapter.removeAt(pos)
                            mAdapter.notifyItemChanged(2)
                            notifyHeader(2)
                        }
                        4 -> {
                            //删除折叠item
                            mAdapter.removeAt(5)
                            mAdapter.removeAt(pos)
                            //第四个卡片显示
                            val adapterItem = mAdapter.data[3] as? AppManagerBean
                            if (adapterItem?.isVisible == false) {
                                (mAdapter.data[3] as? AppManagerBean)?.isVisible = true
                            }
                            mAdapter.notifyItemChanged(3)
                            notifyHeader(3)
                        }
                        else -> {
                            // More than four: for example, removing a2 from 5 apps leaves [title,
                            // a1, a3, a4(hidden), a5(hidden), collapse]. The hidden a4 moves into
                            // index 3 and is shown, so three cards stay visible.
                            mAdapter.removeAt(pos)
                            val adapterItem = mAdapter.data[3] as? AppManagerBean
                            if (adapterItem?.isVisible == false) {
                                (mAdapter.data[3] as? AppManagerBean)?.isVisible = true
                                mAdapter.notifyItemChanged(3)
                            }
                            // The count is re-read after the removal, so it matches the remaining
                            // apps.
                            notifyHeader(mAdapter.getUninstallList().size)
                        }
                    }
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // After request code 100 returns, the install check runs off the main thread. The
            // completion notification is posted on Main, and only if the package is no longer
            // installed.
            100 -> {
                lifecycleScope.launch(Dispatchers.Default) {
                    if (!PackageHelper.checkApkIsInstalledWithPkg(mCurUninstallPkgName)) {
                        withContext(Dispatchers.Main) {
                            LocalFunctionNotificationManager.uninstallComplete(mCurUninstallAppName)
                        }
                    }
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Exposure tracking for the list is set up once the window is attached.
        AppManagerReportHelper.initReportExposure(binding.rvUninstall, true, 3)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The column count is recomputed on rotation, and every item is rebound to the new layout.
        mDecoration.setSpanCount(if (UIColumnHelper.isPadLand()) 2 else 1)
        mAdapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onDestroy() {
        viewModelStore.clear()
        super.onDestroy()
    }

    override fun onItemChildClickCallBack(
        view: View,
        position: Int,
        subPos: Int,
        assemblyInfoBean: AssemblyInfoBean?
    ) {
        when (view.id) {
            R.id.uninstall_game_btn -> {
                // If the clicked item has no AppInfoBean package name, nothing is launched and the
                // stored fields keep their previous values.
                val pkgName =
                    (assemblyInfoBean?.appInfo as? AppInfoBean?)?.packageName
                if (pkgName != null) {
                    MineUtils.uninstallApk(this, pkgName, true)
                    // The name falls back to an empty string when the app info has none.
                    mCurUninstallAppName = (assemblyInfoBean?.appInfo as? AppInfoBean?)?.name ?: ""
                    mCurUninstallPkgName = pkgName
                }
            }
        }
        // The base handler also receives every child click, including uninstall clicks.
        super.onItemChildClickCallBack(view, position, subPos, assemblyInfoBean)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        // from_page_code must take the old first_page_code before that field is overwritten with
        // this page's code.
        ReportArgsHelper.from_page_code = ReportArgsHelper.first_page_code
        ReportArgsHelper.first_page_code = ReportPageCode.APPUninstall.code
        XReportParams.PagesParams.current_page_type = "F12"
        XReportParams.PagesParams.first_page_type = "F12"
        XReportParams.AssParams.from_ass_id = "00"
        AppManagerReportHelper.reportUninstallManageVisit()
        // Skipped on the first resume.
        if (!mIsFirst) {
            AppManagerReportHelper.reportExposure(binding.rvUninstall, false, 3)
        }
        mIsFirst = false
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onRetryRequestData(isToLogin: Boolean) {
        // A retry reloads the installed games the same way initData does.
        viewModel.getInstalledGameNames()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
        // Exposure for both sections is reset when the page stops, so the next onResume reports it
        // again.
        AppManagerReportHelper.clearUninstallExposure()
        AppManagerReportHelper.clearRecommendExposure()
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    companion object{
        const val TAG = "GamesUninstallActivity"
    }

    /**
     * Rewrites the title at index 0 with the given count and redraws it. getOrNull and the safe
     * cast leave an empty list or a non-title first item unchanged.
     */
    @SuppressLint("StringFormatMatches", "StringFormatInvalid")
    private fun notifyHeader(size: Int) {
        (mAdapter.data.getOrNull(0) as? AssemblyInfoBean?)?.assName =
            resources.getString(R.string.can_uninstall_app_with_num, size)
        mAdapter.notifyItemChanged(0)
    }
}
