/*
 * Turns pages of consumption growth-value records into one flat list for a grouped list view. Each
 * page from the repository is grouped by local calendar day, newest day first, into a title row
 * followed by its record rows, and then appended to the accumulated list. This work runs on a
 * background coroutine under a mutex. After it, every row's card background is recomputed and the
 * whole list is posted to mutableLiveData. A refresh clears the accumulated list first, and
 * mLoadMore records whether the last page was full.
 */
package com.hihonor.gamecenter.bu_mine.vip

import android.app.Application
import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.hihonor.gamecenter.base_net.data.CardType
import com.hihonor.gamecenter.base_net.data.ConsumeGrowRespItem
import com.hihonor.gamecenter.base_net.response.ConsumeGrowResp
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_mine.bean.ExpenseRecordInfoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.TimeZone

class ExpensesRecordViewModel (application: Application) :
        BaseDataViewModel<ExpensesRecordRepository>(application) {

    /**
     * Receives the accumulated list itself after each page; rows with itemViewType 1 are day
     * titles and rows with 0 are records.
     */
    var mutableLiveData: MutableLiveData<MutableList<ExpenseRecordInfoBean>> = MutableLiveData()
    /**
     * Scratch map from a local-midnight epoch second to that day's records, cleared and rebuilt
     * for each page; SparseArray keeps its keys in ascending order.
     */
    private val dayGroup = SparseArray<ArrayList<ConsumeGrowRespItem>>()
    /**
     * Serialises page processing so that two responses never clear or append to mConsumeList and
     * dayGroup at the same time.
     */
    private val mGroupMutex = Mutex()
    private var mConsumeList: MutableList<ExpenseRecordInfoBean> = mutableListOf()
    var mLoadMore = true

    /**
     * 消费成长值分页查询
     */
    fun getConsumeRecodePageList(getListDataType: BaseDataViewModel.GetListDataType, onlyGrowValue: Int = 0) {
        requestData(block = {
            mRepository.getVipUserConsumeGrowsQry(
                GcSPHelper.vipId,
                mRepository.loadPageIndex,
                onlyGrowValue
            )
        }, getListDataType = getListDataType, dealData = { res: ConsumeGrowResp ->
        if (!res.data?.list.isNullOrEmpty() || !isPullOrPageRefresh(getListDataType)) {
            // A page shorter than loadPageSize is taken as the last one; for example, 7 items with
            // a page size of 20 set this to false.
            mLoadMore = (res.data?.list?.size ?: 0) == mRepository.loadPageSize
            val temp = arrayListOf<ExpenseRecordInfoBean>()
            viewModelScope.launch(Dispatchers.Default) {
                mGroupMutex.withLock {
                if (isPullOrPageRefresh(getListDataType)) {
                    // A refresh replaces the accumulated list, while a load-more keeps it and
                    // appends.
                    mConsumeList.clear()
                }
                dayGroup.clear()
                // The key subtracts the milliseconds elapsed since local midnight, using the raw
                // zone offset, and then converts to seconds. With an offset of 28,800,000 and a
                // tradeTime of 90,000,000, (90,000,000 + 28,800,000) mod 86,400,000 is 32,400,000,
                // which gives key 57,600.
                res.data?.list?.forEach { item: ConsumeGrowRespItem ->
                    // 按本地时区当天零点（秒）分组
                    val key: Int =
                        ((item.tradeTime - (item.tradeTime + TimeZone.getDefault().rawOffset)
                            .rem(86400000)) / 1000).toInt()
                    var value = dayGroup[key]
                    if (value == null) {
                        value = arrayListOf()
                        dayGroup.put(key, value)
                    }
                    value.add(item)
                }
                // Walks the keys from largest to smallest so the newest day comes first; records
                // within a day keep the response order.
                for (key in dayGroup.size() - 1 downTo 0) {
                    val titleItem = ExpenseRecordInfoBean()
                    titleItem.tradeTime = DateTimeUtils.getTimeToMediumDate(
                        1000L * dayGroup.keyAt(key).toLong()
                    )
                    // 1：标题
                    titleItem.itemViewType = 1

                    // 此条代码用于判断当前list中的tradeTime是否存在，若存在则无需添加
                    if (mConsumeList.isEmpty() || !isExitTradeTimeTitle(titleItem.tradeTime)) {
                        // A page boundary can split one day across two pages. When that day's
                        // title text is already in the list, no second title is added and the new
                        // records follow the earlier group.
                        temp.add(titleItem)
                    }

                    val tempList = dayGroup[dayGroup.keyAt(key)]
                    for (item in tempList) {
                        val recordItem = ExpenseRecordInfoBean()
                        recordItem.currencyTag = item.currency
                        recordItem.growVal = item.growVal
                        recordItem.moneyFormat = item.moneyFormat
                        recordItem.orderNo = item.orderNo
                        recordItem.refundNo = item.refundNo
                        recordItem.transTime =
                            DateTimeUtils.timeToDateAndHours(item.tradeTime.toString()).toString()
                        recordItem.transTimeLong = item.tradeTime
                        recordItem.type = item.type
                        recordItem.userId = item.userId
                        recordItem.productName = item.productName
                        recordItem.appName = item.appName
                        // 0：记录条目
                        recordItem.itemViewType = 0
                        recordItem.refundHnCoinStatus = item.refundHnCoinStatus
                        recordItem.orderMoney = item.orderMoney
                        recordItem.totalPointAmount = item.totalPointAmount
                        recordItem.totalCouponAmount = item.totalCouponAmount
                        recordItem.refundHonorCoin = item.refundHonorCoin
                        recordItem.totalHnCoinAmount = item.totalHnCoinAmount
                        temp.add(recordItem)
                    }
                }

                // Backgrounds are recomputed for the whole list, not just the new rows, because a
                // record that ended the previous page may now be followed by more rows of the same
                // day.
                mConsumeList.addAll(temp)
                mConsumeList.forEachIndexed { index, item ->
                    setExpenseItemViewBg(index, item, mConsumeList)
                }
                mutableLiveData.postValue(mConsumeList)
                }
            }
        } else {
            // Reached only when a pull or page refresh returns no records; an empty load-more page
            // goes through the branch above and changes only mLoadMore.
            pageStateLiveData.value = BaseViewModel.PageState.EMPTY
        }
    })
    }

    /**
     * 判断list集合中是否存在同一个标题，若存在则返回true
     */
    private fun isExitTradeTimeTitle(tradeTime: String): Boolean {
        // Linear scan of the accumulated list; in this class only title rows set tradeTime, so a
        // match means that day already has a heading.
        mConsumeList.forEach {
            if (it.tradeTime == tradeTime) {
                return true
            }
        }
        return false
    }

    /**
     * Picks a card shape from the row's neighbours: SINGLE between a title and either a title or
     * the end, TOP after a title with a record next, BOTTOM before a title or the end, and MIDDLE
     * otherwise. For [T, R, R, R, T, R] the records become TOP, MIDDLE, BOTTOM, SINGLE; title rows
     * get NONE.
     */
    private fun setExpenseItemViewBg(
        position: Int,
        item: ExpenseRecordInfoBean,
        mList: MutableList<ExpenseRecordInfoBean>
    ) {
        if (item.itemViewType != 0) {
            item.itemBgType = CardType.NONE
            return
        }
        val beforeItem: ExpenseRecordInfoBean? =
            if (position - 1 >= 0) {
                mList[position - 1]
            } else {
                null
            }
        val nextItem: ExpenseRecordInfoBean? =
            if (position + 1 <= mList.size - 1) mList[position + 1] else null
        if (beforeItem != null && beforeItem.itemViewType == 1 &&
            ((nextItem != null && nextItem.itemViewType == 1) || nextItem == null)
        ) {
            // 只有自己这一条数据
            item.itemBgType = CardType.SINGLE
        } else if (beforeItem != null && beforeItem.itemViewType == 1 &&
            (nextItem != null && nextItem.itemViewType == 0)
        ) {
            // 第一条数据
            item.itemBgType = CardType.TOP
        } else if ((nextItem == null || nextItem.itemViewType == 1) ||
            nextItem == null
        ) {
            // 最后一条数据
            item.itemBgType = CardType.BOTTOM
        } else {
            // 中间
            item.itemBgType = CardType.MIDDLE
        }
    }
}
