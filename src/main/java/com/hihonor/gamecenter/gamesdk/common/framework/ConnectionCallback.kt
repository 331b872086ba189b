/*
 * Notified by ApiConnection after it connects or after failAll fails every task.
 */
package com.hihonor.gamecenter.gamesdk.common.framework

import com.hihonor.gamecenter.gamesdk.common.framework.data.ApiException

interface ConnectionCallback {
    fun onConnected()

    fun onConnectionFailed(apiException: ApiException)
}
