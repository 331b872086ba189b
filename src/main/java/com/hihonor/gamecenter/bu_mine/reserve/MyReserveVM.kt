/*
 * Fetches reserve lists through MyReserveRep via the base requestData helper and publishes each on
 * its own LiveData, passing the caller's list-load type through. Current reserves (queryType 0 by
 * default) are tagged and synced item by item before posting; a failed history request (queryType
 * 1 by default) posts null.
 */
package com.hihonor.gamecenter.bu_mine.reserve

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadInstallDataConvertHelper
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel

class MyReserveVM(application: Application) : BaseDataViewModel<MyReserveRep>(application) {
    val reportList = mutableListOf<String>()

    val myReserveLiveData: MutableLiveData<List<AppInfoBean>?> = MutableLiveData()
    val myHistoryReserveLiveData: MutableLiveData<List<AppInfoBean>?> = MutableLiveData()


    /**
     * Both loaders make the same repository call, getMyReserve, and differ only in the queryType
     * they pass and the LiveData they fill.
     */
    fun getMyHistoryReserve(getType: GetListDataType, queryType: Int = 1) {
        requestData({ mRepository.getMyReserve(queryType) }, getListDataType = getType,
            requestError = ::onHistoryReserveError,
            dealData = {
                myHistoryReserveLiveData.postValue(it.appInfos)
            })
    }

    /**
     * Posts null so history observers receive an explicit empty result on failure.
     */
    private fun onHistoryReserveError(e: RequestErrorException): Boolean {
        myHistoryReserveLiveData.postValue(null)
        return false
    }

    fun getMyReserve(getType: GetListDataType, queryType: Int = 0) {
        requestData({ mRepository.getMyReserve(queryType) }, getListDataType = getType,
            dealData = {
                it.appInfos?.forEach { mAppInfoBean ->
                    mAppInfoBean.downloadEvenId = "8810131204"
                    // Each item gets a fixed download event id and the response's reqId before the
                    // whole list is posted.
                    DownloadInstallDataConvertHelper.syncItemAppInfo(
                        mAppInfoBean, reqId = it.reqId, localAssId = "F12"
                    )
                }
                myReserveLiveData.postValue(it.appInfos as MutableList<AppInfoBean>?)
            })
    }
}
