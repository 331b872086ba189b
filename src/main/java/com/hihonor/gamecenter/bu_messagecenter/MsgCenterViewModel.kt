/*
 * Loads message-center data through the repository with requestData and passes results to the UI
 * through LiveData. getMyMsgLayout either publishes layout items to mMsgLayoutLiveData or switches
 * pageStateLiveData to EMPTY. readMsgByTab requests a tab's detail and, on success, posts that
 * tab's type to unreadLiveData.
 */
package com.hihonor.gamecenter.bu_messagecenter

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.hihonor.gamecenter.base_net.data.MsgLayoutBean
import com.hihonor.gamecenter.base_net.data.SecondTabItemsBean
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import unnamed.MiscHelperUtils

class MsgCenterViewModel(application: Application) :
    BaseDataViewModel<MsgCenterRepository>(application) {
    var secondTabItems: List<SecondTabItemsBean>? = null
    var unreadLiveData: MutableLiveData<Int> = MutableLiveData()
    var mMsgLayoutLiveData: MutableLiveData<List<MsgLayoutBean?>> = MutableLiveData()


    fun getMyMsgLayout(getListDataType: GetListDataType = GetListDataType.PAGE_REFRESH) {
        requestData(
            block = { mRepository.getMyMsgLayout() },
            false,
            getListDataType = getListDataType,
            dealData = {
                with(it.data?.layoutItems) {
                    // EMPTY is chosen only when the list is null or empty and isPullOrPageRefresh
                    // is true; for other load types even a null or empty list is posted, so
                    // observers must handle both.
                    if (!this.isNullOrEmpty() || !isPullOrPageRefresh(getListDataType)) {
                        mMsgLayoutLiveData.value = it.data?.layoutItems
                    } else {
                        pageStateLiveData.value = BaseViewModel.PageState.EMPTY
                    }
                }
            }
        )
    }


    fun readMsgByTab(tabType: Int) {
        requestData(
            block = { mRepository.getDetailByTab(tabType) },
            // every request error is treated as handled
            requestError = { true },
            dealData = {
                if (it.isSuccess()) {
                    // Observers get the tab type, e.g. 2 for TAB_TYPE_DYNAMICS, only when the
                    // response reports success; failures are just logged.
                    unreadLiveData.value = tabType
                } else {
                    MiscHelperUtils.logInfoInteger(" readMsgByTab ,read failed by tabType = ", tabType, TAG)
                }
            }
        )
    }

    companion object {
        const val TAG = "MessageCenterViewModel"
    }
}
