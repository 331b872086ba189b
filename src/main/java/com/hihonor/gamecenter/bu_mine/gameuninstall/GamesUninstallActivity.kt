/*
 * Lists the installed games that can be uninstalled, with a count header and a recommendation
 * footer. Each game list emission is turned into adapter rows. These are app rows, a placeholder
 * row when the list is empty, or, in folded mode with more than three apps, collapsed rows from
 * index 3 on followed by a toggle row. Tapping an app's button starts the uninstall flow through
 * MineUtils. The app_uninstall_success event then removes that row and rewrites the header. The
 * adapter's expanded flag and each bean's expanded field are kept in step, because the toggle and
 * removal code index rows from 3.
 */
package com.hihonor.gamecenter.bu_mine.gameuninstall

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.RecommendPageScene
import com.hihonor.gamecenter.base_report.aop.annotation.VarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.ext.initLinear
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.widget.CommonRecommendView
import com.hihonor.gamecenter.bu_base.widget.decoration.LinearCommonDecoration
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.databinding.ActivityUninstallBinding
import com.hihonor.gamecenter.bu_mine.gameuninstall.adapter.AppUninstallAdapter
import com.hihonor.gamecenter.bu_mine.utils.MineUtils
import com.hihonor.gamecenter.com_eventbus.flow.AppScopeViewModelProvider
import com.hihonor.gamecenter.com_eventbus.flow.FlowEventBusCore
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import kotlinx.coroutines.Dispatchers

/**
 * 应用卸载页面
 */
