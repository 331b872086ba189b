/*
 * Drives the settings screen: it loads and uploads setting switches through the repository and
 * builds the personal-info agreement entries the screen lists. Page state goes to
 * pageStateLiveData, while switch data is shared through BaseConfigMonitor, which both stores the
 * local list and notifies switch observers. getPrivacyPolicyUrl either starts a privacy URL query
 * and, in the China area, collects its result, or posts a fixed two-entry list at once.
 */
package com.hihonor.gamecenter.bu_mine.setting.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.bean.OpenPrivacyWebUrlBean
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.manager.PrivacyUrlObtainmentManager
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.setting.model.SettingRepository
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext

import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent

class SettingViewModel(application: Application) : BaseDataViewModel<SettingRepository>(application), KoinComponent {
    private val TAG = "SettingViewModel"

    /**
     * Within this class it is only ever posted false, on request errors or a non-zero errorCode.
     */
    var updateSettingSwitchListResp: MutableLiveData<Boolean> = MutableLiveData()
    var personalInfoAgreementListLiveData = MutableLiveData<ArrayList<OpenPrivacyWebUrlBean>>()

    // Rebuilds the agreement list whenever the queried privacy URLs arrive
    private fun observePrivacyPolicyUrl() {
        viewModelScope.launch {
            // Each call launches a new collector that lives as long as viewModelScope, so every
            // URL emission rebuilds the list.
            PrivacyUrlObtainmentManager.privacyUrlFlow.collect { privacyPolicyUrlBean ->
                val list = ArrayList<OpenPrivacyWebUrlBean>()
                // A null bean posts no list, but the page still switches to CONTENT below.
                privacyPolicyUrlBean?.let {
                    // Each entry is added only when its list is non-empty; for example, personal
                    // info present and third-party sharing empty gives a one-entry list keyed
                    // "PERSONAL_INFO_LIST".
                    if ((it.personalInfoList?.isNotEmpty() == true)) {
                        list.add(
                            OpenPrivacyWebUrlBean(
                                AppContext.appContext.getString(R.string.personal_info_collect_list),
                                "PERSONAL_INFO_LIST"
                            )
                        )
                    }
                    if ((it.thirdPartySharedInfoList?.isNotEmpty() == true)) {
                        list.add(
                            OpenPrivacyWebUrlBean(
                                AppContext.appContext.getString(R.string.personal_info_share_list),
                                "THIRD_SHARED_LIST"
                            )
                        )
                    }
                    personalInfoAgreementListLiveData.postValue(list)
                }
                pageStateLiveData.postValue(PageState.CONTENT)
            }
        }
    }

    fun getPrivacyPolicyUrl() {
        val isChinaArea: Boolean = AMSCountryCodeHelper.isChinaCountryCode(BootController.countryCode)
        // Outside the China area a needed query is still started, but nothing observes it here, so
        // no list or page state is posted by this call.
        if (PrivacyUrlObtainmentManager.isNeedQuery()) {
            if (isChinaArea) {
                pageStateLiveData.setValue(PageState.LOADING)
            }
            // Skipping the call while a request is in flight avoids starting a second query.
            if (!PrivacyUrlObtainmentManager.isRequesting()) {
                PrivacyUrlObtainmentManager.queryAndSavePrivacyUrl()
            }
            if (isChinaArea) {
                observePrivacyPolicyUrl()
            }
        } else {
            // When no query is needed, the entries use the fixed china_about strings with the same
            // keys as the queried list.
            val list = ArrayList<OpenPrivacyWebUrlBean>()
            list.add(
                OpenPrivacyWebUrlBean(
                    AppContext.appContext.getString(R.string.china_about_personal_info_list),
                    "PERSONAL_INFO_LIST"
                )
            )
            list.add(
                OpenPrivacyWebUrlBean(
                    AppContext.appContext.getString(R.string.china_about_third_shared_list),
                    "THIRD_SHARED_LIST"
                )
            )
            personalInfoAgreementListLiveData.postValue(list)
            pageStateLiveData.postValue(PageState.CONTENT)
        }
    }

    fun getSettingSwitchList() {
        // LOADING is posted inside the request block, so it is set only once the request actually
        // runs.
        requestData(
            block = {
                pageStateLiveData.postValue(PageState.LOADING)
                mRepository.getSettingSwitchList()
            },
            requestError = ::handleGetSettingSwitchListError,
            dealData = { resp ->
                if(resp.errorCode==0) {
                    pageStateLiveData.setValue(PageState.CONTENT)
                    if (resp.data?.switchList.isNullOrEmpty()) {
                        GCLog.e(TAG, "setting switch list is null")
                    } else {
                        // The response is stored locally before observers are told about the new
                        // switch list.
                        BaseConfigMonitor.setLocalSwitchList(resp)
                        BaseConfigMonitor.notifySwitchListLiveData.postValue(resp.data?.switchList)
                    }
                }
                else{
                    pageStateLiveData.setValue(PageState.EMPTY)
                    updateSettingSwitchListResp.postValue(false)
                }
            }
        )
    }

    fun isUserLogin() = GcAccountManager.isUserLogin()

    fun updateSettingSwitchList() {
        requestData(
            block = {
                val localBeans = BaseConfigMonitor.getUpdateSwitchList()
                mRepository.updateSettingSwitchList(localBeans)
            },
            requestError = ::handleUpdateSettingSwitchListError,
            dealData = { resp ->
                if (resp.isSuccess() && !resp.data?.switchList.isNullOrEmpty()) {
                    BaseConfigMonitor.notifySwitchListLiveData.postValue(resp.data?.switchList)
                }
            }
        )
    }

    private fun handleUpdateSettingSwitchListError(model: RequestErrorException): Boolean {
        updateSettingSwitchListResp.postValue(false)
        // Error code 1000 leads to RETRY; any other code leads to EMPTY, with code and message
        // logged.
        if (model.errCode == 1000) {
            GCLog.e(TAG, "errorMsg = ${model.message}")
            pageStateLiveData.value = PageState.RETRY
        } else {
            GCLog.e(TAG, " errorCode = ${model.errCode} errorMsg = ${model.errMsg}")
            pageStateLiveData.value = PageState.EMPTY
        }
        // Always returns true; what that means is decided by requestData.
        return true
    }

    /**
     * Same handling as the update error handler: posts false, then picks RETRY for code 1000 and
     * EMPTY otherwise.
     */
    private fun handleGetSettingSwitchListError(
        model: RequestErrorException
    ): Boolean {
        updateSettingSwitchListResp.postValue(false)
        if (model.errCode == 1000) {
            GCLog.e(TAG, "errorMsg = ${model.message}")
            pageStateLiveData.value = PageState.RETRY
        } else {
            GCLog.e(TAG, " errorCode = ${model.errCode} errorMsg = ${model.errMsg}")
            pageStateLiveData.value = PageState.EMPTY
        }
        return true
    }

}
