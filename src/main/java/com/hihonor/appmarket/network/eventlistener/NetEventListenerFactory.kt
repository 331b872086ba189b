/*
 * Supplies OkHttp with a new NetEventListener for each call, using the NetEventModel attached as
 * the request tag when there is one. Otherwise it builds a default model for the configured
 * business type.
 */
package com.hihonor.appmarket.network.eventlistener

import com.hihonor.appmarket.network.base.NetWorkBizType
import com.hihonor.appmarket.utils.MarketLog
import okhttp3.Call
import okhttp3.EventListener

/**
 * 网络请求事件监听器工厂类
 *
 * @property [busType] 请求业务类型
 */
class NetEventListenerFactory(private val busType: NetWorkBizType) : EventListener.Factory {

    companion object {
        private const val TAG = "NetEventListenerFactory"
    }

    override fun create(call: Call): EventListener {
        val tag = call.request().tag(NetEventModel::class.java)
        MarketLog.d(TAG) { "busType = $busType, create, tag = $tag" }
        return if (tag != null) {
            NetEventListener(tag)
        } else {
            NetEventListener(NetEventModel.getDefaultInstance(busType))
        }
    }
}
