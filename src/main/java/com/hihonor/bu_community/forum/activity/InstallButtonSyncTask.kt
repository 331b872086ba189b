/*
 * Converts a detail bean to app info, syncs its download state through a helper, copies that state
 * onto the view model's detail info, then refreshes the install button on the main thread and
 * reports exposure.
 */
package com.hihonor.bu_community.forum.activity

import com.hihonor.gamecenter.base_net.data.AppDetailInfoBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadInstallDataConvertHelper
import com.hihonor.gamecenter.bu_base.uitls.TransToAppInfoHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InstallButtonSyncTask (
    private val bean: AppDetailInfoBean,
    private val activity: PostDetailActivity
){

    /**
     * Only the button update is switched to Main; the conversion, sync and field copies run on the
     * caller's dispatcher.
     */
    suspend fun run(){
        val baseAppInfo = TransToAppInfoHelper.transAppInfo(bean)
        baseAppInfo.impId = bean.impId
        activity.viewModel.apply {
            DownloadInstallDataConvertHelper.syncItemAppInfo(
                baseAppInfo,
                null,
                null,
                0,
                null,
                intent =  activity.intent,
                reqId = reqId,
                localAssId = "F177"
            )
        }

        // If mAppDetailInfo is null, these four copies are skipped, but the button is still
        // updated from baseAppInfo.
        activity.viewModel.mAppDetailInfo?.downloadState = baseAppInfo.downloadState
        activity.viewModel.mAppDetailInfo?.channelInfo = baseAppInfo.channelInfo
        activity.viewModel.mAppDetailInfo?.extraChannelInfo = baseAppInfo.extraChannelInfo
        activity.viewModel.mAppDetailInfo?.downloadProgress = baseAppInfo.downloadProgress

        // 回到主线程更新界面
        withContext(Dispatchers.Main){
            activity.updateInstallButton(baseAppInfo)
        }

        // Runs after the button update, back on the caller's dispatcher.
        activity.viewModel.reportFloatDownloadExposure()

    }

}
