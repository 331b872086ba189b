/*
 * Loads and holds the state behind a game-career screen: a paged list of career records fetched by
 * offset, a seven-day play-time summary, and app labels and icons looked up by package name.
 * requestMyGameCareerList refuses offline, concurrent and out-of-sequence requests, then passes a
 * successful response through the base class requestData to onResponse. onResponse counts the new
 * items, merges them into myGameCareerData and rebuilds myGameCareerForShow as a flat list of
 * typed rows. Every exit of a list request ends in onRequestEnd, which posts a copy of that list
 * with a result code. getGameTimeList builds weekTimeData on its own, and presetItems puts a
 * week-time card and a title row at the head of a list the caller supplies.
 */
package com.hihonor.gamecenter.bu_mine.gamecareer.viewmodel

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.GameCareerDayTime
import com.hihonor.gamecenter.base_net.data.GameCareerWeekDetail
import com.hihonor.gamecenter.base_net.data.MyGameCareerDateListBean
import com.hihonor.gamecenter.base_net.data.MyGameCareerGroupListBean
import com.hihonor.gamecenter.base_net.data.MyGameCareerInfo
import com.hihonor.gamecenter.base_net.data.MyGameCareerListBean
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.response.GameCareerWeekTimeResp
import com.hihonor.gamecenter.base_net.response.MyGameCareerListResp
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_mine.bean.MyGameCareerItemBase
import com.hihonor.gamecenter.com_utils.utils.AppBuildConfig
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * mRepository and requestData come from BaseDataViewModel. The list state lives in plain mutable
 * fields that the request coroutines and the isLoadding flag share.
 */
class GameCareerViewModel(application: Application) : BaseDataViewModel<GameCareerRepository>(application) {

    companion object {
        private const val TAG: String = "MyGameCareerModel"
        /**
         * These result codes are posted as the first element of each myGameCareerListLiveData
         * pair. onRequestEnd treats REQUEST_RST_REPEAT differently from the others and leaves
         * isLoadding set.
         */
        const val REQUEST_RST_SUCCESS: Int = 0
        const val REQUEST_RST_REPEAT: Int = 1
        const val REQUEST_RST_NETERROR: Int = 2
        const val REQUEST_RST_EXCEPTION: Int = 3
        const val REQUEST_RST_SERVER_ERROR: Int = 4
        const val REQUEST_RST_OTHER_ERROR: Int = 5
    }
    // 正在请求中的标记，防止重复请求
    internal var isLoadding = false
    /**
     * Stays null until getGameTimeList gets a response or an error. Until then, presetItems
     * inserts a placeholder card marked isPreOccupiedSpace.
     */
    private var weekTimeData: GameCareerWeekTimeResp? = null
    val weekTimeLiveData: MutableLiveData<GameCareerWeekTimeResp> = MutableLiveData()

    // 外界使用的数据请通过LiveData进行交互，不要直接暴露Data
    internal var myGameCareerData: MyGameCareerListBean? = null
    /**
     * Each post carries the package name together with its label and icon, or two nulls when the
     * lookup throws, so observers can match the result to the row that asked for it.
     */
    val appInfoLiveData: MutableLiveData<Pair<String, Pair<String?, Drawable?>>> = MutableLiveData()
    /**
     * Marks each package while loadAppInfoByPackageName is working on it. It is a concurrent map
     * because the lookups run on Dispatchers.Default.
     */
    private val appInfoLoadingStateMap = ConcurrentHashMap<String, Boolean>()
    /**
     * Each post pairs a result code with a fresh copy of the display rows.
     */
    val myGameCareerListLiveData: MutableLiveData<Pair<Int, ArrayList<MyGameCareerItemBase>>> =
        MutableLiveData()
    // 缓存需要展示的数据
    internal var myGameCareerForShow = ArrayList<MyGameCareerItemBase>()
    /**
     * Data types 1 to 7 are the only groups that onResponse turns into rows. Any other type is
     * logged as an empty group and is ignored when finding the last group.
     */
    internal fun isSupport(dataType: Int): Boolean {
        return when (dataType) {
            1, 2, 3, 4, 5, 6, 7 -> true
            else -> false
        }
    }
    /**
     * Types 2, 3 and 4 share one layout and differ only by position: of three type-3 items, the
     * first two get 4 and the last gets 5. Unknown types give -1. onResponse calls this only for
     * types 2, 3, 4 and 7, because types 1, 5 and 6 are added as whole-group cards.
     */
    internal fun getViewType(dataType: Int, isLastInGroup: Boolean): Int {
        return when (dataType) {
            1 -> 14
            2, 3, 4 -> {
                if (isLastInGroup) {
                    5
                } else {
                    4
                }
            }
            5 -> 12
            6 -> 13
            7 -> {
                6
            }
            else -> -1
        }
    }

