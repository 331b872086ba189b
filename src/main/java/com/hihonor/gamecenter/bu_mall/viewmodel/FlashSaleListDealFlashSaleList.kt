/*
 * Turns a list of flash-sale schedules into a flat list of list rows on the view model's coroutine
 * scope: one header row per schedule, followed by one row per product in it. While building, it
 * may publish the first schedule's reservation count on the event bus. It also records where the
 * header for jumpScheduleId will sit. If no rows result, it calls getFlashSaleList with
 * PULL_REFRESH instead of posting the list; otherwise it posts the rows to flashSaleListLiveData.
 */
package com.hihonor.gamecenter.bu_mall.viewmodel

import androidx.lifecycle.viewModelScope
import com.hihonor.gamecenter.base_net.data.ScheduleBean
import com.hihonor.gamecenter.bu_base.bean.FlashSaleBean
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.com_eventbus.XEventBus
import kotlinx.coroutines.launch

internal fun FlashSaleListViewModel.dealFlashSaleListRequest(
    recentlyDateSchedules: List<ScheduleBean>,
    getListDataType: BaseDataViewModel.GetListDataType
) {
    viewModelScope.launch {
        var index = 0
        val listData = ArrayList<FlashSaleBean>()
        recentlyDateSchedules.forEach { schedule ->
            val productsSize = schedule.products?.size ?: 0
            // Only the first schedule is checked, and only when needUpdateAss is set and that
            // schedule has not started.
            if (needUpdateAss && index == 0 && !schedule.started) {
                if (schedule.orderInfo?.orderUserCount != null) {
                    XEventBus.post<Int>(
                        "refresh_mall_reservation_count",
                        schedule.orderInfo?.orderUserCount ?: 0
                    )
                }
            }
            if (jumpScheduleId != -1L && schedule.scheduleId == jumpScheduleId) {
                // The current list size is the position the header is about to take; e.g. if the
                // first schedule has 3 products, the second schedule's header lands at 4.
                jumpScheduleIndex = listData.size
            }
            val itemBean = FlashSaleBean()
            // 第一页的首个场次头部为类型 0，其余场次头部为类型 1
            if (index == 0 && pageIndex == 0) {
                itemBean.mItemType = 0
            } else {
                itemBean.mItemType = 1
            }
            itemBean.commodityTotal = productsSize
            itemBean.sessionIndex = index
            itemBean.scheduleBean = schedule
            listData.add(itemBean)
            // commodityIndex restarts at 0 for each schedule, while sessionIndex carries the
            // schedule's position.
            var commodityIndex = 0
            schedule.products?.forEach { secKillActivitiesBean ->
                FlashSaleBean().let {
                    // 商品条目为类型 2
                    it.mItemType = 2
                    it.commodityIndex = commodityIndex
                    it.commodityTotal = productsSize
                    it.sessionIndex = index
                    it.productBean = secKillActivitiesBean
                    it.scheduleBean = schedule
                    listData.add(it)
                }
                commodityIndex++
            }
            index++
        }
        // A schedule with no products still adds its header, so the list is empty only when no
        // schedules were passed in.
        if (listData.isEmpty()) {
            getFlashSaleList(BaseDataViewModel.GetListDataType.PULL_REFRESH)
        } else {
            // Only PAGE_REFRESH switches the page state to CONTENT; other request types leave it
            // unchanged.
            if (getListDataType == BaseDataViewModel.GetListDataType.PAGE_REFRESH) {
                pageStateLiveData.postValue(BaseViewModel.PageState.CONTENT)
            }
            flashSaleListLiveData.postValue(listData)
        }
    }
}
