// Stand-in for the hm plugin service SDK's request callback (com.hihonor.hm.plugin.service, not in
// the sources).
package com.hihonor.hm.plugin.service.async

interface PluginServiceReqCallback<T> {
    fun onSuccess(result: T?)

    fun onFailed(errorResponse: ErrorResponse)
}