    // 统计数目
    internal fun countTotalItems(data: MyGameCareerListBean) {
        // Counts every item under every type group of every date in this page, with null lists
        // counting as zero. For example, dates holding 3 and 2 items set totalSize to 5.
        // mergeResp2OldList adds this per-page count to the running total and compares it with
        // pageSize.
        var totalCount = 0
        data.achievements?.forEach {
            it.typeList?.forEach {
                it.items?.forEach { item ->
                    totalCount++
                }
            }
        }
        data.totalSize = totalCount
    }

    /**
     * Appends one response type group's items to the stored group of the same type and date. It
     * does nothing if either group is null, and if the stored group has no items it takes the
     * response list whole.
     */
    private fun mergeByEventTimeStamp(
        sameTypeOld: MyGameCareerGroupListBean?,
        sameTypeResp: MyGameCareerGroupListBean?,
    ) {
        if (sameTypeOld == null || sameTypeResp == null) {
            return
        }
        val old = sameTypeOld.items
        val new = sameTypeResp.items
        if (old != null && old.isNotEmpty()) {
            if (new == null || new.isEmpty()) {
                return
            }
            // 比较时间判断数据应该放哪里
            val weird: ArrayList<MyGameCareerInfo> = ArrayList()
            // Each new item is kept only if its timestamp is not later than the current last
            // stored item, and old.last() moves as items are appended. Example: stored last at
            // 100, new items 90 then 95 gives 90 appended, and 95 is later than 90 so it goes to
            // weird.
            new.forEach { info ->
                val newEventTimeStamp = info.eventTimeStamp
                val oldEventTimeStamp = old.last().eventTimeStamp
                if (newEventTimeStamp <= oldEventTimeStamp) {
                    old.add(info)
                } else {
                    weird.add(info)
                }
            }
            // Rejected items are dropped, and only their count is logged.
            if (weird.isNotEmpty()) {
                GCLog.e(TAG, "server data error, response old data ignore size:" + weird.size)
            }
        } else {
            sameTypeOld.items = new
        }
    }

    /**
     * Merges the type groups of one date. Both lists are walked as two lists sorted by ascending
     * type: the smaller type goes first, and equal types are combined by mergeByEventTimeStamp.
     * Example: stored [2,5] and response [3,5] give [2,3,5], with both type-5 groups merged into
     * the stored one. If either side is null or empty, the other side is kept.
     */
    private fun mergeByType(sameDateOld: MyGameCareerDateListBean, sameDateResp: MyGameCareerDateListBean) {
        val old = sameDateOld.typeList
        val new = sameDateResp.typeList
        if (old == null || old.isEmpty()) {
            sameDateOld.typeList = new
            return
        } else if (new == null || new.isEmpty()) {
            return
        }
        val sizeOld = old.size
        val sizeResp = new.size
        val rst = ArrayList<MyGameCareerGroupListBean>()
        var i = 0
        var j = 0
        while (i < sizeOld && j < sizeResp) {
            val oldType: Int = old[i].type
            val respType: Int = new[j].type
            // continue skips j++ so only the stored index advances. The other two branches fall
            // through to j++, so equal types advance both indexes.
            if (oldType < respType) {
                rst.add(old[i])
                i++
                continue
            } else if (oldType > respType) {
                rst.add(new[j])
            } else {
                mergeByEventTimeStamp(old[i], new[j])
                rst.add(old[i])
                i++
            }
            j++
        }
        // Whatever remains on either side comes after every type already compared, so it is
        // appended in order.
        while (i < sizeOld) {
            rst.add(old[i])
            i++
        }
        while (j < sizeResp) {
            rst.add(new[j])
            j++
        }
        sameDateOld.typeList = rst
    }
    /**
     * On a failed week-time request, an empty response is stored and posted so observers still
     * receive a value. The method always returns true to requestData.
     */
    private fun handleGameTimeListError(model: GameCareerViewModel, exception: RequestErrorException): Boolean {
        // 错误的时候，返回一个空的
        model.weekTimeData = GameCareerWeekTimeResp()
        model.weekTimeLiveData.postValue(model.weekTimeData)
        return true
    }
    /**
     * The list request's error path clears the flag, swaps in a retry row if nothing has loaded
     * yet, and posts REQUEST_RST_EXCEPTION.
     */
    private fun handleRequestMyGameCareerListError(
        model: GameCareerViewModel,
        exception: RequestErrorException,
    ): Boolean = with(model) {
        isLoadding = false
        GCLog.e(TAG, "requestMyGameCareerList exception1:" + exception.message)
        showRetryItemWhenNoData()
        onRequestEnd(REQUEST_RST_EXCEPTION)
        true
    }

