/*
 * Handles a failed mall-info request by posting null to the mall list, and always returns true.
 */
package com.hihonor.gamecenter.module.newmain

import com.hihonor.gamecenter.base_net.exception.RequestErrorException

internal class UpdatePageMallInfoErrorHandler(
    private val model: CommonSubViewModel,
) : (RequestErrorException) -> Boolean {
    override fun invoke(it: RequestErrorException): Boolean {
        model.mallListLiveData.postValue(null)
        return true
    }
}