@NBSInstrumented
class GamesUninstallActivity :
    BaseUIActivity<GamesUninstallViewModel, ActivityUninstallBinding>() {

    companion object {
        /**
         * Base index of the list. The rows from here up to index 2 stay visible when the list is
         * folded, and the offsets of 3 below count from it.
         */
        private const val INITIAL_INDEX = 0
    }

    private val mAdapter: AppUninstallAdapter by lazy { AppUninstallAdapter() }

    /**
     * Ensures recommendations are requested only on the first game list emission, not again when
     * onRetry or a network change reloads the list.
     */
    private var recommendRequested = false

    override fun getActivityTitle(): String {
        return getString(R.string.zy_uninstall_title)
    }

    override fun initView() {
        binding.rvUninstall.initLinear(this, mAdapter, null, true, true)
        binding.rvUninstall.clearAnimation()
        // Zero animation times make removals and range refreshes take effect at once, so folding
        // and uninstall updates show no transition.
        binding.rvUninstall.itemAnimator?.addDuration = 0
        binding.rvUninstall.itemAnimator?.changeDuration = 0
        binding.rvUninstall.itemAnimator?.moveDuration = 0
        binding.rvUninstall.itemAnimator?.removeDuration = 0
        // The branches below treat position as an index into adapter.data.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val itemId = view.id
            when (itemId) {
                R.id.uninstall_game_btn -> {
                    val item = adapter.data[position] as GamesUninstallBean
                    // 跳转卸载流程
                    MineUtils.startUninstall(this, item.packageName)
                }

                R.id.tv_bottom_content -> {
                    // If folded, this unfolds: rows from 3 up to the toggle at position get
                    // expanded = true, and the other branch sets them back to false. Both then
                    // refresh position - 3 + 2 rows starting at 3. For example, with six apps the
                    // toggle is at 6, so rows 3 to 7 are rebound.
                    if (mAdapter.expanded) {
                        mAdapter.expanded = false
                        for(i in INITIAL_INDEX + 3 until position){
                            mAdapter.data.getOrNull(i)?.expanded = true
                        }
                        mAdapter.notifyItemRangeChanged(3, position-3+2, mAdapter.data)
                    }else{
                        mAdapter.expanded = true
                        for(i in 3 until position){
                            mAdapter.data.getOrNull(i)?.expanded = false
                        }
                        mAdapter.notifyItemRangeChanged(3, position-3+2, mAdapter.data)
                    }
                }
            }
        }

        //监听卸载广播
        AppScopeViewModelProvider.getViewModel(FlowEventBusCore::class.java)
            .observeEvent(this,
                "app_uninstall_success",
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false) { packageName: String ->
                GCLog.d("GamesUninstallActivity" + "receive uninstall, packageName = $packageName")
                // One pass sets updatePosition to the index of the last row matching the package.
                // It also gathers only app rows (itemType 1), so adapterNewData.size is the app
                // count before removal. Toggle and placeholder rows are not counted.
                var updatePosition = -1
                val adapterNewData = ArrayList<GamesUninstallBean>()
                mAdapter.data.forEachIndexed { index, item ->
                    if (item.packageName == packageName) updatePosition = index
                    if (item.itemType == 1) {
                        adapterNewData.add(item)
                    }
                }
                // Nothing changes if the package is not listed or the list holds only the
                // placeholder.
                if (updatePosition != -1
                    && adapterNewData.isNotEmpty()
                ) {
                    // The branches go by the app count before removal, and each one writes that
                    // count minus one into the header.
                    when (adapterNewData.size) {
                        4 -> {
                            // With four apps the toggle row sits at index 4. It is removed first,
                            // while updatePosition (below 4) still points at the right row,
                            // because three apps no longer need folding.
                            mAdapter.removeAt(4)
                            if (!mAdapter.data[3].expanded) {
                                mAdapter.data[3].expanded = true
                            }
                            mAdapter.notifyItemChanged(4, mAdapter.data)
                            mAdapter.removeAt(updatePosition)
                            updateHeaderCount( 3)
                        }

                        3 -> {
                            mAdapter.removeAt(updatePosition)
                            mAdapter.notifyItemChanged(2)
                            updateHeaderCount(2)
                        }

                        2 -> {
                            mAdapter.removeAt(updatePosition)
                            mAdapter.notifyItemChanged(1, mAdapter.data)
                            updateHeaderCount(1)
                        }

                        1 -> {
                            mAdapter.removeAt(updatePosition)
                            // When the last app is gone, the header is dropped and only the
                            // placeholder row (itemType 3) is shown, as on the empty path in
                            // observeViewModel.
                            mAdapter.removeAllHeaderView()
                            val bean = GamesUninstallBean().also {
                                it.itemType = 3
                            }
                            mAdapter.addData(bean)
                        }

                        else -> {
                            if (mAdapter.expanded){
                                mAdapter.data[3].expanded = true
                                mAdapter.notifyItemChanged(4, mAdapter.data)
                                mAdapter.removeAt(updatePosition)
                            }else{
                                mAdapter.removeAt(updatePosition)
                            }
                            // Subtracting one leaves out the trailing toggle row when there is
                            // one. For example, six apps plus the toggle leave six rows after
                            // removal, so the header reads 5.
                            updateHeaderCount(mAdapter.data.size - 1)
                        }
                    }
                }
            }
    }

    @SuppressLint("StringFormatMatches")
    private fun updateHeaderCount( updateSize: Int) {
        // The header is built on first use and afterwards only its text is rewritten, so the list
        // never gets a second header.
        if (!mAdapter.hasHeaderLayout()) {
            val headView = layoutInflater.inflate(R.layout.item_text_header, null)
            val tvTitle = headView.findViewById<TextView>(R.id.tv_header_title)
            tvTitle.text = resources.getString(R.string.can_uninstall_app_with_num, updateSize)
            mAdapter.addHeaderView(headView)
        } else {
            mAdapter.headerLayout!!.findViewById<TextView>(R.id.tv_header_title).text = resources.getString(R.string.can_uninstall_app_with_num, updateSize)
        }
    }


    override fun getLayoutId(): Int = R.layout.activity_uninstall

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebinds every row after a configuration change.
        mAdapter.notifyDataSetChanged()
    }



    override fun onRetry() {
        // Reloads the installed game list through the view model.
        viewModel.getInstalledGameNames()
    }

    @SuppressLint("StringFormatMatches", "NotifyDataSetChanged")
    override fun observeViewModel() {
        // Each emission rebuilds the list from scratch. Only the first one also requests
        // recommendations for the uninstall page scene.
        viewModel.gameListLiveData.observe(this) {
            if (!recommendRequested) {
                viewModel.getRecommendData(
                    pageScene =
                    RecommendPageScene.PAGE_SCENE_APP_UNINSTALL
                )
                recommendRequested = true
            }
            // For an empty list, the header and rows are cleared and a single placeholder row
            // replaces them.
            if (it.isEmpty()) {
                if (mAdapter.hasHeaderLayout()) mAdapter.removeAllHeaderView()
                mAdapter.data.clear()
                val emptyBean = GamesUninstallBean().also {
                    it.itemType = 3
                }
                mAdapter.addData(emptyBean)
            } else {
                // Same header handling as updateHeaderCount, using the full app count.
                if (!mAdapter.hasHeaderLayout()) {
                    val headView = layoutInflater.inflate(R.layout.item_text_header, null)
                    val tvTitle = headView.findViewById<TextView>(R.id.tv_header_title)
                    tvTitle.text = resources.getString(R.string.can_uninstall_app_with_num, it.size)
                    mAdapter.addHeaderView(headView)
                } else {
                    mAdapter.headerLayout!!.findViewById<TextView>(R.id.tv_header_title).text = resources.getString(R.string.can_uninstall_app_with_num, it.size)
                }
                val adapterNewData = ArrayList<GamesUninstallBean>()
                adapterNewData.addAll(it)
                // Folding applies only above three apps. Rows from index 3 on are marked collapsed
                // and a toggle row (itemType 2) is appended. With five apps, rows 0 to 2 stay
                // expanded, rows 3 and 4 are collapsed and the toggle lands at index 5. addAll
                // copies references, so the flags are set on the same beans the LiveData list
                // holds.
                if (mAdapter.expanded && it.size > 3){
                    for(i in INITIAL_INDEX+3 until adapterNewData.size){
                        adapterNewData[i].expanded = false
                    }
                    adapterNewData.add(GamesUninstallBean().also { it.itemType = 2 })
                }
                mAdapter.setList(adapterNewData)
            }
        }
        viewModel.welfareUnReadCountLiveData.observe(this) { }
        viewModel.getRecommendLiveData().observe(this) { recommendData ->
            if (!mAdapter.hasFooterLayout() && recommendData.isNotEmpty()) {
                val rcm = CommonRecommendView(this, 2, "")
                rcm.bindLifecycle(this)
                mAdapter.addFooterView(rcm)
                rcm.setData(recommendData)
            }
            binding.rvUninstall.addItemDecoration(
                LinearCommonDecoration(
                    0,
                    0,
                    0,
                    resources.getDimensionPixelSize(R.dimen.margin_xl)
                )
            )
        }
    }

    override fun isSwipeBackEnabled(): Boolean = true

    override fun onResume() {
        NBSAppInstrumentation.d(GamesUninstallActivity::class.java.name)
        super.onResume()
        // from_page_code must be taken from current_page_code before this page overwrites it.
        // Swapping the two lines would report this page as its own source.
        ReportArgsHelper.from_page_code = ReportArgsHelper.current_page_code
        ReportArgsHelper.current_page_code = ReportPageCode.APPUninstall.code
        XReportParams.PagesParams.setPageId("F12")
        XReportParams.PagesParams.setFirstPageId("F12")
        reportUnInstallManagePageVisit(
            ReportPageCode.APPUninstall.code,
            ReportArgsHelper.from_page_code
        )
        NBSAppInstrumentation.e()
    }

    @VarReportPoint(eventId = "8810122401")
    fun reportUnInstallManagePageVisit(first_page_code: String, from_page_code: String) {
        // reported by the VarReportPoint aspect
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.u(GamesUninstallActivity::class.java.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.a()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back and every other key both get the default handling.
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                super.onKeyDown(keyCode, event)
            }

            else -> {
                super.onKeyDown(keyCode, event)
            }

        }
    }

    override fun onRestart() {
        NBSAppInstrumentation.b(GamesUninstallActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.c()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.f().b(GamesUninstallActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.f()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.f().c()
        super.onStop()
    }

    override fun onNetworkChanged(netWorkAvailable: Boolean) {
        // Reloads the list on every network change, whether the network became available or not.
        viewModel.getInstalledGameNames()
    }
}
