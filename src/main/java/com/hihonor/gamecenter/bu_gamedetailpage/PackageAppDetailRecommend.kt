/*
 * Requests recommended apps for the off-shelf page scene from the view model. The callback then
 * puts a header item in front of the returned list and posts it through appEmptyLiveData, flagged
 * false.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.RecommendPageScene
import com.hihonor.gamecenter.bu_gamedetailpage.bean.AppDetailResult

class PackageAppDetailRecommend(private val viewModel: DetailsViewModel<*>) {
    operator fun invoke() {
        GCLog.i(
            viewModel.LOG_TAG,
            "getPackageAppDetail hotSearchAppList is not empty and  apkName is null"
        )
        // Posting happens only when the view model calls this lambda with the fetched list.
        viewModel.getCommonRecommendAppListByPageScene(
            RecommendPageScene.PAGE_SCENE_APP_OFF_SHELF,
            { list -> postAppEmptyResult(viewModel, list) }
        )
    }

    companion object {
        @JvmStatic
        fun postAppEmptyResult(
            model: DetailsViewModel<*>,
            list: ArrayList<AssemblyInfoBean>
        ) {
            // Header item inserted in front of the recommended list
            AssemblyInfoBean().apply {
                this.itemViewType = 103
                // With no recommendations, the header alone is posted and marked type 1 to tell
                // that case apart.
                if (list.isEmpty()) {
                    type = 1
                }
                list.add(0, this)
            }
            GCLog.i(model.LOG_TAG, "getPackageAppDetail appEmptyLiveData post")
            model.appEmptyLiveData.postValue(AppDetailResult(false, list))
        }
    }
}
