/*
 * Serves a blocking login request. It reads a GetLoginResultBean from the request bundle and logs
 * in through LoginOperationService, using the access token from CloudGameConfig and the bean's
 * appid. The LoginCallback outcome becomes a Response2 for the callback. Success returns the open
 * id, authorization code and login type in a HonorLoginResultBean. Errors, and a missing bean,
 * return an ApiException with MessageBooleanBean(true).
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.account

import android.os.Parcelable
import android.text.TextUtils
import com.hihonor.gamecenter.gamesdk.common.framework.Request2
import com.hihonor.gamecenter.gamesdk.common.framework.Response2
import com.hihonor.gamecenter.gamesdk.common.framework.data.ApiException
import com.hihonor.gamecenter.gamesdk.common.framework.data.GetLoginResultBean
import com.hihonor.gamecenter.gamesdk.common.framework.data.HonorLoginResultBean
import com.hihonor.gamecenter.gamesdk.common.framework.data.MessageBooleanBean
import com.hihonor.gamecenter.gamesdk.common.framework.utils.MessageFactory
import com.hihonor.gamecenter.gamesdk.sdk.proxy.cloudgame.CloudGameConfig
import com.hihonor.gamecenter.gamesdk.sdk.proxy.handler.BlockingHandler
import com.hihonor.gamecenter.gamesdk.sdk.proxy.interfaces.LoginCallback
import com.hihonor.gamecenter.gamesdk.sdk.proxy.login.LoginOperationService
import com.hihonor.gamecenter.gamesdk.sdk.proxy.logger.GcpLogger

/**
 * LoginHandler
 *
 */
class HonorAccountLoginHandler : BlockingHandler() {

    private val tag: String = "a"

    override fun handleAsync(
        request: Request2,
        callback: BlockingHandler.ResponseCallback
    ) {
        // Setting the class loader first lets getParcelable resolve the bean's class while
        // unparcelling the bundle.
        request.message.bundle.classLoader = MessageFactory::class.java.classLoader
        val msgData = request.message.bundle.getParcelable<Parcelable>("msg_body_data")
        // A missing entry or one of another type becomes null and leads to the code 1000 reply
        // below.
        val getLoginResultBean = msgData as? GetLoginResultBean
        if (getLoginResultBean != null) {
            val loginOperationService = LoginOperationService()
            // A missing config or token becomes an empty string, so login always gets a non-null
            // token; whether an empty token is accepted is up to LoginOperationService.
            val accessToken = CloudGameConfig.getConfig()?.accessToken
            loginOperationService.login(
                accessToken ?: "",
                getLoginResultBean.appid,
                object : LoginCallback {
                    override fun onLoginSuccess(
                        openid: String,
                        author: String,
                        loginType: String
                    ) {
                        // Logs only whether the open id is empty, never its value.
                        GcpLogger.logInfo(
                            tag, "LoginHonorAccountHandler asyncHandle onSuccess -> "
                                    + TextUtils.isEmpty(openid)
                        )
                        // All three values from the login callback are passed on unchanged.
                        callback.onResponse(
                            Response2(
                                request,
                                ApiException.SUCCESS_RESULT, HonorLoginResultBean(
                                openid,
                                author,
                                loginType
                            )
                            )
                        )
                    }

                    // The code and a possibly null message are logged, then wrapped into an
                    // ApiException for the caller.
                    override fun onError(code: Int, message: String?) {
                        GcpLogger.logError(tag, "onFail code:$code =message:$message")
                        callback.onResponse(
                            Response2(
                                request,
                                ApiException.generateApiException(code, message),
                                MessageBooleanBean(true)
                            )
                        )
                    }
                })
        } else {
            // Code 1000 is the reply whenever no GetLoginResultBean could be read from the bundle.
            callback.onResponse(
                Response2(
                    request,
                    ApiException.generateApiException(1000, "appid is empty"),
                    MessageBooleanBean(true)
                )
            )
        }
    }
}
