/*
 * Requests a page of exclusive activities for a status through the repository, posts each response
 * to onExclusiveActivityLiveData, and sets the page state to RETRY when the request fails.
 */
package com.hihonor.gamecenter.bu_mine.vip.activity

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.hihonor.gamecenter.base_net.response.ExclusiveActivityResp
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel

class ExclusiveActivityListModel(application: Application) :
    BaseDataViewModel<ExclusiveActivityListRepository>(application) {
    var onExclusiveActivityLiveData = MutableLiveData<ExclusiveActivityResp>()
    fun getList(status: Int,getListDataType: GetListDataType) {
        loadListDataBefore(getListDataType)
        requestData(block = {
            mRepository.getCouponUserQueryUserCouponsQry(status, mRepository.loadPageIndex)
        }, getListDataType = getListDataType, requestError = {
            pageStateLiveData.value = PageState.RETRY
            true
        }, dealData = {
            if (it.data.isEmpty() && isPullOrPageRefresh(getListDataType)) {
                // The page shows as EMPTY only when a pull or page refresh returns no items, so an
                // empty later page leaves the state alone; the response is posted either way.
                pageStateLiveData.value = PageState.EMPTY
            }
            onExclusiveActivityLiveData.postValue(it)
        })
    }
}
