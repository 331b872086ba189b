/*
 * Reads a ToastBean from the request bundle and shows it on the main thread, as a RemoteViews
 * toast or a text toast depending on toastType. A missing or wrongly typed body gives a
 * parse-error response. Otherwise success is returned once display has been handed to
 * ThreadUtils.runOnMainThread, so the result does not reflect whether anything was shown.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.handler

import android.os.Parcelable
import com.hihonor.gamecenter.gamesdk.common.framework.Request2
import com.hihonor.gamecenter.gamesdk.common.framework.Response2
import com.hihonor.gamecenter.gamesdk.common.framework.data.ApiException
import com.hihonor.gamecenter.gamesdk.common.framework.data.MessageStringBean
import com.hihonor.gamecenter.gamesdk.common.framework.data.ToastBean
import com.hihonor.gamecenter.gamesdk.common.framework.utils.MessageFactory
import com.hihonor.gamecenter.gamesdk.sdk.proxy.AppContextHolder
import com.hihonor.gamecenter.gamesdk.sdk.proxy.download.ThreadUtils
import com.hihonor.gamecenter.gamesdk.sdk.proxy.utils.ToastUtils2
import com.hihonor.gamecenter.gamesdk.sdk.proxy.widgets.RemoteViewsToast

/**
 * 在主线程显示Toast，支持RemoteViews(1)和文本(0)两种类型
 */
class ToastHandler : RequestHandler {
    override fun handle(request: Request2): Response2 {
        // Set before getParcelable so the bundle can unmarshal ToastBean with this SDK's class
        // loader.
        request.message.bundle.classLoader = MessageFactory.javaClass.classLoader
        val bean = request.message.bundle.getParcelable<Parcelable>("msg_body_data")
        val toastBean = bean as? ToastBean
        if (toastBean == null) {
            return Response2(
                request,
                ApiException.generateApiException(ApiException.SERVICE_ERROR_PARSE_MESSAGE_BODY),
                MessageStringBean("Failed showToast")
            )
        } else {
            ThreadUtils.runOnMainThread { displayToast(toastBean) }
            return Response2(
                request,
                ApiException.SUCCESS_RESULT,
                MessageStringBean("Success showToast")
            )
        }
    }
    companion object{
        /**
         * Type 1 needs a non-null remoteView and type 0 a non-null content. Any other type or a
         * missing field shows nothing and raises no error.
         */
        private fun displayToast(bean: ToastBean) {
            if(bean.toastType==1){
                val remoteView = bean.remoteView
                if(remoteView!=null)
                    RemoteViewsToast(AppContextHolder.appContext).showRemoteViews(remoteView)
            }
            else if(bean.toastType==0){
                val content = bean.content
                if(content!=null) {
                    ToastUtils2.showToastAsync(content)
                }
            }
        }
    }
}
