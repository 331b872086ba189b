/*
 * Passes app-info list query callbacks on to the view model's request data holder. Each outcome
 * goes through the view model's success or failure handler, together with a lambda that publishes
 * a result bean tagged with the request key. Successes carry code 0 and the app list, and failures
 * carry the response error code and an empty list.
 */
package com.hihonor.gamecenter.bu_h5

import com.hihonor.gamecenter.base_net.response.AppInfoListResp
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.bu_h5.bean.GetAppInfoListResultBean
import com.hihonor.gamecenter.bu_h5.bean.TopicsAppInfoBean

class GCWebViewDataViewModelGetAppInfoListListener internal constructor(
   private val viewModel: GCWebViewDataViewModel
) : GetAppInfoRepository.GetAppInfoListListener {
    override fun onError(appInfoListResp: AppInfoListResp, key: String?) {
        viewModel.queryAppInfoListFail(appInfoListResp) {
            postErrorResult(viewModel, key, appInfoListResp)
        }
    }

    /**
     * The callback id goes only to the view model's success handler, and the published bean holds
     * the key, not the callback id.
     */
    override fun onSuccess(appInfoListResp: AppInfoListResp, key: String?, callbackId: String?) {
        viewModel.queryAppInfoListSuc(appInfoListResp, callbackId) { appInfoList ->
            postSuccessResult(viewModel, key, appInfoList)
        }
    }

    companion object {
        private fun postSuccessResult(
            viewModel: GCWebViewDataViewModel, key: String?, appInfoList: ArrayList<TopicsAppInfoBean>
        ) {
            viewModel.reqAppInfoLiveDataList.value = GetAppInfoListResultBean(
                key, 0, appInfoList
            )
        }

        private fun postErrorResult(
            viewModel: GCWebViewDataViewModel, key: String?, resp: AppInfoListResp
        ) {
            viewModel.reqAppInfoLiveDataList.value = GetAppInfoListResultBean(
                key, resp.errorCode, ArrayList()
            )
        }
    }
}
