/*
 * Builds a GetCMSAssemblyAppResp around a single AssemblyInfoBean that carries the response's app
 * list and recognition id, copying the error fields, start and trackId across. It also moves the
 * view model's own paging start forward before the result is posted.
 */
package com.hihonor.gamecenter.module.newmain

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.response.GetAppListLabelResp
import com.hihonor.gamecenter.base_net.response.GetCMSAssemblyAppResp
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import unnamed.MiscHelperUtils

/**
 * Wraps a label app list response into an assembly response and posts it to the assembly list.
 */
internal fun AssemblyLabelViewModel.handleAppListLabelResp(
    getListDataType: BaseDataViewModel.GetListDataType,
    resp: GetAppListLabelResp
    ) {
        val result = GetCMSAssemblyAppResp()
        result.getListDataType = getListDataType.type
        result.errorCode = resp.errorCode
        result.errorMessage = resp.errorMessage
        result.start = resp.start

        val assemblyInfoBean: AssemblyInfoBean = AssemblyInfoBean()
        // A null app list becomes an empty list, so the bean never holds null.
        assemblyInfoBean.appList = resp.appList ?: ArrayList()
        // When the response has no recognition id, one is built with MiscHelperUtils.concat from
        // "L" and this view model's labelId.
        assemblyInfoBean.recognitionId = if (resp.recognitionId.isNullOrEmpty()) {
            MiscHelperUtils.concat("L", this.labelId)
        } else {
            resp.recognitionId
        }
        result.assemblyInfo = assemblyInfoBean
        // The view model's start advances by 20 on every call, even on an error response.
        // result.start keeps the value the server sent.
        this.start += 20
        result.trackId = resp.trackId
        // postValue lets this run off the main thread, and observers receive the result later.
        assemblyListLiveData.postValue(result)
}
