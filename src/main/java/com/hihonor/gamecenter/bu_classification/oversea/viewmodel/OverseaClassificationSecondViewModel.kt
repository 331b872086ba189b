/*
 * Fetches the second-level classification list from the ICategorize service and publishes it as
 * LiveData. A null or empty list instead switches the page to the empty state. Callers observe
 * classificationLeftLiveData and pageStateLiveData, then call getClassificationLeft.
 */
package com.hihonor.gamecenter.bu_classification.oversea.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_categorize.ICategorize
import com.hihonor.gamecenter.base_net.response.ClassificationSecondResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel

class OverseaClassificationSecondViewModel(application: Application) :
    BaseDataViewModel<BaseRepository>(application) {

    val classificationLeftLiveData = MutableLiveData<ClassificationSecondResp>()

    fun getClassificationLeft() {
        requestData({
            NetRequestFactory.create<ICategorize>()!!.getClassificationSecondList()
        }, getListDataType = GetListDataType.PAGE_REFRESH, dealData = {
            if (it.data.isNullOrEmpty()) {
                // A null or empty data list posts EMPTY and leaves classificationLeftLiveData
                // holding its previous value.
                pageStateLiveData.postValue(BaseViewModel.PageState.EMPTY)
            } else {
                // postValue lets the result be delivered from a background thread.
                classificationLeftLiveData.postValue(it)
            }
        })
    }
}
