/*
 * Filters a ranking list by dropping installed, updatable or reserved apps, restyles the rows that
 * remain, and can restore the full list later. toRankSwitchFilter rebuilds dataTemp from the
 * untouched dataStandBy and assigns it to resp.assList. It then shows a toast for one row, a
 * confirm dialog for two to four rows, or restyles the list and hands it to the adapter for zero
 * or five or more rows. Row 0 is treated as the rule/header row; with rankStyle 1, rows 1–3 become
 * top cards of view type 129. initCardType or initRankFilterCardType then tags each row with its
 * card position. Results reach the caller through onConfirm callbacks, and toRecoverRankFilter
 * pushes the restyled dataStandBy back to the adapter.
 */
package com.hihonor.gamecenter.module.newmain.helper

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.CardType
import com.hihonor.gamecenter.base_net.data.RankStyleInfoBean
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.bu_base.adapter.base.MainPageAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.RankFilterRuleSwitchProvider.ItemDescribeBean
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.uitls.NodeDataHelper
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import java.util.Collections

/**
 * Help for rank filter switch
 */
object RankFilterSwitchHelper {
    /**
     * Index of the header row. Every row after it is a ranked app row in the restyle loops.
     */
    private const val RANK_FILTER_TOP = 0
    private const val CARD_ITEM_ONE = 1
    private const val CARD_ITEM_TWO = 2
    private const val CARD_ITEM_THREE = 3
    /**
     * A reserve-type app whose orderInfo.status equals this value counts as already reserved and
     * is dropped by the filter.
     */
    private const val ORDER_STATED = 2

    /**
     * Reports false together with resp.assList, which already holds the filtered list assigned by
     * toRankSwitchFilter. The adapter is not touched, so the list on screen stays as it was.
     */
    private fun onRankFilterCancel(
        onConfirm: (Boolean, ArrayList<AssemblyInfoBean>?) -> Unit,
        resp: PageAssemblyListResp?,
        it: DialogCustomFragment,
    ) {
        onConfirm.invoke(false, resp?.assList)
        it.dismiss()
    }

    /**
     * Runs when the dialog is confirmed for a filtered list of two to four rows. Row 0 becomes the
     * header type 130 and every later row becomes plain type 5, with no top-card styling. Each
     * row's itemShowPosition is set to its index.
     */
    private fun onRankFilterConfirm(
        resp: PageAssemblyListResp?,
        adapter: MainPageAssembliesProviderMultiAdapter?,
        onConfirm: (Boolean, ArrayList<AssemblyInfoBean>?) -> Unit,
        it: DialogCustomFragment,
    ) {
        // The dialog is dismissed before the list is rebuilt and before the callback runs.
        it.dismiss()
        // 重置位置
        resp?.assList?.let { Data ->
            for ((index, data) in Data.withIndex()) {
                if (index > RANK_FILTER_TOP) {
                    data.itemViewType = 5
                    data.appInfo?.itemShowPosition = index
                } else {
                    // 展示规则
                    data.itemViewType = 130
                    data.appInfo?.itemShowPosition = index
                }
            }
        }
        // 初始化标识
        initCardType(resp?.assList)
        // initCardType is used here regardless of rankStyle. This works because a list this short
        // never reaches the top-card layout.
        if (UIColumnHelper.getCommCount() != 1) {
            NodeDataHelper.setPadRankingListBg(resp?.assList, false)
        }
        // After the list is replaced, loadMoreEnd(true) marks loading as finished, so the
        // shortened list does not trigger a further page load.
        adapter?.setList(resp?.assList)
        // 打开loadMoreModule
        adapter?.loadMoreModule?.loadMoreEnd(true)
        // 触发回调
        onConfirm.invoke(true, resp?.assList)
    }

