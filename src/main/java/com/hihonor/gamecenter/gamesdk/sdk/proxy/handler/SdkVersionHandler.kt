package com.hihonor.gamecenter.gamesdk.sdk.proxy.handler

import com.hihonor.gamecenter.gamesdk.common.framework.Request2
import com.hihonor.gamecenter.gamesdk.common.framework.Response2
import com.hihonor.gamecenter.gamesdk.common.framework.data.ApiException
import com.hihonor.gamecenter.gamesdk.common.framework.data.GetSdkVersionBean

/**
 * 直接返回固定值，8.0.21.302
 */
class SdkVersionHandler : RequestHandler{
    override fun handle(request: Request2): Response2 {
        // This is a fixed version with no lookup. The integer and the string must be changed
        // together.
        return Response2(request, ApiException.SUCCESS_RESULT, GetSdkVersionBean(80021302,"8.0.21.302"))
    }
}
