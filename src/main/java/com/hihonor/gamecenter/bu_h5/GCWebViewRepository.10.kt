package com.hihonor.gamecenter.bu_h5

import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_activities.IActivities
import com.hihonor.gamecenter.base_net.request.RegisterReq
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

class GCWebViewRepository : BaseRepository() {

    // Sends the register request through the activities service implementation.
    suspend fun register(bean: RegisterReq): BaseResponseInfo {
        // The response is returned unchecked and any thrown error reaches the caller, so callers
        // must handle both.
        return NetRequestFactory.create<IActivities>().register(bean)
    }
}
