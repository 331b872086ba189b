/*
 * Posts whether a VIP exists to vipExistLiveData, fetching it through the repository inside
 * requestData.
 */
package com.hihonor.gamecenter.scheme

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel

class SchemeDataViewModel(application: Application) : BaseDataViewModel<SchemeBaseRepository>(application) {

    var vipExistLiveData = MutableLiveData<Boolean>()

    fun vipExist() {
        // A null data field and a request error both post false instead of leaving the value
        // unset.
        requestData(block = {
            mRepository.vipExist()

        }, dealData = {
            vipExistLiveData.postValue(it.data?.exist ?: false)
        }, requestError = {
            vipExistLiveData.postValue(false)
            true
        })
    }
}