    /**
     * These payloads wrap a whole type group so that one row can show all its items. The smaller
     * classes below mark date, group-title, spacer, title, retry and end-of-list rows.
     */
    class GameTimeItem(var hour: String?, var typeTitle: String?, var items: List<MyGameCareerInfo>?)
    class AchievementsItem(
        var type: String?,
        var typeTitle: String?,
        var titleName: String?,
        var items: List<MyGameCareerInfo>?,
    )
    class PlayGameCountItem(var style: String?, var typeTitle: String?, var items: List<MyGameCareerInfo>?)

    class GroupTitleItem(var groupTitle: String?)
    class DateItem(var dateValue: String, var isFirst: Boolean)
    class TitleItem
    class SpaceItem
    class EmptyItem
    /**
     * refresh sets this from its argument.
     */
    class RetryItem {
        var isLoading: Boolean = false
    }

    class NoMoreItem

    /**
     * Merges one page into myGameCareerData. If dates are already stored, the running totalSize
     * grows by this page's count and hasMoreData is recomputed. A response date equal to the last
     * stored date is merged group by group, and other dates are appended. Without stored dates,
     * the page replaces the data whole.
     */
    internal fun mergeResp2OldList(data: MyGameCareerListBean) {
        if (myGameCareerData != null && myGameCareerData?.achievements != null &&
            myGameCareerData?.achievements?.isNotEmpty()!!
        ) {
            // 本地数据更新
            myGameCareerData?.apply {
                totalSize += data.totalSize
                // PageSize是可选字段，以这次数据为准，否则以之前某次为准
                if (data.pageSize != null) {
                    pageSize = data.pageSize
                }
                // If no pageSize has ever arrived, the page's own count serves as the page size,
                // so hasMoreData is true unless that count is zero. Example: with pageSize 20, 20
                // new items mean more data and 12 mean no more.
                val currentPageSize = pageSize ?: data.totalSize
                hasMoreData = !(data.totalSize < currentPageSize || currentPageSize <= 0)
            }
            // 合并数据，与已有最后一个日期相同的合并进去，其余追加
            data.achievements?.let { newAchievement ->
                newAchievement.forEach { achievement ->
                    if (achievement.dateTime == myGameCareerData?.achievements!!.last().dateTime) {
                        // Only the last stored date can continue into the next page. last() is
                        // read again for each response date, so a date appended in this loop
                        // becomes the merge target for later response dates equal to it.
                        mergeByType(myGameCareerData?.achievements!!.last(), achievement)
                    } else {
                        myGameCareerData!!.achievements!!.add(achievement)
                    }
                }
            }
        } else {
            // 数据更新，老数据为空，则整体替换
            data.apply {
                // For a first page, a missing pageSize counts as 0, which makes hasMoreData false.
                val currentPageSize = pageSize ?: 0
                hasMoreData = !(data.totalSize < currentPageSize || currentPageSize <= 0)
            }
            // The page object itself becomes the stored data, so later merges change it in place.
            myGameCareerData = data
        }
    }