    /**
     * 排行榜拼单
     */
    private fun initCardType(assList: List<AssemblyInfoBean>?) {
        // Gives every row the list size in sizeFilter and a cardType for drawing one joined card.
        // Index 0 gets NONE. Index 1 gets SINGLE when there are exactly 2 rows, otherwise TOP. The
        // last index gets BOTTOM and all others get MIDDLE. Example with size 4: NONE, TOP,
        // MIDDLE, BOTTOM. The index-1 case is tested before size - 1, so with size 2 that row is
        // SINGLE, not BOTTOM.
        if (assList == null) return
        if (assList.isEmpty()) return
        val size = assList.size
        for ((index, it) in assList.withIndex()) {
            it.sizeFilter = size
            it.cardType = when (index) {
                0 -> CardType.NONE
                1 -> {
                    if (size == 2) {
                        CardType.SINGLE
                    } else {
                        CardType.TOP
                    }
                }
                size - 1 -> {
                    CardType.BOTTOM
                }
                else -> {
                    CardType.MIDDLE
                }
            }
        }
    }

    /**
     * 排行榜筛选弹窗
     */
    private fun showRankFilterDialog(
        context: Context?,
        resp: PageAssemblyListResp?,
        assAdapter: MainPageAssembliesProviderMultiAdapter?,
        onConfirm: (Boolean, ArrayList<AssemblyInfoBean>?) -> Unit,
    ) {
        // Without a FragmentActivity no dialog is shown and onConfirm is never called, so the
        // caller gets no result.
        val fragmentActivity = context as? FragmentActivity
        if (fragmentActivity != null) {
            // The negative button runs onRankFilterConfirm and the positive button runs
            // onRankFilterCancel. Back press is disabled, so the dialog closes only through one of
            // these two callbacks.
            val dialog = DialogCustomFragment.Builder()
                .setContent(
                    AppContext.appContext.getString(R.string.rank_filter_less_description),
                )
                .setNegative(
                    LanguageHelper.lowercaseWithFirstCaps(
                        R.string.play_while_download_dialog_net_positive,
                    ),
                )
                .setPositive(LanguageHelper.lowercaseWithFirstCaps(R.string.zy_cancel))
                .setGrayNegativeButton(false)
                .isCancelByBackPress(false)
                .setOnClickNegativeListener {
                    onRankFilterConfirm(resp, assAdapter, onConfirm, it)
                }
                .setOnClickPositiveListener {
                    onRankFilterCancel(onConfirm, resp, it)
                }
                .build()
            dialog.showInActivity(fragmentActivity)
        }
    }

    /**
     * 添加排行榜筛选头部
     */
    fun addRankFilterHeader(): AssemblyInfoBean {
        // Header row for the filter switch, created with the switch off and using view type 130,
        // the same type the restyle loops give row 0.
        return ItemDescribeBean().apply {
            isSwitchOnOff = false
            itemViewType = 130
        }
    }

    /**
     * 添加占位头部
     */
    fun addRankNoneHeader(): AssemblyInfoBean {
        // Placeholder header with the switch off and view type -1.
        return ItemDescribeBean().apply {
            isSwitchOnOff = false
            itemViewType = -1
        }
    }

    /**
     * 更新排行榜筛选开关状态
     *
     * @param isSwitchOn true:开开关，false:关开关
     * @param assList 被筛选的数据
     * @param rankingPage 为false时不处理
     */
    fun changeRankFilterState(
        isSwitchOn: Boolean,
        assList: ArrayList<AssemblyInfoBean>?,
        resp: PageAssemblyListResp?,
        assAdapter: MainPageAssembliesProviderMultiAdapter?,
        rankingPage: Boolean,
        onConfirm: (Boolean) -> Unit,
    ) {
        // Does nothing for a null list or when not on a ranking page.
        if (assList == null) return
        if (!rankingPage) return
        // showFilter为0 且 orderRuleDesc没值时，不展示
        if (resp != null && resp.showFilter == 0) {
            // When showFilter is 0 and there is no rule description, the header would have nothing
            // to show, so no update or report happens.
            if (resp.orderRuleDesc.isNullOrEmpty()) return
        }
        // Row 0 is always set to header type 130. Switch state and texts are copied only when row
        // 0 is an ItemDescribeBean and resp is present, with null texts stored as "".
        if (assList.isNotEmpty()) {
            assList[0].itemViewType = 130
            if (assList[0] is ItemDescribeBean) {
                (assList[0] as ItemDescribeBean).isSwitchOnOff = isSwitchOn
                if (resp != null) {
                    (assList[0] as ItemDescribeBean).showFilter = resp.showFilter
                    (
                        assList[0] as ItemDescribeBean
                        ).showFilterDesc =
                        resp.showFilterDesc ?: ""
                    (
                        assList[0] as ItemDescribeBean
                        ).orderRuleDesc = resp.orderRuleDesc ?: ""
                }
            }
            // 上报
            MainAssReportHelper.reportExposureSingleFilter(
                assList,
                0,
                0,
                getRankFilterType(resp),
            )
            // After the callback, only position 0 is redrawn, so the rest of the list keeps its
            // bindings.
            onConfirm.invoke(true)
            assAdapter?.notifyItemChanged(0)
        }
    }

