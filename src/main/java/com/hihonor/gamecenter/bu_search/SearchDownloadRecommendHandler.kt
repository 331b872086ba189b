/*
 * Builds a download-recommendation card for the search results and publishes it from the view
 * model. Each recommended app in the response gets report fields, the response's request and
 * algorithm ids, and the source item's app as its parent, then goes through syncItemAppInfo. The
 * collected apps go onto a new SearchAssemblyInfoBean, whose card shape depends on the item after
 * pos, and which is stored and posted to downloadRecommendLiveData.
 */
package com.hihonor.gamecenter.bu_search

import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.CardType
import com.hihonor.gamecenter.base_net.response.DownloadRecommendResp
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.TrackingChannelHelper
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean

internal suspend fun SearchAppViewModel.handleDownloadRecommend(
    downloadRecommendResp: DownloadRecommendResp,
    assBean: SearchAssemblyInfoBean?,
    pos: Int,
    status: Int?,
    list: List<SearchAssemblyInfoBean?>?
) {
    SearchAssemblyInfoBean().apply {
        // The title is set only when the source item has an app name.
        assBean?.appInfo?.name?.let { name ->
            assNameSpannableString = getDownloadRecommendTitleText(status, name)
        }
        val resultRecommendAppList = downloadRecommendResp.recommendAppList
        val appInfoList = arrayListOf<AppInfoBean>()
        // A null recommendAppList leaves appList as an empty list rather than null.
        resultRecommendAppList?.forEachIndexed { index, appInfoBean ->
            appInfoBean.downloadEvenId = "8810072404"
            appInfoBean.first_page_code = ReportPageCode.SearchResult.code
            appInfoBean.current_page_code = ReportPageCode.SearchResult.code
            appInfoBean.in_word = ReportArgsHelper.in_word
            appInfoBean.searchRequestId = ReportArgsHelper.searchRequestId
            appInfoBean.recommendRequestId = downloadRecommendResp.reqId
            appInfoBean.recommendAlgoId = downloadRecommendResp.algoId
            appInfoBean.recommendAlgoTraceId = downloadRecommendResp.algoTraceId
            appInfoBean.parentAppInfo = assBean?.appInfo
            // These writes run once per recommended app, with the same values each time.
            appInfoBean.parentAppInfo?.recommendRequestId = downloadRecommendResp.reqId
            appInfoBean.parentAppInfo?.recommendAlgoId = downloadRecommendResp.algoId
            appInfoBean.parentAppInfo?.recommendAlgoTraceId = downloadRecommendResp.algoTraceId
            syncItemAppInfo(
                appInfoBean,
                itemPos = index,
                attachInfo = TrackingChannelHelper.algoTraceIdDiv(downloadRecommendResp.algoTraceId, downloadRecommendResp.algoId, downloadRecommendResp.algoSenceId),
                intent = intent,
                reqId = downloadRecommendResp.reqId,
                localAssId = "F24",
                externalJson = getExternalJson(curSearchWordBean.searchType,curSearchWordBean.searchWord,downloadRecommendResp.abSId)
            )
            appInfoList.add(appInfoBean)
        }
        appList = appInfoList
        position = pos
        type = 102
        itemViewType = 102
        // A null status falls back to 0.
        buttonType = status ?: 0
        parentAppInfo = assBean?.appInfo
        // getOrNull gives null past the end, so for a list of 3 and pos 2 the else branch runs:
        // item 2 becomes MIDDLE and this card BOTTOM.
        val itemTypeNext = list?.getOrNull(pos + 1)?.itemViewType
        if (itemTypeNext == 5 || itemTypeNext == 40) {
            cardType = CardType.MIDDLE // 中间
        } else {
            list?.getOrNull(pos)?.cardType = CardType.MIDDLE
            cardType = CardType.BOTTOM
        }
        downloadRecommendAssData = this
        // postValue delivers to observers on the main thread later, while downloadRecommendAssData
        // holds the bean for direct reads.
        downloadRecommendLiveData.postValue(this)
        assBean?.isShowDownloadRecommend = true
    }
}
