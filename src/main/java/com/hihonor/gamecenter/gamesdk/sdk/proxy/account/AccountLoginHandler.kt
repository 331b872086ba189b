/*
 * Serves a blocking account-switch request. It reads a GetLoginResultBean from the request bundle,
 * asks LoginOperationService to change the account for that bean's appid, and turns the listener's
 * outcome into a Response2 for the callback. Success carries a HonorLoginResultBean with an empty
 * login type. Failures carry an ApiException built from the code and message, with
 * MessageBooleanBean(true).
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.account

import android.os.Parcelable
import com.hihonor.gamecenter.gamesdk.common.framework.Request2
import com.hihonor.gamecenter.gamesdk.common.framework.Response2
import com.hihonor.gamecenter.gamesdk.common.framework.data.ApiException
import com.hihonor.gamecenter.gamesdk.common.framework.data.GetLoginResultBean
import com.hihonor.gamecenter.gamesdk.common.framework.data.HonorLoginResultBean
import com.hihonor.gamecenter.gamesdk.common.framework.data.MessageBooleanBean
import com.hihonor.gamecenter.gamesdk.common.framework.utils.MessageFactory
import com.hihonor.gamecenter.gamesdk.sdk.proxy.handler.BlockingHandler
import com.hihonor.gamecenter.gamesdk.sdk.proxy.interfaces.AccountChangeListener
import com.hihonor.gamecenter.gamesdk.sdk.proxy.login.LoginOperationService
import com.hihonor.gamecenter.gamesdk.sdk.proxy.logger.GcpLogger

/**
 * LoginHandler
 *
 */
class AccountLoginHandler : BlockingHandler() {

    private val tag: String = "b"

    override fun handleAsync(
        request: Request2,
        callback: BlockingHandler.ResponseCallback
    ) {
        // The bundle's class loader must be set before getParcelable so the bean class can be
        // resolved while unparcelling; otherwise reading can fail with a class-not-found error.
        request.message.bundle.classLoader = MessageFactory::class.java.classLoader
        val msgData = request.message.bundle.getParcelable<Parcelable>("msg_body_data")
        // A missing entry and an entry of another type both become null and end in the error
        // branch.
        val getLoginResultBean = msgData as? GetLoginResultBean
        if (getLoginResultBean != null) {
            val loginOperationService = LoginOperationService()
            loginOperationService.changeAccount(getLoginResultBean.appid, object :
                AccountChangeListener {
                override fun onAuthCodeReceived(
                    openId: String,
                    authorizationCode: String
                ) {

                    // The login type field is left empty because this listener supplies only an
                    // open id and an authorization code.
                    callback.onResponse(
                        Response2(
                            request,
                            ApiException.SUCCESS_RESULT,
                            HonorLoginResultBean(openId, authorizationCode, "")
                        )
                    )
                }

                // The message may be null; it is logged and passed on together with the code.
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
            // Code 1000 is returned whenever the bundle holds no GetLoginResultBean, whatever the
            // cause.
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
