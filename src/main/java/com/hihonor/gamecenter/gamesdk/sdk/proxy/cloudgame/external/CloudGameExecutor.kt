/*
 * Defines the contract a host supplies to the cloud game SDK: it fetches game data and answers
 * through Callback, and receives the game's result code together with the token, trace id and
 * tracking values.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.cloudgame.external

import android.os.RemoteException
import com.hihonor.gamecenter.gamesdk.sdk.proxy.data.CloudGameResultBean

abstract class CloudGameExecutor {

    companion object {
        /**
         * Values used for cloudGameResult in onCloudGameResult.
         */
        const val GAME_SDK_LOGIN_SUCCESS = 0
        const val GAME_SDK_LOGIN_FAIL = 1
    }

    abstract fun requestGameData(
        gamePackageName: String,
        gameToken: String,
        gameTraceId: String,
        callback: Callback
    )

    abstract fun onCloudGameResult(
        gamePackageName: String,
        cloudGameResult: Int,
        gameToken: String,
        gameTraceId: String,
        trackingParameter: String,
        extraTrackingParameter: String
    )

    interface Callback {
        @Throws(RemoteException::class)
        fun onResult(result: CloudGameResultBean)
    }
}
