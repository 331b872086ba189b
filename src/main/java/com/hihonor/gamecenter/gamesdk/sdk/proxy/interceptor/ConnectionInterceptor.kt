/*
 * Checks who is calling and settles client disconnect requests before any later interceptor sees
 * them. A null request, or a caller that is neither this process nor the listed package, gets an
 * error at once. For accepted callers, a client_disconnect message ends here with a response based
 * on the ClientConnection state. Every other message type passes on through chain.proceed.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.interceptor

import android.os.Parcelable
import android.os.Process
import android.text.TextUtils
import com.hihonor.gamecenter.gamesdk.common.framework.Interceptor2
import com.hihonor.gamecenter.gamesdk.common.framework.Response2
import com.hihonor.gamecenter.gamesdk.common.framework.data.ApiException
import com.hihonor.gamecenter.gamesdk.common.framework.data.DisconnectBean
import com.hihonor.gamecenter.gamesdk.common.framework.data.MessageStringBean
import com.hihonor.gamecenter.gamesdk.common.framework.utils.MessageFactory
import com.hihonor.gamecenter.gamesdk.sdk.proxy.AppContextHolder
import com.hihonor.gamecenter.gamesdk.sdk.proxy.service.ClientConnection

/**
 * 处理连接相关的逻辑
 */
class ConnectionInterceptor(private val clientConnection: ClientConnection) : Interceptor2 {
    override fun intercept(chain: Interceptor2.Chain): Response2 {
        // Without a request there is nothing to check, so the chain stops here with an internal
        // error and a null request in the response.
        val request = chain.request ?: return Response2(
            null,
            ApiException.generateApiException(
                ApiException.SERVICE_ERROR_INTERNAL_ERROR,
                "request is null"
            )
        )
        if (isHonorCaller(request.callingUid)) {
            if (request.message.messageType == "client_disconnect") {
                MessageFactory.let {
                    // The bundle needs a class loader that can find DisconnectBean before
                    // getParcelable can unmarshal it, so the loader of MessageFactory's class is
                    // set here first.
                    request.message.bundle.setClassLoader(it.javaClass.classLoader)
                }
                // A missing body, or a body of another type, gives null here and takes the
                // non-timeout branch below.
                val disconnectBean =
                    request.message.bundle.getParcelable<Parcelable>("msg_body_data") as? DisconnectBean
                return if (disconnectBean?.timeout == true) {
                    clientConnection.onServiceTimeout()
                    Response2(
                        request,
                        ApiException.SUCCESS_RESULT,
                        MessageStringBean("unbind service")
                    )
                } else {
                    // A disconnect is refused while tasks are pending: a count of 2, for example,
                    // returns the task size error and leaves the connection in place.
                    if (clientConnection.getPendingTaskCount() == 0) {
                        clientConnection.disconnect()
                        Response2(
                            request,
                            ApiException.SUCCESS_RESULT,
                            MessageStringBean("unbind service")
                        )
                    } else {
                        Response2(
                            request,
                            ApiException.generateApiException(
                                ApiException.SERVICE_ERROR_INTERNAL_ERROR,
                                "task size > 0,cannot disconnect"
                            ),
                            MessageStringBean("task size > 0,cannot disconnect")
                        )
                    }
                }
            }
        } else {
            // Unlike the null-request case, this refusal uses its own literal error code rather
            // than a named ApiException constant.
            return Response2(
                null,
                ApiException.generateApiException(
                    2,
                    "the calling process is not honor service"
                )
            )
        }
        return chain.proceed(request)
    }

    /**
     * 判断调用方是否为本进程或荣耀账号服务
     */
    private fun isHonorCaller(uid: Int): Boolean {
        // The process's own uid always passes, without a package lookup.
        if (Process.myUid() == uid) {
            return true
        }
        // A uid can be shared by several packages, so any one of them matching is enough. An
        // unknown uid yields null and fails the check.
        val packageList =
            AppContextHolder.appContext.packageManager.getPackagesForUid(uid) ?: return false
        for (packageName in packageList) {
            if (!TextUtils.isEmpty(packageName) && packageName == "com.hihonor.id") {
                return true
            }
        }
        return false
    }
}