    /**
     * An error code or null data ends the request with REQUEST_RST_SERVER_ERROR. Otherwise the
     * page is counted and merged, and the display list is rebuilt from all stored dates, not only
     * the new page.
     */
    internal fun onResponse(
        resp: MyGameCareerListResp,
    ) = viewModelScope.launch(exceptionHandler) {
        with(this@GameCareerViewModel) {
            if (!resp.isSuccess()) {
                // The server's error message is logged only in debug builds.
                if (AppBuildConfig.DEBUG) {
                    GCLog.e(
                        TAG,
                        "requestMyGameCareerList errorcode is " + resp.errorCode + " " + resp.errorMessage,
                    )
                } else {
                    GCLog.e(TAG, "requestMyGameCareerList errorcode is " + resp.errorCode)
                }
                showRetryItemWhenNoData()
                onRequestEnd(REQUEST_RST_SERVER_ERROR)
                return@launch
            }
            val newData = resp.data
            if (newData == null) {
                GCLog.e(TAG, "requestMyGameCareerList is error unknown")
                showRetryItemWhenNoData()
                onRequestEnd(REQUEST_RST_SERVER_ERROR)
                return@launch
            }
            // 统计新加载的条目数目
            countTotalItems(newData)
            // 合并到已有数据
            mergeResp2OldList(newData)

            // 寻找尾部有应用展示条目的组，用来判断组间是否需要生成分割线
            var outerIndex = -1
            // Scans from the end for the last group that is supported and has items. Every other
            // group gets a trailing spacer, but this one does not. Both indexes stay -1 when no
            // such group exists, and then no list is built.
            var innerIndex = -1
            myGameCareerData?.achievements?.let { listbean ->
                for (i in (listbean.size - 1) downTo 0) {
                    listbean[i].typeList?.let { groupList ->
                        for (j in (groupList.size - 1) downTo 0) {
                            // items here is a type group, not its list of items.
                            val items = listbean[i].typeList?.get(j)
                            if (!items?.items.isNullOrEmpty()) {
                                // 只统计支持的应用组
                                if (isSupport(items?.type ?: 0)) {
                                    outerIndex = i
                                    innerIndex = j
                                    // break leaves only the inner loop; the outerIndex check below
                                    // stops the outer one.
                                    break
                                }
                            }
                        }
                    }
                    if (outerIndex != -1) {
                        break
                    }
                }
            }
            // 开始构建列表
            if (myGameCareerData != null && myGameCareerData!!.achievements != null &&
                myGameCareerData!!.achievements!!.isNotEmpty() && myGameCareerData!!.totalSize != 0 &&
                outerIndex != -1
            ) {
                // Rows are built in this order. Each date with groups gets a date row. Each
                // supported, nonempty group then gets an optional title row, an optional
                // whole-group card, its item rows and spacers. After the last date comes a
                // NoMoreItem when hasMoreData is false.
                var rst = ArrayList<MyGameCareerItemBase>()
                // Only the first date that has groups is marked isFirst. Dates with null or empty
                // groups get no row and do not count.
                var findFirstDate = false
                var totalSize = 0
                myGameCareerData!!.achievements?.let { listbean ->
                    listbean.forEachIndexed { dateIndex, dateItem ->
                        if (!dateItem.typeList.isNullOrEmpty()) {
                            // 日期标题，只有第一个日期标记为首个
                            if (!findFirstDate) {
                                rst.add(
                                    MyGameCareerItemBase(
                                        1,
                                        DateItem(dateItem.dateTime, true),
                                    ),
                                )
                                findFirstDate = true
                            } else {
                                rst.add(
                                    MyGameCareerItemBase(
                                        1,
                                        DateItem(dateItem.dateTime, false),
                                    ),
                                )
                            }
                            dateItem.typeList?.forEachIndexed { groupIndex, item ->
                                if (!item.items.isNullOrEmpty() && isSupport(item.type)) {
                                    // 部分类型没有组头
                                    if (item.type != 7 &&
                                        item.type != 1 &&
                                        item.type != 5 &&
                                        item.type != 6
                                    ) {
                                        // Only types 2, 3 and 4 get a group title row.
                                        rst.add(
                                            MyGameCareerItemBase(
                                                2,
                                                GroupTitleItem(item.typeTitle),
                                            ),
                                        )
                                    }
                                    if (item.type == 5) {
                                        rst.add(
                                            MyGameCareerItemBase(
                                                12,
                                                GameTimeItem(item.hour, item.typeTitle, item.items),
                                            ),
                                        )
                                    }
                                    if (item.type == 6) {
                                        rst.add(
                                            MyGameCareerItemBase(
                                                13,
                                                PlayGameCountItem(item.style, item.typeTitle, item.items),
                                            ),
                                        )
                                    }
                                    if (item.type == 1) {
                                        rst.add(
                                            MyGameCareerItemBase(
                                                14,
                                                AchievementsItem(
                                                    item.type.toString(),
                                                    item.typeTitle,
                                                    item.titleName,
                                                    item.items,
                                                ),
                                            ),
                                        )
                                    }
                                    // Every item of a supported group gets indexInAll from a
                                    // counter that runs across all dates and groups, and takes its
                                    // type from the group. This happens even for types 1, 5 and 6,
                                    // whose items are not added as rows.
                                    item.items?.forEachIndexed { itemIndex, info ->
                                        info.indexInAll = totalSize++
                                        info.type = item.type
                                        val isLast = (itemIndex == (item.items?.lastIndex ?: -1))
                                        if (item.type == 1 ||
                                            item.type == 5 ||
                                            item.type == 6
                                        ) {
                                            // 这些类型的条目不在这里处理添加
                                        } else {
                                            rst.add(
                                                MyGameCareerItemBase(
                                                    viewType = getViewType(
                                                        dataType = item.type,
                                                        isLastInGroup = isLast,
                                                    ),
                                                    data = info,
                                                ),
                                            )
                                        }
                                        // 这些类型的条目之间需要分割
                                        if (!isLast && (item.type == 7 ||
                                                item.type == 5 ||
                                                item.type == 6)
                                        ) {
                                            // In types 5, 6 and 7, a spacer follows every item
                                            // except the last.
                                            rst.add(
                                                MyGameCareerItemBase(
                                                    8,
                                                    SpaceItem(),
                                                ),
                                            )
                                        }
                                    }
                                    // 默认条目不是最后尾部的情况下，都需要加入分割线
                                    if (dateIndex != outerIndex || groupIndex != innerIndex) {
                                        // Each supported group ends with a spacer, except the one
                                        // found by the backward scan. Example: date d0 with groups
                                        // g0 and g1, then d1 with g0 as the last group, gives
                                        // spacers after d0g0 and d0g1 only.
                                        rst.add(
                                            MyGameCareerItemBase(
                                                8,
                                                SpaceItem(),
                                            ),
                                        )
                                    }
                                } else {
                                    GCLog.e(TAG, "server resp empty group list")
                                }
                            }
                        } else {
                            GCLog.e(TAG, "server resp empty date list")
                        }
                        // 放置默认加载没有更多的卡片
                        if (dateIndex == listbean.lastIndex) {
                            // NoMoreItem is appended only after the final date, and only when the
                            // merged data says no more pages exist.
                            if (!myGameCareerData!!.hasMoreData) {
                                rst.add(
                                    MyGameCareerItemBase(
                                        3,
                                        NoMoreItem(),
                                    ),
                                )
                            }
                        }
                    }
                }
                // The new list replaces the cached one, and onRequestEnd posts a copy of it.
                myGameCareerForShow = rst
                onRequestEnd(REQUEST_RST_SUCCESS)
            } else {
                // With nothing usable to show, a retry row replaces the cache only when the data
                // is null or totalSize is 0; otherwise the previous list stays. The request still
                // reports success.
                showRetryItemWhenNoData()
                onRequestEnd(REQUEST_RST_SUCCESS)
            }
        }
    }

