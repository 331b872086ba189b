/*
 * Loads the welfare list for one id through the repository. It publishes the result on two
 * LiveData fields: one holds the response and the other holds request errors, and the list screen
 * observes both. The preview flag is passed on to the repository, and the activity sets it before
 * it starts the first load.
 */
package com.hihonor.gamecenter.bu_welfare.game

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.response.WelfareHomeListResp
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel

class GameWelfareListViewModel(application: Application) :
    BaseDataViewModel<GameWelfareListRepository>(application) {

    val appHomeWelfareMoreList = MutableLiveData<WelfareHomeListResp>()
    val appHomeWelfareMoreListError = MutableLiveData<RequestErrorException>()
    val TAG = "GameWelfareListViewModel"
    /**
     * 请求福利列表数据，assId 为空时直接显示空页面
     */
    @SuppressLint("SuspiciousIndentation")
    fun getHomeWelfareMoreList(assId: String, getType: BaseDataViewModel.GetListDataType) {
        // Only an empty string skips the request; "0" passes this check and is requested.
        if (assId.isEmpty()) {
            pageStateLiveData.value = BaseViewModel.PageState.EMPTY
            GCLog.e(TAG, "getHomeWelfareMoreList() assId = 0")
            return
        }
            // A successful response is posted whole to appHomeWelfareMoreList, and a failure is
            // stored in appHomeWelfareMoreListError.
            requestData(
                { mRepository.getHomeWelfareMoreList(assId) },
                getListDataType = getType,
                requestError = { e ->
                    appHomeWelfareMoreListError.value = e
                    true
                },
                dealData = {
                    appHomeWelfareMoreList.postValue(it)
                }
            )

    }

    /**
     * Forwards the flag straight to the repository and keeps no copy here.
     */
    fun isImitatePreview(isImitatePreview: Boolean) {
        mRepository.setImitatePreview(isImitatePreview)
    }

}