    /**
     * 获取筛选类型
     */
    fun getRankFilterType(resp: PageAssemblyListResp?): Int {
        // Maps resp to a filter type for reports. Null gives 1. showFilter 0 with a rule
        // description gives 1. showFilter 1 with a description gives 3 and without one gives 2.
        // Any other combination gives 0, for example showFilter 0 with no description, or
        // showFilter 2.
        if (resp == null) return 1
        if (resp.showFilter == 0) {
            if (!resp.orderRuleDesc.isNullOrEmpty()) {
                return 1
            }
        }
        if (resp.showFilter == 1) {
            if (!resp.orderRuleDesc.isNullOrEmpty()) {
                return 3
            }
        }
        if (resp.showFilter == 1) {
            if (resp.orderRuleDesc.isNullOrEmpty()) {
                return 2
            }
        }
        return 0
    }

    /**
     * Card tagging for the top-card layout, where rows 1–3 are drawn separately, so the joined
     * card starts at index 4. With more than 5 rows, index 4 is TOP, the last is BOTTOM and every
     * other index, 0–3 included, is MIDDLE. Example with size 7: rows 0–3, 5 MIDDLE, 4 TOP, 6
     * BOTTOM. With exactly 5 rows, index 4 is SINGLE. With fewer rows only sizeFilter is set and
     * cardType keeps its old value.
     */
    fun initRankFilterCardType(itemList: ArrayList<AssemblyInfoBean>?) {
        if (itemList != null) {
            if (itemList.isEmpty()) {
                return
            }
        } else {
            return
        }
        val size = itemList.size
        for ((index, bean) in itemList.withIndex()) {
            bean.sizeFilter = size
            when {
                size > 5 && index == 4 -> {
                    bean.cardType = CardType.TOP
                }
                size > 5 && index == size - 1 -> {
                    bean.cardType = CardType.BOTTOM
                }
                size > 5 -> {
                    bean.cardType = CardType.MIDDLE
                }
                size == 5 && index == 4 -> {
                    bean.cardType = CardType.SINGLE
                }
                else -> {
                }
            }
        }
    }

    /**
     * 最新榜单展示
     */
    fun isNewStyleViewData(
        assList: ArrayList<AssemblyInfoBean>?,
        rankStyleInfoVOList: ArrayList<RankStyleInfoBean>? = null,
    ): Boolean {
        // Needs more than 4 rows; otherwise the list is left unchanged and false is returned. It
        // swaps rows 1 and 2 in the caller's list, then turns rows 1–3 into top cards.
        // itemPosition then equals each row's index before the swap minus 1. Example: the row
        // first at index 2 lands at index 1 and gets 1, the row first at index 1 lands at 2 and
        // gets 0, and row 3 gets 2.
        if (assList == null) return false
        if (assList.size > 4) {
            // 最新榜单 的新UI展示
            Collections.swap(assList, 1, 2)
            assList.forEachIndexed { index, data ->
                if (index in 1..3) {
                    // 新UI
                    data.rankStyle = CARD_ITEM_ONE
                    data.appInfo?.rankStyleTopCard = CARD_ITEM_ONE
                    data.rankStyleInfoVOList = rankStyleInfoVOList
                    data.itemViewType = 129
                    // 拼卡位置
                    data.appInfo?.itemShowPosition = index
                    // 数据位置
                    data.appInfo?.itemPosition = when (index) {
                        1 -> 1
                        2 -> 0
                        else -> 2
                    }
                }
            }
            return true
        }
        return false
    }