    /**
     * Leaves the cache alone once any item has been counted, so a failed later page keeps the rows
     * already shown.
     */
    internal fun showRetryItemWhenNoData() {
        // 没有数据时，展示重试的item
        if (myGameCareerData == null || myGameCareerData?.totalSize == 0) {
            val rst = ArrayList<MyGameCareerItemBase>()
            rst.add(
                MyGameCareerItemBase(
                    10,
                    RetryItem(),
                ),
            )
            myGameCareerForShow = rst
        }
    }

    /**
     * Reposts the cached rows as a success without any network call. An empty cache becomes a
     * single retry row whose isLoading mirrors iLoading.
     */
    fun refresh(iLoading: Boolean) {
        val rst = ArrayList<MyGameCareerItemBase>()
        if (myGameCareerForShow.isEmpty()) {
            rst.add(
                MyGameCareerItemBase(
                    10,
                    RetryItem().apply {
                        this.isLoading = iLoading
                    },
                ),
            )
        } else {
            rst.addAll(myGameCareerForShow)
        }
        myGameCareerListLiveData.postValue(Pair(REQUEST_RST_SUCCESS, rst))
    }

    /**
     * This running count of loaded items is also the offset that requestMyGameCareerList expects
     * next.
     */
    fun getTotalCount(): Int {
        return myGameCareerData?.totalSize ?: 0
    }

