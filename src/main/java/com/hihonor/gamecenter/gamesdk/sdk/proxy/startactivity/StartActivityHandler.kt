/*
 * Handles a request whose bundle carries a DialogActivityBean under "msg_body_data" by handing its
 * package, activity and task queue key to DialogActivityLauncher. Both the failure and success
 * responses carry the same MessageStringBean text, so only the ApiException separates a parse
 * failure from success. Success is returned once the launch is handed off, not once the activity
 * has started.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.startactivity

import android.os.Parcelable
import com.hihonor.gamecenter.gamesdk.common.framework.Request2
import com.hihonor.gamecenter.gamesdk.common.framework.Response2
import com.hihonor.gamecenter.gamesdk.common.framework.data.ApiException
import com.hihonor.gamecenter.gamesdk.common.framework.data.DialogActivityBean
import com.hihonor.gamecenter.gamesdk.common.framework.data.MessageStringBean
import com.hihonor.gamecenter.gamesdk.common.framework.utils.MessageFactory
import com.hihonor.gamecenter.gamesdk.sdk.proxy.handler.RequestHandler

internal class StartActivityHandler : RequestHandler {
    override fun handle(request: Request2): Response2 {
        // The class loader must be set before getParcelable so the bundle can unmarshal custom
        // Parcelable classes; without it, reading them can fail with ClassNotFoundException.
        request.message.bundle.classLoader = MessageFactory.javaClass.classLoader
        // Both a missing key and an object of another type end up null through the safe cast.
        val msgBody =
            request.message.bundle.getParcelable<Parcelable>("msg_body_data") as? DialogActivityBean
        if (msgBody == null) {
            return Response2(
                request,
                ApiException.generateApiException(ApiException.SERVICE_ERROR_PARSE_MESSAGE_BODY),
                MessageStringBean("starting activity")
            )
        }
        DialogActivityLauncher(
            msgBody.packageName,
            msgBody.activityName,
            msgBody.taskQueueKey
        ).showDialogActivity()
        return Response2(
            request,
            ApiException.SUCCESS_RESULT,
            MessageStringBean("starting activity")
        )
    }
}
