/*
 * Shows the user's game-career entries as a scrolling list, with data from GameCareerViewModel
 * drawn through a diffing GameCareerAdapter that has a load-more footer. initData subscribes to
 * the list and app-info streams and issues the first page request at offset 0 plus the game-time
 * request, while initLiveDataObserve routes week-time data into the list's first slot. Each list
 * delivery passes through handlePairData, which replaces or diffs the data and then sets load-more
 * state and schedules exposure reporting. Clicks are routed by view type to navigation, a toast or
 * a retry, and both clicks and newly visible items are sent to report methods whose bodies are
 * empty. The isPageVisible flag and exposuredList link onResume, onPause and scroll-idle
 * reporting, so an item is reported at most once between a resume and the next pause.
 */
package com.hihonor.gamecenter.bu_mine.gamecareer.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.MyGameCareerInfo
import com.hihonor.gamecenter.base_net.response.GameCareerWeekTimeResp
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.widget.LoadingMoreView
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.bean.MyGameCareerItemBase
import com.hihonor.gamecenter.bu_mine.databinding.ActivityGameCareerBinding
import com.hihonor.gamecenter.bu_mine.gamecareer.adapter.GameCareerAdapter
import com.hihonor.gamecenter.bu_mine.gamecareer.viewmodel.GameCareerViewModel
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.uikit.hnbubble.widget.HnBubbleView
import com.dalrarix.router.annotation.Param
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlin.Pair
import kotlin.jvm.JvmField
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jetbrains.annotations.Nullable
import unnamed.LogRegistryHelper
import unnamed.NetworkLoggerHelper

/**
 * Acts as its own item click listener; initView registers it on the adapter, so onItemClick
 * receives every row tap.
 */
