/*
 * Routed service that CloudSignUtils looks up by REPORT_CLOUD_SIGN_PROVIDER_IMPL to report signing
 * failures; every argument is optional, and biz_type defaults to the cloud-sign type.
 */
package com.hihonor.gamecenter.base_net.utils

import com.dalrarix.router.interfaces.IService

interface IReportCloudSignService : IService {
    companion object{
        const val REPORT_CLOUD_SIGN_PROVIDER_IMPL = "/baseReport/ReportCloudSignImp"
        const val BIZ_TYPE_CLOUD_SIGN : String = "cloud_sign"
    }
    override fun init()
    fun reportSignError(error_code : String? = null,
                        trace_id : String? = null,
                        error_msg : String? = null,
                        biz_type : String? = BIZ_TYPE_CLOUD_SIGN)
}
