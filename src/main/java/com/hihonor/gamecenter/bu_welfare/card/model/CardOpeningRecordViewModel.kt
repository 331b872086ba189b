/*
 * Loads paged card opening records through the repository, taking the page index and page size
 * from it. Tracks whether more pages may remain. Switches the page state to empty when a refresh
 * returns no records, and to retry when a request fails.
 */
package com.hihonor.gamecenter.bu_welfare.card.model

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.response.OpeningRecordResp
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_welfare.card.repository.CardOpeningRecordRepository

class CardOpeningRecordViewModel(application: Application) :
    BaseDataViewModel<CardOpeningRecordRepository>(application) {

    //开通记录列表
    val mOpeningRecordLiveData = MutableLiveData<CommonDataResponse<OpeningRecordResp>>()

    //是否还有更多数据
    var mLoadMore = true

    fun getOpeningRecordList(
        getListDataType: GetListDataType = GetListDataType.PAGE_REFRESH
    ) {
        // Only an empty refresh shows the empty page. An empty load-more result is still posted,
        // and mLoadMore is recomputed from it.
        requestData(block = {
            mRepository.getOpeningRecordList(pageIndex = mRepository.loadPageIndex)
        }, dealData = {
            if (getListDataType == GetListDataType.LOAD_MORE ||
                !it.data?.list.isNullOrEmpty()
            ) {
                // A full page means more may follow. With loadPageSize 20, a page of 20 items sets
                // true and a page of 7 sets false. A null list counts as 0.
                mLoadMore = (it.data?.list?.size ?: 0) == mRepository.loadPageSize
                mOpeningRecordLiveData.postValue(it)
            } else {
                pageStateLiveData.value = PageState.EMPTY
            }
        }, requestError = this::onOpeningRecordListError, getListDataType = getListDataType)
    }

    /**
     * Any failure, on refresh or load-more alike, switches the page to the retry state. The
     * exception itself is not inspected.
     */
    private fun onOpeningRecordListError(e: RequestErrorException): Boolean {
        pageStateLiveData.value = PageState.RETRY
        return true
    }
}
