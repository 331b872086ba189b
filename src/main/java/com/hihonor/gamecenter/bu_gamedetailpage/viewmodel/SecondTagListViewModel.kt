/*
 * Loads paged lists of games grouped by secondary label and posts each page as a
 * SecondLabelGameData through getSecondTagListLiveData. getFirstPageListData resets the shared
 * start index to 0. getOtherPageListData continues from it, and each handled response moves it on
 * by pageCount.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseBuViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_gamedetailpage.model.SecondTagListModel

class SecondTagListViewModel(application: Application) :
    BaseBuViewModel<SecondTagListModel>(application) {

    val getSecondTagListLiveData = MutableLiveData<SecondLabelGameData>()

    /**
     * Offset for the next request, advanced only inside dealData: 0, then 10, then 20.
     */
    private var secondTagListStartIndex = 0
    private val pageCount = 10

    init {
        setLoadPageSize(pageCount)
    }

    private fun getSecondTagList(labelId: Long, labelName: String, startIndex: Int) {
        // Only start index 0 counts as a refresh; any other offset loads more.
        val getListDataType =
            if (startIndex == 0) BaseDataViewModel.GetListDataType.PAGE_REFRESH else BaseDataViewModel.GetListDataType.LOAD_MORE
        requestData({
            mRepository.getSecondTagList(labelId, pageCount, labelName, startIndex)
        }, getListDataType = getListDataType, dealData = {
            secondTagListStartIndex += pageCount
            val list: MutableList<AssemblyInfoBean> = ArrayList()
            it.data?.secondLabelGameList?.forEachIndexed { k, appList ->
                if (appList != null && appList.itemTotal == 0) { //标签分区出推荐应用有的是空数据要去除
                    // Groups with itemTotal 0 are skipped, but a null group is not: it yields a
                    // bean with itemTotal 0, an empty list and labelId 0.
                    return@forEachIndexed
                }
                val assemblyInfoBean = AssemblyInfoBean()

                appList?.appList?.forEachIndexed { index, appInfoBean ->
                    appInfoBean?.childPosition = k
                    syncItemAppInfo(
                        appInfoBean,
                        reqId = it.reqId,
                        localAssId = "F11",
                        itemPos = index
                    )
                }
                assemblyInfoBean.itemTotal = appList?.itemTotal ?: 0
                assemblyInfoBean.appList = appList?.appList ?: ArrayList()
                assemblyInfoBean.assName = appList?.labelName
                assemblyInfoBean.smallIcon = 1
                assemblyInfoBean.labelId = appList?.labelId ?: 0L
                list.add(assemblyInfoBean)
            }
            val data = SecondLabelGameData()
            data.dataSource = list
            data.isMore = startIndex != 0
            data.hasNextData = it.data?.secondLabelGameList?.isNotEmpty() == true
            getSecondTagListLiveData.postValue(data)

        })
    }

    fun getFirstPageListData(labelId: Long, labelName: String) {
        // Resetting here makes this request a PAGE_REFRESH and restarts paging.
        secondTagListStartIndex = 0
        getSecondTagList(labelId, labelName, secondTagListStartIndex)
    }

    fun getOtherPageListData(labelId: Long, labelName: String) {
        getSecondTagList(labelId, labelName, secondTagListStartIndex)
    }

    class SecondLabelGameData() {
        var dataSource: List<AssemblyInfoBean>? = null
        /**
         * True for every page fetched from a nonzero offset.
         */
        var isMore: Boolean = false
        /**
         * True whenever the response had any group, even if all were skipped as empty.
         */
        var hasNextData: Boolean = false
    }

}
