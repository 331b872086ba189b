/*
 * Starts the smart customer service support SDK when its suspend entry point is called.
 */
package com.hihonor.gamecenter.app

import com.hihonor.gamecenter.utils.CustomerServiceSupportHelper

class ObserverEventCustomerServiceCoroutine {
    suspend fun invokeSuspend() {
        // 接入智能客服
        CustomerServiceSupportHelper.initSupportSdk()
    }
}
