/*
 * Loads received gifts and app details through the repository's requestData flow and publishes
 * each result on its own LiveData. Gift responses get channel info set on their gift list before
 * being posted. App info responses carry the caller's gift list, so observers get both in one
 * object.
 */
package com.hihonor.gamecenter.bu_welfare.receive

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import com.hihonor.gamecenter.base_net.response.AppInfoListResp
import com.hihonor.gamecenter.base_net.response.WelfareReceivedGiftResp
import com.hihonor.gamecenter.bu_base.basewelfare.util.GiftChannelInfoHelper
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel

class MyReceiveGiftListViewModel(
    application: Application
) : BaseDataViewModel<MyReceiveGiftRepository>(application) {

    /**
     * Filled with postValue, while appDetailLiveData below is set directly with value.
     */
    val appWelfareGiftLiveData = MutableLiveData<WelfareReceivedGiftResp>()
    val appDetailLiveData = MutableLiveData<AppInfoListResp>()

    fun getReceivedGiftList(gettype: BaseDataViewModel.GetListDataType, giftType: Int) {
        requestData(
            block = { mRepository.getReceivedGiftList(giftType) },
            getListDataType = gettype,
            requestError = {
                // Show the retry page and mark the error as handled
                pageStateLiveData.value = BaseViewModel.PageState.RETRY
                true
            },
            dealData = {
            it.data?.giftDetail.apply {
                // If data is null, apply still runs and the helper receives a null gift list
                // alongside the full response.
                GiftChannelInfoHelper.setGiftCardChannelInfo(
                    resp = it,
                    giftInfoBeanList = this,
                    localAssId = "F73"
                )
            }

            appWelfareGiftLiveData.postValue(it)
        })
    }

    fun getAppInfoListByPkgName(
        packageNames: List<String>,
        list: List<GiftInfoBean>
    ) {
        // Errors are marked handled without touching page state, so a failure leaves
        // appDetailLiveData unchanged.
        requestData(
            block = { mRepository.getAppInfoListByPkgName(packageNames) },
            requestError = { true },
            dealData = {
            it.giftList = list
            appDetailLiveData.value = it
        })
    }


}
