/*
 * Receives cloud-game calls over the Request binder interface and hands them to the executor held
 * by CloudGameSDK. Every bind gets the same stub, so all clients share one entry point, while any
 * state sits in CloudGameSDK. Result reports are dropped silently unless the package name, token,
 * trace id and an executor are all present. Data requests answer through the caller's Response:
 * with null straight away when an input or the executor is missing, otherwise when the executor
 * invokes its Callback. Activity create and destroy events pass to CloudGameSDK without checks.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy

import android.app.Service
import android.content.Intent
import com.hihonor.gamecenter.gamesdk.sdk.proxy.cloudgame.external.CloudGameExecutor
import com.hihonor.gamecenter.gamesdk.sdk.proxy.cloudgame.external.CloudGameSDK
import com.hihonor.gamecenter.gamesdk.sdk.proxy.data.CloudGameResultBean
import com.hihonor.gamecenter.gamesdk.sdk.proxy.data.Request
import com.hihonor.gamecenter.gamesdk.sdk.proxy.data.Response

/**
 * Description:云游戏服务
 */
class CloudGameService : Service() {
    /**
     * Created once with the service, so repeated onBind calls return this same object.
     */
    private val request = CloudGameRequestStub()

    override fun onBind(intent: Intent?): CloudGameRequestStub {
        return request
    }

    class CloudGameRequestStub : Request.Stub() {
        override fun onCloudGameResult(gamePackageName: String?,
                                       cloudGameResult: Int,
                                       gameToken: String?,
                                       gameTraceId: String?,
                                       trackingParameter: String?,
                                       extraTrackingParameter: String?) {
            if (gamePackageName == null || gameToken == null || gameTraceId == null) {
                return
            }
            if (CloudGameSDK.mCloudGameExecutor == null) {
                return
            }

            // Null tracking parameters become empty strings, so the executor only ever sees
            // non-null values here.
            CloudGameSDK.mCloudGameExecutor?.onCloudGameResult(gamePackageName,
                cloudGameResult,
                gameToken,
                gameTraceId,
                trackingParameter ?: "",
                extraTrackingParameter ?: "")
        }

        override fun onDestroyActivity(destroyActivityClass: String?) {
            CloudGameSDK.onDestroyActivity(destroyActivityClass)
        }

        override fun onCreateActivity(createActivityClass: String?) {
            CloudGameSDK.onCreateActivity(createActivityClass)
        }

        override fun requestCloudGame(gamePackageName: String?,
                                      gameToken: String?,
                                      gameTraceId: String?,
                                      response: Response?) {
            if (gamePackageName == null || gameToken == null || gameTraceId == null) {//为空时直接运行
                response?.onCloudGameData(null)
                return
            }
            if (CloudGameSDK.mCloudGameExecutor == null) {//为空时直接运行
                response?.onCloudGameData(null)
                return
            }
            // The elvis fallback answers null whenever this call expression evaluates to null, for
            // instance when the executor is cleared after the check above.
            CloudGameSDK.mCloudGameExecutor?.requestGameData(gamePackageName,
                gameToken,
                gameTraceId,
                CloudGameResultCallback(response)) ?: response?.onCloudGameData(null)
        }

        /**
         * Adapts the executor's callback to the remote Response; with a null response the result
         * is discarded.
         */
        private class CloudGameResultCallback(var response: Response?) :
            CloudGameExecutor.Callback {
            override fun onResult(result: CloudGameResultBean) {
                response?.onCloudGameData(result)
            }
        }
    }
}