    /**
     * Reports the first row's package and version together with the click type and the filter
     * type. switchStatus is 1 for on and 2 for off.
     */
    fun reportRankFilterClick(rankSwitchOn: Boolean, resp: PageAssemblyListResp?) {
        MainAssReportHelper.reportMainAssemblyClick(
            packageName = resp?.assList?.get(0)?.appInfo?.packageName,
            versionCode = resp?.assList?.get(0)?.appInfo?.versionCode,
            click_type = if (rankSwitchOn) {
                ReportClickType.SWITCH_ON.code
            } else {
                ReportClickType.SWITCH_OFF.code
            },
            filterType = getRankFilterType(resp),
            switchStatus = if (rankSwitchOn) {
                1
            } else {
                2
            },
        )
    }

    /**
     * 排行榜筛选
     * @param isShowDialog 展示弹窗
     * @param dataTemp resp中的assList
     */
    fun toRankSwitchFilter(
        dataTemp: ArrayList<AssemblyInfoBean>,
        dataStandBy: ArrayList<AssemblyInfoBean>,
        resp: PageAssemblyListResp?,
        assAdapter: MainPageAssembliesProviderMultiAdapter?,
        context: Context?,
        isShowDialog: Boolean,
        onConfirm: (Boolean, ArrayList<AssemblyInfoBean>?) -> Unit,
    ) {
        // dataTemp is cleared and refilled, while dataStandBy is only read. This keeps dataStandBy
        // as the full list for toRecoverRankFilter.
        dataTemp.clear()
        // Set only when a dropped row sat at index 1 or 2. It later decides whether rows 1 and 2
        // are swapped.
        var reserveStated = false
        for ((index, data) in dataStandBy.withIndex()) {
            val downloadState = data.appInfo?.downloadState
            // A reserve-type row is dropped when it is reserved or installed. Any other row is
            // dropped when it is installed or updatable. A row with null appInfo, such as the
            // header, matches neither test and is kept.
            if (data.appInfo?.isReserveType() == true) {
                val orderInfo = data.appInfo?.orderInfo?.status
                if (orderInfo == ORDER_STATED || downloadState == DownloadStatus.INSTALLED.status) {
                    if (index == 1 || index == 2) {
                        // 过滤已安装和已预约的第1、2条数据
                        reserveStated = true
                    }
                } else {
                    dataTemp.add(data)
                }
            } else if (downloadState == DownloadStatus.INSTALLED.status ||
                downloadState == DownloadStatus.UPDATE.status
            ) {
                // 过滤已安装和可更新的第1、2条数据
                if (index == 1 || index == 2) {
                    reserveStated = true
                }
            } else {
                dataTemp.add(data)
            }
        }
        // resp.assList now refers to dataTemp itself, so the dialog callbacks and the adapter all
        // work on this same list.
        resp?.assList = dataTemp
        val temSize = resp?.assList?.size ?: 0
        // One row left means false plus a toast. Two to four rows open the dialog only when
        // isShowDialog is true; otherwise nothing is called and the adapter is untouched. Zero
        // rows, like five or more, go to the else branch.
        when (temSize) {
            1 -> {
                // 过滤后只剩1条时提示
                onConfirm.invoke(false, resp?.assList)
                XToast.showShortToast(
                    AppContext.appContext.getString(R.string.rank_filter_none_description),
                )
            }
            in 2 until 5 -> {
                // 2,3,4条 展示弹框，否则正常展示
                if (isShowDialog) {
                    showRankFilterDialog(
                        context,
                        resp,
                        assAdapter,
                        onConfirm,
                    )
                }
            }
            else -> {
                // Only lists of five or more rows get the top-card layout. Rows 1 and 2 are
                // swapped only when a dropped row was among them. itemPosition maps index 1 to 2,
                // index 2 to 1 and index 3 to 3.
                if (resp != null && resp.rankStyle == CARD_ITEM_ONE && temSize > 4) {
                    if (reserveStated) {
                        // 最新榜单 的新UI展示
                        Collections.swap(resp.assList, 1, 2)
                    }
                    resp.assList?.forEachIndexed { index, data ->
                        if (index != RANK_FILTER_TOP) {
                            if (index == 1 || index == 2 || index == 3) {
                                // 新UI
                                data.rankStyle = CARD_ITEM_ONE
                                data.appInfo?.rankStyleTopCard = CARD_ITEM_ONE
                                data.itemViewType = 129
                                data.rankStyleInfoVOList = resp.rankStyleInfoVOList
                                // 拼卡位置
                                data.appInfo?.itemShowPosition = index
                                // 数据位置
                                data.appInfo?.itemPosition = when (index) {
                                    1 -> 2
                                    2 -> 1
                                    else -> 3
                                }
                            } else {
                                // Every ranked row after the third becomes a plain row of type 5.
                                data.itemViewType = 5
                                data.appInfo?.itemShowPosition = index
                            }
                        } else {
                            // 展示规则
                            data.itemViewType = 130
                            data.appInfo?.itemShowPosition = index
                        }
                    }
                }
                // This choice must follow the restyle, because initRankFilterCardType assumes rows
                // 1–3 are top cards.
                if (resp != null && resp.rankStyle == CARD_ITEM_ONE) {
                    // 初始化卡片样式
                    initRankFilterCardType(resp.assList)
                } else {
                    // 初始化标识
                    initCardType(resp?.assList)
                }
                if (UIColumnHelper.getCommCount() != 1) {
                    NodeDataHelper.setPadRankingListBg(resp?.assList, false)
                }
                assAdapter?.setList(resp?.assList)
                // Unlike the dialog confirm path, loadMoreEnd is not called here.
                onConfirm.invoke(true, resp?.assList)
            }
        }
    }

