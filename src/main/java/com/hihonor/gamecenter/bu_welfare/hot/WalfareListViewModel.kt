/*
 * Loads one CMS assembly page through the repository and turns the outcome into a page state or a
 * posted AssemblyInfoBean. Error codes 1000 and 10999 lead to RETRY, while any other error or a
 * missing assembly leads to EMPTY. On success, the hot gift entries get tracking channel info
 * before observers receive the assembly.
 */
package com.hihonor.gamecenter.bu_welfare.hot

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.response.GetCMSAssemblyAppResp
import com.hihonor.gamecenter.bu_ad.req.AdTrackManager
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadInstallDataConvertHelper
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel

class WalfareListViewModel(application: Application) : BaseDataViewModel<WelfareAssenblyRepository>(application) {
    val hotWelfareListLiveData = MutableLiveData<AssemblyInfoBean>()

    /**
     * Passed as the page offset on each request; this class never changes it, so callers must
     * update it between pages.
     */
    var start: Int = 0

    private suspend fun transformData(resp: GetCMSAssemblyAppResp) {
        val assemblyInfo = resp.assemblyInfo ?: return
        val hotGitListData = assemblyInfo.hotGiftList ?: return

        // One scratch bean is reused for every entry, so its channelInfo is copied out and then
        // cleared before the next item.
        val appInfoBean = AppInfoBean()
        // Entries without appInfo are skipped but still use up an index, so in [A, null, C] entry
        // C is synced with itemPos 2.
        hotGitListData.forEachIndexed { index, info ->
            val appInfo = info.appInfo ?: return@forEachIndexed

            appInfoBean.impId = appInfo.impId
            AdTrackManager.reportAdTrackExposurePre(
                appInfoBean,
                resp.assemblyInfo?.recognitionId,
                resp.assemblyInfo?.assName
            )

            DownloadInstallDataConvertHelper.syncItemAppInfo(
                appInfoBean,
                assId = resp.assemblyInfo?.assId,
                itemPos = index,
                reqId = resp.reqId
            )

            appInfo.channelInfo = appInfoBean.channelInfo

            appInfoBean.channelInfo = ""
        }
    }

    fun getPageAppList(
        assId: Int,
        getType: BaseDataViewModel.GetListDataType,
        hasAd: Boolean?,
    ) {
        requestData(
            block = { mRepository.getAssemblyAppList(assId = assId, start, hasAd) },
            getListDataType = getType,
            requestError = {
                if (it.errCode != 1000 && it.errCode != 10999) {
                    pageStateLiveData.value = BaseViewModel.PageState.EMPTY
                } else {
                    pageStateLiveData.value = BaseViewModel.PageState.RETRY
                }
                true
            },
            dealData = { resp ->
            val assemblyInfo = resp.assemblyInfo
            if (assemblyInfo == null) {
                pageStateLiveData.value = BaseViewModel.PageState.EMPTY
            } else{
                // Runs before posting, so observers see entries whose channelInfo is already
                // filled.
                transformData(resp)
                hotWelfareListLiveData.value = assemblyInfo
            }
        })
    }
}
