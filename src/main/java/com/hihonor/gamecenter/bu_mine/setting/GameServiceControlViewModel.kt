/*
 * ViewModel for the game service control settings screen. It loads the server's setting switch
 * list into initGameServiceSwitchLiveData, falling back to BaseConfigMonitor's local list when the
 * request fails or returns nothing usable. It uploads local switch changes through
 * updateSettingSwitchList. Both paths mirror the list into
 * BaseConfigMonitor.notifySwitchListLiveData. It also tracks imitate mode, queries welfare card
 * subscription status, and runs service logout or stop on appScope.
 */
package com.hihonor.gamecenter.bu_mine.setting

import android.app.Application
import android.os.Build

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_push.IPush
import com.hihonor.gamecenter.base_net.i_welfare.IWelfare
import com.hihonor.gamecenter.base_net.response.SettingSwitchBean
import com.hihonor.gamecenter.base_net.response.WelfareCardSubscriptionStatus
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.boot.imitate.ImitateParamHelper
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.uitls.SettingSwitchHelper
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper
import com.hihonor.gamecenter.com_utils.utils.XToast

import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent

class GameServiceControlViewModel(
    application: Application
) : BaseDataViewModel<BaseRepository>(application), KoinComponent {

    /**
     * Set either from the saved imitate params or from the result of the whitelist query.
     */
    val openImitateLiveData = MutableLiveData<Boolean>()

    var initGameServiceSwitchLiveData: MutableLiveData
        <List<SettingSwitchBean>?> = MutableLiveData(null)

    var updateGameServiceSwitchLiveData: MutableLiveData
        <List<SettingSwitchBean>?> = MutableLiveData(null)

    var welfareCardSubscribingStatusLiveData: MutableLiveData
        <WelfareCardSubscriptionStatus?> = MutableLiveData(null)

    fun initImitateState() {
        openImitateLiveData.postValue(ImitateParamHelper.getImitateParam().isOpenImitate)
    }

    fun setGamePersonaliseRecommend(isRecommend: Boolean) {
        SettingSwitchHelper.setGamePersonaliseRecommend(isRecommend)
        // The upload runs only after the local switch has been written, so the two steps must stay
        // in this order.
        updateSettingSwitchList()
    }

    fun logoffService() {
        // Launched on appScope rather than viewModelScope, so the work is not tied to this
        // ViewModel's lifetime.
        appScope.launch {
            // WLAN auto-update stays on only outside China: a Chinese country code stores false,
            // any other code stores true.
            GcSPHelper.autoWlanUpdateAppSetting =
                !AMSCountryCodeHelper
                    .isChinaCountryCode(BootController.getCountryCode())
            GcSPHelper.autoInstallReserveAppsInAllChannel = false
            BootController.logoutService()
        }
    }

    fun stopService() {
        appScope.launch {
            BootController.stopService()
        }
    }

    /**
     * Posts the query result whether it is true or false, so observers also learn when the device
     * is not whitelisted.
     */
    fun queryWhiteByUdid() {
        viewModelScope.launch {
            val isWhiteUser = ImitateParamHelper.queryWhiteByUdid()
            if (isWhiteUser) {
                XToast.showLongToast(R.string.text_setting_imitate_toast)
                // Before imitate mode is switched on, the current account country code and the
                // device model are stored with it.
                ImitateParamHelper.getImitateParam().apply {
                    countryCode = GcAccountManager.getCountryCode()
                    deviceModel = Build.MODEL
                    isOpenImitate = true
                    ImitateParamHelper.saveImitateParam(this)
                }
            }
            openImitateLiveData.postValue(isWhiteUser)
        }
    }

    fun updateSettingSwitchList() {
        requestData(
            block = {
                NetRequestFactory.create<IPush>().updateSettingSwitchList(
                    BaseConfigMonitor.getUpdateSwitchList()
                )
            },
            dealData = {
                if (it.isSuccess()) {
                    // A missing or empty list, like an unsuccessful response, posts nothing, so
                    // observers keep their previous values.
                    it.data?.switchList?.takeIf { switchList -> switchList.isNotEmpty() }?.let { switchList ->
                        BaseConfigMonitor
                            .notifySwitchListLiveData.postValue(switchList)
                        updateGameServiceSwitchLiveData.postValue(
                            it.data?.switchList ?: null
                        )
                    }
                }
            }
        )
    }

    fun getSettingSwitchList() {
        requestData(
            {
                NetRequestFactory.create<IPush>().getSettingSwitchList()
            },
            // On request failure fall back to the locally built switch list
            requestError = {
                initGameServiceSwitchLiveData.postValue(BaseConfigMonitor.getUpdateSwitchList())
                true
            },
            dealData = { resp ->
                val settingSwitchList: List<SettingSwitchBean>?
                if (resp.errorCode == 0) {
                    // Any path ends with a list. For example, errorCode 0 with an empty list uses
                    // the local list, and a nonzero errorCode uses it as well.
                    settingSwitchList = resp.data?.switchList.takeIf { it?.isNotEmpty() == true }
                        ?: BaseConfigMonitor.getUpdateSwitchList()
                } else {
                    settingSwitchList = BaseConfigMonitor.getUpdateSwitchList()
                }
                BaseConfigMonitor.notifySwitchListLiveData.postValue(settingSwitchList)
                initGameServiceSwitchLiveData.postValue(settingSwitchList)
            }
        )
    }

    /**
     * Both outcomes post a value. On a failed request, the posted status has requestError set
     * instead of leaving the LiveData at null.
     */
    fun querySubscribingStatus() {
        requestData(
            block = {
                NetRequestFactory.create<IWelfare>().querySubscribingStatus()
            },
            // On request failure the status is marked as a request error
            requestError = {
                welfareCardSubscribingStatusLiveData.postValue(WelfareCardSubscriptionStatus(requestError = true))
                true
            },
            dealData = {
                welfareCardSubscribingStatusLiveData.postValue(it.data)
            }
        )
    }
}