    /**
     * Defaults to true before the first page arrives, so callers still attempt a first load.
     */
    fun hasMoreData(): Boolean {
        return this.myGameCareerData?.hasMoreData ?: true
    }

    /**
     * Looks up the label and icon on a background dispatcher, and posts the result on Main through
     * value. A call for a package that is already marked as loading returns at once.
     */
    fun loadAppInfoByPackageName(packageName: String) = viewModelScope.launch(Dispatchers.Default) {
        if (appInfoLoadingStateMap[packageName] == true) {
            GCLog.d(TAG, "loadAppINfoByPackageName has been loading packageName:$packageName")
            return@launch
        }
        appInfoLoadingStateMap[packageName] = true
        GCLog.i(TAG, "loadIconByPackageName packageName:$packageName")
        val pm = AppContext.appContext.packageManager
        try {
            val applicationInfo = pm.getApplicationInfo(packageName, 0)
            val appName = applicationInfo.loadLabel(pm).toString()
            val icon = applicationInfo.loadIcon(pm)
            GCLog.i(TAG, "loadAppINfoByPackageName packageName:$packageName success")
            withContext(Dispatchers.Main) {
                appInfoLiveData.value = Pair(packageName, Pair(appName, icon))
            }
        } catch (ex: Throwable) {
            // Any failure, including a package that is not installed, posts nulls for that
            // package.
            GCLog.e(TAG, "loadAppINfoByPackageName packageName:$packageName fail:${ex.message}")
            withContext(Dispatchers.Main) {
                appInfoLiveData.value = Pair(packageName, Pair(null, null))
            }
        }
        // The flag is cleared after either outcome, so a later call can load the package again.
        appInfoLoadingStateMap[packageName] = false
    }