    /**
     * 恢复排行榜筛选列表数据
     */
    fun toRecoverRankFilter(
        resp: PageAssemblyListResp?,
        dataStandBy: ArrayList<AssemblyInfoBean>,
        assAdapter: MainPageAssembliesProviderMultiAdapter?,
    ) {
        // Restores the full list with the same top-card restyle as the filter path but without any
        // swap. itemPosition again maps 1 to 2, 2 to 1 and 3 to 3. Lists of four rows or fewer
        // keep their existing view types.
        if (resp != null && resp.rankStyle == CARD_ITEM_ONE && dataStandBy.size > 4) {
            dataStandBy.forEachIndexed { index, data ->
                if (index != RANK_FILTER_TOP) {
                    if (index == 1 || index == 2 || index == 3) {
                        // 新UI
                        data.rankStyle = CARD_ITEM_ONE
                        data.appInfo?.rankStyleTopCard = CARD_ITEM_ONE
                        data.itemViewType = 129
                        data.rankStyleInfoVOList = resp.rankStyleInfoVOList
                        // 拼卡位置
                        data.appInfo?.itemShowPosition = index
                        // 数据位置
                        data.appInfo?.itemPosition = when (index) {
                            1 -> 2
                            2 -> 1
                            else -> 3
                        }
                    } else {
                        data.itemViewType = 5
                        data.appInfo?.itemShowPosition = index
                    }
                } else {
                    // 展示规则
                    data.itemViewType = 130
                    data.appInfo?.itemShowPosition = index
                }
            }
        }
        if (resp != null && resp.rankStyle == CARD_ITEM_ONE) {
            // 初始化卡片样式
            initRankFilterCardType(dataStandBy)
        } else {
            // 初始化标识
            initCardType(dataStandBy)
        }
        if (UIColumnHelper.getCommCount() != 1) {
            NodeDataHelper.setPadRankingListBg(dataStandBy, false)
        }
        // No callback is invoked here, so the caller must update its own switch state.
        assAdapter?.setList(dataStandBy)
    }
}
