/*
 * Turns an app-list response into TopicsAppInfoBean entries for the web page. The raw details
 * first go to addAppInfo with the callback id. Each detail is then merged with any local download
 * record from getAppInfoBean to fill in progress, state and button text. The finished list is
 * handed to dealData on the main thread, and an absent detailInfo still yields an empty list
 * delivered the same way.
 */
package com.hihonor.gamecenter.bu_h5

import com.hihonor.gamecenter.base_net.response.AppInfoListResp
import com.hihonor.gamecenter.bu_base.widget.XProgressButton
import com.hihonor.gamecenter.bu_h5.bean.ButtonState
import com.hihonor.gamecenter.bu_h5.bean.TopicsAppInfoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GCWebViewDataViewModel.handleAppInfoListSuc(
    resp: AppInfoListResp,
    callbackId: String?,
    dealData: (data: java.util.ArrayList<TopicsAppInfoBean>)->kotlin.Unit
) {
    //将应用列表信息加入缓存
    val list = ArrayList<TopicsAppInfoBean>()
    resp.detailInfo?.let { detailInfo ->
        addAppInfo(detailInfo, callbackId)
        detailInfo.forEach { appDetail ->
            val btn = XProgressButton(getApplication<android.app.Application>())
            // These defaults of 0 stay in place when getAppInfoBean finds no local record for the
            // package.
            var progress = 0
            var state = 0
            var infoState = 0
            getAppInfoBean(appDetail.pName, appDetail.proType, null, null)?.let {
                progress = it.downloadProgress
                state = transState(it.downloadState)
                btn.setText(it)
                // infoState depends on the state derived two lines above and the button text set
                // one line above, so these steps must keep this order.
                infoState = transInfoState(it.downloadState, state, btn.text, appDetail.upgradeOrderInfo,it)
            }

            list.add(
                TopicsAppInfoBean.builder().apkName(appDetail.apkName)
                    .pName(appDetail.pName).downUrl(appDetail.downUrl)
                    .imgUrl(appDetail.iconUrl).md5(appDetail.md5).apkId(appDetail.apkId)
                    .hot(appDetail.hot).verCode(appDetail.verCode)
                    .upgradeOrderInfo(appDetail.upgradeOrderInfo)
                    .isPreDownload(appDetail.isPreDownload)
                    .effectTime(appDetail.effectTime)
                    .buttonState(
                        ButtonState.builder()
                            .pName(appDetail.pName)
                            .progress(progress).state(state).text(btn.text)
                            .isPreDownload(appDetail.isPreDownload)
                            .effectTime(appDetail.effectTime)
                            .newState(infoState)
                            .builder()
                    )
                    .num(appDetail.orderInfo?.num)
                    .onlineDesc(appDetail.orderInfo?.onlineDesc)
                    .onlineTm(appDetail.orderInfo?.onlineTm)
                    .orderId(appDetail.orderInfo?.order_id)
                    .status(appDetail.orderInfo?.status)
                    .proType(appDetail.proType)
                    .pkgChannel(appDetail.pkgChannel)
                    .score(appDetail.scoreNum)
                    .description(appDetail.desc)
                    .verName(appDetail.verName)
                    .verDesc(appDetail.verUptDes)
                    .brief(appDetail.brief)
                    .stars(appDetail.stars)
                    .fileSize(appDetail.getFileSize())
                    .builder()
            )
        }
    }
    // Switching to Dispatchers.Main lets dealData touch UI or web view objects, while the list
    // building above runs in the caller's coroutine context.
    withContext(Dispatchers.Main) {
        dealData(list)
    }
}
