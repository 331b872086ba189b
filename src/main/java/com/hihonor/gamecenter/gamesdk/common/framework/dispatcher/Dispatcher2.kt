/*
 * Receives IPC messages that come with a callback and runs each one on a pooled thread through a
 * linked chain of interceptors, then reports the outcome to the callback. dispatch checks its
 * input and captures the caller's uid and pid. runChain builds the chain and turns either a thrown
 * error or the chain's response into an ApiException and a result bundle. Subclasses supply the
 * interceptors, which are created lazily on the first request.
 */
package com.hihonor.gamecenter.gamesdk.common.framework.dispatcher

import android.os.Binder
import android.os.Bundle
import com.hihonor.gamecenter.gamesdk.common.framework.Interceptor2
import com.hihonor.gamecenter.gamesdk.common.framework.Request2
import com.hihonor.gamecenter.gamesdk.common.framework.Response2
import com.hihonor.gamecenter.gamesdk.common.framework.aidl.Callback2
import com.hihonor.gamecenter.gamesdk.common.framework.aidl.Message
import com.hihonor.gamecenter.gamesdk.common.framework.data.ApiException
import com.hihonor.gamecenter.gamesdk.common.framework.utils.logger.GcIpcLogger
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

abstract class Dispatcher2 {
    /**
     * Cached after the first createInterceptors call. If the subclass returns an empty list, it
     * stays empty and is rebuilt on every request.
     */
    private var interceptors: List<Interceptor2> = emptyList()
    protected abstract fun getLogTag(): String
    private val tag: String = "Dispatcher"

    abstract fun createInterceptors(): List<Interceptor2>

    /**
     * A cached pool reuses idle threads and starts new ones when all are busy, so several requests
     * can run at the same time.
     */
    val executor: ExecutorService = Executors.newCachedThreadPool()
    fun dispatch(message: Message?, callback: Callback2?) {
        if (callback == null) { // 回调为空
            return
        }
        // A missing message is answered at once with error code 2 and an empty bundle. A failing
        // callback is only logged.
        if (message == null) {  // 请求为空
            val bundle = Bundle()
            try {
                callback.onResult(ApiException.generateApiException(2), bundle)
            } catch (throwable: Throwable) {
                GcIpcLogger.error(getLogTag(), throwable.toString())
            }
            return
        }
        // Read here on the incoming binder thread, before the hand-off, because the calling
        // identity is tied to the thread handling the binder call.
        val uid = Binder.getCallingUid()
        val pid = Binder.getCallingPid()
        val request = Request2(message, callback, uid, pid, this)
        executor.execute { runChain(request) }
    }

    // 每次请求新创建一个对象
    private class Chain : Interceptor2.Chain {
        /**
         * The node after this one. The last node has neither a next node nor an interceptor, and
         * it marks the end of the chain.
         */
        var next: Chain? = null
        var interceptor: Interceptor2? = null
        override var request: Request2? = null
            internal set

        /**
         * Hands the request to the next node and lets this node's interceptor handle it. The tail
         * node returns code 2 instead. With interceptors A and B there are three nodes:
         * node1.proceed calls A with node2, node2.proceed calls B with node3, and node3.proceed
         * returns the error response.
         */
        override fun proceed(request: Request2?): Response2 {
            val mInterceptor = interceptor
            val mNext = next
            if (mInterceptor != null && mNext != null) {
                mNext.request = request
                return mInterceptor.intercept(mNext)
            }
            return Response2(request, ApiException.generateApiException(2, "next chain is null"))
        }
    }

    private fun runChain(
        request: Request2
    ) {
        val firstChain = Chain()
        firstChain.request = request
        if (interceptors.isEmpty()) {
            interceptors = createInterceptors()
        }
        // Each interceptor gets its own node, plus one trailing empty node, so n interceptors give
        // n+1 nodes.
        var chain: Chain = firstChain
        for (interceptor in interceptors) {
            chain.interceptor = interceptor
            chain.next = Chain()
            chain = chain.next!!
            }
        GcIpcLogger.debug(getLogTag(), "${request.message.messageType} start")
        var response: Response2? = null
        var finalApiException: ApiException? = null
        var bundle: Bundle? = null
        try {
            // Anything an interceptor throws becomes a FAIL ApiException carrying the throwable's
            // message, and response stays null.
            response = firstChain.proceed(request)
        } catch (throwable: Throwable) {
            finalApiException =
                ApiException.generateApiException(ApiException.FAIL, "${throwable.message}")
        }
        if (response != null) {
            val e = response.apiException
            // An error set on the response becomes the reported one. Otherwise finalApiException
            // stays null, because nothing was thrown on this path.
            if (e != null) finalApiException = e
            bundle = response.bundle
            // If no bundle was prepared, the response body is wrapped under msg_body_data, the
            // same key MessageFactory uses for request bodies.
            if (bundle == null) {
                bundle = Bundle()
                bundle.putParcelable("msg_body_data", response.body)
            }
        }
        try {
            GcIpcLogger.debug(getLogTag(), "${request.message.messageType} end")
            // The callback always receives a non-null bundle, which is empty when the chain threw.
            request.callback.onResult(finalApiException, bundle ?: Bundle())
        } catch (throwable: Throwable) {
            GcIpcLogger.error(getLogTag(), throwable.toString())
        }
    }
}
