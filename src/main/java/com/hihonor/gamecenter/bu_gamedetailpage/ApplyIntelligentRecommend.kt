/*
 * Fills the detail page's recommendation section from an intelligent-recommend response. Each app
 * except the one the page is showing is converted through the view model, tagged with the page
 * code and apkId plus the response's algorithm and request IDs, and the list is passed to
 * recommendAdapter. The container is hidden when no apps remain. It is shown only while
 * isLoadCompleted is false, and the notice view is removed shortly after.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import android.text.TextUtils
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.response.GetIntelligentRecommendResp
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.bu_base.budownloadinstall.TrackingChannelHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext

private suspend fun AppDetailFragment.applyIntelligentRecommend(resp: GetIntelligentRecommendResp) {
    val appList = resp.appList
    val data = ArrayList<AppInfoBean>()
    val recommendList = ArrayList<AssemblyInfoBean>()
    for (index in appList.indices) {
        // TextUtils.equals treats two nulls as equal, so an entry with a null package name is also
        // skipped when the page has no pName.
        if (!TextUtils.equals(getAppDetailInfo()?.pName, appList[index]?.packageName)) {
            data.add(appList[index])
            val bean = AssemblyInfoBean()
            bean.appInfo = viewModel.assemblyAppInfoTrans(
                appList[index],
                "${ReportPageCode.AppDetails.code}_${getAppDetailInfo()?.apkId}",
                algoInfo = TrackingChannelHelper.buildAlgoInfo(
                    resp.algoTraceId,
                    resp.algoId,
                    resp.algoSceneId
                ),
                reqId = resp.reqId,
                areaCode = "F51"
            )
            bean.itemViewType = 10
            recommendList.add(bean)
        }
    }
    if (data.size == 0) binding.zyAppDetailRecommendContainer.gone()
    // The title is set only while the fragment is attached, and falls back to the string resource
    // when clientModuleName is empty.
    if (this@applyIntelligentRecommend.isAdded) binding.zyDiscoverTitleNameTv.text =
        if (!TextUtils.isEmpty(resp.clientModuleName)) resp.clientModuleName else
            AppContext.resources.getString(R.string.zy_related_recommendation)
    recommendAdapter?.setNewInstance(recommendList)
    if (data.isNotEmpty() && !isLoadCompleted) {
        binding.zyAppDetailRecommendContainer.show()
        // The 300 ms delay lets the container show before the notice view is removed.
        binding.zyAppDetailRecommendContainer.postDelayed({
            removeNoticeView()
        }, 300L)
    }
}