class GameCareerActivity : BaseUIActivity<GameCareerViewModel, ActivityGameCareerBinding>(),
    OnItemClickListener {

    /**
     * The REPORT_KEY_* strings are property names in the JSON objects built by reportExposure, and
     * the NEW_DETAIL_* strings are route parameter keys for the detail screen.
     */
    companion object {
        const val TAG = "GameCareerActivity"

        const val REPORT_KEY_ITEM_POS = "item_pos"
        const val REPORT_KEY_ITEM_TYPE = "type"
        const val REPORT_KEY_ITEM_TIME_STAMP = "time_stamp"
        const val REPORT_KEY_ITEM_APP_PACKAGE = "app_package"
        const val REPORT_KEY_ITEM_VIP_LEVEL = "vip_level"
        const val NEW_DETAIL_ACTIVITY_PARAM_KEY_PACKAGE = "package_name"
        const val NEW_DETAIL_ACTIVITY_PARAM_KEY_APP_NAME = "appName"
    }

    /**
     * Null until initView runs; every use goes through ?., so calls made before then do nothing
     * instead of throwing.
     */
    private var mAdapter: GameCareerAdapter? = null

    /**
     * Filled by the generated injector in onNewIntentParams; an empty value makes getFromAssId
     * fall back to the global ReportArgsHelper value.
     */
    @Param(name = "from_ass_id")
    @JvmField
    var fromAssId: String? = null

    /**
     * Filled the same way; getFromPageCode falls back to ReportArgsHelper.from_page_code when this
     * is null or empty.
     */
    @Param(name = "from_page_code")
    @JvmField
    var fromPageCode: String? = null

    @Param(name = "from_page_id")
    @JvmField
    var fromPageId = 0

    /**
     * Nullable; dispatchTouchEvent calls into it only when it has been set.
     */
    var bubblePop: HnBubbleView? = null

    override fun onNewIntentParams(paramBundle: Bundle?) {
        super.onNewIntentParams(paramBundle)
        // Runs after the base class has handled the bundle, so the annotated fields above end up
        // holding the values from this bundle.
        `GameCareerActivity$$Param`.inject(this, paramBundle)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Runs on every ACTION_DOWN before normal dispatch, so it happens ahead of any child
        // view's handling of the touch.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            bubblePop?.setTouchOutsideDismiss(0f, 0f)
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun getFromAssId(): String {
        // Example: fromAssId = "" gives ReportArgsHelper.from_ass_id, and fromAssId = "A1" gives
        // "A1"; the trailing ?: "" only satisfies the type, because null is already caught by the
        // first branch.
        return if (fromAssId.isNullOrEmpty()) ReportArgsHelper.from_ass_id else fromAssId ?: ""
    }

    private fun getFromPageCode(): String {
        return if (fromPageCode.isNullOrEmpty()) ReportArgsHelper.from_page_code else fromPageCode
            ?: ""
    }

    /**
     * The URL is the faq of the latest week-time value and is null if no week-time data has
     * arrived; handleWeekTime only shows this menu icon once a non-blank faq is seen.
     */
    override fun onIconMenuClick(view: View) {
        super.onIconMenuClick(view)
        val card = GoRouterHelper.build("/bu_h5/WebViewCommonActivity")
        card.putString("key_web_url", viewModel.weekTimeLiveData.value?.faq)
        card.putString("key_web_title", getString(R.string.my_game_career_week_time_faq))
        card.putBoolean("key_is_inside", true)
        with(GoRouterHelper) { card.safeGo() }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_game_career
    }

    override fun getActivityTitle(): String {
        return getString(R.string.career_course)
    }

    /**
     * Observers are attached before the requests are issued. The list request starts at offset 0,
     * the same call that runUpdateLoadMore makes with the loaded count.
     */
    override fun initData() {
        viewModel.appInfoLiveData.observe(this){
            mAdapter?.updateAppInfo(it)
        }
        viewModel.myGameCareerListLiveData.observe(this){
            handlePairData(it)
        }
        viewModel.refresh(true)
        viewModel.requestMyGameCareerList(0)
        viewModel.getGameTimeList()

        reportGameCareerVisit()
    }

    /**
     * data.first is a status code: 0 re-evaluates load-more, 2, 3 and 4 mark the footer as failed,
     * and any other value leaves the footer alone. A null list is treated as empty, and
     * presetItems sees the list before the adapter does.
     */
    private fun handlePairData(data: Pair<Int, ArrayList<MyGameCareerItemBase>?>) {
        val dataList = data.second ?: arrayListOf()
        viewModel.presetItems(dataList)
        // Runs only after the adapter holds the new list, so exposure and load-more decisions see
        // the new data. The exposure pass is posted to the RecyclerView so it runs after the next
        // layout has placed the rows.
        val commitCallback = Runnable {
            if (isPageVisible) {
                binding.recyclerView.post {
                    reportExposure(binding.recyclerView)
                }
            }
            // With no items, load-more is switched off whatever the status, so a failed first load
            // shows no failing footer.
            if (viewModel.getTotalCount() > 0) {
                when (data.first) {
                    0 -> updateLoadMore()
                    2,
                    3,
                    4 -> {
                        mAdapter?.loadMoreModule?.loadMoreFail()
                    }
                }
            } else {
                // 单独处理下为空的情况
                mAdapter?.loadMoreModule?.isEnableLoadMore = false
            }
        }
        // When the first item wraps a week-time placeholder flagged isPreOccupiedSpace, the list
        // is set without diffing and the callback runs at once. Otherwise setDiffNewData computes
        // the diff and calls commitCallback when it is done.
        val weekTimes = dataList.getOrNull(0)?.data
        if (weekTimes is GameCareerWeekTimeResp && weekTimes.isPreOccupiedSpace) {
            mAdapter?.setNewInstance(dataList)
            commitCallback.run()
        } else {
            mAdapter?.setDiffNewData(dataList, commitCallback)
        }
    }

    /**
     * Keeps the week-time card at position 0 with view type 11. If position 0 already holds that
     * type, it is replaced in place. Otherwise a new card is inserted at 0, with the first game
     * marked selected beforehand.
     */
    private fun handleWeekTime(weekTimeData: GameCareerWeekTimeResp?) {
        if (weekTimeData != null) {
            val weekTimeBase = mAdapter?.data?.getOrNull(0)
            if (mAdapter != null && mAdapter?.data != null && weekTimeBase?.viewType == 11) {
                mAdapter?.setData(0, MyGameCareerItemBase(11, weekTimeData))
            } else {
                // Selection is set only on insertion; a replacement keeps whatever selected flags
                // the new data already carries.
                if (weekTimeData.gamelist?.getOrNull(0) != null) {
                    weekTimeData.gamelist?.getOrNull(0)?.selected = true
                }
                mAdapter?.addData(0, MyGameCareerItemBase(11, weekTimeData))
            }
            // The help icon is only ever shown here, never hidden, so it stays visible once any
            // week-time value has had a non-blank faq.
            if (!weekTimeData.faq.isBlank()) {
                showIconMenu(R.drawable.title_icsvg_public_toolbar_help)
            }
        } else {
            // A null value swaps position 0 for an empty GameCareerWeekTimeResp instead of
            // removing the row, so the week-time slot stays in place.
            mAdapter?.setData(
                0,
                MyGameCareerItemBase(11, GameCareerWeekTimeResp())
            )
        }
    }

    fun updateLoadMore() {
        // When more data is available, runUpdateLoadMore is registered as the load-more listener.
        // Otherwise load-more is only switched off.
        if (viewModel.hasMoreData()) {
            mAdapter?.loadMoreModule?.isEnableLoadMore = true
            mAdapter?.loadMoreModule?.setOnLoadMoreListener(::runUpdateLoadMore)
            // Resets the footer to idle after a successful page so the next scroll to the end can
            // fire the listener again.
            mAdapter?.loadMoreModule?.loadMoreComplete()
        } else {
            mAdapter?.loadMoreModule?.isEnableLoadMore = false
        }
    }

    /**
     * The next offset is the count already loaded. Example: with 20 items loaded the request is
     * requestMyGameCareerList(20), and the reply comes back through handlePairData.
     */
    private fun runUpdateLoadMore() {
        GCLog.i(TAG, "updateLoadMore OnLoadMore")
        viewModel.requestMyGameCareerList(viewModel.getTotalCount())
    }
    override fun initView(){
        // The adapter receives the view model itself, and the diff callback below decides which
        // rows rebind when setDiffNewData runs.
        mAdapter = GameCareerAdapter(viewModel).apply {
            setDiffCallback(object : DiffUtil.ItemCallback<MyGameCareerItemBase>() {
                override fun areItemsTheSame(
                    oldItem: MyGameCareerItemBase,
                    newItem: MyGameCareerItemBase
                ): Boolean {
                    // Identity counts here, not equality: a fresh data object for the same entry
                    // is treated as a different item, so it is removed and inserted instead of
                    // changed.
                    return oldItem === newItem || (oldItem.data === newItem.data && oldItem.viewType == newItem.viewType)
                }

                /**
                 * 注意：如果更改了item的内容就要在类型下添加新的item差异比较
                 */
                @SuppressLint("DiffUtilEquals")
                override fun areContentsTheSame(
                    oldItem: MyGameCareerItemBase,
                    newItem: MyGameCareerItemBase
                ): Boolean {
                    // The first two checks mirror areItemsTheSame. From here on the data objects
                    // are different instances, and only the fields listed for each view type are
                    // compared.
                    if (oldItem === newItem) return true
                    if (oldItem.data === newItem.data && oldItem.viewType == newItem.viewType) {
                        return true
                    }
                    if (oldItem.viewType != newItem.viewType) return false
                    return when (oldItem.viewType) {
                        // If either side's data is not a MyGameCareerInfo the answer is false,
                        // which makes the row rebind instead of keeping stale content.
                        6 -> {
                            val oldData = oldItem.data
                            val newData = newItem.data
                            if (oldData !is MyGameCareerInfo || newData !is MyGameCareerInfo) {
                                return false
                            }
                            oldData.title == newData.title
                                    && oldData.eventTimeStamp == newData.eventTimeStamp
                                    && oldData.vipLevel == newData.vipLevel
                        }

                        // Types 4 and 5 compare every displayed text and icon field, so a change
                        // to any other field will not rebind the row.
                        4,
                        5 -> {
                            val oldData = oldItem.data
                            val newData = newItem.data
                            if (oldData !is MyGameCareerInfo || newData !is MyGameCareerInfo) {
                                return false
                            }
                            oldData.title == newData.title
                                    && oldData.describe == newData.describe
                                    && oldData.eventTimeStamp == newData.eventTimeStamp
                                    && oldData.packagename == newData.packagename
                                    && oldData.appName == newData.appName
                                    && oldData.iconUrl == newData.iconUrl
                        }

                        // Date rows also compare isFirst, so a date that moves into or out of the
                        // first slot is redrawn.
                        1 -> {
                            val oldData = oldItem.data
                            val newData = newItem.data
                            if (oldData !is GameCareerViewModel.DateItem || newData !is GameCareerViewModel.DateItem) {
                                return false
                            }
                            oldData.dateValue == newData.dateValue
                                    && oldData.isFirst == newData.isFirst
                        }

                        // These types always report equal contents, so data changes never rebind
                        // them through the diff; the retry row's loading state is pushed with
                        // notifyItemChanged in onItemClick instead. Any unlisted type returns
                        // false and always rebinds.
                        3,
                        7,
                        8,
                        10 -> true

                        else -> false
                    }
                }
            })
            // Load-more stays off until updateLoadMore turns it on after a status-0 delivery that
            // has more data.
            loadMoreModule.isEnableLoadMore = false
        }
        // With no item animator, diff results and single-row updates apply without animation.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.enableOverScroll(false)
        binding.recyclerView.enablePhysicalFling(false)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The footer colour depends on the dark-mode state read once here, so it does not follow a
        // mode change without the view being rebuilt.
        val isDarkMode = ImmersionBarHelper.isDarkMode(this)
        val colorInt = AppContext.appContext.getColor(
            if (isDarkMode) R.color.color_white_p_14 else R.color.color_black_p_11
        )

        mAdapter?.loadMoreModule?.loadMoreView = LoadingMoreView(colorInt)
        binding.recyclerView.adapter = mAdapter
        mAdapter?.setOnItemClickListener(this)
        // An exposure pass runs whenever scrolling comes to rest while the page is visible, so
        // rows scrolled into view are reported.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if (isPageVisible) {
                            reportExposure(recyclerView)
                        }
                    }
                }
            }
        })
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // Week-time data goes through handleWeekTime and is kept at position 0 beside the list
        // deliveries handled in initData.
        viewModel.weekTimeLiveData.observe(this){
            handleWeekTime(it)
        }
    }

    /**
     * Both values come from getItemOrNull, so a stale position yields nulls and ends in the else
     * branch's log.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val viewType = mAdapter?.getItemOrNull(position)?.viewType
        val data = mAdapter?.getItemOrNull(position)?.data
        when (viewType) {
            10 -> {
                if (data is GameCareerViewModel.RetryItem) {
                    // Marks the retry row as loading, redraws only that row, then asks again from
                    // offset 0.
                    data.isLoading = true
                    mAdapter?.notifyItemChanged(position)
                    viewModel.requestMyGameCareerList(0)
                } else {
                    LogRegistryHelper.logError("clicked unknown retry dataType:", data?.javaClass?.simpleName, TAG)
                }
            }

            4,
            5,
            6 -> {
                if (data is MyGameCareerInfo) {
                    // Types 2, 3 and 4 open the detail screen for the item's package, type 7 opens
                    // the privileges screen, and any other type is only logged.
                    when (data.type) {
                        2,
                        3,
                        4,
                        -> {
                            // The global ass_id is set before navigation so the next screen reads
                            // it; the click report below uses indexInAll, not the adapter
                            // position.
                            XReportParams.AssParams.ass_id = "F219"
                            val card = GoRouterHelper.build("/bu_gamedetailpage/NewAppDetailActivity")
                            card.putString(NEW_DETAIL_ACTIVITY_PARAM_KEY_PACKAGE, data.packagename)
                            card.putString(NEW_DETAIL_ACTIVITY_PARAM_KEY_APP_NAME, data.appName)
                            // The adapter position is saved for the detail page, while the click
                            // report uses indexInAll; the two can differ when extra rows such as
                            // the week-time card sit above.
                            card.putSerializable("report_item_data", ReportHelper.saveReportItemPosData(position))
                            with(GoRouterHelper) { card.safeGo() }

                            reportGameCareerItemClicked(
                                item_pos = data.indexInAll,
                                type = data.type,
                                time_stamp = data.eventTimeStamp,
                                app_package = data.packagename,
                                vip_level = null
                            )
                        }

                        7 -> {
                            XReportParams.AssParams.ass_id = "F219"
                            val card = GoRouterHelper.build("/bu_mine/VipPrivilegesActivity")
                            card.putString("from_ass_id", "F219")
                            with(GoRouterHelper) { card.safeGo() }

                            reportGameCareerItemClicked(
                                item_pos = data.indexInAll,
                                type = data.type,
                                time_stamp = data.eventTimeStamp,
                                app_package = null,
                                vip_level = data.vipLevel
                            )
                        }

                        else -> {
                            NetworkLoggerHelper.logWarnInt(
                                "clicked unknown linkType:",
                                data.type,
                                TAG
                            )
                        }
                    }
                } else {
                    LogRegistryHelper.logError("clicked unknown dataType:", data?.javaClass?.simpleName, TAG)
                }
            }

            12 -> {
                if (data is GameCareerViewModel.GameTimeItem) {
                    // Only a first entry of type 5 opens the detail screen; otherwise the tap does
                    // nothing and sends no report.
                    if (data.items?.getOrNull(0)?.type == 5) {
                        XReportParams.AssParams.ass_id = "F219"
                        val card = GoRouterHelper.build("/bu_gamedetailpage/NewAppDetailActivity")
                        card.putString(NEW_DETAIL_ACTIVITY_PARAM_KEY_PACKAGE, data.items?.getOrNull(0)?.packagename)
                        card.putString(NEW_DETAIL_ACTIVITY_PARAM_KEY_APP_NAME, data.items?.getOrNull(0)?.appName)
                        card.putSerializable("report_item_data", ReportHelper.saveReportItemPosData(position))
                        with(GoRouterHelper) { card.safeGo() }

                        data.items?.getOrNull(0)?.let { info ->
                            reportGameCareerItemClicked(
                                item_pos = info.indexInAll,
                                type = info.type,
                                time_stamp = info.eventTimeStamp,
                                app_package = info.packagename,
                                vip_level = null
                            )
                        }
                    }
                } else {
                    LogRegistryHelper.logError("clicked game time unknown dataType:", data?.javaClass?.simpleName, TAG)
                }
            }

            14 -> {
                if (data is GameCareerViewModel.AchievementsItem) {
                    // The click is reported whether or not the user is logged in, even when
                    // goToAchievement only starts the login flow.
                    goToAchievement()

                    data.items?.getOrNull(0)?.let { info ->
                        reportGameCareerItemClicked(
                            item_pos = info.indexInAll,
                            type = info.type,
                            time_stamp = info.eventTimeStamp,
                            app_package = info.packagename,
                            vip_level = null
                        )
                    }
                } else {
                    LogRegistryHelper.logError("clicked achievements unknown dataType:", data?.javaClass?.simpleName, TAG)
                }
            }

            13 -> {
                var playGameCountInfo: MyGameCareerInfo? = null
                if (data is GameCareerViewModel.PlayGameCountItem) {
                    playGameCountInfo = data.items?.getOrNull(0)
                    // Type 6 shows a toast instead of navigating, and the click is still reported.
                    if (playGameCountInfo?.type == 6) {
                        XToast.showShortToast(getString(R.string.my_game_career_play_game_count_tip))

                        data.items?.getOrNull(0)?.let { info ->
                            reportGameCareerItemClicked(
                                item_pos = info.indexInAll,
                                type = info.type,
                                time_stamp = info.eventTimeStamp,
                                app_package = info.packagename,
                                vip_level = null
                            )
                        }
                    }
                } else {
                    LogRegistryHelper.logError("clicked play game count unknown dataType:", data?.javaClass?.simpleName, TAG)
                }
            }

            else -> {
                GCLog.e(TAG, "click unknown viewtype:$viewType")
            }
        }
    }

    private fun goToAchievement() {
        GCLog.i(TAG, "goToAchievement")
        // When not logged in, only the login flow starts; the achievement list is not opened
        // afterwards.
        if (GcAccountManager.isUserLogin()) {
            val card = GoRouterHelper.build("/community/UserMyAchievementListActivity")
            card.putString("from_page_code", ReportPageCode.MY_GAME_CAREER.code)
            card.putString("from_ass_id", "F219")
            with(GoRouterHelper) { card.safeGo() }
        } else {
            GcAccountManager.startLogin()
        }
    }

    /**
     * Written by background coroutines in reportExposure and cleared on the main thread in
     * onPause; both sides lock on this list.
     */
    var exposuredList = ArrayList<MyGameCareerInfo>()
    fun reportExposure(recyclerView: RecyclerView) {
        // The adapter data is copied on the main thread before the coroutine starts, so the
        // background loop reads a snapshot that later list updates cannot change.
        val visibleItems = RecyclerViewHelper.getVisibleItem(recyclerView, false) ?: return
        val adapter = mAdapter ?: return
        val data = adapter.data ?: return
        val dataList = ArrayList<MyGameCareerItemBase>()
        dataList.addAll(data)
        lifecycleScope.launch(Dispatchers.Default) {
            // items reported in this pass; merged into exposuredList once the loop is done
            val newExposureList = ArrayList<MyGameCareerInfo>()
            val array = JsonArray()
            // The lock is held across both the membership check and the final addAll, so two
            // overlapping passes cannot both report the same item.
            synchronized(exposuredList) {
            for (i in visibleItems) {
                val itemData = dataList.getOrNull(i)?.data
                var info: MyGameCareerInfo? = null
                // Wrapper items report their first entry; a wrapper with a null or empty list has
                // nothing to report.
                if (itemData is GameCareerViewModel.AchievementsItem) {
                    info = itemData.items?.getOrNull(0)
                } else if (itemData is GameCareerViewModel.PlayGameCountItem) {
                    info = itemData.items?.getOrNull(0)
                } else if (itemData is GameCareerViewModel.GameTimeItem) {
                    info = itemData.items?.getOrNull(0)
                } else if (itemData is MyGameCareerInfo) {
                    info = itemData
                }
                // indexOf uses equals, so an item already reported in this visible period is
                // skipped.
                if (info != null && exposuredList.indexOf(info) < 0) {
                    val obj = JsonObject()
                    // Positions are reported 1-based: indexInAll 0 is sent as 1.
                    obj.addProperty(REPORT_KEY_ITEM_POS, info.indexInAll +1)
                    obj.addProperty(REPORT_KEY_ITEM_TYPE, info.type)
                    obj.addProperty(REPORT_KEY_ITEM_TIME_STAMP, info.eventTimeStamp)
                    // Types 1 and 6 send the base fields, types 2 to 5 add the package, and type 7
                    // adds the VIP level. Other types are neither sent nor recorded, so they are
                    // checked again on every pass.
                    when (info.type) {
                        1,
                        6 -> {
                            array.add(obj)
                            newExposureList.add(info)
                        }

                        2,
                        3,
                        4,
                        5 -> {
                            obj.addProperty(REPORT_KEY_ITEM_APP_PACKAGE, info.packagename)
                            array.add(obj)
                            newExposureList.add(info)
                        }

                        7 -> {
                            obj.addProperty(REPORT_KEY_ITEM_VIP_LEVEL, info.vipLevel)
                            array.add(obj)
                            newExposureList.add(info)
                        }
                        else -> {}
                    }
                }
            }
            exposuredList.addAll(newExposureList)
            }
            // One event per pass carries the whole JSON array as a string, and no event is sent
            // when nothing new was seen.
            if (!array.isEmpty) {
                reportGameCareerItemExposure(array.toString())
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isPageVisible = false
        // Clearing the set means items still on screen are reported again after the next resume.
        synchronized(exposuredList) { exposuredList.clear() }
    }
    /**
     * Gates every exposure pass; it is true only between onResume and onPause.
     */
    private var isPageVisible = false
    override fun onResume() {
        super.onResume()
        // Page ids and page types are reset on every resume, so they apply again after returning
        // from a screen opened here.
        ReportArgsHelper.current_page_id = 0
        ReportArgsHelper.first_page_id = 0
        LogRegistryHelper.setPageCodes(
            ReportPageCode.MY_GAME_CAREER,
            ReportArgsHelper
        )
        XReportParams.PagesParams.current_page_type = "F91"
        XReportParams.PagesParams.first_page_type = "F91"

        isPageVisible = true

        binding.recyclerView.apply {
            // Rows already visible on resume are reported at once, without waiting for a scroll.
            reportExposure(this)
        }
        mAdapter?.onResume()
    }

    @GCVarReportPoint(
        eventId = "8810091000001",
    )
    /**
     * The body is empty, so a call has effect only through the annotation. Defaults are evaluated
     * at each call: from_page_id is null when ReportArgsHelper.from_page_id is 0, and its string
     * form otherwise.
     */
    fun reportGameCareerVisit(
        @Nullable first_page_code: String? = ReportPageCode.MY_GAME_CAREER.code,@Nullable current_page_code: String? = ReportPageCode.MY_GAME_CAREER.code,@Nullable first_page_id: String? = null,@Nullable current_page_id: String? = null,@Nullable from_page_code: String? = ReportArgsHelper.from_page_code,@Nullable from_page_id: String? = if(ReportArgsHelper.from_page_id == 0)null else ReportArgsHelper.from_page_id.toString(),@Nullable from_ass_id: String? = ReportArgsHelper.from_ass_id
    ) {
    }

    @GCVarReportPoint(
        eventId = "8810091219002",
    )
    /**
     * exposure is the JSON array string built by reportExposure; from_page_code and from_ass_id
     * prefer the injected route values over the globals.
     */
    fun reportGameCareerItemExposure(
        exposure: String,
        @Nullable first_page_code: String? = ReportPageCode.MY_GAME_CAREER.code,@Nullable current_page_code: String? = ReportPageCode.MY_GAME_CAREER.code,@Nullable first_page_id: String? = null,@Nullable current_page_id: String? = null,@Nullable from_page_code: String? = getFromPageCode(),@Nullable from_page_id: String? = "",@Nullable from_ass_id: String? = getFromAssId(),@Nullable ass_id: String? = "F219"
    ) {
    }

    @GCVarReportPoint(
        eventId = "8810091219003"
    )
    /**
     * Callers pass app_package for the game-based types and null for type 7, which passes
     * vip_level instead.
     */
    fun reportGameCareerItemClicked(
        item_pos: Int,
        type: Int,
        time_stamp: Long,
        @Nullable app_package: String?,
        @Nullable vip_level: Int?,
        @Nullable first_page_code: String? = ReportPageCode.MY_GAME_CAREER.code,
        @Nullable current_page_code: String? = ReportPageCode.MY_GAME_CAREER.code,
        @Nullable first_page_id: String? = null,
        @Nullable current_page_id: String? = null,
        @Nullable from_page_code: String? = getFromPageCode(),
        @Nullable from_page_id: String? = "",
        @Nullable from_ass_id: String? = getFromAssId(),
        @Nullable ass_id: String? = "F219"
    ) {
    }
}
