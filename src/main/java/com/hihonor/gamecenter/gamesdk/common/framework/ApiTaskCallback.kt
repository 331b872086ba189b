/*
 * Forwards one remote result to its ApiTask. Clearing the reference makes any later onResult do
 * nothing and releases the task.
 */
package com.hihonor.gamecenter.gamesdk.common.framework

import android.os.Bundle
import com.hihonor.gamecenter.gamesdk.common.framework.aidl.Callback2
import com.hihonor.gamecenter.gamesdk.common.framework.data.ApiException

internal class ApiTaskCallback(private var apiTask: ApiTask<*>?) : Callback2.Base() {

    override fun onResult(apiException: ApiException, bundle: Bundle) {
        apiTask?.complete(apiException, bundle)
        apiTask = null
    }
}
