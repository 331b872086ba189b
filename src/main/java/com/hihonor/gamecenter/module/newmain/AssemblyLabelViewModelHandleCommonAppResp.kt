/*
 * Turns a single-app response into an assembly response whose app list holds that one app, or
 * nothing when data is null, with fixed type 50 and style 10. The result goes to dealData instead
 * of being posted directly.
 */
package com.hihonor.gamecenter.module.newmain

import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.response.GetCMSAssemblyAppResp
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel

internal fun AssemblyLabelViewModel.handleCommonAppResp(
    getListDataType: BaseDataViewModel.GetListDataType,
    response: CommonDataResponse<AppInfoBean>,
    ) {
    val result = GetCMSAssemblyAppResp()
    result.getListDataType = getListDataType.type
    result.errorCode = response.errorCode
    val assemblyInfoBean: AssemblyInfoBean = AssemblyInfoBean()
    assemblyInfoBean.appList.apply {
        // Null data leaves the list empty.
        response.data?.let {
            // The app gets this view model's imitateScene before it is added. This mutates the
            // same AppInfoBean object held by the response.
            it.imitateScene = this@handleCommonAppResp.imitateScene
            add(it)
        }
    }

    assemblyInfoBean.type = 50
    assemblyInfoBean.style = 10
    result.assemblyInfo = assemblyInfoBean
    // Unlike handleAppListLabelResp, this path leaves the view model's start unchanged.
    this.dealData(result)
}
