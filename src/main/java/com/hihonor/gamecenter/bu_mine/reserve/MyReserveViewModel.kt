/*
 * Loads the user's reserved app list through the shared apiGet flow of BaseDataViewModel.
 * getMyReserve sends the reserve request built by the network factory. It then either marks the
 * page as empty or converts each app and posts the list to appInfos for observers.
 */
package com.hihonor.gamecenter.bu_mine.reserve

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.core.NetRequestType
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.i_reserve.IReserve
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadInstallDataConvertHelper
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel

/**
 * 我的预约 ViewModel
 *
 * @param application 应用程序上下文
 */
class MyReserveViewModel(application: Application) :
    BaseDataViewModel<MyReserveRepository>(application) {

    init {
        MyReserveViewModel::class.simpleName
    }

    /**
     * Changes only when a response has apps, so on an empty response observers keep the earlier
     * list.
     */
    val appInfos = MutableLiveData<MutableList<AppInfoBean>>()

    /**
     * 加载我的预约列表
     *
     * @param getType 获取数据类型
     */
    fun getMyReserve(
        getType: BaseDataViewModel.GetListDataType
    ) {
        apiGet(
            requestBlock = {
                mRepository
                NetRequestFactory<IReserve>().create(NetRequestType.RESERVE)
                    .getMyReserveAppList()
            },
            getType = getType,
            responseBlock = {
                if (it.appInfos.isNullOrEmpty()) {
                    // LiveData requires this direct value assignment on the main thread, whereas
                    // the postValue call below may run from any thread.
                    pageStateLiveData.value = BaseViewModel.PageState.EMPTY
                } else {
                    // Every app goes through the download/install convert helper before the list
                    // is posted.
                    it.appInfos?.forEach {
                        DownloadInstallDataConvertHelper.convertAppInfo(it)
                    }
                    appInfos.postValue(it.appInfos as MutableList<AppInfoBean>?)
                }
            }
        )
    }

}
