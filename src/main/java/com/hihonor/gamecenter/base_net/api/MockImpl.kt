/*
 * Posts structural body data through a Retrofit service. It turns the request into a string body
 * with the inherited `buildReqBody` and sends it through `MockApi`. The companion lazily creates
 * and then reuses one `MockImpl` and one `MockApi` service. The service is built from
 * `GameCenterDomain` and `GcxhttpManager` through `NetworkLoggerHelper`.
 */
package com.hihonor.gamecenter.base_net.api

import com.hihonor.gamecenter.base_net.core.BaseReqImpl
import com.hihonor.gamecenter.base_net.core.GcxhttpManager
import com.hihonor.gamecenter.base_net.request.StructuralBodyInfoReq
import com.hihonor.gamecenter.base_net.response.StructuralBodyInfoResp
import com.hihonor.gamecenter.base_net.utils.GameCenterDomain
import unnamed.NetworkLoggerHelper

class MockImpl : BaseReqImpl(), IMock {
    /**
     * 投递结构体数据
     */
    override suspend fun uploadStructuralBody(structuralBodyInfoReq: StructuralBodyInfoReq):
            StructuralBodyInfoResp? =
        mockApiService.uploadStructuralBody(buildReqBody(structuralBodyInfoReq))


    companion object {
        // Visible to Java as `singletonOf`, and returns the same instance as `singleton`.
        @JvmName("singletonOf") fun getSingleton() = singleton
        private var mockImpl: MockImpl? = null

        private var mockApi: MockApi? = null

        val singleton: MockImpl
            get() = mockImplInstance

        // Created on the first access and returned unchanged on every later access.
        private val mockImplInstance: MockImpl
            get() {
                if (mockImpl == null) {
                    mockImpl = MockImpl()
                }
                return mockImpl!!
            }

        // Built only on first use with the arguments shown, then cached for all later uploads.
        private val mockApiService: MockApi
            get() {
                if (mockApi == null) {
                    mockApi = NetworkLoggerHelper.createRetrofit(GameCenterDomain, GcxhttpManager, 30L, false)
                        .create(MockApi::class.java)
                }
                return mockApi!!
            }
    }
}
