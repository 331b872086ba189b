/*
 * Gives each Retrofit call a timing listener when its service method's first argument is a
 * NetEventModel, read through the request's Invocation tag. Any other call gets
 * EventListener.NONE, so nothing is measured.
 */
package com.hihonor.gamecenter.base_net.listener

import com.hihonor.base_logger.GCLog
import okhttp3.Call
import okhttp3.EventListener
import retrofit2.Invocation

class NetEventListenerFactory : EventListener.Factory {

    companion object {
        const val TAG = "NetEventListenerFactory"
    }

    /**
     * A missing argument or a failed cast is swallowed, which leaves model null and selects NONE.
     */
    override fun create(call: Call): EventListener {
        var model: NetEventModel? = null
        val invocation = call.request().tag(Invocation::class.java)
        if (invocation != null) {
            try {
                model = invocation.arguments()[0] as NetEventModel
                GCLog.d(TAG, "create call")
            } catch (throwable: Throwable) {
            }
        }
        return if (model != null) {
            NetEventListener(model)
        } else {
            EventListener.NONE // 取消监听请求耗时情况
        }
    }
}