    /**
     * Both rows are inserted at index 0, so the week-time card inserted second ends up first and
     * the title second. Example: [a, b] becomes [week, title, a, b].
     */
    fun presetItems(
        rstList: ArrayList<MyGameCareerItemBase>,
    ) {
        // 插入标题
        rstList.add(
            0,
            MyGameCareerItemBase(
                9,
                TitleItem(),
            ),
        )
        // 周游戏时长卡片放在最前面
        weekTimeData?.let { resp ->
            rstList.add(
                0,
                MyGameCareerItemBase(
                    11,
                    resp,
                ),
            )
        } ?: kotlin.run {
            // Before week data arrives, a placeholder card marked isPreOccupiedSpace holds the
            // first slot.
            rstList.add(
                0,
                MyGameCareerItemBase(
                    11,
                    GameCareerWeekTimeResp().apply {
                        this.isPreOccupiedSpace = true
                    },
                ),
            )
        }
    }
    // 获取七天游戏时长
    fun getGameTimeList() {
        // dealData receives the response, and requestError receives the exception.
        requestData(
            { mRepository.getGameTimeList() },
            requestError = { handleGameTimeListError(this, it) },
            dealData = { resp ->

                if (resp.isSuccess()) {
                    val data = resp.data ?: GameCareerWeekTimeResp()
                    // Sums per-day play time across all games into one total series, keeping only
                    // the first seven days. Example: game A days [10,20] and game B [5] give
                    // [15,20].
                    val dailyPlayTimeArray = arrayListOf<GameCareerDayTime>()
                    data.gamelist?.let {
                        for (detail in it) {
                            detail.weekPlayTime?.forEachIndexed { index, gameCareerDayTime ->
                                if (index < 7) {
                                    // Slots are created as indexes are reached. Each game's list
                                    // is walked from index 0, so the slot for index n exists once
                                    // any game reaches n.
                                    if (dailyPlayTimeArray.getOrNull(index) == null) {
                                        dailyPlayTimeArray.add(GameCareerDayTime())
                                    }
                                    dailyPlayTimeArray.getOrNull(index)?.totalTime =
                                        (dailyPlayTimeArray.getOrNull(index)?.totalTime ?: 0L) +
                                            gameCareerDayTime.totalTime
                                }
                            }
                        }
                    }

                    // Builds a combined all-games entry: selected, flagged isTotalWeekTime, set as
                    // the selected bean and placed at the front of gamelist. When gamelist is
                    // null, it is only set as selected.
                    val totalWeekDetail = GameCareerWeekDetail().apply {
                        totalTime = data.weekTotalPlayTime
                        weekDailyPlayTime = data.weekDailyPlayTime
                        exceedPercent = data.exceedPercent
                        selected = true
                        weekPlayTime = dailyPlayTimeArray
                        isTotalWeekTime = true
                    }
                    data.selectedGameBean = totalWeekDetail
                    data.gamelist?.add(0, totalWeekDetail)
                    weekTimeData = data
                } else {
                    // A non-success response stores an empty response, the same as the error path.
                    weekTimeData = GameCareerWeekTimeResp()
                }
                weekTimeLiveData.postValue(weekTimeData)
            },
        )
    }
    // 请求游戏生涯列表数据
    fun requestMyGameCareerList(index: Int) {
        // Checks run in this order: offline posts NETERROR with a retry row, a running request
        // posts REPEAT, and an index other than the loaded count also posts REPEAT. Only the next
        // page in sequence is fetched: with 20 items loaded, index 20 proceeds, while 0 or 40 is
        // refused.
        if (!NetworkHelper.isNetAvailable()) {
            GCLog.e(TAG, "requestMyGameCareerList Net is unAvailable")
            showRetryItemWhenNoData()
            onRequestEnd(REQUEST_RST_NETERROR)
            return
        }
        if (isLoadding) {
            onRequestEnd(REQUEST_RST_REPEAT)
            return
        }
        if (index != getTotalCount()) {
            onRequestEnd(REQUEST_RST_REPEAT)
            return
        }

        // The flag is set before launching, so a second call made before the coroutine starts
        // already sees it. onRequestEnd or the error handlers clear it.
        isLoadding = true
        viewModelScope.launch(exceptionHandler) {
            runCatching {
                with(this@GameCareerViewModel) {
                    requestData(
                        { mRepository.getMyGameCareerList(index) },
                        requestError = { handleRequestMyGameCareerListError(this@GameCareerViewModel, it) },
                        dealData = { resp -> onResponse(resp) },
                        getListDataType = if (index > 0) {
                            // A nonzero offset marks a load-more request, and offset zero marks a
                            // default load.
                            GetListDataType.LOAD_MORE
                        } else {
                            GetListDataType.DEFAULT
                        },
                    )
                }
            }.onFailure {
                // Anything thrown while starting the request ends it the same way as a request
                // error does.
                isLoadding = false
                GCLog.e(TAG, "requestMyGameCareerList exception2:${it.message}")
                showRetryItemWhenNoData()
                onRequestEnd(REQUEST_RST_EXCEPTION)
            }
        }
    }

    /**
     * Every exit path of a list request ends here. A copy of the cache is posted so observers
     * never hold the list that later rebuilds replace. The in-flight flag is cleared here too,
     * except for REPEAT, which leaves the running request's flag in place.
     */
    internal fun onRequestEnd(rstCode: Int) {
        val rstList = ArrayList<MyGameCareerItemBase>()
        rstList.addAll(myGameCareerForShow)
        if (rstCode != REQUEST_RST_REPEAT) {
            isLoadding = false
        }
        myGameCareerListLiveData.postValue(Pair(rstCode, rstList))
    }
}
